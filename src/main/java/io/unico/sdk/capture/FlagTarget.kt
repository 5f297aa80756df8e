package io.unico.sdk.capture

/** Takes a flag value (see FlagSetter). */
fun interface FlagTarget {
    fun setEnabled(enabled: Boolean)
}
