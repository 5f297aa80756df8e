package io.unico.sdk.capture

/** Looked up or built by a provider of the dependency store; nothing is called on it. */
interface AccessibilityListener
