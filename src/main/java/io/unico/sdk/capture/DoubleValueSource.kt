package io.unico.sdk.capture

/** Reads a stored number as a double, or null when none is stored ([StoredIntDoubleSource] is one). */
interface DoubleValueSource {
    fun readValue(): Double?
}
