package io.unico.sdk.capture

/** What a request to the capture server gave: its parsed data, or the [ApiError] that stopped it. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: ApiError) : ApiResult<Nothing>()
}
