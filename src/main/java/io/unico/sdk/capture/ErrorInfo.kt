package io.unico.sdk.capture

/** An error's code and message: the same pair as [ErrorContext]. */
typealias ErrorInfo = ErrorContext
