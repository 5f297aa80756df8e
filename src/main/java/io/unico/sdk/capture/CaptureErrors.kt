/*
 * Wraps any throwable with its error context into a CaptureError.
 */
package io.unico.sdk.capture

object CaptureErrors {
    @JvmStatic
    fun fromThrowable(e: Throwable, context: ErrorContext): CaptureError {
        return CaptureError(e, context)
    }
}
