package io.unico.sdk.capture

/** The [SecondaryService] over the providers' [SharedDependency] or the store's [CoreComponent]. */
class SecondaryServiceImpl(private val dependency: Any) : SecondaryService
