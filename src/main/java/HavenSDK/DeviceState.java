package HavenSDK;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Battery level, charging and screen state for the mobile-state section. */
public final class DeviceState {
    private DeviceState() {
    }

    public static JSONObject getState(Context context) throws JSONException {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return new JSONObject().put("battery", level < 0 || scale <= 0 ? -1 : level * 100 / scale)
                .put("charging", plugged != 0).put("screenOn", power != null && power.isInteractive());
    }
}
