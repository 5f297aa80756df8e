package io.unico.sdk.capture

/** A call that ApiResponseParser makes: the endpoint it goes to. */
interface ApiCall {
    fun endpoint(): Endpoint

    interface Endpoint {
        fun url(): String
    }
}
