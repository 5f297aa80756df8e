package io.unico.sdk.capture

/** Processes an error by its details. */
interface ErrorProcessor {
    suspend fun process(details: String)
}
