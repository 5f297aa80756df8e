package io.unico.internal

import io.unico.liveness.sdk.podium.PodiumRulesInspector
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.screens.presentation.LivenessMVPContract

/**
 * The liveness screen's presenter as the status-flow pieces use it: the view that draws the face
 * frame, the rules inspector of the current action, and the handling of each result it emits.
 */
internal interface ActionController {
    fun getIndicator(): LivenessMVPContract.View

    fun getAnalyzer(): PodiumRulesInspector?

    fun handleStatus(status: AnalysisResult)

    /** The online licence activation started for this run, if any. */
    fun getLicenseActivation(): Any?
}

internal typealias StatusChangeListener = ActionController
