package io.unico.sdk.capture

/** The selfie settings that a CaptureSessionController opens a session and captures with. */
interface SelfieConfig
