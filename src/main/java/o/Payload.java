package o;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * An image on its way through the processing steps ({@link JpegRegionTransformation}): the data, its metadata, the
 * crop, the rotation, the sensor-to-buffer transform and the request it answers.
 */
public final class Payload<T> {
    private final T data;
    private final Object metadata;
    private final Rect cropRect;
    private final int rotationDegrees;
    private final Matrix transformMatrix;
    private final Object request;

    private Payload(T data, Object metadata, Rect cropRect, int rotationDegrees, Matrix transformMatrix,
            Object request) {
        this.data = data;
        this.metadata = metadata;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transformMatrix = transformMatrix;
        this.request = request;
    }

    public static Payload<Bitmap> ofBitmap(Bitmap data, Object metadata, Rect cropRect, int rotationDegrees,
            Matrix transformMatrix, Object request) {
        return new Payload<>(data, metadata, cropRect, rotationDegrees, transformMatrix, request);
    }

    public T getData() {
        return data;
    }

    public Object getMetadata() {
        return metadata;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    public Object getRequest() {
        return request;
    }
}
