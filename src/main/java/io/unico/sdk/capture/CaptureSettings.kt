package io.unico.sdk.capture

internal data class CaptureSettings(
    var session: setTimeoutSession? = null,
    var enableAutoAsserts: Boolean = false,
)
