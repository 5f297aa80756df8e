package io.unico.sdk.capture

/** A condition that a flag decides (see FlagCondition). */
fun interface Condition {
    fun isMet(): Boolean
}
