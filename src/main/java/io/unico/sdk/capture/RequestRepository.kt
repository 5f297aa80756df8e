package io.unico.sdk.capture

/**
 * What [RequestUseCase] sends its requests through; the use case looks it up in the dependency store
 * ([ServiceLocator]) under this type.
 */
interface RequestRepository {
    suspend fun request(value: String): ApiResult<RequestResponse>

    suspend fun send(url: String, config: RequestConfig, typeList: List<String>): ApiResult<RequestResponse>
}

/** The settings of a request that [RequestUseCase] hands on to the repository (named only in declarations). */
interface RequestConfig
