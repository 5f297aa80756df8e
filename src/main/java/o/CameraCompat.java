package o;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.Objects;

/** Checks on the camera device and session configuration before a session is opened ({@link DeviceSessionCreator}). */
final class CameraCompat {
    private CameraCompat() {
    }

    static CameraDevice wrapDevice(CameraDevice cameraDevice) {
        return Objects.requireNonNull(cameraDevice);
    }

    /** Every output of the configuration must name its surface. */
    static void validateConfiguration(SessionConfiguration configuration) {
        for (OutputConfiguration output : configuration.getOutputConfigurations()) {
            if (output.getSurface() == null) {
                throw new IllegalArgumentException("An output configuration has no surface");
            }
        }
    }
}
