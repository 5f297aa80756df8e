/*
 * Static helper that forwards the low-RAM query to the passed ActivityManager.
 */
package app;

import android.app.ActivityManager;

public final class ActivityManagerHelper {
    private ActivityManagerHelper() {
    }

    public static boolean isLowRamDevice(ActivityManager activityManager) {
        return activityManager.isLowRamDevice();
    }
}
