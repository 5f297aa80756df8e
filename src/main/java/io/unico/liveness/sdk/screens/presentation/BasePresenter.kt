/*
 * Drives a liveness session: it runs a list of actions one at a time, passes camera frames to a
 * rules inspector and turns the inspector's results into view updates, recordings, retries or
 * shutdown. startLiveness resets the session id, runs the environment and license checks, sets up
 * the camera and calls takeNextAction. takeNextAction moves the action index forward and either
 * starts the next action or finishes the session. Each action gets a new PodiumRulesInspector
 * whose output flow is collected on Main into handleAnalysisResult. Captured media build up in
 * resultMedia and go to the view's shutDown once the license result is known. Subclasses provide
 * recording through startRecording and stopRecording.
 */
package io.unico.liveness.sdk.screens.presentation

import android.content.Context
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import android.util.Size
import android.util.SizeF
import android.view.WindowManager
import io.unico.liveness.sdk.R
import io.unico.liveness.sdk.analysis.AnalysisRequest
import io.unico.liveness.sdk.analysis.entity.RequestResult
import io.unico.liveness.sdk.core.Cancelable
import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.ErrorHandler
import io.unico.internal.ActionController
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.model.OzAbstractMedia
import io.unico.liveness.sdk.core.model.OzAction
import io.unico.liveness.sdk.core.model.OzMediaTag
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.media.ImageCapture
import io.unico.liveness.sdk.media.ImageHandler
import io.unico.liveness.sdk.media.NV12Image
import io.unico.liveness.sdk.podium.PodiumRulesInspector
import io.unico.liveness.sdk.podium.entity.AnalysisOutput
import io.unico.liveness.sdk.podium.entity.AnalysisResult
import io.unico.liveness.sdk.podium.utils.PodiumFilesHelper
import io.unico.liveness.sdk.screens.ResolutionHelper
import io.unico.liveness.sdk.system.FileHelper
import io.unico.liveness.sdk.utils.calculateHash
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.isNetworkAvailable
import io.unico.liveness.sdk.utils.reversed
import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.math.atan
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.unico.liveness.sdk.core.model.OzAbstractMedia.OzVideo

/**
 * Base presenter whose collaborators all have defaults, so tests can pass fakes for the logger,
 * file helper, native wrapper or inspector factory. The counters, action index and current
 * inspector are mutable, and they are changed from the Main collector and the frame callback
 * without locking.
 */
internal abstract class BasePresenter(
    private val livenessView: LivenessMVPContract.View,
    private val coroutineScope: CoroutineScope,
    private val config: OzConfig,
    private val logTag: String = "OzLivenessSDK",
    private val coreInternal: CoreInternal = CoreInternal,
    private val podiumRulesFactory: (Context, OzConfig, OzAction) -> PodiumRulesInspector =
        { context, cfg, action -> PodiumRulesInspector(context, cfg, action) },
    private val ozLogger: OzLogger = OzLogger,
    private val fileHelper: FileHelper = FileHelper,
    private val nativeLibWrapper: NativeLibWrapper = NativeLibWrapper,
) : LivenessMVPContract.Presenter, ErrorHandler, ActionController {
    // Minimum gap, in milliseconds, between two frames passed to the inspector, so about 30 frames
    // per second at most.
    private val throttleDelay = 33 //ms
    private val imageHandler = ImageHandler()
    private var observeAnalysisResultsJob: Job? = null
    private var analysisJob: Job? = null
    private var videoFile: File? = null
    // Attempts for the current action; startAction clears it for each new action but not on a
    // restart.
    private var attempts = 0
    // Attempts across the whole session; nothing in this class resets it.
    private var totalAttempts = 0
    // Starts at -1 so that the first takeNextAction moves it to index 0.
    private var currentActionIndex = -1
    protected var actions: List<OzAction> = emptyList()
    // Media of finished actions in order, handed to the view on a successful finish.
    private val resultMedia = mutableListOf<OzAbstractMedia>()
    private var lastImageTime = 0L
    private var startRecordTime: Long? = null
    // Upload of the most recent failed-action video; a new upload cancels the one still running.
    private var uploadFailedVideoCancelable: Cancelable? = null
    // Stays null unless the license is online and the network check passed.
    private var licenseActivationResult: Deferred<Result<Unit>>? = null
    // Inspector for the current action only; startAction cancels and replaces it for each new
    // action.
    internal var livenessInspector: PodiumRulesInspector? = null
    protected lateinit var orientation: ImageHandler.Orientation
    protected lateinit var videoSize: Size

    protected fun getLivenessView(): LivenessMVPContract.View {
        return this.livenessView
    }

    // Returns null before the first action and after the last one, because getOrNull turns an
    // out-of-range index into null.
    private fun getCurrentAction(): OzAction? {
        return this.actions.getOrNull(this.currentActionIndex)
    }

    // Cancel handle published to OzLivenessSDK; cancelling shuts the view down with exit reason 7.
    protected val livenessCancelable: Cancelable = object : Cancelable {
        override fun cancel() {
            livenessView.shutDown(7)
        }
    }

    // Remaining counts are the configured limits minus the used attempts, so each value is null
    // when attemptSettings is absent. For example, singleCount 3 with attempts 1 gives 2 left.
    private fun getLogAttempts(): JournalEntry.Context.Attempts {
        val singleAttemptsLeft: Int? = config.attemptSettings?.singleCount?.minus(attempts)
        val singleAttemptsTotal: Int? = config.attemptSettings?.singleCount
        return JournalEntry.Context.Attempts(
            singleAttemptsLeft, singleAttemptsTotal,
            config.attemptSettings?.commonCount?.minus(totalAttempts),
            config.attemptSettings?.commonCount
        )
    }

    protected fun getVideoFile(): File? {
        return this.videoFile
    }

    protected fun setVideoFile(value: File?) {
        this.videoFile = value
    }

    // Size that frames are scaled to for analysis; 240x320 is used while no inspector exists yet.
    protected fun getAnalyzeFromVideoSize(): Size {
        return (this.livenessInspector?.getInputSize() ?: Size(240, 320))
    }

    // Drops any frame that arrives within throttleDelay of the last one. For example, with
    // lastImageTime 1000, a frame at 1020 is skipped and a frame at 1034 is converted. OneShot
    // uses the reversed video size so that full-resolution shots are kept, and every other action
    // uses the inspector's input size.
    protected val onImageAvailableListener: (NV12Image) -> Unit = { image ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastImageTime > throttleDelay) {
            val targetSize =
                if (getCurrentAction() == io.unico.liveness.sdk.core.model.OzAction.OneShot) videoSize.reversed() else getAnalyzeFromVideoSize()
            // lastImageTime is updated even when the conversion throws, so a failing frame still
            // starts the throttle window. A failed conversion then submits nothing.
            runCatching {
                imageHandler.imageToTensorImage(
                    image,
                    targetSize,
                    orientation,
                )
            }
                .also { lastImageTime = now }
                .getOrNull()
                ?.let { livenessInspector?.submitImage(it) }
        }
    }

    // Registers the cancelable globally before anything else. For an online license without
    // network it shuts down with reason 23 and starts no activation. Otherwise it starts the
    // activation in the background, and checkLicenseAndFinish awaits it at the end.
    protected open fun checkBeforeRun(context: Context, cancelable: Cancelable) {
        OzLivenessSDK.currentLivenessCancelable = WeakReference(cancelable)

        if (OzLivenessSDK.licenseManager.isOnlineLicense) {
            if (!context.isNetworkAvailable()) {
                livenessView.shutDown(23)
                return
            }

            (this.licenseActivationResult) = (OzLivenessSDK.licenseManager.activateOnlineLicenseAsync())
        }
    }

    // The session id is reset before any check, so every journal entry of this run carries the new
    // id.
    override fun startLiveness(context: Context, actions: List<OzAction>) {
        resetSessionId()
        this.actions = actions

        if (isVirtualEnvironmentDetected(context)) {
            livenessView.shutDown(3, null, "Virtual environment detected")
            return
        }

        checkBeforeRun(context, livenessCancelable)
        setupCamera(context)
        takeNextAction()
    }

    // Any one of three checks is enough. The native check can flag the files directory, the path
    // can contain "999", or the files path can have more dot-separated parts than the package
    // name. For example, package a.b.c has 3 parts and /data/user/0/a.b.c/files also has 3, but a
    // path through a.b.c.x has 4, which is flagged.
    private fun isVirtualEnvironmentDetected(context: Context): Boolean {
        return nativeLibWrapper.isVirtualEnvironment(context.filesDir) ||
                context.filesDir.path.contains("999") ||
                context.filesDir.path.split(".").size >
                context.packageName.split(".").size
    }

    // The collector is bound to whichever inspector exists when debugging is enabled. If none
    // exists yet, the launched job completes at once.
    override fun switchDebugVisualization(enabled: Boolean) {
        if (enabled) {
            observeAnalysisResultsJob = coroutineScope.launch {
                livenessInspector?.analysisOutput?.collect {
                    updateAnalysisOutput(it)
                }
            }
        } else {
            observeAnalysisResultsJob?.cancel()
        }
    }

    // Shows every output as a "key: value" line and draws only the first BoundingBox found, in the
    // coordinates of the analysis input size.
    private fun updateAnalysisOutput(analysisOutput: Map<String, AnalysisOutput>) {
        livenessView.updateLogText(analysisOutput.entries.joinToString("\n") { "${it.key}: ${it.value.getString()}" })

        analysisOutput.values
            .filterIsInstance<AnalysisOutput.BoundingBox>()
            .firstOrNull()?.let {
                livenessView.updateBounds(getAnalyzeFromVideoSize().reversed(), RectF(it.x1.toFloat(), it.y1.toFloat(), it.x2.toFloat(), it.y2.toFloat()))
            }
    }

    // Events and scenario logs share one fresh UUID, so their entries for this run can be matched
    // up.
    protected open fun resetLoggerSessionId() {
        val sessionId = UUID.randomUUID().toString()
        ozLogger.eventsSessionId = sessionId
        ozLogger.scenarioSessionId = sessionId
    }
    // isFirstLaunch lives in the companion object, so only the first presenter started in the
    // process keeps the existing ids; each later start gets new ones.
    private fun resetSessionId() {
        // the first launch keeps the current session id
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            resetLoggerSessionId()
        }
    }

    // The previous action's collector is cancelled before moving on. When the index passes the
    // end, including at once for an empty list, recording stops as recorded and the session
    // finishes.
    private fun takeNextAction() {
        currentActionIndex++
        analysisJob?.cancel()
        val currentAction = getCurrentAction()
        if (currentAction == null) {
            stopRecording(true, "success")
            checkLicenseAndFinish()
        } else {
            startAction(false)
        }
    }

    // A restart only resets the existing inspector and keeps the running collector and the attempt
    // count. A new action gets a fresh journal action id, a new inspector and a new collector.
    private fun startAction(restart: Boolean) {
        val currentAction = getCurrentAction() ?: return
        if (!restart) {
            attempts = 0

            ozLogger.actionSessionId = UUID.randomUUID().toString()
            val inspector = podiumRulesFactory(coreInternal.context, config, currentAction)

            // The old inspector is cancelled before the new one is assigned, so frames are never
            // submitted to two inspectors.
            livenessInspector?.cancel()
            livenessInspector = inspector

            // Logged after the assignment so that actionDuration comes from the new inspector.
            logActionStart()
            // Results are handled on Main because they touch the view. onStart sets the frame
            // height before the first result arrives, with 0.6 as the fallback when no inspector
            // exists.
            analysisJob = coroutineScope.launch(Dispatchers.Main) {
                inspector.output.onStart {
                    livenessView.updateFrameRelativeHeight(livenessInspector?.frameRelativeWidth ?: 0.6f)
                }.collect { handleAnalysisResult(it) }
            }
        } else {
            livenessInspector?.reset()
        }
    }

    override fun getIndicator() = livenessView

    override fun getAnalyzer() = livenessInspector

    override fun handleStatus(status: AnalysisResult) = handleAnalysisResult(status)

    override fun getLicenseActivation() = licenseActivationResult

    // Every result is ignored once shutDowned is set, so late results from a running collector
    // cannot reopen a closed session.
    private fun handleAnalysisResult(result: AnalysisResult) {
        if (shutDowned) return

        when (result) {
            AnalysisResult.NoAction -> Unit
            is AnalysisResult.Hint -> {
                livenessView.setFaceFitted(false)
                livenessView.updateHint(result.messageResId, result.icon)
            }
            AnalysisResult.NoFace -> {
                livenessView.setFaceFitted(false)
                livenessView.updateHint(R.string.action_hint_no_face)
            }
            AnalysisResult.GestureSuccess -> {
                livenessView.setFaceFitted(true)
                livenessView.updateHint(R.string.action_hint_OK_intermediate)
            }
            // Marks the start of capture. Scan also starts the scan visual. OneShot only logs a
            // record start because it saves bitmaps, while every other action starts video
            // recording.
            AnalysisResult.StartCapture -> {
                startRecordTime = System.currentTimeMillis()
                livenessView.setFaceFitted(true)

                getCurrentAction()?.getHint()?.let { hint -> livenessView.updateHint(hint.messageResId, hint.icon) }
                livenessView.updateFrameRelativeHeight(livenessInspector?.frameRelativeWidth ?: 0.6f)

                if (getCurrentAction() == io.unico.liveness.sdk.core.model.OzAction.Scan) livenessView.startScan()

                if (getCurrentAction() == io.unico.liveness.sdk.core.model.OzAction.OneShot) logRecordStarted()
                else startRecording()
            }
            is AnalysisResult.OneShotSuccess -> {
                // If the bitmap cannot be packed, the result is handled as a Restart, so the user
                // retries instead of getting an empty media entry.
                val file = fileHelper.packBitmaps(coreInternal.context, listOf(result.bitmap))
                if (file != null) {
                    stopRecording(false, "success")
                    val ozShotSet = OzAbstractMedia.OzShotSet(
                        OzMediaTag.VideoSelfieOneShot,
                        file.absolutePath,
                        hash = file.calculateHash("SHA-256"),
                    )
                    resultMedia.add(ozShotSet)
                    ozLogger.log(logTag, "Shot set record success: file ${file.name} exists ${file.exists()}, size ${file.length() / 1024} KB")
                    logRecordSaved(file)
                    logRecordFinished("success")
                    takeNextAction()
                } else {
                    handleAnalysisResult(AnalysisResult.Restart())
                }
            }
            AnalysisResult.Success -> {
                // A missing or zero-length video is handled as a Restart. Otherwise the packed
                // video is stored and the next action begins from inside this handler.
                videoFile
                    .takeIf { it?.exists() == true && it.length() > 0 }
                    ?.let {
                        stopRecording(false, "success")
                        val ozVideo = packOzVideo(it)
                        resultMedia.add(ozVideo)
                        ozLogger.log(logTag, "Video record success: file ${it.name} exists ${it.exists()}, size ${(it.length() / 1024)} KB")
                        logRecordSaved(it)
                        takeNextAction()
                    }
                    ?: handleAnalysisResult(AnalysisResult.Restart())
            }
            AnalysisResult.Flare -> {
                livenessView.lowLightDetected(1f)
            }
            is AnalysisResult.Restart -> {
                livenessView.setFaceFitted(false)

                if (getCurrentAction() == OzAction.Scan) livenessView.stopScan()

                livenessView.updateHint(result.rule?.getMessageResId() ?: R.string.action_hint_not_centered)
                livenessView.updateFrameRelativeHeight(livenessInspector?.frameRelativeWidth ?: 0.6f)

                stopRecording(false, result.rule?.message_key)
                handleFailedActionVideo()
            }
            AnalysisResult.PreparingTimeOut -> {
                livenessInspector?.cancel()
                livenessView.shutDown(12)
            }
            // Both counters go up before the limits are checked, and missing limits count as
            // Int.MAX_VALUE. For example, with singleCount 2 the first timeout shows the retry
            // dialog (1 < 2) and the second one shuts down with reason 4 (2 < 2 is false).
            AnalysisResult.ActionTimeOut -> {
                livenessInspector?.reset()
                attempts++
                totalAttempts++

                if (totalAttempts < (config.attemptSettings?.commonCount ?: Int.MAX_VALUE) &&
                    attempts < (config.attemptSettings?.singleCount ?: Int.MAX_VALUE)
                ) {
                    stopRecording(false, "timeout")
                    handleFailedActionVideo()

                    livenessView.showActionTimeoutDialog()
                } else {
                    livenessView.shutDown(4)
                }
            }
            is AnalysisResult.Failure -> {
                livenessView.shutDown(3, null, result.throwable.message)
            }
        }
    }

    // Logged with status "timeout", then the same action restarts with its attempt count kept.
    override fun restartCurrentAction() {
        ozLogger.logJournal(
            type = JournalEntry.Event.ACTION_RESTART,
            context = JournalEntry.Context(
                scenario = actions.map { it.name },
                action = getCurrentAction()?.name,
                attempts = getLogAttempts(),
                status = "timeout",
            ),
        )
        startAction(true)
    }

    // Runs as a coroutine because it may suspend on the license activation; the waiting hint is
    // only shown when an activation is pending.
    private fun checkLicenseAndFinish(): Job = coroutineScope.launch {
        withContext(Dispatchers.Main) {
            if (licenseActivationResult != null) {
                livenessView.updateHint(R.string.action_hint_license_check_after_capture)
            }
        }
        val licenseResult = licenseActivationResult?.await()
        val exception = licenseResult?.exceptionOrNull()

        // A failed activation exits with the exception's apiErrorCode, or 30 when it is not an
        // OzException. A successful activation, or no activation at all, exits with -1 and the
        // collected media.
        when {
            licenseResult?.isFailure == true -> livenessView.shutDown(
                exitReason = (exception as? OzException)?.apiErrorCode
                    ?: 30,
                message = exception?.message
            )
            else -> livenessView.shutDown(
                exitReason = -1,
                media = resultMedia,
            )
        }
    }

    protected abstract fun startRecording()
    // recorded is true only when the whole scenario is done; reason is the journal status, such as
    // "success", "timeout" or a rule key.
    protected abstract fun stopRecording(recorded: Boolean, reason: String? = "success")
    protected open fun setupCamera(context: Context) = Unit

    protected fun logRecordStarted(timestamp: Long? = null) {
        ozLogger.logJournal(
            type = JournalEntry.Event.ACTION_RECORD_START,
            context = JournalEntry.Context(
                scenario = actions.map { it.name },
                action = getCurrentAction()?.name,
                attempts = getLogAttempts(),
            ),
            timestamp = timestamp,
        )
    }

    protected fun logRecordFinished(status: String) {
        ozLogger.logJournal(
            type = JournalEntry.Event.ACTION_RECORD_FINISH,
            context = JournalEntry.Context(
                scenario = actions.map { it.name },
                action = getCurrentAction()?.name,
                attempts = getLogAttempts(),
                status = status,
            ),
        )
    }

    private fun logActionStart() {
        ozLogger.logJournal(
            type = JournalEntry.Event.ACTION_START,
            context = JournalEntry.Context(
                scenario = actions.map { it.name },
                action = getCurrentAction()?.name,
                attempts = getLogAttempts(),
                actionDuration = livenessInspector?.actionDuration,
            )
        )
    }

    // Runs only when saving failed videos is enabled, the SDK is logged in and an action is
    // current. The recording is renamed to a timestamp-named file and marked for deletion on exit,
    // and it is uploaded only if it is non-empty. Exceptions are captured in the returned Result,
    // which callers ignore.
    private fun handleFailedActionVideo(): Result<Unit> =
        runCatching {
            videoFile
                ?.takeIf { config.saveFailedActionVideo && OzLivenessSDK.isLoggedIn() }
                ?.let { getCurrentAction() }
                ?.let { currentAction ->
                    val file = FileHelper.initFile(CoreInternal.context, System.currentTimeMillis().toString())
                    videoFile?.renameTo(file)
                    file.deleteOnExit()
                    if (file.length() > 0) {
                        ozLogger.log(logTag, "Action failed: video recorded ${file.name}, exists ${file.exists()}, size ${file.length() / 1024} KB")

                        uploadFailedVideoCancelable?.cancel()
                        // The upload goes to a folder tagged with the action-failed debug type;
                        // its folder id is written to the journal only on success.
                        uploadFailedVideoCancelable = AnalysisRequest
                            .Builder()
                            .uploadMedia(
                                OzVideo(
                                    currentAction.getOzMediaTag(),
                                    file.absolutePath,
                                    null,
                                    null,
                                ),
                            )
                            .addFolderMeta(
                                mapOf("debug_type" to JournalEntry.Event.ACTION_FAILED.value),
                            )
                            .build()
                            .run(
                                object : AnalysisRequest.AnalysisListener {
                                    override fun onSuccess(requestResult: RequestResult) {
                                        val folderId = requestResult.folderId
                                        ozLogger.log(logTag, "Action failed: video uploaded success ${file.name} to folder $folderId")
                                        ozLogger.logJournal(
                                            type = JournalEntry.Event.ACTION_FAILED,
                                            context = JournalEntry.Context(folderName = folderId),
                                        )
                                    }

                                    override fun onError(error: OzException) {
                                        ozLogger.log(logTag, "Action failed: upload error ${file.name}: $error")
                                    }
                                }
                           )
                    }
                }
            // Gives the block Unit as its result whatever the let chain produced.
            Unit
        }

    // Runs on IO because hashing and reading metadata touch the file. Any failure leaves both
    // videoInfo and hash null, but the saved event is still logged.
    private fun logRecordSaved(file: File): Job =
        coroutineScope.launch(Dispatchers.IO) {
            val videoInfo =
                runCatching {
                    val hash = file.calculateHash()

                    val mmr = MediaMetadataRetriever()
                    mmr.setDataSource(file.absolutePath)
                    val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
                    val bitrate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    // The frame count needs API 28 or newer; older devices report 0. The level
                    // below likewise needs API 23 and falls back to 0.
                    val frameCount =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                            ?.toIntOrNull() ?: 0
                        else 0
                    val sizeInBytes = file.length()
                    mmr.release()

                    val extractor = MediaExtractor()
                    extractor.setDataSource(file.absolutePath)
                    // Profile and level are read from track 0 only.
                    val codec = extractor.getTrackFormat(0)
                    val profile = codec.getInteger(MediaFormat.KEY_PROFILE)
                    val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) codec.getInteger(MediaFormat.KEY_LEVEL) else 0
                    extractor.release()

                    val videoInfo = JournalEntry.Context.VideoInfo(
                        bitrate,
                        "$duration ms",
                        ImageCapture.encoderName,
                        frameCount,
                        profile,
                        level,
                        sizeInBytes,
                    )
                    hash to videoInfo
                }
                .getOrNull()

            ozLogger.logJournal(
                type = JournalEntry.Event.ACTION_RECORD_SAVED,
                context = JournalEntry.Context(
                    scenario = actions.map { it.name },
                    action = getCurrentAction()?.name,
                    attempts = getLogAttempts(),
                    videoInfo = videoInfo?.second?.let { gson.toJsonTree(it).asJsonObject },
                    hash = videoInfo?.first,
                ),
            )
        }

    // Logs the supported resolutions, then a CHECK_START event with display, video, preview and
    // sensor sizes, focal lengths and field-of-view angles.
    protected fun logCameraCharacteristics(
        context: Context,
        cameraSensorOrientation: Int,
        sensorSize: SizeF?,
        focalLength: FloatArray?,
        videoSize: Size,
        resolutions: Array<Size>,
        isDebuggable: Boolean,
        zoomRatio: Long? = null,
    ) {
        // log available camera resolutions
        ozLogger.logJournal(
            type = JournalEntry.Event.CAMERA_RESOLUTIONS,
            context = JournalEntry.Context(cameraResolutions = resolutions.map { "${it.width}x${it.height}" })
        )

        // log checks:
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayHeight = context.resources.displayMetrics.heightPixels
        val displayWidth = context.resources.displayMetrics.widthPixels
        val displaySize = Size(displayWidth, displayHeight)
        val previewSize = previewSize

        val displayRotation = windowManager.defaultDisplay.rotation
        val virtual = ResolutionHelper.needSwapDimensions(
            sensorOrientation = cameraSensorOrientation,
            rotation = displayRotation,
        )

        // Sensor width and height are swapped when ResolutionHelper.needSwapDimensions is true for
        // this sensor orientation and display rotation, so the angles match what the screen shows.
        val physicalSensorSize = sensorSize
            ?.run {
                if (virtual) Pair(height, width)
                else Pair(width, height)
            }
        val focalLengths = focalLength?.toList() ?: emptyList()
        // horizontal and vertical view angles in degrees for each focal length
        val viewAngles = physicalSensorSize
            ?.let { (width, height) ->
                focalLengths.map { fl ->
                    val horizontalAngle = atan(width / (fl * 2f))
                    // Each angle is 2·atan(size / (2·focal)) converted to degrees. For example,
                    // width 4.8 with focal 4.0 gives atan(0.6) ≈ 0.540 rad, doubled to ≈ 1.081
                    // rad, which is ≈ 61.9°.
                    val verticalAngle = 2f * atan(height / (fl * 2f)) * 180f / Math.PI
                    (horizontalAngle * 2f * 180f / Math.PI).toFloat() to
                        verticalAngle.toFloat()
                }
            }

        ozLogger.log(logTag, "  displaySize - $displaySize")
        ozLogger.log(logTag, "  videoSize - $videoSize")
        ozLogger.log(logTag, "  previewSize - $previewSize")

        ozLogger.logJournal(
            type = JournalEntry.Event.CHECK_START,
            context = JournalEntry.Context(
                scenario = actions.map { it.name },
                checksType = "podium",
                checks = listOf("podium_lite 0008"),
                cameraInfo = JournalEntry.Context.CameraInfo(
                    displaySize = JournalEntry.Context.CameraInfo.Dimension(
                        width = displaySize.width,
                        height = displaySize.height,
                    ),
                    videoSize = JournalEntry.Context.CameraInfo.Dimension(
                        width = videoSize.width,
                        height = videoSize.height,
                    ),
                    previewSize = JournalEntry.Context.CameraInfo.Dimension(
                        width = previewSize?.width ?: 0,
                        height = previewSize?.height ?: 0,
                    ),
                    sensorSize = physicalSensorSize?.let { (width, height) ->
                        JournalEntry.Context.CameraInfo.DimensionF(
                            width = width,
                            height = height,
                        )
                    },
                    focalLength = focalLengths,
                    viewAngles = viewAngles?.map { (width, height) ->
                        JournalEntry.Context.CameraInfo.DimensionF(
                            width = width,
                            height = height,
                        )
                    },
                    supportedEncoders = ImageCapture.encoders,
                ),
                rulesVersion = PodiumFilesHelper.getRulesVersion(CoreInternal.context),
                onlineLicense = isDebuggable,
            ),
            timestamp = zoomRatio,
        )
    }

    // The best shot is the frame at the inspector's maxConfidenceTs, with the position clamped to
    // the video duration and converted to the microseconds that getFrameAtTime expects. For
    // example, 1500 ms in a 1200 ms video gives min(1,500,000, 1,200,000) = 1,200,000 µs. With no
    // inspector, no frame or any exception, the video is returned without a best shot.
    private fun packOzVideo(file: File): OzAbstractMedia {
        val ozVideo = OzVideo(
            getCurrentAction()?.getOzMediaTag() ?: OzMediaTag.Blank,
            file.absolutePath,
            hash = file.calculateHash("SHA-256"),
        )
        return runCatching {
            val positionMs = (livenessInspector ?: return ozVideo).maxConfidenceTs
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(file.absolutePath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L

            val frame = retriever.getFrameAtTime(min(positionMs * 1_000, duration * 1_000))
            retriever.release()

            if (frame != null) ozVideo.copy(
                bestShotPath = FileHelper.saveBitmap(CoreInternal.context, frame),
            ) else ozVideo
        }.getOrElse {
            ozVideo
        }
    }

    // Logs the message and stack, notifies the configured error callback and shuts down. Reason 5
    // is used for an IllegalStateException whose message mentions "CameraDevice", and 3 for
    // everything else. The class name stands in for a missing message.
    override fun onError(throwable: Throwable) {
        val stacktrace = throwable.stackTrace.joinToString(separator = "\n")
        val logText = "${throwable.message ?: ""}\n$stacktrace"
        ozLogger.log(logTag, logText)
        ozLogger.logError(logText)
        OzLivenessSDK.config.livenessErrorCallback?.onError(throwable)

        livenessView.shutDown(
            exitReason = (throwable as? IllegalStateException)?.takeIf { it.message?.contains("CameraDevice") == true }?.run { 5 } ?: 3,
            message = throwable.message ?: throwable.javaClass.simpleName,
        )
    }

    override fun onDestroy() {
        // The global handle is cleared only while it still points at this presenter's cancelable,
        // so a newer session's registration is kept.
        if (OzLivenessSDK.currentLivenessCancelable?.get() == livenessCancelable) OzLivenessSDK.currentLivenessCancelable =
            null

        // Each cancel runs in its own try, so an exception in one still lets the other run.
        listOf(
            { uploadFailedVideoCancelable?.cancel() },
            { licenseActivationResult?.cancel() },
        ).forEach { action ->
            try {
                action()
            } catch (e: Exception) {
                ozLogger.log(logTag, "exception in onDestroy: ${e.message}")
            }
        }
    }

    private companion object {
        /**
         * Shared by all presenters in the process; resetSessionId sets it to false after the first
         * start.
         */
        private var isFirstLaunch = true
    }
}
