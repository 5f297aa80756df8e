package io.unico.sdk.capture

/** A view-state holder that [ProviderRegistrar] registers, built on the [SaveEnabled] state. */
class PressedDispatcher(val saveEnabled: SaveEnabled)
