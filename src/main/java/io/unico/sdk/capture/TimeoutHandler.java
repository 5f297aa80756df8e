/*
 * Declares a timeout setter taking a long and a boolean expiry query.
 */
package io.unico.sdk.capture;

public interface TimeoutHandler {
    boolean isExpired();

    void setTimeout(long timeout);
}
