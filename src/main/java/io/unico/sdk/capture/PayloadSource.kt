package io.unico.sdk.capture

/** Loads a [Payload]. */
interface PayloadSource {
    suspend fun loadPayload(): Payload
}
