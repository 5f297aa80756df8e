package io.unico.sdk.capture

interface BooleanLookup {
    fun find(value: Any?): Boolean?
}
