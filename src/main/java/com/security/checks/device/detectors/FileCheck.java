package com.security.checks.device.detectors;

import android.content.Context;

import java.io.File;

/**
 * Looks for the files that a rooted device carries: su binaries and the superuser app.
 * 957534961 when none exists, 957534960 when one does.
 */
public final class FileCheck {
    private static final String[] PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};

    private final Context context;

    public FileCheck(Context context) {
        this.context = context;
    }

    public int check() {
        for (String path : PATHS) {
            if (new File(path).exists()) {
                return DebugChecks.FOUND;
            }
        }
        return DebugChecks.NOTHING_FOUND;
    }
}
