// Stand-in for the reCAPTCHA Enterprise entry point: a plain client that lets the code run. There is no
// reCAPTCHA server here, so for a non-blank site key the client answers each action with a token computed from
// the key and the action (their SHA-256, in hex); a blank key is refused.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Recaptcha {
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.trim().isEmpty()) {
            return Task.forException(new IllegalArgumentException("blank site key"));
        }
        return Task.forResult(action -> {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest((siteKey + "\n" + action.getAction()).getBytes(StandardCharsets.UTF_8));
                return Task.forResult(String.format("%064x", new BigInteger(1, digest)));
            } catch (NoSuchAlgorithmException e) {
                return Task.forException(e);
            }
        });
    }
}
