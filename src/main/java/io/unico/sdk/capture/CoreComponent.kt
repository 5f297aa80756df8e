package io.unico.sdk.capture

/** Looked up in the dependency store by the core service providers; nothing is called on it. */
interface CoreComponent
