package HavenSDK;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

/** Uptime, this process's CPU use and the device's memory use for the mobile-state section. */
public class PerformanceGetter {
    private final Context context;

    public PerformanceGetter(Context context) {
        this.context = context;
    }

    public long getUptime() {
        return SystemClock.elapsedRealtime();
    }

    /** CPU time of this process as a share of its wall time since start, in percent. */
    public double getCpuUsage() {
        long alive = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        return alive <= 0 ? 0 : 100.0 * Process.getElapsedCpuTime() / alive;
    }

    public JSONObject getMemoryUsage() throws JSONException {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return new JSONObject().put("total", info.totalMem).put("available", info.availMem).put("low", info.lowMemory);
    }
}
