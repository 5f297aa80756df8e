// Stand-in for CameraX (androidx.camera.core.ImageCapture), which no registry serves: the still-capture
// use case. No camera device is here, so it is only configured and bound.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private final int captureMode;

    private ImageCapture(int captureMode) {
        this.captureMode = captureMode;
    }


    public static final class Builder {
        private int captureMode;

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setCameraSelector(CameraSelector selector) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(captureMode);
        }
    }
}
