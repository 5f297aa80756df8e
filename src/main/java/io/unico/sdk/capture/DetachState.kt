package io.unico.sdk.capture

/** A detach state that [TouchCaptureHandler.closeCamera] takes. */
class DetachState
