package io.unico.sdk.capture

/** The parts of a FaceTec session result that the liveness request sends. */
data class FaceScanData(
    val auditTrailImage: String,
    val faceScan: String?,
    val lowQualityAuditTrailImage: String
)
