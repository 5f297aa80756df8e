package io.unico.sdk.capture

/** The keys of the preference stores' entries. */
enum class PreferenceKey {
    ATTRIBUTION_SOURCES;

    fun key(): String = name
}
