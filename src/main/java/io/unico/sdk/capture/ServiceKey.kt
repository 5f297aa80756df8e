package io.unico.sdk.capture

/** The store's [ServiceInterface] under its name, as [ServiceKeyResolver] hands it out. */
class ServiceKey(val service: ServiceInterface, val name: String)
