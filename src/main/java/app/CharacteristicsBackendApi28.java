package app;

import android.hardware.camera2.CameraCharacteristics;
import java.util.Set;

/**
 * From API 28 the platform names the physical cameras behind a logical one.
 */
class CharacteristicsBackendApi28 extends CharacteristicsBackendBase {
    CharacteristicsBackendApi28(CameraCharacteristics characteristics) {
        super(characteristics);
    }

    @Override
    public Set<String> getKeys() {
        return characteristics.getPhysicalCameraIds();
    }
}
