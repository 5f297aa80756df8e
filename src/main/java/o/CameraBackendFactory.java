package o;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** Makes the camera backend over the platform's {@link CameraManager}, its callbacks delivered on the handler. */
public final class CameraBackendFactory {
    private CameraBackendFactory() {
    }

    public static CameraManagerWrapper.CameraBackend create(Context context, Handler handler) {
        return new PlatformBackend((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), handler);
    }

    static final class PlatformBackend implements CameraManagerWrapper.CameraBackend {
        private final CameraManager manager;
        private final Handler handler;
        /** Each registered callback with the executor-bound wrapper that the platform holds. */
        private final Map<CameraManager.AvailabilityCallback, CameraManagerWrapper.ExecutorAvailabilityCallback> wrappers =
                new HashMap<>();

        PlatformBackend(CameraManager manager, Handler handler) {
            this.manager = manager;
            this.handler = handler;
        }

        private static CameraAccessFailedException accessFailed(CameraAccessException e) {
            return new CameraAccessFailedException(e.getReason(), e.getMessage(), e);
        }

        @Override
        public CameraManager getManager() {
            return manager;
        }

        @Override
        public String[] getIdList() throws CameraAccessFailedException {
            try {
                return manager.getCameraIdList();
            } catch (CameraAccessException e) {
                throw accessFailed(e);
            }
        }

        @Override
        public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessFailedException {
            try {
                return manager.getCameraCharacteristics(cameraId);
            } catch (CameraAccessException e) {
                throw accessFailed(e);
            }
        }

        /** A callback registered twice keeps its first registration. */
        @Override
        public void registerCallback(Executor executor, CameraManager.AvailabilityCallback callback) {
            CameraManagerWrapper.ExecutorAvailabilityCallback wrapper;
            synchronized (wrappers) {
                if (wrappers.containsKey(callback)) {
                    return;
                }
                wrapper = new CameraManagerWrapper.ExecutorAvailabilityCallback(executor, callback);
                wrappers.put(callback, wrapper);
            }
            manager.registerAvailabilityCallback(wrapper, handler);
        }

        /** No new event is handed to the callback's executor once this returns. */
        @Override
        public void unregisterCallback(CameraManager.AvailabilityCallback callback) {
            CameraManagerWrapper.ExecutorAvailabilityCallback wrapper;
            synchronized (wrappers) {
                wrapper = wrappers.remove(callback);
            }
            if (wrapper != null) {
                wrapper.disable();
                manager.unregisterAvailabilityCallback(wrapper);
            }
        }

        @Override
        public void openDevice(String cameraId, Executor executor, CameraDevice.StateCallback callback)
                throws CameraAccessFailedException {
            try {
                manager.openCamera(cameraId, executor, callback);
            } catch (CameraAccessException e) {
                throw accessFailed(e);
            }
        }
    }
}
