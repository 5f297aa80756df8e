/*
 * Converts between sRGB color ints, CIE XYZ and CIE L* lightness, using the sRGB transfer curve
 * and a D65 white point. labToRgb builds the neutral grey for a given L*, while rgbToLabLightness
 * finds the L* of a color through its linear luminance. Linear values use a 0 to 100 scale.
 */
package o;

import android.graphics.Color;
import util.setWarmth;

final class updateStateAnimate {
    static final float[][] XYZ_TO_LMS = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
    static final float[][] LMS_TO_XYZ = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
    static final float[] WHITE_POINT = new float[]{95.047f, 100.0f, 108.883f};
    static final float[][] RGB_TO_XYZ = new float[][]{{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};

    private updateStateAnimate() {
    }

    static int labToRgb(float l) {
        if (l < 1.0f) {
            // Below L* 1 the result is pinned to opaque black, and above 99 to opaque white.
            return -16777216;
        }
        if (l > 99.0f) {
            return -1;
        }
        float fy2 = (l + 16.0f) / 116.0f;
        float y2 = l > 8.0f ? fy2 * fy2 * fy2 : l / 903.2963f;
        float x2 = fy2 * fy2 * fy2;
        boolean fz2 = true;
        // With no a* or b*, x and z share fy with y, so the result is grey. Example: L* 50 gives
        // fy 0.5690 and a cube of 0.1842, so XYZ is about (17.51, 18.42, 20.06) after white-point
        // scaling.
        if (x2 <= 0.008856452f) {
            fz2 = false;
        }
        if (!fz2) {
            x2 = (fy2 * 116.0f - 16.0f) / 903.2963f;
        }
        float z2 = fz2 ? fy2 * fy2 * fy2 : (fy2 * 116.0f - 16.0f) / 903.2963f;
        float[] fArray = WHITE_POINT;
        x2 *= fArray[0];
        y2 *= fArray[1];
        return setWarmth.xyzToColor(x2, y2, z2 *= fArray[2]);
    }

    static float rgbToLabLightness(int in) {
        float yLinear = updateStateAnimate.rgbToLabY(in);
        return updateStateAnimate.labFromLinear(yLinear);
    }

    static float labFromLinear(float linear) {
        float normalized = linear / 100.0f;
        // Example: Y 18.42 becomes 0.1842, its cube root is 0.5690, and times 116 minus 16 gives
        // about 50, reversing labToRgb.
        if (normalized <= 0.008856452f) {
            return normalized * 903.2963f;
        }
        float cube = (float)Math.cbrt(normalized);
        return cube * 116.0f - 16.0f;
    }

    static float rgbToLabY(int in) {
        float r2 = updateStateAnimate.srgbToLinear(Color.red(in));
        float g2 = updateStateAnimate.srgbToLinear(Color.green(in));
        float b2 = updateStateAnimate.srgbToLinear(Color.blue(in));
        // Only the middle row of RGB_TO_XYZ is used, which gives luminance Y.
        return r2 * updateStateAnimate.RGB_TO_XYZ[1][0] + g2 * updateStateAnimate.RGB_TO_XYZ[1][1] + b2 * updateStateAnimate.RGB_TO_XYZ[1][2];
    }

    static float[] rgbToXyz(int in) {
        float r2 = updateStateAnimate.srgbToLinear(Color.red(in));
        float g2 = updateStateAnimate.srgbToLinear(Color.green(in));
        float b2 = updateStateAnimate.srgbToLinear(Color.blue(in));
        return new float[]{r2 * updateStateAnimate.RGB_TO_XYZ[0][0] + g2 * updateStateAnimate.RGB_TO_XYZ[0][1] + b2 * updateStateAnimate.RGB_TO_XYZ[0][2], r2 * updateStateAnimate.RGB_TO_XYZ[1][0] + g2 * updateStateAnimate.RGB_TO_XYZ[1][1] + b2 * updateStateAnimate.RGB_TO_XYZ[1][2], r2 * updateStateAnimate.RGB_TO_XYZ[2][0] + g2 * updateStateAnimate.RGB_TO_XYZ[2][1] + b2 * updateStateAnimate.RGB_TO_XYZ[2][2]};
    }

    static float labToLinear(float l) {
        float y2 = l > 8.0f ? (float)Math.pow((l + 16.0) / 116.0, 3.0) : l / 903.2963f;
        return y2 * 100.0f;
    }

    static float srgbToLinear(int c2) {
        float f2 = (float)c2 / 255.0f;
        // Channel 255 gives 100; channel 10 (0.0392) takes the linear branch and gives about 0.30.
        if (f2 <= 0.04045f) {
            return f2 / 12.92f * 100.0f;
        }
        return (float)Math.pow((f2 + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    static float lerp(float start, float stop, float amount) {
        // Not clamped: 0 gives start, 1 gives stop, and values outside that range extrapolate.
        return start + (stop - start) * amount;
    }
}
