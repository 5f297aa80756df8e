package io.unico.sdk.capture

/** An error and where it happened, as the SDK reports it to its error handler. */
class ErrorEvent(val error: Throwable, val context: ErrorContext)
