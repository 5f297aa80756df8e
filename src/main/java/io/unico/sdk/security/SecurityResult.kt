/*
 * Holds six nullable strings and exposes them through getters, a map with decoded keys, equality,
 * hashing and a text form. Every member advances the companion counters resultState and errorState
 * by adding a constant and reducing modulo 128. Several members then throw, depending on whether
 * that sum is odd or even, so a call's outcome depends on the counter values left by earlier calls
 * on any instance. The map keys and text labels are not stored as literals: asMap and toString
 * rebuild them on each call through decodeString and decodeSegment, which read the companion key
 * tables. The arguments to those decoders are constants adjusted by values from Android platform
 * calls.
 */
package io.unico.sdk.security

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

/**
 * The six constructor values are private vals, so they never change after construction; only the
 * shared companion counters change when members are called.
 */
class SecurityResult(

    private val fieldFirst: String?,

    private val fieldSecond: String?,

    private val fieldThird: String?,

    private val fieldFourth: String?,

    private val fieldFifth: String?,

    private val fieldSixth: String?
) {

    /**
     * Reads resultState and writes errorState twice. With the starting resultState of 1, the sum
     * is 1 + 29 = 30, which is even, so fieldFirst is returned and errorState ends at 30.
     */
    val first: String?
        get() {
            val state = resultState
            errorState = (state + 63) % 128
            val st1 = fieldFirst
            val next = state + 29
            errorState = next % 128
            // An odd sum throws instead of returning. For example, resultState 2 gives 31, which
            // is odd, so the call throws and the field value is never returned.
            if (next % 2 != 0) throw ArithmeticException("/ by zero")
            return st1
        }

    /**
     * Throws when resultState + 99 is odd. The starting resultState of 1 gives 100, which is even,
     * so the field is returned and errorState becomes 100.
     */
    val second: String?
        get() {
            val next = resultState + 99
            errorState = next % 128
            val st1 = fieldSecond
            if (next % 2 != 0) throw NullPointerException()
            return st1
        }

    /**
     * Unlike the first two getters, this one reads errorState and writes resultState, and it
     * throws when the sum is even. The starting errorState of 0 gives 39, which is odd, so the
     * field is returned and resultState becomes 39.
     */
    val third: String?
        get() {
            val next = errorState + 39
            resultState = next % 128
            val st1 = fieldThird
            if (next % 2 == 0) throw NullPointerException()
            return st1
        }

    /**
     * Follows the same rule as third with a different constant. An errorState of 0 gives 55, which
     * is odd, so the field is returned.
     */
    val fourth: String?
        get() {
            val next = errorState + 55
            resultState = next % 128
            val st1 = fieldFourth
            if (next % 2 == 0) throw NullPointerException()
            return st1
        }

    /**
     * After a successful read it also updates errorState from the new resultState. Starting from
     * errorState 0: resultState becomes 125, and errorState becomes (125 + 97) % 128 = 94.
     */
    val fifth: String?
        get() {
            val next = errorState + 125
            resultState = next % 128
            val st1 = fieldFifth
            if (next % 2 == 0) throw NullPointerException()
            errorState = (resultState + 97) % 128
            return st1
        }

    /**
     * Throws when errorState + 71 is even. Otherwise it leaves resultState at that sum reduced
     * modulo 128.
     */
    val sixth: String?
        get() {
            val next = errorState + 71
            resultState = next % 128
            val st1 = fieldSixth
            if (next % 2 == 0) throw NullPointerException()
            return st1
        }

    /**
     * Pairs each field with a key decoded at call time and interned. mapOf keeps insertion order,
     * and if two decoded keys were equal, the later pair would replace the earlier one.
     */
    fun asMap(): Map<String, Any?> {
        resultState = (errorState + 11) % 128

        // Color.rgb(0, 0, 0) is opaque black, which is 0xFF000000 as a signed int, so the offset
        // passed to decodeString works out to 127.
        val rgb = Color.rgb(0, 0, 0)
        val firstEntry = decodeString(null, rgb + 16777343, null, "").intern() to fieldFirst

        val indexOf = TextUtils.indexOf("", "", 0)
        val secondEntry = decodeString(null, indexOf + 127, null, "").intern() to fieldSecond

        val indexOf1 = TextUtils.indexOf("", '0', 0, 0)
        val shift = (Color.alpha(0) + 83).toShort()
        val maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume returns a positive float, so the three-way sign test yields 1
        // and the mask becomes -83 once narrowed to a byte.
        val mask = (-82 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val indexOf2 = TextUtils.indexOf("", "", 0, 0)
        // currentThreadTimeMillis is never negative, so the comparison against -1 yields 1, and
        // the length seed passed is 1 - 7 = -6.
        val thirdEntry = decodeSegment(
            -986573035 - indexOf1, shift, mask,
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 7,
            indexOf2 - 1526978244
        ).intern() to fieldThird

        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val fourthEntry = decodeString(
            null,
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 127,
            null, ""
        ).intern() to fieldFourth

        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val shift1 = (ExpandableListView.getPackedPositionGroup(0L) - 31).toShort()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // getElapsedCpuTime is tested only for its sign (-1, 0 or 1), so the mask is -20, -19 or
        // -18 depending on whether any CPU time has been recorded.
        val mask1 = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 19).toByte()
        val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val fifthEntry = decodeSegment(
            (edgeSlop shr 16) - 986573030, shift1, mask1,
            -5 - (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1),
            normalizeMetaState - 1526978231
        ).intern() to fieldFifth

        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val maxVolume1 = AudioTrack.getMaxVolume()
        val shift2 = (57 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)).toShort()
        val mask2 = (Color.argb(0, 0, 0, 0) + 123).toByte()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val sixthEntry = decodeSegment(
            (maxKeyCode shr 16) - 986573030, shift2, mask2,
            -6 - (maximumFlingVelocity shr 16),
            -1526978223 - packedPositionChild
        ).intern() to fieldSixth

        // The map is built only after all six decodes succeed. Any exception from a decoder leaves
        // the counters partly advanced and returns no map.
        val map = mapOf(firstEntry, secondEntry, thirdEntry, fourthEntry, fifthEntry, sixthEntry)
        errorState = (resultState + 27) % 128
        return map
    }

    /**
     * Compares the six fields in constructor order and stops at the first mismatch. Reference
     * identity short-circuits to true before any field is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            errorState = (resultState + 35) % 128
            return true
        }
        // A value of any other type, or null, is never equal. Kotlin's != on String? treats two
        // nulls as equal.
        if (other !is SecurityResult) return false
        if (fieldFirst != other.fieldFirst) return false
        if (fieldSecond != other.fieldSecond) {
            errorState = (resultState + 43) % 128
            return false
        }
        if (fieldThird != other.fieldThird) {
            errorState = (resultState + 55) % 128
            return false
        }
        if (fieldFourth != other.fieldFourth) {
            val next = resultState + 21
            errorState = next % 128
            return next % 2 != 0
        }
        if (fieldFifth != other.fieldFifth) return false
        return fieldSixth == other.fieldSixth
    }

    /**
     * Combines the field hashes with the usual multiplier 31, so the first field is weighted by
     * 31^5. A null field contributes 0 except where noted below.
     */
    override fun hashCode(): Int {
        val firstHash: Int
        if (fieldFirst == null) {
            resultState = (errorState + 77) % 128
            firstHash = 0
        } else {
            // The smart cast is valid because fieldFirst is a private val and cannot change
            // between the null check and this call.
            firstHash = fieldFirst.hashCode()
        }
        val secondHash = fieldSecond?.hashCode() ?: 0
        val thirdHash = fieldThird?.hashCode() ?: 0
        val fourthHash: Int
        if (fieldFourth == null) {
            resultState = (errorState + 13) % 128
            fourthHash = 0
        } else {
            fourthHash = fieldFourth.hashCode()
        }
        val fifthHash = fieldFifth?.hashCode() ?: 0
        var sixthHash = 0
        if (fieldSixth != null) {
            sixthHash = fieldSixth.hashCode()
        } else {
            val next = resultState + 101
            errorState = next % 128
            if (next % 2 != 0) {
                sixthHash = 1
            }
        }
        // Int arithmetic wraps on overflow, which is expected for hash codes; the result depends
        // on field order, so swapping two field values changes the hash.
        return ((((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + fourthHash) * 31 + fifthHash) * 31 + sixthHash
    }

    /**
     * Interleaves six decoded labels with the six fields. Because a String is concatenated with
     * String?, a null field appears as the text "null" rather than failing.
     */
    override fun toString(): String {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val shift = (TextUtils.indexOf("", "", 0) - 95).toShort()
        val mask = (TextUtils.getCapsMode("", 0, 0) - 48).toByte()
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        // getDoubleTapTimeout and similar timeouts are small positive ints, so shifting them right
        // by 16 gives 0 and leaves the constant offsets unchanged.
        val label0 = decodeSegment(
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 986573069, shift, mask,
            -6 - (scrollBarFadeDuration shr 16), (doubleTapTimeout shr 16) - 1526978216
        ).intern()

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val label1 = decodeString(
            null,
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 126,
            null, ""
        ).intern()

        val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
        val shift2 = (Color.green(0) + 33).toShort()
        val minVolume = AudioTrack.getMinVolume()
        val mask2 = (33 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
        val myTid = android.os.Process.myTid()
        val indexOf = TextUtils.indexOf("", '0', 0)
        val label2 = decodeSegment(
            -986573090 - (if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1),
            shift2, mask2, (myTid shr 22) - 6, -1526978200 - indexOf
        ).intern()

        val mode = View.MeasureSpec.getMode(0)
        // getEdgeSlop is a pixel count far below 65536, so shifting it right by 16 contributes 0
        // and shift3 is -31.
        val shift3 = (-31 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort()
        val mask3 = (71 - KeyEvent.keyCodeFromString("")).toByte()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val label3 = decodeSegment(
            -986573091 - mode, shift3, mask3,
            -6 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            (keyRepeatTimeout shr 16) - 1526978183
        ).intern()

        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val shift4 = (58 - View.getDefaultSize(0, 0)).toShort()
        val mask4 = ((ViewConfiguration.getJumpTapTimeout() shr 16) - 93).toByte()
        val indexOf1 = TextUtils.indexOf("", '0')
        val doubleTapTimeout1 = ViewConfiguration.getDoubleTapTimeout()
        val label4 = decodeSegment(
            keyCodeFromString - 986573091, shift4, mask4, indexOf1 - 5,
            -1526978172 - (doubleTapTimeout1 shr 16)
        ).intern()

        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val shift5 = (99 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toShort()
        val mask5 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) - 31).toByte()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val label5 = decodeSegment(
            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 986573092, shift5, mask5,
            -6 - (windowTouchSlop shr 8),
            -1526978159 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        ).intern()

        // The trailing empty string adds nothing. Labels come first, so the output reads label,
        // value, label, value through all six fields.
        val text = label0 + fieldFirst + label1 + fieldSecond + label2 + fieldThird + label3 + fieldFourth +
                label4 + fieldFifth + label5 + fieldSixth + ""
        val next = errorState + 81
        resultState = next % 128
        // Returns the text only when errorState + 81 is odd. Otherwise the call throws after the
        // labels have already been decoded and resultState updated.
        if (next % 2 != 0) {
            return text
        }
        throw NullPointerException()
    }

    companion object {

        // Rotating counters that every accessor and decoder mixes into.
        private var seedA = 0
        private var seedB = 1
        /**
         * Getters, equals, hashCode and toString read one of these two and write the other. Their
         * values therefore carry over between calls and instances for the life of the class.
         */
        private var resultState = 1
        private var errorState = 0

        /**
         * Consulted by decodeSegment only when byteKeys is null; the byte table takes priority
         * whenever it is present.
         */
        private var shortKeys: ShortArray? = null
        private var charKeys: CharArray? = charArrayOf()
        /**
         * This field and the other Int keys are never used as stored; each is XORed with one of
         * the 64-bit masks and narrowed to Int before use.
         */
        private var deviceKey = 2123008137
        private var directMode = true
        private var authFlag = true
        private var responseKey = 363056952
        private var callbackKey = 1319115257
        private var networkKey = 1953362099
        private var byteKeys: ByteArray? = byteArrayOf()

        /**
         * Only the low bits of this mask survive, because each XOR result is narrowed with toInt
         * and, for table characters, toChar, which keeps 16 bits.
         */
        private val CHAR_KEY_MASK = 0xd48512917e8a8807uL.toLong()
        private val BYTE_KEY_MASK = 0x947ab9fe4ea019fcuL.toLong()

        // Decodes a string by looking up reversed codes in the unmasked character table.
        private fun decodeString(codes: IntArray?, offset: Int, chars: String?, bytes: String?): String {
            var byteCodes: ByteArray? = null
            if (bytes != null) {
                byteCodes = (bytes as java.lang.String).getBytes("")
                seedA = (seedB + 119) % 128
            }
            val charCodes = chars?.toCharArray()
            val cursor = DecodeCursor()
            var keys = charKeys
            // The stored table is never modified; a decoded copy is built and used for this call
            // only.
            if (keys != null) {
                seedA = (seedB + 69) % 128
                val length = keys.size
                val decoded = CharArray(length)
                var index = 0
                while (index < length) {
                    seedB = (seedA + 29) % 128
                    decoded[index] = (keys[index].code.toLong() xor CHAR_KEY_MASK).toInt().toChar()
                    index++
                }
                keys = decoded
            }
            // The same key is subtracted from every looked-up character, and the result is
            // narrowed to a Char.
            val key = (deviceKey.toLong() xor CHAR_KEY_MASK).toInt()
            // directMode starts true and nothing here resets it, so calls take this branch and
            // require a non-null bytes argument; the !! throws otherwise.
            if (directMode) {
                val next = seedA + 27
                seedB = next % 128
                cursor.length = byteCodes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Byte values are signed, so a code byte above 127 becomes negative before
                    // offset is added. Positions past either end of the table throw
                    // ArrayIndexOutOfBoundsException.
                    out[cursor.index] =
                        (keys!![byteCodes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    cursor.index++
                }
                return String(out)
            }
            if (authFlag) {
                val next = seedB + 29
                seedA = next % 128
                val out: CharArray
                if (next % 2 != 0) {
                    cursor.length = charCodes!!.size
                    out = CharArray(cursor.length)
                    cursor.index = 1
                } else {
                    cursor.length = charCodes!!.size
                    out = CharArray(cursor.length)
                    cursor.index = 0
                }
                while (cursor.index < cursor.length) {
                    out[cursor.index] =
                        (keys!![charCodes[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    cursor.index++
                }
                return String(out)
            }
            cursor.length = codes!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] = (keys!![codes[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(out)
        }

        // Decodes a string whose characters are chained deltas read backwards from the key tables.
        private fun decodeSegment(charBase: Int, adjust: Short, mask: Byte, lengthSeed: Int, start: Int): String {
            val state = DecodeState()
            val builder = StringBuilder()
            // The length is lengthSeed plus a key. When that sum is exactly -1, the real length is
            // instead read from the table at start plus the response key.
            var count = lengthSeed + (callbackKey.toLong() xor BYTE_KEY_MASK).toInt()
            val single = if (count == -1) 1 else 0
            if ((single xor 1) != 1) {
                var next = (seedA + 67) % 128
                seedB = next
                var table = byteKeys
                if (table != null) {
                    next += 53
                    seedA = next % 128
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = if (next % 2 != 0) 1 else 0
                    while (index < length) {
                        // XOR with the 64-bit mask followed by toByte keeps only the low 8 bits of
                        // the mask for each entry.
                        decoded[index] = (table[index].toLong() xor BYTE_KEY_MASK).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                if (table != null) {
                    seedA = (seedB + 41) % 128
                    // The table entry plus the key is narrowed to a byte, so a length read this
                    // way falls between -128 and 127. A non-positive value yields an empty string.
                    count = ((byteKeys!![start + (responseKey.toLong() xor BYTE_KEY_MASK).toInt()].toLong()
                            xor BYTE_KEY_MASK).toInt().toByte() + (callbackKey.toLong() xor BYTE_KEY_MASK).toInt())
                        .toByte().toInt()
                } else {
                    count = ((shortKeys!![start + (responseKey.toLong() xor BYTE_KEY_MASK).toInt()].toLong()
                            xor BYTE_KEY_MASK).toInt().toShort() + (callbackKey.toLong() xor BYTE_KEY_MASK).toInt())
                        .toShort().toInt()
                }
            }
            // A count of zero or less skips all decoding and returns an empty string.
            if (count > 0) {
                val step = seedA + 119
                var next = step % 128
                seedB = next
                val position: Int = if (step % 2 != 0) {
                    // Points at the last delta to be used; the loop then moves position downwards
                    // once per emitted character.
                    start + count - 2 + (responseKey.toLong() xor BYTE_KEY_MASK).toInt()
                } else {
                    (start shr count) % 4 + (responseKey.toLong() % -7747675707045570052L).toInt()
                }
                val carry: Int
                if (single == 0) {
                    carry = 0
                } else {
                    next += 9
                    seedA = next % 128
                    // An extra step of 1 is added only when the length was read from the table and
                    // the updated seedA is even.
                    carry = if (next % 2 != 0) 0 else 1
                }
                state.position = position + carry
                state.current = ((networkKey.toLong() xor BYTE_KEY_MASK).toInt() + charBase).toChar()
                builder.append(state.current)
                state.previous = state.current
                var table = byteKeys
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        decoded[index] = (table[index].toLong() xor BYTE_KEY_MASK).toInt().toByte()
                        index++
                    }
                    table = decoded
                }
                val fromBytes: Int
                if (table != null) {
                    seedA = (seedB + 77) % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                state.count = 1
                // Emits count - 1 more characters as a running sum. For example, with previous 'A'
                // (65), a table value of 3, adjust 0 and mask 0, the delta is (3 + 0) xor 0 = 3
                // and the next character is 'D' (68).
                while (state.count < count) {
                    var tick = seedA
                    val tock = tick + 63
                    seedB = tock % 128
                    // Throws when seedA + 63 is even, before reading the table entry.
                    if (tock % 2 == 0) throw ArithmeticException("/ by zero")
                    if (fromBytes == 0) {
                        // Narrowing value + adjust to Short makes the sum wrap at 16 bits before
                        // the mask is applied.
                        val value = (shortKeys!![state.position--].toLong() xor BYTE_KEY_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        tick += 37
                        seedB = tick % 128
                        val code: Int
                        if (tick % 2 != 0) {
                            // This path narrows value + adjust to a byte, so it wraps at 8 bits.
                            // For example, 120 + 10 becomes -126, and that negative delta lowers
                            // the character code.
                            val value = (byteKeys!![state.position--].toLong() xor BYTE_KEY_MASK).toInt().toByte()
                            code = state.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())
                        } else {
                            val keys = byteKeys
                            val index = state.position
                            state.position = index ushr 1
                            val value = (keys!![index].toLong() * -7747675707045570052L).toInt().toByte()
                            code = state.previous.code %
                                    ((value.toInt() shr adjust.toInt()).toByte().toInt() and mask.toInt())
                        }
                        state.current = code.toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The builder always holds exactly count characters when count is positive, because
            // the first character is appended before the loop, which starts at 1.
            return builder.toString()
        }
    }
}
