package io.unico.sdk.security

/** The security part of a GeolocationResult, as a map. */
interface SecurityViewModel {
    fun toMap(): Map<String, Any?>
}
