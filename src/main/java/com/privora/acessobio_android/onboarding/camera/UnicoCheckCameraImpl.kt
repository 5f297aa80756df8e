/*
 * Routes camera preparation requests to a capture entry point, which it reaches by reflection on
 * the lifecycle owner. Each public prepare method builds a PrepareCameraCallback bound to its
 * listener and stores it in iPrepareCamera. It then queues a background task that gives the owner,
 * a config source or id, that callback and a boolean flag to one of the companion helpers. When
 * the SDK reports success or error, the callback reposts to the main looper. The listener then
 * gets either an opener wrapping the same owner or the error's description. A new call replaces
 * iPrepareCamera, while tasks already queued keep the callback they captured.
 */
package com.privora.acessobio_android.onboarding.camera

import android.graphics.Color
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LifecycleOwner

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraOpener
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraOpener
import com.privora.acessobio_android.services.dto.ErrorBio

import io.unico.sdk.capture.PrepareCameraCallback
import io.unico.sdk.capture.ReflectionCache

import java.lang.reflect.Method

/**
 * Holds the lifecycle owner that every opener is built from and that every reflective call is
 * invoked on. Method.invoke rejects a receiver that is not an instance of the resolved method's
 * class, so the owner must be one.
 */
class UnicoCheckCameraImpl(
    internal val unicoCheck: LifecycleOwner
) : UnicoCheckCamera {

    /**
     * Holds the callback created by the most recent prepare call. Only this class writes it, and
     * each later call overwrites it even while an earlier preparation is pending, so outside
     * readers see only the newest one.
     */
    var iPrepareCamera : PrepareCameraCallback? = null
        private set

    override fun prepareCamera(source: AcessoBioConfigDataSource, cameraListener: CameraListener) {
        // Keeps the listener and this instance in fields, so the callback can still reach them
        // when the SDK answers later from another thread.
        iPrepareCamera = object : PrepareCameraCallback {
            private val listener = cameraListener
            private val unicoCheck = this@UnicoCheckCameraImpl

            override fun onSuccess() {
                // The report may arrive on the background thread that ran the preparation. Posting
                // it here means the listener is always invoked on the main thread, whatever thread
                // the SDK uses.
                Handler(Looper.getMainLooper()).post {
                    notifyCameraReady(listener,unicoCheck)
                }
            }

            private fun notifyCameraReady(
                listener: CameraListener,
                unicoCheck: UnicoCheckCameraImpl
            ) {
                // The generic path returns a CameraOpener built from the same owner that the
                // preparation ran against.
                listener.onCameraReady(CameraOpener(unicoCheck.unicoCheck))
            }

            // Only the description string of the ErrorBio is passed on to the listener, so any
            // other detail it carries stops at this point.
            override fun onError(p0: ErrorBio) {
                Handler(Looper.getMainLooper()).post {
                    notifyCameraFailed(listener,p0)
                }
            }

            private fun notifyCameraFailed(listener: CameraListener, errorBio: ErrorBio) {
                listener.onCameraFailed(errorBio.getDescription())
            }
        }

        // The callback is read when the task is queued, so each task passes the callback that
        // its own call stored. AsyncTask.execute(Runnable) uses the serial default
        // executor, so queued prepares run one after another.
        val callback = iPrepareCamera!!
        // Runs the helper off the calling thread and returns at once. An exception the helper
        // rethrows stays on the executor thread and never reaches the caller of prepareCamera.
        AsyncTask.execute {
            prepareCameraSource(
                unicoCheck,
                source,
                callback
            )
        }
    }

    /**
     * Prepares the selfie camera from an id string. The flow matches prepareCamera, but the result
     * goes to a SelfieCameraListener with a SelfieCameraOpener.
     */
    override fun prepareSelfieCamera(id: String, selfieListener: SelfieCameraListener) {

        iPrepareCamera = object : PrepareCameraCallback {
            private val listener = selfieListener
            private val unicoCheck = this@UnicoCheckCameraImpl

            override fun onSuccess() {
                Handler(Looper.getMainLooper()).post {
                    notifySelfieReady(listener,unicoCheck)
                }
            }

            private fun notifySelfieReady(
                listener: SelfieCameraListener,
                unicoCheck: UnicoCheckCameraImpl
            ) {
                // The selfie opener wraps the same owner, so it works against whatever the
                // reflective call set up on it.
                listener.onCameraReady(SelfieCameraOpener(unicoCheck.unicoCheck))
            }

            override fun onError(p0: ErrorBio) {
                Handler(Looper.getMainLooper()).post {
                    notifySelfieFailed(listener,p0)
                }
            }

            private fun notifySelfieFailed(listener: SelfieCameraListener, errorBio: ErrorBio) {
                listener.onCameraFailed(errorBio.getDescription())
            }
        }

        val callback = iPrepareCamera!!
        AsyncTask.execute{
            // Uses the id-based helper, which passes false as its final argument, the same flag
            // value that prepareCamera's path uses.
            prepareSelfieCameraId(
                unicoCheck,
                id,
                callback
            )
        }
    }

    /**
     * Source-based selfie variant. Its helper invokes the same cached method as prepareCamera,
     * with the same false flag. The two calls therefore differ only in which listener and opener
     * type receive the result.
     */
    override fun prepareSelfieCamera(
        source: AcessoBioConfigDataSource,
        selfieListener: SelfieCameraListener
    ) {
        iPrepareCamera = object : PrepareCameraCallback {
            private val listener = selfieListener
            private val unicoCheck = this@UnicoCheckCameraImpl

            override fun onSuccess() {
                Handler(Looper.getMainLooper()).post {
                    notifySelfieReady(listener,unicoCheck)
                }
            }

            private fun notifySelfieReady(
                listener: SelfieCameraListener,
                unicoCheck: UnicoCheckCameraImpl
            ) {
                listener.onCameraReady(SelfieCameraOpener(unicoCheck.unicoCheck))
            }

            override fun onError(p0: ErrorBio) {
                Handler(Looper.getMainLooper()).post {
                    notifySelfieFailed(listener,p0)
                }
            }

            private fun notifySelfieFailed(listener: SelfieCameraListener, errorBio: ErrorBio) {
                listener.onCameraFailed(errorBio.getDescription())
            }
        }

        val callback = iPrepareCamera!!
        AsyncTask.execute {
            prepareSelfieCameraSource(
                unicoCheck,
                source,
                callback
            )
        }
    }

    /**
     * Prepares the document camera from an id. It calls the same reflective method as
     * prepareSelfieCamera(id), but passes true as the last argument. The result goes to a
     * DocumentCameraListener with a DocumentCameraOpener.
     */
    override fun prepareDocumentCamera(id: String, documentListener: DocumentCameraListener) {

        iPrepareCamera = object : PrepareCameraCallback {
            private val listener = documentListener
            private val unicoCheck = this@UnicoCheckCameraImpl

            override fun onSuccess() {
                Handler(Looper.getMainLooper()).post {
                    notifyDocumentReady(listener,unicoCheck)
                }
            }

            private fun notifyDocumentReady(
                listener: DocumentCameraListener,
                unicoCheck: UnicoCheckCameraImpl
            ) {
                // The document opener also wraps the shared owner instead of a separate object.
                listener.onCameraReady(DocumentCameraOpener(unicoCheck.unicoCheck))
            }

            override fun onError(p0: ErrorBio) {
                Handler(Looper.getMainLooper()).post {
                    notifyDocumentFailed(listener,p0)
                }
            }

            private fun notifyDocumentFailed(
                listener: DocumentCameraListener,
                errorBio: ErrorBio
            ) {
                listener.onCameraFailed(errorBio.getDescription())
            }
        }

        val callback = iPrepareCamera!!
        AsyncTask.execute {
            prepareDocumentCameraId(
                unicoCheck,
                id,
                callback
            )
        }
    }

    /**
     * Source-based document variant. It uses cache key 1922232194 and the same resolved method as
     * prepareCamera and the source-based selfie call, differing only in passing true.
     */
    override fun prepareDocumentCamera(
        source: AcessoBioConfigDataSource,
        documentListener: DocumentCameraListener
    ) {

        iPrepareCamera = object : PrepareCameraCallback {
            private val listener = documentListener
            private val unicoCheck = this@UnicoCheckCameraImpl

            override fun onSuccess() {
                Handler(Looper.getMainLooper()).post {
                    notifyDocumentReady(listener,unicoCheck)
                }
            }

            private fun notifyDocumentReady(
                listener: DocumentCameraListener,
                unicoCheck: UnicoCheckCameraImpl
            ) {
                listener.onCameraReady(DocumentCameraOpener(unicoCheck.unicoCheck))
            }

            override fun onError(p0: ErrorBio) {
                Handler(Looper.getMainLooper()).post {
                    notifyDocumentFailed(listener,p0)
                }
            }

            private fun notifyDocumentFailed(
                listener: DocumentCameraListener,
                errorBio: ErrorBio
            ) {
                listener.onCameraFailed(errorBio.getDescription())
            }
        }

        val callback = iPrepareCamera!!
        AsyncTask.execute {
            prepareDocumentCameraSource(
                unicoCheck,
                source,
                callback
            )
        }
    }

    // Each helper resolves the capture entry point reflectively, caches the Method
    // under a fixed key and invokes it on the lifecycle owner.
    companion object {
        /**
         * Skips class and method resolution whenever the cache already returns a Method for key
         * 1922232194. For example, the first source-based preparation of any kind fills that
         * entry, and later source-based calls reuse it without calling getMethod again.
         */
        private fun prepareCameraSource(
            owner: LifecycleOwner,
            source: AcessoBioConfigDataSource,
            callback: PrepareCameraCallback
        ) {
            try {
                var method = ReflectionCache.values.get(1922232194)
                if (method == null) {
                    // The signature looked up is (AcessoBioConfigDataSource,
                    // PrepareCameraCallback, Boolean), so invoke below must pass exactly those
                    // three arguments in that order. Kotlin boxes the false literal to
                    // java.lang.Boolean for the vararg call.
                    method = (ReflectionCache.resolveClass(
                        (Process.myTid() shr 22) + 1108, 44 - (Process.myTid() shr 22), (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    ) as Class<*>).getMethod(
                        "onSystemClosedCameraTimeoutSession",
                        AcessoBioConfigDataSource::class.java,
                        PrepareCameraCallback::class.java,
                        java.lang.Boolean::class.java
                    )
                    ReflectionCache.values.put(1922232194, method)
                }
                (method as Method).invoke(owner, source, callback, false)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target method in
                // InvocationTargetException. Rethrowing the cause surfaces the SDK's own
                // exception, while a throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Id-based counterpart cached under key -1798790295. The resolved method takes (String,
         * PrepareCameraCallback, Boolean) and is shared with prepareDocumentCameraId.
         */
        private fun prepareSelfieCameraId(owner: LifecycleOwner, id: String, callback: PrepareCameraCallback) {
            try {
                var method = ReflectionCache.values.get(-1798790295)
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        1108 - (ViewConfiguration.getPressedStateDuration() shr 16), 44 - View.combineMeasuredStates(0, 0), (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
                    ) as Class<*>).getMethod(
                        "onErrorAcessoBio",
                        String::class.java,
                        PrepareCameraCallback::class.java,
                        java.lang.Boolean::class.java
                    )
                    ReflectionCache.values.put(-1798790295, method)
                }
                (method as Method).invoke(owner, id, callback, false)
            } catch (e: Throwable) {
                // Unwraps in the same way as the source helper, so callers see the target's
                // exception rather than the reflection wrapper.
                throw e.cause ?: e
            }
        }

        /**
         * Uses the same key, the same method name and the same signature as prepareCameraSource.
         * Whichever of the two runs first fills the cache entry that the other then reads.
         */
        private fun prepareSelfieCameraSource(
            owner: LifecycleOwner,
            source: AcessoBioConfigDataSource,
            callback: PrepareCameraCallback
        ) {
            try {
                var method = ReflectionCache.values.get(1922232194)
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        1108 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), 44 - (ViewConfiguration.getTouchSlop() shr 8), KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>).getMethod(
                        "onSystemClosedCameraTimeoutSession",
                        AcessoBioConfigDataSource::class.java,
                        PrepareCameraCallback::class.java,
                        java.lang.Boolean::class.java
                    )
                    ReflectionCache.values.put(1922232194, method)
                }
                (method as Method).invoke(owner, source, callback, false)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Shares key -1798790295 with prepareSelfieCameraId. The invoke call differs from it only
         * in the trailing flag.
         */
        private fun prepareDocumentCameraId(owner: LifecycleOwner, id: String, callback: PrepareCameraCallback) {
            try {
                var method = ReflectionCache.values.get(-1798790295)
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1108, TextUtils.indexOf("", "", 0, 0) + 44, (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>).getMethod(
                        "onErrorAcessoBio",
                        String::class.java,
                        PrepareCameraCallback::class.java,
                        java.lang.Boolean::class.java
                    )
                    ReflectionCache.values.put(-1798790295, method)
                }
                (method as Method).invoke(owner, id, callback, true)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Source-based document helper. It resolves the same method as the other two source
         * helpers and fills or reads the same cache entry.
         */
        private fun prepareDocumentCameraSource(
            owner: LifecycleOwner,
            source: AcessoBioConfigDataSource,
            callback: PrepareCameraCallback
        ) {
            try {
                var method = ReflectionCache.values.get(1922232194)
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        1108 - Color.red(0),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 44, (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar()
                    ) as Class<*>).getMethod(
                        "onSystemClosedCameraTimeoutSession",
                        AcessoBioConfigDataSource::class.java,
                        PrepareCameraCallback::class.java,
                        java.lang.Boolean::class.java
                    )
                    ReflectionCache.values.put(1922232194, method)
                }
                (method as Method).invoke(owner, source, callback, true)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
