/*
 * Receives a start event and a stop event, each with its own output type.
 */
package io.unico.sdk.capture;

public interface StartStopListener {
    void onStart(StartOutput output);

    void onStop(StopOutput output);
}
