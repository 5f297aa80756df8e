package io.unico.sdk.capture

/** The method an [HttpRequest] is sent with. */
enum class HttpMethod {
    POST
}
