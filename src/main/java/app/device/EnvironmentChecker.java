package app.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Debugging checks of HavenInfo.
 */
public final class EnvironmentChecker {
    /** True when USB debugging (the secure adb setting) is switched on. */
    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }
}
