package io.unico.sdk.capture

/** The [PrimaryService] over the providers' [SharedDependency] or the store's [CoreComponent]. */
class PrimaryServiceImpl(private val dependency: Any) : PrimaryService
