package io.unico.sdk.capture

/** The result of an API call: the data parsed from the response, or the error that the call ended with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: ApiError) : ApiResult<Nothing>()
}
