package io.unico.sdk.capture;

/**
 * Exposes a boolean flag.
 */
public interface Flag {
    boolean isEnabled();
}
