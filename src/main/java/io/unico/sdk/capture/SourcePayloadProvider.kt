/*
 * Exposes a PayloadSource as a PayloadProvider by delegating to loadPayload.
 */
package io.unico.sdk.capture

class SourcePayloadProvider(
    private val source: PayloadSource
) : PayloadProvider {

    override suspend fun providePayload(): Payload =
        source.loadPayload()
}
