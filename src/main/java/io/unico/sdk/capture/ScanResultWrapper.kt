package io.unico.sdk.capture

/** A face-scan answer that passed, handed to LivenessCallback.onProceed. */
class ScanResultWrapper(private val response: FaceScanResponse) {
    fun response(): FaceScanResponse = response
}
