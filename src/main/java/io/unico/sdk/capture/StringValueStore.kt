package io.unico.sdk.capture

/** A string value that can be set and read back ([MutableStringValueHolder] keeps one). */
interface StringValueStore {
    fun setValue(str: String?)

    fun getValue(): String
}
