package io.unico.sdk.capture

import com.facetec.sdk.FaceTecSessionResult

/** Keeps the last FaceTec session result of a liveness processor (see FaceTecLivenessProcessor). */
abstract class LivenessProcessorBase {
    private var sessionResult: FaceTecSessionResult? = null

    fun setSessionResult(result: FaceTecSessionResult) {
        sessionResult = result
    }

    fun getSessionResult(): FaceTecSessionResult =
        sessionResult ?: throw IllegalStateException("no FaceTec session has ended yet")

    /** The status of the last session, or null before one has ended. */
    fun getSessionInfo(): FaceTecSessionStatusInfo? = sessionResult?.let { FaceTecSessionStatusInfo(it.status) }
}
