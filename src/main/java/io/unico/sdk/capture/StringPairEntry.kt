/*
 * Holds two strings and builds a text form of them, assembling part of that text at run time from
 * tables in the companion object. The companion builds strings in two ways: decodeString sums
 * table bytes into a short name, and decrypt fills a StringBuilder one character at a time from
 * bytes or shortTable. Both reach helper methods by reflection and keep them in MethodCache. Every
 * instance method updates the companion's shared instanceCounter and instanceParity, and some
 * results depend on those values, so the outcome of a call can turn on earlier calls made on any
 * instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class StringPairEntry(first: String, second: String) {

    /**
     * Kept exactly as passed to the constructor and read by getFirst, equals, hashCode and
     * toString; secondValue is handled the same way.
     */
    private val firstValue: String = first

    private val secondValue: String = second

    companion object {
        /**
         * In decrypt, table entries and the three keys are XORed with this constant and then
         * narrowed to Int and then to a byte or short, so only its low bits reach a result.
         */
        private const val XOR_KEY = 0x4d8aeaa8b91b82eeL

        /**
         * Read by decodeString starting at index length+5 and moving forward one entry per
         * character after the first.
         */
        private var byteTable: ByteArray? = byteArrayOf()
        private var tableOffset = 32
        private var shortTable: ShortArray? = null
        /**
         * decodeCounter and decodeParity are shared by every decrypt call, and each update sets
         * one from the other plus a constant mod 128, so both stay within 0..127.
         */
        private var decodeCounter = 0
        private var decodeParity = 1
        /**
         * Companion state, so all instances share it; for example, from instanceCounter 0,
         * getFirst sets instanceParity to 91 and instanceCounter to (91+61)%128 = 24.
         */
        private var instanceCounter = 0
        private var instanceParity = 1
        /**
         * The three keys are passed unchanged to the reflective helpers, or XORed with XOR_KEY
         * where they shift an index or offset a value.
         */
        private var indexKey = 344911667
        private var charKey = -1189379342
        private var builderKey = 1077138500
        private var bytes: ByteArray? = byteArrayOf()

        /**
         * Decodes an obfuscated string and stores it in [arrayOfInt] at index 0.
         */
        @Suppress("LocalVariableName")
        private fun decrypt(
            length: Int, length1: Byte, length2: Int, beginIndex: Short, endIndex: Int, arrayOfInt: Array<Any?>
        ) {
            // Carries index, count, current and previous characters through the reflective call at
            // the start and through the character loop.
            val obj = DecodeState()
            val sBuilder = StringBuilder()
            val charKeyValue = charKey
            // Its result is the number of characters to build, and -1 switches to reading the
            // length from the tables.
            var int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = charKeyValue
                args[0] = endIndex
                // Methods are cached by an Int id, so loadClass and getMethod run only on the
                // first miss; this id is filled at two places with the same (Int, Int) signature,
                // and whichever runs first serves both.
                var method = MethodCache.methods[-1125839853]
                if (method == null) {
                    val cls = MethodCache.loadClass(
                        TextUtils.lastIndexOf("", '0') + 779,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 66
                    ) as Class<*>
                    val nameStart = (-1).toByte()
                    val nameLength = (nameStart + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(nameStart, nameLength, (nameLength.toInt() or 0x37).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to surface the helper's own exception; with no cause the original is
                // rethrown.
                throw e.cause ?: e
            }
            // Kept because the table path also adds 1 to the starting index below.
            val flag = int == -1

            if (flag) {
                // Maps each byte through a reflective (Int) helper into a fresh array held only in
                // the local decoded; the bytes field itself keeps its contents.
                var decoded = bytes
                if (decoded != null) {
                    val size = decoded.size
                    val result = ByteArray(size)

                    for (i in 0 until size) {
                        val b = decoded[i]
                        result[i] = try {
                            val args = arrayOf<Any?>(b.toInt())
                            var method = MethodCache.methods[1596591555]
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    1928 - TextUtils.indexOf("", '0', 0),
                                    (53091 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 40
                                ) as Class<*>
                                val nameStart = (-1).toByte()
                                val nameLength = (nameStart + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeString(nameStart, nameLength, nameLength, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    decodeCounter = (decodeParity + 85) % 128
                    decoded = result
                }

                // decoded starts as bytes, so this chooses the byte table whenever bytes is
                // non-null, and otherwise requires shortTable to be set.
                if (decoded != null) {
                    decodeCounter = (decodeParity + 19) % 128
                    val table = bytes
                    val indexKeyValue = indexKey
                    val tableIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKeyValue
                        args[0] = length2
                        var method = MethodCache.methods[-1125839853]
                        if (method == null) {
                            val first = 778 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = MethodCache.loadClass(
                                first,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                66 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val nameStart = (-1).toByte()
                            val nameLength = (nameStart + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(nameStart, nameLength, (nameLength.toInt() or 0x37).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The XORed entry and the XORed charKey are summed and narrowed back to a
                    // byte, so the new length lies in -128..127.
                    int = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (charKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    int = ((shortTable!![length2 + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (charKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all building, and the result is then the empty
            // string.
            if (int > 0) {
                decodeParity = (decodeCounter + 57) % 128
                // The starting index combines length2, the length, the XORed indexKey and one
                // extra step on the table path; the loop below reads downward from it.
                obj.index = length2 + int - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + (if (flag) 1 else 0)
                val builderKeyValue = builderKey
                // The helper receives the state, length, builderKey and the builder, and its
                // return value is used as a StringBuilder that takes obj.current as the first
                // character.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sBuilder
                    args[2] = builderKeyValue
                    args[1] = length
                    args[0] = obj
                    var method = MethodCache.methods[1493736226]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = MethodCache.loadClass(
                            1034 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (Color.alpha(0) + 35043).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 61
                        ) as Class<*>
                        val nameStart = (-1).toByte()
                        val nameLength = (nameStart + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameStart, nameLength, (nameLength + 2).toByte(), name)
                        method = cls.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        MethodCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(obj.current)
                obj.previous = obj.current
                var bytes3 = bytes
                if (bytes3 != null) {
                    val step = decodeCounter + 75
                    decodeParity = step % 128

                    val size = bytes3.size
                    val result = ByteArray(size)
                    var i = if (step % 2 == 0) 1 else 0
                    while (i < size) {
                        val loopStep = decodeCounter + 81
                        decodeParity = loopStep % 128
                        if (loopStep % 2 == 0) {
                            result[i] = (bytes3[i].toLong() % 5587536298087514862L).toInt().toByte()
                            continue
                        }
                        result[i] = (bytes3[i].toLong() xor XOR_KEY).toInt().toByte()
                        i++
                    }
                    bytes3 = result
                }
                // flag1 is true exactly when bytes is non-null, so the loop reads from the same
                // table family chosen above.
                val flag1 = bytes3 != null
                obj.count = 1
                // Builds the remaining length-1 characters, reading the table backwards; each
                // character is the previous code plus ((entry + beginIndex) narrowed) xor length1,
                // so from previous 'A' (65) with a narrowed sum of 3 and length1 0 the next is 68,
                // 'D'.
                while (obj.count < int) {
                    if (flag1) {
                        val b = (bytes!![obj.index--].toLong() xor XOR_KEY).toInt().toByte()
                        obj.current = (obj.previous.code +
                                ((b + beginIndex).toByte().toInt() xor length1.toInt())).toChar()
                    } else {
                        val s = (shortTable!![obj.index--].toLong() xor XOR_KEY).toInt().toShort()
                        obj.current = (obj.previous.code +
                                ((s + beginIndex).toShort().toInt() xor length1.toInt())).toChar()
                    }
                    sBuilder.append(obj.current)
                    obj.previous = obj.current
                    obj.count++
                }
            }
            // The method returns nothing, so the text is passed back through slot 0 of the
            // caller's array.
            arrayOfInt[0] = sBuilder.toString()
        }

        /**
         * Builds a method name from [byteTable] and stores it in [arrayOfObj] at index 0.
         */
        @Suppress("LocalVariableName")
        private fun decodeString(length: Byte, length1: Byte, length2: Byte, arrayOfObj: Array<Any?>) {
            // The first output byte is length2+65, and each later byte adds the next table entry,
            // starting at index length+5; for length1 = 2 the array holds 5 bytes and reads
            // entries length+5 through length+8.
            var byteTb: Int = length.toInt() + 4
            val table = byteTable
            var secondIndex = length2.toInt() + 65
            val secondI = length1 * 2
            val arrayD = ByteArray(secondI + 1)
            var i = 0
            // With a null table only a length1 of 0 completes, because the loop then breaks before
            // the first table read.
            if (table == null) {
                secondIndex += byteTb
            }
            while (true) {
                byteTb++
                arrayD[i] = secondIndex.toByte()
                if (i == secondI) break
                i++
                secondIndex += table!![byteTb]
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name has length1*2+1
            // characters.
            arrayOfObj[0] = String(arrayD, Charsets.ISO_8859_1)
        }

    }

    /**
     * Returns the first value.
     */
    fun getFirst(): String {
        // Advances the shared counters and returns the stored value unchanged, whatever their
        // state.
        instanceParity = (instanceCounter + 91) % 128
        val `val` = firstValue
        instanceCounter = (instanceParity + 61) % 128
        return `val`
    }

    /**
     * Returns the second value.
     */
    fun getSecond(): String {
        // Advances the shared counters from instanceCounter on entry, and whether the stored value
        // is returned depends on that value.
        val i = instanceCounter + 73
        instanceParity = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val `val` = secondValue
        val next = instanceParity + 49
        instanceCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return `val`
    }

    override fun equals(obj: Any?): Boolean {
        var flag = 6
        var counter = instanceCounter
        instanceParity = (counter + 79) % 128
        if (this === obj) flag = 15
        if (flag == 15) {
            counter += 37
            instanceParity = counter % 128
            return (counter % 2 != 0)
        }
        // Values are compared by type, then firstValue, then secondValue, using String content
        // equality; matching both fields returns true.
        if (obj !is StringPairEntry) return false
        if ((this.firstValue != obj.firstValue)) {
            val i = instanceCounter + 63
            instanceParity = i % 128
            return (i % 2 == 0)
        }
        if (this.secondValue != obj.secondValue) {
            val i = instanceCounter + 15
            instanceParity = i % 128
            return (i % 2 == 0)
        }
        return true
    }

    override fun hashCode(): Int {
        val i = instanceCounter + 115
        instanceParity = i % 128
        val flag = i % 2 == 0
        if (flag) {
            return (this.firstValue.hashCode() + 22) shr this.secondValue.hashCode()
        }
        // Standard 31-multiplier combination, so hashes 1 and 2 give 1*31+2 = 33.
        val result = this.firstValue.hashCode() * 31 + this.secondValue.hashCode()
        return result
    }

    /**
     * Builds two text pieces with decrypt, using argument sets computed from framework calls, and
     * places each field after one of them.
     */
    override fun toString(): String {
        val length = 114796951 - (ViewConfiguration.getEdgeSlop() shr 16)
        val length1 = ((-1 - TextUtils.lastIndexOf("", '0', 0)).toByte())

        val length2 = 1382715939 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val type = (Color.argb(0, 0, 0, 0).toShort())
        val type1 = (-17 - MotionEvent.axisFromString(""))

        val arrayOfTypes = arrayOfNulls<Any>(1)
        decrypt(length, length1, length2, type, type1, arrayOfTypes)
        // intern returns the pooled instance, so repeated toString calls share one String object
        // for this piece.
        val userAgent = (arrayOfTypes[0] as String).intern()

        val firstValue = this.firstValue
        val length3 = 114796930 + Color.blue(0)
        val length4 = (Color.argb(0, 0, 0, 0).toByte())
        val length5 = TextUtils.lastIndexOf("", '0') + 1382715951

        val type2 = (View.resolveSize(0, 0).toShort())
        val type3 = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 23)
        val arrayOfTypes1 = arrayOfNulls<Any>(1)
        decrypt(length3, length4, length5, type2, type3, arrayOfTypes1)
        val description = (arrayOfTypes1[0] as String).intern()
        val path = this.secondValue
        // The order is piece, firstValue, piece, secondValue and a closing parenthesis.
        val result = StringBuilder().append(userAgent).append(firstValue)
            .append(description).append(path).append(')').toString()
        // Like the other members, it advances the shared counters before returning, which changes
        // later calls on any instance.
        val i = instanceCounter + 117
        instanceParity = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }
}
