/*
 * Returns the FetchResult by delegating directly to the repository's suspend fetch.
 */
package io.unico.sdk.capture

class FetchUseCase (
    private val repository: FetchRepository
) : SuspendUseCase<FetchResult, Any?> {
    override suspend fun execute():  FetchResult {
        return repository.fetch()
    }
}
