package io.unico.sdk.capture

/** An element of the capture setup (see CaptureSetting). */
interface CaptureElement
