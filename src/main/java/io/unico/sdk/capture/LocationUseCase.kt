package io.unico.sdk.capture

/** The location step of a capture, over one [LocationRepository]. */
class LocationUseCase(private val repository: LocationRepository)
