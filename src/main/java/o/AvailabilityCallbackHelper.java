package o;

import android.hardware.camera2.CameraManager;

/** Calls on an availability callback that the platform has only from API 29. */
public final class AvailabilityCallbackHelper {
    private AvailabilityCallbackHelper() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static void dispatchAccessPrioritiesChanged(CameraManager.AvailabilityCallback callback) {
            callback.onCameraAccessPrioritiesChanged();
        }
    }
}
