package io.unico.sdk.capture

interface StringSource {
    suspend fun loadString(): String
}
