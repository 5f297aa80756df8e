package io.unico.sdk.capture

/**
 * The SDK config that ConfigRepositoryImpl and SettingsApplier name: how many seconds it may be cached, its
 * settings and its features. (SdkConfig.kt and SdkConfig.2.kt hold other classes under this name.)
 */
class SdkConfig(val expiration: Long, val settings: Settings, private val features: Features) {

    fun features(): Features = features

    /** The SDK-wide settings of the config; SettingsStore keeps them. */
    class Settings

    /** The three features that ConfigRepositoryImpl sets on the attribute tracker. */
    class Features(private val primary: Boolean, private val secondary: Boolean, private val tertiary: Boolean) {
        fun primaryFeature(): Boolean = primary

        fun secondaryFeature(): Boolean = secondary

        fun tertiaryFeature(): Boolean = tertiary
    }
}
