package io.unico.sdk.capture

/** Holds a listener (see CaptureListenerHolder). */
interface ListenerHolder
