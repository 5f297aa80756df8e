// Stand-in for the runtime-protection library's EventListenerHolder: the callback type its checks take.
package protection;

public class EventListenerHolder {
    public interface Callback {
        int key();
    }
}
