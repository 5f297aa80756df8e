// Stand-in for Play services' SafetyNetClient. This app is not a verified client of the service here, so
// reCAPTCHA verification fails with DEVELOPER_ERROR, as it does for an app that is not registered.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

public class SafetyNetClient {
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Task.forException(new ApiException(CommonStatusCodes.DEVELOPER_ERROR,
                "this app is not a verified reCAPTCHA client for site key " + siteKey));
    }
}
