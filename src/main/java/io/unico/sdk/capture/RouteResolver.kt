/*
 * Resolves a route string through the injected RouteSource and returns the value as whatever type
 * the caller asks for.
 */
package io.unico.sdk.capture

class RouteResolver(
    private val source: RouteSource
) {

    fun <T> fetch(route: String): T = source.resolve(route)
}
