package io.unico.sdk.capture

/** The liveness settings that a CaptureSessionController captures with (LivenessInitializer's scene). */
interface LivenessConfig
