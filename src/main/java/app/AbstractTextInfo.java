/*
 * Abstract text item exposing a text bundle, duration, height and matrix; create always builds a
 * DefaultTextInfo from the four values.
 */
package app;

import android.graphics.Matrix;
import o.AppCompatTextHelper;

public abstract class AbstractTextInfo implements AppCompatTextHelper {

    public static AppCompatTextHelper create(TextBundle text, long duration, int height, Matrix matrix) {
        return new DefaultTextInfo(text, duration, height, matrix);
    }

    @Override
    public abstract TextBundle getText();

    @Override
    public abstract long getDuration();

    @Override
    public abstract int getHeight();

    @Override
    public abstract Matrix getMatrix();

    @Override
    public void writeTo(MetadataRecord.Builder iOPLElement) {
        iOPLElement.setHeight(getHeight());
    }

    
}
