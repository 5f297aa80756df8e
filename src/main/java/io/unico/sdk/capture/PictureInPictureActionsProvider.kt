/*
 * Supplies a ComponentWrapper on demand: invoke calls provideWrapper, which asks ComponentRegistry
 * for a WrappedComponent and wraps it, or throws NotImplementedError with a message built at
 * runtime. The companion holds shared mutable state: the character and byte tables set by its init
 * block, step counters kept within 0..127 by modulo, and the single INSTANCE. decode turns a slice
 * of encodedChars into a String through reflected per-character helpers, an optional mask pass,
 * rotation, reversal and shift. decodeName builds the method names those helpers are looked up by.
 * The init block must set the tables before decode or decodeName run, since both read them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function returning ComponentWrapper, so INSTANCE can be passed wherever such a
 * provider lambda is expected.
 */
internal class PictureInPictureActionsProvider internal constructor() : Lambda<ComponentWrapper>(0), () -> ComponentWrapper {

    override fun invoke(): ComponentWrapper {
        invokeStep = (invokeState + 105) % 128
        val actions = provideWrapper()
        val step = invokeStep + 113
        invokeState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return actions
    }

    fun provideWrapper(): ComponentWrapper {
        // Lookup is by KClass, and a null result means nothing is registered. That case falls
        // through to the error below instead of returning.
        val component = ComponentRegistry.resolve(WrappedComponent::class)
        if (component != null) {
            return ComponentWrapper(component as WrappedComponent)
        }
        val simpleName = WrappedComponent::class.simpleName
        val out = arrayOfNulls<Any>(1)
        decode(null, intArrayOf(), true, out)
        // The message is the simple name followed by the interned text that decode wrote into
        // out[0]. A null simpleName is written as "null" by Kotlin string concatenation.
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    companion object {
        /**
         * Byte deltas that decodeName adds up, starting from its seed value.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters that decode maps one by one before taking a slice.
         */
        private var encodedChars: CharArray? = null
        /**
         * Shared counters updated by invoke, decode and the init block, each reduced modulo 128.
         */
        private var decodeState = 0
        private var decodeStep = 0
        private var invokeState = 0
        private var invokeStep = 0

        @JvmField
        val INSTANCE: PictureInPictureActionsProvider

        /**
         * Tables and counters are set before INSTANCE is built, so decode and decodeName read
         * filled tables from the first call on.
         */
        init {
            initNameTable()
            decodeState = 0
            decodeStep = 1
            invokeState = 0
            invokeStep = 1
            initEncodedChars()
            INSTANCE = PictureInPictureActionsProvider()
            val step = invokeStep + 15
            invokeState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        internal fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 89
        }

        // Decodes an obfuscated string into out[0]; params holds offset, length, shift and rotation.
        private fun decode(mask: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // maskBytes stays null when mask is null, which skips the mask pass below. Otherwise
            // mask is encoded as ISO-8859-1, one byte per char, and each byte picks the helper for
            // its position.
            var maskBytes: ByteArray? = null
            var step = (decodeStep + 97) % 128
            decodeState = step
            if (mask != null) {
                step += 117
                decodeStep = step % 128
                if (step % 2 == 0) {
                    maskBytes = mask.toByteArray(charset("ISO-8859-1"))
                    val failure = 7 / 0
                } else {
                    maskBytes = mask.toByteArray(charset("ISO-8859-1"))
                }
            }
            // Only the index field of this Geolocation is used. It is the cursor for the mask and
            // reverse passes and is handed to a reflected helper in the mask pass.
            val state = Geolocation()
            // offset and length select the slice taken from the mapped table, so offset + length
            // must not exceed its size or arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // When encodedChars is set, every char of the whole table is mapped before the slice
            // is taken, so the cost grows with the table rather than with length.
            if (source != null) {
                val countStep = decodeStep + 1
                decodeState = countStep % 128
                val count = source.size
                val converted = CharArray(count)
                for (position in 0 until count) {
                    val code = source[position]
                    val result = try {
                        val args = arrayOf<Any?>(code.code)
                        // Each reflected Method is looked up once, stored in
                        // ReflectionCache.methods under a fixed int key, and reused for later
                        // positions and calls.
                        var method: Any? = ReflectionCache.methods[-741071399]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                (android.os.Process.myPid() shr 22) + 1847,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 46
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), (zero.toInt() or 0x38).toShort(), zero.toShort(), nameOut)
                            // invoke passes null as receiver, so the looked-up method must be
                            // static and take one int.
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-741071399, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause raises the helper's own exception, or the original
                        // one when there is no cause.
                        throw e.cause ?: e
                    }
                    converted[position] = result
                }
                source = converted
            }
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)
            if (maskBytes != null) {
                decodeState = (decodeStep + 7) % 128
                val masked = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    if (maskBytes[state.index] == 1.toByte()) {
                        val index = state.index
                        val current = chars[state.index]
                        val result = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods[-1630594109]
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    653 - MotionEvent.axisFromString(""),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    TextUtils.indexOf("", '0', 0, 0) + 59
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), (zero.toInt() or 0x36).toShort(), zero.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1630594109, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = result
                    } else {
                        val index = state.index
                        val current = chars[state.index]
                        val result = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = ReflectionCache.methods[637854715]
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val cls = ReflectionCache.loadClass(
                                    (android.os.Process.myPid() shr 22) + 1929,
                                    (53090 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 39
                                ) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), zero.toShort(), zero.toShort(), nameOut)
                                method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(637854715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[index] = result
                    }
                    // previous comes from the output, not the input, so each masked char depends
                    // on the one produced before it.
                    previous = masked[state.index]
                    // Advances state.index through the reflected helper.
                    try {
                        // The same holder is passed as both arguments, and this loop ends only if
                        // the helper moves state.index forward.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods[-1724945334]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1969,
                                Color.green(0).toChar(),
                                36 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), (zero.toInt() or 0x35).toShort(), zero.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            // Rotates left by rotation, which must not exceed length. For length 5 and rotation 2,
            // split is 3, so "abcde" becomes "cdeab": copy[0..1] goes to positions 3..4 and
            // copy[2..4] goes to 0..2.
            if (rotation > 0) {
                decodeStep = (decodeState + 45) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                decodeStep = (decodeState + 71) % 128
            }
            // Reverses the chars in place of the rotated ones. For example, "abc" becomes "cba".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                    decodeStep = (decodeState + 37) % 128
                }
                chars = reversed
            }
            // Subtracts params[2], the same value as shift, from each char code. With shift 3, 'd'
            // becomes 'a'. Char minus Int wraps within 16 bits.
            if (shift > 0) {
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    chars[state.index] = chars[state.index] - params[2]
                    position = state.index + 1
                }
            }
            // The caller reads the result from out[0] after the call.
            out[0] = String(chars)
        }

        // Decodes a reflected method name from nameTable into out[0].
        private fun decodeName(count: Short, seed: Short, start: Short, out: Array<Any?>) {
            // Builds a byte string of 2*count + 1 bytes by running sums. The first byte is 122 -
            // seed, and each later byte adds the next nameTable entry, read from index 4 -
            // 3*start. For example, with count 1, start 0, seed 2 and table entries 3 and -1 at
            // indices 4 and 5, the bytes are 120, 123 and 122.
            var value = 122 - seed
            val table = nameTable
            val last = count * 2
            var index = 4 - start * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            // When nameTable is null, the first byte becomes index + last instead. Later bytes
            // still read table!!, so this case completes only when count is 0 and the loop returns
            // at once.
            if (table == null) {
                val previous = index
                position = 0
                index++
                value = previous + last
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // This String constructor takes a hibyte of 0, so each byte b becomes the char
                    // b and 0xff. Negative bytes map to 128..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table!![index]
                position++
                index++
                value += delta
            }
        }
    }
}
