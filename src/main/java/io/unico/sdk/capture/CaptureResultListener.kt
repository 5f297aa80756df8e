package io.unico.sdk.capture

/** Hears the result of a capture (see DefaultCaptureHandler). */
interface CaptureResultListener
