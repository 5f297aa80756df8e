package io.unico.sdk.capture

/** CaptureRequestSender's request builder is the step-by-step [HttpRequest]. */
typealias RequestBuilder = HttpRequest

/** The settings a request starts from: its method. */
enum class RequestDefaults(val method: RequestMethod) {
    DEFAULT(RequestMethod.POST)
}

/** Gives the base URL that a capture is sent to. */
interface EndpointProvider {
    fun endpoint(): String
}

fun HttpRequest.configure(defaults: RequestDefaults): HttpRequest = method(defaults.method)

fun HttpRequest.configure(endpoint: String): HttpRequest = baseUrl(endpoint)

/** What CaptureRequestSender posts: the capture's payload, with its details when the extras go along. */
sealed interface SendBody

data class SimpleSendBody(val payload: String) : SendBody

data class DetailedSendBody(val payload: String, val details: Details) : SendBody {
    data class Details(val reference: String, val identifier: String, val extras: List<String>)
}
