/*
 * Holds five immutable ints with value equality, a 31-based hash and a text form, while most
 * members also update two counters shared by all instances, each kept in 0..127 by taking mod 128.
 * first() goes through the static dispatch and withContext, and the other accessors read their
 * field directly. toString builds its text by calling decodeString five times, each with an offset
 * and mask computed from Android framework calls, and placing the five results between the five
 * values. decodeString steps a DecoderState through the key characters with three methods it finds
 * once through ReflectionCache and caches by int key, and decodeChunk builds two of those method
 * names from cipherBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.math.sign

class IntQuintuple(
    private val firstValue: Int,
    private val secondValue: Int,
    private val thirdValue: Int,
    private val fourthValue: Int,
    private val fifthValue: Int
) {

    /**
     * Wraps the instance in an array for dispatch, which ignores its three int arguments and hands
     * the array to withContext, which returns firstValue.
     */
    fun first(): Int =
        dispatch(arrayOf<Any?>(this), 882968247, -882968247, System.identityHashCode(this)) as Int

    /**
     * Reads secondValue and moves stateA forward from stateB: with stateB = 0, stateA becomes 99
     * and then 77, and because 77 is odd the value is returned.
     */
    fun second(): Int {
        val counter = stateB
        stateA = (counter + 99) % 128
        val value = secondValue
        val next = counter + 77
        stateA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Trace from stateB = 0: counter is 41, which is odd, so stateA becomes 41, next becomes 106,
     * stateB becomes 106, and because 106 is even thirdValue is returned.
     */
    fun third(): Int {
        val counter = stateB + 41
        var next = counter % 128
        stateA = next
        val value: Int
        if (counter % 2 == 0) {
            value = thirdValue
            58 / 0
        } else {
            value = thirdValue
        }
        next += 65
        stateB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * The outcome depends on stateA, so earlier calls on any instance matter: with stateA = 1,
     * counter is 18, stateB becomes 18, and because 18 is even fourthValue is returned.
     */
    fun fourth(): Int {
        val counter = stateA + 17
        stateB = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return fourthValue
    }

    /**
     * With stateB = 0, counter 87 is odd, so stateA becomes 87, stateB becomes (87 + 31) % 128 =
     * 118, and fifthValue is returned.
     */
    fun fifth(): Int {
        val counter = stateB + 87
        var next = counter % 128
        stateA = next
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        val value = fifthValue
        next += 31
        stateB = next % 128
        return value
    }

    /**
     * Compares the five fields in declaration order and stops at the first mismatch; on the
     * identity branch the result is the parity of stateB + 117, so with stateB = 0 it is 117, odd,
     * and true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val counter = stateB + 117
            stateA = counter % 128
            return counter % 2 != 0
        }
        // Null and any object that is not an IntQuintuple compare unequal.
        if (other !is IntQuintuple) {
            stateB = (stateA + 67) % 128
            return false
        }
        if (firstValue != other.firstValue) {
            val counter = stateB
            stateA = (counter + 75) % 128
            stateA = (counter + 25) % 128
            return false
        }
        if (secondValue != other.secondValue) {
            return false
        }
        // Returns true only when thirdValue, fourthValue and fifthValue also match; any difference
        // falls through to false.
        if (thirdValue == other.thirdValue) {
            if (fourthValue != other.fourthValue) {
                return false
            }
            if (fifthValue == other.fifthValue) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same five fields as equals, so equal instances hash alike; for example (1,2,3,4,5)
     * gives 33, then 1026, then 31810, then 986115, and large values wrap around silently on Int
     * overflow.
     */
    override fun hashCode(): Int {
        val counter = (stateB + 93) % 128
        stateA = counter
        val first = firstValue
        val second = secondValue
        val third = thirdValue
        val fourth = fourthValue
        val fifth = fifthValue
        stateB = (counter + 105) % 128
        return (((first * 31 + second) * 31 + third) * 31 + fourth) * 31 + fifth
    }

    override fun toString(): String {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of the maximum volume maps to 1, 0 or -1, and the mask is that value minus one,
        // converted to a Char.
        val mask = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
        val out = arrayOfNulls<Any>(1)
        decodeString("", elapsedRealtime.sign + 1367874923, "", mask, "", out)
        val label = (out[0] as String).intern()
        val first = firstValue
        val alpha = Color.alpha(0)
        val mask1 = (TextUtils.getTrimmedLength("") + 30941).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decodeString("", -1969867983 - alpha, "", mask1, "", out1)
        val label1 = (out1[0] as String).intern()
        val second = secondValue
        val keyCode = KeyEvent.keyCodeFromString("")
        val mask2 = (-1 - Process.getGidForName("")).toChar()
        val out2 = arrayOfNulls<Any>(1)
        decodeString("", keyCode, "", mask2, "", out2)
        val label2 = (out2[0] as String).intern()
        val third = thirdValue
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val mask3 = (Color.blue(0) + 21857).toChar()
        val out3 = arrayOfNulls<Any>(1)
        decodeString("", keyRepeatTimeout shr 16, "", mask3, "", out3)
        val label3 = (out3[0] as String).intern()
        val fourth = fourthValue
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val mask4 = (zoomControlsTimeout.sign - 1).toChar()
        val out4 = arrayOfNulls<Any>(1)
        decodeString("", capsMode, "", mask4, "", out4)
        // The text alternates the five decoded labels with the five values, in field order, and
        // ends with fifthValue.
        val text = label + first + label1 + second + label2 + third + label3 + fourth +
            (out4[0] as String).intern() + fifthValue + ""
        // stateB is updated from stateA only after all five decodeString calls have finished.
        stateB = (stateA + 43) % 128
        return text
    }

    companion object {
        /**
         * decodeString XORs this with each of the three xorKey fields, and the three resulting
         * terms go into every output character.
         */
        private const val KEY_MASK = -0x5511e9ecee1fb798L

        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherSeed: Int = 251

        /**
         * decodeString derives decodeCounterA from decodeCounterB at each step, and decodeCounterB
         * is only read, so it stays at its starting value.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 1

        // Access counters shared by all instances; their parity decides whether an access throws
        private var stateB: Int = 0
        private var stateA: Int = 1

        private val xorKeyLong: Long = -1467437899469678763L
        private val xorKeyInt: Int = 299911272
        private val xorKeyChar: Char = '\u4868'

        /**
         * Only the array is used, and its first element must be an IntQuintuple or the cast in
         * withContext throws ClassCastException.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun dispatch(
            any: Array<Any?>,
            arg1: Int,
            arg2: Int,
            arg3: Int
        ): Any = withContext(any)

        @JvmStatic
        private fun withContext(any: Array<out Any?>): Any {
            val instance = (any[0] as IntQuintuple)
            // Follows the same counter pattern as the accessors: stateA is set from stateB + 43
            // before firstValue is read.
            val counter = stateB + 43
            stateA = counter % 128
            val shouldFail = counter % 2 == 0
            val value = instance.firstValue
            if (shouldFail) {
                87 / 0
            }
            return value
        }

        // Decodes an obfuscated string into out[0]; the mixing steps are looked up through ReflectionCache
        private fun decodeString(arg1: String, arg2: Int, key: String, mask: Char, data: String, out: Array<Any?>) {
            val counter = decodeCounterB + 107
            decodeCounterA = counter % 128
            val dataChars: CharArray
            if (counter % 2 != 0) {
                dataChars = data.toCharArray()
                39 / 0
            } else {
                dataChars = data.toCharArray()
            }
            // Copies data and arg1 into scratch buffers, so the mask XOR and the arg2 offset below
            // change only the copies and leave the caller's strings alone.
            decodeCounterA = (decodeCounterB + 103) % 128
            val keyChars = key.toCharArray()
            val seedChars = arg1.toCharArray()
            val state = DecoderState()
            val scratch1 = CharArray(dataChars.size)
            val scratch2 = CharArray(seedChars.size)
            System.arraycopy(dataChars, 0, scratch1, 0, dataChars.size)
            System.arraycopy(seedChars, 0, scratch2, 0, seedChars.size)
            scratch1[0] = (scratch1[0].code xor mask.code).toChar()
            scratch2[2] = (scratch2[2].code + arg2).toChar()

            // One output char is produced for each key char, so an empty key gives an empty string
            // without any reflective lookup.
            val result = CharArray(keyChars.size)
            state.index = 0
            while (state.index < keyChars.size) {
                decodeCounterA = (decodeCounterB + 91) % 128
                val i1: Int
                val i2: Int
                try {
                    // Each of the three methods is looked up under a fixed int key in
                    // ReflectionCache.methods and stored there after the first lookup, so later
                    // characters and later calls reuse it.
                    var firstMethod = ReflectionCache.methods.get(1654971293)
                    if (firstMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val firstClass = ReflectionCache.loadClass(
                            1094 - elapsedRealtimeNanos.sign,
                            (13106 - packedPositionForChild.sign).toChar(),
                            101 - packedPositionForGroup.sign
                        ) as Class<*>
                        val nameSeed = (cipherSeed and 5).toByte()
                        val nameLength = (-nameSeed).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(nameSeed.toInt(), nameLength.toShort(), (nameLength + 1).toByte(), name)
                        firstMethod = firstClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1654971293, firstMethod)
                    }
                    // i1 and i2 are indices computed from the current state: i1 selects the seed
                    // char and i2 selects the data char for this step.
                    i1 = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methods.get(1611408395)
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass(
                            105 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (View.getDefaultSize(0, 0) + 35617).toChar(),
                            37 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, secondMethod)
                    }
                    i2 = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                val seed = scratch1[state.index % 4]
                val finalKey = scratch2[i1]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = finalKey.code
                    // The update method receives the state, the data char scaled by 32718 and the
                    // seed char selected by i1.
                    args[1] = seed.code * 32718
                    args[0] = state
                    var updateMethod = ReflectionCache.methods.get(-1984982868)
                    if (updateMethod == null) {
                        val updateClass = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 1572,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameLength = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(nameSeed.toInt(), nameLength.toShort(), (nameLength + 1).toByte(), name)
                        updateMethod = updateClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods.put(-1984982868, updateMethod)
                    }
                    (updateMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val rotated = scratch1[i2]
                val finalKey2 = scratch2[i1]
                val mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = finalKey2.code
                    args[0] = rotated.code * 32718
                    var mixMethod = ReflectionCache.methods.get(-926706974)
                    if (mixMethod == null) {
                        val mixClass = ReflectionCache.loadClass(
                            412 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            44 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val nameSeed = (cipherSeed and 6).toByte()
                        val nameLength = (nameSeed - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(nameSeed.toInt(), nameLength.toShort(), (nameLength + 1).toByte(), name)
                        mixMethod = mixClass.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methods.put(-926706974, mixMethod)
                    }
                    mixed = (mixMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing results back into both scratch buffers means each later step sees the
                // values mixed by earlier steps, and state.currentChar becomes the data char used
                // for this output position.
                scratch2[i1] = mixed
                scratch1[i2] = state.currentChar
                val position = state.index
                val keyChar = keyChars[state.index]
                // The output char is the updated data char XOR the key char XOR three constant
                // terms built from the xorKey fields and KEY_MASK, truncated to 16 bits by toChar.
                result[position] = ((scratch1[i2].code xor keyChar.code).toLong()
                    xor (xorKeyLong xor KEY_MASK)
                    xor (xorKeyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a method name from cipherBytes into out[0]
        private fun decodeChunk(offset: Int, len: Short, seed: Byte, out: Array<Any?>) {
            // Writes totalLen = 1 - 2·seed bytes: the first byte is 111 - offset, each later byte
            // is the previous one minus the next cipherBytes entry starting at index len + 5, and
            // the bytes are read as ISO-8859-1.
            var pos = len + 4
            var writeIdx = 0
            var acc: Int
            var totalLen: Int
            acc = 111 - offset
            totalLen = 1 - seed * 2
            val buf = ByteArray(totalLen)
            if (cipherBytes == null) { acc = -acc + totalLen }
            do {
                pos++
                buf[writeIdx++] = acc.toByte()
                if (writeIdx != totalLen) acc = -cipherBytes!![pos] + acc
            } while (writeIdx != totalLen)
            out[0] = String(buf, Charsets.ISO_8859_1)
        }
    }
}
