package io.unico.sdk.capture

interface StringProvider {
    suspend fun provideString(): String
}
