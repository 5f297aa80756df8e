package io.unico.sdk.capture

interface MessageHandler {
    fun handle(additionalHeaders: Any?): Any?
}
