/*
 * Creates PathInterpolator instances through static methods that return them as the general
 * Interpolator type. Each public method delegates to the matching method of the nested Factory,
 * which calls one PathInterpolator constructor.
 */
package o;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class getColorStateList {

    /**
     * The path must start at (0,0) and end at (1,1), or PathInterpolator throws
     * IllegalArgumentException.
     */
    public static Interpolator createPathInterpolator(
            android.graphics.Path path
    ) {
        return Factory.createPath(path);
    }
    public static Interpolator createQuadInterpolator(
            float cx, float cy) {
        return Factory.createQuad(cx, cy);
    }
    public static Interpolator createCubicInterpolator(
            float cx1, float cy1, float cx2, float cy2) {
        return Factory.createCubic(cx1, cy1, cx2, cy2);
    }
    private getColorStateList() {
    }
    static class Factory {
        private Factory() {
        }
        static PathInterpolator createPath(final Path path) {
            return new PathInterpolator(path);
        }
        static PathInterpolator createQuad(float cx, float cy) {
            return new PathInterpolator(cx, cy);
        }
        static PathInterpolator createCubic(float cx1, float cy1,
                                            float cx2, float cy2) {
            return new PathInterpolator(cx1, cy1, cx2, cy2);
        }
    }
}
