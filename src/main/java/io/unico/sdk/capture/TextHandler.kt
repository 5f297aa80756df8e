package io.unico.sdk.capture

interface TextHandler {
    fun handle(formParams: Any?): Any?
}
