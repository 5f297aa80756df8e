/*
 * Holds a named error report with its field map and gives it value equality and a text form.
 * equals and hashCode both go through reportId() and the field map, so reports with the same name
 * and equal fields compare equal and hash alike. toString builds its text around two strings from
 * decodeText. decodeText runs each pair of chars through 16 rounds of a mixing method called by
 * reflection, and decodeName builds that method's name. Each found Method is stored in
 * RuntimeLoader.methodCache under a fixed key, and that cache is checked before any new lookup.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class ErrorReport(
    private val reportName: String,
    fields: Map<String, Any>
) : NamedReport(reportName) {

    /**
     * This holds the same map reference the constructor received. equals, hashCode, toString and
     * the fields getter all read it.
     */
    private val fieldMap: Map<String, Any> = fields

    /**
     * Returns the name given to the constructor.
     */
    override fun reportId(): String {
        val step = callTick + 27
        callTock = step % 128
        val name = this.reportName
        if (step % 2 != 0) {
            96 / 0
        }
        return name
    }

    val fields: Map<String, Any>
        get() {
            val step = callTock + 73
            callTick = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return fieldMap
        }

    /**
     * Two reports are equal when they are the same object, or when the other is an ErrorReport
     * whose reportId() and field map are both equal to this one's.
     */
    override fun equals(other: Any?): Boolean {
        val step = callTick + 41
        callTock = step % 128
        if (step % 2 != 0) {
            47 / 0
        }
        if (this === other) {
            return true
        }
        if (other !is ErrorReport) {
            return false
        }
        if (reportId() == other.reportId()) {
            if (this.fieldMap == other.fieldMap) {
                val next = callTick + 19
                callTock = next % 128
                if (next % 2 != 0) {
                    4 / 0
                }
                return true
            }
            callTock = (callTick + 1) % 128
        }
        return false
    }

    /**
     * Matches equals by hashing the same two parts, reportId() and the field map.
     */
    override fun hashCode(): Int {
        callTick = (callTock + 57) % 128
        val idHash = reportId().hashCode()
        val fieldsHash = this.fieldMap.hashCode()
        callTick = (callTock + 119) % 128
        // The result is idHash * 31 + fieldsHash, and it wraps on Int overflow. For example,
        // idHash 2 and fieldsHash 5 give 67.
        return idHash * 31 + fieldsHash
    }

    /**
     * The text is prefix + id + separator + fieldMap, with prefix and separator taken from
     * decodeText. The prefix length is 21 minus the maximum drawing cache size shifted right by
     * 24.
     */
    override fun toString(): String {
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeText("", 21 - (maximumDrawingCacheSize shr 24), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val id = reportId()
        val maxVolume = AudioTrack.getMaxVolume()
        val separatorOut = arrayOfNulls<Any>(1)
        // The separator length is 9, 8 or 7, depending on whether getMaxVolume() is positive, zero
        // or negative.
        decodeText("", (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 8, separatorOut)
        val text = prefix + id + (separatorOut[0] as String).intern() + fieldMap + ""
        val step = callTick + 71
        callTock = step % 128
        if (step % 2 != 0) {
            91 / 0
        }
        return text
    }

    companion object {
        private const val KEY_LEFT_MASKED = '\u9c41'
        private const val KEY_LEFT = '\u7149'
        private const val KEY_RIGHT_MASKED = '\u4258'
        private const val KEY_RIGHT = '\u4471'
        /**
         * decodeText XORs this with a masked key char. Only the low 16 bits survive the
         * toInt().toChar() conversion.
         */
        private val KEY_MASK = 0xe78a2d4df26233dcUL.toLong()
        /**
         * Holds the byte deltas that decodeName adds one by one to its running value.
         */
        private val NAME_TABLE: ByteArray? = byteArrayOf()

        private var callTick = 1
        private var callTock = 0
        private var decodeTick = 0
        private var decodeTock = 1

        // Decodes an obfuscated string two chars at a time through 16 rounds of
        // reflectively loaded mixing functions.
        private fun decodeText(encoded: String?, length: Int, out: Array<Any?>) {
            // A null input leaves chars null, so the !! below throws a NullPointerException.
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeTock + 97
                decodeTick = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val source = chars!!
            val state = AutoFitTextureView()
            // decoded has the input's length, and the result keeps only its first length chars.
            val decoded = CharArray(source.size)
            state.position = 0
            val block = CharArray(2)
            // Each pass handles the pair at state.position and state.position + 1. Nothing in this
            // loop changes state.position, so it relies on the reflective call at the end of each
            // pass to move it on.
            while (state.position < source.size) {
                block[0] = source[state.position]
                block[1] = source[state.position + 1]
                // sum starts at 58224 and drops by 40503 after every round. Round 0 uses 58224,
                // round 1 uses 17721 and round 2 uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeTock = (decodeTick + 51) % 128
                    val right = block[1]
                    val left = block[0]
                    // leftKey keeps the low 16 bits of KEY_LEFT_MASKED XOR KEY_MASK.
                    val leftKey = (KEY_LEFT_MASKED.code.toLong() xor KEY_MASK).toInt().toChar()
                    // The new right char comes from a static method taking four ints. Its
                    // arguments, in order, are the old right char, ((left shl 4) + leftKey) xor
                    // (left + sum), left ushr 5, and KEY_LEFT.
                    val mixedRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = KEY_LEFT.code
                        args[2] = left.code ushr 5
                        args[1] = ((left.code shl 4) + leftKey.code) xor (left.code + sum)
                        args[0] = right.code
                        // Reflection runs only when the cache holds nothing under this key. The
                        // class comes from RuntimeLoader.loadClass, and the method name comes from
                        // decodeName.
                        var method = RuntimeLoader.methodCache.get(168141071)
                        if (method == null) {
                            val owner = RuntimeLoader.loadClass(
                                View.combineMeasuredStates(0, 0) + 2626,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                43 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, zero.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeLoader.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the called method throws in an
                        // InvocationTargetException. Rethrowing its cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    // block[1] must change first, because the second half mixes from the new right
                    // value.
                    block[1] = mixedRight
                    val first = block[0]
                    val rightKey = (KEY_RIGHT_MASKED.code.toLong() xor KEY_MASK).toInt().toChar()
                    // This half mirrors the first, using mixedRight as input with rightKey and
                    // KEY_RIGHT. It shares cache key 168141071 with the first half.
                    val mixedLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = KEY_RIGHT.code
                        args[2] = mixedRight.code ushr 5
                        args[1] = ((mixedRight.code shl 4) + rightKey.code) xor (mixedRight.code + sum)
                        args[0] = first.code
                        var method = RuntimeLoader.methodCache.get(168141071)
                        if (method == null) {
                            val owner = RuntimeLoader.loadClass(
                                2626 - View.MeasureSpec.getMode(0),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                TextUtils.indexOf("", "", 0) + 44
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zero, zero.toInt(), nameOut)
                            method = owner.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            RuntimeLoader.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = mixedLeft
                    // sum changes only after both halves, so the two halves of one round see the
                    // same sum.
                    sum -= 40503
                    round++
                }
                // After 16 rounds the mixed pair is written back at the same two positions.
                decoded[state.position] = block[0]
                decoded[state.position + 1] = block[1]
                try {
                    // The method cached under 556649694 receives the state object twice and is
                    // called once per pair.
                    val args = arrayOf<Any?>(state, state)
                    var method = RuntimeLoader.methodCache.get(556649694)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = RuntimeLoader.loadClass(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 544,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            MotionEvent.axisFromString("") + 54
                        ) as Class<*>
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), one, (one - 1).toByte().toInt(), nameOut)
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        RuntimeLoader.methodCache.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length may be smaller than decoded's size; a larger value makes this String
            // constructor throw.
            out[0] = String(decoded, 0, length)
        }

        // Builds a reflective method name from the running sum of the name table.
        private fun decodeName(offset: Int, seed: Byte, length: Int, out: Array<Any?>) {
            val table = NAME_TABLE
            // value starts at 119 - 2 * seed, so seed 0 gives 119 and seed 1 gives 117. pos starts
            // at 3 * offset + 4.
            var value = 119 - seed * 2
            var pos = offset * 3 + 4
            // The output has length * 2 + 1 bytes. With length 0, as both callers in decodeText
            // pass, the loop returns at once with one byte and reads no table entry.
            val last = length * 2
            val bytes = ByteArray(last + 1)
            val index0 = 0
            var index = index0
            // With a null table, value grows by last and pos by one before the loop starts.
            if (table == null) {
                value += last
                pos++
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This is the hibyte constructor: each char takes the byte's low 8 bits as its
                    // low byte and 0 as its high byte.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val delta = table!![pos]
                // Each later byte is the running sum of the start value and the table bytes read
                // so far, taken from consecutive positions.
                index++
                value += delta
                pos++
            }
        }
    }

}
