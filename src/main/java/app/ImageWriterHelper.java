/*
 * Static pass-throughs to the platform ImageWriter: create one for a surface with an image limit,
 * dequeue an input image, queue it back after filling, and close the writer.
 */
package app;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

final class ImageWriterHelper {
    static ImageWriter newWriter(Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    static Image dequeueImage(ImageWriter writer) {
        return writer.dequeueInputImage();
    }

    static void queueImage(ImageWriter writer, Image image) {
        writer.queueInputImage(image);
    }

    static void closeWriter(ImageWriter writer) {
        writer.close();
    }

    private ImageWriterHelper() {
    }
}
