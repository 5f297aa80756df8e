/*
 * Defines a key record holding a name, a mandatory flag and an order, which can be turned into a
 * three-entry map, compared, hashed and printed. Its map keys and printed labels are not literals;
 * they are produced at run time by the companion's decode, which walks a slice of a shared char
 * table. Decode does not do the character arithmetic itself: it calls three helper methods found
 * by reflection and keeps them in ReflectionCache. Those helpers also get their names from
 * buildName and the companion's byte table. Every public method also advances the companion's
 * shared counters, modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Key with a name, a mandatory flag and an order, convertible to a map.
 */
class CaptureKey(private val name: String, private val mandatory: Boolean, private val order: Int) {
    /**
     * Decodes three key strings, one for each field, and pairs each with its field's value. The
     * offset and length passed to decode are computed from framework calls with fixed arguments.
     * Each offset plus length must stay within encodedChars, or the read inside decode throws.
     */
    fun toMap(): Map<String, Any> {
        flowState = (flowSeed + 3) % 128
        val nameKeyChar = (46530 - View.getDefaultSize(0, 0)).toChar()
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val nameKeyOut = arrayOfNulls<Any>(1)
        decode(nameKeyChar, -1 - lastIndexOf, 13 - (tapTimeout shr 16), nameKeyOut)
        // Decode always fills out[0] before it returns normally, so the cast only sees a String.
        // intern() returns the canonical instance of the decoded key.
        val namePair = (nameKeyOut[0] as String).intern() to name

        val complexToFloat = TypedValue.complexToFloat(0)
        val mandatoryKeyChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val resolveSize = View.resolveSize(0, 0)
        val mandatoryKeyOut = arrayOfNulls<Any>(1)
        decode(mandatoryKeyChar, 14 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                resolveSize + 6, mandatoryKeyOut)
        val mandatoryPair = (mandatoryKeyOut[0] as String).intern() to mandatory

        val orderKeyChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val orderKeyOut = arrayOfNulls<Any>(1)
        decode(orderKeyChar, 19 - packedPositionGroup, 5 - keyCodeFromString, orderKeyOut)
        // mapOf keeps insertion order, so iteration yields the name, mandatory and order entries
        // in that order. If two decoded keys were equal, the later value would replace the earlier
        // one.
        val map: Map<String, Any> = mapOf(namePair, mandatoryPair,
                (orderKeyOut[0] as String).intern() to order)

        // flowSeed stays in the range 0 to 127. The parity of the unreduced sum decides whether
        // the map is returned.
        val next = flowState + 15
        flowSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Returns true at once for the same reference. Otherwise it compares name, then mandatory,
     * then order, and stops at the first field that differs. A non-CaptureKey argument, including
     * null, gives false before any counter is touched.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is CaptureKey) {
                return false
            }
            if (name != other.name) {
                val next = flowSeed + 45
                flowState = next % 128
                return next % 2 != 0
            }
            if (mandatory != other.mandatory) {
                val next = flowSeed + 9
                flowState = next % 128
                return next % 2 != 0
            }
            if (order != other.order) {
                val next = flowSeed + 65
                flowState = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }
        flowState = (flowSeed + 29) % 128
        return true
    }

    /**
     * Combines the same three fields that equals compares, using the multiplier 31. For example,
     * name "a" (hash 97), mandatory true and order 2 give (97*31+1)*31+2 = 93250.
     */
    override fun hashCode(): Int {
        flowSeed = (flowState + 21) % 128
        val nameHash = name.hashCode()
        val mandatoryHash = if (mandatory) 1 else 0
        val next = flowSeed + 109
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return (nameHash * 31 + mandatoryHash) * 31 + order
    }

    /**
     * Builds the text from three decoded labels placed around the field values. Each label comes
     * from a separate decode call with its own key character, offset and length.
     */
    override fun toString(): String {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val prefixKeyChar = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 45140).toChar()
        val rgb = Color.rgb(0, 0, 0)
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixKeyChar, rgb + 16777240, combineMeasuredStates + 36, prefixOut)
        val prefix = (prefixOut[0] as String).intern()

        val mandatoryLabelChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val mandatoryLabelOut = arrayOfNulls<Any>(1)
        decode(mandatoryLabelChar, (keyRepeatTimeout shr 16) + 60, 9 - normalizeMetaState, mandatoryLabelOut)
        val mandatoryLabel = (mandatoryLabelOut[0] as String).intern()

        val orderLabelChar = Drawable.resolveOpacity(0, 0).toChar()
        val gidForName = Process.getGidForName("")
        val metaStateMask = KeyEvent.getModifierMetaStateMask().toByte()
        val orderLabelOut = arrayOfNulls<Any>(1)
        decode(orderLabelChar, 68 - gidForName, metaStateMask + 9, orderLabelOut)

        // The order is: decoded prefix, name, mandatory label, the mandatory value, order label,
        // the order value, then a closing parenthesis. Boolean and Int are converted with their
        // own toString.
        val result = prefix + name + mandatoryLabel + mandatory + (orderLabelOut[0] as String).intern() +
                order + ")"
        val next = flowSeed + 45
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * All state here is shared by every CaptureKey instance, and none of it is synchronized. Calls
     * on different threads update the counters and tables without coordination.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Kotlin runs companion initializers in declaration order. This block therefore runs after
         * nameBytes and nameSeed are set and before the properties below are set. initTables
         * writes only the two fields declared above, so later initializers do not overwrite its
         * values.
         */
        init {
            initTables()
        }

        private var decodeSeed = 0
        private var decodeState = 1
        private var flowState = 0
        private var flowSeed = 1
        /**
         * Source table for decode. Each call reads chars from encodedChars[offset] to
         * encodedChars[offset+length-1].
         */
        private var encodedChars = CharArray(0)
        private var cipherKey = 9167333442453332476L

        internal fun initTables() {
            nameBytes = ByteArray(0)
            nameSeed = 240
        }

        // Resolves an encoded string through reflectively loaded helper methods.
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // DecodeState carries the loop index. The reflective helper receives it and moves it
            // forward.
            val state = DecodeState()
            val values = LongArray(length)
            state.index = 0
            // No statement in this loop changes state.index itself. The loop ends only because the
            // third reflective call advances the index.
            while (state.index < length) {
                val position = state.index
                val encoded = encodedChars[offset + state.index]
                val expanded = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // The Method is looked up once per fixed cache key and then reused. The name
                    // passed to getMethod comes from buildName.
                    var method: Any? = ReflectionCache.methodCache[-1954120275]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(412 - Gravity.getAbsoluteGravity(0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                44 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), zero.toInt(), zero.toInt(), nameOut)
                        method = helper.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1954120275] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Throwing the cause passes the helper's own
                    // exception to the caller.
                    throw e.cause ?: e
                }

                val index = state.index.toLong()
                val currentKey = cipherKey
                // The helper takes the expanded value, the position, the shared cipherKey and the
                // key character's code. The array is filled to match the declared signature (long,
                // long, long, int).
                val mixed = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentKey
                    args[1] = index
                    args[0] = expanded
                    var method: Any? = ReflectionCache.methodCache[472202916]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0') + 187,
                                KeyEvent.keyCodeFromString("").toChar(),
                                38 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[472202916] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position was read before the index-advancing call below, so the result goes into
                // the slot for this iteration even after state.index moves.
                values[position] = mixed

                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[-1691766329]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass((Process.myPid() shr 22) + 1425,
                                (Color.blue(0) + 41065).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 55) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), zero.toInt(), zero + 1, nameOut)
                        method = helper.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1691766329] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass narrows each long to a char. Only the low 16 bits survive
            // toInt().toChar().
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                decodeState = (decodeSeed + 47) % 128
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[-1691766329]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(1425 - (KeyEvent.getMaxKeyCode() shr 16),
                                (41065 - Drawable.resolveOpacity(0, 0)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 54) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), zero.toInt(), zero + 1, nameOut)
                        method = helper.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1691766329] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeState = (decodeSeed + 73) % 128
            }
            // The chars are wrapped in a new String. Callers read it from out[0].
            out[0] = String(chars)
        }

        // Builds a helper method name from the byte table.
        private fun buildName(start: Short, lengthFactor: Int, initial: Int, out: Array<Any?>) {
            // The length is 1 - 4*lengthFactor, so a factor of 0 gives one byte. The first byte is
            // initial*3+99, taken before nameBytes is read. With initial 1 the first byte value is
            // 102.
            var value = initial * 3 + 99
            val length = 1 - lengthFactor * 4
            val source = nameBytes
            var cursor = 3 - start * 2
            val result = ByteArray(length)
            var written: Int
            // With a null table, value is first shifted by -cursor. A length of 1 returns before
            // the table is read; any longer length reaches source!! and throws
            // NullPointerException.
            if (source == null) {
                written = 0
                value = -cursor + value
            } else {
                written = 0
            }
            // Each pass stores the current value and returns once length bytes are written.
            // Otherwise it subtracts the next table byte from value. cursor is incremented before
            // the read, so reading starts at index 4 - start*2.
            while (true) {
                cursor++
                val nextWritten = written + 1
                // toByte keeps the low 8 bits. ISO_8859_1 then maps each byte to exactly one char.
                result[written] = value.toByte()
                if (nextWritten == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val current = source!![cursor]
                written = nextWritten
                value = -current + value
            }
        }
    }
}
