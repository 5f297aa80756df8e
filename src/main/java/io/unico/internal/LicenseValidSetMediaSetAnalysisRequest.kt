/*
 * Wraps an analysis listener as a function over analysis statuses, and hands each status it
 * receives to that listener on the main dispatcher.
 */
package io.unico.internal

import io.unico.liveness.sdk.analysis.AnalysisRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LicenseValidSetMediaSetAnalysisRequest(
    private val frameAnalyzer: AnalysisRequest.AnalysisListener
) : (AnalysisRequest.AnalysisStatus) -> Unit {

    override fun invoke(analysisStatus: AnalysisRequest.AnalysisStatus) {
        // A new scope is built on each call, so invoke returns without waiting for the listener,
        // and the listener runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            frameAnalyzer.onStatusChange(analysisStatus)
        }
    }
}
