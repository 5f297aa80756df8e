package io.unico.sdk.capture

/** A view-state holder; [TransientStateProvider] builds the default one. */
open class TransientState {
    class Default : TransientState()
}
