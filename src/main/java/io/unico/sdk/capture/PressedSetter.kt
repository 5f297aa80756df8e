package io.unico.sdk.capture

/** A view-state holder that [ProviderRegistrar] registers, built on the [SaveEnabled] state. */
class PressedSetter(val saveEnabled: SaveEnabled)
