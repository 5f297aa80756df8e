// Stand-in for the colour helpers of androidx.core's ColorUtils, which the first commit calls under
// the name util.setWarmth; each member hands on to ColorUtils.
package util;

import androidx.core.graphics.ColorUtils;

public final class setWarmth {
    private setWarmth() {
    }

    /** The colour with its alpha channel replaced by the given 0-255 value. */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The colour of CIE XYZ values (D65 white, Y from 0 to 100). */
    public static int xyzToColor(double x, double y, double z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
