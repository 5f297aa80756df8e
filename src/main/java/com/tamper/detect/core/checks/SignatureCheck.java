package com.tamper.detect.core.checks;

import android.content.Context;

/**
 * The signature tamper check: 257292287 when the app's signing certificate is the expected one
 * (com.security.integrity.signature.check.SignatureCheck finds it), 257292286 otherwise.
 */
public final class SignatureCheck {
    static final int NOTHING_FOUND = 257292287;
    static final int FOUND = 257292286;

    private SignatureCheck() {
    }

    public static int check(Context context) {
        return com.security.integrity.signature.check.SignatureCheck.verifySignature(context) == 957534961
                ? NOTHING_FOUND : FOUND;
    }
}
