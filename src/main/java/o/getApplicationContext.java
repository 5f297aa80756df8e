package o;

import android.graphics.Matrix;
import android.util.Size;

/** The transform from a preview of the given size and rotation to the view ({@link Camera2ConfigDefaultProvider}). */
public interface getApplicationContext {
    Matrix computeTransform(Size size, int rotation);
}
