/*
 * Writes result data into every store from the provider under the result-data key, returning true,
 * or null if the value is null.
 */
package io.unico.sdk.capture

internal class StoreResultDataSaver(private val storeProvider: ValueStoreProvider) :
    ResultDataSaver {
    override fun saveResultData(value: Any?): Any? =
        (value as ResultData?)?.let { data ->
            storeProvider.stores()
                .forEach { it.put(StorageKey.RESULT_DATA.key(), data) }
            true
        }
}
