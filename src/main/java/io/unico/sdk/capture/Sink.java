/*
 * Declares two accept overloads, one for a String and one for SinkPayload.
 */
package io.unico.sdk.capture;

public interface Sink {
    void accept(String value);

    void accept(SinkPayload payload);
}
