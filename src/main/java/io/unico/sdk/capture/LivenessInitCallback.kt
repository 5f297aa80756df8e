package io.unico.sdk.capture

/** Told by [LivenessInitializer] whether the liveness SDK started. */
interface LivenessInitCallback {
    fun onInitialized()

    fun onError(error: CaptureError)
}
