package io.unico.sdk.capture;

/**
 * Declares a single readiness query that implementers answer with a boolean.
 */
public interface IAcessoBioBuilder {
    boolean isReady();
}
