package io.unico.sdk.capture

/** The capture screen that a [CaptureSession] attaches to its [CaptureController]. */
interface CaptureView {
    /** Shows the loading indicator while a prediction runs. */
    fun showPredictLoading()
}
