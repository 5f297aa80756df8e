package io.unico.sdk.capture

/** The client information that a module registers in the [ServiceLocator]. */
interface ClientInfoComponent
