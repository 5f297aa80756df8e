// Stand-in for CameraX (androidx.camera.core.ImageInfo), which no registry serves: what is known of a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
