package io.unico.sdk.capture

/** Provides a [Payload] ([SourcePayloadProvider] hands on the one its source loads). */
interface PayloadProvider {
    suspend fun providePayload(): Payload
}
