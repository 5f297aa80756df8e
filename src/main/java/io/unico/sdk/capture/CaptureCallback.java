/*
 * Declares four callbacks. One reports a CaptureError and one signals start. One passes a
 * localization code. The last requests licensing with a context, license sources, a string and a
 * status listener.
 */
package io.unico.sdk.capture;

import android.content.Context;

import io.unico.liveness.sdk.core.StatusListener;
import io.unico.liveness.sdk.core.model.OzLocalizationCode;
import io.unico.liveness.sdk.security.LicenseSource;
import io.unico.liveness.sdk.security.model.LicensePayload;

import java.util.List;

public interface CaptureCallback {
    void onError(CaptureError error);

    void onStart();

    void onStatus(OzLocalizationCode ozLocalizationCode);

    void startLicensing(Context context, List<? extends LicenseSource> list, String value, StatusListener<LicensePayload> statusListener);
}
