package io.unico.sdk.capture

/** Takes the error events that DefaultRequestExecutor logs for a failed response. */
interface EventLogger {
    fun log(event: ErrorEvent)
}
