package io.unico.sdk.capture

interface ValueSource {
    fun value(): Any?
}
