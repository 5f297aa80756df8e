/*
 * Reads a JSON array of strings and turns it into a list of CodedValue entries. read hands the
 * reader to readValues, which opens the array and draws one string at a time from a
 * NextStringSupplier. Each string is decoded by ValueDecoder and then matched by CodedValueLookup,
 * and the array is closed once the list has been collected. The supplier's companion holds step
 * and state counters that wrap modulo 128, along with lookup tables, and every instance shares
 * them. decipherPairs and readMethodName build strings, and the Method objects those strings name
 * are looked up reflectively and kept in ReflectionCache.methods.
 */
package io.unico.internal

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import support.SequenceSupport

/**
 * Gson adapter declared over Any?, so a caller receives the List built by readValues without a
 * static element type and must cast it.
 */
class CodedValueListAdapter : TypeAdapter<Any?>() {
    // Supplies the next string of the open JSON array, or null once the array is exhausted.
    private class NextStringSupplier(private val reader: JsonReader) : () -> Any? {
        /**
         * The parity check passes on a single thread because stateLow stays even. An even stateLow
         * makes step odd, so stateHigh is odd. nextOrNull then sets stateLow to odd + 77, which is
         * even, and may set stateHigh to even + 39, which is odd. The final line stores odd + 9,
         * which is even again. From the initial stateLow of 0, step is 51 and the string is
         * returned.
         */
        override fun invoke(): Any? {
            val step = stateLow + 51
            stateHigh = step % 128
            if (step % 2 == 0) {
                nextOrNull()
                throw NullPointerException()
            }
            // The string comes from nextOrNull, so it is null when the reader reports no further
            // element in the current array.
            val str = nextOrNull()
            stateLow = (stateHigh + 9) % 128
            return str
        }

        /**
         * hasNext is false at the array's closing bracket, which makes the result null. That null
         * is the only signal that the elements are used up.
         */
        private fun nextOrNull(): String? {
            stateLow = (stateHigh + 77) % 128
            val str: String?
            if (reader.hasNext()) {
                // Gson's nextString returns numeric tokens as their text. A nested array, a nested
                // object or a boolean makes it throw IllegalStateException.
                str = reader.nextString()
            } else {
                stateHigh = (stateLow + 39) % 128
                str = null
            }
            return str
        }

        /**
         * These fields are static to NextStringSupplier. Every supplier, and so every array read
         * through this adapter, updates the same counters and reads the same tables.
         */
        companion object {
            private var byteTable: ByteArray? = null
            private var byteOffset = 0
            private var secondByteTable: ByteArray? = null
            private var secondByteOffset = 0
            private var stepLow = 0
            private var stepHigh = 0
            private var stateLow = 0
            private var stateHigh = 0
            private var cipherTable: CharArray? = null
            private var cipherWidth: Char = '\u0000'

            /**
             * Tables are set before the counters. stepLow/stepHigh start at 0/1 and
             * stateLow/stateHigh start at 0/1. The even start of stateLow is what keeps invoke on
             * its returning path.
             */
            init {
                initSecondByteTable()
                stepLow = 0
                stepHigh = 1
                initByteTable()
                stateLow = 0
                stateHigh = 1
                // With an empty cipherTable, the per-character mapping loop in decipherPairs runs
                // zero times and leaves an empty table.
                cipherTable = charArrayOf()
                cipherWidth = '\u2e21'
            }

            private fun forwardValue(low: Long, high: Long) {
                val holder = StateHolder::class.java.getField("setMediaSet").get(null)
                stateHigh = (stateLow + 25) % 128
                try {
                    val args = arrayOf<Any?>(low xor (high shl 32))
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val pidShift = (19 - (android.os.Process.myPid() shr 22)).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decipherPairs(
                        8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        pidShift,
                        "",
                        nameOut,
                    )
                    val boxed = Long::class.javaObjectType
                        .getMethod((nameOut[0] as String).intern(), Long::class.javaPrimitiveType)
                        .invoke(null, *args)
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = boxed
                    callArgs[0] = 204
                    val zero = 0.toByte()
                    val zeroCopy = zero
                    val methodOut = arrayOfNulls<Any>(1)
                    readStateName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toInt(), methodOut)
                    StateHolder::class.java
                        .getDeclaredMethod(methodOut[0] as String, Int::class.javaPrimitiveType, Long::class.javaObjectType)
                        .invoke(holder, *callArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                stateLow = (stateHigh + 39) % 128
            }

            // Decodes a string with a pair cipher over a table whose characters are resolved at runtime.
            private fun decipherPairs(length: Int, shift: Byte, encoded: String?, out: Array<Any?>) {
                // input is null only when encoded is null. Every later read uses input!!, so a
                // null string with length of 1 or more throws NullPointerException.
                val input = encoded?.toCharArray()
                val state = PairCipherState()
                var table = cipherTable
                // Each table character is passed through the same reflected int-to-char method, so
                // that the row-and-column lookups below read the mapped characters rather than the
                // stored ones.
                if (table != null) {
                    val size = table.size
                    val decoded = CharArray(size)
                    var i = 0
                    while (i < size) {
                        val step = stepHigh + 33
                        stepLow = step % 128
                        if (step % 2 != 0) {
                            val c = table[i]
                            val charValue = try {
                                val args = arrayOf<Any?>(c.code)
                                // The Method is resolved on the first miss under this key and then
                                // stored. Later characters and later calls reuse it instead of
                                // loading the class again.
                                var method: Any? = ReflectionCache.methods.get(-105353563)
                                if (method == null) {
                                    val key = (33718 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val type = ReflectionCache.loadClass(
                                        key,
                                        2003 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                        33 - TextUtils.getOffsetBefore("", 0),
                                    ) as Class<*>
                                    val one = 1.toByte()
                                    val minusOne = (-one).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    readMethodName(one.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt(), nameOut)
                                    // invoke is called with a null receiver, so the resolved
                                    // method has to be static and take a single int.
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-105353563, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Reflective invoke wraps whatever the callee throws. Rethrowing
                                // the cause surfaces the original exception, and a throwable with
                                // no cause is rethrown unchanged.
                                throw e.cause ?: e
                            }
                            decoded[i] = charValue
                            continue
                        }
                        val c = table[i]
                        val charValue = try {
                            val args = arrayOf<Any?>(c.code)
                            var method: Any? = ReflectionCache.methods.get(-105353563)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (33718 - TextUtils.indexOf("", "", 0)).toChar(),
                                    2002 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 33,
                                ) as Class<*>
                                val one = 1.toByte()
                                val minusOne = (-one).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                readMethodName(one.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt(), nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-105353563, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = charValue
                        i++
                    }
                    table = decoded
                }
                // width comes from cipherWidth through the same reflected method. It is the row
                // length in every table index, which is computed as row * width + column.
                val width = try {
                    val args = arrayOf<Any?>(cipherWidth.code)
                    var method: Any? = ReflectionCache.methods.get(-105353563)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0') + 33719).toChar(),
                            2001 - KeyEvent.getModifierMetaStateMask().toByte(),
                            32 - KeyEvent.getModifierMetaStateMask().toByte(),
                        ) as Class<*>
                        val one = 1.toByte()
                        val minusOne = (-one).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        readMethodName(one.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-105353563, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The output has length characters, no matter how long the encoded string is, so
                // input has to hold at least length characters.
                val output = CharArray(length)
                val end: Int
                // For an odd length, the last character is handled alone and the pairs stop before
                // it. For example, length 7 gives end 6, so the pairs are (0,1), (2,3) and (4,5),
                // and character 6 has shift subtracted from it.
                if (length % 2 != 0) {
                    val step = stepLow + 119
                    stepHigh = step % 128
                    if (step % 2 == 0) {
                        end = length + 46
                        output[end] = (input!![end].code shl shift.toInt()).toChar()
                    } else {
                        end = length - 1
                        output[end] = (input!![end].code - shift).toChar()
                    }
                } else {
                    end = length
                }
                // At least two characters are needed to form a pair. With end at 0, the output
                // holds only whatever the odd-length step wrote.
                if (end > 1) {
                    state.position = 0
                    stepLow = (stepHigh + 95) % 128
                    while (state.position < end) {
                        state.firstChar = input!![state.position]
                        state.secondChar = input[state.position + 1]
                        // A pair of two equal characters skips the table and has shift subtracted
                        // from each character. For example, two 'e' characters with shift 1 both
                        // become 'd'.
                        if (state.firstChar == state.secondChar) {
                            stepHigh = (stepLow + 1) % 128
                            output[state.position] = (state.firstChar.code - shift).toChar()
                            output[state.position + 1] = (state.secondChar.code - shift).toChar()
                        } else {
                            // This 13-argument reflected call receives the shared state and the
                            // width. Its int result is compared with state.secondColumn to decide
                            // how the pair is replaced.
                            val column = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state,
                                )
                                var method: Any? = ReflectionCache.methods.get(-1250220914)
                                if (method == null) {
                                    val key = KeyEvent.keyCodeFromString("").toChar()
                                    val base = TextUtils.getTrimmedLength("") + 1882
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val type = ReflectionCache.loadClass(
                                        key,
                                        base,
                                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 33,
                                    ) as Class<*>
                                    val zero = 0.toByte()
                                    val minusOne = (zero - 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    readMethodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toInt(), nameOut)
                                    method = type.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    )
                                    ReflectionCache.methods.put(-1250220914, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the result matches secondColumn, the first character comes from
                            // an index that a second reflected call returns. The second character
                            // is read at the stored secondRow and secondColumn.
                            if (column == state.secondColumn) {
                                val tableIndex = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state,
                                    )
                                    var method: Any? = ReflectionCache.methods.get(-1690014509)
                                    if (method == null) {
                                        method = (
                                            ReflectionCache.loadClass(
                                                (43197 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 309,
                                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 32,
                                            ) as Class<*>
                                            ).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        )
                                        ReflectionCache.methods.put(-1690014509, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondRow = state.secondRow
                                val secondColumn = state.secondColumn
                                output[state.position] = table!![tableIndex]
                                // Index arithmetic is row-major. With width 5, row 2 and column 3
                                // give index 2 * 5 + 3 = 13.
                                output[state.position + 1] = table[secondRow * width.code + secondColumn]
                            } else if (state.firstRow == state.secondRow) {
                                // For a pair in the same row, both columns move one place to the
                                // left and wrap around. Adding width - 1 before % keeps the value
                                // non-negative. With width 5, column 0 becomes (0 + 4) % 5 = 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstRow = state.firstRow
                                val firstColumn = state.firstColumn
                                val secondRow = state.secondRow
                                val secondColumn = state.secondColumn
                                output[state.position] = table!![firstRow * width.code + firstColumn]
                                output[state.position + 1] = table[secondRow * width.code + secondColumn]
                            } else {
                                // For a pair in different rows and columns, each character keeps
                                // its own row and takes the other character's column. For example,
                                // (1,0) and (3,4) become (1,4) and (3,0).
                                val firstRow = state.firstRow
                                val secondColumn = state.secondColumn
                                val secondRow = state.secondRow
                                val firstColumn = state.firstColumn
                                output[state.position] = table!![firstRow * width.code + secondColumn]
                                output[state.position + 1] = table[secondRow * width.code + firstColumn]
                            }
                        }
                        // Pairs advance by two, so position stays even and position + 1 stays
                        // below end.
                        state.position += 2
                    }
                }
                // Every output position, including a trailing odd character, is XORed with the
                // same constant. Applying the same XOR twice restores the input.
                for (k in 0 until length) {
                    output[k] = (output[k].code xor 0x359a).toChar()
                }
                // The result is handed back through out[0], and the caller reads that slot and
                // casts it to String.
                out[0] = String(output)
            }

            private fun initSecondByteTable() {
                secondByteTable = byteArrayOf()
                secondByteOffset = 84
            }

            private fun initByteTable() {
                byteTable = byteArrayOf()
                byteOffset = 137
            }

            /**
             * Builds a byte string as a running sum. value starts at 120 - s and is stored first,
             * and each further byte adds the next secondByteTable entry, starting at index s1 + 5.
             * The result has i * 4 + 1 bytes. With i = 0, as in every call here, only one byte is
             * written and the table is not read.
             */
            private fun readMethodName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
                var pos = s1 + 4
                var value = 120 - s
                val last = i * 4
                val table = secondByteTable
                val bytes = ByteArray(last + 1)
                var index = -1
                if (table == null) {
                    value = last + pos
                    index = -1
                }
                while (true) {
                    pos++
                    index++
                    bytes[index] = value.toByte()
                    if (index == last) {
                        // This String(byte[], int) constructor sets each character's high byte to
                        // the given 0 and its low byte to the unsigned byte, so every character
                        // lies in 0 to 255.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    // A byte wraps when it is stored, so sums past 127 become negative before they
                    // are turned into characters.
                    value += table!![pos]
                }
            }

            private fun readStateName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
                var value = i * 2 + 115
                val offset = s1 * 3
                var pos = 3 - s * 2
                val table = byteTable
                val bytes = ByteArray(11 - offset)
                val last = 10 - offset
                var index: Int
                if (table == null) {
                    index = 0
                    value = last + pos - 3
                } else {
                    index = 0
                }
                while (true) {
                    bytes[index] = value.toByte()
                    if (index == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    pos++
                    val b = table!![pos]
                    index++
                    value = value + b - 3
                }
            }
        }
    }

    /**
     * IOException and Gson's state exceptions from the reader propagate to the caller unchanged.
     */
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Any? {
        return readValues(reader)
    }

    override fun write(out: JsonWriter, value: Any?) {
        val list = value as List<*>?
    }

    companion object {
        @Throws(IOException::class)
        private fun readValues(reader: JsonReader): List<CodedValue> {
            // beginArray throws IllegalStateException when the next token is not an array, such as
            // a JSON null or an object.
            reader.beginArray()
            // The supplier's strings pass through ValueDecoder first and CodedValueLookup second.
            // The shared counters in both are advanced in that order for each element.
            val list = SequenceSupport.toList(
                SequenceSupport.transform(
                    SequenceSupport.transform(
                        SequenceSupport.generate(NextStringSupplier(reader)),
                        ValueDecoder,
                    ),
                    CodedValueLookup,
                ),
            )
            // endArray needs every element to have been consumed, so toList has to drain the
            // supplier before this line. Otherwise Gson throws IllegalStateException.
            reader.endArray()
            return list
        }
    }
}
