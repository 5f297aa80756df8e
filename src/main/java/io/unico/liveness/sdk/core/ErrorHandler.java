/*
 * Single-method callback that receives a Throwable for the implementer to handle.
 */
package io.unico.liveness.sdk.core;

public interface ErrorHandler {

    void onError(Throwable t);
}
