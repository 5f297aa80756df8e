package HavenSDK;

import android.content.Context;
import android.os.StatFs;

import org.json.JSONException;
import org.json.JSONObject;

/** Total and free bytes of the app's data volume for the hardware section. */
public final class StorageInfo {
    private StorageInfo() {
    }

    public static JSONObject getStorage(Context context) throws JSONException {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        return new JSONObject().put("total", stat.getTotalBytes()).put("free", stat.getAvailableBytes());
    }
}
