package app.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;

/**
 * Installed-app checks of HavenInfo.
 */
public final class AppChecker {
    /** Package names an app such as a root manager or superuser tool is installed under. */
    static final String[] POWER_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.kingroot.kinguser"};

    /** The installed packages of the list whose flag is set, joined by commas; empty when none is installed. */
    public static String findSuspiciousApps(Context context, Map<String, Boolean> packages) {
        StringBuilder found = new StringBuilder();
        for (Map.Entry<String, Boolean> entry : packages.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue()) && isInstalled(context, entry.getKey())) {
                if (found.length() > 0) {
                    found.append(',');
                }
                found.append(entry.getKey());
            }
        }
        return found.toString();
    }

    public static boolean isPowerOrRootAppPresent(Context context) {
        for (String name : POWER_APPS) {
            if (isInstalled(context, name)) {
                return true;
            }
        }
        return false;
    }

    static boolean isInstalled(Context context, String name) {
        try {
            context.getPackageManager().getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
