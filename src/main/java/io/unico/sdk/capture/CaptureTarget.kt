package io.unico.sdk.capture

/** The camera a capture setting applies to (see CaptureSetting). */
interface CaptureTarget
