package io.unico.sdk.capture

import java.util.HashMap

object SettingsStore : ValueStore{
    private val map = HashMap<String, Any>()
    private var settings: SdkConfig.Settings? = null

    @JvmStatic
    fun instance() = this
    override fun put(key: String, value: Any) {
        map[key] = value
    }

    /** Keeps the settings of the last config fetched (ConfigRepositoryImpl); readValue hands them out. */
    fun store(settings: SdkConfig.Settings) {
        this.settings = settings
    }

    fun readValue(): SdkConfig.Settings? = settings

    /** The boolean form that BooleanSetting.Stored writes with. */
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        return map[key] as T?
    }
}
