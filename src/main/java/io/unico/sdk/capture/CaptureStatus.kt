package io.unico.sdk.capture

/** The status a capture ends with; a failure carries its error code (see CaptureStatusMapper). */
sealed class CaptureStatus {
    data class Failure(val code: Int) : CaptureStatus()
}
