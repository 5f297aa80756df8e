package io.unico.sdk.capture

/** An error and where it happened, as the SDK reports it to its error handler, with the attributes that go with it. */
class ErrorEvent(val error: Throwable, val context: ErrorContext, val attributes: List<ErrorContext> = emptyList())

/** The name DefaultRequestExecutor gives an error's attribute: a name and a value. */
typealias LogAttribute = ErrorInfo
