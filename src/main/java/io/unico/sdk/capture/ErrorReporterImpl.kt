package io.unico.sdk.capture

/** The [ErrorReporter] that hands errors to the [ErrorHandler]. */
class ErrorReporterImpl(private val handler: ErrorHandler) : ErrorReporter {
    override fun report(code: ErrorCode) {
        report(ErrorEvent(IllegalStateException(code.name), ErrorContext(ErrorCode::class.java.simpleName, code.name)))
    }

    override fun report(event: ErrorEvent) {
        handler.onError(event)
    }
}
