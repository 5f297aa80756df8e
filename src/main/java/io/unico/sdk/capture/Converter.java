package io.unico.sdk.capture;

/**
 * Converts a value of one type into another.
 */
public interface Converter<P, R> {
    R convert(P value);
}
