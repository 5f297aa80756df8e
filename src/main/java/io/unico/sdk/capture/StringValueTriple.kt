/*
 * Holds three strings and gives them value behaviour: accessors, field-by-field equality, a hash
 * and a labelled text form. Every accessor and override also advances the companion's shared
 * flowIndex/flowStep counters, and several throw NullPointerException when the advanced sum has a
 * given parity, so outcomes depend on the order of calls across all instances. toString gets its
 * three labels from decode, which runs a per-character cipher whose steps are methods loaded
 * through ReflectionCache and named by decodeName. Each resolved method is cached, so later calls
 * skip the lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class StringValueTriple(
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String
) {
    /**
     * Advances flowIndex from flowStep and returns firstValue; unlike second and third it never
     * throws.
     */
    fun first(): String {
        flowIndex=(flowStep+45)%128
        return firstValue.also {
            flowIndex=(flowStep+81)%128
        }
    }

    /**
     * With flowStep at its initial 1: sum is 116, which is even, so there is no throw; flowIndex
     * becomes 116, next becomes 163, flowStep becomes 35, and 163 is odd, so secondValue is
     * returned.
     */
    fun second(): String {
        val sum = flowStep+115
        var next = sum%128
        flowIndex=next
        if (sum%2 != 0) {
            throw NullPointerException()
        }
        val value = secondValue
        next+=47
        flowStep=next%128
        if (next%2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Continuing that trace, flowIndex 116 gives sum 161 and flowStep 33, and the odd sum returns
     * thirdValue; an even sum throws before the value is read.
     */
    fun third(): String {
        val sum = flowIndex+45
        flowStep=sum%128
        if (sum%2 == 0) {
            throw NullPointerException()
        }
        return thirdValue
    }

    /**
     * Identical references are equal at once; otherwise the fields are compared in the order
     * first, second, third, and a mismatch in either of the first two falls through to false after
     * updating flowStep.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is StringValueTriple) {
                val thisObject: StringValueTriple = this
                val otherObject: StringValueTriple = other
                if (thisObject.firstValue != otherObject.firstValue) {
                    flowStep=(flowIndex+107)%128
                } else if (thisObject.secondValue != otherObject.secondValue) {
                    flowStep=(flowIndex+45)%128
                } else return thisObject.thirdValue == otherObject.thirdValue
            } else {
                // Any other object, null included, yields false only when flowIndex+97 is odd; an
                // even sum throws instead.
                val sum = flowIndex+97
                flowStep=sum%128
                if (sum%2 == 0) {
                    throw NullPointerException()
                }
            }
            return false
        }
        return true
    }

    /**
     * The formula depends on the parity of flowStep+15: for example, flowStep 1 gives 16, so the
     * even branch returns the usual 31-multiplier combination of the three field hashes.
     */
    override fun hashCode(): Int {
        val sum = flowStep+15
        flowIndex=sum%128
        return if (sum%2 != 0) {
            ((firstValue.hashCode() + 86 - secondValue.hashCode()) shl 53) ushr thirdValue.hashCode()
        } else {
            (firstValue.hashCode().times(31) + secondValue.hashCode()).times(31) + thirdValue.hashCode()
        }
    }

    override fun toString(): String {
        // Each of the three labels is produced by decode into a one-slot array and interned; the
        // shift and mask passed to each decode come from the platform calls made just before it.
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val firstMask = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 49412).toChar()
        val firstLabel = arrayOfNulls<Any>(1)
        decode("\u0000\u0000\u0000\u0000", scrollDefaultDelay shr 16, "", firstMask, "", firstLabel)
        val firstLabelText = (firstLabel[0] as String).intern()
        val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
        val secondMask = (Process.myPid() shr 22).toChar()
        val secondLabel = arrayOfNulls<Any>(1)
        decode("\u0000\u0000\u0000\u0000", resolveSizeAndState - 1257065570, "", secondMask, "", secondLabel)
        val secondLabelText = (secondLabel[0] as String).intern()
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val thirdMask = (TextUtils.lastIndexOf("", '0') + 1).toChar()
        val thirdLabel = arrayOfNulls<Any>(1)
        decode("\u0000\u0000\u0000\u0000", makeMeasureSpec, "", thirdMask, "", thirdLabel)
        // The text interleaves labels and values in the order label, first, label, second, label,
        // third.
        val text = firstLabelText + firstValue + secondLabelText + secondValue +
                (thirdLabel[0] as String).intern() + thirdValue + ""
        // The text is already built at this point, but an odd flowStep+37 throws instead of
        // returning it.
        val sum = flowStep+37
        flowIndex=sum%128
        if (sum%2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        // XOR mask applied to the cipher key parts below
        private val CIPHER_MASK: Long = 0xaaee161311e04868uL.toLong()
        /**
         * Byte source read by decodeName from its start position; each byte read is subtracted
         * from the running value.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed: Int = 12
        /**
         * Counters advanced by decode whenever key or seed text is non-null, in the same way that
         * flowIndex and flowStep are advanced elsewhere.
         */
        private var decodeIndex: Int = 0
        private var decodeStep: Int = 1
        // Control-flow counters updated on every call
        private var flowIndex: Int = 0
        private var flowStep: Int = 1
        /**
         * Each of these three values is XORed with CIPHER_MASK in decode's last step, and the
         * combined result is XORed into every output character.
         */
        private var cipherLong: Long = -6129937771644565400L
        private var cipherInt: Int = -645312302
        private var cipherChar: Char = '\u4868'

        // Decodes an obfuscated string into out[0], using cipher steps loaded by reflection
        private fun decode(seedText: String?, shift: Int, dataText: String?, keyMask: Char, keyText: String?, out: Array<Any?>) {
            // keyText, seedText and dataText must all be non-null because the !! operators below
            // throw otherwise; the seed needs at least three characters and the key at least four,
            // because seed[2] and key[index % 4] are read.
            val keyChars: CharArray?
            if (keyText != null) {
                keyChars = keyText.toCharArray()
                decodeIndex=(decodeStep+11)%128
            } else {
                keyChars = null
            }
            val dataChars: CharArray? = dataText?.toCharArray()
            val seedChars: CharArray?
            if (seedText != null) {
                seedChars = seedText.toCharArray()
                decodeStep=(decodeIndex+85)%128
            } else {
                seedChars = null
            }
            // The key and seed are copied so that the in-place updates inside the loop act on
            // private arrays.
            val state = CipherState()
            val keyLength = keyChars!!.size
            val key = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seed = CharArray(seedLength)
            System.arraycopy(keyChars, 0, key, 0, keyLength)
            System.arraycopy(seedChars, 0, seed, 0, seedLength)
            // Only the first key character is masked and only the third seed character is shifted;
            // shift.toChar() keeps just the low 16 bits of shift.
            key[0] = (key[0].code xor keyMask.code).toChar()
            seed[2] = (seed[2].code + shift.toChar().code).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            // One output character is produced per data character, and state carries the index and
            // value that the step methods work with.
            state.index = 0
            while (state.index < dataLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each step method is resolved only once: it is looked up by a fixed integer
                    // id in ReflectionCache.methods, and on a miss its class is loaded, the method
                    // is found by name and it is stored under that id for later iterations and
                    // calls.
                    var firstMethod = ReflectionCache.methods.get(1654971293)
                    if (firstMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val firstClass = ReflectionCache.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1092,
                            (13106 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            101 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val high: Byte = 1
                        val low = (high - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(high.toInt(), low.toShort(), low.toShort(), name)
                        firstMethod = firstClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1654971293, firstMethod)
                    }
                    // firstIndex selects the seed character, while secondIndex selects the key and
                    // seed slots that are rewritten at the end of the iteration.
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methods.get(1611408395)
                    if (secondMethod == null) {
                        secondMethod = (ReflectionCache.loadClass(
                            105 - Color.blue(0),
                            (KeyEvent.getDeadChar(0, 0) + 35617).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 37
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyChar = key[state.index % 4]
                val seedChar = seed[firstIndex]
                try {
                    var stepMethod = ReflectionCache.methods.get(-1984982868)
                    if (stepMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val stepClass = ReflectionCache.loadClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 1572,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 50
                        ) as Class<*>
                        val high: Byte = 2
                        val low = (high - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(high.toInt(), low.toShort(), low.toShort(), name)
                        stepMethod = stepClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1984982868, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyChar.code * 32718, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixKeyChar = key[secondIndex]
                val mixSeedChar = seed[firstIndex]
                val mixed: Char
                try {
                    var mixMethod = ReflectionCache.methods.get(-926706974)
                    if (mixMethod == null) {
                        val mixClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 412,
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44
                        ) as Class<*>
                        val high: Byte = 0
                        val low: Byte = high
                        val name = arrayOfNulls<Any>(1)
                        decodeName(high.toInt(), low.toShort(), low.toShort(), name)
                        mixMethod = mixClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-926706974, mixMethod)
                    }
                    // The mix result replaces seed[secondIndex], so later iterations see a seed
                    // that keeps changing.
                    mixed = (mixMethod as Method).invoke(null, mixKeyChar.code * 32718, mixSeedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                seed[secondIndex] = mixed
                // state.value is truncated to a char and becomes the key character used in the XOR
                // just below.
                key[secondIndex] = state.value.toChar()
                // The output character is the data character XOR the updated key character, then
                // XOR the cipherLong, cipherInt and cipherChar terms, each unmasked with
                // CIPHER_MASK; the last two are narrowed to Int and Char first, and the final
                // toInt().toChar() keeps the low 16 bits.
                result[state.index] = ((dataChars[state.index].code xor key[secondIndex].code).toLong()
                        xor (cipherLong xor CIPHER_MASK)
                        xor (cipherInt.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // The decoded text is returned through out[0], and callers cast it to String.
            out[0] = String(result)
        }

        // Builds a method name from nameBytes into out[0]
        private fun decodeName(base: Int, offset: Short, count: Short, out: Array<Any?>) {
            // With count 0, as at all three call sites, doubled and last are 0 and decoded holds a
            // single byte, so the loop writes the starting value base+109 and returns on its first
            // pass without reading nameBytes.
            val doubled = count * 2
            val bytes = nameBytes
            var position = 4 - offset * 3
            var current = base + 109
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // When nameBytes is null the start value is recomputed from position; any later read
            // through bytes!! would throw, so only a one-byte result is possible in that case.
            if (bytes == null) {
                current = position + -current
                position++
                index = -1
            }
            while (true) {
                index++
                decoded[index] = current.toByte()
                if (index == last) {
                    // Masking with 0xff maps each signed byte to a char from 0 to 255 instead of a
                    // negative code.
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further character is the previous one minus the next byte of nameBytes,
                // read forward from position.
                current += -bytes!![position]
                position++
            }
        }
    }
}
