package io.unico.sdk.capture

/** Hands an attributes value on (see AttributesNotifier). */
interface AttributesHandler {
    fun handleAttributes(value: Any?): Any?
}
