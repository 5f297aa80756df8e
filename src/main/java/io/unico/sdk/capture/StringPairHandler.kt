package io.unico.sdk.capture

interface StringPairHandler {
    fun handle(first: String, second: String)
}
