// Stand-in for CameraX (androidx.camera.core.CameraInfo), which no registry serves: the facts of one camera.
package androidx.camera.core;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraInfo {
    int getLensFacing();

    /** The rotation of the camera sensor against the device's natural orientation. */
    int getSensorRotationDegrees();

    /** The camera's Camera2 characteristics, which Camera2CameraInfo reads. */
    CameraCharacteristics getCameraCharacteristics();
}
