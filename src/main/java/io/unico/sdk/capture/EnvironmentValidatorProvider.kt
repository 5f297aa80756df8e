package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object EnvironmentValidatorProvider : () -> EnvironmentValidator {
    private var keyBytes: ByteArray? = null
    private var keyBase = 0
    private var useByteInput = false
    private var useCharInput = false
    private var charKey = 0
    private var charTable: CharArray? = null
    private var decodeCounter = 0
    private var decodeStep = 0
    private var stepCounter = 0
    private var callCounter = 0

    init {
        initKeyBytes()
        decodeCounter = 0
        decodeStep = 1
        stepCounter = 0
        callCounter = 1
        initDecoder()
        stepCounter = (callCounter + 123) % 128
    }

    private fun resolve(): EnvironmentValidator {
        stepCounter = (callCounter + 89) % 128
        val found = ServiceLocator.get(EnvironmentValidator::class)
        if (found != null) {
            val step = (stepCounter + 77) % 128
            callCounter = step
            val validator = found as EnvironmentValidator
            stepCounter = (step + 87) % 128
            return validator
        }
        val simpleName = EnvironmentValidator::class.simpleName
        val objArr = arrayOfNulls<Any>(1)
        decode(null, null, MotionEvent.axisFromString("") + 128, "", objArr)
        throw NotImplementedError(simpleName + (objArr[0] as String).intern())
    }

    override operator fun invoke(): EnvironmentValidator {
        callCounter = (stepCounter + 11) % 128
        val validator = resolve()
        stepCounter = (callCounter + 1) % 128
        return validator
    }

    // Decodes an obfuscated string and stores it in out[0].
    private fun decode(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
        decodeCounter = (decodeStep + 39) % 128
        val byteInput = bytes?.toByteArray(charset(""))
        val charInput = chars?.toCharArray()
        val state = DecodeState()
        var table = charTable
        if (table != null) {
            val length = table.size
            val decoded = CharArray(length)
            for (i in 0 until length) {
                decodeStep = (decodeCounter + 45) % 128
                val c = table[i]
                val value = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val classId = 2317 - ExpandableListView.getPackedPositionChild(0L)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (1 - elapsedRealtime.compareTo(0L)).toChar(),
                            44 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[i] = value
            }
            decodeCounter = (decodeStep + 79) % 128
            table = decoded
        }
        val key = charKey
        val mask = try {
            val args = arrayOf<Any?>(key)
            var method = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    AndroidCharacter.getMirror('0').code + 1377,
                    (41065 - View.getDefaultSize(0, 0)).toChar(),
                    TextUtils.lastIndexOf("", '0') + 55
                ) as Class<*>
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(0, 0, 1, nameOut)
                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (useByteInput) {
            state.length = byteInput!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = decodeCounter + 71
                decodeStep = step % 128
                if (step % 2 == 0) {
                    result[state.index] = (table!![byteInput[state.length ushr state.index] + offset].code + mask).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val classId = 105 - TextUtils.getTrimmedLength("")
                            val classKey = (35617 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(classId, classKey, elapsedCpuTime.compareTo(0L) + 36) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    result[state.index] = (table!![byteInput[state.length - 1 - state.index] + offset].code - mask).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = (ReflectionCache.loadClass(
                                106 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                (35617 - Color.red(0)).toChar(),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 37
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(result)
            return
        }
        if (useCharInput) {
            state.length = charInput!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![charInput[state.length - 1 - state.index].code - offset].code - mask).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classId = 105 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (35618 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar(),
                            38 - uptimeMillis.compareTo(0L)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        state.length = codes!!.size
        val result = CharArray(state.length)
        var index = 0
        while (true) {
            state.index = index
            if (state.index >= state.length) {
                break
            }
            result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - mask).toChar()
            index = state.index + 1
        }
        out[0] = String(result)
    }

    private fun initDecoder() {
        charTable = charArrayOf()
        charKey = -765444939
        useCharInput = true
        useByteInput = true
    }

    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keyBase = 209
    }

    // Builds a reflective member name from the key bytes and stores it in out[0].
    private fun decodeName(seed: Byte, lengthSeed: Short, valueSeed: Short, out: Array<Any?>) {
        var position = 4 - seed * 2
        val scaled = lengthSeed * 4
        val source = keyBytes
        var value = 116 - valueSeed * 4
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index: Int
        if (source == null) {
            var next = position
            next++
            index = 0
            value = position + last
            position = next
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            index++
            position++
            value = delta + value
        }
    }
}
