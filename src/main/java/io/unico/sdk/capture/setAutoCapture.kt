package io.unico.sdk.capture

/** The session's error value, which [AcessoBio] hands to the capture screen as an intent extra. */
interface setAutoCapture {
    fun errorValue(): String?
}
