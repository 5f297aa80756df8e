package io.unico.sdk.capture

/** A layout-bounds state that a provider of the dependency store looks up or builds; nothing is called on it. */
interface LayoutBoundsComponent
