/*
 * Exposes the store's value through read, which delegates each call to SettingsStore.readValue.
 */
package io.unico.sdk.capture

class SettingsValueProvider(
    private val store: SettingsStore
) {

    fun read() = store.readValue()

}
