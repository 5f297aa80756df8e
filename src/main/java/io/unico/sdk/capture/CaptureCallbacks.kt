/*
 * Turns capture outcomes into callback calls. notifySuccess and notifyError call a BioCallback
 * directly, and notifyError first packs a SelfieCameraError's code and message into an ErrorBio.
 * The forward methods and handleStatus instead call methods on the LifecycleOwner by reflection.
 * Each one looks up a Method in the shared ReflectionCache.values map by a fixed integer key; on a
 * miss it resolves the method by name from the class returned by ReflectionCache.loadClass and
 * stores it under that key. Branches that share a key reuse whichever Method was resolved first,
 * and any Throwable raised during lookup or invocation is rethrown as its cause when it has one.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LifecycleOwner
import com.privora.acessobio_android.services.dto.ErrorBio
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Holds no fields of its own. The only state it reads or writes is ReflectionCache.values, so
 * results depend on what earlier calls from any method here have cached.
 */
object CaptureCallbacks {
    @JvmStatic
    fun notifySuccess(callback: BioCallback) {
        // Success carries no payload. The callback runs directly on the caller's thread, before
        // notifySuccess returns.
        callback.onSuccess()
    }

    /**
     * The caller chooses which SelfieCameraError entry to report. Nothing here checks or maps it.
     */
    @JvmStatic
    fun notifyError(callback: BioCallback, error: SelfieCameraError) {
        // A new ErrorBio is built from errorCode() and errorMessage(), in that argument order. The
        // BioCallback receives only the ErrorBio, never the SelfieCameraError itself.
        callback.onError(
            ErrorBio(
                error.errorCode(),
                error.errorMessage(),
            ),
        )
    }

    /**
     * Passes the camera, viewed as a UnicoCheck, to a method resolved on the owner's side. The
     * owner must be an instance of the class that declares the resolved Method; otherwise
     * Method.invoke throws IllegalArgumentException, which has no cause and is rethrown as is.
     */
    @JvmStatic
    fun forwardDocumentCamera(owner: LifecycleOwner, camera: DocumentCamera) {
        // The cast runs before the try block. A camera that does not implement UnicoCheck
        // therefore fails with a ClassCastException that bypasses the cause unwrapping below.
        val check = camera as UnicoCheck
        // The target method is resolved reflectively and cached by key.
        try {
            // Key -1374675317 is shared with forwardErrorListener. Both look up the same method
            // name with one UnicoCheck parameter, so whichever runs first fills the entry the
            // other then reuses.
            var method = ReflectionCache.values[-1374675317]
            // On a cache hit the whole loadClass expression is skipped, so its platform calls run
            // only while the entry is absent.
            if (method == null) {
                // loadClass receives three arguments derived from platform API calls, and its
                // result is cast to Class. getMethod then finds a public method by name and exact
                // parameter types, throwing NoSuchMethodException when none matches.
                method = (ReflectionCache.loadClass(
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1108,
                    (android.os.Process.myTid() shr 22) + 44,
                    (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(),
                ) as Class<*>).getMethod("onSystemChangedTypeCameraTimeoutFaceInference", UnicoCheck::class.java)
                // The Method is stored only after getMethod succeeds. A failed lookup leaves the
                // key empty, and the next call tries again.
                ReflectionCache.values[-1374675317] = method
            }
            (method as Method).invoke(owner, check)
        } catch (e: Throwable) {
            // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause lets callers see the target's own exception. A Throwable that
            // has no cause is rethrown unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Same lookup and call as forwardDocumentCamera, except the argument arrives as an
     * ErrorListener. That object must also implement UnicoCheck.
     */
    @JvmStatic
    fun forwardErrorListener(
        owner: LifecycleOwner,
        callback: ErrorListener,
    ) {
        // A listener that is not a UnicoCheck throws ClassCastException here, before any
        // reflective work and outside the try.
        val check = callback as UnicoCheck
        try {
            // Same key as forwardDocumentCamera. Once either method has resolved the Method, the
            // other skips loadClass and getMethod entirely.
            var method = ReflectionCache.values[-1374675317]
            if (method == null) {
                // The arguments are assembled from different platform calls than in
                // forwardDocumentCamera, but they are evaluated only when key -1374675317 has no
                // entry yet.
                method = (ReflectionCache.loadClass(
                    1108 - Color.red(0),
                    44 - View.MeasureSpec.getSize(0),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                ) as Class<*>).getMethod("onSystemChangedTypeCameraTimeoutFaceInference", UnicoCheck::class.java)
                // Caching here also serves later forwardDocumentCamera calls, because the key is
                // identical.
                ReflectionCache.values[-1374675317] = method
            }
            (method as Method).invoke(owner, check)
        } catch (e: Throwable) {
            // Unwraps exactly as forwardDocumentCamera does: the cause if there is one, otherwise
            // the caught Throwable.
            throw e.cause ?: e
        }
    }

    // Maps a status code to a reflective call on the owner; unknown codes are ignored.
    @JvmStatic
    fun handleStatus(
        owner: LifecycleOwner,
        status: Int,
    ) {
        // Branches follow five shapes. Statuses 8–11, 20 and 21 pass an ErrorBio to
        // AcessoBioListener (key -84280164). Statuses 30–39, 43 and 71–75 pass an ErrorBio to
        // onUserClosedCameraManually (key 658306906). Status 50 makes a no-argument
        // onUserClosedCameraManually call (key 1144418624), status 61 a no-argument
        // onSystemChangedTypeCameraTimeoutFaceInference call (key -1546012782), and statuses 40–42
        // and 70 a no-argument onSystemClosedCameraTimeoutSession call (key -1589563578).
        when (status) {
            // Status 20 is reported through AcessoBioListener with the STATUS_20 code and message.
            20 -> {
                // The ErrorBio is built before the try block, so a failure in errorCode() or
                // errorMessage() propagates without cause unwrapping.
                val error = ErrorBio(SelfieCameraError.STATUS_20.errorCode(), SelfieCameraError.STATUS_20.errorMessage())
                try {
                    // Statuses 21, 8, 9, 10 and 11 also use key -84280164. The first of these six
                    // statuses to arrive resolves the Method for all of them.
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        // Only the status that misses the cache evaluates these arguments. For
                        // example, if status 8 ran first, a later status 20 never calls
                        // ViewConfiguration here.
                        method = (ReflectionCache.loadClass(
                            1108 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.indexOf("", '0', 0, 0) + 45,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        // The stored Method takes exactly one ErrorBio parameter. This matches
                        // every branch that reads key -84280164, since each of them passes a
                        // single ErrorBio.
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    // Exceptions thrown inside AcessoBioListener reach handleStatus's caller as
                    // themselves, not wrapped in InvocationTargetException.
                    throw e.cause ?: e
                }
            }
            // Status 21 follows the path of status 20 and differs only in the SelfieCameraError
            // entry it supplies.
            21 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_21.errorCode(), SelfieCameraError.STATUS_21.errorMessage())
                try {
                    // After any earlier AcessoBioListener branch has run, this lookup hits and
                    // goes straight to invoke.
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1109 - SystemClock.elapsedRealtime().compareTo(0L),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 44,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        // Writing the same key again on a miss is harmless to the other branches,
                        // because they look up the same name and signature.
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 50 builds no ErrorBio and calls the owner's onUserClosedCameraManually with
            // no arguments.
            50 -> {
                try {
                    // This no-argument overload is kept under 1144418624, apart from the
                    // one-ErrorBio overload under 658306906. Sharing a key would hand invoke a
                    // Method of the wrong arity, which Method.invoke rejects with
                    // IllegalArgumentException.
                    var method = ReflectionCache.values[1144418624]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 44,
                            (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually")
                        ReflectionCache.values[1144418624] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    // Unwrapping matches every other branch, so all branches of handleStatus
                    // surface failures the same way.
                    throw e.cause ?: e
                }
            }
            // Status 61 calls a zero-parameter onSystemChangedTypeCameraTimeoutFaceInference. That
            // is a different signature from the UnicoCheck one used by the forward methods, which
            // is why this branch uses key -1546012782 rather than -1374675317.
            61 -> {
                try {
                    var method = ReflectionCache.values[-1546012782]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1107 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 44,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        ) as Class<*>).getMethod("onSystemChangedTypeCameraTimeoutFaceInference")
                        // Only status 61 reads or writes this key.
                        ReflectionCache.values[-1546012782] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Statuses 8 through 11 join 20 and 21 on the AcessoBioListener path. Each one differs
            // only in which SelfieCameraError entry supplies the code and message.
            8 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_8.errorCode(), SelfieCameraError.STATUS_8.errorMessage())
                try {
                    // This branch shares key -84280164 with statuses 9, 10, 11, 20 and 21.
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1109 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 44,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    // A NoSuchMethodException from getMethod usually has no cause, so it is
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
            }
            // Status 9 takes the same AcessoBioListener path, with STATUS_9's code and message.
            9 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_9.errorCode(), SelfieCameraError.STATUS_9.errorMessage())
                try {
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            44 - (android.os.Process.myTid() shr 22),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 10 takes the same AcessoBioListener path, with STATUS_10's code and message.
            10 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_10.errorCode(), SelfieCameraError.STATUS_10.errorMessage())
                try {
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1109 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            44 - Color.green(0),
                            (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 11 is the last of the six AcessoBioListener statuses.
            11 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_11.errorCode(), SelfieCameraError.STATUS_11.errorMessage())
                try {
                    var method = ReflectionCache.values[-84280164]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1109 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                            ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 43,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        ) as Class<*>).getMethod("AcessoBioListener", ErrorBio::class.java)
                        // If status 11 is the first AcessoBioListener status seen, this store
                        // serves the other five.
                        ReflectionCache.values[-84280164] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Statuses 30 to 39 pass their ErrorBio to the one-parameter
            // onUserClosedCameraManually. They share key 658306906 with statuses 43 and 71 to 75.
            30 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_30.errorCode(), SelfieCameraError.STATUS_30.errorMessage())
                try {
                    // Sixteen statuses read this one key, so it is usually filled after the first
                    // of them arrives.
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1107 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 44,
                            View.resolveSize(0, 0).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        // The cached Method expects one ErrorBio argument, and every branch using
                        // 658306906 passes exactly one.
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 31 follows status 30 and differs only in its SelfieCameraError entry.
            31 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_31.errorCode(), SelfieCameraError.STATUS_31.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.green(0) + 1108,
                            SystemClock.elapsedRealtime().compareTo(0L) + 43,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 32 uses the same onUserClosedCameraManually(ErrorBio) path.
            32 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_32.errorCode(), SelfieCameraError.STATUS_32.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1108,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                            (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 33 uses the same onUserClosedCameraManually(ErrorBio) path.
            33 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_33.errorCode(), SelfieCameraError.STATUS_33.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - View.resolveSize(0, 0),
                            SystemClock.elapsedRealtime().compareTo(0L) + 43,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 34 uses the same onUserClosedCameraManually(ErrorBio) path.
            34 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_34.errorCode(), SelfieCameraError.STATUS_34.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - TextUtils.indexOf("", "", 0),
                            44 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 35 uses the same onUserClosedCameraManually(ErrorBio) path.
            35 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_35.errorCode(), SelfieCameraError.STATUS_35.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1108,
                            44 - View.resolveSize(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 36 uses the same onUserClosedCameraManually(ErrorBio) path.
            36 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_36.errorCode(), SelfieCameraError.STATUS_36.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 1108,
                            43 - TextUtils.lastIndexOf("", '0'),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 37 uses the same onUserClosedCameraManually(ErrorBio) path.
            37 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_37.errorCode(), SelfieCameraError.STATUS_37.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1108,
                            TextUtils.getTrimmedLength("") + 44,
                            (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 38 uses the same onUserClosedCameraManually(ErrorBio) path.
            38 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_38.errorCode(), SelfieCameraError.STATUS_38.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1108,
                            44 - (android.os.Process.myPid() shr 22),
                            (SystemClock.elapsedRealtime().compareTo(0L) - 1).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 39 closes the run from 30 to 39. Statuses 40 to 42 switch to a different
            // call.
            39 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_39.errorCode(), SelfieCameraError.STATUS_39.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            44 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Statuses 40, 41, 42 and 70 call the no-argument onSystemClosedCameraTimeoutSession.
            // They build no ErrorBio, so no SelfieCameraError entry is read for them.
            40 -> {
                try {
                    // Key -1589563578 belongs to these four statuses only, and it always holds a
                    // zero-parameter Method.
                    var method = ReflectionCache.values[-1589563578]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 1108,
                            Color.rgb(0, 0, 0) + 16777260,
                            Color.alpha(0).toChar(),
                        ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession")
                        // Once stored, later 40, 41, 42 or 70 statuses skip the lookup.
                        ReflectionCache.values[-1589563578] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 41 gives the owner the same call as status 40. The owner cannot tell the two
            // apart, because nothing status-specific is passed.
            41 -> {
                try {
                    var method = ReflectionCache.values[-1589563578]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 44,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession")
                        ReflectionCache.values[-1589563578] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 42 is likewise indistinguishable to the owner from 40 and 41.
            42 -> {
                try {
                    var method = ReflectionCache.values[-1589563578]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            KeyEvent.keyCodeFromString("") + 1108,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 44,
                            View.MeasureSpec.getSize(0).toChar(),
                        ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession")
                        ReflectionCache.values[-1589563578] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 43 returns to the onUserClosedCameraManually(ErrorBio) path under key
            // 658306906, carrying STATUS_43.
            43 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_43.errorCode(), SelfieCameraError.STATUS_43.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            -16776108 - Color.rgb(0, 0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 45,
                            Color.green(0).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 70 is the fourth status that ends in onSystemClosedCameraTimeoutSession with
            // no payload.
            70 -> {
                try {
                    var method = ReflectionCache.values[-1589563578]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1107,
                            45 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession")
                        ReflectionCache.values[-1589563578] = method
                    }
                    (method as Method).invoke(owner)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Statuses 71 to 75 pass their ErrorBio to onUserClosedCameraManually, as statuses 30
            // to 39 and 43 do.
            71 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_71.errorCode(), SelfieCameraError.STATUS_71.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1107 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 72 follows status 71 and differs only in its SelfieCameraError entry.
            72 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_72.errorCode(), SelfieCameraError.STATUS_72.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - (KeyEvent.getMaxKeyCode() shr 16),
                            SystemClock.uptimeMillis().compareTo(0L) + 43,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 73 uses the same onUserClosedCameraManually(ErrorBio) path.
            73 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_73.errorCode(), SelfieCameraError.STATUS_73.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            SystemClock.uptimeMillis().compareTo(0L) + 43,
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 74 uses the same onUserClosedCameraManually(ErrorBio) path.
            74 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_74.errorCode(), SelfieCameraError.STATUS_74.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 1108,
                            TextUtils.getOffsetAfter("", 0) + 44,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Status 75 is the last handled status. Any code not listed falls through to Unit and
            // produces no call and no error.
            75 -> {
                val error = ErrorBio(SelfieCameraError.STATUS_75.errorCode(), SelfieCameraError.STATUS_75.errorMessage())
                try {
                    var method = ReflectionCache.values[658306906]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            1108 - Color.green(0),
                            44 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        ) as Class<*>).getMethod("onUserClosedCameraManually", ErrorBio::class.java)
                        ReflectionCache.values[658306906] = method
                    }
                    (method as Method).invoke(owner, error)
                } catch (e: Throwable) {
                    // As in every branch, the target's own exception propagates unchanged to
                    // whoever called handleStatus.
                    throw e.cause ?: e
                }
            }
            else -> Unit
        }
    }
}
