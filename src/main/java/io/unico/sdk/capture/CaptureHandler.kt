package io.unico.sdk.capture

/** Handles a capture (see CaptureRecord and DefaultCaptureHandlerProvider). */
interface CaptureHandler
