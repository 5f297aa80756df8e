package io.unico.sdk.capture

/**
 * Tracks the capture steps in progress; the camera screen releases its step when it is destroyed.
 * Nothing in this project marks a step as started, so a release only records that it ended.
 */
object CaptureTracker {
    private val released = mutableSetOf<CaptureStep>()

    @JvmStatic
    fun release(step: CaptureStep) {
        released.add(step)
    }
}
