package io.unico.sdk.capture

/** A loaded error: its message. */
interface ErrorPayload {
    fun message(): String
}
