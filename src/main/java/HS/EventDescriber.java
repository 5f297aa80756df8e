package HS;

import android.view.MotionEvent;

import HavenSDK.TouchOverlay;

/** The overlay state of a touch, as TouchOverlay tells it. */
public final class EventDescriber {
    private EventDescriber() {
    }

    public static String describeEvent(MotionEvent event) {
        return TouchOverlay.fromEvent(event);
    }
}
