package o;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import app.CameraCharacteristicsWrapper;

import java.util.Map;
import java.util.concurrent.Executor;

/** Library wrapper to {@link CameraManager}. */
public final class CameraManagerWrapper {

  /**
   * Backend interface wrapped by this class to produce calls to the Camera APIs.
   */
  public interface CameraBackend {
    /** Returns the camera manager instance. */
    public CameraManager getManager();

    /** Returns the list of camera IDs available with this backend. */
    public String[] getIdList() throws CameraAccessFailedException;

    /** Returns characteristics for the passed camera ID. */
    public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessFailedException;

    /** Registers availability callback to listen to cameras availability change results. */
    public void registerCallback(Executor executor, CameraManager.AvailabilityCallback callback);

    /** Unregister availability callback that listen to cameras availability change results. */
    public void unregisterCallback(CameraManager.AvailabilityCallback callback);

    /** Opens camera with the passed ID and callback. */
    public void openDevice(
        String cameraId, Executor executor, CameraDevice.StateCallback callback)
        throws CameraAccessFailedException;
  }

  private final CameraBackend backend;
  /**
   * Characteristics cache keyed by camera ID, guarded by its own monitor. It starts with room for
   * four entries.
   */
  private final Map<String, CameraCharacteristicsWrapper> services = new android.util.ArrayMap<>(4);

  /**
   * Private. Instances come from wrap, create or createWithHandler.
   */
  private CameraManagerWrapper(CameraBackend backend) {
    this.backend = backend;
  }

  /** Wraps another backend that produces camera data. */
  public static CameraManagerWrapper wrap(CameraBackend backend) {
    return new CameraManagerWrapper(backend);
  }

  /** Creates a wrapper around the platform camera backend. */
  public static CameraManagerWrapper create(Context context) {
    return CameraManagerWrapper.createWithHandler(
        context, CameraHandlers.compatHandler());
  }

  /** Creates a wrapper around the platform camera backend that uses the given handler. */
  public static CameraManagerWrapper createWithHandler(
      Context context, Handler compatHandler) {
    return new CameraManagerWrapper(CameraBackendFactory.create(context, compatHandler));
  }

  /** Returns the CameraManager instance. */
  public CameraManager getCameraManager() {
    return backend.getManager();
  }

  /** Returns the list of camera IDs available with this backend. */
  public String[] getCameraIdList() throws CameraAccessFailedException {
    return backend.getIdList();
  }

  /** Returns characteristics for the passed camera ID. */
  public CameraCharacteristicsWrapper getCameraCharacteristics(String cameraId)
      throws CameraAccessFailedException {
    // The lock is held across the backend call. Two threads asking for the same ID fetch once and
    // share one wrapper, but lookups for other IDs wait meanwhile.
    synchronized (services) {
      CameraCharacteristicsWrapper characteristics = services.get(cameraId);
      if (characteristics == null) {
        try {
          // A failed lookup throws before the put, so nothing is cached and the next call for that
          // ID tries again.
          characteristics =
              CameraCharacteristicsWrapper.wrap(
                  backend.getCharacteristics(cameraId));
        } catch (AssertionError e) {
          // Report an unexpected AssertionError as a camera access failure.
          throw new CameraAccessFailedException(10002,
              e.getMessage(), e);
        }
        // Entries are never removed, so the first result for an ID is returned for the life of
        // this wrapper.
        services.put(cameraId, characteristics);
      }
      return characteristics;
    }
  }

  /**
   * Opens the given camera and reports its state to the callback.
   */
  public void openCamera(
      String cameraId, Executor executor, CameraDevice.StateCallback callback)
      throws CameraAccessFailedException {
    backend.openDevice(cameraId, executor, callback);
  }

  /** Registers availability callback to listen to cameras availability state. */
  public void registerAvailabilityCallback(
      Executor executor, CameraManager.AvailabilityCallback callback) {
    backend.registerCallback(executor, callback);
  }

  /**
   * Unregister previously registered availability callback to stop listen to cameras availability
   * state.
   */
  public void unregisterAvailabilityCallback(CameraManager.AvailabilityCallback callback) {
    backend.unregisterCallback(callback);
  }

  /** A wrapper of {@link CameraManager.AvailabilityCallback}. */
  static final class ExecutorAvailabilityCallback extends CameraManager.AvailabilityCallback {

    /**
     * Events reach the wrapped callback only through the executor, never directly on the calling
     * thread.
     */
    final CameraManager.AvailabilityCallback callback;

    // Guards disabled.
    private final Object lock = new Object();

    private boolean disabled = false;
    private final Executor executor;

    ExecutorAvailabilityCallback(
        Executor executor, CameraManager.AvailabilityCallback callback) {
      this.executor = executor;
      this.callback = callback;
    }

    /**
     * Once this returns, no new dispatch is queued. Tasks already handed to the executor still
     * run.
     */
    void disable() {
      synchronized (lock) {
        disabled = true;
      }
    }

    @Override
    public void onCameraAvailable(String cameraId) {
      synchronized (lock) {
        if (!disabled) {
          // Checking disabled and enqueueing under the same lock keeps a dispatch from slipping in
          // after disable completes. The callback itself runs later on the executor, outside the
          // lock.
          executor.execute(() -> callback.onCameraAvailable(cameraId));
        }
      }
    }

    @Override
    public void onCameraAccessPrioritiesChanged() {
      synchronized (lock) {
        if (!disabled) {
          executor.execute(() -> AvailabilityCallbackHelper.Impl.dispatchAccessPrioritiesChanged(callback));
        }
      }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
      synchronized (lock) {
        if (!disabled) {
          executor.execute(() -> callback.onCameraUnavailable(cameraId));
        }
      }
    }
  }
}
