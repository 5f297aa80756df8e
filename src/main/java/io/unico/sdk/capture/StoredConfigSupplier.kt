/*
 * Supplies the capture config by reading it from the store on every call.
 */
package io.unico.sdk.capture

class StoredConfigSupplier(
    private val store: ConfigStore
) : ConfigSupplier<CaptureConfig?> {
    override fun supplyConfig(): CaptureConfig? {
        return store.readConfig()
    }
}
