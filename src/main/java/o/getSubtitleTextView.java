package o;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** An image packet ({@link setCollapsible}) holding what it was made with. */
final class getSubtitleTextView<T> extends setCollapsible<T> {
    private final T data;
    private final getThumbDrawable metadata;
    private final int format;
    private final Size size;
    private final Rect cropRect;
    private final int rotationDegrees;
    private final Matrix transformMatrix;
    private final createVoiceAppSearchIntent request;

    getSubtitleTextView(T data, getThumbDrawable metadata, int format, Size size, Rect cropRect, int rotationDegrees,
            Matrix transformMatrix, createVoiceAppSearchIntent request) {
        this.data = data;
        this.metadata = metadata;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transformMatrix = transformMatrix;
        this.request = request;
    }

    @Override
    public getThumbDrawable getMetadata() {
        return metadata;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public createVoiceAppSearchIntent getRequest() {
        return request;
    }

    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public Rect getCropRect() {
        return cropRect;
    }

    @Override
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    @Override
    public Size getSize() {
        return size;
    }

    @Override
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
