package player;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * Groups static operations that each take the FramePlayer they act on as their first argument;
 * being final, the class cannot be extended.
 */
public final class FramePlayers {
    public static void applyOffset(FramePlayer player, FrameOffset offset) {
        throw new UnsupportedOperationException();
    }

    public static PlayerAction getAccessibilityAction(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static int getDuration(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static Observer getObserver(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static Surface getSurface(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static boolean hasFrameAt(FramePlayer player, long time) {
        throw new UnsupportedOperationException();
    }

    public static boolean isActive(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static boolean renderFrame(FramePlayer player, Bitmap bitmap, long time, int i) {
        throw new UnsupportedOperationException();
    }

    public static void release(FramePlayer player) {
        throw new UnsupportedOperationException();
    }

    public static boolean seekFrame(FramePlayer player, int i, long time) {
        throw new UnsupportedOperationException();
    }
}
