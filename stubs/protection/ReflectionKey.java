// Stand-in for the runtime-protection library's ReflectionKey: the key that a check's callback carries.
package protection;

public class ReflectionKey implements EventListenerHolder.Callback {
    private final int key;

    public ReflectionKey(int key) {
        this.key = key;
    }

    @Override
    public int key() {
        return key;
    }
}
