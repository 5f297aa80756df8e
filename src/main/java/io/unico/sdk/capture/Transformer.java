package io.unico.sdk.capture;

/**
 * One-argument function from P to R; the filters here fix R to Boolean.
 */
public interface Transformer<P, R> {
    R transform(P p);
}
