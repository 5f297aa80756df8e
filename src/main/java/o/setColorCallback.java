/*
 * Static pass-throughs to the FirebaseCrashlytics singleton for recording an exception, logging a
 * message and setting a custom string key.
 */
package o;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class setColorCallback {
    public static void recordException2(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void logMessage(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void setKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
