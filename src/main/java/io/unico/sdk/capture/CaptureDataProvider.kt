package io.unico.sdk.capture

/** Provides the data of a capture (see DefaultCaptureHandler). */
interface CaptureDataProvider
