package io.unico.sdk.capture;

/**
 * Generic boolean predicate.
 */
public interface Checker {
    boolean check();
}
