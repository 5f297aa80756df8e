/*
 * Wraps one runAnalysis call on the image in a flow, publishes each result to the inspector's
 * _analysisOutput, then runs inspectRules on that result with the image's bitmap.
 */
package io.unico.liveness.sdk.podium

import io.unico.liveness.sdk.podium.entity.AnalysisResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import o.defaultAnalysisOutputs
import org.tensorflow.lite.support.image.TensorImage as ImageMapper

internal fun PodiumRulesInspector.inspectImage(
    tfImage: ImageMapper,
): Flow<AnalysisResult> = flow { emit(runAnalysis(tfImage)) }
    .buffer()
    .conflate()
    // a failed analysis falls back to the default outputs
    .catch { emit(defaultAnalysisOutputs) }
    .onEach { _analysisOutput.emit(it) }
    .flatMapLatest { inspectRules(it, tfImage.bitmap) }
