/*
 * Declares a single argument-free boolean query named isAvailable.
 */
package io.unico.sdk.capture;

public interface Availability {
    boolean isAvailable();
}
