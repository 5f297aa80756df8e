/*
 * Decodes only a rectangular region of compressed image bytes into a Bitmap and wraps the result
 * in a new Payload. apply casts its argument and calls decodeJpegRegion. decodeJpegRegion crops
 * with the payload's crop rectangle through decodeRegion. It then builds a payload with the same
 * metadata, rotation and request, a crop rectangle covering the whole new bitmap, and a transform
 * matrix that MatrixUtils adjusts for the crop.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;
import java.util.Objects;

final class JpegRegionTransformation implements Transformation {
    @Override
    public Object apply(Object dataPayload) throws DecodeException {
        // The raw cast assumes the incoming payload carries byte data; any other payload type
        // would fail once its data is read as bytes.
        return decodeJpegRegion((Payload) dataPayload);
    }

    public Payload<Bitmap> decodeJpegRegion(Payload<byte[]> dataPayload) throws DecodeException {
        Rect cropRect = dataPayload.getCropRect();
        // The decoded bitmap is already cropped, so its size equals the crop rectangle, for
        // example 200x100 for a crop from (50,50) to (250,150).
        Bitmap bitmap = decodeRegion(dataPayload.getData(), cropRect);
        return Payload.ofBitmap(
                bitmap,
                Objects.requireNonNull(dataPayload.getMetadata()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                dataPayload.getRotationDegrees(),
                MatrixUtils.transformMatrixForRect(dataPayload.getTransformMatrix(), cropRect),
                dataPayload.getRequest());
    }

    private Bitmap decodeRegion(byte[] image, Rect outputRect) throws DecodeException {
        BitmapRegionDecoder decoder = null;
        try {
            // The decoder reads the whole array (offset 0, full length) and is created
            // non-shareable.
            decoder = BitmapRegionDecoder.newInstance(image, 0, image.length, false);
        } catch (IOException e) {
            // Creation failures are rethrown as DecodeException with code 1, keeping the
            // IOException as cause.
            throw new DecodeException(1, "Failed to decode JPEG.", e);
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            return decoder.decodeRegion(outputRect, options);
        } finally {
            // Recycling in finally releases the decoder's native memory even when decodeRegion
            // throws.
            decoder.recycle();
        }
    }
}
