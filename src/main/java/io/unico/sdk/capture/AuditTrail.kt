package io.unico.sdk.capture

/** The images and face scan of a successful face-scan session, each base64 encoded. */
data class AuditTrail(val audit: String, val faceScan: String, val workflow: String)
