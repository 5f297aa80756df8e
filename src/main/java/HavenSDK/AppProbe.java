package HavenSDK;

import android.content.Context;
import android.os.Build;

import app.device.AppChecker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Root signals for HavenRiskAnalysis: root tools, hooking frameworks, an su binary, a test-keys build. */
public final class AppProbe {
    static final String[] HOOK_APPS = {"de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate"};
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/system/sd/xbin/su"};

    private AppProbe() {
    }

    public static boolean checkPrimary(Context context) {
        return AppChecker.isPowerOrRootAppPresent(context);
    }

    public static boolean checkSecondary(Context context) {
        Map<String, Boolean> apps = new HashMap<>();
        for (String name : HOOK_APPS) {
            apps.put(name, true);
        }
        return !AppChecker.findSuspiciousApps(context, apps).isEmpty();
    }

    public static boolean checkGlobal() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkTertiary(Context context) {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }
}
