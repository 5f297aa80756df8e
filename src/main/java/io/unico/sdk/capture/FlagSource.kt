package io.unico.sdk.capture

/** Tells whether a flag is on (see FlagCheck). */
fun interface FlagSource {
    fun isEnabled(): Boolean
}
