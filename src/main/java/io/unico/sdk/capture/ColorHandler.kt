package io.unico.sdk.capture

/** Hands a colour value on (see ColorNotifier). */
interface ColorHandler {
    fun handleColor(value: Any?): Any?
}
