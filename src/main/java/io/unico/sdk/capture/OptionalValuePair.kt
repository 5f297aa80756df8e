package io.unico.sdk.capture

interface OptionalValuePair {
    fun first(): Double?
    fun second(): Double?
}
