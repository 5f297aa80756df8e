package HavenSDK;

import android.os.Build;

/** The emulator signal for HavenRiskAnalysis, read from the build properties. */
public final class SystemProbe {
    private SystemProbe() {
    }

    public static boolean detect() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu") || Build.PRODUCT.startsWith("sdk");
    }
}
