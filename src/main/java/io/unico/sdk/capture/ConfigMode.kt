package io.unico.sdk.capture

/** The mode of a CaptureSessionConfig. */
interface ConfigMode
