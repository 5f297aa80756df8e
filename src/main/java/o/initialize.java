/*
 * Static helpers that pull the camera2 CaptureResult or CaptureFailure out of wrapper types,
 * returning null when the argument is not the matching subtype, including when it is null.
 */
package o;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureResult;

public final class initialize {
    public static CaptureResult toCaptureResult(createVoiceAppSearchIntent intent) {
        if (intent instanceof setPadding) {
            return ((setPadding) intent).getCaptureResult();
        }
        return null;
    }

    public static CaptureFailure toCaptureFailure(setSelected selected) {
        if (selected instanceof setChecked) {
            return ((setChecked) selected).getCaptureFailure();
        }
        return null;
    }

    private initialize() {
    }
}
