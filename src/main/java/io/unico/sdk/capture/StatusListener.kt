package io.unico.sdk.capture

/** Hears the status that the SDK's start ([ProjectInfoLoader]) ends with when it cannot go on. */
fun interface StatusListener {
    fun onStatus(status: CaptureStatus)
}
