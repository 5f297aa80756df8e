package io.unico.sdk.capture

/** What the device offers ([PlatformFactory] asks its SDK level). */
interface CapabilityProvider {
    fun sdkLevel(): Int
}
