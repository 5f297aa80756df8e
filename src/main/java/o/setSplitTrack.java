package o;

import android.os.Looper;

/** Thread checks of the camera code ({@link Camera2ConfigDefaultProvider}). */
public final class setSplitTrack {
    private setSplitTrack() {
    }

    /** Throws unless called on the main thread. */
    public static void checkMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
