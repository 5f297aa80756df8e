package com.dalsalio.TrustDefender.collectors;

/** Where the collectors hand the permission errors they meet: logged, so that a refused signal is told from an absent one. */
public final class ErrorHandler2 {
    private ErrorHandler2() {
    }

    public static void handleError(Throwable error) {
        Logger.warn(Logger.tagFor(ErrorHandler2.class), String.valueOf(error));
    }

    public static void handle(Throwable error) {
        handleError(error);
    }

    public static void report(Throwable error) {
        handleError(error);
    }
}
