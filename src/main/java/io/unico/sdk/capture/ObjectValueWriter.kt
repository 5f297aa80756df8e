package io.unico.sdk.capture

/** Writes an object that [TypedValueStore] keeps under a name. */
interface ObjectValueWriter {
    fun write(method: String, payload: Any)
}
