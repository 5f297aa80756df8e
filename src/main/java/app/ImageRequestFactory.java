package app;

import androidx.camera.core.ImageProxy;

import java.util.List;

/** Turns a batch of camera images into a single resulting image. */
public interface ImageRequestFactory {
    /**
     * Each call receives the whole batch and returns a single holder.
     */
    ImageHolder createRequest(ImageBatch imageBatch);

    public interface ImageBatch {
        int getCount();

        List<ImageProxy> getImages();
    }

    public interface ImageHolder {
        ImageProxy getImage();
    }
}
