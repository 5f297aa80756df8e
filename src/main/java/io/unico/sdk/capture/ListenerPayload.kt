package io.unico.sdk.capture

/** What CaptureState.Listener carries. */
interface ListenerPayload
