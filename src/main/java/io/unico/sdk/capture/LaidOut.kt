package io.unico.sdk.capture

/** A laid-out state that a provider of the dependency store looks up or builds; nothing is called on it. */
interface LaidOut
