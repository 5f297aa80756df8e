package io.unico.sdk.capture

interface TextPublisher<P, R> {
    fun publishText(parameter: P): R
}
