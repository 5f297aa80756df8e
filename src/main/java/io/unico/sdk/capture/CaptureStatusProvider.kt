package io.unico.sdk.capture

/** Gives the capture status when a result code does not name one (see CaptureStatusMapper). */
fun interface CaptureStatusProvider {
    fun getStatus(): CaptureStatus
}
