package io.unico.sdk.capture

/** Reports the capture core's errors. */
interface ErrorReporter
