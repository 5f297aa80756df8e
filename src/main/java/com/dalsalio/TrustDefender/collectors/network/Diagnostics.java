package com.dalsalio.TrustDefender.collectors.network;

/** The input profiler's name for the agent's log (com.dalsalio.TrustDefender.collectors.Logger). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static String tagFor(Class<?> type) {
        return com.dalsalio.TrustDefender.collectors.Logger.tagFor(type);
    }

    public static final class Logger {
        private Logger() {
        }

        public static void e(String tag, String message) {
            com.dalsalio.TrustDefender.collectors.Logger.e(tag, message);
        }
    }
}
