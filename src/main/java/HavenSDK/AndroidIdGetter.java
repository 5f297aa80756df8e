package HavenSDK;

import android.content.Context;
import android.provider.Settings;

/** The device's ANDROID_ID for the mobile-state section. */
public class AndroidIdGetter {
    private final Context context;

    public AndroidIdGetter(Context context) {
        this.context = context;
    }

    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
