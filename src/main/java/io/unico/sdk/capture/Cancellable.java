/*
 * Declares one boolean query reporting whether cancellation has occurred.
 */
package io.unico.sdk.capture;

public interface Cancellable {
    boolean isCancelled();
}
