/*
 * Holds ten nullable text parts with value-based equality and hashing, and builds toString by
 * putting a label produced at runtime before each part. The labels come from two companion
 * decoders. decodeSegment cuts a slice from a character-mapped copy of segmentChars, can pass it
 * through a key-driven step that chains each output into the next, and then rotates, reverses and
 * shifts it. decodeKeyed maps keyedChars into a row-major grid and decodes the key two characters
 * at a time against that grid. Both decoders get their helper methods through MethodCache class
 * lookups plus method names built by buildTable from tableBytes, and they cache each resolved
 * Method under a fixed integer key.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Every part is private and read only through the partOne to partTen accessors, so the ten
 * constructor values are the whole state that equals, hashCode and toString see.
 */
class CaptureTextParts(
    private val part1:  String?,
    private val part2:  String?,
    private val part3:  String?,
    private val part4:  String?,
    private val part5:  String?,
    private val part6:  String?,
    private val part7:  String?,
    private val part8:  String?,
    private val part9:  String?,
    private val part10: String?
) {
    /**
     * The companion fields are mutable statics shared by every instance and every decode call;
     * changing them changes all labels produced afterwards.
     */
    companion object {
        /**
         * Nullable on purpose: buildTable chooses its starting code from whether this is null, and
         * the resolvers in decodeSegment and decodeKeyed index into it with the !! operator.
         */
        private var tableBytes:          ByteArray? = ByteArray(0)
        private var tableSize:           Int        = 221
        private var segmentChars:        CharArray  = CharArray(0)
        private var keyedChars:          CharArray  = CharArray(0)
        /**
         * decodeKeyed passes this char through a reflected one-argument method, and the result's
         * code becomes the grid row width.
         */
        private var runeKeyXor:          Char       = 0x68CE.toChar()

        // Decodes a slice of segmentChars; every character goes through methods that are
        // resolved by reflection and cached by key.
        private fun decodeSegment(key: String?, seg: IntArray, reverse: Boolean): String {
            // keyBytes selects the per-position branch below, so when a key is given it needs at
            // least length bytes.
            val keyBytes = key?.toByteArray(charset(""))
            val position = Geolocation()
            // seg holds offset, length, shift and rotation in positions 0 to 3, and decoding needs
            // all four.
            val offset = seg[0]
            val length = seg[1]
            val shift = seg[2]
            val rotation = seg[3]
            val source = CharArray(segmentChars.size)
            for (i in segmentChars.indices) {
                source[i] = try {
                    // Each reflected Method is looked up once, stored in MethodCache.cache under
                    // this constant, and then reused by every later call in the process.
                    var method = MethodCache.cache[-741071399]
                    if (method == null) {
                        val cls = MethodCache.resolveClass(1895 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 46) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(buildTable(zero, zero, zero), Int::class.javaPrimitiveType)
                        MethodCache.cache[-741071399] = method
                    }
                    (method as Method).invoke(null, segmentChars[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a failure of the target method in an invocation exception,
                    // so the cause is rethrown when there is one, and the original throwable
                    // otherwise.
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // Only the length characters starting at offset are kept, so offset + length must stay
            // within segmentChars.
            System.arraycopy(source, offset, chars, 0, length)
            if (keyBytes != null) {
                val decoded = CharArray(length)
                position.index = 0
                // previous carries the last decoded character into the next step, so each output
                // depends on the one before it; the first step receives code 0.
                var previous = '\u0000'
                while (position.index < length) {
                    // A key byte equal to 1 picks the first reflected two-argument method, and any
                    // other value picks the second; both get the current and previous character
                    // codes.
                    if (keyBytes[position.index] == 1.toByte()) {
                        val at = position.index
                        val current = chars[position.index]
                        decoded[at] = try {
                            var method = MethodCache.cache[-1630594109]
                            if (method == null) {
                                val classId = Color.argb(0, 0, 0, 0) + 654
                                val classKey = TextUtils.indexOf("", "", 0, 0).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val cls = MethodCache.resolveClass(classId, classKey,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                        + 57) as Class<*>
                                // The second and third name bytes for this method come from
                                // tableBytes[3] at run time, so editing the table changes which
                                // method is resolved.
                                val third = tableBytes!![3]
                                method = cls.getMethod(buildTable(0, third, (third - 2).toByte()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache[-1630594109] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val at = position.index
                        val current = chars[position.index]
                        decoded[at] = try {
                            var method = MethodCache.cache[637854715]
                            if (method == null) {
                                val cls = MethodCache.resolveClass((ViewConfiguration.getTouchSlop() shr 8) + 1929,
                                    (53091 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 40) as Class<*>
                                val zero: Byte = 0
                                method = cls.getMethod(buildTable(zero, (zero.toInt() or 0x38).toByte(), zero),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache[637854715] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is taken from the decoded output and not from the input, which is
                    // what chains the characters.
                    previous = decoded[position.index]
                    try {
                        var method = MethodCache.cache[-1724945334]
                        if (method == null) {
                            val cls = MethodCache.resolveClass(KeyEvent.getModifierMetaStateMask().toByte() + 1970,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                36 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val three = (zero + 3).toByte()
                            method = cls.getMethod(buildTable(zero, three, (three - 3).toByte()),
                                Any::class.java, Any::class.java)
                            MethodCache.cache[-1724945334] = method
                        }
                        // Advances position.index
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded array replaces the sliced one only when a key was given; with a null
                // key the slice goes on to rotation unchanged.
                chars = decoded
            }
            // Rotates left by rotation places: the first rotation characters move to the end.
            // Example: "abcde" with rotation 2 gives "cdeab", because copy[0..2) goes to
            // chars[3..5) and copy[2..5) goes to chars[0..3).
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, and the order matters: swapping the two steps gives a
            // different string whenever rotation is nonzero.
            if (reverse) {
                val reversed = CharArray(length)
                position.index = 0
                while (position.index < length) {
                    reversed[position.index] = chars[length - position.index - 1]
                    position.index++
                }
                chars = reversed
            }
            // Subtracts seg[2] from every character code, and only when it is positive. Example:
            // with shift 3, code 100 becomes 97.
            if (shift > 0) {
                position.index = 0
                while (position.index < length) {
                    chars[position.index] = (chars[position.index].code - seg[2]).toChar()
                    position.index++
                }
            }
            return String(chars)
        }

        // Digraph decoding over the keyedChars grid, whose row width comes from runeKeyXor.
        private fun decodeKeyed(key: String?, adj: Byte, length: Int): String {
            // keyChars is the encoded input. It must hold at least length characters, because the
            // pair loop and the odd tail read it with the !! operator.
            val keyChars = key?.toCharArray()
            val pair = ResultCamera()
            val grid = CharArray(keyedChars.size)
            // Each keyedChars entry is mapped through the same reflected method that is cached
            // under -852166558 for the width below.
            for (i in keyedChars.indices) {
                grid[i] = try {
                    var method = MethodCache.cache[-852166558]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = MethodCache.resolveClass(
                            1425 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                            (41065 - (android.os.Process.myPid() shr 22)).toChar(),
                            54 - Drawable.resolveOpacity(0, 0)) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(buildTable(zero, (zero.toInt() or 0x20).toByte(), zero),
                            Int::class.javaPrimitiveType)
                        MethodCache.cache[-852166558] = method
                    }
                    (method as Method).invoke(null, keyedChars[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This block uses the same cache key as the grid loop, so when keyedChars is not empty
            // the width is computed with the method already cached there.
            val width = try {
                var method = MethodCache.cache[-852166558]
                if (method == null) {
                    val classId = ImageFormat.getBitsPerPixel(0) + 1426
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = MethodCache.resolveClass(classId,
                        (41066 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 55) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(buildTable(zero, (zero.toInt() or 0x20).toByte(), zero),
                        Int::class.javaPrimitiveType)
                    MethodCache.cache[-852166558] = method
                }
                ((method as Method).invoke(null, runeKeyXor.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairsEnd: Int
            // With an odd length, the last character has no partner; it is decoded alone by
            // subtracting adj, and the pair loop stops before it.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                result[pairsEnd] = (keyChars!![pairsEnd].code - adj).toChar()
            } else {
                pairsEnd = length
            }
            // Pairs start at even indexes, so a length of 0 or 1 processes no pairs.
            if (pairsEnd > 1) {
                pair.index = 0
                while (pair.index < pairsEnd) {
                    pair.firstChar = keyChars!![pair.index]
                    pair.secondChar = keyChars[pair.index + 1]
                    // Two equal characters are not looked up in the grid; each one only has adj
                    // subtracted.
                    if (pair.firstChar == pair.secondChar) {
                        result[pair.index] = (pair.firstChar.code - adj).toChar()
                        result[pair.index + 1] = (pair.secondChar.code - adj).toChar()
                    } else {
                        // Fills the row and column fields of pair
                        val column = try {
                            var method = MethodCache.cache[-1316062875]
                            if (method == null) {
                                method = (MethodCache.resolveClass(KeyEvent.keyCodeFromString("") + 343,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 36) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java)
                                MethodCache.cache[-1316062875] = method
                            }
                            (method as Method).invoke(null, pair, pair, width, pair, pair, width, pair, pair,
                                width, pair, pair, width, pair) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The branch depends on comparing the column returned by the call above
                        // with pair.secondColumn, which that call has also just set.
                        if (column == pair.secondColumn) {
                            val cell = try {
                                var method = MethodCache.cache[-1139171801]
                                if (method == null) {
                                    val cls = MethodCache.resolveClass(711 - TextUtils.indexOf("", '0', 0, 0),
                                        (TextUtils.indexOf("", "", 0, 0) + 64743).toChar(),
                                        66 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                                    val zero: Byte = 0
                                    method = cls.getMethod(buildTable(zero, (zero.toInt() or 0x23).toByte(), zero),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    MethodCache.cache[-1139171801] = method
                                }
                                (method as Method).invoke(null, pair, pair, width, width, pair, pair, width,
                                    width, pair, width, pair) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = pair.secondRow
                            val secondColumn = pair.secondColumn
                            // The first output comes from the grid cell index returned by the
                            // reflected call, and the second comes directly from the second
                            // position at secondRow * width + secondColumn.
                            result[pair.index] = grid[cell]
                            result[pair.index + 1] = grid[secondRow * width + secondColumn]
                        } else if (pair.firstRow == pair.secondRow) {
                            // When both characters share a row, each column moves one place left
                            // and wraps around. Example: width 5, column 0 becomes (0 + 5 - 1) % 5
                            // = 4.
                            pair.firstColumn = (pair.firstColumn + width - 1) % width
                            pair.secondColumn = (pair.secondColumn + width - 1) % width
                            val firstRow = pair.firstRow
                            val firstColumn = pair.firstColumn
                            val secondRow = pair.secondRow
                            val secondColumn = pair.secondColumn
                            result[pair.index] = grid[firstRow * width + firstColumn]
                            result[pair.index + 1] = grid[secondRow * width + secondColumn]
                        } else {
                            // Otherwise the two characters swap columns and keep their rows, like
                            // opposite corners of a rectangle: the first output is at (firstRow,
                            // secondColumn) and the second at (secondRow, firstColumn).
                            val firstRow = pair.firstRow
                            val secondColumn = pair.secondColumn
                            val secondRow = pair.secondRow
                            val firstColumn = pair.firstColumn
                            result[pair.index] = grid[firstRow * width + secondColumn]
                            result[pair.index + 1] = grid[secondRow * width + firstColumn]
                        }
                    }
                    pair.index += 2
                }
            }
            // The final XOR with 0x359a is applied to every output character, including the odd
            // tail and the equal-pair characters.
            for (i in 0 until length) result[i] = (result[i].code xor 0x359a).toChar()
            return String(result)
        }

        // Builds a method name from the running sums of tableBytes.
        private fun buildTable(first: Byte, second: Byte, third: Byte): String {
            // The name length is n = 1 - 2 * third, so third 0 gives a one-character name made
            // from c alone without reading tableBytes again. A negative third gives a longer name.
            val n = 1 - third * 2
            // ai starts at 3 - 4 * first and moves forward once per extra character, so tableBytes
            // must reach index ai + n - 1.
            var ai = 3 - first * 4
            val tables = tableBytes
            val res = ByteArray(n)
            var c: Int
            var i = 0
            if (tables == null) {
                c = ai + n
            } else {
                // When the table is present, the first character code is second + 66, and each
                // following code is the previous one plus the next tableBytes entry.
                c = second + 66
            }
            while (true) {
                val next = i + 1
                res[i] = c.toByte()
                // Each byte is widened with the mask 0xFF, so table sums above 127 become
                // characters 128 to 255 and not negative values.
                if (next == n) return String(CharArray(n) { (res[it].toInt() and 0xFF).toChar() })
                ai++
                c += tables!![ai]
                i = next
            }
        }
    }

    /**
     * Two instances are equal when all ten parts match pairwise. Null parts count as equal only to
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureTextParts) return false
        return this.part1 == other.part1 && this.part2 == other.part2 && this.part3 == other.part3 && this.part4 == other.part4 && this.part5 == other.part5 && this.part6 == other.part6 && this.part7 == other.part7 && this.part8 == other.part8 && this.part9 == other.part9 && this.part10 == other.part10
    }

    override fun hashCode(): Int {
        // Combines the ten part hashes in order with multiplier 31, with null as 0, so it agrees
        // with equals and depends on each part's position.
        var r = part1?.hashCode() ?: 0; r = 31 * r + (part2?.hashCode() ?: 0); r = 31 * r + (part3?.hashCode() ?: 0); r = 31 * r + (part4?.hashCode() ?: 0); r = 31 * r + (part5?.hashCode() ?: 0); r = 31 * r + (part6?.hashCode() ?: 0); r = 31 * r + (part7?.hashCode() ?: 0); r = 31 * r + (part8?.hashCode() ?: 0); r = 31 * r + (part9?.hashCode() ?: 0); r = 31 * r + (part10?.hashCode() ?: 0); return r
    }

    override fun toString(): String {
        // The labels are decoded again on every toString call and interned, so equal label text
        // shares one String instance.
        val openingLabel = decodeSegment("", intArrayOf(), false).intern()
        val partTwoLabel = decodeSegment("", intArrayOf(), false).intern()
        val partThreeLabel = decodeKeyed("", (92 - TextUtils.lastIndexOf("", '0', 0)).toByte(), Color.red(0) + 9).intern()
        val partFourLabel = decodeKeyed("", (Color.green(0) + 98).toByte(), View.combineMeasuredStates(0, 0) + 5).intern()
        val partFiveLabel = decodeKeyed("", (92 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6).intern()
        val partSixLabel = decodeKeyed("", (14 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(), 5 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern()
        val partSevenLabel = decodeKeyed("", (7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(), TextUtils.indexOf("", "", 0) + 14).intern()
        val partEightLabel = decodeSegment("", intArrayOf(), false).intern()
        val partNineLabel = decodeSegment("", intArrayOf(), false).intern()
        val partTenLabel = decodeSegment("", intArrayOf(), false).intern()
        // String concatenation writes a null part as "null". Each label comes before its own part,
        // in order from one to ten.
        return openingLabel + part1 + partTwoLabel + part2 + partThreeLabel + part3 + partFourLabel + part4 + partFiveLabel + part5 + partSixLabel + part6 + partSevenLabel + part7 + partEightLabel + part8 + partNineLabel + part9 + partTenLabel + part10 + ""
    }

    /**
     * The ten accessors return the constructor values unchanged, and null stays null.
     */
    fun partOne(): String? = part1

    fun partTwo(): String? = part2

    fun partThree(): String? = part3

    fun partFour(): String? = part4

    fun partFive(): String? = part5

    fun partSix(): String? = part6

    fun partSeven(): String? = part7

    fun partEight(): String? = part8

    fun partNine(): String? = part9

    fun partTen(): String? = part10
}
