package io.unico.sdk.capture

/**
 * Wraps a CaptureListener so it can be passed on as a ListenerHolder.
 */
class CaptureListenerHolder(
    private val listener: CaptureListener
) : ListenerHolder
