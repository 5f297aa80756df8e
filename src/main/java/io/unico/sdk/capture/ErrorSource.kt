package io.unico.sdk.capture

/** Tells whether an error is there (see ErrorCallbackAdapter). */
fun interface ErrorSource {
    fun evaluate(): Boolean?
}
