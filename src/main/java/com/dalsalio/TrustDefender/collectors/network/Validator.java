package com.dalsalio.TrustDefender.collectors.network;

/** Whether a formatted input record may be kept: some text, and no number that did not format (NaN or infinity). */
public final class Validator {
    private Validator() {
    }

    public static boolean isValid(String message) {
        return message != null && !message.isEmpty() && !message.contains("NaN") && !message.contains("Infinity");
    }
}
