package io.unico.sdk.capture

interface ResolverHandler {
    fun handleResolver(value: Any?): Any?
}
