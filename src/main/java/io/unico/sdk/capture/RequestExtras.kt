package io.unico.sdk.capture

/** Extra settings of an ApiRequest: a named placeholder of its URL and the value that replaces it. */
interface RequestExtras {
    val name: String
    val value: String
}

/** The name DefaultRequestExecutor gives the request extras. */
typealias UrlParameter = RequestExtras
