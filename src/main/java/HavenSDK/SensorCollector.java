package HavenSDK;

import android.content.Context;

import org.json.JSONArray;

/** Lists the device's sensors for the mobile-sensors section of the profile. */
public class SensorCollector {
    private final DeviceProbe probe;

    public SensorCollector(Context context) {
        probe = new DeviceProbe(context);
    }

    public JSONArray getSensorList() {
        return probe.getSensorList();
    }
}
