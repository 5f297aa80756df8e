package o;

import android.graphics.Matrix;
import app.MetadataRecord;
import app.TextBundle;

/**
 * The info of a captured image that a transform matrix is made for.
 */
public interface AppCompatTextHelper {
    TextBundle getText();

    long getDuration();

    int getHeight();

    Matrix getMatrix();

    void writeTo(MetadataRecord.Builder builder);
}
