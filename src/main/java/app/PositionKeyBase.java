/*
 * Abstract base for keys that add no attribute names of their own and leave hit testing, applying
 * values to a view, sizing and layout to subclasses; mode starts unset.
 */
package app;

import android.graphics.RectF;
import android.view.View;

import java.util.HashSet;

abstract class PositionKeyBase extends KeyBase {
    protected static final float DEFAULT_SIZE = 20.0f;
    int mode = PositionKeyBase.UNSET;

    /**
     * Empty on purpose, so these keys never add entries to the collected name set.
     */
    @Override
    void collectAttributeNames(HashSet<String> set) {
    }

    public abstract boolean hitTest(int i, int i2, RectF rectF, RectF rectF2, float f, float f2);

    abstract void applyToView(View view, RectF rectF, RectF rectF2, float f, float f2, String[] strArr, float[] fArr);

    abstract float getBaseSize();

    abstract float getMaxSize();

    abstract void layout(int i, int i2, float f, float f2, float f3, float f4);
}
