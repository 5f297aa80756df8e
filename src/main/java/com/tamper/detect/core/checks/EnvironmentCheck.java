package com.tamper.detect.core.checks;

import android.os.Build;

/**
 * Detects an emulator from the build properties: 257292287 when none points to one, 257292286 otherwise.
 */
public final class EnvironmentCheck {
    private EnvironmentCheck() {
    }

    public static int check() {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk") || Build.MANUFACTURER.contains("Genymotion");
        return emulator ? SignatureCheck.FOUND : SignatureCheck.NOTHING_FOUND;
    }
}
