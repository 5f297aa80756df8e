package br.com.brilerel.haven.deviceprofiling.featureflag;

import org.json.JSONArray;
import org.json.JSONObject;

/** The custom configuration that the server sends with the session start: the packages counted as malicious apps. */
public final class CustomConfig {
    public static JSONArray maliciousAppArray = new JSONArray();

    private CustomConfig() {
    }

    public static void setCustomConfigInit(JSONObject config) {
        JSONArray apps = config.optJSONArray("maliciousApps");
        maliciousAppArray = apps == null ? new JSONArray() : apps;
    }
}
