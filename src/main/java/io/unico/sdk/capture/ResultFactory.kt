package io.unico.sdk.capture

interface ResultFactory {
    fun create(): MappedResult?
}
