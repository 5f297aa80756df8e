package io.unico.sdk.capture

/** Writes a text that [TypedValueStore] keeps under an id. */
interface StringValueWriter {
    fun write(id: String, message: String)
}
