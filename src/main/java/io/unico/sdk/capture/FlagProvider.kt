package io.unico.sdk.capture

/** Tells whether a flag is on (see FlagCondition). */
fun interface FlagProvider {
    fun isEnabled(): Boolean
}
