package io.unico.sdk.capture

/** Reads the text that [TypedValueStore] keeps under an id. */
interface StringValueReader {
    fun read(id: String): String?
}
