/*
 * Wraps two settings objects and two strings together with nine nullable Boolean flags, and
 * exposes them through getters that also advance two counters shared by every instance. The
 * getters for flags C and E go through dispatchFlag, which picks a field from an arithmetic
 * predicate on two integers. equals and hashCode use only the four constructor values. toString
 * joins those values with four labels that decryptString produces. decryptString and decodeName
 * look up helper methods by reflection through ReflectionCache and store each Method under a fixed
 * integer key, so later calls reuse the cached Method instead of resolving it again.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The four constructor values are the object's identity for equals, hashCode and toString. The
 * nine flag fields are separate state, and equality ignores them.
 */
class CaptureFlagSettings(
    private val objB: SettingB,
    private val objA: SettingA,
    private val textA: String,
    private val textB: String
) {

    companion object {
        /**
         * initNameTable sets these two fields. decodeName reads nameBytes as the table of byte
         * offsets it adds up.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Control-flow counters used by the string decoder
        private var decryptCounterA = 0
        private var decryptCounterB = 0

        // Control-flow counters used by the accessors
        private var flowCounterA = 0
        private var flowCounterB = 0

        /**
         * decryptString does not use these entries directly. It first maps each one through a
         * reflectively resolved int-to-int method, and only then uses the results as round keys.
         */
        private var cipherKey: IntArray? = null

        init {
            // This runs first, so the name table exists before any decodeName call that the later
            // code triggers.
            initNameTable()
            decryptCounterA = 0
            decryptCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            cipherKey = intArrayOf()
        }

        // The predicate evaluates to first + second: 1 reads boolC, anything else reads boolE.
        @JvmStatic
        fun dispatchFlag(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // The predicate is a linear mix of bitwise terms that reduces to first + second for
            // every seed, so seed never changes the outcome. For example, getFlagC passes
            // 1981510170 and -1981510169, which sum to 1 and select boolC. getFlagE passes
            // -1378027725 and 1378027725, which sum to 0 and fall through to readFlagE.
            val inverted = seed.inv()
            val result: Any?
            if (first * 217 + second * -215 + (seed or first).inv() * 216 +
                (second.inv() or first or inverted) * -216 + ((first or inverted).inv() or second) * 216 != 1
            ) {
                result = readFlagE(args)
            } else {
                // args[0] must be a CaptureFlagSettings. Any other element makes this cast fail
                // with ClassCastException.
                val target = args[0] as CaptureFlagSettings
                val current = flowCounterB
                flowCounterA = (current + 71) % 128
                result = target.boolC
                flowCounterA = (current + 27) % 128
            }
            return result
        }

        /**
         * Reached only when the predicate is not 1. It returns boolE and steps both counters from
         * flowCounterB.
         */
        private fun readFlagE(args: Array<Any?>): Any? {
            val target = args[0] as CaptureFlagSettings
            val step = flowCounterB + 101
            var next = step % 128
            flowCounterA = next
            val parity = if (step % 2 != 0) 0 else 1
            val value = target.boolE
            if (parity != 1) {
                val trap = 43 / 0
            }
            next += 121
            flowCounterB = next % 128
            if (next % 2 == 0) {
                val trap = 59 / 0
            }
            return value
        }

        // Decodes a block-enciphered string; each pair of ints in data yields four chars.
        private fun decryptString(data: IntArray, length: Int, out: Array<Any?>) {
            // Each block takes two ints from data and writes four chars to output, so output holds
            // data.size * 2 chars. After decoding, the first length chars become the result.
            val block = CipherBlock()
            val chunk = CharArray(4)
            val output = CharArray(data.size * 2)
            var key = cipherKey
            val keyMethodId = -420434226
            if (key != null) {
                val count = key.size
                val converted = IntArray(count)
                decryptCounterB = (decryptCounterA + 123) % 128
                var index = 0
                while (index < count) {
                    val step = decryptCounterB + 117
                    decryptCounterA = step % 128
                    if (step % 2 != 0) {
                        val entry = key[index]
                        val convertedEntry = try {
                            val args = arrayOf<Any?>(entry)
                            // All three lookup branches share keyMethodId. Whichever branch
                            // resolves the method first fills the cache, and the others then reuse
                            // that Method.
                            var method: Any? = ReflectionCache.methodCache.get(keyMethodId)
                            if (method == null) {
                                val classId = (android.os.Process.myPid() shr 22) + 2999
                                val classChar = (59854 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val keyClass = ReflectionCache.loadClass(
                                    classId, classChar,
                                    45 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                ) as Class<*>
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(zero, zero, zero.toInt(), nameOut)
                                method = keyClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(keyMethodId, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps any exception thrown by the target in another
                            // exception. Rethrowing the cause lets callers see the target's own
                            // exception, and the fallback to e covers failures such as a lookup
                            // error that have no cause.
                            throw e.cause ?: e
                        }
                        converted[index] = convertedEntry
                        continue
                    }
                    val entry = key[index]
                    val convertedEntry = try {
                        val args = arrayOf<Any?>(entry)
                        var method: Any? = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val keyClass = ReflectionCache.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2998,
                                (59855 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                TextUtils.lastIndexOf("", '0') + 46
                            ) as Class<*>
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero.toInt(), nameOut)
                            method = keyClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedEntry
                    index++
                }
                key = converted
            }
            // keySize comes from the converted key. The round keys, however, are filled from a
            // second, separate conversion of cipherKey below.
            val keySize = key!!.size
            val roundKeys = IntArray(keySize)
            var source = cipherKey
            if (source != null) {
                val count = source.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    val entry = source[index]
                    val convertedEntry = try {
                        val args = arrayOf<Any?>(entry)
                        var method: Any? = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val keyClass = ReflectionCache.loadClass(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2998,
                                (Color.rgb(0, 0, 0) + 16837071).toChar(),
                                45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero, zero.toInt(), nameOut)
                            method = keyClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedEntry
                }
                source = converted
            }
            // Copies the first keySize converted entries into roundKeys. If source were null here,
            // this call would throw.
            System.arraycopy(source, 0, roundKeys, 0, keySize)
            block.index = 0
            decryptCounterB = (decryptCounterA + 101) % 128
            while (true) {
                if (block.index >= data.size) {
                    // length decides how much of output is returned. It must not exceed data.size
                    // * 2, or the String constructor throws.
                    out[0] = String(output, 0, length)
                    return
                }
                // Splitting each int into a high and a low 16-bit char and then joining them again
                // gives back the same 32-bit value. So left ends up equal to data[block.index],
                // and right equal to data[block.index + 1].
                chunk[0] = (data[block.index] shr 16).toChar()
                chunk[1] = data[block.index].toChar()
                chunk[2] = (data[block.index + 1] shr 16).toChar()
                chunk[3] = data[block.index + 1].toChar()
                block.left = (chunk[0].code shl 16) + chunk[1].code
                block.right = (chunk[2].code shl 16) + chunk[3].code
                // Called once before the rounds and once after them, so each block's 16 rounds see
                // roundKeys after exactly one extra reverseKey call.
                CipherBlock.reverseKey(roundKeys)
                // A Feistel-style loop. Each round XORs left with one round key, mixes it through
                // roundFunction, and passes the result with the block to a reflective call that
                // yields the new right half. The old right half then becomes left.
                for (round in 0 until 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.roundFunction(block.left)
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        var method: Any? = ReflectionCache.methodCache.get(-1131739624)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 142,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                44 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = newRight
                }
                // Swaps the halves back to undo the last round's exchange. It then whitens them
                // with roundKeys[16] and [17], so roundKeys needs at least 18 entries.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                chunk[0] = (block.left ushr 16).toChar()
                chunk[1] = block.left.toChar()
                chunk[2] = (block.right ushr 16).toChar()
                chunk[3] = block.right.toChar()
                CipherBlock.reverseKey(roundKeys)
                // Output positions are block.index * 2 onward. For example, block.index = 2 reads
                // data[2] and data[3] and writes output[4] through output[7].
                output[block.index * 2] = chunk[0]
                output[block.index * 2 + 1] = chunk[1]
                output[block.index * 2 + 2] = chunk[2]
                output[block.index * 2 + 3] = chunk[3]
                try {
                    val args = arrayOf<Any?>(block, block)
                    // This loop body never changes block.index itself. The exit check at the top
                    // therefore depends on this reflective call, which receives the block, moving
                    // it forward.
                    var method: Any? = ReflectionCache.methodCache.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            72 - (ViewConfiguration.getTouchSlop() shr 8),
                            (Color.argb(0, 0, 0, 0) + 52498).toChar(),
                            33 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decryptCounterA = (decryptCounterB + 57) % 128
            }
        }

        @JvmStatic
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 122
        }

        // Rebuilds a reflective method name from the name table.
        private fun decodeName(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
            val table = nameBytes
            val doubled = third * 2
            var position = 3 - second * 3
            var value = first * 3 + 104
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            val start: Int
            if (table == null) {
                // Only a missing table adds position into the starting value. Both branches start
                // writing at index 0.
                value += position
                start = 0
            } else {
                start = 0
            }
            var index = start
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the resulting name has one
                    // char per table step.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val current = table!![position]
                index++
                value = current + value
            }
        }
    }

    private var boolA: Boolean? = null
    private var boolB: Boolean? = null
    private var boolC: Boolean? = null
    private var boolD: Boolean? = null
    private var boolE: Boolean? = null
    private var boolF: Boolean? = null
    private var boolG: Boolean? = null
    private var boolH: Boolean? = null
    private var boolI: Boolean? = null

    /**
     * The counter update sits in finally, so it runs after textA has been read as the return
     * value.
     */
    fun getTextA(): String? {
        flowCounterA = (flowCounterB + 23) % 128
        return try {
            textA
        } finally {
            flowCounterB = (flowCounterA + 119) % 128
        }
    }

    /**
     * Steps both counters and returns textB. The parity checks look at step and then at next after
     * it is incremented.
     */
    fun getTextB(): String? {
        val step = flowCounterB + 59
        var next = step % 128
        flowCounterA = next
        val value: String
        if (step % 2 != 0) {
            value = textB
            val trap = 72 / 0
        } else {
            value = textB
        }
        next++
        flowCounterB = next % 128
        if (next % 2 == 0) {
            val trap = 20 / 0
        }
        return value
    }

    /**
     * Steps flowCounterB from flowCounterA and throws NullPointerException when the step is even.
     * Otherwise it returns boolF.
     */
    fun getFlagF(): Boolean? {
        val step = flowCounterA + 5
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return boolF
    }

    /**
     * Both updates write flowCounterA, and the second overwrites the first once boolI has been
     * read.
     */
    fun getFlagI(): Boolean? {
        flowCounterA = (flowCounterB + 91) % 128
        return try {
            boolI
        } finally {
            flowCounterA = (flowCounterB + 93) % 128
        }
    }

    /**
     * Advances flowCounterB before the read and flowCounterA afterwards in finally.
     */
    fun getFlagA(): Boolean? {
        flowCounterB = (flowCounterA + 11) % 128
        return try {
            boolA
        } finally {
            flowCounterA = (flowCounterB + 93) % 128
        }
    }

    /**
     * Works like getFlagF: it throws NullPointerException when flowCounterA + 89 is even and
     * otherwise returns boolB.
     */
    fun getFlagB(): Boolean? {
        val step = flowCounterA + 89
        flowCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return boolB
    }

    /**
     * Only flowCounterA changes here, and it is set from flowCounterB + 73.
     */
    fun getFlagH(): Boolean? {
        val step = flowCounterB + 73
        flowCounterA = step % 128
        val value: Boolean?
        if (step % 2 != 0) {
            value = boolH
            val trap = 74 / 0
        } else {
            value = boolH
        }
        return value
    }

    /**
     * flowCounterB is written twice from the same flowCounterA, so the value from finally is the
     * one that stays.
     */
    fun getFlagG(): Boolean? {
        flowCounterB = (flowCounterA + 81) % 128
        return try {
            boolG
        } finally {
            flowCounterB = (flowCounterA + 95) % 128
        }
    }

    /**
     * Takes flowCounterA once, so both writes to flowCounterB come from the same starting value.
     */
    fun getFlagD(): Boolean? {
        val current = flowCounterA
        flowCounterB = (current + 7) % 128
        val value = boolD
        val step = current + 57
        flowCounterB = step % 128
        if (step % 2 == 0) {
            val trap = 17 / 0
        }
        return value
    }

    fun getFlagC(): Boolean? {
        // The two constants sum to 1, so dispatchFlag returns boolC. The identity hash only fills
        // the seed argument, which cancels out.
        return dispatchFlag(arrayOf<Any?>(this), 1981510170, -1981510169, System.identityHashCode(this)) as Boolean?
    }

    fun getFlagE(): Boolean? {
        // The two constants sum to 0, so dispatchFlag goes through readFlagE and returns boolE.
        return dispatchFlag(arrayOf<Any?>(this), -1378027725, 1378027725, System.identityHashCode(this)) as Boolean?
    }

    /**
     * Compares objB, objA, textA and textB in that order with ==, and returns false at the first
     * mismatch. The Boolean flags play no part, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {

        // For the same instance it advances the counters, and it throws NullPointerException when
        // the step is even. Otherwise the result is true.
        if (this === other) {
            flowCounterA = (flowCounterB + 81) % 128
            val step = flowCounterA + 101
            flowCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        if (other !is CaptureFlagSettings) {
            return false
        }

        if (objB != other.objB) {
            return false
        }

        if (objA != other.objA) {
            val step = flowCounterA + 93
            flowCounterB = step % 128
            return false
        }

        // When textA matches, the result depends only on textB. When textA differs, control drops
        // to the counter step below, which either returns false or throws.
        if (textA == other.textA) {
            if (textB != other.textB) {
                flowCounterB = (flowCounterA + 105) % 128
                return false
            }
            return true
        }

        val step = flowCounterB + 47
        flowCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return false
    }

    /**
     * Combines the same four fields with the usual 31 multiplier, so two objects that equals
     * counts as equal get the same hash. For example, with field hashes 1, 2, 3 and 4 the result
     * is ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        flowCounterA = (flowCounterB + 111) % 128
        var result = objB.hashCode()
        result = 31 * result + objA.hashCode()
        result = 31 * result + textA.hashCode()
        result = 31 * result + textB.hashCode()
        flowCounterA = (flowCounterB + 37) % 128
        return result
    }

    override fun toString(): String {
        val prefixOut = arrayOfNulls<Any>(1)
        // Each label's length comes from a platform call on fixed input. For example,
        // TextUtils.getTrimmedLength("") is 0, so this label asks for 22 chars.
        decryptString(intArrayOf(), 22 - TextUtils.getTrimmedLength(""), prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val objBText = objB.toString()
        val secondOut = arrayOfNulls<Any>(1)
        decryptString(intArrayOf(), 13 - MotionEvent.axisFromString(""), secondOut)
        val secondLabel = (secondOut[0] as String).intern()
        val objAText = objA.toString()
        val threadTime = SystemClock.currentThreadTimeMillis()
        val thirdOut = arrayOfNulls<Any>(1)
        // currentThreadTimeMillis is never below -1 in practice, so the comparison yields 1 and
        // the requested length is 11.
        decryptString(
            intArrayOf(),
            12 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            thirdOut
        )
        val thirdLabel = (thirdOut[0] as String).intern()
        val currentTextA = textA
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val fourthOut = arrayOfNulls<Any>(1)
        decryptString(
            intArrayOf(),
            17 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
            fourthOut
        )
        // The layout is prefix, objB, label, objA, label, textA, label, textB, and then a closing
        // parenthesis. Each label is interned before use.
        val text = prefix + objBText + secondLabel + objAText + thirdLabel + currentTextA +
                (fourthOut[0] as String).intern() + textB + ")"
        // The counter step comes after the string is fully built, so an exception thrown while
        // building it leaves the counters unchanged.
        flowCounterB = (flowCounterA + 69) % 128
        return text
    }
}
