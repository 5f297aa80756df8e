package o;

/**
 * Holds the state that {@link RunningAnimators#handle} is handed and leaves alone.
 */
public final class TypeExclusion {
    private TypeExclusion() {
    }

    public static final class State {
    }
}
