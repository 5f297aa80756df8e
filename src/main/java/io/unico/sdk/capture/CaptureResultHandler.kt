package io.unico.sdk.capture

/** Gets the result of a liveness capture, the config it ran with and a call that closes its screen. */
interface CaptureResultHandler {
    fun onResult(result: CaptureResult<EncodedMedia>, config: CaptureReleaseConfig, finish: () -> Unit)
}
