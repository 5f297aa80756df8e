package io.unico.sdk.capture

/** The names to look for and where to look. */
interface ComponentLookup {
    fun names(): List<String>
    fun type(): ComponentType
}
