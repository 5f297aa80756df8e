package io.unico.sdk.capture

/** The [ErrorReporter] that hands errors to the [ErrorHandler]. */
class ErrorReporterImpl(private val handler: ErrorHandler) : ErrorReporter
