package io.unico.sdk.capture

/** A fading-edge length provider that a provider of the dependency store looks up or builds; nothing is called on it. */
interface FadingEdgeLengthProvider
