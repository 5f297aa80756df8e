/*
 * Passes request parameters straight to RemoteService and returns its Outcome unchanged.
 */
package io.unico.sdk.capture

class FetchRepository(private val service: RemoteService) {

    suspend fun fetch(params: RequestParams): Outcome<String> =
        service.request(params)
}
