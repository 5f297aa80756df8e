package app;

import android.hardware.camera2.CameraCharacteristics;
import java.util.Collections;
import java.util.Set;

/**
 * Reads straight from the platform's characteristics; before API 28 a camera has no physical ids.
 */
class CharacteristicsBackendBase implements CameraCharacteristicsWrapper.CharacteristicsBackend {
    protected final CameraCharacteristics characteristics;

    CharacteristicsBackendBase(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T getValue(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }

    @Override
    public Set<String> getKeys() {
        return Collections.emptySet();
    }

    @Override
    public CameraCharacteristics getRawCharacteristics() {
        return characteristics;
    }
}
