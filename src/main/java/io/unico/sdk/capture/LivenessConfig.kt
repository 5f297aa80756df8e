package io.unico.sdk.capture

/**
 * The liveness settings that a CaptureSessionController captures with (LivenessInitializer's scene): the
 * project's licence and the key it is checked against.
 */
class LivenessConfig(private val license: String, private val key: String) {
    fun licenseKey(): String = license

    fun initOption(): String = key
}
