package com.pelteno.insider;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Keeps the ids of the geofences that were added, so that they can be removed later. */
final class InsiderGeofence {
    static final String PREFS = "insider_geofence";
    static final String IDS_KEY = "geofence_ids";

    interface GeofenceCallback {
        void onComplete();
    }

    static void storeGeofencesToBeRemoved(Context context, List<String> ids) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(IDS_KEY, String.join("\n", ids)).apply();
    }

    static List<String> retrieveGeofencesToBeRemoved(Context context) {
        String stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(IDS_KEY, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split("\n")));
    }

    private InsiderGeofence() {}
}
