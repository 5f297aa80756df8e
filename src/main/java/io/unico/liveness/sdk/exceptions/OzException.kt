package io.unico.liveness.sdk.exceptions

/**
 * An SDK error; [apiErrorCode] is the error code (a server or licence code) when there is one.
 */
open class OzException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null,
    val url: String? = null,
    val method: String? = null,
    val responseBody: String? = null,
    val apiErrorCode: Int? = null,
    val traceId: String? = null
) : RuntimeException(message, cause) {

    constructor(cause: Throwable) : this(cause.message, cause)

    constructor(apiErrorCode: Int, message: String?) : this(message, null, null, null, null, apiErrorCode, null)
}
