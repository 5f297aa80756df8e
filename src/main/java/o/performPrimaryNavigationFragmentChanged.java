package o;

/** The clock that {@link createLayoutManager} waits by. */
public interface performPrimaryNavigationFragmentChanged {
    /** Milliseconds since boot. */
    long elapsedRealtime();

    /** Told before the calling thread blocks on a wait. */
    void onThreadBlocked();
}
