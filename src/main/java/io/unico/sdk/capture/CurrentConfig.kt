package io.unico.sdk.capture

/** The current configuration in a CaptureSignedPayload, written by Gson (`currentCfg`). */
class CurrentConfig
