package com.pelteno.insider;

import android.util.Log;

/** The SDK's logger: formats a message template with its arguments at the given log priority. */
public class InsiderLogger {
    static final String TAG = "Insider";

    public static void log(String message, int priority, Object... arguments) {
        Log.println(priority, TAG, String.format(message, arguments));
    }
}
