package io.unico.sdk.capture

/** Hears an error message with its cause (see ErrorForwarder). */
fun interface ErrorListener {
    fun onError(message: String, cause: Any)
}
