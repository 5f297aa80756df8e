/*
 * Runs a liveness camera session on CameraX. bind shows the CameraX preview and opens the camera
 * asynchronously. The camera is chosen from config, a capture size is picked from the lens's YUV
 * output sizes, and preview plus an analysis stream are bound to the view's lifecycle. Analysis
 * frames go through PodiumImageAnalyzer into the shared lazy ImageCapture. startRecording and
 * stopRecording create and release a Recorder around an mp4 file, and the isRecording flag makes a
 * second start or stop do nothing. After binding, camera characteristics are logged and an
 * emulator check runs on the IO dispatcher.
 */
package io.unico.liveness.sdk.screens.presentation

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import android.view.View

import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import com.google.common.util.concurrent.ListenableFuture

import io.unico.liveness.sdk.core.CoreInternal
import io.unico.liveness.sdk.core.OzLivenessSDK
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
import io.unico.liveness.sdk.utils.gson
import io.unico.liveness.sdk.utils.reversed

import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built only through create, which leaves emulatorChecker and config at their defaults; the same
 * config also goes to BasePresenter.
 */
internal class LivenessXPresenter private constructor(
    view: LivenessMVPContract.View,
    private val coroutineScope: CoroutineScope,
    private val emulatorChecker: EmulatorChecker = EmulatorCheckerImpl(),
    private val config: OzConfig = OzLivenessSDK.config
) : BasePresenter(livenessView = view, coroutineScope = coroutineScope, config = config) {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    @Volatile
    override var shutDowned = false
    override var previewSize: Size? = null
    /**
     * Set in startRecording, and released and cleared in stopRecording's stopBlock.
     */
    private var videoRecorder: ImageCapture.Recorder? = null

    override fun startRecording() {
        if (!isRecording.get()) {
            OzLogger.log("OzLivenessSDK", "start record media recorder before")

            val startTime = System.currentTimeMillis()
            // A random UUID name gives each recording its own file, and setVideoFile hands it to
            // BasePresenter.
            val file = FileHelper.initFile(CoreInternal.context, "${UUID.randomUUID()}.mp4")
            setVideoFile(file)
            // If the analyzer has not yet read imageCapture.value, this read builds the
            // ImageCapture with whatever defaultCaptureSize holds now, which is 640x480 if
            // openCamera has not picked a size.
            videoRecorder = imageCapture.value.recordVideo(file, config.bitrate, 30, orientation.value, this)
            // The flag is set only after recordVideo returns, so if recordVideo throws, the flag
            // stays false and a later start tries again.
            isRecording.set(true)
            logRecordStarted(startTime)
        }
        OzLogger.log("OzLivenessSDK", "start record media recorder after")
    }

    /**
     * Fallback size, replaced in openCamera when a camera with the chosen lens facing reports
     * usable output sizes.
     */
    private var defaultCaptureSize: Size = Size(640, 480)
    /**
     * A single thread runs both the camera-provider listener and every analysis frame, so frames
     * are analyzed one at a time and in order.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Lazy, so the width and height are copied from defaultCaptureSize at the first access, not
     * when the presenter is built.
     */
    private val imageCapture = lazy {
        ImageCapture(
            width = defaultCaptureSize.width,
            height = defaultCaptureSize.height,
            config = config,
            useImageReader = false,
            onImageAvailable = onImageAvailableListener
        )
    }

    private val isRecording = AtomicBoolean(false)

    /**
     * Releases the recorder but leaves isRecording and videoRecorder unchanged, and swallows any
     * Throwable from release.
     */
    override fun stopLiveness() {
        try {
            videoRecorder?.release()
        } catch (t: Throwable) {
            // do nothing
        }
    }

    override fun stopRecording(cancel: Boolean, message: String?) {
        if (!isRecording.get()) return

        // Shared by both stop paths; because a failing release is swallowed, isRecording is still
        // cleared and the finish is still logged.
        val stopBlock = {
            OzLogger.log("OzLivenessSDK", "stop record media recorder before")
            try {
                videoRecorder?.release()
            } catch (t: Throwable) {
                // do nothing
            }
            videoRecorder = null
            isRecording.set(false)
            OzLogger.log("OzLivenessSDK", "stop record media recorder after")

            logRecordFinished(message.orEmpty())
        }

        // When cancelling, the inspector is cancelled before the recorder stops, and any exception
        // is only logged. Otherwise, exceptions from stopBlock are reported through onError.
        if (cancel) {
            try {
                livenessInspector?.cancel()
                stopBlock()
            } catch (e: Exception) {
                OzLogger.log("OzLivenessSDK", "error in stopRecord (cancelling): ${e.message}")
            }
        } else {

            try {
                stopBlock()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * Hides the other preview view and shows the CameraX PreviewView before the camera opens into
     * it.
     */
    override fun bind(binding: ActivityActionBinding, context: Context) {
        binding.preview.visibility = View.GONE
        binding.previewX.visibility = View.VISIBLE
        openCamera(binding.previewX, context)
    }

    private fun openCamera(previewView: PreviewView, context: Context) {
        val startLivenessCheckTime = System.currentTimeMillis()
        val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
            ProcessCameraProvider.getInstance(context)
        // The listener runs on cameraExecutor and moves the work onto a Main coroutine. The future
        // has completed by then, so get() on IO returns at once.
        cameraProviderFuture.addListener({
            coroutineScope.launch(Dispatchers.Main) {
                val cameraProvider = withContext(Dispatchers.IO) { cameraProviderFuture.get() }
                val availableCamerasInfos = cameraProvider.availableCameraInfos.map { Camera2CameraInfo.from(it) }

                // checkCamera has already shut the view down when no camera is found.
                if (!checkCamera(availableCamerasInfos)) return@launch

                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)

                // Choose the camera by requiring a lens facing
                val cameraSelector: CameraSelector = if (config.useMainCamera) {
                    CameraSelector.DEFAULT_BACK_CAMERA
                } else {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                }

                // Если со стороны CameraX нельзя получить параметры камеры считаем что определились с разрешением видеозаписи самостоятельно
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraIdList = cameraManager.cameraIdList
                // Takes the first camera2 id whose lens facing equals the selector's. If none
                // matches, cameraId is null and the current size is kept.
                val cameraId = cameraIdList.firstOrNull { id ->
                    cameraManager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.LENS_FACING) == cameraSelector.lensFacing
                }
                cameraId?.let {
                    val cameraCharacteristics = cameraManager.getCameraCharacteristics(it)
                    val map: StreamConfigurationMap? = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val outputSizes = map?.getOutputSizes(ImageFormat.YUV_420_888)
                    // A null result from the helper keeps the previous size.
                    defaultCaptureSize = ResolutionHelper.getOptimalVideoSize(
                        outputSizes,
                        configAbSize = config.resolution
                    ) ?: defaultCaptureSize
                }
                // videoSize is fixed before the analyzer is built, so the ImageCapture created
                // below uses the same size.
                videoSize = defaultCaptureSize

                // Blocking the producer with a queue depth of one makes the camera wait while a
                // frame is being analyzed, instead of dropping frames.
                val analyzer = ImageAnalysis.Builder()
                    .setTargetResolution(defaultCaptureSize.reversed())
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                    .setImageQueueDepth(1)
                    .build()
                    .also {
                        it.setAnalyzer(cameraExecutor, PodiumImageAnalyzer(imageCapture.value))
                    }

                try {
                    // Clears any earlier bindings so that this preview and analyzer are the only
                    // bound use cases.
                    cameraProvider.unbindAll()
                    // Throws if the view is not a LifecycleOwner; the catch below then shuts down
                    // with code 5.
                    val camera = cameraProvider.bindToLifecycle(getLivenessView() as LifecycleOwner, cameraSelector, preview, analyzer)

                    val sensorRotation = camera.cameraInfo.sensorRotationDegrees
                    // orientation changes only when the sensor rotation equals one of the enum's
                    // values; otherwise it keeps its old value.
                    ImageHandler.Orientation.values().firstOrNull { it.value == sensorRotation }?.let { orientation = it }

                    val cameraInfo = Camera2CameraInfo.from(camera.cameraInfo)
                    // A missing stream configuration map makes the !! throw, which ends in the
                    // same code 5 shutdown.
                    val previewResolution = cameraInfo.getCameraCharacteristic(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
                        .getOutputSizes(ImageFormat.YUV_420_888)
                    val videoResolution = ResolutionHelper.getOptimalVideoSize(previewResolution, config.resolution)
                    val physicalSize = cameraInfo.getCameraCharacteristic(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE)
                    val focalLengths = cameraInfo.getCameraCharacteristic(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)
                    logCameraCharacteristics(context, sensorRotation, physicalSize, focalLengths, videoResolution ?: defaultCaptureSize, previewResolution, true, startLivenessCheckTime)

                    // Runs without being awaited, and writes a journal entry only when the check
                    // reports an emulator.
                    coroutineScope.launch(Dispatchers.IO) {
                        val (isEmulator, emullatorCheckerResult) = emulatorChecker.check(null, cameraInfo, OzLogger)
                        if (isEmulator) {
                            OzLogger.logJournal(JournalEntry.Event.EMULATOR_CHECKER, JournalEntry.Context(emulatorCheckerResult = gson.toJson(emullatorCheckerResult), phoneInfo = DeviceInfo.phoneInfo))
                        }
                    }
                } catch (e: Exception) {
                    getLivenessView().shutDown(5, message = "Camera session configuration failed")
                }
            }
        }, cameraExecutor)
    }

    /**
     * An empty camera list shuts down with code 9 when the back camera is configured and code 8
     * for the front camera, then returns false.
     */
    private fun checkCamera(availableCamerasInfos: List<Camera2CameraInfo>): Boolean {
        if (availableCamerasInfos.isEmpty()) {
            if (config.useMainCamera) {
                getLivenessView().shutDown(9)
            } else {
                getLivenessView().shutDown(8)
            }
            return false
        }

        return true
    }

    /**
     * Releases the recorder before the executor shuts down, which stops new tasks but lets queued
     * ones finish, and then runs the base cleanup.
     */
    override fun onDestroy() {
        videoRecorder?.release()
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    companion object {
        fun create(view: LivenessMVPContract.View, coroutineScope: CoroutineScope): LivenessXPresenter =
            LivenessXPresenter(view, coroutineScope)
    }
}
