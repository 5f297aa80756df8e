/*
 * Adapts the analysis listener interface to three function values. Each error, result and status
 * change is forwarded unchanged to its matching lambda.
 */
package io.unico.liveness.sdk.analysis

import io.unico.liveness.sdk.analysis.AnalysisRequest.AnalysisListener
import io.unico.liveness.sdk.analysis.AnalysisRequest.AnalysisStatus
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.exceptions.OzException

internal class AnalysisListenerImpl(
    private val errorListener: (Exception) -> Unit,
    private val resultListener: (RequestResult) -> Unit,
    private val statusUpdateListener: ((AnalysisStatus) -> Unit)?
) : AnalysisListener {

    override fun onError(error: OzException) {
        errorListener(error)
    }

    override fun onSuccess(result: RequestResult) {
        resultListener(result)
    }

    /**
     * The status lambda is optional, so status changes are dropped silently when it is null.
     */
    override fun onStatusChange(status: AnalysisStatus) {
        statusUpdateListener?.invoke(status)
    }
}
