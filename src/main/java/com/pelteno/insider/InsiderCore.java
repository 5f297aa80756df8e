package com.pelteno.insider;

import android.content.Intent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The push session: the intent that waits for the SDK, and the payload keys already handled. */
final class InsiderCore {
    static Intent pendingIntent;
    static final Set<String> handledKeys = ConcurrentHashMap.newKeySet();

    static void endPushSession() {
        pendingIntent = null;
        handledKeys.clear();
        PushFlags.pushClicked = false;
        PushFlags.tagSession = false;
    }

    private InsiderCore() {}
}
