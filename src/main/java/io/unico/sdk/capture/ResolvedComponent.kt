package io.unico.sdk.capture

/** The store's [RegisteredComponent] as [ResolvedComponentProvider] hands it out; nothing is called on it. */
interface ResolvedComponent
