package io.unico.sdk.capture

/** A face scan as it is sent for the liveness check: the scan and its two audit-trail images, Base64. */
class FaceScanRequest(
    private val faceScan: String,
    private val auditTrail: String,
    private val lowQualityAuditTrail: String
) {
    fun encodedFaceScan(): String = faceScan

    fun auditTrailImage(): String = auditTrail

    fun lowQualityAuditTrailImage(): String = lowQualityAuditTrail
}
