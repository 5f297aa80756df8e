package io.unico.sdk.capture;

/**
 * Opens the capture screen for a session.
 */
public interface SessionCallback {
    void open(setTimeoutSession session);
}
