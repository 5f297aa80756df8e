package com.security.checks.device.detectors;

import android.content.Context;

import java.io.File;

/**
 * Detects an app running inside another app's virtual environment, where its data directory is not its own
 * or lies inside another app's data. 957534961 when it is the package's own, 957534960 otherwise.
 */
public final class VirtualEnvironmentCheck {
    private VirtualEnvironmentCheck() {
    }

    public static int check(Context context) {
        File dataDir = context.getFilesDir().getParentFile();
        boolean own = dataDir != null && dataDir.getName().startsWith(context.getPackageName())
                && !dataDir.getParent().matches(".*/data/(data|user(_de)?/\\d+)/.+");
        return own ? DebugChecks.NOTHING_FOUND : DebugChecks.FOUND;
    }
}
