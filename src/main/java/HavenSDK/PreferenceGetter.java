package HavenSDK;

import android.content.Context;
import android.content.res.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/** The user's device preferences for the mobile-state section: language, country, time zone and text scale. */
public class PreferenceGetter {
    private final Context context;

    public PreferenceGetter(Context context) {
        this.context = context;
    }

    public JSONObject getPreferences() throws JSONException {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Locale.getDefault();
        return new JSONObject().put("language", locale.getLanguage()).put("country", locale.getCountry())
                .put("timezone", TimeZone.getDefault().getID()).put("fontScale", configuration.fontScale);
    }
}
