package io.unico.sdk.capture

/** The capture's logger, registered by [CaptureSessionModule] and resolved by [CaptureControllerFactory]. */
interface CaptureLogger
