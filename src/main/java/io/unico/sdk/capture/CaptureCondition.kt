package io.unico.sdk.capture

/** A condition of the capture flow (see DelegatingCondition). */
fun interface CaptureCondition {
    fun isMet(): Boolean
}
