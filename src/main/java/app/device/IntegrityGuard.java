package app.device;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Install-source and process checks of HavenInfo.
 */
public final class IntegrityGuard {
    static final String STORE_INSTALLER = "com.android.vending";
    static final String[] HOOK_LIBRARIES = {"frida", "xposed", "substrate"};

    public static boolean isInstalledFromStore(Context context) {
        return STORE_INSTALLER.equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
    }

    /** True when the process maps a hooking library. */
    public static boolean scanProcessMaps() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String lower = line.toLowerCase();
                for (String library : HOOK_LIBRARIES) {
                    if (lower.contains(library)) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    /** True when a test runner's frame is on the current stack. */
    public static boolean isCalledByTestRunner() {
        for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
            String name = frame.getClassName();
            if (name.startsWith("org.junit.") || name.startsWith("android.test.") || name.startsWith("androidx.test.")) {
                return true;
            }
        }
        return false;
    }
}
