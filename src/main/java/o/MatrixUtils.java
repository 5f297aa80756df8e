package o;

import android.graphics.Matrix;
import android.graphics.Rect;

/** Transform helpers of the image processing steps ({@link JpegRegionTransformation}). */
final class MatrixUtils {
    private MatrixUtils() {
    }

    /** The transform for an image cropped to {@code rect}: the given one, then moved by the crop's corner. */
    static Matrix transformMatrixForRect(Matrix matrix, Rect rect) {
        Matrix cropped = new Matrix(matrix);
        cropped.postTranslate(-rect.left, -rect.top);
        return cropped;
    }
}
