/*
 * Wraps a listener name string as a value type whose equality and hash follow that string, while
 * each member also steps shared companion counters modulo 128. toString gets its prefix from the
 * private decode routine, which writes its result into a one-element array, then appends the name
 * and a closing parenthesis. decode maps characters through a table and a shift obtained from
 * reflected static methods. It resolves each method once and stores it in
 * ReflectionCache.methodCache under a fixed integer key. decodeBytes builds the method names for
 * two of those lookups.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Holds one immutable name; instances with equal names compare equal and hash alike.
 */
class ListenerName(private val listenerName: String) {

    /**
     * Returns the stored name unchanged; the updates around it touch only the shared companion
     * counters.
     */
    val listener: String get() {
        // Example: with indexA at 0, step is 31 and indexB becomes 31, then next is 68 and indexA
        // ends as 68.
        val step = (indexA + 31) % 128
        indexB = step
        val result = listenerName
        val next = step + 37
        indexA = next % 128
        if (next % 2 != 0) {
            99 / 0
        }
        return result
    }

    override fun equals(that: Any?): Boolean {
        val step = indexA + 37
        var next = step % 128
        indexB = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The identity check returns true for the same instance without comparing strings.
        if (this === that) {
            return true
        }
        // Any other type, null included, yields false.
        if (that !is ListenerName) {
            next += 53
            indexA = next % 128
            return false
        }
        // Equal exactly when the wrapped strings are equal, which keeps equals consistent with
        // hashCode.
        return if (listenerName != that.listenerName) {
            false
        } else {
            true
        }
    }

    /**
     * Delegates to the string's hash so it agrees with equals; the counter updates do not change
     * the result.
     */
    override fun hashCode(): Int {
        indexB = (indexA + 83) % 128
        val result = listenerName.hashCode()
        indexA = (indexB + 81) % 128
        return result
    }

    override fun toString(): String {
        // The sign of the elapsed CPU time picks the offset passed to decode: positive gives 127,
        // zero 128, negative 129.
        val acquisitionTime = android.os.Process.getElapsedCpuTime()
        val prefix = arrayOfNulls<Any>(1)
        // Only the format argument is given, so the branch decode takes depends on its instantiate
        // and useCharInput flags; the prefix comes back in prefix[0].
        decode(
            null,
            null,
            128 - (if (acquisitionTime < 0L) -1 else if (acquisitionTime == 0L) 0 else 1),
            "",
            prefix
        )
        // intern returns the pooled copy of the decoded prefix, which is followed by the name and
        // a closing parenthesis.
        val result = (prefix[0] as String).intern() + listenerName + ")"
        indexB = (indexA + 83) % 128
        return result
    }

    private companion object {
        /**
         * Byte source that decodeBytes reads at increasing positions.
         */
        private val byteList: ByteArray? = ByteArray(0)
        private val byteSeed = 110
        /**
         * Counters shared by all instances; every update keeps them in 0..127.
         */
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var indexA: Int = 0
        private var indexB: Int = 1
        /**
         * Character table that decode rewrites through a reflected method before indexing into it.
         */
        private val valueOfCharArray: CharArray? = CharArray(0)
        /**
         * Seed turned into the per-call shift by a second reflected method.
         */
        private var fragments = -765445004
        /**
         * With instantiate, decode reads the format bytes; otherwise useCharInput selects the
         * visible chars, and failing both the int array is used.
         */
        private var useCharInput = true
        private var instantiate = true

        // Decodes an obfuscated string from one of the three inputs and stores it in timestamp[0].
        private fun decode(iArray: IntArray?, visible: String?, time: Int, format: String?, timestamp: Array<Any?>) {
            val step = decodeCounterMirror + 17
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val input = format?.toByteArray(Charsets.ISO_8859_1)
            val inputChars = visible?.toCharArray()
            val cursor = DecodeCursor()
            // When a table is present, each of its chars is replaced by the result of a reflected
            // static method taking an int, and the mapped copy becomes the table indexed below.
            var table = valueOfCharArray
            if (table != null) {
                decodeCounterMirror = (decodeCounter + 57) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar = try {
                        // On a miss the class is loaded, the method name is built by decodeBytes,
                        // and the method is stored under the same key, so the lookup runs only on
                        // the first call.
                        var method: Any? = ReflectionCache.methodCache.get(568246513)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                2318 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                45 - Color.alpha(0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero, zero.toShort(), zero.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(568246513, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown to
                        // let callers see the underlying error.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                decodeCounterMirror = (decodeCounter + 65) % 128
                table = mapped
            }
            val seed = fragments
            // The shift is computed once per call from fragments, so every output char in that
            // call is lowered by the same value.
            val shift = try {
                var method: Any? = ReflectionCache.methodCache.get(-851749484)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1425 - TextUtils.indexOf("", "", 0),
                        (41065 - Color.blue(0)).toChar(),
                        54 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(one, zero.toShort(), zero.toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-851749484, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (instantiate) {
                decodeCounterMirror = (decodeCounter + 95) % 128
                // The walk is reversed: output position i reads byte length-1-i, adds time to
                // index the table, then subtracts shift; for length 3, output 0 comes from
                // input[2].
                cursor.length = input!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // No line here increments cursor.index; the cursor is handed, as both arguments,
                // to the reflected method invoked each round.
                while (cursor.index < cursor.length) {
                    decodeCounterMirror = (decodeCounter + 93) % 128
                    result[cursor.index] =
                        (table!![input[cursor.length - 1 - cursor.index] + time].code - shift).toChar()
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFloat1 = TypedValue.complexToFloat(0)
                            val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionCache.loadClass(
                                105 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (35617 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1)).toChar(),
                                (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                timestamp[0] = String(result)
                return
            }
            // The char branch chooses between two index formulas each round by the parity of an
            // updated counter.
            if (useCharInput) {
                cursor.length = inputChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val round = decodeCounter + 81
                    decodeCounterMirror = round % 128
                    if (round % 2 == 0) {
                        val index = cursor.index
                        result[index] =
                            (table!![inputChars[0 % cursor.index].code shr time].code / shift).toChar()
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(1434593025)
                            if (method == null) {
                                val first = 105 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionCache.loadClass(
                                    first,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 35616).toChar(),
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 36
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads chars from the end, subtracting time from the char code before
                        // indexing the table and shift from the table entry after.
                        result[cursor.index] =
                            (table!![inputChars[cursor.length - 1 - cursor.index].code - time].code - shift).toChar()
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(1434593025)
                            if (method == null) {
                                val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 105
                                val second = ((ViewConfiguration.getEdgeSlop() shr 16) + 35617).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                method = (ReflectionCache.loadClass(
                                    first,
                                    second,
                                    37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                timestamp[0] = String(result)
                return
            }
            // Same reversed walk over the int array, but this loop advances cursor.index itself.
            cursor.length = iArray!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Example: for an array of size 2 and time 128, output 0 uses table[iArray[1] -
                // 128] minus shift.
                result[cursor.index] =
                    (table!![iArray[cursor.length - 1 - cursor.index] - time].code - shift).toChar()
                cursor.index++
            }
            // Every branch leaves its result in timestamp[0], where the caller reads it.
            timestamp[0] = String(result)
        }

        // Builds a short name from byteList and stores it in dataArray[0].
        private fun decodeBytes(`class`: Byte, bit: Short, factor: Int, dataArray: Array<Any?>) {
            // Length is factor*4+1, so factor 0, which both callers pass, yields a single byte.
            val length = factor * 4 + 1
            val source = byteList
            // bit 0, as both callers pass, starts position at 3.
            var position = 3 - bit * 4
            val result = ByteArray(length)
            var index: Int
            var value: Int
            // With a null source the start value comes from position and length, otherwise it
            // drops by 4 for each step of class.
            if (source == null) {
                value = position + -length
                index = 0
            } else {
                index = 0
                value = 116 - `class` * 4
            }
            // Each round stores the current value, then subtracts the source byte at the advanced
            // position; with length 1 it stores once and returns before reading source.
            while (true) {
                val next = index + 1
                position++
                result[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 turns each byte into one char.
                    dataArray[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source!![position]
                index = next
            }
        }
    }
}
