/*
 * Keeps SDK settings in one private SharedPreferences file, opened from CoreInternal.context the
 * first time any member reads or writes, so that context must be set before then. Writes go
 * through edit blocks and several pairs can be batched in one call. Reads return null or false
 * when a key is absent.
 */
package io.unico.liveness.sdk.system

import android.content.Context
import androidx.core.content.edit
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.customization.ABFlags
import io.unico.liveness.sdk.utils.gson

object PreferencesHelper {

    const val KEY_EVENTS_CONNECTION: String = "events_connection"
    const val KEY_API_CONNECTION: String = "api_connection"
    const val KEY_AB_TESTING_CONFIGS: String = "io.unico.liveness.sdk.KEY_AB_TESTING_CONFIGS"
    const val KEY_DISABLE_EXYNOS_ENCODER: String = "io.unico.liveness.sdk.KEY_DISABLE_EXYNOS_ENCODER"
    const val KEY_DEVICE_HAS_CAMERA_ERROR_FATAL_DEVICE: String = "io.unico.liveness.sdk.KEY_FATAL_DEVICE"
    const val KEY_DEVICE_LICENSE_ID: String = "io.unico.liveness.sdk.KEY_DEVICE_LICENSE_ID"
    const val KEY_DEVICE_UID: String = "io.unico.liveness.sdk.KEY_DEVICE_UID"
    const val KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED: String = "io.unico.liveness.sdk.KEY_DEVICE_METER_ATTRIBUTE_INCREMENTED"


    /**
     * Lazy, so the file is opened once, on first use, and the same instance serves every later
     * call.
     */
    private val preferences by lazy {
        with(CoreInternal.context) {
            getSharedPreferences("io.unico.liveness.sdk", Context.MODE_PRIVATE)
        }
    }

    // A null value removes the key; values of unsupported types are ignored
    fun put(vararg p: Pair<String, Any?>) {
        preferences.edit {
            p.forEach {
                val key = it.first
                // Only exact types match: an Int such as 5 hits no branch and is dropped, so pass
                // 5L to store it as a Long.
                when (val value = it.second) {
                    null -> remove(key)
                    is String -> putString(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                }
            }
        }
    }

    /**
     * Parses the stored JSON string into ABFlags with the shared gson instance; Gson returns null
     * for null input, so an unset key gives null.
     */
    fun getAbFlags() = gson.fromJson(getString(KEY_AB_TESTING_CONFIGS), ABFlags::class.java)

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putBoolean(key: String, value: Boolean) =
        preferences.edit {
            putBoolean(key, value)
        }

    /**
     * An absent key reads as false, so an unset flag looks the same as one stored as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

}
