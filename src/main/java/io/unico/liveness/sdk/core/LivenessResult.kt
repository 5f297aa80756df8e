package io.unico.liveness.sdk.core

import io.unico.liveness.sdk.core.model.OzAbstractMedia

/**
 * How a liveness capture ended.
 */
sealed class LivenessResult {

    data class Success(val media: List<OzAbstractMedia>?) : LivenessResult()

    /** Result code 12. */
    object Timeout : LivenessResult()

    /** Result code 13. */
    object UserClosed : LivenessResult()

    data class Error(val code: Int, val message: String?) : LivenessResult()
}
