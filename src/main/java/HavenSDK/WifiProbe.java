package HavenSDK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The Wi-Fi part of the location data: the connected network and the access points in range, handed to a Listener. */
public class WifiProbe {
    public interface Listener {
        void onResult(JSONObject info);
    }

    private final WifiManager manager;

    public WifiProbe(Context context) {
        manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void register(Listener listener) {
        JSONObject info = new JSONObject();
        try {
            WifiInfo connected = manager.getConnectionInfo();
            info.put("ssid", connected == null ? "" : connected.getSSID());
            info.put("bssid", connected == null ? "" : connected.getBSSID());
            JSONArray inRange = new JSONArray();
            for (ScanResult result : manager.getScanResults()) {
                inRange.put(new JSONObject().put("bssid", result.BSSID).put("level", result.level));
            }
            info.put("networks", inRange);
        } catch (JSONException | SecurityException e) {
            listener.onResult(info);
            return;
        }
        listener.onResult(info);
    }
}
