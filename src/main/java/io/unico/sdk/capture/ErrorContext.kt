package io.unico.sdk.capture

/** Where an error happened: the same pair as [ErrorInfo]. */
typealias ErrorContext = ErrorInfo
