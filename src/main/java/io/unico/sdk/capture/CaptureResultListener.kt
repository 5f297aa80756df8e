package io.unico.sdk.capture

/** Hears the result of a capture (see DefaultCaptureHandler). */
interface CaptureResultListener {
    fun onError(error: CaptureError)

    fun onResult(result: CaptureResult<*>)
}
