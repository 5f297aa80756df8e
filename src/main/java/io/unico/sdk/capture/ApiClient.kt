package io.unico.sdk.capture

/** Runs an ApiRequest and hands back the response body that ApiResponseParser parses. */
interface ApiClient {
    fun execute(request: ApiRequest): String
}
