package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionResult

/** Turns a finished FaceTec session into the request that the liveness check sends. */
open class FaceScanMapper {
    open fun toRequest(result: FaceTecSessionResult): FaceScanRequest = FaceScanRequest(
        result.faceScanBase64 ?: "",
        result.auditTrailCompressedBase64?.firstOrNull() ?: "",
        result.lowQualityAuditTrailCompressedBase64?.firstOrNull() ?: ""
    )
}
