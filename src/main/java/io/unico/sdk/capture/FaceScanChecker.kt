package io.unico.sdk.capture

/** Rejects a face scan that cannot be sent: one without the scan itself or without its audit-trail image. */
open class FaceScanChecker {
    open fun check(faceScan: String, auditTrail: String, lowQualityAuditTrail: String): Boolean =
        faceScan.isBlank() || auditTrail.isBlank()
}
