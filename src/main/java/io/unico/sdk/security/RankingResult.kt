/*
 * Holds ten optional text values and a ranking level, and exposes them as a keyed map, a labelled
 * string, and value-based equality and hashing. Every map key and string label is built at call
 * time by one of two companion decoders: decodeBlocks, which takes int-pair data and an output
 * length, and decodeChars, which takes a string and an integer key. Both decoders write their
 * result into slot zero of a one-element array that the caller then casts and interns. Four
 * companion counters are stepped modulo 128 as the methods and decoders run. equals, hashCode and
 * toString read those counters to choose branches, so the branch taken depends on the calls that
 * came before, across all instances.
 */
package io.unico.sdk.security

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * Fields are compared in declaration order in equals and hashed in the same order in hashCode.
 * rankingLevel is the only field that is not a String, and equals compares it by reference.
 */
class RankingResult(
    private val first: String?,
    private val second: String?,
    private val third: String?,
    private val rankingLevel: RankingLevel?,
    private val fifth: String?,
    private val sixth: String?,
    private val seventh: String?,
    private val eighth: String?,
    private val ninth: String?,
    private val tenth: String?
) {
    /**
     * Builds a ten-entry map with one decoded key per field, in constructor order. rankingLevel is
     * stored as its value property rather than the object itself.
     */
    fun toMap(): Map<String, Any?> {
        networkFailedState = (unknownState + 73) % 128
        val out0 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(414049413, 1345834982), TextUtils.indexOf("", "", 0) + 2, out0)
        // intern() returns the canonical pooled instance, so repeated calls reuse one String
        // object per key.
        val pair0 = (out0[0] as String).intern() to first

        val complexToFloat = TypedValue.complexToFloat(0)
        val out1 = arrayOfNulls<Any>(1)
        decodeBlocks(
            intArrayOf(),
            5 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
            out1
        )
        val pair1 = (out1[0] as String).intern() to second

        val out2 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), View.getDefaultSize(0, 0) + 6, out2)
        val pair2 = (out2[0] as String).intern() to third

        val out3 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(1431724296, -99256979), Gravity.getAbsoluteGravity(0, 0) + 2, out3)
        val levelKey = (out3[0] as String).intern()
        // Copying the property to a local allows the smart cast to non-null, so level.value can be
        // read without a null check. A null rankingLevel maps its key to null.
        val level = rankingLevel
        val levelValue: String?
        if (level != null) {
            val counter = unknownState + 47
            networkFailedState = counter % 128
            levelValue = level.value
            if (counter % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            levelValue = null
        }
        val pair3 = levelKey to levelValue

        val out4 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(-111313012, -1433371879), TextUtils.getTrimmedLength("") + 3, out4)
        val pair4 = (out4[0] as String).intern() to fifth

        val out5 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(-646800580, 262375241), (android.os.Process.myPid() shr 22) + 2, out5)
        val pair5 = (out5[0] as String).intern() to sixth

        val out6 = arrayOfNulls<Any>(1)
        decodeChars("", 58379 - (ViewConfiguration.getTouchSlop() shr 8), out6)
        val pair6 = (out6[0] as String).intern() to seventh

        val minVolume = AudioTrack.getMinVolume()
        val out7 = arrayOfNulls<Any>(1)
        decodeBlocks(
            intArrayOf(),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 13,
            out7
        )
        val pair7 = (out7[0] as String).intern() to eighth

        val out8 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 20 - ExpandableListView.getPackedPositionChild(0L), out8)
        val pair8 = (out8[0] as String).intern() to ninth

        val uptimeMillis = SystemClock.uptimeMillis()
        val out9 = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 37536,
            out9
        )
        val pair9 = (out9[0] as String).intern() to tenth

        // mapOf keeps insertion order. If two decoded keys are equal, the later pair replaces the
        // earlier one and the map has fewer than ten entries.
        val map = mapOf<String, Any?>(pair0, pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9)
        networkFailedState = (unknownState + 45) % 128
        return map
    }

    /**
     * Returns true at once for the same reference and false for any non-RankingResult. Otherwise
     * it checks fields in order and returns at the first difference it meets.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other !is RankingResult) return false
            // String fields use ==, which in Kotlin calls equals, so two nulls count as equal and
            // null against non-null does not.
            if (first != other.first) {
                val counter = unknownState + 63
                networkFailedState = counter % 128
                if (counter % 2 != 0) {
                    return false
                }
                throw NullPointerException()
            }
            if (second != other.second) {
                networkFailedState = (unknownState + 95) % 128
                val counter = networkFailedState + 19
                unknownState = counter % 128
                if (counter % 2 == 0) {
                    return false
                }
                throw NullPointerException()
            }
            if (third != other.third) {
                networkFailedState = (unknownState + 57) % 128
                return false
            }
            // Uses reference identity (!==) rather than equals. Two distinct RankingLevel objects
            // with equal contents therefore count as different here.
            if (rankingLevel !== other.rankingLevel) {
                networkFailedState = (unknownState + 31) % 128
                return false
            }
            if (fifth != other.fifth) {
                return false
            }
            if (sixth != other.sixth) {
                val counter = unknownState + 85
                networkFailedState = counter % 128
                val result = counter % 2 == 0
                unknownState = (networkFailedState + 119) % 128
                return result
            }
            if (seventh != other.seventh) {
                networkFailedState = (unknownState + 7) % 128
                return false
            }
            if (eighth != other.eighth) {
                val counter = networkFailedState + 49
                unknownState = counter % 128
                return counter % 2 != 0
            }
            if (ninth != other.ninth) {
                return false
            }
            // Maps equality of tenth to the sentinel 13 and inequality to 88, so only an equal
            // pair falls through to return true.
            if ((if (tenth == other.tenth) 13 else 88) != 13) {
                unknownState = (networkFailedState + 3) % 128
                return false
            }
        }
        return true
    }

    /**
     * Combines the per-field hashes with the usual multiply-by-31 polynomial, in the same field
     * order that equals checks. Null third, rankingLevel and later fields contribute 0.
     */
    override fun hashCode(): Int {
        val counter = networkFailedState + 37
        unknownState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        // Null-safe call with elvis gives 0 for null. The same pattern is used for fifth, eighth,
        // ninth and tenth.
        val firstHash = first?.hashCode() ?: 0
        val secondHash: Int
        if (second != null) {
            secondHash = second.hashCode()
        } else {
            val nullCounter = networkFailedState + 5
            unknownState = nullCounter % 128
            secondHash = if (nullCounter % 2 != 0) 1 else 0
        }
        val thirdHash: Int
        if (third == null) {
            unknownState = (networkFailedState + 41) % 128
            thirdHash = 0
        } else {
            thirdHash = third.hashCode()
        }
        val levelHash: Int
        if (rankingLevel == null) {
            unknownState = (networkFailedState + 107) % 128
            levelHash = 0
        } else {
            levelHash = rankingLevel.hashCode()
        }
        val fifthHash = fifth?.hashCode() ?: 0
        val sixthHash: Int
        if (sixth == null) {
            unknownState = (networkFailedState + 97) % 128
            sixthHash = 0
        } else {
            sixthHash = sixth.hashCode()
        }
        val seventhHash: Int
        if (seventh == null) {
            unknownState = (networkFailedState + 45) % 128
            seventhHash = 0
        } else {
            seventhHash = seventh.hashCode()
        }
        val eighthHash = eighth?.hashCode() ?: 0
        val ninthHash = ninth?.hashCode() ?: 0
        // Int arithmetic wraps silently on overflow. Worked case for the last two terms: with
        // ninth equal to "a" (hash 97) and tenth null, the result is P * 961 + 3007, where P is
        // the sum through eighth.
        return ((((((((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + levelHash) * 31 + fifthHash) * 31 +
            sixthHash) * 31 + seventhHash) * 31 + eighthHash) * 31 + ninthHash) * 31 + (tenth?.hashCode() ?: 0)
    }

    /**
     * Concatenates ten decoded labels with the field values in constructor order, ending with
     * tenth and an appended empty literal. Null fields appear as the text "null" through String
     * concatenation.
     */
    override fun toString(): String {
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val out0 = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 59350,
            out0
        )
        val label0 = (out0[0] as String).intern()

        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val out1 = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            54907 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            out1
        )
        val label1 = (out1[0] as String).intern()

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val out2 = arrayOfNulls<Any>(1)
        decodeBlocks(
            intArrayOf(),
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 8,
            out2
        )
        val label2 = (out2[0] as String).intern()

        val out3 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 4 - TextUtils.indexOf("", '0', 0), out3)
        val label3 = (out3[0] as String).intern()
        // Uses the nullable toString extension, so a null rankingLevel gives "null" instead of
        // throwing.
        val levelText = rankingLevel.toString()

        val out4 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16), out4)
        val label4 = (out4[0] as String).intern()

        val out5 = arrayOfNulls<Any>(1)
        decodeChars("", TextUtils.lastIndexOf("", '0') + 51582, out5)
        val label5 = (out5[0] as String).intern()

        val out6 = arrayOfNulls<Any>(1)
        decodeChars("", 11579 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), out6)
        val label6 = (out6[0] as String).intern()

        val out7 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 16, out7)
        val label7 = (out7[0] as String).intern()

        val out8 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), (android.os.Process.myPid() shr 22) + 24, out8)
        val label8 = (out8[0] as String).intern()

        val out9 = arrayOfNulls<Any>(1)
        decodeChars("", 53069 - (ViewConfiguration.getKeyRepeatDelay() shr 16), out9)

        val text = label0 + first + label1 + second + label2 + third + label3 + levelText + label4 + fifth +
            label5 + sixth + label6 + seventh + label7 + eighth + label8 + ninth + (out9[0] as String).intern() +
            tenth + ""
        val counter = networkFailedState + 119
        unknownState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * stringCounter and stringToggle are stepped only inside the decoders. networkFailedState
         * and unknownState are stepped by the instance methods. Each update adds a positive
         * constant to a value already in 0..127 and takes % 128, so every counter stays in 0..127.
         */
        private var stringCounter = 0
        private var stringToggle = 1
        private var networkFailedState = 1
        private var unknownState = 0
        /**
         * Stored masked. Each word is recovered by XOR with a 64-bit constant and truncation to
         * Int, so only the low 32 bits of that constant affect the result.
         */
        private var blockKey: IntArray? = intArrayOf()
        /**
         * Key read by decodeChars alongside the per-call key argument.
         */
        private var charKey = -6031975806917565657L

        // Decodes 32-bit block pairs with a 16-round Feistel scheme keyed by blockKey.
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            // Carries the current data index and the left and right halves of the block being
            // processed.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Unmasks blockKey once just to learn its size. If blockKey were null, sizeSource
            // stays null and the !! below throws NullPointerException.
            var sizeSource = blockKey
            if (sizeSource != null) {
                val count = sizeSource.size
                val unmasked = IntArray(count)
                var i = 0
                while (i < count) {
                    stringCounter = (stringToggle + 103) % 128
                    val step = stringCounter
                    unmasked[i] = (sizeSource[i].toLong() xor 0x55c1e6c018d6b5b2L).toInt()
                    i++
                    stringToggle = (step + 97) % 128
                }
                sizeSource = unmasked
            }
            val keyCount = sizeSource!!.size
            val roundKeys = IntArray(keyCount)
            var source = blockKey
            if (source != null) {
                stringToggle = (stringCounter + 39) % 128
                val count = source.size
                val unmasked = IntArray(count)
                for (i in 0 until count) {
                    unmasked[i] = (source[i].toLong() xor 0x55c1e6c018d6b5b2L).toInt()
                }
                source = unmasked
            }
            // roundKeys must hold at least 18 words, because the rounds read indexes 0..15 and the
            // final whitening reads 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Consumes data two ints at a time, so data.size must be even or data[state.index + 1]
            // goes out of bounds.
            while (state.index < data.size) {
                // Splitting each int into two 16-bit chars and rejoining them gives back the
                // original bits. For example, 0x00010002 becomes chars 1 and 2, then (1 shl 16) +
                // 2 = 65538.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // mixKey runs on roundKeys before the rounds and again after each block, so every
                // block sees a key state that depends on the blocks before it. Changing this order
                // changes every block after the first.
                BlockCipherState.mixKey(roundKeys)
                var round = 0
                // Each round XORs the left half with its round key, XORs the round function of the
                // result into the right half, then swaps the halves.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    state.right = BlockCipherState.roundFunction(state.left) xor state.right
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    round++
                    stringToggle = (stringCounter + 115) % 128
                }
                // Undoes the swap from the last round before whitening the halves with round keys
                // 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr avoids sign extension, so the high char is exactly the top 16 bits. toChar
                // keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.mixKey(roundKeys)
                // The index advances by 2 per block and each block writes four chars starting at
                // index * 2, so block k fills positions 4k through 4k + 3.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                state.index += 2
            }
            // Keeps only the first length chars. length must not exceed data.size * 2, or the
            // String constructor throws.
            out[0] = String(chars, 0, length)
        }

        // Decodes each char by mixing it with its position, the given key and charKey.
        private fun decodeChars(source: String, key: Int, out: Array<Any?>) {
            // state.key holds the per-call key for the mixing loop, and mixed keeps one 64-bit
            // value per source char.
            val chars = source.toCharArray()
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val counter = stringCounter + 93
                stringToggle = counter % 128
                val next: Int
                if (counter % 2 == 0) {
                    val position = state.index
                    val code = chars[state.index].code.toLong()
                    val index = state.index.toLong()
                    val keyValue = state.key.toLong()
                    mixed[position] = (-0x4bf7576a939f2ac8L and charKey) or (code * (index or keyValue))
                    next = state.index / 1
                } else {
                    val position = state.index
                    val code = chars[state.index].code.toLong()
                    val index = state.index.toLong()
                    val keyValue = state.key.toLong()
                    mixed[position] = -0x4bf7576a939f2ac8L xor charKey xor (code xor (index * keyValue))
                    next = state.index + 1
                }
                state.index = next
            }
            val decoded = CharArray(length)
            state.index = 0
            stringToggle = (stringCounter + 57) % 128
            while (state.index < chars.size) {
                val counter = stringCounter + 17
                stringToggle = counter % 128
                val next: Int
                if (counter % 2 == 0) {
                    // toInt().toChar() discards everything above the low 16 bits of the mixed
                    // value.
                    decoded[state.index] = mixed[state.index].toInt().toChar()
                    next = state.index shr 1
                } else {
                    decoded[state.index] = mixed[state.index].toInt().toChar()
                    next = state.index + 1
                }
                state.index = next
            }
            // Builds the result from every decoded char; unlike decodeBlocks, there is no separate
            // length limit.
            val result = String(decoded)
            stringToggle = (stringCounter + 95) % 128
            out[0] = result
        }
    }
}
