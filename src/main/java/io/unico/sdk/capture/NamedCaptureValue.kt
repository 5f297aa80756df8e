/*
 * NamedCaptureValue pairs a CaptureValue with a String name and gives accessors, value equality,
 * hashing and a text form for the pair. The text form joins two strings made by the companion's
 * decodeString with the listener's text and the name. decodeString starts from charTable, maps
 * each character through a method looked up by reflection, copies a slice, then may transform it
 * per input byte, rotate it, reverse it and lower each code. Reflected methods go into
 * ReflectionCache.methods under fixed integer keys, so each lookup runs once per key. The
 * companion counters are shared mutable state that most members read and write, with no
 * synchronisation.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Because equals, hashCode and toString are written out by hand, they take the place of the data
 * class versions; equality and hashing both cover listener and name.
 */
data class NamedCaptureValue constructor(
    private val listener: CaptureValue,
    private val name: String
) {
    companion object {

        /**
         * decodeString copies its slice out of this table after mapping it, so args offset plus
         * length must fit within the table's size.
         */
        private var charTable: CharArray? = CharArray(0)
        private var decodeOffset = 39
        /**
         * unpackName subtracts entries of this array from a running value, reading from index 4 -
         * 3 * length onward.
         */
        private var encodedData: ByteArray? = byteArrayOf()
        /**
         * decodeString and the accessors use the parity of these counters to choose branches, so
         * results can depend on which members ran before.
         */
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var lastState: Int = 0
        private var stateB: Int = 1

        // Builds a method name from encodedData and stores it in result[0].
        @JvmStatic
        private fun unpackName(
            length: Byte, face: Int, offset: Short, result: Array<Any?>
        ) {
            // last is the final index written, so the name has 2 * face + 1 characters; every
            // caller passes face 0, which yields one character.
            val last = face * 2
            // i2 is incremented before each read, so the first entry read is at index 4 - 3 *
            // length.
            var i2 = 3 - length * 3
            var i3 = 122 - offset
            val bs = encodedData
            val bytes = ByteArray(last + 1)
            var i = -1
            // With face 0 the loop returns after writing bytes[0] = 122 - offset and never reads
            // bs, so a null array is tolerated on that path.
            if (bs == null) {
                i3 += -last
            }
            while (true) {
                i++
                i2++
                bytes[i] = i3.toByte()
                if (i == last) {
                    // Masking with 0xFF maps each byte to a char code from 0 to 255, so negative
                    // bytes become codes 128 to 255 and are not sign-extended.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Each later byte is the previous value minus the next encodedData entry,
                // truncated to a byte when stored.
                i3 += -bs!![i2]
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        @JvmStatic
        private fun decodeString(input: String?, args: IntArray, reverse: Boolean, result: Array<Any?>) {
            var byteArray: ByteArray? = null
            // ISO_8859_1 gives one byte per character; at each output position a byte of 1 picks
            // the first combining method and any other value the second.
            if (input != null) {
                val i = counterA + 89
                counterB = i % 128
                if (i % 2 == 0) {
                    byteArray = input.toByteArray(Charsets.ISO_8859_1)
                    99 / 0
                } else {
                    byteArray = input.toByteArray(Charsets.ISO_8859_1)
                }
            }
            // position is the only loop index in the per-byte pass; that loop never increments it,
            // so it moves on only when the method invoked with position changes it.
            val position = DecodeCursor()
            // args must hold at least four entries: slice start, slice length, amount subtracted
            // from each code, and left rotation count.
            val offset: Int = args[0]
            val length: Int = args[1]
            val rotation: Int = args[2]
            val type: Int = args[3]
            var characters: CharArray? = charTable
            if (characters != null) {
                val size = characters.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = characters[index]
                    val value: Char
                    try {
                        // The method is fetched once and stored under this key; it takes a char
                        // code and returns a Char, which becomes the mapped table entry.
                        var method: Any? = ReflectionCache.methods[-741071399]
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1847,
                                Color.green(0).toChar(),
                                46 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            unpackName(b, b.toInt(), (b.toInt() or 0x38).toByte().toShort(), nameHolder)
                            method = clazz.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-741071399] = method
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps thrown exceptions in InvocationTargetException, so
                        // rethrowing the cause surfaces the called method's own exception.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                // Only the local reference is replaced; charTable itself keeps its original
                // contents.
                characters = decoded
            }
            var charBuffer = CharArray(length)
            // A slice whose end runs past the table throws IndexOutOfBoundsException.
            System.arraycopy(characters, offset, charBuffer, 0, length)
            // char holds the previous output character and is passed to the combining method, so
            // each result depends on the one before it; the first position is combined with code
            // 0.
            var char: Char = 0.toChar()
            if (byteArray != null) {
                val charArray = CharArray(length)
                position.index = 0

                while (position.index < length) {
                    if (byteArray[position.index].toInt() == 1) {
                        val index = position.index
                        val current = charBuffer[position.index]
                        val value: Char
                        try {
                            var method: Any? = ReflectionCache.methods[-1630594109]
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(
                                    (android.os.Process.myTid() shr 22) + 654,
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    58 - (ViewConfiguration.getEdgeSlop() shr 16)
                                ) as Class<*>
                                val b: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                unpackName(b, b.toInt(), (b.toInt() or 0x36).toByte().toShort(), nameHolder)
                                method = clazz.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[-1630594109] = method
                            }
                            // The per-byte result is computed from the current slice character and
                            // the previous output character.
                            value = (method as Method).invoke(null, current.code, char.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArray[index] = value
                    } else {
                        val index = position.index
                        val current = charBuffer[position.index]
                        val value: Char
                        try {
                            var method: Any? = ReflectionCache.methods[637854715]
                            if (method == null) {
                                val classId = 1928 - TextUtils.indexOf("", '0', 0, 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val clazz = ReflectionCache.loadClass(
                                    classId,
                                    (53091 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                    Color.green(0) + 40
                                ) as Class<*>
                                val b: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                unpackName(b, b.toInt(), b.toShort(), nameHolder)
                                method = clazz.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods[637854715] = method
                            }
                            value = (method as Method).invoke(null, current.code, char.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArray[index] = value
                    }
                    // Storing the new character here chains it into the next position's call.
                    char = charArray[position.index]
                    try {
                        var method: Any? = ReflectionCache.methods[-1724945334]
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 1969,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                36 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val nameHolder = arrayOfNulls<Any>(1)
                            unpackName(b, b.toInt(), (b.toInt() or 0x35).toByte().toShort(), nameHolder)
                            method = clazz.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1724945334] = method
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // These counter updates change only shared state, not the characters produced.
                    counterB = (counterA + 61) % 128
                }
                counterB = (counterA + 21) % 128
                charBuffer = charArray
            }
            // Left rotation by type: for length 5 and type 2, ABCDE becomes CDEAB, since the first
            // two characters move to indexes 3 and 4. A type greater than length makes n2 negative
            // and arraycopy throws.
            if (type > 0) {
                val charArray = CharArray(length)
                System.arraycopy(charBuffer, 0, charArray, 0, length)
                val n2 = length - type
                System.arraycopy(charArray, 0, charBuffer, n2, type)
                System.arraycopy(charArray, type, charBuffer, 0, n2)
            }
            // Index i takes the character at length - 1 - i, so ABC becomes CBA.
            if (reverse) {
                val charArray = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    charArray[position.index] = charBuffer[length - position.index - 1]
                    position.index++
                    counterB = (counterA + 75) % 128
                }
                charBuffer = charArray
            }
            if (rotation > 0) {
                // The parity of counterB + 3 sets the start index: when it is odd, the first
                // character is left unchanged.
                val state = counterB + 3
                counterA = state % 128
                if (state % 2 != 0) {
                    position.index = 1
                } else {
                    position.index = 0
                }
                while (position.index < length) {
                    // Each code is lowered by args[2]; with 3, the character d becomes a.
                    charBuffer[position.index] = charBuffer[position.index] - args[2]
                    position.index++
                }
            }
            val name = String(charBuffer)
            counterB = (counterA + 33) % 128
            // Callers pass a one-element array and read the string from index 0.
            result[0] = name
        }
    }

    fun listener(): CaptureValue {
        val i = stateB + 85
        var state = i % 128
        lastState = state
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // After the read, stateB advances by the same arithmetic: with stateB 1, lastState becomes
        // 86 and stateB becomes (86 + 111) % 128 = 69.
        val value = listener
        state += 111
        stateB = state % 128
        return value
    }

    fun name(): String {
        var state = stateB
        val i = state + 11
        lastState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // The name is read before the second counter update, which writes lastState and leaves
        // stateB unchanged.
        val value = name
        state += 87
        lastState = state % 128
        if (state % 2 != 0) {
            53 / 0
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        var state = stateB
        val i = state + 59
        lastState = i % 128
        if (i % 2 != 0) {
            18 / 0
            if (this === other) {
                state += 5
                lastState = state % 128
                return true
            }
        } else if (this === other) {
            state += 5
            lastState = state % 128
            return true
        }
        // Any non-NamedCaptureValue, null included, is unequal; when the types match, listener and
        // name are compared with their own equals.
        if (other !is NamedCaptureValue) {
            state += 109
            lastState = state % 128
            return false
        }
        if (listener != other.listener) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The parity of stateB + 55 picks the formula: with stateB 1, i is 56 and even, giving
        // listener.hashCode() * 31 + name.hashCode().
        val i = stateB + 55
        lastState = i % 128
        return if (i % 2 != 0)
            (listener.hashCode() * 69) - name.hashCode()
        else
            (listener.hashCode() * 31) + name.hashCode()
    }

    override fun toString(): String {
        val toTypedArray = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, toTypedArray)
        val a = (toTypedArray[0] as String).intern()
        val a2 = listener.toString()
        val toTypedArray2 = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, toTypedArray2)
        val a5 = (toTypedArray2[0] as String).intern()
        val a6 = name
        // The result reads first decoded piece, listener text, second decoded piece, then the
        // name.
        val text = a + a2 + a5 + a6 + ""
        // stateB is reset from lastState, so with lastState 86 it becomes (86 + 43) % 128 = 1.
        stateB = (lastState + 43) % 128
        return text
    }
}
