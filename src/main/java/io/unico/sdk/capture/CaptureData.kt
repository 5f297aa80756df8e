package io.unico.sdk.capture

/**
 * The data of one capture, as the cache and converters take it (see CacheDirResolver, ContextBridge):
 * CaptureRequestSender sends its payload and its reference.
 */
interface CaptureData {
    fun payload(): String

    fun reference(): String
}
