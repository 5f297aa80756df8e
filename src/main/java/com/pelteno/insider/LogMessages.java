package com.pelteno.insider;

/** Message templates of the SDK's log. */
final class LogMessages {
    static final String exception = "Exception: %s";
    static final String buildGeofences = "Building geofence at %s, %s with id %s";
    static final String addGeofencesToClient = "Geofences added";
    static final String geofencesRemoved = "Geofences removed (%s)";
    static final String geofenceEvent = "Geofence event: %s";
    static final String insiderAmplificationServiceStarting = "Amplification service starting";
    static final String insiderAmplificationServiceRunAndReschedule = "Amplification service ran, rescheduled";
    static final String sessionStopRequest = "Session stop request: %s";
    static final String pushReceived = "Push received: %s";
    static final String requestSent = "%s request to %s answered %s";
    static final String wizardStarted = "Integration wizard started for %s";

    private LogMessages() {}
}
