package io.unico.sdk.capture

/** The outcome of one liveness session: how the scan ended, its id, the retries used and whether time ran out. */
data class LivenessSessionResult(
    val sessionInfo: FaceTecSessionStatusInfo?,
    val sessionId: Int,
    val retryCount: Int,
    val timeoutExpired: Boolean
)
