/*
 * Extension helpers that read or react to a CaptureResult, branching only on whether it is Success
 * or Failure.
 */
package io.unico.sdk.capture

fun <T> CaptureResult<T>.getOrNull(): T? {
    return if (this is CaptureResult.Success) data else null
}

fun <T> CaptureResult<T>.errorOrEmpty(): CaptureError {
    return if (this is CaptureResult.Failure) error else CaptureError("")
}

/**
 * Returns the receiver unchanged so onSuccess and onFailure can be chained, and the action runs
 * only for Success.
 */
inline fun <T> CaptureResult<T>.onSuccess(crossinline action: (T) -> Unit): CaptureResult<T> {
    if (this is CaptureResult.Success) {
        action(data)
    }

    return this
}

inline fun <T> CaptureResult<T>.onFailure(crossinline action: (CaptureError) -> Unit): CaptureResult<T> {
    if (this is CaptureResult.Failure) {
        action(error)
    }

    return this
}
