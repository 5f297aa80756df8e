package app;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CameraCharacteristicsWrapper {

  /** Underlying characteristics object that this class wraps. */
  private final CharacteristicsBackend backend;

  /** Cache for previously retrieved characteristics. */
  private final Map<CameraCharacteristics.Key<?>, Object> cache = new HashMap<>();

  private CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
    // The backend is chosen once, by API level 28.
    if (Build.VERSION.SDK_INT >= 28) {
      this.backend = new CharacteristicsBackendApi28(characteristics);
    } else {
      this.backend = new CharacteristicsBackendBase(characteristics);
    }
  }

  public static CameraCharacteristicsWrapper wrap(CameraCharacteristics characteristics) {
    return new CameraCharacteristicsWrapper(characteristics);
  }

  /**
   * Tests to see if the key is {@link CameraCharacteristics#SENSOR_ORIENTATION}, whose value is
   * not cached.
   *
   * @param key the key to test
   * @return true if the return value for the key should not be cached, otherwise false.
   */
  private boolean isSensorOrientationKey(CameraCharacteristics.Key<?> key) {
    // Sensor orientation skips the cache, so every read goes to the backend.
    return key.equals(CameraCharacteristics.SENSOR_ORIENTATION);
  }

  public <T> T get(CameraCharacteristics.Key<T> key) {
    // Can't cache value, just pass straight through.
    if (isSensorOrientationKey(key)) {
      return backend.getValue(key);
    }

    // Synchronise reading and updating the cache.
    synchronized (this) {
      @SuppressWarnings("unchecked")
      /*@Nullable*/ T ret = (/*@Nullable*/ T) cache.get(key);
      // Null results are not cached, so absent keys reach the backend on every call. Non-null
      // values stay cached for the life of this wrapper.
      if (ret == null) {
        ret = backend.getValue(key);
        if (ret != null) {
          cache.put(key, ret);
        }
      }
      return ret;
    }
  }

  /**
   * Keys and raw characteristics pass straight through without caching.
   */
  public Set<String> getKeys() {
    return backend.getKeys();
  }

  public CameraCharacteristics getCharacteristics() {
    return backend.getRawCharacteristics();
  }

  /** Interface that backends for characteristics need to implement. */
  public interface CharacteristicsBackend {
    <T> T getValue(CameraCharacteristics.Key<T> key);

    Set<String> getKeys();

    CameraCharacteristics getRawCharacteristics();
  }
}
