package io.unico.sdk.capture

/** An error's code and message, as the capture SDK reports and keeps it. */
data class ErrorInfo(val code: String, val message: String)
