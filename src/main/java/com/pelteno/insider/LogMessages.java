package com.pelteno.insider;

/** Message templates of the SDK's log. */
final class LogMessages {
    static final String exception = "Exception: %s";
    static final String buildGeofences = "Building geofence at %s, %s with id %s";
    static final String addGeofencesToClient = "Geofences added";
    static final String geofencesRemoved = "Geofences removed (%s)";
    static final String geofenceEvent = "Geofence event: %s";

    private LogMessages() {}
}
