package io.unico.sdk.capture

/** Resolves a text of [TypedValueStore] by its id and code. */
interface StringValueResolver {
    fun resolve(id: String, code: String): String?
}
