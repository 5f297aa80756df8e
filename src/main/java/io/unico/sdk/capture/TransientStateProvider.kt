/*
 * Returns a fresh TransientState.Default on every invoke or provide call, with no state kept
 * between calls.
 */
package io.unico.sdk.capture

internal object TransientStateProvider : () -> TransientState {

    override fun invoke(): TransientState {
        return provide()
    }

    fun provide(): TransientState {
        return TransientState.Default() as TransientState
    }
}
