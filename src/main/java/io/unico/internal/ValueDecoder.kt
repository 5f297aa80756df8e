/*
 * Turns one encoded string into another and serves as the first transform in
 * CodedValueListAdapter.readValues. invoke and decodeValue step the shared state counters and pass
 * the input string, together with a name built by decrypt, to RuntimeDispatcher.dispatch, whose
 * result is returned as a String. decrypt takes a slice of a character table mapped through a
 * reflected method. It can then replace each character using the previous one, and can rotate,
 * reverse and shift the result. readName builds the names of the reflected methods, and the
 * resolved Method objects are kept in ReflectionCache.methods.
 */
package io.unico.internal

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * These tables and counters live on a singleton object, so every caller in the process updates the
 * same values.
 */
internal object ValueDecoder : (String) -> String {
    private var byteTable: ByteArray? = null
    private var byteOffset = 0
    private var charTable: CharArray? = null
    private var stepLow = 0
    private var stepHigh = 0
    private var stateLow = 0
    private var stateHigh = 0

    /**
     * Both tables have to be set before the first decrypt or readName call. Because the
     * initializer sets them first, they are in place before invoke can run.
     */
    init {
        initByteTable()
        stepLow = 0
        stepHigh = 1
        stateLow = 0
        stateHigh = 1
        initCharTable()
        // With stateLow just reset to 0, step is 91, which is odd. stateHigh becomes 91 and the
        // initializer completes.
        val step = stateLow + 91
        stateHigh = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * On a single thread the check at the end of decodeValue does not throw. stateLow starts even,
     * so step = stateLow + 87 is odd and next = odd + 61 is even. The value stored back, stateHigh
     * + 83, is even again. For the first call, stateHigh goes to 39 and then 87, next is 148, and
     * stateLow ends at 42.
     */
    override fun invoke(value: String): String {
        stateHigh = (stateLow + 39) % 128
        val result = decodeValue(value)
        stateLow = (stateHigh + 83) % 128
        return result
    }

    private fun decodeValue(str: String): String {
        val step = stateLow + 87
        stateHigh = step % 128
        val obj: Any?
        if (step % 2 == 0) {
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt("", false, params, out)
            // Both parity branches build the same arguments, which are the interned name and the
            // input string, plus a fixed key pair and the current time truncated to an int. The
            // result therefore does not depend on step.
            obj = RuntimeDispatcher.dispatch(
                arrayOf<Any?>((out[0] as String).intern(), str),
                -1040891679, 1040891679,
                System.currentTimeMillis().toInt(),
            )
        } else {
            val params = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            decrypt("", false, params, out)
            obj = RuntimeDispatcher.dispatch(
                arrayOf<Any?>((out[0] as String).intern(), str),
                -1040891679, 1040891679,
                System.currentTimeMillis().toInt(),
            )
        }
        // A dispatch result that is not a String throws ClassCastException here.
        val result = obj as String
        val next = stateHigh + 61
        stateLow = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // Rebuilds a string from a slice of the runtime-resolved table, then optionally rotates, reverses and shifts it.
    private fun decrypt(encoded: String?, reversed: Boolean, params: IntArray, out: Array<Any?>) {
        // When bytes are present, there is one byte per output position, and that byte chooses how
        // the character at that position is transformed.
        val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
        val cursor = DecodeCursor()
        // params holds, in order, the table offset, the character count, the shift and the
        // rotation, so it needs at least four entries.
        val offset = params[0]
        val count = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = charTable
        if (table != null) {
            stepLow = (stepHigh + 107) % 128
            val size = table.size
            val decoded = CharArray(size)
            for (i in 0 until size) {
                val c = table[i]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    // The per-character method is resolved once under this key, stored, and reused
                    // for every table character in every later call.
                    var method: Any? = ReflectionCache.methods.get(-487325740)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2247,
                            50 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ) as Class<*>
                        val zero = 0.toByte()
                        val three = (zero + 3).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        readName(zero, three, (three - 3).toByte().toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-487325740, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[i] = charValue
            }
            table = decoded
        }
        var chars = CharArray(count)
        // Copies count characters starting at offset, which requires offset + count to be no more
        // than the table size.
        System.arraycopy(table, offset, chars, 0, count)
        if (bytes != null) {
            val result = CharArray(count)
            cursor.index = 0
            // The first character is paired with character 0 because there is no earlier output
            // yet.
            var previous = '\u0000'
            while (cursor.index < count) {
                // A byte equal to 1 selects one reflected two-int method, and any other value
                // selects a different one. Both receive the current character and the previous
                // output character.
                if (bytes[cursor.index].toInt() == 1) {
                    val index = cursor.index
                    val current = chars[cursor.index]
                    val charValue = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methods.get(-2011211297)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.getTrimmedLength("").toChar(),
                                1152 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37,
                            ) as Class<*>
                            val zero = 0.toByte()
                            val two = (zero + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            readName(zero, two, (two - 2).toByte().toInt(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-2011211297, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = charValue
                    stepLow = (stepHigh + 101) % 128
                } else {
                    val index = cursor.index
                    val current = chars[cursor.index]
                    val charValue = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methods.get(-1935613149)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (37442 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                1538 - TextUtils.getCapsMode("", 0, 0),
                                65 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ) as Class<*>
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            readName(zero, zero, zero.toInt(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methods.put(-1935613149, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = charValue
                }
                // Each output character becomes the previous value for the next position, so the
                // output of one position feeds the next.
                previous = result[cursor.index]
                // The loop has no increment of its own, so it ends only if this reflected call
                // advances cursor.index.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methods.get(901100856)
                    if (method == null) {
                        val key = (ExpandableListView.getPackedPositionType(0L) + 59737).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (
                            ReflectionCache.loadClass(
                                key,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 193,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 36,
                            ) as Class<*>
                            ).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(901100856, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = result
        }
        // Rotates left by rotation places, and rotation must not exceed count. For example,
        // "abcde" with rotation 2 has split 3, so "ab" moves to the end and the result is "cdeab".
        if (rotation > 0) {
            val copy = CharArray(count)
            System.arraycopy(chars, 0, copy, 0, count)
            val split = count - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
            stepLow = (stepHigh + 37) % 128
        }
        // Writes the characters in reverse order into a new array, so "abc" becomes "cba".
        if (reversed) {
            val result = CharArray(count)
            var i = 0
            while (true) {
                cursor.index = i
                if (cursor.index >= count) {
                    break
                }
                result[cursor.index] = chars[count - cursor.index - 1]
                i = cursor.index + 1
            }
            chars = result
        }
        // Subtracts params[2] from each character code, so 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            stepHigh = (stepLow + 25) % 128
            var i = 0
            while (true) {
                cursor.index = i
                if (cursor.index >= count) {
                    break
                }
                chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                i = cursor.index + 1
            }
        }
        // The string is returned through out[0], and callers cast that slot and intern it.
        out[0] = String(chars)
    }

    private fun initCharTable() {
        charTable = charArrayOf()
    }

    private fun initByteTable() {
        byteTable = byteArrayOf()
        byteOffset = 252
    }

    /**
     * Builds a byte string as a running difference. value starts at 104 - b1 * 2, and each later
     * byte subtracts the next byteTable entry, starting at index 4 - i * 4. The length is b * 2 +
     * 1. With b = 0, as in every call here, one byte is written and the table is not read.
     */
    private fun readName(b: Byte, b1: Byte, i: Int, out: Array<Any?>) {
        val table = byteTable
        var pos = 4 - i * 4
        val last = b * 2
        var value = 104 - b1 * 2
        val bytes = ByteArray(last + 1)
        var index: Int
        if (table == null) {
            val start = pos
            index = 0
            pos++
            value = last + -start
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                // Each byte becomes a character whose high byte is 0, which keeps every character
                // in the range 0 to 255.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            index++
            val next = table!![pos]
            pos++
            value += -next
        }
    }
}
