package io.unico.sdk.capture

/** Reads an object that [TypedValueStore] keeps under a name. */
interface ObjectValueReader {
    fun <T> read(method: String): T
}
