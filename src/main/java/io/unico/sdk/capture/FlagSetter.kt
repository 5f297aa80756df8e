/*
 * Forwards the enabled flag straight to the target given at construction.
 */
package io.unico.sdk.capture

class FlagSetter(private val target: FlagTarget) {
    fun setEnabled(enabled: Boolean) {
        target.setEnabled(enabled)
    }
}
