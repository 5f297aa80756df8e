package HavenSDK;

import app.device.IntegrityGuard;

/** The hooking signal for HavenRiskAnalysis: a hooking library mapped into the process. */
public final class RuntimeProbe {
    private RuntimeProbe() {
    }

    public static boolean detect() {
        return IntegrityGuard.scanProcessMaps();
    }
}
