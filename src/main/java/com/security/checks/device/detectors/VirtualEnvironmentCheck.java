package com.security.checks.device.detectors;

import android.content.Context;

import java.io.File;

/**
 * Detects an app running inside another app's virtual environment, where its data directory is not its
 * own. 957534961 when the data directory belongs to the package, 957534960 otherwise.
 */
public final class VirtualEnvironmentCheck {
    private VirtualEnvironmentCheck() {
    }

    public static int check(Context context) {
        File dataDir = context.getFilesDir().getParentFile();
        return dataDir != null && dataDir.getName().startsWith(context.getPackageName())
                ? DebugChecks.NOTHING_FOUND : DebugChecks.FOUND;
    }
}
