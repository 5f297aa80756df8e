package io.unico.sdk.capture

/** The [ErrorReporter] that hands errors to the [ErrorHandler]. */
class ErrorReporterImpl(private val handler: ErrorHandler) : ErrorReporter {
    override fun report(code: ErrorCode) {
        handler.onError(ErrorEvent(IllegalStateException(code.name), ErrorContext(ErrorCode::class.java.simpleName, code.name)))
    }
}
