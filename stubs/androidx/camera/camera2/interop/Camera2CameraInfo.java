// Stand-in for CameraX's Camera2 interop (androidx.camera.camera2.interop.Camera2CameraInfo), which
// no registry serves: reads a camera's Camera2 characteristics.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCharacteristics;
import androidx.camera.core.CameraInfo;

public final class Camera2CameraInfo implements common.CameraFallback {
    private final CameraInfo info;

    private Camera2CameraInfo(CameraInfo info) {
        this.info = info;
    }

    public static Camera2CameraInfo from(CameraInfo info) {
        return new Camera2CameraInfo(info);
    }

    public <T> T getCameraCharacteristic(CameraCharacteristics.Key<T> key) {
        return info.getCameraCharacteristics().get(key);
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return getCameraCharacteristic(key);
    }
}
