package io.unico.sdk.capture

/** The device's location and the address the geocoder gives for it. */
data class LocationInfo(
    val address: String?,
    val altitude: Double?,
    val state: String?,
    val country: String?,
    val latitudeUser: Double?,
    val longitudeUser: Double?,
    val countryOrigin: String?,
    val accuracy: Double?,
    val city: String?
)
