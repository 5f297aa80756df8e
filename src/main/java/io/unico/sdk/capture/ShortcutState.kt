package io.unico.sdk.capture

/** The state of a session's shortcut: active within its limits, or ended with an error code. */
sealed class ShortcutState {
    data class Active(val limits: Limits) : ShortcutState()

    data class Error(val code: Int) : ShortcutState()

    /** How many tries were made of how many allowed. */
    data class Limits(val current: Int, val maximum: Int)
}
