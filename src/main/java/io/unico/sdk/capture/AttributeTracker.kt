package io.unico.sdk.capture

/** A attribute tracker that a provider of the dependency store looks up or builds; nothing is called on it. */
interface AttributeTracker
