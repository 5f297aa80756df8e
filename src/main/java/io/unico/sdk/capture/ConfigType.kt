package io.unico.sdk.capture

/** The type of a CaptureSessionConfig. */
interface ConfigType
