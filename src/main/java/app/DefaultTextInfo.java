package app;

import android.graphics.Matrix;

/**
 * The info of a captured image as given.
 */
final class DefaultTextInfo extends AbstractTextInfo {
    private final TextBundle text;
    private final long duration;
    private final int height;
    private final Matrix matrix;

    DefaultTextInfo(TextBundle text, long duration, int height, Matrix matrix) {
        this.text = text;
        this.duration = duration;
        this.height = height;
        this.matrix = matrix;
    }

    @Override
    public TextBundle getText() {
        return text;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }
}
