package io.unico.sdk.capture

interface MetadataHandler {
    operator fun invoke(flow: Any?): Any?
}
