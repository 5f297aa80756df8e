// Stand-in for CameraX (androidx.camera.core.Preview), which no registry serves: the preview use case,
// handing frames to a surface provider.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(Object request);
    }

    public static final class Builder {
        public Builder setTargetResolution(android.util.Size resolution) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
