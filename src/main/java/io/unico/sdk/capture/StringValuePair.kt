/*
 * Holds two strings with accessors, value-based equals and a hashCode, and builds its toString
 * text from two strings that decodeName produces at runtime. Each accessor also advances the
 * companion counters flowStart and flowNext, which all instances share. decodeName processes a
 * char array in two-char blocks over 16 rounds. The mixing step of each round is a static method
 * that is found by reflection and cached in ReflectionCache under a numeric id. decodeMethodName
 * builds the names of those methods from ENCODED_BYTES.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method

class StringValuePair(private val firstValue: String, private val secondValue: String) {

    fun firstValue(): String {
        // flowNext receives the new sum first; flowStart is then set from that same sum plus 117,
        // reduced mod 128.
        val i = (flowStart + 47) % 128
        flowNext = i
        val value = firstValue
        val next = i + 117
        flowStart = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun secondValue(): String {
        val i = flowNext + 63
        flowStart = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return secondValue
    }

    override fun equals(other: Any?): Boolean {
        // flowNext starts as flowStart + 25. On the identity path it is overwritten with flowStart
        // + 27. For example, flowStart 10 gives 35 and then 37.
        var current = flowStart
        flowNext = (current + 25) % 128
        if (this === other) {
            current += 27
            flowNext = current % 128
            return true
        }
        if (other !is StringValuePair) {
            return false
        }
        // In Kotlin, == on strings compares content, so two pairs with equal text in both slots
        // are equal even when they are different objects.
        if (this.firstValue != other.firstValue) {
            return false
        }
        return this.secondValue == other.secondValue
    }

    override fun hashCode(): Int {
        val next = flowStart + 39
        flowNext = next % 128
        // When flowStart + 39 is odd, the hash is 31 * first.hashCode() + second.hashCode().
        val i =
            if (next % 2 == 0) {
                (this.firstValue.hashCode() + 89) / this.secondValue.hashCode()
            } else {
                (this.firstValue.hashCode() * 31) + this.secondValue.hashCode()
            }
        // Overwrites the flowNext value set at the start of the call with flowStart + 21, reduced
        // mod 128.
        flowNext = (flowStart + 21) % 128
        return i
    }

    override fun toString(): String {
        val trimmedLength = TextUtils.getTrimmedLength("")
        val decodeText = arrayOfNulls<Any>(1)
        decodeName("", 19 - trimmedLength, decodeText)
        // intern() returns the pooled canonical instance. The cast relies on decodeName having
        // stored a String in slot 0.
        val prefix = (decodeText[0] as String).intern()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val decodeText2 = arrayOfNulls<Any>(1)
        decodeName("", (windowTouchSlop shr 8) + 16, decodeText2)
        // The text is assembled as prefix, firstValue, decoded separator, then secondValue.
        val text = prefix + this.firstValue + (decodeText2[0] as String).intern() + this.secondValue + ""
        val next = flowNext + 9
        flowStart = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    private companion object {
        val ENCODED_BYTES: ByteArray = byteArrayOf()
        /**
         * Read only in decodeName, where KEY_LENGTH and 3 gives 1 as the first argument to
         * decodeMethodName.
         */
        val KEY_LENGTH = 21

        /**
         * Counters updated only inside decodeName. They are separate from flowStart and flowNext.
         */
        var cipherFlowA = 0

        var cipherFlowB = 1

        /**
         * Both flow counters start at 0 and 1 and only ever receive nonnegative sums reduced mod
         * 128, so they stay within 0..127.
         */
        var flowStart = 0

        var flowNext = 1

        /**
         * There are four 16-bit round keys. keyA and keyC are xored with a 64-bit constant before
         * use, while keyB and keyD are passed to the round method unchanged as the fourth
         * argument.
         */
        var keyA: Char = '\uf558'

        var keyB: Char = '\u6300'

        var keyC: Char = '\u993e'

        var keyD: Char = '\ubdc6'

        // Decodes the text two chars at a time in 16 rounds; the round function is looked up by reflection.
        fun decodeName(text: String?, length: Int, out: Array<Any?>) {
            // Non-null text becomes its char array, and cipherFlowA and cipherFlowB advance on
            // that path.
            val source: Any?
            if ((if (text != null) 69 else 92) != 92) {
                cipherFlowA = (cipherFlowB + 21) % 128
                source = text!!.toCharArray()
                cipherFlowB = (cipherFlowA + 29) % 128
            } else {
                source = text
            }
            // Each pass reads the chars at position and position + 1, so the input length needs to
            // be even.
            val chars = source as CharArray
            // Nothing in the loop body increments position. The reflective call made after each
            // block is what has to advance the cursor for the loop to end.
            val cursor = CipherCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                cipherFlowB = (cipherFlowA + 91) % 128
                block[0] = chars[cursor.position]
                block[1] = chars[cursor.position + 1]
                // sum starts at 58224 and falls by 40503 each round: 17721 after round one, -22782
                // after round two. Both half-updates in a round use the same sum.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The toInt().toChar() conversion keeps only the low 16 bits of the xor
                    // result.
                    val mixKey = (keyC.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val keyDValue = keyD
                    val newRight: Char = try {
                        // The right half is replaced by the method's result. The arguments are, in
                        // parameter order: right, (left + sum) xor ((left shl 4) + mixKey), left
                        // ushr 5, and keyD.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyDValue.code
                        args[2] = left.code ushr 5
                        args[1] = (left.code + sum) xor ((left.code shl 4) + mixKey.code)
                        args[0] = right.code
                        // Both half-updates share cache id 168141071. Whichever runs first
                        // resolves the Method, and all later rounds and blocks reuse it.
                        var method: Any? = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0) + 2626,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                Color.blue(0) + 44
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper, such as InvocationTargetException, so
                        // the exception thrown inside the round method reaches the caller.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val mixKey2 = (keyA.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val keyBValue = keyB
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyBValue.code
                        args[2] = newRight.code ushr 5
                        // Has the same shape as the first half-update but uses the freshly
                        // computed right half. That makes this step depend on the first one
                        // finishing.
                        args[1] = ((newRight.code shl 4) + mixKey2.code) xor (newRight.code + sum)
                        args[0] = currentLeft.code
                        var method: Any? = ReflectionCache.methods.get(168141071)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                2627 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                                KeyEvent.normalizeMetaState(0) + 44
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, zero, zero.toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // sum changes only after both halves, so each round's two updates see the same
                    // value.
                    sum -= 40503
                    round++
                }
                // The mixed pair is written back to the same indices it was read from, so the
                // output keeps the input's layout.
                result[cursor.position] = block[0]
                result[cursor.position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methods.get(556649694)
                    if (method == null) {
                        val offset = TextUtils.lastIndexOf("", '0', 0) + 546
                        val key = KeyEvent.getDeadChar(0, 0).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            offset,
                            key,
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 52
                        ) as Class<*>
                        // With KEY_LENGTH 21, first is 1 and second is 0, so decodeMethodName
                        // receives (1, 0, 0).
                        val first = (KEY_LENGTH and 3).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first, second, second.toInt(), name)
                        // Looked up with two Object parameters; the cursor is passed in both
                        // slots.
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars. length must not exceed the input size, or the
            // String constructor throws StringIndexOutOfBoundsException.
            out[0] = String(result, 0, length)
        }

        fun decodeMethodName(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
            // The first byte is 119 - 2 * first. Each later byte adds the next ENCODED_BYTES
            // entry, starting at index third * 4 + 4.
            var value = 119 - first * 2
            val data: ByteArray? = ENCODED_BYTES
            // The output holds last + 1 bytes. Every call in this class passes second 0, so one
            // byte is written and the loop returns before ENCODED_BYTES is read.
            val last = second * 3
            var offset = third * 4 + 4
            val bytes = ByteArray(last + 1)
            var pos: Int
            if (data == null) {
                value += last
                offset++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                bytes[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // High byte 0: every byte becomes an unsigned char
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += data!![offset]
                offset++
                pos = next
            }
        }
    }
}
