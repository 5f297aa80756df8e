package io.unico.sdk.capture

/** A hover listener that a provider of the dependency store looks up or builds; nothing is called on it. */
interface HoverListener
