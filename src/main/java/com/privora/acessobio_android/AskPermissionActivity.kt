package com.privora.acessobio_android

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import base.peekAvailableContext
import io.unico.sdk.capture.onErrorAcessoBio
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AskPermissionActivity : peekAvailableContext() {

    companion object Statics {

        @JvmField
        val Companion: Any

        @JvmField
        var REQUEST_PERMISSION_CODE: Int = 1

        private val encodedBytesA: ByteArray? = null
        private val keyB: Int = 0
        private var execFlagA: Boolean = false
        private var execFlagB: Boolean = false
        private var charBuffer: CharArray? = null
        private var activityOffset: Int = 0
        private var encodedShorts: ShortArray? = null
        private var byteBuffer: ByteArray? = null
        private var onErrorAcessoBioLong: Long = 0L
        private var onSystemChangedTypeCameraTimeoutFaceInference: Any? = null
        private var onSystemClosedCameraTimeoutSession: CharArray? = null
        private var counterQ: Int = 0
        private var counterR: Int = 0
        private var counterS: Int = 0
        private val encodedBytesI: ByteArray = byteArrayOf()
        private val keyLengthJ: Int = 72
        private var index12: Int = 0
        private var index13: Int = 1
        private val encodedBytesF: ByteArray = byteArrayOf()
        private val keyLengthG: Int = 45
        private val encodedBytes: ByteArray = byteArrayOf()
        private val decodeKey: Int = 36
        private var callCounterA: Int = 0
        private var callCounterB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var acessoBioListenerIndex: Int = 0
        private var askPermissionIndex: Int = 0

        init {
            initCharBuffer()
            initStaticData()
            counterA = 0
            counterB = 1
            acessoBioListenerIndex = 0
            askPermissionIndex = 1
            onSystemChangedTypeCameraTimeoutFaceInference()

            // The companion instance is created through a cached constructor lookup.
            val args = arrayOf<Any?>(null)
            val created: Any = try {
                var constructor: Any? = onErrorAcessoBio.DocumentXActivity.get(-1979949345)
                if (constructor == null) {
                    constructor = (onErrorAcessoBio.onErrorAcessoBio(
                        102 - Color.red(0),
                        ExpandableListView.getPackedPositionType(0L) + 82,
                        (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>).getDeclaredConstructor(DefaultConstructorMarker::class.java)
                    onErrorAcessoBio.DocumentXActivity.put(-1979949345, constructor)
                } else {
                    val next = callCounterB + 1
                    callCounterA = next % 128
                    if (next % 2 == 0) {
                        val unused = 2 % 2
                    }
                }
                (constructor as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                val cause: Throwable? = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            Companion = created

            val step = askPermissionIndex + 73
            acessoBioListenerIndex = step % 128
            if (step % 2 != 0) {
                val nextStep = callCounterA + 59
                callCounterB = nextStep % 128
                val marker = if (nextStep % 2 == 0) 55 else 47
                val unused = 2 % 2
                if (marker == 47) {
                    (null as Any).hashCode()
                    throw NullPointerException()
                }
            }
        }
    }

    private val onUserClosedCameraManually: Array<String?>

    init {
        val permissions = arrayOfNulls<String>(1)
        val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val myTid = android.os.Process.myTid()
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val result = arrayOfNulls<Any>(1)
        decodeString(c, myTid shr 22, resolveSizeAndState + 41, result)
        permissions[0] = (result[0] as String).intern()
        onUserClosedCameraManually = permissions
    }
}
