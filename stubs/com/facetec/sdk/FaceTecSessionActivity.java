// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine with its own camera
// screen): the members the capture SDK calls. There is no camera here, so a launched session waits
// until its scan ends through finishSession, which hands the result to the session's processor as the
// SDK's screen does.
package com.facetec.sdk;

import android.content.Context;

public final class FaceTecSessionActivity {
    private static FaceTecFaceScanProcessor pendingProcessor;
    private static String pendingSessionToken;

    private FaceTecSessionActivity() {
    }

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor processor,
            String sessionToken) {
        if (context == null || processor == null) {
            throw new IllegalArgumentException("a session needs a context and a processor");
        }
        pendingProcessor = processor;
        pendingSessionToken = sessionToken;
    }

    public static String getPendingSessionToken() {
        return pendingSessionToken;
    }

    /** Ends the pending session with the scan's result; returns the callback the processor answered. */
    public static FaceTecFaceScanResultCallback finishSession(FaceTecSessionResult result) {
        FaceTecFaceScanProcessor processor = pendingProcessor;
        if (processor == null) {
            throw new IllegalStateException("no session is running");
        }
        pendingProcessor = null;
        pendingSessionToken = null;
        FaceTecFaceScanResultCallback callback = new FaceTecFaceScanResultCallback();
        processor.processSessionWhileFaceTecSDKWaits(result, callback);
        return callback;
    }
}
