package io.unico.sdk.capture

/** The visibility a capture listener was given (see CaptureListenerInfo). */
interface VisibilityInfo
