package com.privora.acessobio_android

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.BaseActivity
import runtime.ClassResolver

/**
 * Each lifecycle override resolves a context, passes it to reflectively loaded code, then runs a
 * second reflective step, and calls super only when every step succeeded.
 */
class AskPermissionActivity : BaseActivity() {
    companion object {
        /**
         * These counters are always stored as a value % 128, so after their first update they stay
         * within 0..127.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var counterC: Int = 0
    }

    override fun onPause() {
        val unusedRemainder = 2 % 2
        var baseContext: Context? = getBaseContext()
        if (baseContext == null) {
            // No base context attached: obtain one through a reflectively resolved static getter.
            val classArg1 = TextUtils.indexOf("", "") - 44
            val classArg2 = -1023419266 + (ViewConfiguration.getTapTimeout() shr 16)
            val classArg3 = ExpandableListView.getPackedPositionGroup(0L) + 1453719144
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val classArg4 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toByte()
            val classArg5 = (TextUtils.lastIndexOf("", '0', 0) - 92).toShort()
            val classNameOut = arrayOfNulls<Any>(1)
            // The result lands in slot 0 of the out array, and a null or non-String value there
            // throws at the cast below.
            decryptString(classArg1, classArg2, classArg3, classArg4, classArg5, classNameOut)
            val resolvedClass = Class.forName(classNameOut[0] as String)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val methodArg1 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 45
            val methodArg2 = -1023419264 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val methodArg3 = KeyEvent.getDeadChar(0, 0) + 1453719170
            val methodArg4 = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val methodArg5 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 99).toShort()
            val methodNameOut = arrayOfNulls<Any>(1)
            decryptString(methodArg1, methodArg2, methodArg3, methodArg4, methodArg5, methodNameOut)
            // getMethod with no parameter types and invoke(null) require a public static
            // no-argument method, and a null return makes every context-dependent step below be
            // skipped.
            baseContext = resolvedClass.getMethod(methodNameOut[0] as String).invoke(null) as Context?
            val step = counterB + 49
            counterA = step % 128
            if (step % 2 != 0) {
                val unusedValue = 4 % 5
            }
        }
        if (baseContext != null) {
            val step = counterA + 7
            counterB = step % 128
            if (step % 2 == 0) {
                baseContext.applicationContext
                throw NullPointerException()
            }
            // The application context is passed on rather than the activity's own, so the receiver
            // can keep it past this activity's lifetime.
            baseContext = baseContext.applicationContext
        }
        // This holds the first failure, and each later stage runs only while it is still null.
        var error: Throwable? = null
        if (baseContext != null) {
            try {
                // The resolved Method is cached under a fixed key, so reflection lookup happens
                // once per process. onResume shares this key for the same getter.
                var instanceGetter = ClassResolver.methodCache.get(-1466083369)
                if (instanceGetter == null) {
                    instanceGetter = (ClassResolver.loadClass(
                        15 - ExpandableListView.getPackedPositionGroup(0L),
                        (15245 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        TextUtils.getTrimmedLength("") + 2680
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1466083369, instanceGetter)
                }
                // A null receiver works only because the getter is static, and its result is the
                // receiver for the call below.
                val instance = (instanceGetter as Method).invoke(null)
                var contextMethod = ClassResolver.methodCache.get(-464184467)
                if (contextMethod == null) {
                    val classArg1 = 14 - View.resolveSizeAndState(0, 0, 0)
                    val classArg2 = (29749 - TextUtils.indexOf("", '0')).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    contextMethod = (ClassResolver.loadClass(
                        classArg1,
                        classArg2,
                        2667 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>).getMethod("i", Context::class.java)
                    ClassResolver.methodCache.put(-464184467, contextMethod)
                }
                (contextMethod as Method).invoke(instance, baseContext)
            } catch (e: Throwable) {
                error = e
            }
        }
        if (error == null) {
            // This lookup sits outside the try, so a missing class or field propagates as is,
            // without cause unwrapping, and super.onPause is not reached. It also runs when no
            // context was found, because error is still null then.
            val holder = (ClassResolver.loadClass(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                (ExpandableListView.getPackedPositionChild(0L) + 5234).toChar(),
                24 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            ) as Class<*>).getField("H8PU5GN8OX3BIJU").get(null)
            try {
                // This key differs from the onResume one because a different method is cached.
                var pauseMethod = ClassResolver.methodCache.get(-1527272037)
                if (pauseMethod == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFloat1 = TypedValue.complexToFloat(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    pauseMethod = (ClassResolver.loadClass(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 45,
                        (5233 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)).toChar(),
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 23
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1527272037, pauseMethod)
                }
                (pauseMethod as Method).invoke(holder)
            } catch (e: Throwable) {
                error = e
            }
        }
        // If either reflective stage failed, super.onPause is skipped and the failure is rethrown
        // instead.
        if (error == null) {
            super.onPause()
            return
        }
        // Reflective failures surface their underlying cause when there is one.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }

    override fun onResume() {
        val unusedRemainder = 2 % 2
        // For example, counterA = 0 gives step 45, which is odd, so the else branch runs and
        // counterB becomes 45.
        val step = counterA + 45
        counterB = step % 128
        var baseContext: Context?
        if (step % 2 == 0) {
            baseContext = getBaseContext()
            val unusedDivision = 7 / 0
        } else {
            baseContext = getBaseContext()
        }
        if (baseContext == null) {
            // No base context attached: obtain one through a reflectively resolved static getter.
            val nextStep = counterB + 105
            counterA = nextStep % 128
            val unusedParity = nextStep % 2
            val classArg1 = MotionEvent.axisFromString("") - 43
            val classArg2 = -1023419266 - (ViewConfiguration.getTapTimeout() shr 16)
            val classArg3 = Gravity.getAbsoluteGravity(0, 0) + 1453719144
            val classArg4 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val classArg5 = (-93 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort()
            val classNameOut = arrayOfNulls<Any>(1)
            decryptString(classArg1, classArg2, classArg3, classArg4, classArg5, classNameOut)
            val resolvedClass = Class.forName(classNameOut[0] as String)
            val methodArg1 = -45 - TextUtils.lastIndexOf("", '0')
            val methodArg2 = TextUtils.getCapsMode("", 0, 0) - 1023419264
            val methodArg3 = 1453719170 - Color.argb(0, 0, 0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val methodArg4 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte()
            val methodArg5 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 100).toShort()
            val methodNameOut = arrayOfNulls<Any>(1)
            decryptString(methodArg1, methodArg2, methodArg3, methodArg4, methodArg5, methodNameOut)
            // As in onPause, a null result here skips the context stage but not the holder stage.
            baseContext = resolvedClass.getMethod(methodNameOut[0] as String).invoke(null) as Context?
        }
        if (baseContext != null) {
            val nextStep = counterA + 47
            counterB = nextStep % 128
            if (nextStep % 2 == 0) {
                baseContext.applicationContext
                throw NullPointerException()
            }
            baseContext = baseContext.applicationContext
        }
        var error: Throwable? = null
        if (baseContext != null) {
            try {
                var instanceGetter = ClassResolver.methodCache.get(-1466083369)
                if (instanceGetter == null) {
                    instanceGetter = (ClassResolver.loadClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 16,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 15245).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 2680
                    ) as Class<*>).getMethod("H8PU5GN8OX3BIJU")
                    ClassResolver.methodCache.put(-1466083369, instanceGetter)
                }
                val instance = (instanceGetter as Method).invoke(null)
                // This key is separate from onPause's -464184467 because the method resolved here
                // has a different name.
                var contextMethod = ClassResolver.methodCache.get(-125885005)
                if (contextMethod == null) {
                    contextMethod = (ClassResolver.loadClass(
                        14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (Color.green(0) + 29750).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 2666
                    ) as Class<*>).getMethod("EXC8CAQJWWOPMBX", Context::class.java)
                    ClassResolver.methodCache.put(-125885005, contextMethod)
                }
                (contextMethod as Method).invoke(instance, baseContext)
            } catch (e: Throwable) {
                error = e
            }
            // The counter advances only when the context stage succeeded.
            if (error == null) {
                val nextStep = counterB + 79
                counterA = nextStep % 128
                val unusedParity = nextStep % 2
            }
        }
        if (error == null) {
            // This is outside the try like its onPause counterpart, so a failure to load the class
            // or read the field propagates without unwrapping.
            val holder = (ClassResolver.loadClass(
                TextUtils.getOffsetAfter("", 0) + 45,
                (View.getDefaultSize(0, 0) + 5233).toChar(),
                (android.os.Process.myTid() shr 22) + 24
            ) as Class<*>).getField("H8PU5GN8OX3BIJU").get(null)
            try {
                // This is cached under its own key because it resolves a different method on the
                // same class used by onPause.
                var resumeMethod = ClassResolver.methodCache.get(-25580952)
                if (resumeMethod == null) {
                    resumeMethod = (ClassResolver.loadClass(
                        45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (TextUtils.indexOf("", '0', 0) + 5234).toChar(),
                        TextUtils.getTrimmedLength("") + 24
                    ) as Class<*>).getMethod("FEJ0CZLNTYS5ZLO")
                    ClassResolver.methodCache.put(-25580952, resumeMethod)
                }
                (resumeMethod as Method).invoke(holder)
            } catch (e: Throwable) {
                error = e
            }
        }
        // super.onResume runs only after both reflective stages complete without error.
        if (error == null) {
            super.onResume()
            return
        }
        // Reflective failures surface their underlying cause when there is one.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }
}
