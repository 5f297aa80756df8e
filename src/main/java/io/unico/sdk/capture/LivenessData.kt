package io.unico.sdk.capture

/** The liveness data in a CaptureSignedPayload, written by Gson (`livenessData`). */
class LivenessData
