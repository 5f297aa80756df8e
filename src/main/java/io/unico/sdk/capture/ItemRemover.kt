/*
 * Forwards removal by key to the injected ItemStorage, adding no checks of its own.
 */
package io.unico.sdk.capture

internal class ItemRemover(private val storage: ItemStorage) {

    fun remove(key: String) {
        storage.remove(key)
    }

}
