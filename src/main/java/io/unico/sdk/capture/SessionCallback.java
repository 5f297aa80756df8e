package io.unico.sdk.capture;

/**
 * Notified with each SessionEvent.
 */
public interface SessionCallback {
    void onSessionEvent(SessionEvent event);
}
