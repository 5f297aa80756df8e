package io.unico.sdk.capture

/** Key/value entries and a fallback value, as [KeyValueConfig] holds them. */
interface KeyValueSource {
    fun entryMap(): MutableMap<String, String>

    fun fallbackValue(): String
}
