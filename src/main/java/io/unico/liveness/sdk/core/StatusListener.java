/*
 * Callback for an asynchronous operation: typed result on success, OzException on failure, and
 * optional status-text updates that default to no-ops.
 */
package io.unico.liveness.sdk.core;

import io.unico.liveness.sdk.exceptions.OzException;

import common.DefaultMethod;

public interface StatusListener<T> {

    void onSuccess(T result);

    void onError(OzException exception);

    @DefaultMethod
    default void onStatusChanged(String status) {
    }
}
