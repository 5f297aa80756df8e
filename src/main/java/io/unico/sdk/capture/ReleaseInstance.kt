package io.unico.sdk.capture

/** The settings instance that a CaptureReleaseConfig carries (CaptureFlow.defaultSettings() in LivenessCaptureFlow). */
interface ReleaseInstance
