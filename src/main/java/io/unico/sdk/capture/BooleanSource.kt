package io.unico.sdk.capture

/** Gives a boolean value (see BooleanSourceMapper). */
fun interface BooleanSource {
    fun currentValue(): Boolean
}
