package io.unico.sdk.capture;

/**
 * Consumes a string value.
 */
public interface StringConsumer {

    void accept(String value);
}
