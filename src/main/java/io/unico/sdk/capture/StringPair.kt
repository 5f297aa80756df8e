/*
 * Holds a pair of strings, the first nullable, with equality and hashing over both fields and a
 * text form that puts a prefix and a separator, each built at runtime by decode, before the
 * fields. Each accessor and Object override reads or writes the companion counters stateA and
 * stateB, which all instances share and which % 128 keeps in 0..127. decode maps charTable and
 * defaultChar through a reflectively loaded method, undoes a pair-wise table substitution, then
 * XORs every char with a fixed mask. Reflected methods are looked up once and stored in
 * ReflectionCache.methodCache under fixed int keys, so later calls skip the class load and the
 * name lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * first may be null and is compared null-safely; second is non-null, so hashCode and toString use
 * it directly.
 */
class StringPair(
    private val first: String?,
    private val second: String
) {
    fun firstValue(): String? {
        // With the initial stateB of 1, counter is 18, so stateA becomes 18.
        val counter = stateB + 17
        var next = counter % 128
        stateA = next
        val out = first
        if (counter % 2 != 0) {
            78 / 0
        }
        next += 29
        // Continuing the example, next is 18 + 29 = 47, so stateB becomes 47.
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return out
    }

    fun secondValue(): String {
        val base = stateA
        stateB = (base + 33) % 128
        val out = second
        val next = base + 49
        // This write replaces the one above, so stateB ends as (stateA + 49) % 128; with stateA at
        // 0 that is 49.
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return out
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits before any field comparison.
        if (this === other) {
            stateA = (stateB + 81) % 128
            return true
        }
        val counter: Int
        // Any non-StringPair, null included, ends in the false path below.
        if (other !is StringPair) {
            counter = stateA + 63
        } else {
            // Kotlin == on String? is null-safe, so two null firsts count as equal and the result
            // then rests on second alone.
            if (first == other.first) {
                return second == other.second
            }
            // Reached only when the firsts differ.
            counter = stateA + 7
        }
        // Only the false paths update stateB; equal pairs return at the comparison of second
        // without touching it.
        stateB = counter % 128
        return false
    }

    override fun hashCode(): Int {
        var counter = stateA
        stateB = (counter + 3) % 128
        val firstHash: Int
        val value = first
        // A null first contributes the parity of stateA + 97 rather than a string hash: with
        // stateA at 0, counter is 97, which is odd, so firstHash is 0.
        if (value == null) {
            counter += 97
            stateB = counter % 128
            firstHash = if (counter % 2 == 0) 1 else 0
        } else {
            firstHash = value.hashCode()
        }
        val secondHash = second.hashCode()
        stateB = (stateA + 101) % 128
        // Combines the two hashes in the usual 31-multiplier way: first "a" (97) and second "b"
        // (98) give 97 * 31 + 98 = 3105.
        return firstHash * 31 + secondHash
    }

    override fun toString(): String {
        // For any timeout below 65536 ms the shift by 16 yields 0, so the prefix length passed to
        // decode is 15.
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val prefixKey = (14 - KeyEvent.getDeadChar(0, 0)).toByte()
        val prefixOut = arrayOfNulls<Any>(1)
        decode((jumpTapTimeout shr 16) + 15, "", prefixKey, prefixOut)
        // intern returns the canonical pooled instance of the decoded prefix.
        val prefix = (prefixOut[0] as String).intern()
        // Returns the child index held in a packed list position; the result, plus 8, is the
        // separator length.
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val separatorKey = (19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
        val separatorOut = arrayOfNulls<Any>(1)
        decode(packedPositionChild + 8, "", separatorKey, separatorOut)
        // String concatenation renders a null first as the text "null".
        val text = prefix + first + (separatorOut[0] as String).intern() + second + ""
        stateB = (stateA + 61) % 128
        return text
    }

    companion object {
        /**
         * Source of the running differences read by decodeString; initKeys sets it.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0

        // Integrity counters, updated on every access.
        private var sequenceIndex: Int = 0
        private var sequenceStep: Int = 0
        private var stateA: Int = 0
        private var stateB: Int = 0

        /**
         * Substitution table that decode reads row-major, each row currentChar.code entries wide.
         */
        private var charTable: CharArray? = null
        /**
         * Passed through the reflected mapping method to obtain currentChar, whose code is the
         * table width.
         */
        private var defaultChar: Char = '\u0000'

        /**
         * Runs after the field initializers above, so these values replace theirs; initKeys comes
         * first so keyBytes is set before decode can call decodeString.
         */
        init {
            initKeys()
            sequenceIndex = 0
            sequenceStep = 1
            stateA = 0
            stateB = 1
            charTable = charArrayOf()
            defaultChar = '\u68cf'
        }

        // Decrypts a digraph substitution over charTable, then removes an XOR mask.
        private fun decode(length: Int, encoded: String?, key: Byte, out: Array<Any?>) {
            val sequence: CharArray?
            if (encoded != null) {
                // The counter moves only when an encoded string is given; a null encoded leaves
                // sequence null.
                sequenceStep = (sequenceIndex + 109) % 128
                sequence = encoded.toCharArray()
            } else {
                sequence = null
            }

            // Carries the pair state shared with the reflected helpers: position and the two chars
            // are set here, and the row, column and start fields are read after the helper calls.
            val camera = ResultCamera()
            var table = charTable

            // A null table skips the remapping, and the pair cases below then index a null table.
            if (table != null) {
                val mapped = CharArray(table.size)
                // Each table entry goes through the method cached under -852166558, which takes an
                // int and returns a Char.
                for (k in table.indices) {
                    val entry = table[k]
                    mapped[k] = try {
                        var method: Any? = ReflectionCache.methodCache.get(-852166558)
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                1425 - View.MeasureSpec.getMode(0),
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 41065).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 54
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(one, zero.toShort(), zero.toShort(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-852166558, method)
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (th: Throwable) {
                        // Rethrows the cause so a call failure surfaces as the underlying
                        // exception rather than its reflection wrapper; with no cause, the
                        // throwable itself is rethrown.
                        throw th.cause ?: th
                    }
                }
                // Only the local copy is replaced; the charTable field keeps its unmapped entries.
                table = mapped
            }

            // Uses the same cache key as the table loop, so once either path has stored the
            // method, the differing load arguments here are never used.
            val currentChar: Char = try {
                var method: Any? = ReflectionCache.methodCache.get(-852166558)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Turns the sign of the maximum volume into -1, 0 or 1 and adds 1424 to form
                    // the class id.
                    val classId = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1424
                    val classKey = (-16736151 - Color.rgb(0, 0, 0)).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val loaded = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        54 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                    ) as Class<*>
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(one, zero.toShort(), zero.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-852166558, method)
                }
                (method as Method).invoke(null, defaultChar.code) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }

            val decodedValue = CharArray(length)
            val index: Int

            // An odd length leaves one char over after pairing, so the last char is decoded alone
            // before the pair loop.
            if (length % 2 != 0) {
                val step = sequenceStep + 41
                sequenceIndex = step % 128
                if (step % 2 != 0) {
                    index = length + 57
                    decodedValue[index] = (sequence!![index].code % key).toChar()
                } else {
                    // The last char is the encoded char minus key, and the pair loop then covers
                    // positions 0 to length - 2.
                    index = length - 1
                    decodedValue[index] = (sequence!![index].code - key).toChar()
                }
            } else {
                // An even length is decoded entirely in pairs.
                index = length
            }

            // The pair loop runs only when at least two chars remain to pair.
            if (index > 1) {
                sequenceIndex = (sequenceStep + 5) % 128
                camera.position = 0

                while (camera.position < index) {
                    camera.firstChar = sequence!![camera.position]
                    camera.secondChar = sequence[camera.position + 1]
                    // A doubled pair has no table lookup: each char is reduced by key, so key 14
                    // turns a pair of code 65 into two of code 51.
                    if (camera.firstChar == camera.secondChar) {
                        decodedValue[camera.position] = (camera.firstChar.code - key).toChar()
                        decodedValue[camera.position + 1] = (camera.secondChar.code - key).toChar()
                    } else {
                        // The helper receives the camera and the table width and returns the
                        // column of the first char; it also leaves row and column data in camera
                        // for the checks below.
                        val firstColumn: Int = try {
                            var method: Any? = ReflectionCache.methodCache.get(-1316062875)
                            if (method == null) {
                                val classId = Color.alpha(0) + 343
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = (ReflectionCache.loadClass(
                                    classId,
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    Color.argb(0, 0, 0, 0) + 35
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-1316062875, method)
                            }
                            (method as Method).invoke(
                                null,
                                camera,
                                camera,
                                currentChar.code,
                                camera,
                                camera,
                                currentChar.code,
                                camera,
                                camera,
                                currentChar.code,
                                camera,
                                camera,
                                currentChar.code,
                                camera
                            ) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }

                        // Same column: the helper gives the first output's table index, and the
                        // second is read at secondRow * width + secondColumn.
                        if (firstColumn == camera.secondColumn) {
                            sequenceStep = (sequenceIndex + 67) % 128
                            val firstIndex: Int = try {
                                var method: Any? = ReflectionCache.methodCache.get(-1139171801)
                                if (method == null) {
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val loaded = ReflectionCache.loadClass(
                                        712 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                        (64743 - (android.os.Process.myTid() shr 22)).toChar(),
                                        66 - View.getDefaultSize(0, 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeString(zero, zero.toShort(), zero.toShort(), name)
                                    method = loaded.getMethod(
                                        name[0] as String,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(-1139171801, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    camera,
                                    camera,
                                    currentChar.code,
                                    currentChar.code,
                                    camera,
                                    camera,
                                    currentChar.code,
                                    currentChar.code,
                                    camera,
                                    currentChar.code,
                                    camera
                                ) as Int
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }

                            decodedValue[camera.position] = table!![firstIndex]
                            // Row-major index: with width 5, row 2 and column 3 the entry read is
                            // 2 * 5 + 3 = 13.
                            decodedValue[camera.position + 1] = table!![camera.secondRow * currentChar.code + camera.secondColumn]
                        } else if (camera.firstRow == camera.secondRow) {
                            // Same row: both columns move one step left with wraparound; adding
                            // width - 1 before % keeps the result non-negative, so width 5 and
                            // column 0 give (0 + 4) % 5 = 4.
                            camera.start = (camera.start + currentChar.code - 1) % currentChar.code
                            camera.secondColumn = (camera.secondColumn + currentChar.code - 1) % currentChar.code
                            decodedValue[camera.position] = table!![camera.firstRow * currentChar.code + camera.start]
                            decodedValue[camera.position + 1] = table!![camera.secondRow * currentChar.code + camera.secondColumn]
                        } else {
                            // Different rows and columns: each char takes the other char's column
                            // in its own row.
                            decodedValue[camera.position] = table!![camera.firstRow * currentChar.code + camera.secondColumn]
                            decodedValue[camera.position + 1] = table!![camera.secondRow * currentChar.code + camera.start]
                        }
                    }
                    // Advances to the next pair; positions stay even, so position + 1 stays below
                    // index.
                    camera.position += 2
                }
            }

            // The mask is applied to every char after the substitution, including the odd last
            // one.
            for (k in 0 until length) {
                decodedValue[k] = (decodedValue[k].code xor 0x359a).toChar()
            }

            val result = String(decodedValue)
            sequenceStep = (sequenceIndex + 19) % 128
            // The result is returned through out[0] because the function itself returns nothing.
            out[0] = result
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            // keyOffset is written here and not read in the code shown.
            keyOffset = 196
        }

        // Builds a string from the running differences in keyBytes.
        private fun decodeString(
            seed: Byte,
            halfLength: Short,
            offset: Short,
            objectData: Array<Any?>
        ) {
            val bytes = keyBytes
            // The output holds halfLength * 2 + 1 bytes, so halfLength 0 yields a single byte.
            val lastIndex = halfLength * 2
            var srcIndex = 3 - offset * 3
            // The first byte is 101 - 3 * seed, and each later byte is the previous value minus
            // the next key byte.
            var newSrcOffset = 101 - seed * 3
            val newBytes = ByteArray(lastIndex + 1)
            var pos = 0
            // With no key bytes the start value becomes lastIndex - srcIndex instead.
            if (bytes == null) {
                newSrcOffset = lastIndex + -srcIndex
            }
            while (true) {
                newBytes[pos] = newSrcOffset.toByte()
                val next = pos + 1
                // The check comes after the write, so the final byte is stored before returning,
                // and with halfLength 0 no key byte is ever read.
                if (pos == lastIndex) {
                    // This constructor puts each byte's low 8 bits into the low half of a char
                    // with high byte 0, giving chars in 0..255.
                    objectData[0] = java.lang.String(newBytes, 0).toString()
                    return
                }
                srcIndex++
                newSrcOffset += -bytes!![srcIndex]
                pos = next
            }
        }
    }
}
