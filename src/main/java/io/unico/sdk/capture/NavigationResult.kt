package io.unico.sdk.capture

/** Where a finished face-scan session leads: an error status code, or the captured audit trail. */
sealed class NavigationResult {
    data class Status(val code: Int) : NavigationResult()

    data class Audit(val trail: AuditTrail) : NavigationResult()
}
