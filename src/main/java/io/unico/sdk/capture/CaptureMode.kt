package io.unico.sdk.capture

/** The mode of a capture listener (see CaptureListenerInfo). */
interface CaptureMode
