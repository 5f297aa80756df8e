package io.unico.sdk.capture

/** The output type of a CaptureOutputConfig. */
interface CaptureOutputType
