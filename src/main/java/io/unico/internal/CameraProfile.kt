/*
 * CameraProfile holds one camera's description: lens facing, resolutions, view angles, focal
 * lengths, sensor size and missing characteristics. Gson fills it by the SerializedName keys.
 * equals and hashCode compare and hash all six fields in the same order. toString builds each text
 * label by calling decodeString. decodeString maps a shared character table through methods looked
 * up by reflection, cached in ReflectionCache and named by decodeName. The companion's counters
 * are shared by every instance, and equals, hashCode and toString all rewrite them, so the order
 * of those calls across instances changes that shared state.
 */
package io.unico.internal

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Every field except focalLengths is nullable, so JSON that omits a key leaves null there;
 * hashCode maps those nulls to 0, and toString prints them as "null".
 */
internal class CameraProfile(@SerializedName("lens_facing")
                             private val lensFacing: String?,
                             @SerializedName("resolutions")
                             private val resolutions: List<String>?,
                             @SerializedName("view_angles")
                             private val viewAngles: List<CameraDimension>?,
                             @SerializedName("focal_lengths")
                             private val focalLengths: List<Float>,
                             @SerializedName("sensor_size")
                             private val sensorSize: CameraDimension?,
                             @SerializedName("missing_camera_characteristics")
                             private val missingCharacteristics: List<String>?) {

    /**
     * All of this state belongs to the class, not to an instance, so every CameraProfile reads and
     * writes the same counters and tables.
     */
    companion object {
        /**
         * This is the byte table that decodeName walks; initNameTable sets it, and decodeName only
         * reads it.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeCounter = 0
        private var decodeStep = 1
        private var counter = 0
        private var step = 1
        /**
         * This is the source characters for decodeString; it starts empty, and each call copies a
         * window from it after mapping every character.
         */
        private var cipherChars: CharArray? = charArrayOf()

        /**
         * This runs once when the companion is first loaded, so nameBytes is already non-null
         * before any decodeString call can reach decodeName.
         */
        init {
            initNameTable()
        }

        /**
         * Setting nameBytes to a non-null array makes decodeName take its table-reading path
         * instead of the null-table branch.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 220
        }

        // Decodes an obfuscated string from the shared character table into out[0].
        private fun decodeString(source: String?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // If source is null, bytes stays null and the per-character mixing pass below is
            // skipped; only the copy, rotation, reversal and shift steps apply, as in toString's
            // first call.
            var bytes: ByteArray? = null
            if (source != null) {
                val turn = decodeStep + 53
                decodeCounter = turn % 128
                if (turn % 2 != 0) {
                    bytes = source.toByteArray(charset(""))
                    throw ArithmeticException("/ by zero")
                } else {
                    bytes = source.toByteArray(charset(""))
                }
            }
            // params must hold at least four entries, in order: window offset, window length,
            // shift and rotation; a shorter array throws ArrayIndexOutOfBoundsException here.
            val state = CipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherChars
            // Each table character is passed through a one-Int static method found by reflection,
            // so the window copied below comes from the mapped table, not the raw one.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val current = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(current.code)
                        // The Method is resolved only on the first miss: the class comes from
                        // ReflectionCache.loadClass and the name from decodeName, and it is stored
                        // under this fixed key so later characters reuse it.
                        var method = ReflectionCache.methods[-487325740]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(View.getDefaultSize(0, 0).toChar(),
                                    2246 - MotionEvent.axisFromString(""),
                                    ExpandableListView.getPackedPositionGroup(0L) + 50) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 3, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-487325740] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause lets the callee's own exception reach the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // This copies table[offset until offset + length]; a window that runs past the table
            // end makes arraycopy throw IndexOutOfBoundsException.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            if (bytes != null) {
                decodeCounter = (decodeStep + 3) % 128
                val result = CharArray(length)
                state.position = 0
                var previous = '\u0000'
                // For each position, the byte at that index picks one of two two-Int methods, and
                // each gets the current character and the previous output character, so every
                // output character depends on the one before it; bytes must be at least length
                // long.
                while (state.position < length) {
                    if (bytes[state.position] == 1.toByte()) {
                        val position = state.position
                        val current = chars[state.position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods[-2011211297]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(View.resolveSize(0, 0).toChar(),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1153,
                                        TextUtils.lastIndexOf("", '0', 0) + 38) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 2, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-2011211297] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    } else {
                        val position = state.position
                        val current = chars[state.position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods[-1935613149]
                            if (method == null) {
                                val key = (37442 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val type = ReflectionCache.loadClass(key,
                                        nanos.compareTo(0L) + 1537,
                                        65 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                ReflectionCache.methods[-1935613149] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[position] = charValue
                    }
                    // The loop itself never increments state.position, so moving to the next
                    // character depends entirely on the reflective call below, which receives the
                    // same state object twice.
                    previous = result[state.position]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods[901100856]
                        if (method == null) {
                            val key = (View.resolveSize(0, 0) + 59737).toChar()
                            val classOffset = 194 - TextUtils.getOffsetAfter("", 0)
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionCache.loadClass(key, classOffset, nanos.compareTo(0L) + 34) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[901100856] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // This rotates left by rotation places: with length 5 and rotation 2, "abcde" copies
            // "ab" to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab"; a rotation
            // larger than length makes split negative and arraycopy throw.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // This builds a mirrored copy, where each reversed[i] is chars[length - 1 - i]; for
            // example, "abc" becomes "cba".
            if (reverse) {
                val turn = decodeStep + 87
                decodeCounter = turn % 128
                val reversed: CharArray
                var start: Int
                if (turn % 2 != 0) {
                    reversed = CharArray(length)
                    start = 1
                } else {
                    reversed = CharArray(length)
                    start = 0
                }
                while (true) {
                    state.position = start
                    if (state.position >= length) {
                        break
                    }
                    decodeStep = (decodeCounter + 13) % 128
                    reversed[state.position] = chars[length - state.position - 1]
                    start = state.position + 1
                }
                chars = reversed
            }
            // Each character is lowered by params[2], which equals shift; Kotlin's Char minus Int
            // gives a Char, so 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                var index = 0
                while (true) {
                    state.position = index
                    if (state.position >= length) {
                        break
                    }
                    chars[state.position] = chars[state.position] - params[2]
                    index = state.position + 1
                }
            }
            // The result goes back through the caller's array instead of a return value, so out
            // needs at least one slot.
            out[0] = String(chars)
        }

        // Decodes a reflective method name from the byte table into out[0].
        private fun decodeName(seed: Int, offset: Byte, base: Short, out: Array<Any?>) {
            // The output length is 1 - 2 * seed, and the loop stops when position reaches -2 *
            // seed; with seed 0 that is a single byte, written from the starting value before any
            // table entry is read.
            var value = 104 - base * 2
            val table = nameBytes
            var index = 4 - offset * 4
            val doubled = seed * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            // This branch only runs for a null table, and it replaces the starting value with one
            // built from the index.
            if (table == null) {
                value = index + -last
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the previous value minus the next table entry, reading
                // forward from 4 - 4 * offset; the bytes are turned into a String as ISO-8859-1.
                val delta = table!![index]
                position++
                index++
                value += -delta
            }
        }
    }

    /**
     * The fields are compared in declaration order, returning false at the first mismatch; the
     * lists use List.equals, which checks element by element in order, so the same items in a
     * different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        val turn = step + 27
        counter = turn % 128
        if (turn % 2 != 0) {
            throw ArithmeticException("/ by zero")
        } else if (this === other) {
            return true
        }
        if (other !is CameraProfile) {
            return false
        }
        if (lensFacing != other.lensFacing) {
            return false
        }
        val next: Int
        if (resolutions != other.resolutions) {
            next = step + 57
        } else {
            if (viewAngles != other.viewAngles) {
                return false
            }
            if (focalLengths != other.focalLengths) {
                return false
            }
            if (sensorSize == other.sensorSize) {
                return missingCharacteristics == other.missingCharacteristics
            }
            next = step + 119
        }
        counter = next % 128
        return false
    }

    /**
     * This mixes the same six fields equals compares, so equal profiles hash alike; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        val turn = counter + 49
        var next = turn % 128
        step = next
        if (turn % 2 == 0) {
            throw NullPointerException()
        }
        val lensFacing = this.lensFacing
        var missingHash = 0
        val lensHash: Int
        if (lensFacing == null) {
            next += 101
            counter = next % 128
            lensHash = 0
        } else {
            lensHash = lensFacing.hashCode()
        }
        val resolutions = this.resolutions
        val resolutionsHash: Int
        if (resolutions == null) {
            counter = (step + 29) % 128
            resolutionsHash = 0
        } else {
            resolutionsHash = resolutions.hashCode()
        }
        val viewAngles = this.viewAngles
        val anglesHash: Int
        if (viewAngles == null) {
            counter = (step + 55) % 128
            anglesHash = 0
        } else {
            anglesHash = viewAngles.hashCode()
            counter = (step + 9) % 128
        }
        val focalHash = focalLengths.hashCode()
        val sensorSize = this.sensorSize
        val sensorHash: Int
        if (sensorSize == null) {
            counter = (step + 59) % 128
            sensorHash = 0
        } else {
            sensorHash = sensorSize.hashCode()
        }
        val missingCharacteristics = this.missingCharacteristics
        if (missingCharacteristics != null) {
            missingHash = missingCharacteristics.hashCode()
        }
        val last = step + 31
        counter = last % 128
        if (last % 2 != 0) {
            throw NullPointerException()
        }
        // This is the standard 31-multiplier fold; for example, if every hash is 0 except
        // missingHash = 5, the result is 5, while lensHash = 1 with everything else 0 gives 31^5 =
        // 28629151, and overflow simply wraps in Int.
        return ((((lensHash * 31 + resolutionsHash) * 31 + anglesHash) * 31 + focalHash) * 31 + sensorHash) * 31 + missingHash
    }

    /**
     * Each label comes from decodeString and is interned, then the labels are joined with the
     * field values; nullable fields go through Kotlin's Any?.toString or string concatenation and
     * appear as "null".
     */
    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        // The null source skips decodeString's per-character mixing pass, unlike the calls that
        // follow, which pass an empty string.
        decodeString(null, true, intArrayOf(), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val lensFacing = this.lensFacing
        val resolutionsOut = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), resolutionsOut)
        val resolutionsLabel = (resolutionsOut[0] as String).intern()
        val resolutionsText = resolutions.toString()
        val anglesOut = arrayOfNulls<Any>(1)
        decodeString("", false, intArrayOf(), anglesOut)
        val anglesLabel = (anglesOut[0] as String).intern()
        val anglesText = viewAngles.toString()
        val focalOut = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), focalOut)
        val focalLabel = (focalOut[0] as String).intern()
        val focalText = focalLengths.toString()
        val sensorOut = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), sensorOut)
        val sensorLabel = (sensorOut[0] as String).intern()
        val sensorText = sensorSize.toString()
        val missingOut = arrayOfNulls<Any>(1)
        decodeString("", true, intArrayOf(), missingOut)
        // The string is assembled as lens facing first, then label and value pairs in field order,
        // with missingCharacteristics appended directly, so a null list prints as "null".
        val text = prefix + lensFacing + resolutionsLabel + resolutionsText + anglesLabel + anglesText +
                focalLabel + focalText + sensorLabel + sensorText + (missingOut[0] as String).intern() +
                missingCharacteristics + ""
        val turn = step + 23
        counter = turn % 128
        if (turn % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
