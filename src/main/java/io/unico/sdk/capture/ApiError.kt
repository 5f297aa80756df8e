package io.unico.sdk.capture

/** The error of an API call: its message and the HTTP status code (0 when no response came). */
open class ApiError(message: String, val code: Int = 0) : Exception(message) {
    object InvalidResponse : ApiError("invalid response")

    object RequestFailed : ApiError("request failed")

    object PrimaryValueMissing : ApiError("primary value missing")

    object SecondaryValueMissing : ApiError("secondary value missing")
}
