package io.unico.sdk.capture

/** Marks the start of the SDK's token request. */
interface RequestTracker {
    fun start()
}
