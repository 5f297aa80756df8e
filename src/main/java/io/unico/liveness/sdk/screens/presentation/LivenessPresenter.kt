/*
 * Runs the Camera2 side of a liveness check. setupCamera picks a camera by lens facing and works
 * out the orientation, the video and preview sizes and the fps range. bind waits for the preview
 * texture, then opens the camera and builds one session whose repeating request feeds the preview
 * and an ImageCapture reader, plus a persistent recorder surface while recording. useImageCapture
 * chooses how video is recorded: either ImageCapture encodes the frames itself or a MediaRecorder
 * reads the persistent surface. Camera callbacks run on a dedicated HandlerThread, the emulator
 * check runs on an IO scope, and stopLiveness and onDestroy tear it all down.
 */
package io.unico.liveness.sdk.screens.presentation

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaRecorder
import android.os.Build
import android.os.FileObserver
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Range
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.WindowManager

import androidx.core.view.isVisible

import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.runWithErrorHandler
import io.unico.liveness.sdk.core.emulator_checker.EmulatorChecker
import io.unico.liveness.sdk.core.emulator_checker.EmulatorCheckerImpl
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.databinding.ActivityActionBinding
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import io.unico.liveness.sdk.media.ImageCapture
import io.unico.liveness.sdk.media.ImageHandler
import io.unico.liveness.sdk.screens.ResolutionHelper
import io.unico.liveness.sdk.system.DeviceInfo
import io.unico.liveness.sdk.system.FileHelper
import io.unico.liveness.sdk.system.PreferencesHelper
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.reversed

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class LivenessPresenter private constructor(
    view: LivenessMVPContract.View,
    scope: CoroutineScope,
    private val emulatorChecker: EmulatorChecker = EmulatorCheckerImpl(),
    private val config: OzConfig = OzLivenessSDK.config
) : BasePresenter(
    view, scope, config
) {
    /**
     * Volatile because openCamera reads it and it can be set from another thread.
     */
    @Volatile
    override var shutDowned: Boolean = false
    internal lateinit var cameraManager: CameraManager

    private var cameraId: String? = null

    private var cameraThread: HandlerThread? = null
    private var cameraHandler: Handler? = null

    private lateinit var previewSurface: Surface

    private var videoRecorder: ImageCapture.Recorder? = null

    private var cameraDevice: CameraDevice? = null

    override var previewSize: Size? = null
    private var fpsRange: Range<Int>? = null

    var session: CameraCaptureSession? = null
    var cameraStartedAt: Long = 0L
    private var mediaRecorder: MediaRecorder? = null

    private var fileObserver: FileObserver? = null

    private val supervisorJob = SupervisorJob()
    private val runnerScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * Re-read on each access, so it changes at runtime. It is true on API 22 and below, when the
     * config disallows multiple outputs, or once onError has stored the fatal-device flag, which
     * moves later sessions onto the ImageReader path.
     */
    private val useImageCapture: Boolean
        get() = Build.VERSION.SDK_INT <= 22 || config.disallowMultipleOutputs || PreferencesHelper.getBoolean(
            "io.unico.liveness.sdk.KEY_FATAL_DEVICE"
        )

    /**
     * Gives the lazy's value only if it was already built, so onDestroy can release ImageCapture
     * or the persistent surface without creating them just to free them.
     */
    private fun <T> Lazy<T>.getInitializedValue(): T? {
        return if (isInitialized()) value else null
    }

    /**
     * cameraManager must be assigned and the handler thread started before checkCamera and the
     * later openCamera, which use both.
     */
    override fun setupCamera(context: Context) {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        startBackgroundThread()
        checkCamera(context)
    }

    /**
     * Aborts pending captures, closes the device and joins the camera thread. Any exception is
     * only logged.
     */
    override fun stopLiveness() {
        try {
            session?.abortCaptures()

            cameraDevice?.close()
            cameraDevice = null

            stopBackgroundThread()
        } catch (e: Exception) {
            OzLogger.log("OzLivenessSDK", "exception in onStop: ${e.message}")
        }
    }

    @Suppress("DEPRECATION")
    private fun checkCamera(context: Context) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        runWithErrorHandler {
            OzLogger.log("OzLivenessSDK", "check camera")
            val lensFacing = if (config.useMainCamera)
                CameraCharacteristics.LENS_FACING_BACK
            else
                CameraCharacteristics.LENS_FACING_FRONT

            val cameraInfo = cameraManager.cameraIdList.asSequence()
                .map { id -> id to cameraManager.getCameraCharacteristics(id) }
                .firstOrNull { (_, characteristics) ->
                    characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing
                }

            if (cameraInfo == null) {
                if (config.useMainCamera)
                    getLivenessView().shutDown(9)
                else
                    getLivenessView().shutDown(8)

                return
            }
            cameraId = cameraInfo.first
            val characteristics = cameraInfo.second

            // A sensor that reports no orientation is treated as 90. A configured orientation
            // overrides the sensor value when the Orientation entry is looked up.
            val sensorOrientation =
                characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
            val cameraOrientation =
                ImageHandler.Orientation.values().firstOrNull { it.value == (config.orientation ?: sensorOrientation) }
            cameraOrientation?.let { orientation = it }

            val displayRotation = windowManager.defaultDisplay.rotation
            val swappedDimensions =
                ResolutionHelper.needSwapDimensions(
                    sensorOrientation,
                    displayRotation
                )

            // When the sensor and display rotations call for a swap, width and height trade
            // places. For example, a 1080x2340 display gives rotatedSizeX 2340 and rotatedSizeY
            // 1080.
            val rotatedSizeX =
                if (!swappedDimensions) context.resources.displayMetrics.widthPixels else context.resources.displayMetrics.heightPixels
            val rotatedSizeY =
                if (!swappedDimensions) context.resources.displayMetrics.heightPixels else context.resources.displayMetrics.widthPixels

            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

            // Sizes are first asked for the output class the chosen path uses (ImageReader or
            // MediaRecorder). If that gives null or an empty array, the YUV_420_888 sizes are used
            // instead.
            val videoOutputSizes = map.getOutputSizes(
                if (useImageCapture) ImageReader::class.java else MediaRecorder::class.java
            ).run {
                if (this.isNullOrEmpty())
                    map.getOutputSizes(ImageFormat.YUV_420_888)
                else this
            }

            // checkNotNull throws IllegalStateException inside the runWithErrorHandler block when
            // no size matches config.resolution.
            videoSize = checkNotNull(
                ResolutionHelper.getOptimalVideoSize(videoOutputSizes, config.resolution)
            ) { "No video size for the camera" }

            previewSize = ResolutionHelper.getOptimalPreviewSize(
                map.getOutputSizes(SurfaceTexture::class.java)!!,
                rotatedSizeX, rotatedSizeY
            )
            // For an R0 orientation the preview size is passed through reversed().
            if (cameraOrientation == ImageHandler.Orientation.R0) {
                previewSize = previewSize?.reversed()
            }

            // Highest upper bound up to 30 fps whose lower bound is at most 20 fps
            fpsRange =
                characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
                    ?.filter { it.upper <= 30 && it.lower <= 20 }
                    ?.groupBy { it.upper }
                    ?.entries
                    ?.sortedByDescending { it.key }
                    ?.flatMap { it.value }
                    ?.firstOrNull()

            val maxFocus =
                characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
            val sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)

            logCameraCharacteristics(
                context, sensorOrientation, sensorSize, maxFocus, videoSize, videoOutputSizes, false
            )

            // An orientation value that matches no Orientation entry shuts the view down, but the
            // emulator check below is still launched.
            if (cameraOrientation == null) {
                getLivenessView().shutDown(10)
            }

            // The emulator check runs off the camera path on runnerScope. A journal entry with the
            // serialized details is written only when the pair's first value is true.
            runnerScope.launch(Dispatchers.IO) {
                emulatorChecker
                    .check(characteristics, null, OzLogger)
                    .run {
                        if (first) {
                            OzLogger.logJournal(
                                JournalEntry.Event.EMULATOR_CHECKER,
                                JournalEntry.Context(
                                    message = gson.toJson(second),
                                    phoneInfo = DeviceInfo.phoneInfo
                                )
                            )
                        }
                    }
            }
        }
    }

    override fun bind(binding: ActivityActionBinding, context: Context) {
        binding.previewX.isVisible = false
        binding.preview.isVisible = true

        // The aspect ratio is given as height then width.
        previewSize?.let { binding.preview.setAspectRatio(it.height, it.width) }
        val previewRotation = OzLivenessSDK.config.previewRotation ?: 0
        binding.preview.rotation = previewRotation.toFloat()

        // Opening the camera waits for the texture, because previewSurface is built from it. The
        // size-change and update callbacks do nothing.
        val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                openCamera(surface, context)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        binding.preview.surfaceTextureListener = surfaceTextureListener

        // A listener set after the texture already exists gets no onSurfaceTextureAvailable call,
        // so that case is triggered by hand here.
        binding.preview
            .takeIf { it.isAvailable }
            ?.surfaceTexture
            ?.let { surface ->
                surfaceTextureListener.onSurfaceTextureAvailable(
                    surface, binding.preview.width, binding.preview.height
                )
            }
    }

    /**
     * Does nothing after shutdown. Otherwise cameraId comes from checkCamera, and every device and
     * session callback runs on cameraHandler.
     */
    private fun openCamera(surfaceTexture: SurfaceTexture, context: Context) {
        if (shutDowned) return
        cameraManager.openCamera(cameraId!!, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                cameraDevice = device

                runWithErrorHandler {
                    device.createCaptureSession(
                        initAndCollectSurfaces(surfaceTexture),
                        object : CameraCaptureSession.StateCallback() {
                            override fun onConfigured(session: CameraCaptureSession) {
                                this@LivenessPresenter.session = session

                                // On API 24 and below, any repeating request is stopped before
                                // startCaptureRequest installs the first one.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                                    session.stopRepeating()
                                }

                                startCaptureRequest(session, false)
                                // Marks when the first repeating request was issued. It stays 0
                                // until a session is configured.
                                cameraStartedAt = SystemClock.elapsedRealtime()
                            }

                            override fun onConfigureFailed(session: CameraCaptureSession) {
                                val msg = "Camera ${device.id} session configuration failed"
                                OzLogger.log("OzLivenessSDK", msg)
                                getLivenessView().shutDown(5, null, msg)
                            }
                        },
                        cameraHandler
                    )
                }
            }

            override fun onDisconnected(device: CameraDevice) {
                runWithErrorHandler {
                    OzLogger.log("OzLivenessSDK", "Camera $cameraId has been disconnected")
                    device.close()
                    cameraDevice = null
                }
            }

            // The error code becomes a readable message, the device is closed with any failure
            // ignored, and the view shuts down with the message. ERROR_CAMERA_DEVICE also stores
            // the flag that makes useImageCapture true from then on.
            override fun onError(device: CameraDevice, error: Int) {
                val msg = when (error) {
                    CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "Camera in use"
                    CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "Maximum cameras in use"
                    CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "Device policy"
                    CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> {
                        PreferencesHelper.putBoolean("io.unico.liveness.sdk.KEY_FATAL_DEVICE", true)
                        "Fatal (device)"
                    }
                    CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "Fatal (service)"
                    else -> "Unknown"
                }
                val exc = "Camera $cameraId error: ($error) $msg"
                OzLogger.log("OzLivenessSDK", exc)
                runCatching { device.close() }
                getLivenessView().shutDown(5, null, exc)
            }
        }, cameraHandler)
    }

    /**
     * setRepeatingRequest replaces the session's current repeating request. That is why
     * startRecording and stopRecording call this again to add or drop the recorder target while
     * the preview and ImageCapture keep their targets. It returns the sequence id from the block
     * passed to runWithErrorHandler.
     */
    fun startCaptureRequest(session: CameraCaptureSession, isRecording: Boolean): Int? {
        return runWithErrorHandler {
            val previewRequest =
                session.device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD).apply {
                    addTarget(previewSurface)
                    addTarget(imageCapture.value.surface)
                    if (isRecording) {
                        addTarget(mediaRecorderSurface.value)
                    }
                    // The range comes from checkCamera's filter. For example, available ranges
                    // [15,15], [7,30], [30,30] and [24,24] leave [15,15] and [7,30], since [30,30]
                    // and [24,24] have lower bounds above 20. The highest upper bound then picks
                    // [7,30].
                    fpsRange?.let { set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, it) }
                }.build()
            session.setRepeatingRequest(previewRequest, null, cameraHandler)
        }
    }

    /**
     * MediaRecorder needs this order: video source, then output format, then encoder, file and
     * size. Bitrate is set only when positive, so zero or a negative value keeps the encoder
     * default. The frame rate is fixed at 30 and input comes from the given persistent surface.
     */
    private fun createMediaRecorder(surface: Surface, outputFile: String): MediaRecorder {
        return MediaRecorder().apply {
            setOrientationHint(orientation.value)
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setOutputFile(outputFile)
            if (config.bitrate > 0) {
                setVideoEncodingBitRate(config.bitrate)
            }
            setVideoSize(videoSize.width, videoSize.height)
            setVideoFrameRate(30)
            setInputSurface(surface)
        }
    }

    /**
     * Throws when accessed on the ImageReader path or below API 23, where
     * createPersistentInputSurface and setInputSurface are not available.
     */
    private val mediaRecorderSurface = lazy {
        if (useImageCapture || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            throw IllegalStateException()
        else {
            MediaCodec.createPersistentInputSurface().apply {
                // A recorder is prepared once against /dev/null on the new surface and released again
                createMediaRecorder(this, "/dev/null").apply {
                    prepare()
                    release()
                }
            }
        }
    }

    /**
     * Built on first use in initAndCollectSurfaces. It uses videoSize on the ImageReader path,
     * because it then records the video itself. Otherwise it uses getAnalyzeFromVideoSize().
     */
    private val imageCapture = lazy {
        val captureSize = if (useImageCapture) videoSize else getAnalyzeFromVideoSize()
        ImageCapture(
            captureSize.width,
            captureSize.height,
            config,
            true,
            onImageAvailableListener
        )
    }

    private val imageHandler =
        ImageHandler()

    /**
     * Guards startRecording and stopRecording so that repeated calls do nothing.
     */
    private val isRecording = AtomicBoolean(false)

    /**
     * previewSurface is assigned here and later read by startCaptureRequest. The buffer size is
     * set before the Surface is wrapped so the preview stream uses previewSize. The persistent
     * recorder surface is added only on the MediaRecorder path, so on that path the session
     * already owns it before recording starts.
     */
    private fun initAndCollectSurfaces(surfaceTexture: SurfaceTexture): List<Surface> {
        OzLogger.log("OzLivenessSDK", "initAndCollectSurfaces")
        return mutableListOf<Surface>().apply {
            runWithErrorHandler {
                previewSize?.let { surfaceTexture.setDefaultBufferSize(it.width, it.height) }

                previewSurface = Surface(surfaceTexture)
                add(previewSurface)
                add(imageCapture.value.surface)

                if (!useImageCapture)
                    add(mediaRecorderSurface.value)
            }
        }
    }

    /**
     * Each recording writes a new file named with a random UUID. On the MediaRecorder path the
     * repeating request is switched to include the recorder surface before the recorder is
     * prepared and started. isRecording is set only after this setup.
     */
    override fun startRecording() {
        if (isRecording.get().not()) {
            OzLogger.log("OzLivenessSDK", "start record media recorder before")
            val time = System.currentTimeMillis()

            val file = FileHelper.initFile(
                CoreInternal.context, "${UUID.randomUUID()}.mp4"
            )
            setVideoFile(file)

            if (useImageCapture) {
                // The 30 passed here is the frame rate, matching the MediaRecorder path.
                videoRecorder = imageCapture.value.recordVideo(
                    file,
                    config.bitrate,
                    30,
                    orientation.value,
                    this
                )
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                session?.let { startCaptureRequest(it, true) }
                mediaRecorder = createMediaRecorder(mediaRecorderSurface.value, file.absolutePath).apply {
                    prepare()
                    start()
                }
            }

            isRecording.set(true)

            logRecordStarted(time)
        }
        OzLogger.log("OzLivenessSDK", "start record media recorder after")
    }

    /**
     * On the MediaRecorder path the repeating request drops the recorder target before stop and
     * release. Stop and release are each wrapped in runCatching, so release still runs when stop
     * throws. A null message is logged as empty.
     */
    override fun stopRecording(cancel: Boolean, message: String?) {
        if (!isRecording.get()) return

        val block: () -> Unit = {
            OzLogger.log("OzLivenessSDK", "stop record media recorder before")
            if (useImageCapture) {
                runCatching { videoRecorder?.release() }
                videoRecorder = null
            } else {
                session?.let { startCaptureRequest(it, false) }
                runCatching {
                    mediaRecorder?.stop()
                }
                runCatching {
                    mediaRecorder?.release()
                }
                mediaRecorder = null
            }
            isRecording.set(false)
            OzLogger.log("OzLivenessSDK", "stop record media recorder after")
            logRecordFinished(message.orEmpty())
        }

        // Cancelling stops livenessInspector first and only logs failures. A normal stop goes
        // through runWithErrorHandler instead.
        if (cancel) {
            try {
                livenessInspector?.cancel()
                block()
            } catch (e: Exception) {
                OzLogger.log("OzLivenessSDK", "error in stopRecord (cancelling): ${e.message}")
            }
        } else {
            runWithErrorHandler {
                block()
            }
        }
    }

    /**
     * The global cancelable is cleared only when it still belongs to this presenter. Each cleanup
     * step runs in its own try, so one failure does not skip the rest.
     */
    override fun onDestroy() {
        super.onDestroy()

        session = null
        if (OzLivenessSDK.currentLivenessCancelable?.get() == livenessCancelable)
            OzLivenessSDK.currentLivenessCancelable = null

        listOf<() -> Unit>(
            { mediaRecorder?.release() },
            { mediaRecorderSurface.getInitializedValue()?.release() },
            { imageCapture.getInitializedValue()?.release() },
            { imageHandler.destroy() },
            { stopBackgroundThread() },
            { fileObserver?.stopWatching() },
            { runnerScope.cancel() }
        ).forEach { block ->
            try {
                block()
            } catch (e: Exception) {
                OzLogger.log("OzLivenessSDK", "exception in onDestroy: ${e.message}")
            }
        }
    }

    /**
     * Camera open, session and repeating-request callbacks are delivered to the looper of this
     * thread through cameraHandler.
     */
    private fun startBackgroundThread() {
        runWithErrorHandler {
            HandlerThread("CameraBackground").also { handlerThread ->
                cameraThread = handlerThread
                handlerThread.start()
                cameraHandler = Handler(handlerThread.looper)
            }
        }
    }

    /**
     * quitSafely lets queued messages finish and join waits for the thread to end. A second call
     * does nothing because both fields are nulled, which matters because stopLiveness and
     * onDestroy both call it.
     */
    private fun stopBackgroundThread() {
        runWithErrorHandler {
            cameraThread?.quitSafely()
            cameraThread?.join()
            cameraThread = null
            cameraHandler = null
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only entry point. It uses the default
         * EmulatorCheckerImpl and the SDK-wide config.
         */
        fun create(view: LivenessMVPContract.View, scope: CoroutineScope): LivenessPresenter {
            return LivenessPresenter(view, scope)
        }
    }
}
