package io.unico.sdk.capture

/** Takes a value and answers whether it was handed on (null when there was none). */
interface ValueHandler {
    fun handle(value: Any?): Any?
}
