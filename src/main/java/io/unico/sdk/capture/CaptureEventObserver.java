/*
 * Declares one callback that is invoked with a CaptureEvent.
 */
package io.unico.sdk.capture;

public interface CaptureEventObserver {
    void onCapture(CaptureEvent event);
}
