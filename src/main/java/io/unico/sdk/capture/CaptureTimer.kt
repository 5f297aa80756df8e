package io.unico.sdk.capture

/** A countdown that can be started for a number of milliseconds and cancelled. */
interface CaptureTimer {
    fun start(millis: Long)

    fun cancel()
}
