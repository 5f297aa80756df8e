package HavenSDK;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The GPS part of the location data: one fix from GeoLocator, handed to a Listener. */
public class GpsProbe {
    public interface Listener {
        void onResult(JSONObject info);
    }

    private final Context context;

    public GpsProbe(Context context) {
        this.context = context;
    }

    public void register(Listener listener) {
        GeoLocator locator = new GeoLocator(context);
        JSONObject info = new JSONObject();
        try {
            locator.requestLocation();
            locator.waitForLocation();
            info.put("latitude", locator.getLatitude()).put("longitude", locator.getLongitude())
                    .put("accuracy", locator.getAccuracy()).put("provider", locator.getProvider());
        } catch (JSONException e) {
            listener.onResult(info);
            return;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        listener.onResult(info);
    }
}
