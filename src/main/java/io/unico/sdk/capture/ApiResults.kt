package io.unico.sdk.capture

/** Reads an [ApiResult]: its data, its error, and a step for each outcome. */
object ApiResults {
    @JvmStatic
    fun <T> valueOrNull(result: ApiResult<T>): T? = (result as? ApiResult.Success<T>)?.data

    /** The data of a successful result; a failure throws its error. */
    @JvmStatic
    fun <T> extractValue(result: ApiResult<T>): T = when (result) {
        is ApiResult.Success -> result.data
        is ApiResult.Failure -> throw result.error
    }

    /** The error a result ended with; a success without data is an invalid response. */
    @JvmStatic
    fun errorOf(result: ApiResult<*>): ApiError = (result as? ApiResult.Failure)?.error ?: ApiError.InvalidResponse

    inline fun <T> onSuccess(result: ApiResult<T>, action: (T) -> Unit): ApiResult<T> {
        if (result is ApiResult.Success<T>) action(result.data)
        return result
    }

    inline fun <T> onFailure(result: ApiResult<T>, action: (ApiError) -> Unit): ApiResult<T> {
        if (result is ApiResult.Failure) action(result.error)
        return result
    }
}
