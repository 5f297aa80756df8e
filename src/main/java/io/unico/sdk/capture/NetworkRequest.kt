package io.unico.sdk.capture

/** A request that [NetworkClient] posts: the URL and the payload sent as JSON. */
class NetworkRequest(val url: String, val payload: RequestPayload)
