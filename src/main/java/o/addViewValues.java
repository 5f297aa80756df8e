package o;

/**
 * Holds the touch listener type that {@link captureHierarchy#isTouchConsumed} is handed.
 */
public final class addViewValues {
    private addViewValues() {
    }

    public interface Listener {
    }
}
