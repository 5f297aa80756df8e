package io.unico.sdk.capture

/** Reports the capture core's errors. */
interface ErrorReporter {
    fun report(code: ErrorCode)

    fun report(event: ErrorEvent)
}
