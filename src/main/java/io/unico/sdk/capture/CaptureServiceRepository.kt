package io.unico.sdk.capture

import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class CaptureServiceRepository(context: Context): CaptureContract.Repository {

    private val context: Context

    private var drawable: CaptureResultListener? = null

    init {
        this.context = context
    }

    private val sessionLazy: Lazy<CaptureContract.Service> = lazy {
        val instance = ServiceLocator.resolve(CaptureContract.Service::class)
        if (instance == null) {
            val simpleName = CaptureContract.Service::class.simpleName
            val suffix = arrayOfNulls<Any>(1)
            decode(
                true,
                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                "",
                27 - KeyEvent.getModifierMetaStateMask().toByte(),
                98 - (ViewConfiguration.getEdgeSlop() shr 16),
                suffix
            )
            throw NotImplementedError(simpleName + (suffix[0] as String).intern())
        }
        instance as CaptureContract.Service
    }

    private fun service(): CaptureContract.Service = sessionLazy.value

    override suspend fun request(appUserToken: String, firebaseToken: String, drawable: CaptureResultListener) {
        this.drawable = drawable
        service().fetch(appUserToken, context.getPackageName(), firebaseToken)
    }

    override fun onError(error: CaptureError) {
        drawable?.onError(error)
    }

    override fun onResult(startFaceAuthentication: CaptureResult<*>) {
        drawable?.onResult(startFaceAuthentication)
    }

    companion object {
        private val decodeKey: Int = -1987507808
        private val decodeTable: ByteArray? = byteArrayOf()

        // Rebuilds an obfuscated string into out[0]: each char is offset and mapped through a
        // reflected helper, then the result is optionally rotated by shift and reversed.
        private fun decode(reverse: Boolean, shift: Int, encoded: String?, length: Int, offset: Int, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                val key = decodeKey
                val mapped = try {
                    var method = ReflectionCache.methods[2143533142]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0') + 955,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.indexOf("", '0', 0) + 80
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[2143533142] = method
                    }
                    (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = mapped
                try {
                    var method = ReflectionCache.methods[413938983]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 343,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            View.resolveSize(0, 0) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[413938983] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methods[413938983]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 343,
                                (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                                Process.getElapsedCpuTime().compareTo(0L) + 34
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[413938983] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds the name of the reflected char-mapping method from decodeTable into out[0].
        private fun decodeName(seed: Int, start: Short, count: Byte, out: Array<Any?>) {
            val length = count * 2 + 1
            var position = 3 - start * 3
            val table = decodeTable
            val bytes = ByteArray(length)
            var value: Int
            var index: Int
            if (table == null) {
                value = length + -position
                index = 0
            } else {
                value = 121 - seed * 3
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![position]
                index = next
            }
        }
    }
}
