/*
 * Implements the getColorTextButtonPopupError interface mostly by forwarding each call to one of
 * the five constructor collaborators or to draw, sometimes chaining one's result into another. The
 * class is also a CoroutineScope on the injected dispatcher; onSystemClosedCameraTimeoutSession()
 * and startCaptureDefault launch work there and pass the results to draw, so they return before
 * that work finishes. A status and a name are kept in two mutable fields: onErrorAcessoBio(status,
 * fileName) sets them and onSystemChangedTypeCameraTimeoutFaceInference() reads them. The name's
 * first value comes from the companion's decodeString, which decodes chars through reflectively
 * found helper methods that it caches.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher defaults to Dispatchers.IO, and the other five collaborators are required.
 */
class AskPermissionActivity constructor(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val onUserClosedCameraManually: getColorBackground,
    private val AcessoBioListener: getColorBackgroundBottomDocument,
    private val onSystemChangedTypeCameraTimeoutFaceInference: UnicoCheckLoader,
    private val onErrorAcessoBio: draw,
    private val onSystemClosedCameraTimeoutSession: UnicoCheckLoaderloadSdkInjections19
) : getColorTextButtonPopupError, CoroutineScope {
    /**
     * The context holds only the dispatcher and no Job, so every coroutine this class launches has
     * no parent and nothing here can cancel it.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    private var CameraXBaseActivity: openFileOutput = openFileOutput.onErrorAcessoBio
    /**
     * Computed once at construction. getThreadPriority(0) gives the calling thread's nice value
     * (-20..19), so the seed is at most 39 shr 6 = 0. For example, priority 0 gives 20 shr 6 = 0.
     * intern() returns the pooled instance of the decoded text.
     */
    private var onRequestPermissionsResult: String = run {
        val threadPriority = android.os.Process.getThreadPriority(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", (threadPriority + 20) shr 6, decoded)
        (decoded[0] as String).intern()
    }
    private val paramsList: MutableList<getParams> = ArrayList()
    private var acessoTest = false

    override fun onSystemChangedTypeCameraTimeoutFaceInference(): Boolean? =
        draw.onUserClosedCameraManually(
            getTransform(onRequestPermissionsResult, CameraXBaseActivity, deleteSharedPreferences.onSystemClosedCameraTimeoutSession)
        )

    /**
     * Chained: the value obtained from AcessoBioListener becomes the argument of
     * onUserClosedCameraManually.onErrorAcessoBio.
     */
    override fun onErrorAcessoBio(): Boolean? =
        onUserClosedCameraManually.onErrorAcessoBio(AcessoBioListener.onSystemChangedTypeCameraTimeoutFaceInference())

    override fun onSystemClosedCameraTimeoutSession() {
        // Returns immediately. The fetch and the hand-off to draw run later on the dispatcher's
        // thread.
        launch {
            val loadSdkInjections = onSystemClosedCameraTimeoutSession.onSystemChangedTypeCameraTimeoutFaceInference()
            draw.onErrorAcessoBio(loadSdkInjections)
        }
    }

    override fun AcessoBioListener() {
        draw.AcessoBioListener()
    }

    /**
     * Four calls in fixed order: two draw calls (the second with an all-null getString), another
     * draw call, then the collaborator.
     */
    override fun onUserClosedCameraManually() {
        draw.onSystemClosedCameraTimeoutSession()
        draw.onSystemChangedTypeCameraTimeoutFaceInference(getString(null, null, null))
        draw.onUserClosedCameraManually()
        onUserClosedCameraManually.onUserClosedCameraManually()
    }

    /**
     * Forwards result before path, then starts startCaptureDefault. It returns true without
     * waiting for that coroutine.
     */
    override fun onSystemChangedTypeCameraTimeoutFaceInference(result: String, path: String): Boolean {
        onUserClosedCameraManually.onSystemClosedCameraTimeoutSession(result)
        onUserClosedCameraManually.onSystemChangedTypeCameraTimeoutFaceInference(path)
        startCaptureDefault()
        return true
    }

    // Loads the attributes on the scope's context and hands a copy of them to draw.
    private fun startCaptureDefault() {
        // Passing coroutineContext adds nothing beyond a plain launch, because the scope already
        // uses that context.
        launch(coroutineContext) {
            // If attributes is null, every value below is null too, and draw still receives an
            // obtainStyledAttributes built from nulls.
            val attributes = onSystemChangedTypeCameraTimeoutFaceInference.onUserClosedCameraManually()
            val startText: String? = attributes?.start()
            val sessionValue: Double? = attributes?.onSystemClosedCameraTimeoutSession()
            val closedText: String? = attributes?.onUserClosedCameraManually()
            val activityText: String? = attributes?.AskPermissionActivity()
            val defaultText: String? = attributes?.startdefault()
            val listenerValue: Double? = attributes?.AcessoBioListener()
            val errorValue: Double? = attributes?.onErrorAcessoBio()
            val analyzeText: String? = attributes?.setAnalizy()
            val dispatchedText: String? = attributes?.let {
                // The cast to String? throws ClassCastException if this call returns any non-null
                // value that is not a String.
                obtainStyledAttributes.onUserClosedCameraManually(
                    arrayOf<Any>(it),
                    -1121062850,
                    1121062851,
                    System.identityHashCode(it)
                ) as String?
            }
            val inferenceValue: Double? = attributes?.onSystemChangedTypeCameraTimeoutFaceInference()
            val cameraText: String? = attributes?.CameraXBaseActivity()
            // The arguments go in a different order from the reads above: the four Double values
            // first, then the seven String values.
            draw.onSystemClosedCameraTimeoutSession(
                obtainStyledAttributes(
                    listenerValue,
                    errorValue,
                    sessionValue,
                    inferenceValue,
                    closedText,
                    cameraText,
                    activityText,
                    dispatchedText,
                    startText,
                    defaultText,
                    analyzeText
                )
            )
        }
    }

    override fun onErrorAcessoBio(status: openFileOutput, fileName: String): Boolean? {
        CameraXBaseActivity = status
        onRequestPermissionsResult = fileName
        return true
    }

    override fun onSystemClosedCameraTimeoutSession(
        isSuccess: Boolean,
        fileName: String?,
        templateCpf: setTransform?
    ): String {
        // The collaborator is notified before draw builds the returned string, whichever branch
        // isSuccess selects.
        onUserClosedCameraManually.onErrorAcessoBio()
        return draw.onUserClosedCameraManually(
            if (isSuccess) isAvailable.AcessoBioListener else isAvailable.onSystemChangedTypeCameraTimeoutFaceInference,
            fileName,
            templateCpf,
        )
    }

    override fun onErrorAcessoBio(lockOnSessionStart: getProjectId): Boolean {
        return onUserClosedCameraManually.onErrorAcessoBio(lockOnSessionStart)
    }

    /**
     * For example, flags true then null leave acessoTest true, and the second hand-off carries two
     * entries.
     */
    override fun onSystemClosedCameraTimeoutSession(
        isCloseConfirmationV3: Boolean?,
        unicoCheckResultEntity: getParams
    ) {
        paramsList.add(unicoCheckResultEntity)
        acessoTest = isCloseConfirmationV3 ?: acessoTest
        onUserClosedCameraManually.AcessoBioListener(getClassLoader(acessoTest, paramsList))
    }

    override fun onSystemClosedCameraTimeoutSession(plate: Int, platePhotoFile: String) {
        draw.onSystemChangedTypeCameraTimeoutFaceInference(getString(plate, null, platePhotoFile))
    }

    override fun AskPermissionActivity() {
        onUserClosedCameraManually.onSystemClosedCameraTimeoutSession()
    }

    override fun onSystemChangedTypeCameraTimeoutFaceInference(nextScreen: Int) {
        onUserClosedCameraManually.onSystemChangedTypeCameraTimeoutFaceInference(nextScreen)
    }

    override fun onSystemClosedCameraTimeoutSession(index: Long) {
        onUserClosedCameraManually.onUserClosedCameraManually(index)
    }

    override fun onSystemChangedTypeCameraTimeoutFaceInference(
        failedMatchCounter: Long,
        offset: Long,
        validator: Long
    ) {
        onUserClosedCameraManually.onUserClosedCameraManually(failedMatchCounter, offset, validator)
    }

    override fun onUserClosedCameraManually(listener: getAttributionTag) {
        onUserClosedCameraManually.AcessoBioListener(listener)
    }

    override fun onUserClosedCameraManually(applyAdaptToDrawing: getPackageResourcePath) {
        onUserClosedCameraManually.onUserClosedCameraManually(applyAdaptToDrawing)
    }

    override fun onSystemChangedTypeCameraTimeoutFaceInference(validation: lockCanvas) {
        draw.onUserClosedCameraManually(validation)
    }

    override fun CameraXBaseActivity() {
        draw.onUserClosedCameraManually()
    }

    override fun startdefault() {
        draw.onSystemChangedTypeCameraTimeoutFaceInference()
    }

    /**
     * Both getters return draw's value unchanged, and null passes through.
     */
    override fun onRequestPermissionsResult(): String? = draw.onSystemClosedCameraTimeoutSession()

    override fun start(): String? = draw.onErrorAcessoBio()

    private companion object {
        // Used twice in decodeString: XOR-ed with a constant for the initial decode call, and
        // passed unchanged as the third argument to the cached helper.
        private val SelfieXActivity = -2646683863940827651L
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded literal through helper methods that are looked up reflectively and cached.
        private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
            // A null input gives a null char array, which goes straight to the first helper.
            val chars = encoded?.toCharArray()
            val state = getCode()
            // The first four chars of the result are a header. Each later char is first XOR-ed
            // with the header char at its index modulo 4.
            val decoded = getCode.onSystemClosedCameraTimeoutSession(SelfieXActivity xor -0x61cc640212c1a489L, chars, seed)
            state.AcessoBioListener = 4
            while (state.AcessoBioListener < decoded.size) {
                state.onUserClosedCameraManually = state.AcessoBioListener - 4
                val index = state.AcessoBioListener
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                // Offset counts from the end of the header, so index 4 gives offset 0.
                val offset = state.onUserClosedCameraManually.toLong()
                val key = SelfieXActivity
                val value: Char
                try {
                    // Cached under a fixed integer key in setAspectRatio.valueOf, so the class
                    // lookup and getMethod run only on the first iteration or the first call.
                    var method = setAspectRatio.valueOf.get(1091062713)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // The arguments come from runtime values. For example, a positive
                        // elapsedRealtime gives 3163 - 1 = 3162, and any pid below 4194304 gives 0
                        // after shr 22.
                        val helperClass = setAspectRatio.onUserClosedCameraManually(
                            3163 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (android.os.Process.myPid() shr 22).toChar(),
                            Color.blue(0) + 37
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = helperClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        setAspectRatio.valueOf.put(1091062713, method)
                    }
                    value = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflective InvocationTargetException, so callers see
                    // the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[index] = value
                try {
                    var method = setAspectRatio.valueOf.get(27327316)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (setAspectRatio.onUserClosedCameraManually(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3353,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            (android.os.Process.myPid() shr 22) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(27327316, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars. Fewer than four decoded chars makes the count negative
            // and the String constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of a reflectively called helper method from methodNameBytes.
        private fun decodeName(length: Byte, start: Short, offset: Short, out: Array<Any?>) {
            // Output length is length * 3 + 1 bytes. With length 0, the loop writes one byte and
            // returns before reading methodNameBytes.
            val last = length * 3
            val bytes = methodNameBytes
            var value = start * 3 + 106
            var index = offset * 3 + 4
            val result = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                index++
                value += last
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // become 128 to 255 instead of sign-extended values.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val step = bytes!![index]
                index++
                value += step
            }
        }
    }
}
