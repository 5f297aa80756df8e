package io.unico.sdk.capture

/** The result of a load or request: its value, or the error it ended with. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()

    data class Failure(val error: ErrorInfo) : Outcome<Nothing>()
}
