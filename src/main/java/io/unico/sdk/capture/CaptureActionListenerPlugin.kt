package io.unico.sdk.capture

/** Why [ConfigLoader] could not read a config file: no path given, or the asset could not be read as JSON. */
enum class CaptureActionListenerPlugin {
    EMPTY_PATH,
    READ_FAILED
}
