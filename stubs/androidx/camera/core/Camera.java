// Stand-in for CameraX (androidx.camera.core.Camera), which no registry serves: a bound camera.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
