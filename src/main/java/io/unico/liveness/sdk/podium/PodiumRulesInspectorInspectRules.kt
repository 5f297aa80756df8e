package io.unico.liveness.sdk.podium

import android.graphics.Bitmap
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.podium.PodiumRulesInspector.Mode
import io.unico.liveness.sdk.podium.PodiumRulesInspector.StageType
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.podium.entity.PodiumCallback
import io.unico.liveness.sdk.podium.entity.Transformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import util.findTransformation

private fun PodiumRulesInspector.inspectRulesFlow(
    analysisResult: Map<String, AnalysisOutput>,
    bitmap: Bitmap
): Flow<AnalysisResult> = flow {
    // Emitting Failure does not end the flow; the rule pass below still runs, so the collector can
    // receive a second result for the same frame.
    if (analysisResult.isEmpty()) {
        emit(AnalysisResult.Failure(IllegalStateException("Analysis failure")))
    }

    capturedValues.mapNotNull { (key, value) ->
        val floatAnalysisOutput = analysisResult[key.output]
        val transformation = key.transformation.findTransformation()

        if (floatAnalysisOutput is AnalysisOutput.FloatOutput) {
            val rollingValue: Float
            val rollingValues: FloatArray

            // MAX/MIN keep only the folded value; the mean variants keep the last `length` values plus the new one
            when (transformation) {
                Transformation.MAX,
                Transformation.MIN -> {
                    rollingValue = if (value.isEmpty()) {
                        floatAnalysisOutput.data
                    } else {
                        transformation.apply(value + floatAnalysisOutput.data)
                    }
                    rollingValues = floatArrayOf(rollingValue)
                }
                Transformation.MEAN_STRONG,
                Transformation.WEIGHTED_MEAN,
                Transformation.MEAN -> {
                    // History is capped at `length` before appending, so at most length+1 values
                    // are averaged, e.g. length 3, history [1,2,3,4], new 5 gives [2,3,4,5].
                    val previousValues = value.takeLast(key.length).toFloatArray()
                    val previousAndNewValues =
                        previousValues + floatArrayOf(floatAnalysisOutput.data)

                    rollingValue = transformation.apply(previousAndNewValues)
                    rollingValues =
                        value.takeLast(key.length).toFloatArray() + floatArrayOf(floatAnalysisOutput.data)
                }
                else -> {
                    // Other transformations leave the history untouched and ignore this frame's
                    // value; an empty history yields 0f.
                    rollingValue = value.lastOrNull() ?: 0f
                    rollingValues = value
                }
            }

            capturedValues[key] = rollingValues
            key to rollingValue
        } else {
            // Outputs that are missing or not FloatOutput are left out of liveValues, and their
            // history is not updated.
            null
        }
    }.toMap().let { liveValues ->
        val forSequence = action == OzAction.OneShot

        when (mode) {
            Mode.PREPARING -> {
                val (callback, rule) = inspectRulesForStage(StageType.START, analysisResult, liveValues)
                if (callback != PodiumCallback.START_CAPTURE) {
                    logFacePositionRecommendation(rule, analysisResult, liveValues)
                }

                when {
                    // The timeout applies only once preparingStartTime is set (> 0) and a timeout
                    // is configured, and it takes priority over any rule callback.
                    faceAlignmentTimeout != null &&
                            preparingStartTime > 0 &&
                            System.currentTimeMillis() - preparingStartTime > faceAlignmentTimeout ->
                        emit(AnalysisResult.PreparingTimeOut)
                    else -> when (callback) {
                        PodiumCallback.FLARE_IF_NO_FACE_AND_DARK -> emit(AnalysisResult.Flare)
                        PodiumCallback.DELETE_IF_NO_FACE -> emit(AnalysisResult.NoFace)
                        PodiumCallback.START_CAPTURE -> {
                            // The mode changes before emitting, so the next frame goes through the
                            // RESET and GESTURE rules instead of START.
                            setMode(Mode.STARTED)
                            if (forSequence) {
                                // OneShot keeps this frame so that RETURN_LAST_FRAME and the
                                // time-limit path have a bitmap to return.
                                savedFrameBitmap = bitmap
                            }

                            emit(AnalysisResult.StartCapture)
                        }
                        else -> emit(rule?.hintOutput ?: AnalysisResult.NoAction)
                    }
                }
            }
            else -> {
                // RESET rules are checked first in every mode except PREPARING, so a restart or
                // flare overrides any gesture or success result.
                val (callback, rule) = inspectRulesForStage(StageType.RESET, analysisResult, liveValues)

                when (callback) {
                    PodiumCallback.FLARE_IF_NO_FACE_AND_DARK -> emit(AnalysisResult.Flare)
                    PodiumCallback.DELETE_IF_NO_FACE,
                    PodiumCallback.RESTART -> {
                        logRestartAction(action, rule, analysisResult, liveValues)
                        emit(AnalysisResult.Restart(rule))
                    }
                    PodiumCallback.RETURN_LAST_FRAME -> {
                        val savedFrame = savedFrameBitmap
                        if (savedFrame != null) {
                            emit(AnalysisResult.OneShotSuccess(savedFrame))
                        } else {
                            emit(AnalysisResult.NoAction)
                        }
                    }
                    else -> {
                        if (mode == Mode.SUCCESS) {
                            when {
                                // This is the remaining action time. With start 0, duration 5000
                                // and timeToEndTarget 1000, Success is emitted once now passes
                                // 4000.
                                actionStartTime + actionDuration - System.currentTimeMillis() < timeToEndTarget ->
                                    emit(AnalysisResult.Success)
                                else -> emit(AnalysisResult.NoAction)
                            }
                        } else {
                            val outOfTime = System.currentTimeMillis() - actionStartTime > actionDuration
                            val gestureFound = inspectRulesForStage(StageType.GESTURE, analysisResult, liveValues).first

                            when (gestureFound) {
                                PodiumCallback.SAVE_LAST_FRAME -> {
                                    savedFrameBitmap = bitmap
                                    emit(AnalysisResult.NoAction)
                                }
                                PodiumCallback.IF_TIME_LIMIT_RETURN_SAVED_FRAME -> {
                                    if (outOfTime) {
                                        val savedFrame = savedFrameBitmap
                                        if (savedFrame != null) {
                                            emit(AnalysisResult.OneShotSuccess(savedFrame))
                                        } else {
                                            emit(AnalysisResult.NoAction)
                                        }
                                    } else {
                                        emit(AnalysisResult.NoAction)
                                    }
                                }
                                PodiumCallback.GESTURE_SUCCESS -> {
                                    // A Scan gesture is not accepted until the action duration has
                                    // elapsed.
                                    if (action == OzAction.Scan && !outOfTime) {
                                        emit(AnalysisResult.NoAction)
                                    } else {
                                        logGestureSuccess(action, analysisResult, liveValues)
                                        // From here on, frames take the SUCCESS branch and only
                                        // wait for the end-of-action window.
                                        setMode(Mode.SUCCESS)

                                        if (forSequence) {
                                            // OneShot returns the current frame as the result.
                                            emit(AnalysisResult.OneShotSuccess(bitmap))
                                        } else {
                                            emit(AnalysisResult.GestureSuccess)
                                        }
                                    }
                                }
                                else -> {
                                    if (outOfTime) {
                                        emit(AnalysisResult.ActionTimeOut)
                                    } else {
                                        emit(AnalysisResult.NoAction)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
