package io.unico.sdk.capture

interface PayloadHandler {
    fun handle(cookieParams: Any?): Any?
}
