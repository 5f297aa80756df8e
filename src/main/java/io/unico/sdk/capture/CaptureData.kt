package io.unico.sdk.capture

/** The data of one capture, as the cache and converters take it (see CacheDirResolver, ContextBridge). */
interface CaptureData
