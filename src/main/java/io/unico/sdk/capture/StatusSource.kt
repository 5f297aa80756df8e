package io.unico.sdk.capture

interface StatusSource {
    suspend fun fetchStatus(): Status
}
