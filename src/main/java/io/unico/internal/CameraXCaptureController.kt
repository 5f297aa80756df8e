/*
 * Drives camera preview and video recording with CameraX for a liveness screen. bind swaps in the
 * CameraX preview view and starts the camera: the provider future completes on a single-thread
 * executor, and the front or back camera is then bound on the main dispatcher. startRecording
 * lazily builds an image processor at a fixed 640x480 frame size and records into a freshly named
 * file. stopRecording, stopLiveness and onDestroy release the recorder. The isRecording flag and
 * the recording handle together say whether a recording is live, so stopRecording does nothing
 * unless startRecording has set them. The companion builds log and file-name strings at run time
 * through helpers that look up methods reflectively and cache them.
 */
package io.unico.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.customization.OzConfig
import io.unico.liveness.sdk.databinding.ActivityActionBinding as CameraViewBinding
import io.unico.liveness.sdk.media.ImageCapture as ImageProcessor
import io.unico.liveness.sdk.screens.presentation.BasePresenter as CaptureController
import io.unico.liveness.sdk.screens.presentation.LivenessMVPContract
import io.unico.liveness.sdk.system.FileHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.camera.core.CameraInfo as isEmojiCompatEnabled
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.sign

/**
 * The constructor is private, so instances come from create, which always uses the default config
 * read from OzLivenessSDK.config.
 */
internal class CameraXCaptureController private constructor(
    request: LivenessMVPContract.View,
    scope: CoroutineScope,
    tag: String,
    config: OzConfig = OzLivenessSDK.config
) : CaptureController(request, scope, config, tag) {

    /**
     * This is the caller's scope. startCamera uses it to move the camera provider result from the
     * executor thread onto Dispatchers.Main.
     */
    private val cameraScope: CoroutineScope
    private val ozConfig: OzConfig
    /**
     * This single thread only runs the provider future's listener, and that listener only launches
     * a coroutine. It is never shut down in the code shown.
     */
    private val cameraExecutor: ExecutorService
    /**
     * The same size feeds both the preview target resolution and the image processor dimensions.
     * Changing it before the lazy processor is built affects both.
     */
    private var frameSize: Size
    override var previewSize: Size? = null
    /**
     * This is set by startRecording and cleared only by the release lambda in stopRecording.
     * stopLiveness and onDestroy release it but leave the field set.
     */
    private var recording: ImageProcessor.Recorder? = null
    /**
     * The processor is built on the first startRecording, reading frameSize and the base class's
     * onImageAvailableListener at that moment.
     */
    private val imageProcessor: Lazy<ImageProcessor>
    /**
     * Stops a second startRecording from opening another file and recorder, and makes
     * stopRecording a no-op when nothing was started.
     */
    private val isRecording: AtomicBoolean

    /**
     * This field backs shutDowned. It is marked volatile so that writes made on one thread are
     * seen by reads on another.
     */
    @Volatile
    private var active: Boolean = false

    init {
        cameraScope = scope
        ozConfig = config
        cameraExecutor = Executors.newSingleThreadExecutor()
        frameSize = Size(640, 480)
        imageProcessor = lazy {
            ImageProcessor(
                frameSize.width,
                frameSize.height,
                ozConfig,
                false,
                onImageAvailableListener,
            )
        }
        isRecording = AtomicBoolean(false)
    }

    override var shutDowned: Boolean
        get() = active
        set(value) {
            active = value
        }

    override fun startRecording() {
        // A repeated call while recording skips the whole setup and only reaches the closing debug
        // log.
        if (!isRecording.get()) {
            SdkLog.debug(
                decode(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 13, "",
                    TypedValue.complexToFloat(0).sign.toInt() + 7, false, 201 - Color.blue(0)
                ).intern(),
                decode(
                    TextUtils.getOffsetBefore("", 0) + 34, "",
                    ExpandableListView.getPackedPositionGroup(0L) + 25, false, View.resolveSize(0, 0) + 201
                ).intern()
            )
            // The time is taken before the file and recorder are created, so the value passed to
            // logRecordStarted spans that setup.
            val startTime = System.currentTimeMillis()
            // A random UUID plus a fixed suffix gives each recording a new file name. The file is
            // created through FileHelper using the liveness view's context.
            val videoFile = FileHelper.initFile(
                getLivenessView().context,
                UUID.randomUUID().toString() + decode(
                    Color.red(0) + 4, "", Color.rgb(0, 0, 0) + 16777219, true,
                    ExpandableListView.getPackedPositionForGroup(0).sign + 183
                ).intern()
            )
            // The file is registered with the base class before recording begins on it.
            setVideoFile(videoFile)
            // Starting the recording passes the config bitrate, the fixed value 30, the current
            // orientation value and this controller.
            recording = imageProcessor.value.recordVideo(
                videoFile,
                ozConfig.bitrate,
                30,
                orientation.value,
                this,
            )
            // The flag is set only after recording is assigned, so a stopRecording that sees true
            // also finds the handle.
            isRecording.set(true)
            logRecordStarted(startTime)
        }
        // This log runs on every call, whether or not a new recording started.
        SdkLog.debug(
            decode(
                13 - TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt(), "",
                6 - MotionEvent.axisFromString(""), false, SystemClock.elapsedRealtime().sign + 200
            ).intern(),
            decode(
                Color.argb(0, 0, 0, 0) + 33, "",
                (ViewConfiguration.getLongPressTimeout() shr 16) + 18, false, TextUtils.indexOf("", "", 0, 0) + 201
            ).intern()
        )
    }

    override fun stopLiveness() {
        // Any exception from release is swallowed. The handle and isRecording are left as they
        // are, so a later stopRecording still runs its full release path.
        runCatching { recording?.release() }
    }

    override fun stopRecording(isNoFacesDetected: Boolean, message: String?) {
        // Without an active recording there is nothing to release, and no finish event is logged.
        if (!isRecording.get())
            return

        // Both branches share this cleanup. Clearing recording and isRecording is what lets
        // startRecording begin again. Errors from the recorder's release are swallowed here, so
        // the catches below only see failures from the other steps.
        val release: () -> Unit = {
            SdkLog.debug(
                decodeKeyed("", View.MeasureSpec.getMode(0)).intern(),
                decodeKeyed("", View.combineMeasuredStates(0, 0)).intern()
            )
            runCatching { recording?.release() }
            recording = null
            isRecording.set(false)
            SdkLog.debug(
                decodeKeyed("", KeyEvent.keyCodeFromString("")).intern(),
                decodeKeyed("", AudioTrack.getMaxVolume().sign.toInt() - 1).intern()
            )
            logRecordFinished(message.orEmpty())
        }

        // On a normal stop, a failure is forwarded to onError.
        if (!isNoFacesDetected) {
            try {
                release()
            } catch (e: Exception) {
                onError(e)
            }
        } else {
            // When no faces were detected, the inspector is cancelled first, if there is one. If
            // cancel throws, release does not run and isRecording stays true, and the error is
            // only logged, not passed to onError.
            try {
                livenessInspector?.cancel()
                release()
            } catch (e: Exception) {
                SdkLog.debug(
                    decode(
                        13 - (ViewConfiguration.getWindowTouchSlop() shr 8), "",
                        7 - (Process.myPid() shr 22), false, 201 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ).intern(),
                    decode(
                        34 - PointF.length(0.0f, 0.0f).sign.toInt(), "",
                        TextUtils.indexOf("", '0', 0) + 9, true, KeyEvent.normalizeMetaState(0) + 196
                    ).intern() + e.message
                )
            }
        }
    }

    override fun onDestroy() {
        // This release is not wrapped in runCatching, so an exception here would leave
        // super.onDestroy uncalled.
        recording?.release()
        super.onDestroy()
    }

    override fun bind(
        viewModel: CameraViewBinding,
        context: Context
    ) {
        // The older preview view is hidden so that only previewX, which the CameraX preview draws
        // into, is shown.
        viewModel.preview.visibility =
            View.GONE
        viewModel.previewX.visibility =
            View.VISIBLE
        startCamera(viewModel.previewX, context)
    }

    private fun startCamera(
        previewView: PreviewView,
        context: Context
    ) {
        val startTime = System.currentTimeMillis()
        val future = ProcessCameraProvider.getInstance(context)
        // The listener fires once the future is complete, so future.get on the next lines returns
        // without blocking. The coroutine is launched on Main because CameraX binding must happen
        // on the main thread.
        future.addListener({
            cameraScope.launch(Dispatchers.Main) {
                val cameraProvider = future.get()
                // useMainCamera selects the back camera; otherwise the front camera is used.
                val cameraSelector = if (ozConfig.useMainCamera)
                    CameraSelector.DEFAULT_BACK_CAMERA
                else
                    CameraSelector.DEFAULT_FRONT_CAMERA
                // Only the available cameras that match the selector are kept. An empty result
                // means the device has no camera facing that way.
                val cameras = cameraSelector.filter(cameraProvider.availableCameraInfos)
                    .filterIsInstance<isEmojiCompatEnabled>()
                // hasCameras has already shut the view down when this returns early.
                if (!hasCameras(cameras)) return@launch
                val preview = Preview.Builder().setTargetResolution(frameSize).build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Unbinding first drops any earlier use cases, so after the next line only this
                // preview is bound.
                cameraProvider.unbindAll()
                // The context must also be a LifecycleOwner, such as the hosting activity; any
                // other context fails this cast.
                cameraProvider.bindToLifecycle(context as LifecycleOwner, cameraSelector, preview)
            }
        }, cameraExecutor)
    }

    // Reports a missing camera to the listener when no camera is available.
    private fun hasCameras(list: List<isEmojiCompatEnabled>): Boolean {
        // Two different shutDown codes tell the view which camera was missing: 9 when the back
        // camera was requested, 8 when the front one was.
        if (list.isEmpty()) {
            if (ozConfig.useMainCamera) {
                getLivenessView().shutDown(9)
            } else {
                getLivenessView().shutDown(8)
            }
            return false
        }
        return true
    }

    companion object {

        // Seeds of the string decoders below.
        private const val CHAR_KEY = 951821366
        /**
         * decodeKeyed uses this key in two ways: XORed with a constant as the seed for expand, and
         * unchanged as the last argument of transformKeyed.
         */
        private const val LONG_KEY = -5478114913061536118L
        private val NAME_BYTES = byteArrayOf()
        private val KEYED_NAME_BYTES = byteArrayOf()

        /**
         * create takes only the view, scope and tag, so the default config parameter always
         * applies.
         */
        fun create(
            request: LivenessMVPContract.View,
            scope: CoroutineScope,
            tag: String
        ): CameraXCaptureController = CameraXCaptureController(request, scope, tag)

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective invoke wraps the real failure in InvocationTargetException.
                // Rethrowing its cause surfaces the original exception to callers.
                throw e.cause ?: e
            }

        // Decodes an encoded string constant.
        private fun decode(length: Int, encoded: String?, shift: Int, reverse: Boolean, offset: Int): String {
            val source = encoded?.toCharArray()
            val state = CharDecoderState()
            var result = CharArray(length)
            state.index = 0
            // state.index changes only inside advance, so this loop relies on that reflected call
            // moving the index forward. For each position, offset is added to the source char and
            // the sum goes through transformChar.
            while (state.index < length) {
                state.current = source!![state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                result[position] = transformChar(result[position])
                advance(state)
            }
            // This rotates the array left by shift. For example, with length 5 and shift 2,
            // "abcde" becomes "cdeab": copy[0..1] lands at result[3..4] and copy[2..4] at
            // result[0..2]. shift must not exceed length.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // The reverse loop also advances only through advance, using the same state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    advance(state)
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * The method is looked up once, cached in ReflectionCache.cache under a fixed key, and
         * then called statically with the char code and CHAR_KEY, and its result is read back as a
         * Char.
         */
        private fun transformChar(value: Char): Char = unwrapped {
            var method = ReflectionCache.cache[-1298020747]
            if (method == null) {
                val decoderClass = ReflectionCache.loadClass(
                    (TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt() + 10600).toChar(),
                    AudioTrack.getMinVolume().sign.toInt() + 1322,
                    39 - SystemClock.elapsedRealtime().sign
                ) as Class<*>
                method = decoderClass.getMethod(methodName(0, 0, 0), Int::class.java, Int::class.java)
                ReflectionCache.cache[-1298020747] = method
            }
            (method as Method).invoke(null, value.code, CHAR_KEY) as Char
        }

        /**
         * The method is found and cached the same way, then called statically with the state
         * object as both arguments.
         */
        private fun advance(state: CharDecoderState) {
            unwrapped {
                var method = ReflectionCache.cache[-964895320]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (Color.green(0) + 36526).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 100,
                        34 - View.MeasureSpec.getMode(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[-964895320] = method
                }
                (method as Method).invoke(null, state, state)
            }
        }

        /**
         * With the arguments used here, size is 1, so the loop writes the starting value, returns
         * at once and never reads NAME_BYTES. Bytes are interpreted as ISO-8859-1, so each byte
         * maps to exactly one char.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            var value = 106 - third * 3
            var position = 3 - second * 3
            val bytes = NAME_BYTES
            val size = 1 - first * 4
            val out = ByteArray(size)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                index++
                position++
                if (index == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
            }
        }

        // Decodes an encoded string constant with the long key.
        private fun decodeKeyed(encoded: String?, seed: Int): String {
            val source = encoded?.toCharArray()
            val state = LongDecoderState()
            // expand places four leading chars before the payload. These act as a repeating mask
            // and are cut off by the return below.
            val chars = LongDecoderState.expand(LONG_KEY xor 0x3aafdcb9cab8a846L, source, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each payload char is XORed with one of the four mask chars, chosen by index % 4.
                // For example, index 6 uses chars[2] and is passed to transformKeyed with offset
                // 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                chars[position] = transformKeyed(mixed, state.offset.toLong(), LONG_KEY)
                advanceKeyed(state)
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * This follows the same cache-then-invoke pattern as transformChar, but with three long
         * arguments.
         */
        private fun transformKeyed(mixed: Long, offset: Long, key: Long): Char = unwrapped {
            var method = ReflectionCache.cache[1498316305]
            if (method == null) {
                val decoderClass = ReflectionCache.loadClass(
                    ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                    View.MeasureSpec.getSize(0) + 1012,
                    TextUtils.indexOf("", '0', 0, 0) + 32
                ) as Class<*>
                method = decoderClass.getMethod(
                    keyedMethodName(0, -1, 0),
                    Long::class.java,
                    Long::class.java,
                    Long::class.java
                )
                ReflectionCache.cache[1498316305] = method
            }
            (method as Method).invoke(null, mixed, offset, key) as Char
        }

        /**
         * The state is advanced the same way as in advance, through a separately cached method.
         */
        private fun advanceKeyed(state: LongDecoderState) {
            unwrapped {
                var method = ReflectionCache.cache[-1689208409]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (19060 - MotionEvent.axisFromString("")).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 2949,
                        44 - Color.argb(0, 0, 0, 0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.cache[-1689208409] = method
                }
                (method as Method).invoke(null, state, state)
            }
        }

        /**
         * With (0, -1, 0), the output is one byte and last is 0, so the value 112 is written and
         * returned before KEYED_NAME_BYTES is read.
         */
        private fun keyedMethodName(first: Int, second: Int, third: Int): String {
            val scaled = first * 4
            var value = third * 4 + 112
            var position = second + 4
            val bytes = KEYED_NAME_BYTES
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += bytes[position]
            }
        }
    }
}
