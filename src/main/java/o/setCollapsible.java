/*
 * Describes an image packet: data of type T plus metadata, a format, size, crop rectangle,
 * rotation, transform matrix and request. Each of the three factories builds a
 * getSubtitleTextView, differing in where format and size come from. ofBitmap passes a fixed
 * format constant and takes the size from the bitmap. ofImageProxy reads both from the image, and
 * ofByteArray takes both from the caller.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.ImageProxy;

public abstract class setCollapsible<T> {
    public abstract getThumbDrawable getMetadata();

    public abstract T getData();

    public abstract createVoiceAppSearchIntent getRequest();

    public abstract int getFormat();

    public abstract Rect getCropRect();

    public abstract Matrix getTransformMatrix();

    public abstract Size getSize();

    public abstract int getRotationDegrees();

    public boolean hasMatchingSize() {
        Rect cropRect = this.getCropRect();
        Size size = this.getSize();
        // The crop/size comparison itself is delegated to setShowText.isSameSize.
        return setShowText.isSameSize(cropRect, size);
    }

    public static setCollapsible<Bitmap> ofBitmap(Bitmap bitmap, getThumbDrawable metadata, Rect cropRect, int rotationDegrees, Matrix transformMatrix, createVoiceAppSearchIntent request) {
        return new getSubtitleTextView<>(bitmap, metadata, 42, new Size(bitmap.getWidth(), bitmap.getHeight()), cropRect, rotationDegrees, transformMatrix, request);
    }

    public static setCollapsible<ImageProxy> ofImageProxy(ImageProxy image, getThumbDrawable metadata, Rect cropRect, int rotationDegrees, Matrix transformMatrix, createVoiceAppSearchIntent request) {
        // 256 is the JPEG image format
        if (image.getFormat() == 256) {
            resolveKeylineGravity.checkNotNull(metadata, "JPEG image must have Exif.");
        }

        int format = image.getFormat();
        return new getSubtitleTextView<>(image, metadata, format, new Size(image.getWidth(), image.getHeight()), cropRect, rotationDegrees, transformMatrix, request);
    }

    public static setCollapsible<byte[]> ofByteArray(byte[] data, getThumbDrawable metadata, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transformMatrix, createVoiceAppSearchIntent request) {
        // Format and size come straight from the caller, unchecked against the bytes.
        return new getSubtitleTextView<>(data, metadata, format, size, cropRect, rotationDegrees, transformMatrix, request);
    }
}
