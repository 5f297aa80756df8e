package io.unico.sdk.capture

/** Gives the current capture state (see CaptureStateUseCase). */
fun interface CaptureStateSource {
    fun getCaptureState(): CaptureState
}
