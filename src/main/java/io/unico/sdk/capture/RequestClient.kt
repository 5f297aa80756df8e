package io.unico.sdk.capture

/** What [JsonBodyExecutor] sends its JSON through: the response body, or null when none came. */
interface RequestClient {
    fun execute(request: JsonRequest): String?
}

/** A request whose body is JSON text already. */
class JsonRequest(val body: String)

/** A response body as it came, unparsed. */
class RawResponse(val body: String)
