/*
 * Holds one static touch check that ignores both its listener and its event.
 */
package o;

import android.view.MotionEvent;

public final class captureHierarchy {


    /**
     * Never consumes the event.
     */
    public static boolean isTouchConsumed(addViewValues.Listener listener, MotionEvent event) {
        return false;
    }

}
