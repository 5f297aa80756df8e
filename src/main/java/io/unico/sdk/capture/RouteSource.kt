package io.unico.sdk.capture

interface RouteSource {
    fun <T> resolve(route: String): T
}
