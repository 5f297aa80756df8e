/*
 * Passes each error message and cause unchanged to the listener given at construction.
 */
package io.unico.sdk.capture

class ErrorForwarder(private val listener: ErrorListener) {
    fun onError(message: String, cause: Any) {
        listener.onError(message, cause)
    }
}
