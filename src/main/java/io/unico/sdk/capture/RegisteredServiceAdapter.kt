package io.unico.sdk.capture

/** The [ServiceFacade] over the [RegisteredService] in the [ServiceLocator]. */
class RegisteredServiceAdapter(private val service: RegisteredService) : ServiceFacade
