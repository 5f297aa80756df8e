/*
 * Wraps plain lambdas in a StatusListener whose three callbacks only forward to them; the
 * two-argument overload supplies a no-op status handler.
 */
package io.unico.liveness.sdk.core

import io.unico.liveness.sdk.exceptions.OzException

internal fun <T> statusListener(
    onSuccess: (value: T) -> Unit,
    onError: (error: OzException) -> Unit
): StatusListener<T> {
    // Passing onStatusChanged by name makes this resolve to the three-parameter overload rather
    // than recursing into this one.
    return statusListener(onSuccess, onError, onStatusChanged = {})
}

internal fun <T> statusListener(
    onSuccess: (value: T) -> Unit,
    onError: (error: OzException) -> Unit,
    onStatusChanged: (status: String?) -> Unit = {}
): StatusListener<T> {
    return object : StatusListener<T> {

        override fun onSuccess(value: T) {
            onSuccess.invoke(value)
        }

        override fun onError(error: OzException) {
            onError.invoke(error)
        }

        override fun onStatusChanged(status: String?) {
            onStatusChanged.invoke(status)
        }
    }
}
