/*
 * Hands the URL, config and type list directly to the repository's suspending send and returns its
 * result unchanged.
 */
package io.unico.sdk.capture

class RequestUseCase(private val repository: RequestRepository) {
    suspend fun execute(
        url: String, config: RequestConfig, typeList: List<String>
    ): RequestResult<RequestResponse> {
        return repository.send(url, config, typeList)
    }
}
