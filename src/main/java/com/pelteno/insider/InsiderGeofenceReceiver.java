package com.pelteno.insider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the geofence events that the location service broadcasts and logs them. */
public class InsiderGeofenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        InsiderLogger.log(LogMessages.geofenceEvent, 4, String.valueOf(intent.getExtras()));
    }
}
