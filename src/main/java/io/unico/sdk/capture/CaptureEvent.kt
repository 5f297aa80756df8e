/*
 * CaptureEvent holds an event name and a map of parameters, compares and hashes by both, and
 * builds its text form by joining the name and the parameters with two strings that the
 * companion's decodeText produces at runtime. decodeText slices charTable, can map each character
 * through static methods found by reflection through ClassResolver and kept in
 * ClassResolver.methodCache, and then rotates, reverses and shifts the slice. decodeName builds
 * those method names from decodeBytes, which initDecodeBytes fills when the companion is first
 * loaded. The getters, equals, hashCode and toString also advance the counters tickA and tickB
 * modulo 128, and decodeText advances switchStateA and switchStateB. All four counters live in the
 * companion, so every instance shares them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both constructor values are stored as given and are never reassigned. The map reference is kept
 * as passed in.
 */
public class CaptureEvent(
    name: String,
    params: Map<String, Any>
) {
    /**
     * These backing values are read directly by equals, hashCode and toString, so those methods
     * skip the getters' own counter updates.
     */
    private val nameValue: String = name
    private val paramsValue: Map<String, Any> = params

    public val name: String
        get() {
            // This reads tickA and writes only tickB. tickA stays as it was.
            val next: Int = tickA + 59
            tickB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return nameValue
        }

    public val params: Map<String, Any>
        get() {
            // Both shared counters move here: tickB becomes (tickA + 119) % 128, and tickA then
            // moves 13 further. For example, tickA 0 gives tickB 119 and then tickA (119 + 13) %
            // 128 = 4.
            val next: Int = (tickA + 119) % 128
            tickB = next
            val value: Map<String, Any> = paramsValue
            tickA = (next + 13) % 128
            return value
        }

    /**
     * An identical reference returns true at once, and any non-CaptureEvent returns false.
     * Otherwise the name and the parameters must both match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            tickB = (tickA + 17) % 128
            return true
        }
        if (other !is CaptureEvent) {
            tickA = (tickB + 15) % 128
            return false
        }
        // Kotlin's != calls equals, so two events whose maps hold equal entries compare equal even
        // when the maps are different instances.
        if (nameValue != other.nameValue) {
            return false
        }
        if (paramsValue != other.paramsValue) {
            return false
        }
        val next: Int = tickA + 83
        tickB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return true
    }
    /**
     * The hash uses the same two fields as equals, so equal events hash alike. Int overflow simply
     * wraps. For example, nameHash 2 and paramsHash 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        tickA = (tickB + 31) % 128
        val nameHash: Int = nameValue.hashCode()
        val paramsHash: Int = paramsValue.hashCode()
        tickA = (tickB + 43) % 128
        return nameHash * 31 + paramsHash
    }
    override fun toString(): String {
        // decodeText returns its text in slot 0 of a one-element array. decodeName uses the same
        // out-parameter convention.
        val prefixOut = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), false, prefixOut)
        val prefix: String = (prefixOut[0] as String).intern()
        val eventName: String = nameValue
        val separatorOut = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), false, separatorOut)
        // The parameters appear through the map's own toString. The prefix and the separator are
        // decoded again on every call, and intern hands back the pooled instance of each.
        val text = prefix + eventName + (separatorOut[0] as String).intern() + paramsValue + ""
        val next: Int = tickA + 97
        tickB = next % 128
        if (next % 2 == 0) {
            val quotient = 44 / 0
        }
        return text
    }
    companion object {
        /**
         * decodeName reads this step table. It is null only until the companion's init block runs
         * initDecodeBytes.
         */
        private var decodeBytes: ByteArray? = null
        private var decodeOffset: Int = 0
        /**
         * decodeText updates these counters. The parity of switchStateB + 29 picks the branch in
         * the table-mapping loop, and the parity of switchStateA + 9 picks the branch in the
         * reverse loop.
         */
        private var switchStateA: Int = 0
        private var switchStateB: Int = 1
        /**
         * These counters are shared by every CaptureEvent, because they live in the companion and
         * not in each instance.
         */
        private var tickA: Int = 0
        private var tickB: Int = 1
        /**
         * decodeText slices its characters from this table. While the table is non-null, each
         * character is first replaced by a reflected mapping, and the table itself stays
         * unchanged.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * This writes count * 3 + 1 bytes. The first byte is 122 - seed, and each later byte is
         * the previous value minus the next decodeBytes entry, read from index 4 - offset * 3. The
         * bytes become chars with a zero high byte. With count 0 the loop returns after the first
         * byte, before decodeBytes is read.
         */
        private fun decodeName(count: Int, offset: Int, seed: Int, result: Array<Any?>) {
            var index: Int = 4 - offset * 3
            var value: Int = 122 - seed
            val last: Int = count * 3
            val bytes: ByteArray? = decodeBytes
            val output = ByteArray(last + 1)
            var position: Int = -1
            // When the table is null, the start index moves up by one and the start value drops by
            // the old index before the loop begins.
            if (bytes == null) {
                var nextIndex: Int = index
                nextIndex++
                position = -1
                value = -index + value
                index = nextIndex
            }
            while (true) {
                position++
                output[position] = value.toByte()
                if (position == last) {
                    result[0] = java.lang.String(output, 0)
                    return
                }
                val step: Byte = bytes!![index]
                index++
                value = -step + value
            }
        }
        /**
         * This runs once, when the companion is initialized, so decodeBytes is assigned before any
         * decodeName call.
         */
        init {
            initDecodeBytes()
        }
        private fun initDecodeBytes() {
            decodeBytes = byteArrayOf()
            decodeOffset = 43
        }
        /**
         * The stages run in a fixed order: map the table, copy the slice, combine each character
         * with its predecessor, rotate, reverse, then subtract the shift. Each stage works on the
         * output of the one before it.
         */
        private fun decodeText(
            abbreviation: String?, //原字符串
            indices: IntArray, //索引(偏移量,长度,位移量,旋转量)
            reverse: Boolean, //true:反转字符串
            result: Array<Any?>) {
            // When abbreviation is null, bytes stays null and the predecessor-combining stage is
            // skipped.
            val bytes: ByteArray? = if (abbreviation != null) (abbreviation as java.lang.String).getBytes("") else null
            val cursor = CharCursor()
            // indices needs at least four entries. offset + length must also fit inside the table,
            // or the arraycopy below throws IndexOutOfBoundsException.
            val offset: Int = indices[0]
            val length: Int = indices[1]
            val shift: Int = indices[2]
            val rotation: Int = indices[3]
            var table: CharArray? = charTable
            if (table != null) {
                switchStateA = (switchStateB + 117) % 128
                val size: Int = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val step: Int = switchStateB + 29
                    switchStateA = step % 128
                    if (step % 2 != 0) {
                        val ch: Char = table[i]
                        val value: Char = try {
                            // The class and the method name are resolved only on a cache miss.
                            // Later characters and later calls reuse the stored Method.
                            var method: Any? = ClassResolver.methodCache.get(-741071399)
                            if (method == null) {
                                val type = ClassResolver.resolveClass(1847
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        Color.argb(0, 0, 0, 0).toChar(),
                                        46 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x38, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-741071399, method)
                            }
                            (method as Method).invoke(null, ch.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps failures in InvocationTargetException.
                            // Rethrowing the cause lets callers see the invoked method's own
                            // exception.
                            throw e.cause ?: e
                        }
                        mapped[i] = value
                    } else {
                        val ch: Char = table[i]
                        val value: Char = try {
                            var method: Any? = ClassResolver.methodCache.get(-741071399)
                            // Both branches read and fill cache key -741071399, so whichever
                            // branch runs first stores the Method that the other then reuses.
                            if (method == null) {
                                val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                                val maxVolume: Float = AudioTrack.getMaxVolume()
                                val zoomControlsTimeout: Long = ViewConfiguration.getZoomControlsTimeout()
                                val type = ClassResolver.resolveClass((if (scrollFriction > 0.0f)
                                        1 else if (scrollFriction == 0.0f) 0 else -1) + 1846,
                                        (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 45) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x38, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-741071399, method)
                            }
                            (method as Method).invoke(null, ch.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = value
                    }
                }
                // Only the local reference changes here. The mapped copy replaces table for this
                // call, and charTable keeps its characters.
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    switchStateA = (switchStateB + 63) % 128
                    if (bytes[cursor.index] == 1.toByte()) {
                        val position: Int = cursor.index
                        val current: Char = chars[cursor.index]
                        val value: Char = try {
                            var method: Any? = ClassResolver.methodCache.get(-1630594109)
                            if (method == null) {
                                val complexToFloat: Float = TypedValue.complexToFloat(0)
                                val scrollFriction: Float = ViewConfiguration.getScrollFriction()
                                val type = ClassResolver.resolveClass(654
                                        - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                        Color.blue(0) + 58) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x36, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-1630594109, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position: Int = cursor.index
                        val current: Char = chars[cursor.index]
                        val value: Char = try {
                            var method: Any? = ClassResolver.methodCache.get(637854715)
                            if (method == null) {
                                val base: Int = View.combineMeasuredStates(0, 0) + 1929
                                val minVolume: Float = AudioTrack.getMinVolume()
                                val type = ClassResolver.resolveClass(base,
                                        (53091 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                        40 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(637854715, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    // Each output character feeds the next step as its predecessor, so the result
                    // at one position depends on every earlier position.
                    previous = decoded[cursor.index]
                    // The loop has no other increment of cursor.index, so it ends only if this
                    // call, which receives the cursor twice, advances it.
                    try {
                        var method: Any? = ClassResolver.methodCache.get(-1724945334)
                        if (method == null) {
                            val type = ClassResolver.resolveClass(1969
                                    - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    35 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0x35, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                switchStateA = (switchStateB + 23) % 128
                chars = decoded
            }
            var next: Int
            // This rotates left by rotation, which must not exceed length. For example, "abcde"
            // with rotation 2 has split 3: "ab" moves to positions 3 and 4 and "cde" to positions
            // 0 to 2, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                next = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split: Int = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                next = 0
            }
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    val step: Int = switchStateA + 9
                    switchStateB = step % 128
                    if (step % 2 == 0) {
                        val position: Int = cursor.index
                        val quotient: Int = length / cursor.index
                        reversed[position] = chars[0]
                        next = cursor.index
                        continue
                    }
                    // Position i takes the character mirrored from the end. For length 4, index 0
                    // reads chars[3].
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    next = cursor.index + 1
                }
                chars = reversed
            }
            // Each character is lowered by indices[2], the same value as shift. For example, 'd'
            // with shift 3 becomes 'a'. A shift of zero or less leaves the characters unchanged.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - indices[2]
                    cursor.index++
                    switchStateB = (switchStateA + 89) % 128
                }
            }
            // The final characters become a new String in slot 0, which toString reads back.
            result[0] = String(chars)
        }
    }
}
