package io.unico.sdk.capture

/** Hands out the value stores that the data savers write to. */
interface ValueStoreProvider {
    fun stores(): List<ValueStore>
}
