package io.unico.sdk.capture

/** Where the capture data comes from: [RemoteCaptureDataSource] fetches it from the server. */
interface CaptureDataSource {
    suspend fun fetch(p0: CaptureCredentials): ApiResult<ResponseData>
}

/**
 * What [RemoteCaptureDataSource] fetches with: the server's base URL, the API key and secret (each resolved
 * through a [ValueResolver] first) and the client id. The session's own [CaptureRequest] is another class.
 */
class CaptureCredentials(
    private val baseUrl: String,
    private val apiKey: String,
    private val secret: String,
    private val clientId: String
) {
    fun baseUrl() = baseUrl

    fun apiKey() = apiKey

    fun secret() = secret

    fun clientId() = clientId
}

/** Turns a stored value into the one a request sends; null when it has none for it. */
interface ValueResolver {
    fun resolve(request: ResolveRequest): String?
}

/** A value to resolve and which of the two kinds it is. */
class ResolveRequest(val value: String, val type: ResolveType)

enum class ResolveType { PRIMARY, SECONDARY }
