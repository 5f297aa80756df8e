/*
 * Holds two fixed strings and returns them through two getters, equals, hashCode and toString.
 * Every one of these also rewrites the shared companion counters stateA and stateB, whose parity
 * picks the branch that later calls take. toString builds its text from two pieces made by
 * decryptString, which maps each character through a reflectively found method that is cached by
 * numeric key. Because the counters are shared by all instances, the order of calls across
 * instances changes which branches run.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class StringPairFields {
    private val firstValue: String
    private val secondValue: String

    constructor(firstValue: String, secondValue: String) {
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    /**
     * Sets stateA from stateB + 111 and returns firstValue when that sum is even; for example,
     * stateB = 1 gives 112, so stateA becomes 112 and firstValue is returned.
     */
    val first: String
        get() {
            val i = stateB + 111
            stateA = i % 128
            val value: String
            if (i % 2 != 0) {
                value = this.firstValue
                // Throws ArithmeticException on this branch
                val trap = 90 / 0
            } else {
                value = this.firstValue
            }
            return value
        }

    /**
     * Sets stateA from stateB + 25, then sets stateB to that value plus 17, taken modulo 128; for
     * example, stateB = 1 gives stateA = 26 and stateB = 43, and secondValue is returned.
     */
    val second: String
        get() {
            val i = stateB + 25
            var next = i % 128
            stateA = next
            val value: String
            if (i % 2 != 0) {
                value = this.secondValue
                val trap = 61 / 0
            } else {
                value = this.secondValue
            }
            next += 17
            stateB = next % 128
            return value
        }

    /**
     * Goes past this check only when stateA + 77 is odd; for example, stateA = 0 gives 77 and
     * stores 77 in stateB. It then checks identity, type, firstValue and secondValue in that
     * order.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateA + 77
        stateB = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val defaultResult = true
        // The 59/93 selector is a reference-identity test: the same object yields 59, so true is
        // returned at once.
        if ((if (this === other) 59 else 93) != 93) {
            return true
        }
        if (other !is StringPairFields) {
            return false
        }
        if (this.firstValue != other.firstValue) {
            val j = stateA + 77
            var next = j % 128
            stateB = next
            val result = if (j % 2 != 0) false else defaultResult
            // stateA is rebuilt from the stored j % 128 plus 81; for example, j = 78 leaves stateB
            // = 78 and stateA = 159 % 128 = 31.
            next += 81
            stateA = next % 128
            return result
        }
        if (this.secondValue != other.secondValue) {
            val j = stateB + 95
            stateA = j % 128
            if (j % 2 != 0) {
                val trap = 77 / 0
            }
            return false
        }
        // Reached only when both fields match; stateB is set from stateA + 113 before true is
        // returned.
        val j = stateA + 113
        stateB = j % 128
        if (j % 2 == 0) {
            val trap = 98 / 0
        }
        return true
    }

    /**
     * Sets stateA from stateB + 87. When the sum is even, the hash is 31 * first hash + second
     * hash; for example, stateB = 1 gives 88, which takes that branch.
     */
    override fun hashCode(): Int {
        val i = stateB + 87
        stateA = i % 128
        return if (i % 2 != 0) {
            (this.firstValue.hashCode() + 22) % this.secondValue.hashCode()
        } else {
            this.firstValue.hashCode() * 31 + this.secondValue.hashCode()
        }
    }

    override fun toString(): String {
        // These platform calls on zero inputs supply the rotation, length and offset arguments of
        // the first decryptString call.
        val firstSizeState = View.resolveSizeAndState(0, 0, 0)
        val secondSizeState = View.resolveSizeAndState(0, 0, 0)
        val complexToFloat = TypedValue.complexToFloat(0)
        val firstOut = arrayOfNulls<Any>(1)
        decryptString(false, 16 - firstSizeState, "", 16 - secondSizeState, (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 251, firstOut)
        // decryptString leaves its text in out[0], so that call must run before this cast.
        val firstPart = (firstOut[0] as String).intern()
        val str = this.firstValue
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val secondOut = arrayOfNulls<Any>(1)
        decryptString(true, (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3, "", bitsPerPixel + 6, 225 - (keyRepeatDelay shr 16), secondOut)
        // The pieces join in this order: first decoded piece, firstValue, second decoded piece,
        // secondValue.
        val result = firstPart + str + (secondOut[0] as String).intern() + this.secondValue + ""
        stateA = (stateB + 35) % 128
        return result
    }

    companion object {
        /**
         * decodeName reads these bytes and subtracts them from its running value; the array starts
         * empty.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 55

        // Counters used by decryptString; their parity selects branches.
        private var cipherStateA = 0
        private var cipherStateB = 1

        // Counters shared by the instance members; their parity selects branches.
        private var stateA = 0
        private var stateB = 1

        private val cipherKey = -1987507906

        // Decodes an encoded string into out[0] with the help of reflectively loaded methods.
        private fun decryptString(reverse: Boolean, rotation: Int, encoded: String, length: Int, offset: Int, out: Array<Any?>) {
            // The loop reads chars by index up to length, so encoded must hold at least length
            // characters or indexing throws.
            val chars = encoded.toCharArray()
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // Each character is first shifted by offset. The reflective call below then
                // replaces it, using the shifted code and cipherKey as its two int arguments.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val shifted = result[position]
                val key = cipherKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = shifted.code
                    // Each Method is resolved once and stored under its key, so later calls skip
                    // loading the class and looking up the name.
                    var method = ReflectionCache.methodCache[2143533142]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(954 - ((Process.getThreadPriority(0) + 20) shr 6), TextUtils.indexOf("", "").toChar(), (ViewConfiguration.getScrollBarSize() shr 8) + 79) as Class<*>
                        val b: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(b, b, b, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[2143533142] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the underlying cause is rethrown when one
                    // exists.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    // Nothing else in this loop changes state.index, so the loop advances only
                    // through this call, which gets the same CipherState twice.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(Color.green(0) + 343, (ImageFormat.getBitsPerPixel(0) + 1).toChar(), 35 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[413938983] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates result left by rotation; for length 5 and rotation 2, abcde becomes cdeab. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                cipherStateB = (cipherStateA + 123) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Mirrors the array, so reversed[0] takes result[length - 1]. Here too, the index
            // moves only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                cipherStateB = (cipherStateA + 3) % 128
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache[413938983]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(Color.blue(0) + 343, (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(), 35 - KeyEvent.keyCodeFromString("")) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[413938983] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipherStateA = (cipherStateB + 23) % 128
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a method name from nameBytes into out[0].
        private fun decodeName(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
            var value = b1 * 3 + 121
            val end = b2 * 3
            val source = nameBytes
            var pos = 4 - b * 3
            val bytes = ByteArray(1 - end)
            var count: Int
            if (source == null) {
                count = 0
                var next = pos
                next++
                value = pos + -value
                pos = next
            } else {
                count = 0
            }
            // value is written before count is checked against -end, so 1 - end bytes come out.
            // With all-zero arguments, as at the only call, the array holds one byte and the loop
            // returns before reading source.
            while (true) {
                bytes[count] = value.toByte()
                if (count == 0 - end) {
                    // Masking each byte to 0..255 maps it to a char without sign extension.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val step = source!![pos]
                count++
                pos++
                value += -step
            }
        }
    }
}
