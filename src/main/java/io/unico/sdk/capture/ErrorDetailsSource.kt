package io.unico.sdk.capture

/** Loads the details of an error (see DocumentErrorHandler). */
interface ErrorDetailsSource {
    suspend fun load(details: String): LoadResult
}
