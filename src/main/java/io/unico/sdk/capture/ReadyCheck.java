/*
 * Reports readiness through a single boolean query with no arguments.
 */
package io.unico.sdk.capture;

public interface ReadyCheck {
    boolean isReady();
}
