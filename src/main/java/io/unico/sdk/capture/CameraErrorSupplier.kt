/*
 * Supplies a CaptureDependency on demand by asking DependencyRegistry for one, and throws
 * NotImplementedError when none is registered. The error message joins the type's simple name with
 * a string that decodeString builds at runtime. decodeString runs each char through two static
 * methods that it loads by reflection and caches in ReflectionCache, then it may rotate and
 * reverse the result. The companion's init sets keyBytes and charKey before it creates INSTANCE,
 * so both helpers find their inputs set. The stateCounter fields are updated mod 128 along the
 * way, and only stateCounterA's parity is read back, where it picks the start index of the
 * reversal.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity function object, so callers can write INSTANCE() to obtain the dependency.
 */
internal class CameraErrorSupplier : Lambda<CaptureDependency>(0), Function0<CaptureDependency> {
    /**
     * Delegates to resolveDependency; the counter writes around the call do not change what is
     * returned.
     */
    override fun invoke(): CaptureDependency {
        stateCounterD = (stateCounterC + 27) % 128
        val dependency = resolveDependency()
        stateCounterC = (stateCounterD + 73) % 128
        return dependency
    }

    /**
     * The only way out without a registered instance is the throw, so callers never receive null.
     */
    fun resolveDependency(): CaptureDependency {
        stateCounterD = (stateCounterC + 31) % 128
        val found: Any? = DependencyRegistry.resolve(CaptureDependency::class)
        if (found != null) {
            // The cast throws ClassCastException if the registry holds an object of another type
            // under this key.
            val dependency = found as CaptureDependency
            stateCounterD = (stateCounterC + 47) % 128
            return dependency
        }
        val simpleName = CaptureDependency::class.simpleName
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val red = Color.red(0)
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        // For any thread time of zero or more the shift is 1. Color.red(0) gives 0, so the length
        // is 28. Packed position 0 has type 0, so the addend is 192.
        val suffix = decodeString(
            false,
            if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1,
            "",
            red + 28,
            192 - packedPositionType
        ).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyBase = 0
        private var charKey = 0
        private var stateCounterA = 0
        private var stateCounterB = 1
        private var stateCounterC = 0
        private var stateCounterD = 1

        @JvmField
        val INSTANCE: CameraErrorSupplier

        /**
         * whichDevice and dispatchAndroid7ToCryptography must run before INSTANCE exists, because
         * decodeName reads keyBytes and decodeString reads charKey.
         */
        init {
            whichDevice()
            stateCounterA = 0
            stateCounterB = 1
            stateCounterC = 0
            stateCounterD = 1
            dispatchAndroid7ToCryptography()
            INSTANCE = CameraErrorSupplier()
            stateCounterC = (stateCounterD + 7) % 128
        }

        /**
         * Builds a string from [encoded]: each char is shifted by [addend] and mixed with [charKey]
         * through a reflectively loaded method, then the result is rotated by [shift] and
         * optionally reversed.
         */
        private fun decodeString(
            reverse: Boolean,
            shift: Int,
            encoded: String?,
            length: Int,
            addend: Int
        ): String {
            val chars: CharArray?
            if (encoded != null) {
                stateCounterB = (stateCounterA + 105) % 128
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // This loop has no increment of its own. It ends only if the method invoked with state
            // advances state.index.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                stateCounterB = (stateCounterA + 69) % 128
                // When length is greater than 0, encoded must be non-null and hold at least length
                // chars, or this line throws.
                state.current = chars!![state.index]
                // The sum is cut to 16 bits by toChar, so addend 192 plus code 10 stores char 202.
                result[state.index] = (addend + state.current.code).toChar()
                val position = state.index
                val value = result[position]
                val key = charKey
                val mixed: Char
                try {
                    // Entries are cached under fixed integer keys, so the class load and getMethod
                    // run once per key.
                    var method = ReflectionCache.methods.get(2143533142)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 954,
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            TextUtils.lastIndexOf("", '0') + 80
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameFlag: Byte = zero
                        method = owner.getMethod(
                            decodeName(zero.toShort(), nameFlag, nameFlag.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(2143533142, method)
                    }
                    // Invoked with a null receiver, so this is a static method that takes the char
                    // code and charKey and returns the mixed Char.
                    mixed = (method as Method).invoke(null, value.code, key) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the caller sees the exception thrown
                    // inside the invoked method.
                    throw e.cause ?: e
                }
                result[position] = mixed
                try {
                    var method = ReflectionCache.methods.get(413938983)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            342 - TextUtils.indexOf("", '0'),
                            View.resolveSize(0, 0).toChar(),
                            83 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(413938983, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. With length 5 and shift 2, "abcde" becomes "cdeab". A shift
            // larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val step = stateCounterA + 35
                stateCounterB = step % 128
                val reversed: CharArray
                // With stateCounterA still 0 from init, step is 35, which is odd, so the copy
                // starts at index 0.
                if (step % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    // Mirrors the array. With length 5, index 0 takes result[4] and index 4 takes
                    // result[0].
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        // Shares cache key 413938983 with the forward loop, so whichever loop runs
                        // first loads the method.
                        var method = ReflectionCache.methods.get(413938983)
                        if (method == null) {
                            @Suppress("DEPRECATION")
                            method = (ReflectionCache.loadClass(
                                343 - Drawable.resolveOpacity(0, 0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                35 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(413938983, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a method name from the bytes of keyBytes, one char per byte (high byte 0)
        private fun decodeName(seed: Short, offset: Byte, size: Int): String {
            // position is incremented before each table read, so with offset 0 the first byte read
            // is keyBytes[4].
            var position = 3 - offset * 2
            val last = size * 4
            val table = keyBytes
            // Each later char equals the previous value minus the next table byte. With size 0,
            // one char is written and returned before any table read.
            var value = seed * 2 + 121
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -table!![position] + value
                index = next
            }
        }

        private fun dispatchAndroid7ToCryptography() {
            // Passed as the second argument to the first reflective mixing method on every char.
            charKey = -1987507774
        }

        private fun whichDevice() {
            // The byte table that decodeName walks after its first char.
            keyBytes = byteArrayOf()
            keyBase = 48
        }
    }
}
