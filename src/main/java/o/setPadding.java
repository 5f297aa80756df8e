package o;

import android.hardware.camera2.CaptureResult;

/** A camera capture's result that holds the camera2 {@link CaptureResult}. */
public final class setPadding implements createVoiceAppSearchIntent {
    private final CaptureResult captureResult;

    public setPadding(CaptureResult captureResult) {
        this.captureResult = captureResult;
    }

    public CaptureResult getCaptureResult() {
        return captureResult;
    }
}
