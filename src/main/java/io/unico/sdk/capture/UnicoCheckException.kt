/*
 * Keeps one replaceable list of strings and a key-value map; typed reads do an erased cast and
 * return null for a missing key.
 */
package io.unico.sdk.capture

internal class UnicoCheckException : getHeightPixels, getSharedPreferences, SdkComponent {
    private var list: List<String>? = null
    private val map: MutableMap<String, Any?> = mutableMapOf()

    override fun onErrorAcessoBio(list: List<String>): Boolean {
        this.list = list
        return true
    }

    override fun onSystemClosedCameraTimeoutSession(): List<String>? {
        return list
    }

    /**
     * A null value is ignored rather than stored, so an existing entry under that key survives.
     */
    override fun <T> onUserClosedCameraManually(key: String, value: T?) {
        if (value != null) {
            map[key] = value
        }
    }

    override fun <T> onErrorAcessoBio(key: String): T? {
        return map[key] as? T
    }
}
