package io.unico.sdk.capture

/** The keys under which setting changes reach the listeners. */
enum class SettingKeys {
    SelfieXActivity;

    fun key(): String = name
}
