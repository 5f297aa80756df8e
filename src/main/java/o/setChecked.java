package o;

import android.hardware.camera2.CaptureFailure;

/** A failed camera capture that holds the camera2 {@link CaptureFailure}. */
public final class setChecked implements setSelected {
    private final CaptureFailure captureFailure;

    public setChecked(CaptureFailure captureFailure) {
        this.captureFailure = captureFailure;
    }

    public CaptureFailure getCaptureFailure() {
        return captureFailure;
    }
}
