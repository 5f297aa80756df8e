package com.tamper.detect.core.checks;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks for installed hooking and root-management apps: 257292287 when none is installed, 257292286 when one is.
 */
public final class PackageCheck {
    private static final String[] PACKAGES = {"de.robv.android.xposed.installer", "org.lsposed.manager",
            "com.saurik.substrate", "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser"};

    private PackageCheck() {
    }

    public static int check(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : PACKAGES) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return SignatureCheck.FOUND;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return SignatureCheck.NOTHING_FOUND;
    }
}
