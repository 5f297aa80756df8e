package support;

import android.os.Process;
import android.os.SystemClock;

/**
 * The app's startup time: milliseconds from the start of the process to the first time it is asked for
 * (when the JS side has rendered and calls StartupTimeManager.getStartupTime). Later calls give the same value.
 */
public final class StartupTimeSource {
    private static Double startupTime;

    public static synchronized double startupTime() {
        if (startupTime == null) {
            startupTime = (double) (SystemClock.uptimeMillis() - Process.getStartUptimeMillis());
        }
        return startupTime;
    }
}
