// Stand-in for Play services' SafetyNetClient: a plain reCAPTCHA client that lets the code run. There is no
// reCAPTCHA server here, so for a non-blank site key it answers a token computed from the key (its SHA-256,
// in hex); a blank key is refused with DEVELOPER_ERROR.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SafetyNetClient {
    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Task.forException(new ApiException(CommonStatusCodes.DEVELOPER_ERROR, "blank site key"));
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(siteKey.getBytes(StandardCharsets.UTF_8));
            String token = String.format("%064x", new BigInteger(1, digest));
            return Task.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
        } catch (NoSuchAlgorithmException e) {
            return Task.forException(e);
        }
    }
}
