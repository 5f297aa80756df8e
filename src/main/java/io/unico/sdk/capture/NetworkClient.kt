package io.unico.sdk.capture

/** Posts a [NetworkRequest]'s payload and returns the response body. */
interface NetworkClient {
    fun execute(request: NetworkRequest): String
}
