package o;

import android.util.Log;

import io.sentry.SentryLevel;

/**
 * Where diagnostic messages of a given level go ({@link FilteredLogger}); {@link #debug} writes a debug line to the
 * platform log ({@link DeferrableSurfaces}).
 */
public interface Logger {
    boolean isLoggable(SentryLevel level);

    void log(SentryLevel level, String message, Object... args);

    void logThrowable(SentryLevel level, String message, Throwable throwable);

    void logWithCause(SentryLevel level, Throwable throwable, String message, Object... args);

    static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
