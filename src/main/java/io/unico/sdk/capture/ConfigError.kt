package io.unico.sdk.capture

/** Why a capture configuration was refused. */
enum class ConfigError {
    INVALID_CONFIG,
    PROCESSING_FAILED
}
