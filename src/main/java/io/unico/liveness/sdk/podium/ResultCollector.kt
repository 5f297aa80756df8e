/*
 * Forwards every collected analysis result to the inspector's _output flow, suspending for as long
 * as that emit suspends.
 */
package io.unico.liveness.sdk.podium

import io.unico.liveness.sdk.podium.entity.AnalysisResult
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(private val inspector: PodiumRulesInspector) : FlowCollector<AnalysisResult> {
    override suspend fun emit(value: AnalysisResult) {
        inspector._output.emit(value = value)
    }
}
