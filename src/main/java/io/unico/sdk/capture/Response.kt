/*
 * Response holds a JSON reply that Gson fills through the @SerializedName mappings: a nested Body
 * with one key string, a date-time string, two untyped values and a success flag. equals and
 * hashCode compare and combine all five fields. Most accessors and overrides also update counters
 * in the companion objects, which every instance shares and which some branches read. toString and
 * Body.toString build their labels through decryptString and decryptChars, which load helper
 * methods by reflection and keep them in MethodCache under integer keys. Each companion's init
 * block must fill its byte table and seed before the name-building helpers read them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Every constructor parameter defaults to null, so any JSON key may be missing. With all
 * parameters defaulted, Kotlin also emits a no-argument JVM constructor. The Body is stored
 * privately as bodyValue and is exposed only through the read-only body getter.
 */
class Response(
    @SerializedName("body")
    private val bodyValue: Body? = null,
    @SerializedName("dateTime")
    var dateTime: String? = null,
    @SerializedName("endPointValidate")
    var endPointValidate: Any? = null,
    @SerializedName("extraBody")
    var extraBody: Any? = null,
    @SerializedName("success")
    var success: Boolean? = null
) {

    /**
     * Returns bodyValue unchanged. The two counter writes only change shared companion state. For
     * example, with stateIndex 0, next becomes 125 and stateIndex becomes (125 + 55) % 128 = 52.
     */
    val body: Body?
        get() {
            val next =
                ((stateIndex + 125) % 128)
            stateNext = next
            val value = bodyValue
            stateIndex = ((next + 55) % 128)
            return value
        }

    /**
     * Checks identity first, then the type, then compares each field in declaration order and
     * returns false at the first difference. The counter writes on the failing paths do not affect
     * the other comparisons.
     */
    override fun equals(other: Any?): Boolean {
        val service: Response
        if (this === other) {
            return true
        }
        if (other !is Response) {
            val step = stateIndex + 7
            stateNext = step % 128
            return false
        } else {
            service = other
        }
        // Kotlin's != on nullable values checks for null and then calls equals, so Body.equals
        // decides this step, and two null bodies count as equal.
        if (bodyValue != service.bodyValue) {
            return false
        }
        if (dateTime != service.dateTime) {
            return false
        }
        if (endPointValidate != service.endPointValidate) {
            return false
        }
        if (extraBody != service.extraBody) {
            val step = stateNext + 69
            stateIndex = step % 128
            return step % 2 != 0
        }
        // success is a boxed Boolean?, so null matches null and true matches only true.
        if (success == service.success) {
            return true
        }
        val step = stateIndex + 9
        stateNext = step % 128
        return false
    }

    /**
     * Folds the five field hashes in the usual 31-multiplier pattern, with a null field counting
     * as 0 in most branches. For example, if every field is null except success = true, the result
     * is Boolean.hashCode(true) = 1231.
     */
    override fun hashCode(): Int {
        stateNext = ((stateIndex + 67) % 128)
        // Delegates to Body.hashCode, so any change to how Body hashes changes this result too.
        val bodyHash = bodyValue?.hashCode() ?: 0
        val date = dateTime
        val dateHash: Int
        if (date == null) {
            dateHash = 0
        } else {
            dateHash = date.hashCode()
            stateNext = (stateIndex + 117) % 128
        }
        val endPoint = endPointValidate
        val endPointHash: Int
        if (endPoint == null) {
            endPointHash = 0
        } else {
            endPointHash = endPoint.hashCode()
            stateIndex = (stateNext + 65) % 128
        }
        val extra = extraBody
        val extraHash: Int
        if (extra == null) {
            stateNext = (stateIndex + 33) % 128
            extraHash = 0
        } else {
            extraHash = extra.hashCode()
        }
        var successHash = 0
        val successValue = success
        if (successValue == null) {
            val step = stateIndex + 21
            stateNext = step % 128
            if (step % 2 == 0) {
                successHash = 1
            }
        } else {
            successHash = successValue.hashCode()
        }
        // The fold order is body, dateTime, endPointValidate, extraBody, success. Objects that are
        // equal get equal hashes only if both sides use this same order. Example: dateTime "a"
        // (hash 97), success false (1237), the rest null gives 97 * 31^3 + 1237 = 2890964.
        return (((bodyHash * 31 + dateHash) * 31 + endPointHash) * 31 + extraHash) * 31 + successHash
    }

    /**
     * Builds the text as five labels, each followed by its field value. Each label comes from
     * decryptString, with the key argument taken from a platform value. Because Any?.toString()
     * and string concatenation both print null as "null", missing fields never throw here.
     */
    override fun toString(): String {
        val alpha = Color.alpha(0)
        // The one-element array is an out parameter. decryptString writes result[0], and the cast
        // on the next use assumes it holds a String.
        val bodyLabel = arrayOfNulls<Any>(1)
        decryptString("", alpha, bodyLabel)
        val bodyText = (bodyLabel[0] as String).intern()
        // bodyValue is nullable, so this is Kotlin's Any?.toString(), which gives "null" for an
        // absent body instead of throwing.
        val bodyString = bodyValue.toString()
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val dateLabel = arrayOfNulls<Any>(1)
        decryptString("", scrollDefaultDelay shr 16, dateLabel)
        val dateText = (dateLabel[0] as String).intern()
        val date = dateTime
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val endPointLabel = arrayOfNulls<Any>(1)
        decryptString("", windowTouchSlop shr 8, endPointLabel)
        val endPointText = (endPointLabel[0] as String).intern()
        val endPointString = endPointValidate.toString()
        val touchSlop = ViewConfiguration.getTouchSlop()
        val extraLabel = arrayOfNulls<Any>(1)
        decryptString("", touchSlop shr 8, extraLabel)
        val extraText = (extraLabel[0] as String).intern()
        val extraString = extraBody.toString()
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val successLabel = arrayOfNulls<Any>(1)
        decryptString("", scrollBarFadeDuration shr 16, successLabel)
        // date and success join through string concatenation, so null values appear as "null". The
        // trailing empty string adds no characters.
        val text = bodyText + bodyString + dateText + date + endPointText + endPointString + extraText + extraString +
            (successLabel[0] as String).intern() + success + ""
        // This counter update runs after the text is built, so it cannot change the returned
        // string.
        stateNext = (stateIndex + 83) % 128
        return text
    }

    /**
     * Holds the single optional key mapped from "keyBody". It is stored privately and read through
     * the keyBody getter, with its own companion state separate from Response's.
     */
    class Body(@SerializedName("keyBody")
               private val keyValue: String? = null) {

        /**
         * Both writes start from the same keyStateIndex snapshot, so only the second value of
         * keyStateNext is kept. The returned key is unaffected.
         */
        val keyBody: String?
            get() {
                val current = keyStateIndex
                keyStateNext = (current + 39) % 128
                val value = keyValue
                keyStateNext = (current + 93) % 128
                return value
            }

        /**
         * Identical references and Bodies with equal keyValue return true, and other types return
         * false. keyValue is compared with the null-safe !=, so two Bodies whose keys are both
         * null are equal.
         */
        override fun equals(other: Any?): Boolean {
            keyStateIndex = (keyStateNext + 107) % 128
            if (this !== other) {
                if (other !is Body) {
                    return false
                }
                if (keyValue != other.keyValue) {
                    keyStateNext = (keyStateIndex + 1) % 128
                    return false
                }
            }
            return true
        }

        override fun hashCode(): Int {
            val step = keyStateNext + 9
            var next = step % 128
            keyStateIndex = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // When the key is present, the result is the key's String hash. For example, "a" gives
            // 97. A null key gives 0, which matches the null case Response.hashCode uses for a
            // missing body.
            val key = keyValue
            val hash: Int
            if (key == null) {
                next += 71
                keyStateNext = next % 128
                hash = 0
            } else {
                hash = key.hashCode()
            }
            return hash
        }

        /**
         * The label text comes from decryptChars through the one-slot out array, followed by
         * keyValue. A null key is printed as "null".
         */
        override fun toString(): String {
            val layout = intArrayOf()
            val label = arrayOfNulls<Any>(1)
            decryptChars("", layout, true, label)
            val text = (label[0] as String).intern() + keyValue + ""
            keyStateNext = (keyStateIndex + 83) % 128
            return text
        }

        /**
         * Kotlin runs companion initializers in textual order. initKeys runs after keyDecodeBytes
         * and keyDecodeSeed get their defaults and before the counters and keyChars are set, so
         * values it writes to those earlier fields persist.
         */
        companion object {
            private var keyDecodeBytes: ByteArray? = null
            private var keyDecodeSeed = 0

            init {
                initKeys()
            }

            private var keyFlowIndex = 0
            private var keyFlowNext = 1
            private var keyStateIndex = 0
            private var keyStateNext = 1
            private var keyChars: CharArray? = charArrayOf()

            /**
             * decryptChars uses the low three bits of keyDecodeSeed as the base and length inputs
             * for decodeKeyBytes. With 26, that is 26 and 7 = 2.
             */
            internal fun initKeys() {
                keyDecodeBytes = byteArrayOf()
                keyDecodeSeed = 26
            }

            // Builds a reflected method name from the key byte table.
            private fun decodeKeyBytes(base: Int, first: Byte, second: Short, result: Array<Any?>) {
                // The output holds 1 - second * 4 bytes. The first byte is base + 66, and each
                // later byte adds the next table entry, read from index 4 - first * 3 upward. The
                // loop stops once position reaches -count and returns the bytes as an ISO-8859-1
                // string. When second is 0, only one byte is written and the table is never read.
                var index = 4 - first * 3
                var value = base + 66
                val count = second * 4
                val table = keyDecodeBytes
                val out = ByteArray(1 - count)
                val last = 0 - count
                var position: Int
                // The null-table branch shifts the starting value by last and skips one table
                // index. When last is 0, the loop returns before any table access.
                if (table == null) {
                    value += last
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    out[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        result[0] = String(out, Charsets.ISO_8859_1)
                        return
                    }
                    value += table!![index]
                    index++
                    position = next
                }
            }

            // Decodes a string from the key character table through reflectively loaded helpers.
            private fun decryptChars(text: String?,
                                     layout: IntArray,
                                     reverse: Boolean,
                                     result: Array<Any?>) {
                // The pipeline has four stages in a fixed order. First, every keyChars entry is
                // mapped through a reflected one-int helper. Next, a window of length characters
                // starting at layout[0] is copied out. Then, if text is present, each character is
                // decoded through a reflected helper chained on the previous result. Finally, the
                // characters are rotated, optionally reversed and shifted. Changing the order of
                // stages changes the output.
                val bytes = if (text != null) (text as java.lang.String).getBytes("") else null
                val cursor = CharCursor()
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var table = keyChars
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (i in table.indices) {
                        val current = table[i]
                        val mappedChar: Char
                        try {
                            // MethodCache.methods is checked by integer key before any reflection.
                            // The lookup, name building and getMethod run only on a miss, and put
                            // stores the Method so later characters reuse it.
                            var method = MethodCache.methods.get(-741071399)
                            if (method == null) {
                                val type = MethodCache.loadClass(
                                    1847 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                    46 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyBytes(0, 0, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                MethodCache.methods.put(-741071399, method)
                            }
                            mappedChar = (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            // Reflective invoke wraps the helper's exception. Rethrowing the cause
                            // lets callers see the helper's own exception, and the original
                            // throwable is rethrown when there is no cause.
                            throw e.cause ?: e
                        }
                        mapped[i] = mappedChar
                    }
                    table = mapped
                }
                var chars = CharArray(length)
                // This copies layout[1] characters starting at layout[0]. The window must lie
                // within the table, or arraycopy throws.
                System.arraycopy(table, start, chars, 0, length)
                if (bytes != null) {
                    val decoded = CharArray(length)
                    cursor.index = 0
                    var previous = '\u0000'
                    // The loop never increments cursor.index itself. The reflected helper called
                    // on the cursor further down must advance it, or the loop does not end.
                    while (cursor.index < length) {
                        keyFlowIndex = (keyFlowNext + 53) % 128
                        // A byte equal to 1 selects the helper cached under one key, and any other
                        // byte selects the helper cached under another. Both helpers take the
                        // current character and the previously decoded one.
                        if (bytes[cursor.index].toInt() == 1) {
                            val step = keyFlowIndex + 29
                            keyFlowNext = step % 128
                            if (step % 2 == 0) {
                                val index = cursor.index
                                val current = chars[cursor.index]
                                val decodedChar: Char
                                try {
                                    var method = MethodCache.methods.get(-1630594109)
                                    if (method == null) {
                                        val classId = 654 - Color.alpha(0)
                                        val classChar = TextUtils.getTrimmedLength("").toChar()
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val type = MethodCache.loadClass(
                                            classId, classChar,
                                            59 - (if (globalActionKeyTimeout < 0L) -1
                                            else if (globalActionKeyTimeout == 0L) 0 else 1)
                                        ) as Class<*>
                                        val seed = (keyDecodeSeed and 7).toByte()
                                        val size = (seed - 2).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeKeyBytes(seed.toInt(), size, size.toShort(), name)
                                        method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                        MethodCache.methods.put(-1630594109, method)
                                    }
                                    decodedChar = (method as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[index] = decodedChar
                                throw NullPointerException()
                            }
                            val index = cursor.index
                            val current = chars[cursor.index]
                            val decodedChar: Char
                            try {
                                var method = MethodCache.methods.get(-1630594109)
                                if (method == null) {
                                    val type = MethodCache.loadClass(
                                        654 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        TextUtils.getTrimmedLength("").toChar(),
                                        58 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    ) as Class<*>
                                    val seed = (keyDecodeSeed and 7).toByte()
                                    val size = (seed - 2).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeKeyBytes(seed.toInt(), size, size.toShort(), name)
                                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                    MethodCache.methods.put(-1630594109, method)
                                }
                                decodedChar = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedChar
                        } else {
                            val index = cursor.index
                            val current = chars[cursor.index]
                            val decodedChar: Char
                            try {
                                var method = MethodCache.methods.get(637854715)
                                if (method == null) {
                                    val type = MethodCache.loadClass(
                                        1929 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        (53091 - View.resolveSize(0, 0)).toChar(),
                                        39 - android.os.Process.getGidForName("")
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeKeyBytes(56, 0, 0, name)
                                    method = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                    MethodCache.methods.put(637854715, method)
                                }
                                decodedChar = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedChar
                        }
                        // previous carries the decoded character into the next step, so each
                        // output character depends on the one before it. Reordering these steps
                        // changes every later character.
                        previous = decoded[cursor.index]
                        try {
                            var method = MethodCache.methods.get(-1724945334)
                            if (method == null) {
                                val classId = 1968 - TextUtils.indexOf("", '0', 0)
                                val classChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = MethodCache.loadClass(
                                    classId, classChar,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 36
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeKeyBytes(3, 0, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(-1724945334, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This counter write follows the cursor advance and does not affect which
                        // character is decoded next.
                        keyFlowNext = (keyFlowIndex + 101) % 128
                    }
                    chars = decoded
                }
                // This is a left rotation by rotation places. For example, length 5 with rotation
                // 2 gives split 3, and "abcde" becomes "cdeab".
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // This reversal runs after the rotation. Swapping the two stages gives a different
                // string whenever rotation is nonzero.
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index = cursor.index + 1
                    }
                    chars = reversed
                }
                if (shift > 0) {
                    cursor.index = 0
                    while (cursor.index < length) {
                        // layout[2] here is the same value as shift, so the amount subtracted from
                        // each character equals the amount checked on the line above.
                        chars[cursor.index] = chars[cursor.index] - layout[2]
                        cursor.index = cursor.index + 1
                    }
                }
                result[0] = String(chars)
            }
        }
    }

    /**
     * Shares the byte table, seed, counters and cipherKey among all Response instances.
     * decodeBytes and decodeSeed are set by initDecodeTable in init, before the counter and key
     * initializers that follow run.
     */
    companion object {
        private var decodeBytes: ByteArray? = null
        private var decodeSeed = 0

        init {
            initDecodeTable()
        }

        private var flowIndex = 0
        private var flowNext = 1
        private var stateIndex = 0
        private var stateNext = 1
        /**
         * Used in two ways: it is combined with a constant by xor as the argument to
         * CipherCursor.prepareChars, and it is passed unchanged to the per-character helper.
         */
        private var cipherKey = -7245574158186783675L

        internal fun initDecodeTable() {
            decodeBytes = byteArrayOf()
            decodeSeed = 155
        }

        // Builds a reflected method name from the byte table.
        private fun decodeName(first: Byte, second: Short, third: Short, result: Array<Any?>) {
            // The output holds 1 - second * 4 bytes. The first byte is 106 - third * 3. The read
            // index starts at 3 - first * 4 and is incremented before each read, and each later
            // byte subtracts the table entry at that index.
            val count = second * 4
            var index = 3 - first * 4
            val table = decodeBytes
            var value = 106 - third * 3
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            // The null-table branch resets value from index and last. When second is 0, the single
            // byte is written and the method returns before the table is read.
            if (table == null) {
                position = 0
                value = -index + last
            } else {
                position = 0
            }
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                position = next
                value = -delta + value
            }
        }

        // Decodes a string with the cipher key through reflectively loaded helpers.
        private fun decryptString(
            text: String?,
            key: Int,
            result: Array<Any?>) {
            // The chars from prepareChars start with four mask characters. Each character from
            // index 4 on is combined by xor with mask character index % 4 and then decoded by a
            // reflected helper. The result omits the first four characters.
            var step = flowIndex
            flowNext = (step + 43) % 128
            val source: CharArray?
            if (text != null) {
                step += 59
                flowNext = step % 128
                if (step % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                source = text.toCharArray()
            } else {
                source = null
            }
            val cursor = CipherCursor()
            // The key argument passed in by each toString caller goes only to prepareChars. It
            // takes effect only through the characters that prepareChars produces.
            val chars = CipherCursor.prepareChars(cipherKey xor 0x9e339bfded3e5b77uL.toLong(), source, key)
            cursor.index = 4
            while (cursor.index < chars.size) {
                flowNext = (flowIndex + 95) % 128
                // offset counts from the first payload character, so the helper sees 0, 1, 2 and
                // so on no matter where the four mask characters sit.
                cursor.offset = cursor.index - 4
                val index = cursor.index
                // For example, position 6 is combined with mask character 6 % 4 = 2. The mask
                // repeats every four payload characters.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val cipher = cipherKey
                val decodedChar: Char
                try {
                    var method = MethodCache.methods.get(1091062713)
                    if (method == null) {
                        val type = MethodCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3162,
                            TextUtils.indexOf("", "", 0).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 38
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Long::class.java, Long::class.java, Long::class.java)
                        MethodCache.methods.put(1091062713, method)
                    }
                    // The helper receives the masked code, the payload offset and the raw
                    // cipherKey, all as Long. Its Char result replaces the character in place.
                    decodedChar = (method as Method).invoke(null, mixed, offset, cipher) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = decodedChar
                try {
                    var method = MethodCache.methods.get(27327316)
                    if (method == null) {
                        method = (MethodCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3354,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            54 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters are only the mask and are dropped. If chars holds fewer
            // than four characters, the String constructor throws.
            result[0] = String(chars, 4, chars.size - 4)
        }
    }

}
