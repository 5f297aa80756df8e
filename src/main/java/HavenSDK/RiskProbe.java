package HavenSDK;

import android.content.Context;
import android.os.Debug;

import app.device.EnvironmentChecker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Risk signals for HavenRiskAnalysis: USB debugging on (context risk), a debugger attached or the process traced (critical). */
public final class RiskProbe {
    private RiskProbe() {
    }

    public static boolean hasContextRisk(Context context) {
        return EnvironmentChecker.isSecureSettingEnabled(context);
    }

    public static boolean detectCritical() {
        return Debug.isDebuggerConnected();
    }

    /** True when /proc/self/status names a tracer. */
    public static boolean detectCriticalFallback() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("TracerPid:")) {
                    return !line.substring("TracerPid:".length()).trim().equals("0");
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }
}
