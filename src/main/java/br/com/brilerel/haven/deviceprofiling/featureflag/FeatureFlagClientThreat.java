package br.com.brilerel.haven.deviceprofiling.featureflag;

import org.json.JSONObject;

/** The client threat detections that the server's feature flags switch on: overlay and malware. A flag it cannot read stays on. */
public class FeatureFlagClientThreat {
    private boolean overlay;
    private boolean malware;

    public FeatureFlagClientThreat(JSONObject jsonObject) {
        overlay = jsonObject.optBoolean("overlay", true);
        malware = jsonObject.optBoolean("malware", true);
    }

    public FeatureFlagClientThreat(boolean value) {
        overlay = value;
        malware = value;
    }

    public boolean hasOverlay() {
        return overlay;
    }

    public boolean hasMalware() {
        return malware;
    }
}
