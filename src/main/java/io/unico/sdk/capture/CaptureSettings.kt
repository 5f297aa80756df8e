package io.unico.sdk.capture

internal data class CaptureSettings(
    var session: CaptureSession? = null,
    var enableAutoAsserts: Boolean = false,
)
