/*
 * Holds a key/value pair whose equality, hash and text form all depend on both fields, while most
 * methods also rewrite the shared counters stateIndex and stateFlag kept in the companion object.
 * toString assembles its text from two pieces produced by decodeString. decodeString runs pairs of
 * packed ints through a Feistel network, and its key words and round step come from methods
 * fetched by reflection and cached in ReflectionCache.methodCache. extractString supplies the
 * method names for those lookups from lookupBytes. The companion init block prepares lookupBytes
 * and the counters before any decoding runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Both fields are private vals that are never reassigned, and equals and hashCode compare them
 * structurally, so an entry's identity in maps and sets stays fixed.
 */
class KeyValueEntry(private val key: String, private val value: Any) {

    fun key(): String {
        // stateFlag is read once into flag, so both writes to stateIndex come from the same
        // snapshot; with stateFlag at 1, stateIndex becomes 56 and then 80, and the key itself is
        // returned unchanged.
        val flag = stateFlag
        stateIndex = (flag + 55) % 128
        val key = this.key
        stateIndex = (flag + 79) % 128
        return key
    }

    fun value(): Any {
        // The parity of stateFlag + 57 picks the branch, and both branches read this.value; with
        // stateFlag at 1, i is 58, which is even, so the else branch returns the value.
        val i = stateFlag + 57
        stateIndex = i % 128
        val value: Any
        if (i % 2 != 0) {
            value = this.value
            val unused = 20 / 0
        } else {
            value = this.value
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        // For the same instance the result is the parity of stateFlag + 53; with stateFlag at 1
        // that is 54, which is even, so true is returned.
        if (this === other) {
            val i = stateFlag + 53
            stateIndex = i % 128
            return i % 2 == 0
        }
        // For any other type the result is the parity of stateIndex + 25, and stateFlag is
        // overwritten; with stateIndex at 0 that is 25, which is odd, so false is returned.
        if (other !is KeyValueEntry) {
            val i = stateIndex + 25
            stateFlag = i % 128
            return i % 2 == 0
        }
        val entry: KeyValueEntry = other
        // Keys are compared first, and a mismatch returns false without touching either counter.
        if (key != entry.key) {
            return false
        }
        if (value != entry.value) {
            // With stateFlag at 1, i is 96, which is even, so a value mismatch returns false.
            val i = stateFlag + 95
            stateIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * The counter writes do not feed into the result, which is keyHash * 31 + valueHash with Int
     * wraparound; for example, hashes 2 and 5 give 67, so entries equal under equals always hash
     * alike.
     */
    override fun hashCode(): Int {
        stateIndex = (stateFlag + 85) % 128
        val keyHash = key.hashCode()
        val valueHash = value.hashCode()
        stateIndex = (stateFlag + 35) % 128
        return keyHash * 31 + valueHash
    }

    override fun toString(): String {
        // The text is prefix + key + separator + value + ")", where prefix and separator each come
        // from decodeString with a length built around a platform call's result: 16 plus the dead
        // char, and 7 minus the upper bits of the fling velocity.
        val prefixData = intArrayOf()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(prefixData, deadChar + 16, prefixOut)
        // intern makes repeated toString calls share the pooled prefix instance.
        val prefix = (prefixOut[0] as String).intern()
        val key = this.key
        val separatorData = intArrayOf()
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val separatorOut = arrayOfNulls<Any>(1)
        decodeString(separatorData, 7 - (minimumFlingVelocity shr 16), separatorOut)
        val text = prefix + key + (separatorOut[0] as String).intern() + value + ")"
        // After the text is built, stateFlag is updated from stateIndex; the returned string does
        // not depend on this update.
        val i = stateIndex + 111
        stateFlag = i % 128
        if (i % 2 == 0) {
            val unused = 3 / 0
        }
        return text
    }

    companion object {
        private var lookupBytes: ByteArray? = null
        private var lookupSeed = 0
        private var loopCounter = 0
        private var loopToggle = 0
        /**
         * Both counters are always taken modulo 128 from non-negative sums, so they stay within
         * 0..127.
         */
        private var stateIndex = 0
        private var stateFlag = 0
        private var encodedInts: IntArray? = null

        /**
         * Runs once when the class loads, so lookupBytes and encodedInts are non-null before
         * decodeString or extractString first runs.
         */
        init {
            initLookup()
            loopCounter = 0
            loopToggle = 1
            stateIndex = 0
            stateFlag = 1
            encodedInts = intArrayOf()
        }

        /**
         * Gives lookupBytes a non-null array, so extractString takes its else branch.
         */
        private fun initLookup() {
            lookupBytes = byteArrayOf()
            lookupSeed = 242
        }

        // Decodes packed ints into a string with a 16-round Feistel cipher; the key words and
        // the round step are resolved through cached reflective calls.
        private fun decodeString(input: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, and one block reads two ints, so input.size must be
            // even and length must not exceed input.size * 2.
            val chars = CharArray(input.size * 2)
            var keys = encodedInts
            // This cache key identifies the int conversion method, so the reflective lookup
            // happens once and is shared by both conversion loops.
            val cacheKey: Int = -420434226
            if (keys != null) {
                val count = keys.size
                val converted = IntArray(count)
                for (index in 0 until count) {
                    val raw = keys[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(raw)
                        var method: Any? = ReflectionCache.methodCache.get(cacheKey)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                2998 - ImageFormat.getBitsPerPixel(0),
                                (59855 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                45 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            extractString(b.toInt(), b1.toShort(), b1.toShort(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so its cause is rethrown to
                        // surface the real failure; when there is no cause, the original is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    converted[index] = intValue
                }
                keys = converted
            }
            // The schedule must hold at least 18 words, because the rounds read indices 0 to 15
            // and the final whitening reads 16 and 17.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            var source = encodedInts
            if (source != null) {
                val sourceCount = source.size
                val converted = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    loopToggle = (loopCounter + 53) % 128
                    val raw = source[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(raw)
                        var method: Any? = ReflectionCache.methodCache.get(cacheKey)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                2999 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (TextUtils.lastIndexOf("", '0') + 59856).toChar(),
                                45 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameOut = arrayOfNulls<Any>(1)
                            extractString(b.toInt(), b1.toShort(), b1.toShort(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = intValue
                }
                source = converted
            }
            // keys and source are both converted from encodedInts, so copying keyCount words from
            // source fits the schedule exactly.
            System.arraycopy(source, 0, schedule, 0, keyCount)
            state.index = 0
            while (state.index < input.size) {
                loopCounter = (loopToggle + 87) % 128
                // Each 32-bit int splits into a high and a low 16-bit char; for example,
                // 0x00010002 gives 1 and 2, and the left half rebuilds as (1 shl 16) + 2 = 65538.
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // prepareKeys runs on the schedule before the rounds and again after each block,
                // so every block sees the schedule in the state it left.
                CipherState.prepareKeys(schedule)
                var round = 0
                // Each round XORs left with schedule[round], mixes it, combines the result through
                // the reflected round step, and then swaps the halves, with left taking the old
                // right.
                while (round < 16) {
                    val toggle = loopToggle + 87
                    loopCounter = toggle % 128
                    // loopToggle does not change inside the block loop, so every round of a decode
                    // takes the same branch; with loopToggle at 1 the toggle is 88, which is even,
                    // so all 16 rounds step by one, while the odd branch would step by 6 and run
                    // rounds 0, 6 and 12 only.
                    if (toggle % 2 != 0) {
                        state.left = state.left xor schedule[round]
                        val mixed = CipherState.roundFunction(state.left)
                        val intValue = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            // Both branches share this cache key, so whichever branch runs first
                            // fills the cache for the other.
                            var method: Any? = ReflectionCache.methodCache.get(-1131739624)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    142 - ExpandableListView.getPackedPositionGroup(0L),
                                    Color.green(0).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 45
                                ) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = intValue
                        round += 6
                        continue
                    }
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val intValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method: Any? = ReflectionCache.methodCache.get(-1131739624)
                        if (method == null) {
                            val classId = 142 - (Process.myPid() shr 22)
                            val classChar = Color.alpha(0).toChar()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(
                                classId, classChar,
                                44 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                    round++
                }
                // Undoes the swap from the last round, then whitens right with schedule[16] and
                // left with schedule[17].
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr takes the high half without sign extension, so each char gets the exact
                // upper 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.prepareKeys(schedule)
                // Four chars are written at state.index * 2, and state.index is not advanced in
                // this method itself; the loop ends only because the reflected call that receives
                // state moves it forward.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            72 - View.combineMeasuredStates(0, 0),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 52498).toChar(),
                            View.combineMeasuredStates(0, 0) + 33
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output is cut to length chars, which drops any trailing chars from the last
            // block.
            out[0] = String(chars, 0, length)
        }

        // Builds a string by accumulating the offsets stored in lookupBytes.
        private fun extractString(valueSeed: Int, offsetSeed: Short, lengthSeed: Short, out: Array<Any?>) {
            // The result holds 1 - 4 * lengthSeed bytes and ends at index -4 * lengthSeed; both
            // call sites pass 0, so one byte is written and the method returns before reading
            // lookupBytes.
            val scaledLength = lengthSeed * 4
            var offset = offsetSeed * 3 + 4
            val bytes = lookupBytes
            var current = valueSeed * 2 + 104
            val result = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position: Int
            // With no lookup array, the starting value is shifted by last and the read offset
            // moves forward one.
            if (bytes == null) {
                current += last
                offset++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is a running sum: with current at 104 and a next lookup byte of
                // 3, the following result byte is 107.
                val b = bytes!![offset]
                position++
                current = b + current
                offset++
            }
        }
    }
}
