package io.unico.sdk.capture

/** The codes of the capture core's errors that an [ErrorReporter] reports (EnvironmentCheck's failed validation). */
enum class ErrorCode {
    VALIDATION_FAILED
}
