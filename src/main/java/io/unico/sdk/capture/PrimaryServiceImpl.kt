package io.unico.sdk.capture

/** The [PrimaryService] over the providers' [SharedDependency]. */
class PrimaryServiceImpl(private val dependency: SharedDependency) : PrimaryService
