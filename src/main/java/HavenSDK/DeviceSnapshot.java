package HavenSDK;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device facts sent with every profiling request: model, system, build and app package. */
public class DeviceSnapshot {
    private final Context context;

    public DeviceSnapshot(Context context) {
        this.context = context;
    }

    public JSONObject collect() throws JSONException {
        DeviceProbe probe = new DeviceProbe(context);
        return new JSONObject().put("model", probe.getDeviceModel()).put("os", probe.getDeviceOS())
                .put("fingerprint", Build.FINGERPRINT).put("package", context.getPackageName());
    }
}
