package io.unico.sdk.capture

/** Why a liveness submission failed. */
class LivenessError(val message: String, val cause: Throwable? = null)
