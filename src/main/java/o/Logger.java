package o;

import io.sentry.SentryLevel;

/** Where diagnostic messages of a given level go ({@link FilteredLogger}). */
public interface Logger {
    boolean isLoggable(SentryLevel level);

    void log(SentryLevel level, String message, Object... args);

    void logThrowable(SentryLevel level, String message, Throwable throwable);

    void logWithCause(SentryLevel level, Throwable throwable, String message, Object... args);
}
