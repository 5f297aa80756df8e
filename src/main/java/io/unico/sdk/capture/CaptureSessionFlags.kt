/*
 * Holds two nullable Boolean flags and gives them value-based equals and hashCode, plus a toString
 * that joins two decoded text fragments with the flag values. Text is produced by decodeText,
 * which shifts each char by an offset and passes it through a method found by reflection and
 * cached in ReflectionCache. decodeText may then rotate or reverse the buffer, and decodeName
 * supplies that method's name from the nameBytes table. The companion counters are shared by every
 * instance and are rewritten modulo 128 as a side effect of the public methods, but only the
 * reverse pass of decodeText reads them to choose a branch.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CaptureSessionFlags private constructor(
    @JvmField var errorFlag: Boolean?,
    @JvmField var sessionFlag: Boolean?
) {
    /**
     * The no-argument form starts both flags at false rather than null.
     */
    constructor() : this(false, false)

    companion object {
        // Byte table read by decodeName.
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 102
        // decodeStepCount and decodeTurnCount are each computed from the other modulo 128, so both
        // stay in 0..127.
        private var decodeStepCount: Int = 0
        private var decodeTurnCount: Int = 1
        // scratchIndex and stepCounter are written by equals, hashCode and toString and read only
        // to compute each other, never to form a result.
        private var scratchIndex: Int = 0
        private var stepCounter: Int = 1
        // Passed as the second argument to the reflected char-mapping method for every character.
        private var charKey: Int = -1987507933

        // Decodes a string: shifts each char, maps it through a reflected method,
        // then optionally rotates and reverses the result.
        private fun decodeText(
            reverse: Boolean,
            rotation: Int,
            encoded: String?,
            length: Int,
            offset: Int,
            result: Array<Any?>
        ) {
            // A null input leaves chars null, so callers must pass at least length characters
            // whenever length is above zero.
            val chars: CharArray? = if (encoded != null) {
                decodeTurnCount = (decodeStepCount + 25) % 128
                encoded.toCharArray()
            } else {
                null
            }
            // The same state object is handed to the reflected two-argument method after each
            // character, and the loop body never increments state.index, so the loop ends only if
            // that call advances it.
            val state = DecodeState()
            var output = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each char is first shifted by offset; for example, offset 232 and a char code of
                // 10 give 242 before mapping.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = output[position]
                val mapped: Char = try {
                    // The method is resolved once and stored under the same key it is looked up
                    // by, so later characters and later calls skip reflection.
                    var method: Any? = ReflectionCache.methodCache.get(2143533142)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            954 - Drawable.resolveOpacity(0, 0),
                            Color.blue(0).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), zero.toInt(), nameHolder)
                        method = owner.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(2143533142, method)
                    }
                    (method as Method).invoke(null, shifted.code, charKey) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                    // invoked method's own exception.
                    throw e.cause ?: e
                }
                output[position] = mapped
                try {
                    var method: Any? = ReflectionCache.methodCache.get(413938983)
                    if (method == null) {
                        val first = 342 - TextUtils.indexOf("", '0', 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.resolveClass(
                            first,
                            (java.lang.Long.signum(elapsedRealtime) - 1).toChar(),
                            KeyEvent.keyCodeFromString("") + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(413938983, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
                decodeTurnCount = (decodeStepCount + 43) % 128
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeTurnCount + 71
                    decodeStepCount = step % 128
                    // The branch depends on the parity of decodeTurnCount + 71, so it is driven by
                    // shared counter state rather than by the input.
                    if (step % 2 != 0) {
                        reversed[state.index] = output[(length shr state.index) shl 1]
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(413938983)
                            if (method == null) {
                                val first = 343 - TextUtils.getOffsetAfter("", 0)
                                val second = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = (ReflectionCache.resolveClass(
                                    first,
                                    second,
                                    java.lang.Long.signum(zoomControlsTimeout) + 34
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(413938983, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Mirrored copy: with length 4, index 0 reads output[3] and index 3 reads
                        // output[0].
                        reversed[state.index] = output[length - state.index - 1]
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(413938983)
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    MotionEvent.axisFromString("") + 344,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 35
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(413938983, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decodeStepCount = (decodeTurnCount + 65) % 128
                }
                decodeStepCount = (decodeTurnCount + 71) % 128
                output = reversed
            }
            // The decoded text is returned through the caller's one-slot holder array.
            result[0] = String(output)
        }

        // Builds s * 2 + 1 bytes. The first byte is 121 - s1 * 4, and each later byte subtracts
        // the next nameBytes entry, read from index i * 4 + 4.
        private fun decodeName(s: Short, s1: Short, i: Int, os: Array<Any?>) {
            var i2 = i * 4 + 4
            val bs = nameBytes
            var i3 = 121 - s1 * 4
            val i4 = s * 2 + 1
            val bs1 = ByteArray(i4)
            var i5: Int
            var i6: Int
            // With no table, the first byte is instead the output length minus the starting index.
            if (bs == null) {
                val i7 = i2
                i5 = 0
                i2++
                i3 = i4 + -i7
            } else {
                i5 = 0
            }
            while (true) {
                bs1[i5] = i3.toByte()
                if (++i5 == i4) {
                    // This String constructor uses each byte as the low half of a char with a zero
                    // high half.
                    os[0] = java.lang.String(bs1, 0)
                    return
                }
                i6 = i2
                i2++
                val b = bs!![i6]
                i3 += -b
            }
        }
    }

    /**
     * Kotlin != on Boolean? treats two nulls as equal, and the counter writes before each return
     * do not affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureSessionFlags) return false

        if (errorFlag != other.errorFlag) {
            scratchIndex = (stepCounter + 85) % 128
            return false
        }
        if (sessionFlag != other.sessionFlag) return false

        stepCounter = (scratchIndex + 125) % 128
        return true
    }

    /**
     * Combines the two flags as 31 * error + session, with null counted as 0. Two false flags give
     * 1237 * 31 + 1237 = 39584.
     */
    override fun hashCode(): Int {
        val counter = (stepCounter + 41) % 128
        scratchIndex = counter
        val error = errorFlag
        val result = if (error == null) {
            stepCounter = (counter + 17) % 128
            0
        } else {
            error.hashCode()
        }
        val session = sessionFlag
        return result * 31 + (session?.hashCode() ?: 0)
    }

    /**
     * The result is the decoded prefix, errorFlag, the decoded separator and sessionFlag, in that
     * order.
     */
    override fun toString(): String {
        val argb = Color.argb(0, 0, 0, 0)
        val green = Color.green(0)
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val prefixHolder = arrayOfNulls<Any>(1)
        decodeText(false, 25 - argb, "", 25 - green, (keyRepeatDelay shr 16) + 232, prefixHolder)
        // Interning makes repeated toString calls share one String object for each decoded
        // fragment.
        val prefix = (prefixHolder[0] as String).intern()
        val errorText = errorFlag.toString()
        val trimmedLength = TextUtils.getTrimmedLength("")
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val trimmedLength1 = TextUtils.getTrimmedLength("")
        val separatorHolder = arrayOfNulls<Any>(1)
        decodeText(false, 4 - trimmedLength, "", 12 - (doubleTapTimeout shr 16), trimmedLength1 + 224, separatorHolder)
        // String concatenation renders a null flag as "null".
        val text = prefix + errorText + (separatorHolder[0] as String).intern() + sessionFlag + ""
        // The counter update runs after the text is built and has no effect on it.
        stepCounter = (scratchIndex + 1) % 128
        return text
    }
}
