package io.unico.sdk.security

/** The device part of a GeolocationResult, as a map. */
interface DeviceInfo {
    fun toMap(): Map<String, Any?>
}
