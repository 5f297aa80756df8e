/*
 * Wraps one nullable string and exposes it as a single-entry map, with equality and hashing on the
 * wrapped value. The map key and the toString prefix come from decryptString, which runs 16 paired
 * rounds over each two-char block. Each round calls a round method and an index-advance method
 * loaded through ReflectionHelper and kept in its methodCache under fixed keys. decodeName
 * supplies those method names from nameTable, which the companion init fills when the class loads.
 * The public members also move the companion's shared stateA and stateB counters modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.MapBuilder
import o.PairBuilder

/**
 * A null value is allowed. It hashes to 0 and is appended as the text "null" in toString.
 */
class StringValueHolder(private val value: String?) {

    /**
     * TextUtils.indexOf("", "", 0) returns 0, so the decoded key is cut to 4 chars.
     */
    fun toMap(): Map<String, Any?> {
        stateB = (stateA + 59) % 128
        val indexOf = TextUtils.indexOf("", "", 0)
        val decoded: Array<Any?> = arrayOfNulls(1)
        decryptString("", 4 - indexOf, decoded)
        // The key is interned, and the wrapped value, null included, becomes the single entry's
        // value.
        @Suppress("UNCHECKED_CAST")
        val map = MapBuilder.of(PairBuilder.of((decoded[0] as String).intern(), value)) as Map<String, Any?>
        val i = stateB + 29
        stateA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return map
    }

    /**
     * Null hashes to 0, and any other value uses String.hashCode, which matches the value
     * comparison in equals.
     */
    override fun hashCode(): Int {
        var counter = (stateB + 63) % 128
        stateA = counter
        val current = this.value
        val result: Int
        if (current == null) {
            counter += 11
            stateB = counter % 128
            result = 0
        } else {
            result = current.hashCode()
        }
        return result
    }

    /**
     * Another holder is equal when the wrapped values are equal.
     */
    override fun equals(other: Any?): Boolean {
        var current = stateA
        stateB = (current + 27) % 128
        if (this === other) {
            current += 81
            stateB = current % 128
            return current % 2 != 0
        }
        if (other !is StringValueHolder) {
            return false
        }
        // Kotlin's != compares nullable strings structurally, so two holders that both wrap null
        // count as equal.
        if (value != other.value) {
            return false
        }
        stateA = (stateB + 37) % 128
        return true
    }

    /**
     * Color.alpha(0) is 0, so the decoded prefix is cut to 14 chars before the value is appended.
     */
    override fun toString(): String {
        val alpha = Color.alpha(0)
        val decoded: Array<Any?> = arrayOfNulls(1)
        decryptString("", alpha + 14, decoded)
        val text = (decoded[0] as String).intern() + value + ""
        val i = stateA + 33
        stateB = i % 128
        if (i % 2 == 0) {
            val unused = 85 / 0
        }
        return text
    }

    /**
     * State shared by every StringValueHolder: the name table, the cipher counters, the member
     * counters and the four round-key seeds.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var seedByte = 0
        private var cipherCounterA = 0
        private var cipherCounterB = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * seedA and seedC are XORed with a 64-bit constant before use, while seedB and seedD are
         * passed unchanged.
         */
        private var seedC: Char = '\u3d4d'
        private var seedD: Char = '\ub1ad'
        private var seedA: Char = '\u5150'
        private var seedB: Char = '\uad5a'

        /**
         * Runs when the class loads, so decodeName finds nameTable set.
         */
        init {
            initNameTable()
        }

        internal fun initNameTable() {
            nameTable = byteArrayOf()
            seedByte = 96
        }

        // Decodes pairs of chars in 16 rounds through a reflectively loaded round function; the index is advanced reflectively too.
        private fun decryptString(cipherText: String?, length: Int, out: Array<Any?>) {
            // A null cipherText makes the !! below throw NullPointerException.
            val input: CharArray?
            if (cipherText != null) {
                input = cipherText.toCharArray()
                cipherCounterB = (cipherCounterA + 57) % 128
            } else {
                input = null
            }
            // The index lives in an object so the advance method can update it.
            val state = BlockIndex()
            val output = CharArray(input!!.size)
            state.index = 0
            val block = CharArray(2)
            // Chars are read in pairs at index and index + 1, so an odd-length input fails at the
            // last pair.
            while (state.index < input.size) {
                block[0] = input[state.index]
                block[1] = input[state.index + 1]
                cipherCounterB = (cipherCounterA + 21) % 128
                // The round key starts at 58224 and drops by 40503 each round. The first round
                // uses 58224, the second 17721 and the third -22782.
                var roundKey = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftKey = (seedA.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val rightKey = seedB
                    val newRight: Char
                    try {
                        var roundMethod: Any? = ReflectionHelper.methodCache[168141071]
                        if (roundMethod == null) {
                            val classId = KeyEvent.getModifierMetaStateMask().toByte() + 2627
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val loaded = ReflectionHelper.loadClass(classId,
                                    (1 - (if (currentThreadTimeMillis < -1L) -1
                                    else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 44) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toInt(), (b1 - 1).toByte().toInt(), name)
                            roundMethod = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(168141071, roundMethod)
                        }
                        // The right half is replaced by a function of the left half, the round key
                        // and the seed keys. The left half is then updated from this new right
                        // half, as in a Feistel network.
                        newRight = (roundMethod as Method).invoke(null, right.code,
                                ((left.code shl 4) + leftKey.code) xor (left.code + roundKey),
                                left.code ushr 5, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val secondKey = (seedC.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val thirdKey = seedD
                    val newLeft: Char
                    try {
                        // This lookup uses the same cache key as the first half-round's lookup, so
                        // once that one has stored the method it is found here.
                        var roundMethod: Any? = ReflectionHelper.methodCache[168141071]
                        if (roundMethod == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val scrollFriction1 = ViewConfiguration.getScrollFriction()
                            val loaded = ReflectionHelper.loadClass((if (scrollFriction > 0.0f)
                                    1 else if (scrollFriction == 0.0f) 0 else -1) + 2625,
                                    (1 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 44) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b, b1.toInt(), (b1 - 1).toByte().toInt(), name)
                            roundMethod = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(168141071, roundMethod)
                        }
                        newLeft = (roundMethod as Method).invoke(null, currentLeft.code,
                                ((newRight.code shl 4) + secondKey.code) xor (newRight.code + roundKey),
                                newRight.code ushr 5, thirdKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    roundKey -= 40503
                    round++
                }
                // The transformed pair goes back to the same two positions in the output.
                output[state.index] = block[0]
                output[state.index + 1] = block[1]
                try {
                    // The index is not incremented in this loop. It moves only through this
                    // reflective call, which receives the state object as both arguments.
                    var advanceMethod: Any? = ReflectionHelper.methodCache[556649694]
                    if (advanceMethod == null) {
                        val loaded = ReflectionHelper.loadClass(545
                                - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                53 - View.MeasureSpec.getSize(0)) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b.toInt(), b.toInt(), name)
                        advanceMethod = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(556649694, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length larger than the input throws IndexOutOfBoundsException, and a smaller one
            // drops the tail.
            out[0] = String(output, 0, length)
        }

        // Builds a reflective member name from the name table and stores it in out[0].
        private fun decodeName(start: Byte, base: Int, length: Int, out: Array<Any?>) {
            // The output has 1 - 4 * length bytes, and reading starts at table position start * 2
            // + 4. Every call in this class passes length 0 and gets a one-byte name.
            var value = base * 2 + 117
            var position = start * 2 + 4
            val scaled = length * 4
            val table = nameTable
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // With no table, the start value is reset, and any length other than 0 fails when the
            // null table is read.
            if (table == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = position + last
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 turns each byte into exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte adds the next table byte to the running value.
                val current = table!![position]
                position++
                index = next
                value = current + value
            }
        }
    }
}
