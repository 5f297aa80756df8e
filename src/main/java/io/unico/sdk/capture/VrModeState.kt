package io.unico.sdk.capture

/** Built on the store's [TransientState] ([VrModeProvider]). */
class VrModeState(val state: TransientState)
