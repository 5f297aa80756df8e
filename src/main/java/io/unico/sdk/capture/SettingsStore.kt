package io.unico.sdk.capture

import java.util.HashMap

object SettingsStore : ValueStore{
    private val map = HashMap<String, Any>()

    @JvmStatic
    fun instance() = this
    override fun put(key: String, value: Any) {
        map[key] = value
    }

    /** The boolean form that BooleanSetting.Stored writes with. */
    fun putBoolean(key: String, value: Boolean) = put(key, value)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        return map[key] as T?
    }
}
