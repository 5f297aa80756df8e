// Stand-in for CameraX (androidx.camera.core.ImageProxy), which no registry serves: one analysed frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    int getFormat();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @Override
    void close();
}
