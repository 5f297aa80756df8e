package io.unico.sdk.capture

/** Gives the capture handler (see DefaultCaptureHandlerProvider). */
interface CaptureHandlerProvider
