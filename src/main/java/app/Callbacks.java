package app;

/**
 * Holds the listener type that the callback interfaces narrow.
 */
public final class Callbacks {
    private Callbacks() {
    }

    public interface Listener {
    }
}
