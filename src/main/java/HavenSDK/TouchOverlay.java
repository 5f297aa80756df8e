package HavenSDK;

import android.view.MotionEvent;

/** Tells from a touch whether another window covered the app: "obscured", "partially_obscured" or "none". */
public final class TouchOverlay {
    private TouchOverlay() {
    }

    public static String fromEvent(MotionEvent event) {
        int flags = event.getFlags();
        if ((flags & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
            return "obscured";
        }
        return (flags & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0 ? "partially_obscured" : "none";
    }
}
