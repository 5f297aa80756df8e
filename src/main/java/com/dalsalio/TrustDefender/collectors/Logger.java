package com.dalsalio.TrustDefender.collectors;

/**
 * The agent's log. Every name its callers use (backend, instance, logger, Log, Detail, Diagnostics, Errors
 * and the static helpers) writes to the one Android log under the agent's tags, and only while enabled.
 */
public final class Logger {
    private static final String PREFIX = "TMX/";
    private static volatile boolean enabled;

    public static final Backend backend = new Backend();
    public static final Backend instance = backend;
    public static final Backend logger = backend;
    public static final Backend Log = backend;
    public static final Backend Detail = backend;
    public static final Backend Diagnostics = backend;
    public static final Backend Errors = backend;

    private Logger() {
    }

    /** The writer behind every name of the log. */
    public static final class Backend {
        private Backend() {
        }

        public void debug(String tag, String message) {
            write(android.util.Log.DEBUG, tag, message, null);
        }

        public void warn(String tag, String message) {
            write(android.util.Log.WARN, tag, message, null);
        }

        public void warn(String tag, String message, String detail) {
            write(android.util.Log.WARN, tag, message + " " + detail, null);
        }

        public void warning(String tag, String message, String detail) {
            warn(tag, message, detail);
        }

        public void warnDetail(String tag, String message) {
            write(android.util.Log.WARN, tag, message, null);
        }

        public void warnDetailFormat(String tag, String format, Object... args) {
            write(android.util.Log.WARN, tag, format + " " + java.util.Arrays.toString(args), null);
        }

        public void error(String tag, String message) {
            write(android.util.Log.ERROR, tag, message, null);
        }

        public void error(String tag, String message, Object detail) {
            if (detail instanceof Throwable) {
                write(android.util.Log.ERROR, tag, message, (Throwable) detail);
            } else {
                write(android.util.Log.ERROR, tag, message + " " + detail, null);
            }
        }

        public void errorDetail(String tag, String message, String detail) {
            write(android.util.Log.ERROR, tag, message + " " + detail, null);
        }

        public void errorWithThrowable(String tag, String message, Throwable thrown) {
            write(android.util.Log.ERROR, tag, message, thrown);
        }
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isLoggable() {
        return enabled;
    }

    public static String tagFor(Class<?> type) {
        return PREFIX + type.getSimpleName();
    }

    public static String getTag(Class<?> type) {
        return tagFor(type);
    }

    public static String getLogTag(Class<?> type) {
        return tagFor(type);
    }

    public static void info(String tag, String message) {
        write(android.util.Log.INFO, tag, message, null);
    }

    public static void logVerbose(String tag, String message) {
        write(android.util.Log.VERBOSE, tag, message, null);
    }

    public static void warn(String tag, String message) {
        backend.warn(tag, message);
    }

    public static void warning(String tag, String message) {
        backend.warn(tag, message);
    }

    public static void logWarning(String tag, String message) {
        backend.warn(tag, message);
    }

    public static void e(String tag, String message) {
        backend.error(tag, message);
    }

    public static void error(String tag, String message) {
        backend.error(tag, message);
    }

    public static void error(String tag, String message, Object detail) {
        backend.error(tag, message, detail);
    }

    public static void logError(String tag, String message, String detail) {
        backend.errorDetail(tag, message, detail);
    }

    public static void logErrorDetail(String tag, String message, String detail) {
        backend.errorDetail(tag, message, detail);
    }

    static void write(int priority, String tag, String message, Throwable thrown) {
        if (!enabled) {
            return;
        }
        android.util.Log.println(priority, tag, thrown == null ? String.valueOf(message)
                : message + "\n" + android.util.Log.getStackTraceString(thrown));
    }
}
