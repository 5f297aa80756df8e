/*
 * Declares one argument-free method that returns a boolean result.
 */
package io.unico.sdk.capture;

public interface Checker {
    boolean check();
}
