package io.unico.sdk.capture

/** A located service that a provider of the dependency store looks up or builds; nothing is called on it. */
interface LocatedService
