// Stand-in for the camera-information source that the liveness SDK's emulator checks read when no Camera2
// characteristics are at hand (renamed here to common.CameraFallback): it answers a characteristic by key.
package common;

import android.hardware.camera2.CameraCharacteristics;

public interface CameraFallback {
    <T> T get(CameraCharacteristics.Key<T> key);
}
