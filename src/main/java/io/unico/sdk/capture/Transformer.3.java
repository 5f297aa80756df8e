package io.unico.sdk.capture;

/**
 * Transforms a value from one type to another.
 */
public interface Transformer<P, R> {
    R transform(P value);
}
