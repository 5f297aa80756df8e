/*
 * Supplies a number by reading it from the store on every call, null included.
 */
package io.unico.sdk.capture

class StoredNumberSupplier(
    private val store: NumberStore
) : NumberSupplier<Double?> {
    override fun supplyNumber(): Double? {
        return store.readNumber()
    }
}
