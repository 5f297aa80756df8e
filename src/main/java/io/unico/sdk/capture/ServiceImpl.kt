package io.unico.sdk.capture

/** The [ServiceHandle] over the store's [ServiceContract]. */
class ServiceImpl(private val contract: ServiceContract) : ServiceHandle
