/*
 * Wraps another Logger and lets each call through only when isLoggable approves it. The
 * SentryOptions instance supplies both the debug flag and the diagnostic threshold. Both are read
 * again on every call, so later changes to the options take effect without rebuilding the wrapper.
 */
package o;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

// Forwards messages to the wrapped logger only in debug mode and at or above the configured level
public final class FilteredLogger implements Logger
{
    private final SentryOptions options;
    private final Logger json;
    
    public FilteredLogger(final SentryOptions eventPayload, final Logger logger) {
        // Null options are rejected at construction with the given message; the wrapped logger may
        // be null, in which case every message is dropped.
        this.options = io.sentry.util.Objects.requireNonNull(eventPayload, "SentryOptions is required.");
        this.json = logger;
    }
    
    @Override
    public boolean isLoggable(final SentryLevel level) {
        final SentryLevel diagnosticLevel = this.options.getDiagnosticLevel();
        // A null level or debug mode being off both give false. Otherwise a level passes when its
        // ordinal is not below the threshold's, so with threshold WARNING an ERROR passes and
        // DEBUG is dropped.
        return level != null && this.options.isDebug() && level.ordinal() >= diagnosticLevel.ordinal();
    }
    
    @Override
    public void log(final SentryLevel level, final String s, final Object... array) {
        // Both conditions are checked again in each log method, so a null wrapped logger is never
        // called.
        if (this.json != null && this.isLoggable(level)) {
            this.json.log(level, s, array);
        }
    }
    
    @Override
    public void logThrowable(final SentryLevel level, final String s, final Throwable t) {
        if (this.json != null && this.isLoggable(level)) {
            this.json.logThrowable(level, s, t);
        }
    }
    
    @Override
    public void logWithCause(final SentryLevel level, final Throwable t, final String s, final Object... array) {
        if (this.json != null && this.isLoggable(level)) {
            this.json.logWithCause(level, t, s, array);
        }
    }
    
    public Logger getJson() {
        return this.json;
    }
}
