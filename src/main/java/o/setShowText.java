package o;

import android.graphics.Rect;
import android.util.Size;

/** Image geometry checks for {@link setCollapsible}. */
public final class setShowText {
    private setShowText() {
    }

    /** Whether the crop rectangle covers the whole image: same width and height. */
    public static boolean isSameSize(Rect cropRect, Size size) {
        return cropRect.width() == size.getWidth() && cropRect.height() == size.getHeight();
    }
}
