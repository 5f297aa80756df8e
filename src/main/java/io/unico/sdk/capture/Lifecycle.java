/*
 * Declares two callbacks, one receiving a LifecycleEvent and one signaling stop.
 */
package io.unico.sdk.capture;

public interface Lifecycle {
    void onEvent(LifecycleEvent event);

    void onStop();
}
