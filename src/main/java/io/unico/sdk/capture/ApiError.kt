package io.unico.sdk.capture

/** Why a request to the capture server failed, with the server's code where it gave one. */
open class ApiError(message: String, val code: Int = 0) : Exception(message) {
    object InvalidResponse : ApiError("invalid response")

    object RequestFailed : ApiError("request failed")

    object PrimaryValueMissing : ApiError("primary value missing")

    object SecondaryValueMissing : ApiError("secondary value missing")
}
