package io.unico.sdk.capture

/** Holds a text value (see DetailedValue, which adds two more). */
open class ValueHolder(private val value: String) {
    open fun getValue(): String = value
}
