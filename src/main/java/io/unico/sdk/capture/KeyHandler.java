/*
 * A single key-handling hook whose boolean result tells whether the key was handled.
 */
package io.unico.sdk.capture;

public interface KeyHandler {
    boolean handleKey();
}
