package io.unico.sdk.capture

interface ResultRepository {
    suspend fun fetch(): LoadedResult
}
