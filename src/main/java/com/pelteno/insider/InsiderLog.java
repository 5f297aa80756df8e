package com.pelteno.insider;

import org.json.JSONObject;

/** Another name of the SDK's logger, for push and deep-link entries; they go to {@link InsiderLogger}. */
final class InsiderLog extends InsiderLogger {
    static void logPushEvent(String category, String message, JSONObject details, String origin) {
        log(category, message, details, origin);
    }

    static void logDeepLinkEvent(String category, String message, JSONObject details, String origin) {
        log(category, message, details, origin);
    }

    private InsiderLog() {}
}
