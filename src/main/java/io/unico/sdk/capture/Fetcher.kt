/*
 * Suspends until the source has loaded, then returns its result unchanged.
 */
package io.unico.sdk.capture

class Fetcher(private val source: FetchSource) {
    suspend fun fetch(): FetchResult = source.load()
}
