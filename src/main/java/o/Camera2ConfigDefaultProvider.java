/*
 * Maps points through a transform matrix that setPreviewSize recomputes after calling
 * setSplitTrack.checkMainThread. Both methods lock on this, so mapPoint sees either the old or the
 * new matrix reference, never a half-written one.
 */
package o;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.Size;

public class Camera2ConfigDefaultProvider extends setCompoundDrawablesWithIntrinsicBounds
{
    static final PointF DEFAULT_POINT;
    private final getApplicationContext appContext;
    private Matrix transformMatrix;
    
    static {
        DEFAULT_POINT = new PointF(2.0f, 2.0f);
    }
    
    public Camera2ConfigDefaultProvider(final getApplicationContext appContext) {
        this.appContext = appContext;
    }
    
    @Override
    public PointF mapPoint(final float x, final float y) {
        final float[] array = { x, y };
        synchronized (this) {
            final Matrix transformMatrix = this.transformMatrix;
            // Until a non-empty size has been set, or after a size with zero width or height, the
            // matrix is null and the same shared DEFAULT_POINT (2, 2) instance is returned.
            if (transformMatrix == null) {
                return Camera2ConfigDefaultProvider.DEFAULT_POINT;
            }
            transformMatrix.mapPoints(array);
        }
        return new PointF(array[0], array[1]);
    }
    
    public void setPreviewSize(final Size size, final int rotation) {
        setSplitTrack.checkMainThread();
        synchronized (this) {
            if (size.getWidth() != 0 && size.getHeight() != 0) {
                this.transformMatrix = this.appContext.computeTransform(size, rotation);
            }
            else {
                this.transformMatrix = null;
            }
        }
    }
}
