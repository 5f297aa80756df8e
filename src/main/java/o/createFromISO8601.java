/*
 * Static logging helpers that send info, warning and error messages to android.util.Log under one
 * fixed tag.
 */
package o;

import android.util.Log;

public final class createFromISO8601 {
    static final boolean DEBUG = false;
    private static final String TAG = "StartupLogger";

    private createFromISO8601() {
    }

    public static void info(String str) {
        Log.i(TAG, str);
    }

    public static void warn(String str) {
        Log.w(TAG, str);
    }

    public static void error(String str, Throwable throwable) {
        Log.e(TAG, str, throwable);
    }
}
