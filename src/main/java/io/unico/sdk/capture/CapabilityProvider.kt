package io.unico.sdk.capture

/** What the device offers ([PlatformFactory] asks its SDK level, [SettingsReader] its identity and locale). */
interface CapabilityProvider {
    fun sdkLevel(): Int

    fun deviceId(): String

    fun sessionId(): String

    fun model(): String

    fun region(): String

    fun locale(): String
}
