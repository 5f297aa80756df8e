package io.unico.sdk.capture

/** Takes an error message. */
interface ErrorSink {
    fun submit(message: String)
}
