/*
 * Runs on-device face analysis on camera frames and turns each frame's model outputs into a
 * liveness step result by evaluating rule stages loaded for the current action. Construction loads
 * the action's stages, capture definitions and numeric constants on a background thread, waiting
 * up to five seconds, then starts a coroutine that takes frames from a one-slot channel, analyses
 * them, publishes the raw outputs and then the rule verdicts. For each frame, rolling capture
 * values are updated first; then the mode picks the stages: START while preparing, RESET once
 * started, and GESTURE while the action runs. Mode, start timestamps, capture histories and the
 * saved frame are shared mutable state, changed through setMode() and reset().
 */
package io.unico.liveness.sdk.podium

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size

import io.unico.liveness.sdk.analysis.ondevice.analyzers.PodiumAnalyzer
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.podium.entity.CaptureValue
import io.unico.liveness.sdk.podium.entity.PodiumCallback
import io.unico.liveness.sdk.podium.entity.Rule
import io.unico.liveness.sdk.podium.entity.Transformation
import io.unico.liveness.sdk.podium.entity.StageContainer
import io.unico.liveness.sdk.podium.entity.UnionOperator
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import io.unico.liveness.sdk.utils.fetchNamedBracesValue

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.tensorflow.lite.support.image.TensorImage

class PodiumRulesInspector(
    context: Context,
    config: OzConfig,
    private val action: OzAction,
) {

    /**
     * Taken from CoreInternal rather than created here, so every inspector uses the same analyzer
     * instance.
     */
    private val podiumAnalyzer: PodiumAnalyzer = CoreInternal.podiumAnalyzer
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings; cancel() still
     * stops them all through the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)
    /**
     * Assigned by fetchActionRulesTask; the init block waits for that task, so later reads find it
     * set unless loading threw.
     */
    private lateinit var stagesContainer: StageContainer
    private var currentCaptureValues: List<CaptureValue> = emptyList()
    /**
     * Set only from a "frame" constant given as an object; it stays null when the selected
     * camera's entry is missing or not a number.
     */
    internal var frameRelativeWidth: Float? = null
    /**
     * An empty string stands for "no rule", so a run of frames with no matching rule is journaled
     * once.
     */
    private var lastFacePositionRecommendationKey: String? = null
    /**
     * 0 means unset. This is non-zero only while in PREPARING after setMode(PREPARING) has run.
     */
    private var preparingStartTime: Long = 0L
    /**
     * Set on entering STARTED and kept on entering SUCCESS, so timings in both modes count from
     * the gesture start.
     */
    private var actionStartTime: Long = 0L
    /**
     * Keys come from resetCaptureValues() and each holds exactly one transformation; values are
     * that capture's history of readings.
     */
    private val capturedValues = mutableMapOf<CaptureValue, FloatArray>()
    private val constants = mutableMapOf<String, Float>()

    /**
     * Action length in milliseconds. For example, Scan with CameraX enabled gets 5000 - 500 = 4500
     * ms, while Blank takes the configured selfie length.
     */
    internal val actionDuration = when (action) {
        OzAction.Blank -> config.selfieLength
        OzAction.OneShot -> DEFAULT_ONE_SHOT_DURATION
        OzAction.Scan -> if (config.cameraXEnabled) {
            DEFAULT_ACTION_DURATION - 500
        } else DEFAULT_ACTION_DURATION

        else -> DEFAULT_ACTION_DURATION
    }
    /**
     * Success is emitted once the time left in the action drops below this target. With 0, these
     * three actions wait the full duration; other actions may finish up to 2000 ms early.
     */
    private val timeToEndTarget = when (action) {
        OzAction.Blank, OzAction.OneShot, OzAction.Scan -> 0
        else -> DEFAULT_TIME_TO_END_TARGET
    }

    /**
     * Calling shutdown() right after submit() lets the queued task finish and then lets the thread
     * exit.
     */
    private val rulesExecutor = Executors.newSingleThreadExecutor()
    /**
     * Property initializers run in declaration order, so this task is submitted before the init
     * block waits on it.
     */
    private val fetchActionRulesTask = rulesExecutor.submit {
        val actionRulesContainer = PodiumFilesHelper.getActionRules(context, action)
        stagesContainer = actionRulesContainer.stages
        currentCaptureValues = actionRulesContainer.captureValues
        actionRulesContainer.constants
            .map { it.asJsonObject }
            .forEach { json ->
                val factor = json.get("name")?.asString ?: return@forEach
                val factorValue = json.get("value")
                if (factor == "frame" && factorValue.isJsonObject) {
                    // The frame size depends on the camera in use.
                    val key = if (OzLivenessSDK.config.useMainCamera) "rear_camera" else "front_camera"
                    val faceRelativeWidth = factorValue.asJsonObject.get(key)
                        ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
                        ?.asJsonPrimitive
                        ?.asFloat
                    frameRelativeWidth = faceRelativeWidth
                    // Rules always see a "frame" constant, with 0.6 as the fallback, even when
                    // frameRelativeWidth stays null.
                    constants["frame"] = faceRelativeWidth ?: 0.6f
                } else {
                    // Missing or non-numeric values skip the entry, so rules that refer to it
                    // resolve no operand.
                    val constantValue = factorValue
                        ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }
                        ?.asJsonPrimitive
                        ?.asFloat
                        ?: return@forEach
                    constants[factor] = constantValue
                }
            }
        // Seeds capturedValues with empty histories. The per-frame pass only visits existing keys,
        // so without this call no capture would ever be computed.
        resetCaptureValues()
    }.also { rulesExecutor.shutdown() }

    /**
     * Capacity 1 with DROP_OLDEST means send never suspends; while analysis is busy, a newer frame
     * replaces the pending one.
     */
    internal val input = Channel<TensorImage>(1, BufferOverflow.DROP_OLDEST)
    /**
     * No replay or buffer, so results emitted while nobody collects are lost, and emit waits for
     * any active collectors.
     */
    internal val _output = MutableSharedFlow<AnalysisResult>()
    internal val output: Flow<AnalysisResult> = _output.asSharedFlow()
    internal val _analysisOutput = MutableSharedFlow<Map<String, AnalysisOutput>>()
    internal val analysisOutput: Flow<Map<String, AnalysisOutput>> = _analysisOutput.asSharedFlow()

    /**
     * Starts at -1 so that the first confidence above the threshold always becomes the best.
     */
    private var lastBestScore = -1f
    /**
     * Milliseconds from actionStartTime to the frame with the highest confidence so far; reset()
     * sets it back to 0.
     */
    var maxConfidenceTs = 0L
    private var bestScoreThreshold = 0.5f

    /**
     * When null, the preparing timeout check never fires.
     */
    private val faceAlignmentTimeout = OzLivenessSDK.config.faceAlignmentTimeout
    private var savedFrameBitmap: Bitmap? = null

    /**
     * Starts in PREPARING with preparingStartTime still 0, so the preparing timeout only counts
     * after setMode(PREPARING) has run, for example through reset().
     */
    private var mode = Mode.PREPARING

    enum class StageType { START, RESET, GESTURE }

    enum class Mode { PREPARING, STARTED, SUCCESS }

    internal fun getInputSize(): Size = podiumAnalyzer.inputSize

    /**
     * Keeps an existing preparing timer when PREPARING is set again. Any other call, including
     * STARTED while already STARTED, restarts the timestamps.
     */
    private fun setMode(newMode: Mode) {
        if (newMode == mode && preparingStartTime != 0L) {
            return
        }
        OzLogger.log("OzLivenessSDK", "${this::class.java.simpleName}: mode changed to: $newMode")
        val (preparingStartTime, actionStartTime) = when (newMode) {
            Mode.PREPARING -> System.currentTimeMillis() to 0L
            Mode.STARTED -> 0L to System.currentTimeMillis()
            // Keeping the old actionStartTime lets the SUCCESS branch work out the time left in
            // the action.
            Mode.SUCCESS -> 0L to this.actionStartTime
        }
        this.preparingStartTime = preparingStartTime
        this.actionStartTime = actionStartTime
        mode = newMode
    }

    init {
        // Blocks the constructing thread for up to 5 s. A timeout or a failed load makes get()
        // throw, so construction fails before any frame can reach the uninitialized stages.
        fetchActionRulesTask.get(5, TimeUnit.SECONDS)
        // The channel is consumed by this single collector, so frames are handled one at a time
        // and each frame's raw outputs are published before its rule results.
        scope.launch {
            input
                .consumeAsFlow()
                .map { image -> image to runAnalysis(image) }
                .collect { (image, analysisOutput) ->
                    _analysisOutput.emit(analysisOutput)
                    // Forwards every result of this frame's rule flow into the shared output
                    // before the next frame is taken.
                    inspectRules(analysisOutput, image.bitmap).collect(_output)
                }
        }
    }

    /**
     * Runs the model on one frame and records when the best confidence occurred.
     */
    internal fun runAnalysis(imageProxy: TensorImage): Map<String, AnalysisOutput> {
        val outputs = podiumAnalyzer.analyzeData(imageProxy)
        // Store the timestamp that has maximum confidence.
        (outputs[KEY_CONFIDENCE] as? AnalysisOutput.FloatOutput)
            ?.data
            ?.takeIf { it > lastBestScore && it > bestScoreThreshold && mode != Mode.PREPARING }
            ?.let { value ->
                lastBestScore = value
                // Only counts outside PREPARING, strictly above both the previous best and 0.5.
                // For example, with actionStartTime 1000 and now 3400, maxConfidenceTs is 2400.
                maxConfidenceTs = System.currentTimeMillis() - actionStartTime
            }

        return outputs
    }

    /**
     * Returns the launched Job. Because of DROP_OLDEST the send completes at once.
     */
    fun submitImage(image: TensorImage) = scope.launch {
        input.send(image)
    }

    /**
     * Produces exactly one result per frame: Failure for an empty analysis, otherwise the outcome
     * of the stage chosen by the current mode.
     */
    internal fun inspectRules(
        analysisResult: Map<String, AnalysisOutput>,
        bitmap: Bitmap
    ): Flow<AnalysisResult> = flow {
        // Emitting Failure ends the flow for this frame, so the rule pass below does not run.
        if (analysisResult.isEmpty()) {
            emit(AnalysisResult.Failure(IllegalStateException("Analysis failure")))
            return@flow
        }

        // Writing to an existing key while iterating is not a structural change. Only keys seeded
        // by resetCaptureValues are visited.
        capturedValues.mapNotNull { (key, value) ->
            val floatAnalysisOutput = analysisResult[key.output]
            val transformation = key.transformation.firstOrNull()

            // Captures whose output is missing or not a float are left out of liveValues for this
            // frame, and their history stays unchanged.
            if (floatAnalysisOutput is AnalysisOutput.FloatOutput) {
                val rollingValue: Float
                val rollingValues: FloatArray

                // MAX/MIN keep only the folded value; the mean variants keep the last `length` values plus the new one
                when (transformation) {
                    Transformation.MAX,
                    Transformation.MIN -> {
                        // The first reading is taken as is; afterwards the single stored value and
                        // the new reading are folded by the transformation, so the history stays
                        // one element long.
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
                        // Keeps at most `length` old readings plus the new one. For example, with
                        // length 3, history [a,b,c,d] and new e, the mean uses [b,c,d,e], and that
                        // becomes the stored history.
                        val previousValues = value.takeLast(key.length).toFloatArray()
                        val previousAndNewValues =
                            previousValues + floatArrayOf(floatAnalysisOutput.data)

                        rollingValue = transformation.apply(previousAndNewValues)
                        rollingValues =
                            value.takeLast(key.length).toFloatArray() + floatArrayOf(floatAnalysisOutput.data)
                    }
                    else -> {
                        // Other transformations never update: they report the last stored value,
                        // or 0 when the history is empty.
                        rollingValue = value.lastOrNull() ?: 0f
                        rollingValues = value
                    }
                }

                capturedValues[key] = rollingValues
                key to rollingValue
            } else {
                null
            }
        }.toMap().let { liveValues ->
            val forSequence = action == OzAction.OneShot

            when (mode) {
                Mode.PREPARING -> {
                    val (callback, rule) = inspectRulesForStage(StageType.START, analysisResult, liveValues)
                    // Face-position hints are journaled only while the face is not yet accepted.
                    if (callback != PodiumCallback.START_CAPTURE) {
                        logFacePositionRecommendation(rule, analysisResult, liveValues)
                    }

                    when {
                        // The timeout takes priority over any callback. For example, with a 10000
                        // ms timeout, preparing started at t and now t+10001, PreparingTimeOut is
                        // emitted.
                        faceAlignmentTimeout != null &&
                                preparingStartTime > 0 &&
                                System.currentTimeMillis() - preparingStartTime > faceAlignmentTimeout ->
                            emit(AnalysisResult.PreparingTimeOut)
                        else -> when (callback) {
                            PodiumCallback.FLARE_IF_NO_FACE_AND_DARK -> emit(AnalysisResult.Flare)
                            PodiumCallback.DELETE_IF_NO_FACE -> emit(AnalysisResult.NoFace)
                            PodiumCallback.START_CAPTURE -> {
                                // Starts the action timer. OneShot also keeps this frame as a
                                // fallback result.
                                setMode(Mode.STARTED)
                                if (forSequence) {
                                    savedFrameBitmap = bitmap
                                }

                                emit(AnalysisResult.StartCapture)
                            }
                            else -> emit(rule?.getHintOutput() ?: AnalysisResult.NoAction)
                        }
                    }
                }
                else -> {
                    // RESET rules run on every frame after preparing, including in SUCCESS. For
                    // DELETE_IF_NO_FACE and RESTART, the stage check has already called reset(),
                    // so mode is PREPARING again when Restart is emitted.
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
                            // After a gesture succeeds, frames keep giving NoAction until the time
                            // left falls below the target. For example, with 5000 ms and a 2000 ms
                            // target, Success comes once more than 3000 ms have passed since the
                            // start.
                            if (mode == Mode.SUCCESS) {
                                when {
                                    actionStartTime + actionDuration - System.currentTimeMillis() < timeToEndTarget ->
                                        emit(AnalysisResult.Success)
                                    else -> emit(AnalysisResult.NoAction)
                                }
                            } else {
                                val outOfTime = System.currentTimeMillis() - actionStartTime > actionDuration
                                // GESTURE rules run only in STARTED, and only when the RESET stage
                                // produced none of the callbacks handled above.
                                val gestureFound = inspectRulesForStage(StageType.GESTURE, analysisResult, liveValues).first

                                when (gestureFound) {
                                    // Keeps the newest matching frame;
                                    // IF_TIME_LIMIT_RETURN_SAVED_FRAME later returns it once time
                                    // is up.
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
                                        // A Scan must run its full duration, so an early gesture
                                        // success is ignored.
                                        if (action == OzAction.Scan && !outOfTime) {
                                            emit(AnalysisResult.NoAction)
                                        } else {
                                            logGestureSuccess(action, analysisResult, liveValues)
                                            // Keeps actionStartTime, so the following frames take
                                            // the SUCCESS branch above.
                                            setMode(Mode.SUCCESS)

                                            if (forSequence) {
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

    private fun logFacePositionRecommendation(
        rule: Rule?,
        analysisOutput: Map<String, AnalysisOutput>,
        captureValues: Map<CaptureValue, Float>,
    ) {
        // Journals only when the recommended message key changes from the last one logged.
        if (lastFacePositionRecommendationKey == (rule?.message_key ?: "")) return

        OzLogger.logJournal(
            JournalEntry.Event.ACTION_FACE_POSITION_RECOMMENDATION,
            JournalEntry.Context(
                action_face_position_recommendation = rule?.message_key,
                extra_action_data = analysisOutput.getAnalysisOutputForJournal(captureValues),
            ),
        )
        lastFacePositionRecommendationKey = rule?.message_key ?: ""
    }

    private fun logGestureSuccess(
        action: OzAction,
        analysisOutput: Map<String, AnalysisOutput>,
        captureValues: Map<CaptureValue, Float>,
    ) {
        OzLogger.logJournal(
            JournalEntry.Event.ACTION_FINISH,
            JournalEntry.Context(
                action_name = action.name,
                extra_action_data = analysisOutput.getAnalysisOutputForJournal(captureValues),
            ),
        )
    }

    /**
     * Merges raw outputs with live capture values keyed by the capture's output name. In toMap the
     * later capture entries replace raw ones with the same name, and captures sharing an output
     * name leave only the last.
     */
    private fun Map<String, AnalysisOutput>.getAnalysisOutputForJournal(
        captureValues: Map<CaptureValue, Float>,
    ) = (this.entries + captureValues.mapKeys { (captureValue, _) ->
        captureValue.output
    }.entries).map { (key, value) ->
        when (value) {
            is Float -> key to value
            is AnalysisOutput.FloatOutput -> key to value.data
            is AnalysisOutput.IntOutput -> key to value.data
            is AnalysisOutput.BoundingBox -> key to RectF(value.x1.toFloat(), value.y1.toFloat(), value.x2.toFloat(), value.y2.toFloat())
            else -> key to null
        }
    }.toMap()

    /**
     * Evaluates every rule of the stage and combines the results by the stage operator. It resets
     * the inspector when it picks DELETE_IF_NO_FACE or RESTART, so calling it changes state.
     */
    internal fun inspectRulesForStage(
        stageType: StageType,
        analysisOutput: Map<String, AnalysisOutput>,
        captureValues: Map<CaptureValue, Float>,
    ): Pair<PodiumCallback?, Rule?> {
        val currentStage = getCurrentStage(stageType)
        val ruleResults = currentStage.rules.map { rule ->
            inspectRule(rule, analysisOutput, captureValues)
        }
        val (callbackCandidates, triggeredRule) = when (currentStage.operation) {
            UnionOperator.AND -> {
                // AND returns no triggered rule. A stage with no rules counts as positive under
                // AND and negative under OR.
                if (ruleResults.firstOrNull { !it.second } != null) {
                    currentStage.actions.negative to null
                } else {
                    currentStage.actions.positive to null
                }
            }

            // OR reports the first satisfied rule, which may be a sub-rule picked by inspectRule.
            UnionOperator.OR -> ruleResults.firstOrNull { it.second }?.let {
                currentStage.actions.positive to it.first
            } ?: (currentStage.actions.negative to null)
        }

        // Priority order: flare and no-face apply only when the rule with that message key itself
        // evaluated true; then RESTART, then START_CAPTURE, then the first candidate.
        val callbackToSend = when {
            callbackCandidates.contains(PodiumCallback.FLARE_IF_NO_FACE_AND_DARK) &&
                    ruleResults.firstOrNull { it.first.message_key == "no_face_and_dark" }?.second == true ->
                PodiumCallback.FLARE_IF_NO_FACE_AND_DARK

            callbackCandidates.contains(PodiumCallback.DELETE_IF_NO_FACE) &&
                    ruleResults.firstOrNull { it.first.message_key == "no_face" }?.second == true ->
                PodiumCallback.DELETE_IF_NO_FACE

            callbackCandidates.contains(PodiumCallback.RESTART) ->
                PodiumCallback.RESTART

            callbackCandidates.contains(PodiumCallback.START_CAPTURE) ->
                PodiumCallback.START_CAPTURE

            else -> callbackCandidates.firstOrNull()
        }
        if (callbackToSend == PodiumCallback.DELETE_IF_NO_FACE ||
            callbackToSend == PodiumCallback.RESTART
        ) {
            reset()
        }
        return callbackToSend to triggeredRule
    }

    private fun inspectRule(
        rule: Rule,
        analysisOutput: Map<String, AnalysisOutput>,
        captureValues: Map<CaptureValue, Float>,
    ): Pair<Rule, Boolean> {
        // Resolves operands by name: model outputs first, then placeholders for constants or
        // captured values with a transformation. Names that cannot be resolved are dropped, so the
        // array can be shorter than rule.output.
        val operantsValues = rule.output.mapNotNull { output ->
            when {
                analysisOutput.contains(output) ->
                    when (val analysis = analysisOutput[output]) {
                        is AnalysisOutput.FloatOutput -> analysis.data
                        is AnalysisOutput.IntOutput -> analysis.data.toFloat()
                        else -> null
                    }

                else -> {
                    val captureOutput = fetchNamedBracesValue("captured", output)
                    val transformation = fetchNamedBracesValue("transformed", output)
                    val constant = fetchNamedBracesValue("constant", output)

                    when {
                        // A constant placeholder wins over capture placeholders; an unknown
                        // constant name yields null and is dropped.
                        constant != null -> constants[constant]
                        !captureOutput.isNullOrEmpty() && !transformation.isNullOrEmpty() -> {
                            val hashMap = captureValues.toList()
                            val captures = hashMap.filter { it.first.output == captureOutput }

                            // The capture must match both its output name and its single
                            // transformation's key.
                            val matchingCapture = captureValues.toList().firstOrNull {
                                it.first.output == captureOutput &&
                                        it.first.transformation.firstOrNull()?.key == transformation
                            }
                            matchingCapture?.second
                        }

                        else -> null
                    }
                }
            }
        }.toFloatArray()

        // A failing transformation counts as a zero value.
        val thresholdValue = runCatching {
            // A rule with no transformation evaluates to 0.
            rule.transformation.firstOrNull()?.apply?.invoke(operantsValues) ?: 0f
        }.getOrDefault(0f)

        // Check whether a threshold value satisfies the rule.
        val response = rule.operator?.validate?.invoke(thresholdValue, rule.threshold) ?: false

        // If and only if the rule is satisfied, then analyse the sub rules.
        // The first satisfied sub rule replaces the rule itself.
        var resultRule = rule
        // Sub-rules are checked only under a satisfied rule; the returned boolean is still the
        // parent's result.
        if (response && !rule.sub_rules.isNullOrEmpty()) {
            resultRule = rule.sub_rules
                .map { subRule -> inspectRule(subRule, analysisOutput, captureValues) }
                .firstOrNull { it.second }
                ?.first
                ?: rule
        }

        return resultRule to response
    }

    /**
     * Needs stagesContainer, which the init block guarantees has been loaded.
     */
    private fun getCurrentStage(stageType: StageType) = when (stageType) {
        StageType.GESTURE -> stagesContainer.gesture
        StageType.START -> stagesContainer.start
        StageType.RESET -> stagesContainer.reset
    }

    /**
     * A capture with several transformations becomes one key per transformation. For example,
     * [MAX, MEAN] gives two keys, each starting with an empty history. Existing keys are emptied;
     * keys are never removed.
     */
    protected fun resetCaptureValues() {
        currentCaptureValues.flatMap { captureValue ->
            captureValue.transformation.map { transformation ->
                captureValue.copy(transformation = listOf(transformation))
            }
        }.forEach { captureValue ->
            capturedValues[captureValue] = floatArrayOf()
        }
    }

    private fun logRestartAction(
        action: OzAction,
        triggeredRule: Rule?,
        analysisOutput: Map<String, AnalysisOutput>,
        captureValues: Map<CaptureValue, Float>
    ) {
        OzLogger.logJournal(
            JournalEntry.Event.ACTION_RESTART,
            JournalEntry.Context(
                action_name = action.name,
                action_face_position_recommendation = triggeredRule?.message_key,
                extra_action_data = analysisOutput.getAnalysisOutputForJournal(captureValues),
            ),
        )
    }

    /**
     * Clears capture histories and confidence tracking, then returns to PREPARING, which restarts
     * the preparing timer. The saved frame is kept.
     */
    fun reset() {
        resetCaptureValues()
        maxConfidenceTs = 0
        lastBestScore = -1f
        setMode(Mode.PREPARING)
    }

    /**
     * Stops frame processing and recycles the saved frame, so it must not be used after this call.
     */
    fun cancel() {
        scope.cancel()
        savedFrameBitmap?.recycle()
        savedFrameBitmap = null
    }

    companion object {
        const val KEY_CONFIDENCE = "confidence"
        /**
         * Durations in milliseconds, compared against differences of System.currentTimeMillis().
         */
        private const val DEFAULT_ACTION_DURATION = 5000
        private const val DEFAULT_TIME_TO_END_TARGET = 2000
        private const val DEFAULT_ONE_SHOT_DURATION = 500

        const val DEFAULT_SELFIE_DURATION = 700
    }
}
