/*
 * Decides whether a throwable belongs to the capture code by comparing it against three marker
 * strings. The companion's init block builds those markers once, each through decodeString, which
 * adds an offset to every input char, passes it through a reflectively loaded per-char method with
 * the fixed seed, then may rotate and reverse the result. isCaptureError checks the throwable's
 * own stack frames, then its message, then its direct cause's frames, and answers true on the
 * first substring hit. Reflected methods are stored in ReflectionCache.methods under integer keys
 * and reused by later lookups.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class CaptureErrorFilter {

    companion object {

        /**
         * Passed as the second argument to the per-character transform call; all three markers
         * share it.
         */
        private const val seed = -1987507774
        private var encodedBytes: ByteArray? = null
        /**
         * Filled once in init and read by every matcher.
         */
        private val markers: List<String>

        init {
            // Runs first so encodedBytes is set before decodeString can reach decodeBytes through
            // the reflective lookup.
            initEncoded()
            val green = Color.green(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val firstOut = arrayOfNulls<Any>(1)
            // Each argument is a constant adjusted by a platform call on fixed inputs; the decoded
            // text comes back through the one-slot out array.
            decodeString(false, green + 2, "", elapsedRealtimeNanos.compareTo(0L) + 7, indexOf + 201, firstOut)
            // intern makes the marker share the pooled String instance for equal text.
            val first = (firstOut[0] as String).intern()

            val axisFromString = MotionEvent.axisFromString("")
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val trimmedLength = TextUtils.getTrimmedLength("")
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(true, axisFromString + 19, "", 28 - complexToFraction.compareTo(0.0f), 202 - trimmedLength, secondOut)
            val second = (secondOut[0] as String).intern()

            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val maxVolume = AudioTrack.getMaxVolume()
            val edgeSlop = ViewConfiguration.getEdgeSlop()
            val thirdOut = arrayOfNulls<Any>(1)
            decodeString(true, capsMode + 16, "", 20 - maxVolume.compareTo(0.0f), (edgeSlop shr 16) + 203, thirdOut)
            val third = (thirdOut[0] as String).intern()

            // Matching uses any, so this order only decides which marker is tried first.
            markers = listOf(first, second, third)
        }

        @JvmStatic
        fun isCaptureError(t: Throwable): Boolean = when {
            stackMatches(t) -> true
            messageMatches(t) -> true
            causeMatches(t) -> true
            else -> false
        }

        /**
         * Looks one level down only: a cause of the cause is not examined, and a null cause or
         * null stack trace gives false.
         */
        private fun causeMatches(t: Throwable): Boolean = t.cause?.let { cause ->
            cause.stackTrace?.any { element ->
                markers.any {
                    element.className.contains(it)
                }
            }
        } ?: false

        /**
         * A null message gives false for every marker.
         */
        private fun messageMatches(t: Throwable): Boolean = markers.any {
            t.message?.contains(it) == true
        }

        /**
         * Matches by substring of the frame's class name, so any class name that contains a marker
         * also counts.
         */
        private fun stackMatches(t: Throwable): Boolean = t.stackTrace.any { element ->
            markers.any {
                element.className.contains(it)
            }
        }

        /**
         * Builds the result in up to three passes: per-char offset and transform, optional left
         * rotation by shift, optional reversal.
         */
        private fun decodeString(reverse: Boolean, shift: Int, encoded: String?, length: Int, offset: Int, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source!![state.index]
                // The offset is added before the transform, e.g. code 10 with offset 201 gives
                // 211, which the transform then receives.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encodedChar = result[position]
                // per-character transform, looked up reflectively and cached
                val decodedChar: Char
                try {
                    // Looked up once under this key and reused for every later char and call.
                    var transform = ReflectionCache.methods[2143533142]
                    if (transform == null) {
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val otherGroupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            groupPosition.compareTo(0L) + 954,
                            otherGroupPosition.compareTo(0L).toChar(),
                            View.combineMeasuredStates(0, 0) + 79
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // The method name is produced by decodeBytes; the owning class comes from
                        // ReflectionCache.loadClass.
                        decodeBytes(0.toShort(), 0.toByte(), 0.toShort(), nameOut)
                        transform = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[2143533142] = transform
                    }
                    decodedChar = (transform as Method).invoke(null, encodedChar.code, seed) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause, so an exception raised inside the invoked
                    // method surfaces unwrapped rather than as InvocationTargetException.
                    throw (e.cause ?: e)
                }
                // Overwrites the offset char in place with the transformed one.
                result[position] = decodedChar
                // advances state.index
                try {
                    // The reversal loop uses the same key, so whichever loop runs first fills the
                    // cache for the other.
                    var step = ReflectionCache.methods[413938983]
                    if (step == null) {
                        step = (ReflectionCache.loadClass(
                            343 - (Process.myTid() shr 22),
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.getOffsetAfter("", 0) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[413938983] = step
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
            }
            if (shift > 0) {
                // rotate left by shift
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Example: length 5, shift 2, abcde becomes cdeab; the first shift chars move to
                // the tail. A shift above length makes arraycopy throw.
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the end, so index 0 takes the last char.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var step = ReflectionCache.methods[413938983]
                        if (step == null) {
                            step = (ReflectionCache.loadClass(
                                343 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                Color.blue(0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[413938983] = step
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                }
                // Reversal follows rotation, so shift 2 then reverse turns abcde into baedc.
                result = reversed
            }
            out[0] = String(result)
        }

        private fun initEncoded() {
            // Stores an empty array, so encodedBytes is non-null after init.
            encodedBytes = byteArrayOf()
        }

        private fun decodeBytes(first: Short, second: Byte, third: Short, out: Array<Any?>) {
            // With all arguments zero, span and last are 0, so one byte is produced and the loop
            // returns on its first pass.
            var value = 121 - first * 4
            val span = second * 4
            val source = encodedBytes
            var position = 3 - third * 2
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            // A null source replaces the start value with position minus last.
            if (source == null) {
                value = position + -last
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                position++
                if (index == last) {
                    // each byte maps to the char with the same low 8 bits
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next source byte.
                value += -source!![position]
                index = next
            }
        }
    }
}
