/*
 * Stores non-null values by string key and ignores null puts; get casts the stored value unchecked
 * to the caller's type.
 */
package io.unico.sdk.capture

class MapValueStore : ValueStore {

    private val values = LinkedHashMap<String, Any>()

    override fun put(key: String, value: Any?) {
        value?.let {
            values[key] = it
        }
    }

    override fun <T> get(key: String): T? {
        return values[key] as T?
    }

}
