package com.pelteno.insider;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's logger: formats a message template with its arguments at the given log priority, and keeps the
 * SDK's own log entries (category, message, details, origin) until they are flushed to its preferences.
 */
public class InsiderLogger {
    static final String TAG = "Insider";
    static final String LOGS_KEY = "logs";
    static final JSONArray entries = new JSONArray();

    public static void log(String message, int priority, Object... arguments) {
        Log.println(priority, TAG, String.format(message, arguments));
    }

    public static void log(String category, String message, Object details, String origin) {
        try {
            synchronized (entries) {
                entries.put(new JSONObject().put("category", category).put("message", message)
                        .put("details", String.valueOf(details)).put("origin", origin)
                        .put("time", System.currentTimeMillis()));
            }
            Log.i(TAG, category + ": " + message + " " + details);
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }

    /** Adds the entries kept so far to the stored log, so that they outlive the process. */
    public static void flush(Context context) {
        SharedPreferences preferences = SharedPrefs.get(context, "Insider");
        try {
            JSONArray stored = new JSONArray(preferences.getString(LOGS_KEY, "[]"));
            synchronized (entries) {
                while (entries.length() > 0) {
                    stored.put(entries.remove(0));
                }
            }
            preferences.edit().putString(LOGS_KEY, stored.toString()).apply();
        } catch (Exception e) {
            Insider.Instance.putException(e);
        }
    }
}
