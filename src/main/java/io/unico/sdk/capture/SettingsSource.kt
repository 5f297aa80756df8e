package io.unico.sdk.capture

/** The device settings that a report names (read by [SessionDataMapper]). */
interface SettingsSource {
    fun deviceId(): String?
}
