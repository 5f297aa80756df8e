/*
 * Turns a FaceTec session result into a NavigationResult. A successful session becomes an Audit
 * carrying the first compressed audit trail, the face scan and the first low-quality audit trail;
 * every other outcome becomes a numeric Status code.
 */
package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionResult
import com.facetec.sdk.FaceTecSessionStatus

object SessionResultMapper {

    /**
     * Codes are grouped by tens: the 20s cover an unsuccessful session or camera startup, and the
     * 30s cover lockout, orientation, mode, key, permission, guidance-image and internal errors.
     * The 40s cover user cancellations, 50 a context switch and 61 a timeout. A null result has a
     * null status and, like any unlisted status, gets 70.
     */
    @JvmStatic
    fun navigationFor(result: FaceTecSessionResult?): NavigationResult =
        when (result?.status) {
            // The !! cannot fail here, because a non-null status means result was non-null.
            FaceTecSessionStatus.SESSION_COMPLETED_SUCCESSFULLY -> auditFor(result!!)
            FaceTecSessionStatus.SESSION_UNSUCCESSFUL -> NavigationResult.Status(20)
            FaceTecSessionStatus.CAMERA_INITIALIZATION_ISSUE -> NavigationResult.Status(21)
            FaceTecSessionStatus.LOCKED_OUT -> NavigationResult.Status(30)
            FaceTecSessionStatus.REVERSE_PORTRAIT_NOT_ALLOWED -> NavigationResult.Status(31)
            FaceTecSessionStatus.NON_PRODUCTION_MODE_NETWORK_REQUIRED -> NavigationResult.Status(32)
            FaceTecSessionStatus.NON_PRODUCTION_MODE_KEY_INVALID -> NavigationResult.Status(33)
            FaceTecSessionStatus.LANDSCAPE_MODE_NOT_ALLOWED -> NavigationResult.Status(34)
            FaceTecSessionStatus.ENCRYPTION_KEY_INVALID -> NavigationResult.Status(35)
            FaceTecSessionStatus.CAMERA_PERMISSION_DENIED -> NavigationResult.Status(36)
            FaceTecSessionStatus.UNKNOWN_INTERNAL_ERROR -> NavigationResult.Status(37)
            FaceTecSessionStatus.MISSING_GUIDANCE_IMAGES -> NavigationResult.Status(38)
            FaceTecSessionStatus.USER_CANCELLED -> NavigationResult.Status(40)
            FaceTecSessionStatus.USER_CANCELLED_VIA_HARDWARE_BUTTON -> NavigationResult.Status(41)
            FaceTecSessionStatus.USER_CANCELLED_VIA_CLICKABLE_READY_SCREEN_SUBTEXT -> NavigationResult.Status(42)
            FaceTecSessionStatus.CONTEXT_SWITCH -> NavigationResult.Status(50)
            FaceTecSessionStatus.TIMEOUT -> NavigationResult.Status(61)
            else -> NavigationResult.Status(70)
        }

    /**
     * Uses only the first entry of each audit trail list through get(0), which throws if that list
     * is empty.
     */
    @JvmStatic
    private fun auditFor(result: FaceTecSessionResult): NavigationResult = NavigationResult.Audit(
        AuditTrail(
            audit = result.getAuditTrailCompressedBase64().get(0),
            faceScan = result.getFaceScanBase64(),
            workflow = result.getLowQualityAuditTrailCompressedBase64().get(0)
        )
    )
}
