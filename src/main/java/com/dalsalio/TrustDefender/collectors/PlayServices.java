package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether Google Play services is installed, and its version. */
public final class PlayServices {
    static final String PACKAGE = "com.google.android.gms";

    private PlayServices() {
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return getVersionString(context) != null;
    }

    public static String getVersionString(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(PACKAGE, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
