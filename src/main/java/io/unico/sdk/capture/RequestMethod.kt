package io.unico.sdk.capture

/** The HTTP method of an ApiRequest, with the name that the connection is given. */
enum class RequestMethod(val value: String) {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH")
}

/** The name CaptureConfigRemoteSource and DefaultRequestExecutor give the request method. */
typealias HttpMethod = RequestMethod
