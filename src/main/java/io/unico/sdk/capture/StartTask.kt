package io.unico.sdk.capture

interface StartTask {
    fun start(): Boolean
}
