package o;

import android.os.Handler;
import android.os.Looper;

/** The handler on which the platform camera backend's callbacks are delivered: the main thread's. */
public final class CameraHandlers {
    private CameraHandlers() {
    }

    public static Handler compatHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
