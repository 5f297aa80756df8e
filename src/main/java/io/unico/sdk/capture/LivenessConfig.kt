package io.unico.sdk.capture

/** What the liveness SDK is started with: the project's licence and the key it is checked against. */
class LivenessConfig(private val license: String, private val key: String) {
    fun licenseKey(): String = license

    fun initOption(): String = key
}
