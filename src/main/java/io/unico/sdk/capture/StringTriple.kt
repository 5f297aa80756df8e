/*
 * Holds three strings and exposes them through getters, equality, hashing and a text form, while
 * each of these calls also moves two counters in the companion object that all instances share.
 * Each counter is kept in 0..127 by % 128, and its parity picks the branch a call takes, so a
 * call's outcome depends on earlier calls on any instance. toString joins the three fields with
 * fragments from decryptString, which runs each char through two methods found by reflection and
 * cached in ReflectionRegistry. decodeString builds those method names from keyBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method

/**
 * The three values are fixed at construction and are compared and hashed in first, second, third
 * order.
 */
class StringTriple(private val first: String, private val second: String, private val third: String) {

    val firstPart: String
        get() {
            // With stateBase 1, stateSlot becomes 76, which is even, so first is returned
            // directly.
            stateSlot = (stateBase + 75) % 128
            return if (stateSlot % 2 != 0) {
                val value = first
                // always throws ArithmeticException
                val trap = 97 / 0
                value
            } else {
                first
            }
        }

    val secondPart: String
        get() {
            // From stateBase 1 this gives 2, again even, so second is returned.
            stateSlot = (stateBase + 1) % 128
            return if (stateSlot % 2 != 0) {
                val value = second
                // always throws ArithmeticException
                val trap = 57 / 0
                value
            } else {
                second
            }
        }

    val thirdPart: String
        get() {
            // Unlike the other getters, this one also rewrites stateBase: from stateBase 1,
            // stateSlot is 70, next is 95, stateBase becomes 95, and because 95 is odd, third is
            // returned.
            stateSlot = (stateBase + 69) % 128
            val result = third
            val next = stateSlot + 25
            stateBase = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    companion object {

        // Rolling counters whose parity selects the branches taken below
        private var counterA: Int = 0
        /**
         * counterA and counterB are only touched by decryptString; stateSlot and stateBase are
         * only touched by the instance members.
         */
        private var counterB: Int = 1
        private var stateSlot = 0;
        private var stateBase = 1;
        /**
         * Set once by initKeys when the companion is initialized; decodeString reads keyBytes and
         * decryptString reads keySeed.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed = 0
        /**
         * XORed with a second constant in decryptString before each transformed value is stored.
         */
        private var xorKey = -8795587915177061422L

        init {
            initKeys()
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            keySeed = 117
        }

        // Decodes a string through two methods resolved by reflection and cached by id
        private fun decryptString(
            s: String?,
            seed: Int,
            result: Array<Any?>
        ) {
            // counterB is derived from counterA on entry, and an even sum throws before any
            // decoding; for example, counterA 0 gives 17, which is odd, so decoding goes ahead and
            // counterA then becomes 96.
            val entry = counterA + 17
            counterB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val chars: CharArray? = if (s != null) {
                s.toCharArray().also {
                    counterA = (counterB + 79) % 128
                }
            } else {
                null
            }
            // A null input fails here with NullPointerException.
            val input = chars!!
            val state = CipherState()
            state.seed = seed
            val length = input.size
            val decoded = LongArray(length)
            state.index = 0
            // Two passes share one CipherState: the first stores one Long per input char, the
            // second turns each stored value back into a char. Neither loop increments state.index
            // itself; the state is handed to the reflected advance method on every iteration.
            try {
                while (state.index < input.size) {
                    val idx = state.index
                    val c = input[state.index]
                    // Methods are cached under fixed ids, so class loading and name decoding
                    // happen only when the cache has no entry for that id.
                    var transform = ReflectionRegistry.methodCache[-36932451]
                    if (transform == null) {
                        val type = ReflectionRegistry.loadClass(
                            -16775152 - Color.rgb(0, 0, 0),
                            (MotionEvent.axisFromString("") + 12643).toChar(),
                            Color.red(0) + 92
                        ) as Class<*>
                        val nameStart = (keySeed and 3).toByte()
                        val nameLength = (nameStart - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // keySeed 117 and 3 gives nameStart 1 and nameLength 0, so decodeString
                        // produces a one-character name.
                        decodeString(nameStart, nameLength.toInt(), nameLength, name)
                        transform = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache[-36932451] = transform
                    }
                    val value = (transform as Method).invoke(null, c.code, state, state) as Long
                    decoded[idx] = value xor (xorKey xor 0x825e8db4d170438cUL.toLong())

                    var advance = ReflectionRegistry.methodCache[-682507279]
                    if (advance == null) {
                        val type = ReflectionRegistry.loadClass(
                            1033 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (35042 - TextUtils.indexOf("", '0', 0)).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 59
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameStart, nameStart.toInt(), nameStart, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-682507279] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                    counterB = (counterA + 115) % 128
                }

                val output = CharArray(length)
                state.index = 0
                while (state.index < input.size) {
                    // toInt().toChar() keeps only the low 16 bits of each stored Long.
                    output[state.index] = decoded[state.index].toInt().toChar()
                    var advance = ReflectionRegistry.methodCache[-682507279]
                    if (advance == null) {
                        val type = ReflectionRegistry.loadClass(
                            1033 - KeyEvent.keyCodeFromString(""),
                            (TextUtils.indexOf("", '0', 0, 0) + 35044).toChar(),
                            60 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val nameStart: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameStart, nameStart.toInt(), nameStart, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache[-682507279] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                result[0] = String(output)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the cause is rethrown
                // when present and the invoked method's own exception reaches the caller.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the key table
        private fun decodeString(
            start: Byte,
            lenOffset: Int,
            keyLen: Byte,
            out: Array<Any?>
        ) {
            // With all three arguments 0, idx is 4, current is start + 114 and length is 1, so the
            // loop stores one byte and returns without reading the table.
            var idx = 4 - lenOffset * 3
            var current = start + 114
            val table = keyBytes
            // Each byte after the first is the previous one minus the next table entry, reading
            // from idx onward.
            val length = keyLen * 4 + 1
            val result = ByteArray(length)

            // A null table replaces the starting value with length - idx and moves one index
            // further.
            if (table == null) {
                current = length - idx
                idx++
            }

            var resIndex = 0

            while (true) {
                val next = resIndex + 1
                result[resIndex] = current.toByte()

                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char of the name.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }

                current -= table!![idx]
                idx++
                resIndex = next
            }
        }
    }

    override fun equals(originObj: Any?): Boolean {
        // equals also moves the shared counters and throws before comparing when stateBase + 69 is
        // odd; stateBase 1 gives 70, so the comparison goes ahead.
        val entry = stateBase + 69
        stateSlot = entry % 128
        if (entry % 2 != 0) {
            throw NullPointerException()
        }
        if (this === originObj) {
            // For the same object the result is the parity of stateSlot + 23; for example, 70 + 23
            // = 93 is odd, so it returns true.
            val next = stateSlot + 23
            stateBase = next % 128
            return next % 2 != 0
        }
        if (originObj !is StringTriple) {
            stateSlot = (stateBase + 51) % 128
            return false
        }
        if (first != originObj.first) {
            stateSlot = (stateBase + 35) % 128
            return false
        }
        if (second != originObj.second) {
            // A mismatch in the second field returns by the parity of stateBase + 103; from
            // stateBase 1 that is 104, which is even, so it returns false.
            val next = stateBase + 103
            stateSlot = next % 128
            return next % 2 != 0
        }
        if (third != originObj.third) {
            stateSlot = (stateBase + 57) % 128
            return false
        }
        // All three fields equal gives true after stateBase is rewritten.
        stateBase = (stateSlot + 91) % 128
        return true
    }

    override fun hashCode(): Int {
        // The parity of stateSlot + 83 picks the formula: odd uses the 31-multiplier combination
        // of the three field hashes, even uses the subtract, divide and remainder form. For
        // example, stateSlot 70 gives 153 % 128 = 25, which is odd.
        val i = stateSlot + 83
        stateBase = i % 128
        val result = if (i % 2 == 0)
            ((first.hashCode() - 17 + second.hashCode()) / 24) % third.hashCode()
        else
            (((first.hashCode() * 31) + second.hashCode()) * 31) + third.hashCode()
        return result
    }

    override fun toString(): String {
        // Three decryptString fragments go before first, between first and second, and between
        // second and third. Each seed is a fixed number offset by a shifted ViewConfiguration
        // value or a TextUtils result.
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val prefixArray = arrayOfNulls<Any>(1)
        decryptString("", (maximumDrawingCacheSize shr 24) + 20873, prefixArray)
        // intern returns the pooled canonical instance of each fragment.
        val prefix = (prefixArray[0] as String).intern()
        val first = first
        val trimmedLength = TextUtils.getTrimmedLength("")
        val separatorArray = arrayOfNulls<Any>(1)
        decryptString("", 47339 - trimmedLength, separatorArray)
        val separator = (separatorArray[0] as String).intern()
        val second = second
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val suffixArray = arrayOfNulls<Any>(1)
        decryptString("", (doubleTapTimeout shr 16) + 9949, suffixArray)
        val text = prefix + first + separator + second +
            (suffixArray[0] as String).intern() + third + ""
        // The text is fully built before this parity check, and an odd sum throws
        // NullPointerException instead of returning it.
        val i = stateBase + 29
        stateSlot = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
