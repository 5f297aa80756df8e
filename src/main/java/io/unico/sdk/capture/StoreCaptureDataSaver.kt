/*
 * Writes capture data into every store from the provider under the capture-data key, returning
 * true, or null if the value is null.
 */
package io.unico.sdk.capture

internal class StoreCaptureDataSaver(private val storeProvider: ValueStoreProvider) :
    CaptureDataSaver {
    override fun saveCaptureData(value: Any?): Any? =
        (value as CaptureData?)?.let { data ->
            storeProvider.stores()
                .forEach { it.put(StorageKey.CAPTURE_DATA.key(), data) }
            true
        }
}
