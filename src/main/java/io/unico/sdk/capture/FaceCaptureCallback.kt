/*
 * Adapts one FaceTec session result and its result callback to the LivenessCallback interface so
 * the capture flow can drive the session. Requests are built through the processor's itemSelector
 * and sent with its scanFunction. Outcomes go both to the processor's handlers and to the FaceTec
 * callback, which is cancelled on failure or rejection.
 */
package io.unico.sdk.capture

import com.facetec.sdk.FaceTecFaceScanResultCallback
import com.facetec.sdk.FaceTecSessionResult

internal class FaceCaptureCallback(
    private val facetecLiveness: FaceTecLivenessProcessor,
    private val result: FaceTecSessionResult,
    private val callback: FaceTecFaceScanResultCallback,
) : LivenessCallback {

    /**
     * Maps the stored session result into a fresh request on each call, then suspends on the
     * processor's scanFunction.
     */
    override suspend fun sendFaceScan(): FaceScanResponse {
        val scanRequest = facetecLiveness.itemSelector.toRequest(result)
        return facetecLiveness.scanFunction(scanRequest)
    }

    override fun getAuditTrail(): List<String> {
        // Null entries are dropped, so the list can be shorter than the audit trail array.
        return result.auditTrailCompressedBase64.filterNotNull()
    }

    override fun onResult(success: Boolean) {
        facetecLiveness.onResult(success)
    }

    override fun onCancel() {
        // Cancels FaceTec's pending step, then hands the result to the processor's onComplete
        // through finishSession.
        callback.cancel()
        facetecLiveness.finishSession(result)
    }

    override fun onProceed(scanResult: ScanResultWrapper) {
        val response = scanResult.response()
        callback.proceedToNextStep(response.scanResultBlob())
    }

    override fun onFailure(hint: LivenessError) {
        facetecLiveness.onError(CaptureError.Failure(37))
        callback.cancel()
    }

    override fun checkScan(): Boolean {
        val scanRequest = facetecLiveness.itemSelector.toRequest(result)
        val rejected = facetecLiveness.pendingResult.check(
            scanRequest.encodedFaceScan(),
            scanRequest.auditTrailImage(),
            scanRequest.lowQualityAuditTrailImage()
        )
        // On rejection, the error is reported before the FaceTec callback is cancelled. The return
        // value tells the caller whether that happened.
        if (rejected) {
            facetecLiveness.onError(CaptureError.Failure(43))
            callback.cancel()
        }
        return rejected
    }

    override fun onComplete() {
    }

}
