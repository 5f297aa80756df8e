package io.unico.sdk.capture

/** The device's configuration as [SettingsReader] reads it. */
data class ConfigSnapshot(
    val noKeyboard: Boolean,
    val adbEnabled: Boolean,
    val emulator: Boolean,
    val deviceId: String,
    val sessionId: String,
    val brand: String,
    val model: String,
    val region: String,
    val locale: String
)
