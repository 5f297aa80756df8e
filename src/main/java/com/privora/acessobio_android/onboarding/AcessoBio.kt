package com.privora.acessobio_android.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.LifecycleOwner

import com.privora.acessobio_android.AcessoBioListener
import com.privora.acessobio_android.exceptions.UnicoCheckException
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl
import com.privora.acessobio_android.onboarding.models.Environment
import com.privora.acessobio_android.onboarding.types.OriginType

import io.unico.sdk.capture.EmptyAcessoBioTheme
import io.unico.sdk.capture.fromOriginType
import io.unico.sdk.capture.ExceptionMessages
import io.unico.sdk.capture.MethodCache
import io.unico.sdk.capture.SessionTracker

import java.lang.reflect.Method

/**
 * [AcessoBio] constructor made to provide building modules for acessoBio
 * this class will allow you to set different modes for your module
 */
class AcessoBio: IAcessoBioBuilder {

    private var core: LifecycleOwner? = null
    private var iAcessoBioTheme: IAcessoBioTheme? = EmptyAcessoBioTheme()

    /**
     * [AcessoBio] constructor made to provide building modules for acessoBio
     * this class will allow you to set different modes for your module
     */
    constructor(context: Context?) {
        // This constructor requires the context itself to implement AcessoBioListener; any other
        // context, or null, throws before a core is loaded.
        if (context !is AcessoBioListener) {
            throw UnicoCheckException(ExceptionMessages.AcessoBio.onSystemClosedCameraTimeoutSession())
        }
        // The same object is passed as both the context and the listener.
        this.core = UnicoCheckLoader(context, context).load()
    }

    /**
     * [AcessoBio] constructor made to provide building modules for acessoBio
     * this class will allow you to set different modes for your module
     */
    constructor(context: Context, listener: AcessoBioListener) {
        this.core = UnicoCheckLoader(context, listener).load()
    }

    /**
     * [AcessoBio] constructor made to provide building modules for acessoBio
     * this class will allow you to set different modes for your module
     */
    constructor(lifecycleOwner: LifecycleOwner?) {
        // A null owner is accepted here; every setter then does nothing, and build throws when it
        // reaches this.core!!.
        core = lifecycleOwner
    }

    /**
     * [setTheme] Set the [IAcessoBioTheme] passed to the camera on [build]
     */
    override fun setTheme(theme: IAcessoBioTheme?): IAcessoBioBuilder {
        iAcessoBioTheme = theme
        return this
    }

    /**
     * [setAutoCapture] Turn auto capture on or off for the camera
     */
    override fun setAutoCapture(isEnable: Boolean): IAcessoBioBuilder {
        // Read the mutable property into a local so the null check and the reflective call see the
        // same core.
        val core = this.core
        if (core != null) {
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(-681755986)
                // The method is resolved only on the first call and then served from the cache
                // under this key.
                if (method == null) {
                    method = (MethodCache.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1108,
                        44 - TextUtils.getOffsetAfter("", 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                    ) as Class<*>).getMethod("onSystemChangedTypeCameraTimeoutFaceInference",
                        Boolean::class.javaPrimitiveType)
                    MethodCache.values.put(-681755986, method)
                }
                (method as Method).invoke(core, isEnable)
            } catch (e: Throwable) {
                // Reflective invoke wraps the setter's own exception, so the cause is rethrown to
                // surface it; with no cause, the original throwable is rethrown.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return this
    }

    /**
     * [setSmartFrame] Turn the smart frame on or off for the camera
     */
    override fun setSmartFrame(isEnable: Boolean): IAcessoBioBuilder {
        val core = this.core
        if (core != null) {
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(1117238976)
                if (method == null) {
                    method = (MethodCache.loadClass(
                        1108 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        TextUtils.indexOf("", '0') + 45,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    ) as Class<*>).getMethod("onUserClosedCameraManually",
                        Boolean::class.javaPrimitiveType)
                    MethodCache.values.put(1117238976, method)
                }
                (method as Method).invoke(core, isEnable)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return this
    }

    /**
     * [setTimeoutSession] define timeout for acessoBio session.
     */
    override fun setTimeoutSession(seconds: Double): IAcessoBioBuilder {
        val core = this.core
        if (core != null) {
            // The fraction is truncated toward zero, so 12.9 seconds becomes 12; NaN becomes 0.
            val timeout = seconds.toLong()
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(1489484494)
                if (method == null) {
                    // The class is resolved only on the first call, so the clock value is read
                    // just once.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = (MethodCache.loadClass(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1107,
                        44 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        Gravity.getAbsoluteGravity(0, 0).toChar()
                    ) as Class<*>).getMethod("AcessoBioListener",
                        Long::class.javaPrimitiveType)
                    MethodCache.values.put(1489484494, method)
                }
                (method as Method).invoke(core, timeout)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return this
    }

    /**
     * [setOrigin] define the origin for unicoCheck session.
     */
    override fun setOrigin(originType: OriginType, key: String): IAcessoBioBuilder {
        val core = this.core
        if (core != null) {
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(-1635687611)
                if (method == null) {
                    method = (MethodCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1108,
                        View.combineMeasuredStates(0, 0) + 44,
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>).getMethod("onUserClosedCameraManually",
                        OriginType::class.java,
                        String::class.java)
                    MethodCache.values.put(-1635687611, method)
                }
                (method as Method).invoke(core, originType, key)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // This runs even when core is null, and only after the core setter has succeeded; a
        // throwing setter skips it.
        SessionTracker.onErrorAcessoBio(fromOriginType(originType), key)
        return this
    }

    /**
     * [setLocale] define locale for usage in camera module
     */
    override fun setLocale(locale: LocaleTypes): IAcessoBioBuilder {
        val core = this.core
        if (core != null) {
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(655472560)
                if (method == null) {
                    // These values are computed only on the first call, before the method is
                    // cached.
                    val classId = 1108 - ExpandableListView.getPackedPositionType(0L)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val length = PointF.length(0.0F, 0.0F)
                    method = (MethodCache.loadClass(
                        classId,
                        45 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1).toChar()
                    ) as Class<*>).getMethod("onSystemClosedCameraTimeoutSession",
                        LocaleTypes::class.java)
                    MethodCache.values.put(655472560, method)
                }
                (method as Method).invoke(core, locale)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return this
    }

    /**
     * [setEnvironment] define environment for unicoCheck api
     */
    override fun setEnvironment(environment: Environment): IAcessoBioBuilder {
        val core = this.core
        if (core != null) {
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(693629979)
                if (method == null) {
                    method = (MethodCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1108,
                        44 - KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    ) as Class<*>).getMethod("onUserClosedCameraManually",
                        Environment::class.java)
                    MethodCache.values.put(693629979, method)
                }
                (method as Method).invoke(core, environment)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        return this
    }

    /**
     * [build] Create camera model with settings above
     */
    override fun build(): UnicoCheckCamera {
        val core = this.core
        if (core != null) {
            // build needs a theme: after setTheme(null), a non-null core makes this throw.
            val iAcessoBioTheme = this.iAcessoBioTheme!!
            try {
                // Resolve the core's setter once, cache it, then invoke it reflectively
                var method = MethodCache.values.get(25276589)
                if (method == null) {
                    method = (MethodCache.loadClass(
                        TextUtils.indexOf("", '0', 0) + 1109,
                        44 - Color.argb(0, 0, 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L).toChar()
                    ) as Class<*>).getMethod("onUserClosedCameraManually",
                        IAcessoBioTheme::class.java)
                    MethodCache.values.put(25276589, method)
                }
                (method as Method).invoke(core, iAcessoBioTheme)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // These tracker calls run before the camera is created, even when core is null.
        SessionTracker.onUserClosedCameraManually()
        SessionTracker.onSystemClosedCameraTimeoutSession()
        // With a null core this throws only after both tracker calls have already run.
        return UnicoCheckCameraImpl(this.core!!)
    }
}
