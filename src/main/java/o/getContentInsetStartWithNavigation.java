package o;

import android.util.Size;

/** Size arithmetic for {@link cancelPositionAnimator}. */
public final class getContentInsetStartWithNavigation {
    private getContentInsetStartWithNavigation() {
    }

    /** The number of pixels of a size. */
    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
