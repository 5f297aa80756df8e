/*
 * Turns a Number into text by truncating it to a Byte and formatting it with a pattern rebuilt on
 * each call. The pattern comes from decodeString, which shifts each input char by an offset and
 * passes it through a static method loaded by reflection. It then optionally rotates and reverses
 * the chars. Reflective methods are looked up once through ReflectionLoader and kept in its
 * methodCache under fixed int keys, so later calls skip the lookup. The four counters are object
 * state shared by all callers and rewritten on every call.
 */
package io.unico.internal

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.util.Locale

internal object StringDecoder : (Number) -> CharSequence {
    /**
     * Each counter is reassigned as a sum taken mod 128, so after its first update it stays within
     * 0..127.
     */
    private var stateA = 0
    private var stateB = 1
    private var stateC = 0
    private var stateD = 1

    private var encodedBytes: ByteArray? = byteArrayOf()

    private const val seed = 79

    /**
     * Passed with every shifted char as the second int argument of the cached per-char method.
     */
    private const val mediaSetKey = 951821378

    init {
        val i = stateD + 5
        stateC = i % 128
        if (i % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val ignored = 36 / 0
        }
    }

    override fun invoke(value: Number): CharSequence {
        val i = stateC + 15
        stateD = i % 128
        val skipCheck = if (i % 2 == 0) 0 else 1
        // toByte keeps only the low eight bits of an integral value, so 300 becomes 44 and 128
        // becomes -128.
        val formatted = formatByte(value.toByte())
        if (skipCheck != 1) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val ignored = 36 / 0
        }
        return formatted
    }

    private fun formatByte(value: Byte): CharSequence {
        stateD = (stateC + 13) % 128
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val indexOf = TextUtils.indexOf("", "")
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        // When the tap and key-repeat timeouts are both under 65536, the shifts give 0, so
        // rotation is 3 and length is 4; formatting with Locale.ROOT keeps the output independent
        // of the device locale.
        val sequence: CharSequence = decodeString(
            rotation = 3 - (tapTimeout shr 16),
            offset = 83 - indexOf,
            encoded = "",
            reverse = false,
            length = 4 - (keyRepeatTimeout shr 16),
        ).intern().run { String.format(Locale.ROOT, this, value) }
        stateC = (stateD + 55) % 128
        return sequence
    }

    private fun decodeString(
        rotation: Int,
        offset: Int,
        encoded: String,
        reverse: Boolean,
        length: Int
    ): String {
        val i = stateB + 29
        stateA = i % 128
        if (i % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val ignored = 46 / 0
        }
        val chars = encoded.toCharArray()
        val state = DecodeState()
        var decodedChars = CharArray(length)
        state.index = 0
        // The loop never advances state.index itself; it ends only because the helper invoked
        // below updates the shared DecodeState, so that same object must be passed to it.
        while (state.index < length) {
            stateB = (stateA + 115) % 128
            state.current = chars[state.index]
            // With offset 83 and a char code of 10, the slot holds 93 until the reflective step
            // replaces it.
            decodedChars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val shiftedChar = decodedChars[position]
            val key = mediaSetKey
            decodedChars[position] = unwrapping {
                // Looked up on first use only: the class comes from arguments derived from
                // platform calls, the method name from decodeName, and the result is cached.
                var method = ReflectionLoader.methodCache.get(-1298020747)
                if (method == null) {
                    val classKey = (10600 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val classIndex = 1321 - TextUtils.indexOf("", '0')
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    // The sign of the CPU time, -1, 0 or 1, is added to 37, giving 36, 37 or 38.
                    val decoderClass = ReflectionLoader.loadClass(
                        classKey,
                        classIndex,
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 37
                    ) as Class<*>
                    method = decoderClass.getMethod(decodeName(0, 0, 0), Integer.TYPE, Integer.TYPE)
                    ReflectionLoader.methodCache.put(-1298020747, method)
                }
                (method as Method).invoke(null, shiftedChar.code, key) as Char
            }
            // the step to the next character is done by the loaded helper
            unwrapping {
                // This shares its cache key with the reverse loop, so whichever loop runs first
                // stores the method and the other reuses it.
                var method = ReflectionLoader.methodCache.get(-964895320)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionLoader.loadClass(
                        ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 36526).toChar(),
                        100 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        34 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionLoader.methodCache.put(-964895320, method)
                }
                (method as Method).invoke(null, state, state)
            }
        }
        // Rotates left by rotation: for "abcde" and rotation 2, "cde" moves to the front, giving
        // "cdeab"; a rotation above length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decodedChars, 0, copy, 0, length)
            System.arraycopy(copy, 0, decodedChars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decodedChars, 0, length - state.rotation)
        }
        // Copies back to front, so "abc" becomes "cba"; the helper call again advances
        // state.index.
        if (reverse) {
            stateA = (stateB + 111) % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = decodedChars[length - state.index - 1]
                unwrapping {
                    var method = ReflectionLoader.methodCache.get(-964895320)
                    if (method == null) {
                        val keyChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 36526).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionLoader.loadClass(
                            keyChar,
                            99 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            34 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-964895320, method)
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // The swap waits until every slot is filled, since the loop reads decodedChars while
            // writing reversed.
            decodedChars = reversed
        }
        return String(decodedChars)
    }

    // Reflective calls rethrow the underlying cause of a failure when there is one.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    private fun decodeName(start: Int, size: Byte, position: Short): String {
        // Running sum: each stored byte is the previous value plus the entry of source at shift.
        // With start, size and position all 0, length is 1, so 106 is stored and returned without
        // reading source.
        var result = start * 2 + 106
        var shift = position * 4 + 4
        val source = encodedBytes
        val length = size * 2 + 1
        val bytes = ByteArray(length)
        var count: Int
        if (source == null) {
            val previous = shift
            shift++
            result = length + previous
            count = 0
        } else {
            count = 0
        }
        while (true) {
            val next = count + 1
            // Storing keeps only the low eight bits of result, so sums above 127 wrap.
            bytes[count] = result.toByte()
            if (next == length) {
                // each byte becomes a char with a zero high byte
                return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val delta = source!![shift]
            shift++
            result += delta
            count = next
        }
    }
}
