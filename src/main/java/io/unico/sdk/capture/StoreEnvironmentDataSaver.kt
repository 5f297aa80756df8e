/*
 * Writes environment data into every store from the provider under the environment-data key,
 * returning true, or null if the value is null.
 */
package io.unico.sdk.capture

internal class StoreEnvironmentDataSaver(private val storeProvider: ValueStoreProvider) :
    EnvironmentDataSaver {
    override fun saveEnvironmentData(value: Any?): Any? =
        (value as EnvironmentData?)?.let { data ->
            storeProvider.stores()
                .forEach { it.put(StorageKey.ENVIRONMENT_DATA.key(), data) }
            true
        }
}
