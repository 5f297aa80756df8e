/*
 * Implements ResultLoader by passing each load straight to the repository's fetch.
 */
package io.unico.sdk.capture

class RepositoryResultLoader(private val repository: ResultRepository): ResultLoader{
    override suspend fun load(): LoadedResult {
        return repository.fetch()
    }
}
