package io.unico.sdk.capture

interface OutputPublisher<P, R> {
    fun publishOutput(parameter: P): R
}
