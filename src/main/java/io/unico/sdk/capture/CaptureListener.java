package io.unico.sdk.capture;

/**
 * Notified with each CaptureEvent.
 */
public interface CaptureListener {
    void onCapture(CaptureEvent event);
}
