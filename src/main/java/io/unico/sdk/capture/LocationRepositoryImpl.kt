package io.unico.sdk.capture

/** The location repository over one [LocationDataSource]. */
class LocationRepositoryImpl(private val dataSource: LocationDataSource) : LocationRepository
