/*
 * Copies a FaceTec session result into FaceScanData: the first compressed audit trail entry, the
 * face scan, and the first low-quality audit trail entry, with an empty string when either list is
 * empty.
 */
package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionResult

object FaceTecResultMapper {
    @JvmStatic
    fun create(sessionResult: FaceTecSessionResult): FaceScanData {
        return FaceScanData(
            sessionResult.auditTrailCompressedBase64.getOrNull(0) ?: "",
            sessionResult.faceScanBase64,
            sessionResult.lowQualityAuditTrailCompressedBase64.getOrNull(0) ?: ""
        )
    }
}
