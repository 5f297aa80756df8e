package io.unico.sdk.capture

/**
 * Loads a [CallResult] of [ResponsePayload] through a [FetchRepository].
 */
class FetchUseCase(private val repository: FetchRepository) {

    /**
     * Loads the result for the given value.
     */
    suspend fun fetch(description: String = ""): CallResult<ResponsePayload> {
        return repository.load(description)
    }

}
