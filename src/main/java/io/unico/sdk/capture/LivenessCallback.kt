package io.unico.sdk.capture

/** The steps of submitting one face scan (see CaptureFlow.submit and FaceCaptureCallback). */
interface LivenessCallback {
    suspend fun sendFaceScan(): FaceScanResponse

    fun getAuditTrail(): List<String>

    fun onResult(success: Boolean)

    fun onCancel()

    fun onProceed(scanResult: ScanResultWrapper)

    fun onFailure(hint: LivenessError)

    /** True when the scan is rejected before it is sent. */
    fun checkScan(): Boolean

    fun onComplete()
}
