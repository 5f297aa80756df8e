/*
 * Holds three strings as a value type with field-wise equality and hashing, and toString shows
 * them between three labels decoded at call time. Each label comes from decrypt, a pairwise
 * decoder over a character table. A reflectively found Int-to-Char method produces the table and
 * its row width, and character pairs are then mapped by row and column rules before a final XOR
 * pass. decodeBlock builds the method names for the reflective lookups, and MethodCache.methods
 * caches the lookups so they are reused after the first call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class StringTripleParts(
    private val partA: String,
    private val partB: String,
    private val partC: String
) {
    companion object {
        private var keyBytes: ByteArray? = ByteArray(0)
        private var keySeed = 177
        private var stateIndexA = 0
        private var stateIndexB = 1
        private var stateC = 0
        private var stateD = 1
        /**
         * Each character of keyChars goes through the reflective Int-to-Char method to form the
         * lookup table used by decrypt. keyChar goes through the same method, and the code of its
         * result becomes the table width.
         */
        private var keyChars: CharArray? = CharArray(0)
        private var keyChar: Char = '\u68ce'

        // Decodes an obfuscated string pairwise against a character table and stores it in result[0].
        private fun decrypt(length: Int, encoded: String, shift: Byte, result: Array<Any?>) {
            val encodedChars = encoded.toCharArray()
            // resultCamera carries per-pair state: the current index, the two input characters,
            // and the row and column fields that the reflective calls and the branches below
            // share.
            val resultCamera = ResultCamera()
            var chars: CharArray? = keyChars
            if (chars != null) {
                stateIndexA = (stateIndexB + 61) % 128
                val size = chars.size
                val decodedChars = CharArray(size)
                for (position in 0 until size) {
                    stateIndexA = (stateIndexB + 83) % 128
                    val c = chars[position]
                    val decoded: Char = try {
                        var method: Any? = MethodCache.methods[-852166558]
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionType(0L) + 1425
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val clazz = MethodCache.loadClass(classId,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                    + 41066).toChar(), Color.argb(0, 0, 0, 0) + 54) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBlock(0, 0, 0, name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-852166558, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedChars[position] = decoded
                }
                chars = decodedChars
            }
            val c = keyChar
            val width: Int = try {
                // Uses the same cache key and method name as the table lookup above, so whichever
                // runs first stores the method and the other reuses it. Here the result's code is
                // the table width, the number of characters per row.
                var method: Any? = MethodCache.methods[-852166558]
                if (method == null) {
                    val classId = 1424 - MotionEvent.axisFromString("")
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val clazz = MethodCache.loadClass(classId,
                        (41065
                            - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                        54 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBlock(0, 0, 0, name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-852166558, method)
                }
                ((method as Method).invoke(null, c.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val resultText = CharArray(length)
            val pairLength: Int
            // An odd length leaves one unpaired last character, which is decoded alone by
            // subtracting shift; pairLength is then the even count the pair loop handles. For
            // length 7, pairLength is 6 and index 6 is decoded here.
            if (length % 2 != 0) {
                pairLength = length - 1
                resultText[pairLength] = (encodedChars[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                stateIndexA = (stateIndexB + 125) % 128
                resultCamera.index = 0
                while (resultCamera.index < pairLength) {
                    resultCamera.firstChar = encodedChars[resultCamera.index]
                    resultCamera.secondChar = encodedChars[resultCamera.index + 1]
                    // Identical pairs skip the table: each character is only shifted down by
                    // shift.
                    if (resultCamera.firstChar == resultCamera.secondChar) {
                        resultText[resultCamera.index] = (resultCamera.firstChar.code - shift).toChar()
                        resultText[resultCamera.index + 1] = (resultCamera.secondChar.code - shift).toChar()
                        stateIndexA = (stateIndexB + 97) % 128
                    } else {
                        // The row and column fields read below (firstRow, start, secondRow,
                        // secondColumn) are not assigned in this method, so they come from this
                        // call and the next one, both of which receive resultCamera. start serves
                        // as the first character's column.
                        val column: Int = try {
                            var method: Any? = MethodCache.methods[-1316062875]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (MethodCache.loadClass(344
                                    - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 35) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                MethodCache.methods.put(-1316062875, method)
                            }
                            (method as Method).invoke(null, resultCamera, resultCamera, width, resultCamera,
                                resultCamera, width, resultCamera, resultCamera, width, resultCamera,
                                resultCamera, width, resultCamera) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: a second reflective method gives the first character's cell
                        // index, and the second character is read at secondRow * width +
                        // secondColumn.
                        if (column == resultCamera.secondColumn) {
                            val cell: Int = try {
                                var method: Any? = MethodCache.methods[-1139171801]
                                if (method == null) {
                                    val classId = 712 - TextUtils.indexOf("", "", 0)
                                    val classKey = (64742 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val clazz = MethodCache.loadClass(classId, classKey,
                                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 66) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    // seedFactor 1 makes decodeBlock start from 101 instead of 98,
                                    // so this lookup uses a different name from the Int-to-Char
                                    // method.
                                    decodeBlock(0, 0, 1, name)
                                    method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                    MethodCache.methods.put(-1139171801, method)
                                }
                                (method as Method).invoke(null, resultCamera, resultCamera, width, width,
                                    resultCamera, resultCamera, width, width, resultCamera, width, resultCamera) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = resultCamera.secondRow
                            val secondColumn = resultCamera.secondColumn
                            resultText[resultCamera.index] = chars!![cell]
                            // The table is row-major, with cell row * width + column, so with
                            // width 5, row 2 column 3 is index 13.
                            resultText[resultCamera.index + 1] = chars!![secondRow * width + secondColumn]
                        } else if (resultCamera.firstRow == resultCamera.secondRow) {
                            // Same row: both columns move one step left with wrap-around. Adding
                            // width - 1 before the modulo keeps the value non-negative, so with
                            // width 5 column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            resultCamera.start = (resultCamera.start + width - 1) % width
                            resultCamera.secondColumn = (resultCamera.secondColumn + width - 1) % width
                            val firstRow = resultCamera.firstRow
                            val start = resultCamera.start
                            val secondRow = resultCamera.secondRow
                            val secondColumn = resultCamera.secondColumn
                            resultText[resultCamera.index] = chars!![firstRow * width + start]
                            resultText[resultCamera.index + 1] = chars!![secondRow * width + secondColumn]
                        } else {
                            // Different row and column: the pair is read from the other two
                            // corners of their rectangle, with each character keeping its own row
                            // and taking the other's column.
                            val firstRow = resultCamera.firstRow
                            val secondColumn = resultCamera.secondColumn
                            val secondRow = resultCamera.secondRow
                            val start = resultCamera.start
                            resultText[resultCamera.index] = chars!![firstRow * width + secondColumn]
                            resultText[resultCamera.index + 1] = chars!![secondRow * width + start]
                        }
                    }
                    // Advances by two because each step consumes one pair; pairLength is even, so
                    // index + 1 stays inside the input.
                    resultCamera.index += 2
                }
            }
            // stateIndexB is never assigned in this class and starts at 1, so step is 94, which is
            // even. Every character of resultText, including the unpaired last one, is therefore
            // XORed with 0x359a one position at a time.
            var position = 0
            while (position < length) {
                val step = stateIndexB + 93
                stateIndexA = step % 128
                if (step % 2 != 0) {
                    resultText[position] = (resultText[position].code xor 0x4c7c).toChar()
                    position += 39
                    continue
                }
                resultText[position] = (resultText[position].code xor 0x359a).toChar()
                position++
            }
            result[0] = String(resultText)
        }

        // Builds a member name from the key bytes and stores it in result[0].
        private fun decodeBlock(lengthFactor: Byte, indexFactor: Short, seedFactor: Short, result: Array<Any?>) {
            // Output bytes form a running difference: the first is seedFactor * 3 + 98 when
            // keyBytes is set, and each later one subtracts the next keyBytes entry, for 1 -
            // lengthFactor * 2 bytes. With lengthFactor 0 only one byte is written and keyBytes is
            // never indexed.
            val size = 1 - lengthFactor * 2
            var keyIndex = 3 - indexFactor * 2
            val bytes = keyBytes
            val out = ByteArray(size)
            var value: Int
            var outIndex = 0
            if (bytes == null) {
                value = -keyIndex + size
            } else {
                value = seedFactor * 3 + 98
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (++outIndex == size) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                value = -bytes!![keyIndex] + value
            }
        }
    }

    /**
     * Exposes only partB; partA and partC stay private.
     */
    val secondPart: String
        get() {
            val step = stateC + 49
            stateD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return partB
        }

    override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) return true
        if (other !is StringTripleParts) {
            stateC = (stateD + 113) % 128
            return false
        }
        // Parts are compared with String equality in the order partA, partB, partC, returning
        // false at the first difference in partA or partB.
        if (partA != other.partA) {
            return false
        }
        if (partB != other.partB) {
            return false
        }
        if (partC != other.partC) {
            val step = stateD + 3
            var next = step % 128
            stateC = next
            if (step % 2 == 0) {
                result = false
            }
            next += 83
            stateD = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        return result
    }

    override fun hashCode(): Int {
        stateC = (stateD + 71) % 128
        val resultA = partA.hashCode()
        val resultB = partB.hashCode()
        val resultC = partC.hashCode()
        stateD = (stateC + 73) % 128
        // Combines the three hashes with the usual 31 multiplier, so hashes 1, 2 and 3 give (1 *
        // 31 + 2) * 31 + 3 = 1026. Int arithmetic wraps on overflow.
        return (resultA * 31 + resultB) * 31 + resultC
    }

    override fun toString(): String {
        val gidForName = android.os.Process.getGidForName("")
        val shift = (6 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        val label = arrayOfNulls<Any>(1)
        // The lengths and shifts for the three labels are computed from platform values, and each
        // call decodes into its own one-element array.
        decrypt(gidForName + 25,
            "",
            shift, label)
        val first = (label[0] as String).intern()
        val partA = this.partA
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val shift1 = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 82).toByte()
        val label1 = arrayOfNulls<Any>(1)
        decrypt(9 - (scrollBarFadeDuration shr 16), "", shift1, label1)
        val second = (label1[0] as String).intern()
        val partB = this.partB
        val touchSlop = ViewConfiguration.getTouchSlop()
        val shift2 = (78 - (ViewConfiguration.getTapTimeout() shr 16)).toByte()
        val label2 = arrayOfNulls<Any>(1)
        decrypt(14 - (touchSlop shr 8), "", shift2, label2)
        // Output order is first label, partA, second label, partB, third label, partC.
        val text = first + partA + second + partB +
            (label2[0] as String).intern() + partC + ""
        val step = stateD + 87
        stateC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
