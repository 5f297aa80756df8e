package io.unico.sdk.capture

/** Gives the device's last known location with its address (see DeviceLocationProvider). */
interface LocationSource {
    suspend fun fetchLocation(): LocationInfo?
}
