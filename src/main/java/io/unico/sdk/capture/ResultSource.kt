package io.unico.sdk.capture

interface ResultSource {
    suspend fun load(): LoaderResult
}
