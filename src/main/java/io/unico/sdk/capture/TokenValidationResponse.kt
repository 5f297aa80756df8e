/*
 * Maps a token validation response from JSON with Gson, plus nested objects for the token body,
 * its feature flags, version actions and data-collection flags. Each class pairs its mapped fields
 * with getters, value-based equals and hashCode, and a toString that places field values between
 * label strings built at runtime. The label strings come from private decoders in each companion
 * object. Each decoder reads a companion table, runs every element through static methods found by
 * reflection and cached in MethodCache.methods under fixed int keys, and writes the text into a
 * one-element output array. Every companion also holds int counters that getters, equals, hashCode
 * and toString advance modulo 128; these counters are static, so all instances of a class share
 * them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Top-level response object. Gson creates it and fills the private fields by reflection, so fields
 * are read only through equals, hashCode and toString here.
 */
class TokenValidationResponse {
    @SerializedName("body")
    private var body: Body? = null

    /**
     * Kept as raw text. Nothing in this class parses or checks it.
     */
    @SerializedName("endPointValidate")
    private var endPointValidate: String? = null

    /**
     * Held as a plain string. If the payload carries an object under this key, Gson would need a
     * custom adapter, because the declared type is String.
     */
    @SerializedName("extraBody")
    private var extraBody: String? = null

    /**
     * A boxed Boolean, so a missing key (null) stays distinct from an explicit false in both
     * equals and hashCode.
     */
    @SerializedName("success")
    private var success: Boolean? = null

    /**
     * Stored as the received text. No date parsing takes place.
     */
    @SerializedName("dateTime")
    private var dateTime: String? = null

    /**
     * Static state for this class only. Body and the other nested classes declare their own
     * companions with separate copies of these names.
     */
    companion object {
        /**
         * The byte source that decodeName walks to build reflective method names. initKeys sets it
         * to an empty array.
         */
        private var keyBytes: ByteArray? = null
        private var keyLength: Int = 0
        /**
         * cursorLast and cursorNext are modulo-128 cursors that decryptChars updates as it runs.
         * They never change the characters it produces.
         */
        private var cursorLast: Int = 0
        private var cursorNext: Int = 0
        /**
         * stateCounter and stepCounter are shared by every instance. equals, hashCode and toString
         * advance them modulo 128.
         */
        private var stateCounter: Int = 0
        private var stepCounter: Int = 0
        /**
         * Source characters for decryptChars. It reads slices of this table after passing every
         * entry through a reflective per-character transform.
         */
        private var charTable: CharArray? = null

        /**
         * Runs once, when the companion is first used. initKeys must come first so that keyBytes
         * exists before any decoder reads it.
         */
        init {
            initKeys()
            cursorLast = 0
            cursorNext = 1
            stateCounter = 0
            stepCounter = 1
            charTable = charArrayOf()
        }

        /**
         * Assigns an empty keyBytes array and a keyLength. Within this class, init is its only
         * caller.
         */
        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyLength = 128
        }

        // Decodes a string from the character table; the per-character steps are resolved reflectively.
        private fun decryptChars(
            charsArg: String?,
            intsArg: IntArray,
            boolArg: Boolean,
            results: Array<Any?>
        ) {
            // The bytes of charsArg act as per-position flags. A byte equal to 1 selects the first
            // reflective transform at that position (cached under -1630594109), and any other
            // value selects the second. The array must therefore be at least len bytes long.
            var chars: ByteArray? = null
            if (charsArg != null) {
                val i = cursorNext + 19
                cursorLast = i % 128
                if (i % 2 != 0) {
                    (charsArg as java.lang.String).getBytes("")
                    throw NullPointerException()
                }
                chars = (charsArg as java.lang.String).getBytes("")
            }
            val invocation = CharCipherState()
            // Layout of intsArg: [0] is the start offset into the decoded table, [1] the output
            // length, [2] a value subtracted from every char when positive, and [3] a
            // left-rotation count. An array with fewer than four entries fails right here.
            val start = intsArg[0]
            val len = intsArg[1]
            val end = intsArg[2]
            val padding = intsArg[3]
            // The decoded table goes into a fresh array, so charTable itself never changes. Each
            // decode call repeats the full per-character pass over it.
            var input = charTable
            if (input != null) {
                val i4 = cursorNext + 53
                cursorLast = i4 % 128
                val length = input.size
                val decoded = CharArray(length)
                var index = if (i4 % 2 != 0) 1 else 0
                while (index < length) {
                    cursorNext = (cursorLast + 115) % 128
                    val c = input[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // Cache-then-resolve pattern used throughout this file. The method is
                        // looked up under a fixed int key. On a miss, the class comes from
                        // MethodCache.loadClass, decodeName builds the method name, and getMethod
                        // resolves it with the exact parameter types. The result is stored so
                        // later calls skip the lookup. The method is static, so invoke gets a null
                        // receiver.
                        var method: Any? = MethodCache.methods.get(-741071399)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                1847 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0) + 47
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0x38, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods.put(-741071399, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // target's own exception. When there is no cause, the reflective exception
                        // itself is thrown.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    index++
                }
                input = decoded
            }
            var output = CharArray(len)
            // Copies the slice [start, start + len) of the decoded table. If start + len is larger
            // than the table, System.arraycopy throws IndexOutOfBoundsException before any further
            // step runs.
            System.arraycopy(input, start, output, 0, len)
            if (chars != null) {
                val newOutput = CharArray(len)
                invocation.index = 0
                // The first position is chained with char code 0. Each later position receives the
                // already transformed character before it.
                var previous = '\u0000'
                while (invocation.index < len) {
                    // The flag byte picks the transform for this position. Both transforms take
                    // (current, previous) as ints and return a Char.
                    if (chars[invocation.index].toInt() == 1) {
                        val index = invocation.index
                        val current = output[invocation.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.methods.get(-1630594109)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    654 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 58
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0x36, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(-1630594109, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        newOutput[index] = charValue
                    } else {
                        val index = invocation.index
                        val current = output[invocation.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method: Any? = MethodCache.methods.get(637854715)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    1928 - ExpandableListView.getPackedPositionChild(0L),
                                    (53090 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    40 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(637854715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        newOutput[index] = charValue
                    }
                    // The predecessor is the transformed output char, not the sliced input char.
                    // Each position therefore depends on all positions before it, and they must be
                    // processed left to right.
                    previous = newOutput[invocation.index]
                    // The loop body never increments invocation.index itself. The method cached
                    // under -1724945334 receives the state object twice, and the loop ends only
                    // when that call moves index to len.
                    try {
                        val args = arrayOf<Any?>(invocation, invocation)
                        var method: Any? = MethodCache.methods.get(-1724945334)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                Color.green(0) + 1969,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                -16777180 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0x35, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output = newOutput
            }
            // Rotates left by padding. For example, with len 5, padding 2 and "abcde", split is 3.
            // The first copy puts "ab" at positions 3..4 and the second puts "cde" at 0..2, which
            // gives "cdeab". A padding larger than len would make split negative and make the copy
            // throw.
            if (padding > 0) {
                cursorNext = (cursorLast + 99) % 128
                val temp = CharArray(len)
                System.arraycopy(output, 0, temp, 0, len)
                val split = len - padding
                System.arraycopy(temp, 0, output, split, padding)
                System.arraycopy(temp, padding, output, 0, split)
            }
            // Reverses the buffer after rotation, and the order matters. For "abcde" with padding
            // 2, rotating then reversing gives "baedc", while reversing then rotating would give
            // "cbaed".
            if (boolArg) {
                val temp = CharArray(len)
                invocation.index = 0
                while (invocation.index < len) {
                    temp[invocation.index] = output[len - invocation.index - 1]
                    invocation.index++
                }
                output = temp
            }
            // The test reads end, but the subtraction reads intsArg[2]. Both are the same entry,
            // so each char code drops by that amount. With end = 3, for example, 'd' (100) becomes
            // 'a' (97). Codes below the amount wrap around on toChar.
            if (end > 0) {
                cursorNext = (cursorLast + 85) % 128
                invocation.index = 0
                while (invocation.index < len) {
                    output[invocation.index] = (output[invocation.index].code - intsArg[2]).toChar()
                    invocation.index++
                }
            }
            // The result is returned through the caller's one-element array rather than as a
            // return value.
            results[0] = String(output)
        }

        // Builds a reflectively looked-up method name from keyBytes.
        private fun decodeName(s: Short, i: Int, i1: Int, out: Array<Any?>) {
            // Builds last + 1 bytes, where last is i * 3. The first byte is a seed, 122 - i1 when
            // keyBytes is set. Each further byte adds the next keyBytes entry, starting at offset
            // s * 3 + 4, to the running value. Every call in this class passes i = 0, so the loop
            // writes one byte and returns before it reads keyBytes.
            val last = i * 3
            val bytes = keyBytes
            var pos = s * 3 + 4
            val built = ByteArray(last + 1)
            var count: Int
            var value: Int
            if (bytes == null) {
                val first = pos
                pos++
                value = first + last
                count = 0
            } else {
                value = 122 - i1
                count = 0
            }
            while (true) {
                built[count] = value.toByte()
                val next = count + 1
                if (count == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so a
                    // negative byte such as -1 becomes char 255.
                    out[0] = String(built, Charsets.ISO_8859_1)
                    return
                }
                val b = bytes!![pos]
                pos++
                value += b
                count = next
            }
        }
    }

    /**
     * Equality covers all five mapped fields and ignores the shared counters. When the identity
     * test fails, the first mismatching field returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val i = stateCounter + 33
            stepCounter = i % 128
            return i % 2 != 0
        }
        // Any other type, including null, is unequal, because `is` is false for null.
        if (other !is TokenValidationResponse) {
            stateCounter = (stepCounter + 5) % 128
            return false
        }
        val clear = other
        // Kotlin's != on nullable values is null-safe. Two nulls count as equal, and a null never
        // equals a non-null.
        if (dateTime != clear.dateTime) {
            return false
        }
        if (endPointValidate != clear.endPointValidate) {
            return false
        }
        if (success != clear.success) {
            return false
        }
        // Compares through Body.equals, which in turn compares Features, VersionData, Action and
        // CollectData. Nested values therefore take part in equality.
        if (body != clear.body) {
            stepCounter = (stateCounter + 103) % 128
            return false
        }
        if (extraBody != clear.extraBody) {
            stepCounter = (stateCounter + 27) % 128
            return false
        }
        return true
    }

    /**
     * Combines the field hashes with multiplier 31, in the same order that equals compares them. A
     * null dateTime, success, body or extraBody counts as 0. For example, with dateTime null,
     * endPointValidate hashing to e, success true (Boolean hash 1231) and body and extraBody null,
     * the result is (e * 31 + 1231) * 961. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        val dateTime = this.dateTime
        var extraBodyHash = 0
        val dateTimeHash: Int
        if (dateTime == null) {
            dateTimeHash = 0
        } else {
            dateTimeHash = dateTime.hashCode()
            stepCounter = (stateCounter + 63) % 128
        }
        val endPointValidate = this.endPointValidate
        val endPointHash: Int
        if (endPointValidate == null) {
            val i3 = stateCounter + 17
            stepCounter = i3 % 128
            endPointHash = if (i3 % 2 == 0) 1 else 0
        } else {
            endPointHash = endPointValidate.hashCode()
        }
        // Boolean.hashCode is 1231 for true and 1237 for false, so true and false hash differently
        // from null (0).
        val successHash = success?.hashCode() ?: 0
        // Delegates to Body.hashCode, so the nested flags and the action list affect this hash.
        val bodyHash = body?.hashCode() ?: 0
        val extraBody = this.extraBody
        if (extraBody == null) {
            stateCounter = (stepCounter + 97) % 128
        } else {
            extraBodyHash = extraBody.hashCode()
        }
        // Each step multiplies by 31 before adding the next field's hash, so swapping two field
        // values usually changes the result.
        return (((dateTimeHash * 31 + endPointHash) * 31 + successHash) * 31 + bodyHash) * 31 + extraBodyHash
    }

    /**
     * Builds the text as label, dateTime, label, endPointValidate, label, success, label, body,
     * label, extraBody. Each label is decoded from the companion tables on every call. intern()
     * returns the pooled instance of an equal string.
     */
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), false, out)
        val prefix = (out[0] as String).intern()
        val dateTime = this.dateTime
        val out1 = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), true, out1)
        val afterDateTime = (out1[0] as String).intern()
        val endPointValidate = this.endPointValidate
        val out2 = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), false, out2)
        val afterEndPoint = (out2[0] as String).intern()
        // this.success.toString() on a null Boolean? gives "null" through Kotlin's Any?.toString,
        // so an unset flag does not throw here.
        val success = this.success.toString()
        val out3 = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), false, out3)
        val afterSuccess = (out3[0] as String).intern()
        // The nested Body text comes from Body.toString, which in turn prints Features and
        // CollectData through their own toString methods.
        val body = this.body.toString()
        val out4 = arrayOfNulls<Any>(1)
        decryptChars("", intArrayOf(), true, out4)
        // String templates and concatenation turn a null dateTime, endPointValidate or extraBody
        // into the text "null".
        val result = prefix + dateTime + afterDateTime + endPointValidate + afterEndPoint + success +
                afterSuccess + body + (out4[0] as String).intern() + extraBody + ""
        stateCounter = (stepCounter + 43) % 128
        return result
    }

    /**
     * The token payload: token text, expiration time, feature flags, a timestamp and
     * data-collection settings. Gson fills it like the outer class.
     */
    class Body {
        @SerializedName("token")
        private var token: String? = null

        /**
         * A boxed Long, so a missing expiration (null) stays distinct from 0.
         */
        @SerializedName("expirationTime")
        private var expirationTime: Long? = null

        @SerializedName("features")
        private var features: Features? = null

        @SerializedName("validateAt")
        private var validateAt: String? = null

        @SerializedName("collectData")
        private var collectData: CollectData? = null

        /**
         * A separate set of counters and tables used only by Body's decoders and getters.
         */
        companion object {
            private var keyBytes: ByteArray? = null
            private var keyLength: Int = 0
            private var cursorLast: Int = 0
            private var cursorNext: Int = 0
            private var stepCounter: Int = 0
            private var stateCounter: Int = 0
            private var charTable: CharArray? = null
            /**
             * A fixed 64-bit value that decodeChars passes to the per-position combining method,
             * together with the position index and the caller's char.
             */
            private var charKey: Long = 0

            init {
                initKeys()
                cursorLast = 0
                cursorNext = 1
                stepCounter = 0
                stateCounter = 1
                charTable = charArrayOf()
                charKey = -1742796539455256053L
            }

            @JvmStatic
            fun readToken(args: Array<Any?>, tag: Int, mask: Int, identityHash: Int): Any? {
                return extractToken(args)
            }

            /**
             * Expects args[0] to be a Body. Any other type throws ClassCastException, and an empty
             * array throws ArrayIndexOutOfBoundsException.
             */
            private fun extractToken(args: Array<Any?>): Any? {
                val body = args[0] as Body
                stepCounter = (stateCounter + 111) % 128
                val i = stepCounter
                // Reads the private token field directly, so token() and extractToken return the
                // same value as the mapped field.
                val token = body.token
                val i1 = i + 105
                stateCounter = i1 % 128
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return token
            }

            /**
             * Assigns an empty keyBytes array and keyLength. It runs from init before the counters
             * are set.
             */
            internal fun initKeys() {
                keyBytes = byteArrayOf()
                keyLength = 241
            }

            // Decodes a string from the character table; the per-character steps are resolved reflectively.
            private fun decodeChars(charArg: Char, startArg: Int, len: Int, results: Array<Any?>) {
                // First pass: each table char goes through the method cached under -1954120275,
                // which returns a Long. That Long is combined with the position, charKey and
                // charArg by the method cached under 472202916, and the result is stored in l.
                // Second pass: each stored Long becomes a char.
                val invocation = LongCipherState()
                val l = LongArray(len)
                invocation.index = 0
                while (invocation.index < len) {
                    val i2 = cursorLast + 69
                    cursorNext = i2 % 128
                    if (i2 % 2 == 0) {
                        val index = invocation.index
                        val c1 = charTable!![startArg shl invocation.index]
                        val longValue = try {
                            val args = arrayOf<Any?>(c1.code)
                            var method: Any? = MethodCache.methods.get(-1954120275)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    View.combineMeasuredStates(0, 0) + 412,
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    44 - (android.os.Process.myPid() shr 22)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                // Body's decodeName with s = 0 yields a one-character name. Only
                                // i1 shapes that character here.
                                decodeName(0, 0, 1, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(-1954120275, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val position = invocation.index.toLong()
                        val key = charKey
                        val longValue1 = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = charArg.code
                            args[2] = key
                            args[1] = position
                            args[0] = longValue
                            var method: Any? = MethodCache.methods.get(472202916)
                            if (method == null) {
                                val i3 = KeyEvent.keyCodeFromString("") + 186
                                val c2 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (MethodCache.loadClass(
                                    i3,
                                    c2,
                                    java.lang.Long.compare(globalActionKeyTimeout, 0L) + 37
                                ) as Class<*>).getMethod(
                                    "",
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(472202916, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        l[index] = longValue1
                        // As in the other decoders, the index advances only through the method
                        // cached under -1691766329, which receives the state object as both
                        // arguments.
                        try {
                            val args = arrayOf<Any?>(invocation, invocation)
                            var method: Any? = MethodCache.methods.get(-1691766329)
                            if (method == null) {
                                val i3 = Drawable.resolveOpacity(0, 0) + 1425
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val cls = MethodCache.loadClass(
                                    i3,
                                    (41065 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)).toChar(),
                                    View.resolveSize(0, 0) + 54
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(-1691766329, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = invocation.index
                        // Reads the table at startArg + position, so one call consumes len
                        // consecutive entries starting at startArg. charTable must hold at least
                        // startArg + len entries.
                        val c1 = charTable!![startArg + invocation.index]
                        val longValue = try {
                            val args = arrayOf<Any?>(c1.code)
                            var method: Any? = MethodCache.methods.get(-1954120275)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = MethodCache.loadClass(
                                    java.lang.Long.compare(uptimeMillis, 0L) + 411,
                                    (java.lang.Long.compare(elapsedCpuTime, 0L) - 1).toChar(),
                                    44 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.methods.put(-1954120275, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The position passed on is the output index, not the table index. The
                        // same table char can therefore decode differently at different positions.
                        val position = invocation.index.toLong()
                        val key = charKey
                        val longValue1 = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = charArg.code
                            args[2] = key
                            args[1] = position
                            args[0] = longValue
                            var method: Any? = MethodCache.methods.get(472202916)
                            if (method == null) {
                                method = (MethodCache.loadClass(
                                    Color.rgb(0, 0, 0) + 16777402,
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                    Gravity.getAbsoluteGravity(0, 0) + 38
                                ) as Class<*>).getMethod(
                                    "",
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(472202916, method)
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        l[index] = longValue1
                        try {
                            val args = arrayOf<Any?>(invocation, invocation)
                            var method: Any? = MethodCache.methods.get(-1691766329)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val cls = MethodCache.loadClass(
                                    1424 - java.lang.Long.compare(packedPositionForChild, 0L),
                                    (Gravity.getAbsoluteGravity(0, 0) + 41065).toChar(),
                                    54 - Color.blue(0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(-1691766329, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Keeps only the low 16 bits of each Long. For example, 0x10041L becomes 65601 as
                // an Int, and its char is 0x0041 ('A').
                val s = CharArray(len)
                invocation.index = 0
                while (invocation.index < len) {
                    cursorNext = (cursorLast + 69) % 128
                    s[invocation.index] = l[invocation.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(invocation, invocation)
                        var method: Any? = MethodCache.methods.get(-1691766329)
                        if (method == null) {
                            val cls = MethodCache.loadClass(
                                TextUtils.getOffsetBefore("", 0) + 1425,
                                (41065 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                54 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            MethodCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The decoded text goes back through results[0] for the caller to intern.
                results[0] = String(s)
            }

            // Builds a reflectively looked-up method name from keyBytes.
            private fun decodeName(i: Int, s: Short, i1: Int, out: Array<Any?>) {
                // size is 1 - s * 4 and the seed is 102 - i1 * 3. Every call in this class passes
                // s = 0, so the name is a single byte written on the first pass, and the loop
                // returns before it reads keyBytes.
                var current = 102 - i1 * 3
                val size = 1 - s * 4
                var pos = 3 - i * 4
                val bytes = keyBytes
                val built = ByteArray(size)
                var count: Int
                if (bytes == null) {
                    count = 0
                    current = pos + current
                } else {
                    count = 0
                }
                while (true) {
                    pos++
                    val next = count + 1
                    built[count] = current.toByte()
                    // The test uses next rather than count, so size bytes are written in total. A
                    // size of 1 writes only the seed.
                    if (next == size) {
                        out[0] = String(built, Charsets.ISO_8859_1)
                        return
                    }
                    val b = bytes!![pos]
                    count = next
                    current += b
                }
            }
        }

        /**
         * Returns the mapped validateAt string. The counter arithmetic around the read never
         * changes the returned value.
         */
        fun validateAt(): String? {
            stateCounter = (stepCounter + 5) % 128
            val i = stateCounter
            val value = validateAt
            val i1 = i + 99
            stepCounter = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Returns the nested Features object itself, not a copy. A caller that changes it through
         * its own methods affects this Body.
         */
        fun features(): Features? {
            stepCounter = (stateCounter + 115) % 128
            val i = stepCounter
            val temp = features
            stateCounter = (i + 37) % 128
            return temp
        }

        /**
         * Returns the CollectData instance that Gson attached, or null if the key was missing.
         */
        fun collectData(): CollectData? {
            val i = stateCounter + 99
            stepCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return collectData
        }

        /**
         * The Long is boxed, so a caller gets null when no expiration came with the payload.
         */
        fun expirationTime(): Long? {
            stateCounter = (stepCounter + 103) % 128
            val i = stateCounter
            val temp = expirationTime
            stepCounter = (i + 15) % 128
            return temp
        }

        /**
         * Routes the read through readToken with this Body as args[0]. The three int arguments are
         * not used by readToken, so only the Body affects the result.
         */
        fun token(): String? {
            return readToken(
                arrayOf<Any?>(this), -1501549598, 1501549598,
                System.identityHashCode(this)
            ) as String?
        }

        /**
         * Compares token, validateAt, features, collectData and expirationTime with null-safe
         * equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                stepCounter = (stateCounter + 57) % 128
                return true
            }
            if (other !is Body) {
                return false
            }
            val clear = other
            if (token != clear.token) {
                return false
            }
            if (validateAt != clear.validateAt) {
                stateCounter = (stepCounter + 15) % 128
                return false
            }
            // When features match, the result depends only on collectData and expirationTime. Both
            // must match for the objects to be equal.
            if (features == clear.features) {
                if (collectData != clear.collectData) {
                    return false
                }
                if (expirationTime != clear.expirationTime) {
                    return false
                }
                return true
            }
            val i = stateCounter + 87
            stepCounter = i % 128
            return i % 2 != 0
        }

        /**
         * Hashes token, validateAt, features, collectData and expirationTime with multiplier 31.
         * For a Long the hash is value xor (value ushr 32), so an expirationTime of 5 adds 5 at
         * the last step.
         */
        override fun hashCode(): Int {
            val token = this.token
            var expirationHash = 0
            val tokenHash: Int
            if (token != null) {
                tokenHash = token.hashCode()
                stepCounter = (stateCounter + 105) % 128
            } else {
                stepCounter = (stateCounter + 115) % 128
                tokenHash = 0
            }
            // The elvis operator turns a null validateAt into 0 without touching the counters.
            val validateHash = validateAt?.hashCode() ?: 0
            val features = this.features
            val featuresHash: Int
            if (features == null) {
                stepCounter = (stateCounter + 61) % 128
                featuresHash = 0
            } else {
                // Recurses into Features.hashCode, which includes VersionData and therefore the
                // action list.
                featuresHash = features.hashCode()
            }
            val collectData = this.collectData
            val collectHash: Int
            if (collectData == null) {
                val i4 = stateCounter + 65
                stepCounter = i4 % 128
                collectHash = if (i4 % 2 != 0) 1 else 0
            } else {
                // Delegates to CollectData.hashCode, which depends only on its three Boolean
                // flags.
                collectHash = collectData.hashCode()
            }
            val expirationTime = this.expirationTime
            if (expirationTime != null) {
                expirationHash = expirationTime.hashCode()
            }
            val i4 = stateCounter + 49
            stepCounter = i4 % 128
            if (i4 % 2 != 0) {
                throw NullPointerException()
            }
            // Field order here matches the comparison order in equals, so every field that equals
            // checks feeds the hash.
            return (((tokenHash * 31 + validateHash) * 31 + featuresHash) * 31 + collectHash) * 31 + expirationHash
        }

        /**
         * Decodes five labels with decodeChars and places them around token, validateAt, features,
         * collectData and expirationTime. The char, start and length arguments for each label are
         * computed from platform calls at the point of use.
         */
        override fun toString(): String {
            val c = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val blue = Color.blue(0)
            val lastIndexOf = TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            // Passes the key char, a start offset and a length. The label is the decoded slice of
            // charTable that begins at that offset.
            decodeChars(c, blue, lastIndexOf + 12, out)
            val prefix = (out[0] as String).intern()
            val token = this.token
            val c1 = (MotionEvent.axisFromString("") + 23248).toChar()
            val length = PointF.length(0.0F, 0.0F)
            val uptimeMillis = SystemClock.uptimeMillis()
            val out1 = arrayOfNulls<Any>(1)
            decodeChars(
                c1,
                (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 11,
                14 - java.lang.Long.compare(uptimeMillis, 0L),
                out1
            )
            val afterToken = (out1[0] as String).intern()
            val validateAt = this.validateAt
            val c2 = (57268 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
            val out2 = arrayOfNulls<Any>(1)
            decodeChars(c2, 24 - (jumpTapTimeout shr 16), (fadingEdgeLength shr 16) + 11, out2)
            val afterValidateAt = (out2[0] as String).intern()
            // features.toString() on a null reference gives "null" through Kotlin's nullable
            // toString, and the same holds for collectData below.
            val features = this.features.toString()
            val c3 = KeyEvent.getDeadChar(0, 0).toChar()
            val defaultSize = View.getDefaultSize(0, 0)
            val edgeSlop = ViewConfiguration.getEdgeSlop()
            val out3 = arrayOfNulls<Any>(1)
            decodeChars(c3, 35 - defaultSize, (edgeSlop shr 16) + 14, out3)
            val afterFeatures = (out3[0] as String).intern()
            val collectData = this.collectData.toString()
            val c4 = TextUtils.indexOf("", "", 0, 0).toChar()
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            val out4 = arrayOfNulls<Any>(1)
            decodeChars(c4, 48 - packedPositionChild, 17 - (scrollBarFadeDuration shr 16), out4)
            // Concatenation calls Features.toString and CollectData.toString indirectly.
            // expirationTime prints as its number, or as "null".
            val result = prefix + token + afterToken + validateAt + afterValidateAt + features + afterFeatures +
                    collectData + (out4[0] as String).intern() + expirationTime + ""
            stepCounter = (stateCounter + 79) % 128
            return result
        }

        /**
         * Three data-collection switches. They are primitive Booleans, so a key missing from the
         * JSON leaves the value false instead of null.
         */
        class CollectData {
            @SerializedName("deviceProfiling")
            private var deviceProfiling: Boolean = false

            @SerializedName("sdkDataCollect")
            private var sdkDataCollect: Boolean = false

            @SerializedName("sentry")
            private var sentry: Boolean = false

            /**
             * CollectData keeps its own counters and charKey, separate from those of Body.
             */
            companion object {
                private var keyBytes: ByteArray? = null
                private var keyLength: Int = 0
                private var cursorLast: Int = 0
                private var cursorNext: Int = 0
                private var stepCounter: Int = 0
                private var stateCounter: Int = 0
                private var charKey: Long = 0

                init {
                    initKeys()
                    cursorLast = 0
                    cursorNext = 1
                    stepCounter = 0
                    stateCounter = 1
                    // A fixed 64-bit value that decodeString mixes into each decoded Long, on top
                    // of the reflective per-character step.
                    charKey = 5055463282343744824L
                }

                /**
                 * Assigns an empty keyBytes array and keyLength. It runs at the start of init.
                 */
                internal fun initKeys() {
                    keyBytes = byteArrayOf()
                    keyLength = 129
                }

                // Decodes a keyed string; the per-character steps are resolved reflectively.
                private fun decodeString(startArg: String?, key: Int, results: Array<Any?>) {
                    // Works on the characters of startArg. A null startArg throws
                    // NullPointerException at the !! on the next line, before any decoding.
                    val charArray = startArg?.toCharArray()
                    val inplace = KeyedCipherState()
                    // The key travels inside the state object, so the reflective per-character
                    // method reads it from there and not from a separate argument.
                    inplace.key = key
                    val length = charArray!!.size
                    val l = LongArray(length)
                    inplace.index = 0
                    while (inplace.index < charArray.size) {
                        val i = cursorNext + 9
                        cursorLast = i % 128
                        if (i % 2 != 0) {
                            val index = inplace.index
                            val c = charArray[inplace.index]
                            val longValue = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = inplace
                                args[1] = inplace
                                args[0] = c.code
                                // The method cached under -36932451 receives the char code and the
                                // state object twice, and returns a Long for that position. The
                                // Long is then combined with charKey before it is stored.
                                var method: Any? = MethodCache.methods.get(-36932451)
                                if (method == null) {
                                    val cls = MethodCache.loadClass(
                                        android.os.Process.getGidForName("") + 2065,
                                        (12642 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                        Color.argb(0, 0, 0, 0) + 92
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    MethodCache.methods.put(-36932451, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            l[index] = longValue / (charKey / -9052642393220693108L)
                            // The state object is passed to the method cached under -682507279,
                            // and that call is the only thing that moves inplace.index forward in
                            // this loop.
                            try {
                                val args = arrayOf<Any?>(inplace, inplace)
                                var method: Any? = MethodCache.methods.get(-682507279)
                                if (method == null) {
                                    val cls = MethodCache.loadClass(
                                        1033 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                        (android.os.Process.getGidForName("") + 35044).toChar(),
                                        Gravity.getAbsoluteGravity(0, 0) + 60
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.methods.put(-682507279, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val index = inplace.index
                            val c = charArray[inplace.index]
                            val longValue = try {
                                val args = arrayOfNulls<Any>(3)
                                args[2] = inplace
                                args[1] = inplace
                                args[0] = c.code
                                var method: Any? = MethodCache.methods.get(-36932451)
                                if (method == null) {
                                    val i1 = 2064 - Gravity.getAbsoluteGravity(0, 0)
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val cls = MethodCache.loadClass(
                                        i1,
                                        (12643 - java.lang.Long.compare(uptimeMillis, 0L)).toChar(),
                                        (ViewConfiguration.getLongPressTimeout() shr 16) + 92
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 0, name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    MethodCache.methods.put(-36932451, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            l[index] = longValue xor (charKey xor 0x825e8db4d170438cUL.toLong())
                            try {
                                val args = arrayOf<Any?>(inplace, inplace)
                                var method: Any? = MethodCache.methods.get(-682507279)
                                if (method == null) {
                                    val cls = MethodCache.loadClass(
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1033,
                                        (35042 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                        60 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(0, 0, 1, name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.methods.put(-682507279, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // Second pass: the low 16 bits of each stored Long become one char, in input
                    // order.
                    val s = CharArray(length)
                    inplace.index = 0
                    while (inplace.index < charArray.size) {
                        cursorNext = (cursorLast + 7) % 128
                        s[inplace.index] = l[inplace.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(inplace, inplace)
                            var method: Any? = MethodCache.methods.get(-682507279)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    1033 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (View.combineMeasuredStates(0, 0) + 35043).toChar(),
                                    59 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 1, name)
                                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodCache.methods.put(-682507279, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cursorLast = (cursorNext + 47) % 128
                    }
                    // The output length always equals the input length, because each input char
                    // yields exactly one output char.
                    results[0] = String(s)
                }

                // Builds a reflectively looked-up method name from keyBytes.
                private fun decodeName(i: Int, b: Byte, s: Short, out: Array<Any?>) {
                    // The seed is 115 - s, the size is 1 - b * 4 and the key offset is i * 3 + 4.
                    // When keyBytes is set, the first byte is the seed, and each later byte
                    // subtracts the next key byte from the running value. Every call here passes b
                    // = 0, so the name is the single seed byte.
                    val seed = 115 - s
                    val size = 1 - b * 4
                    var current = i * 3 + 4
                    val bytes = keyBytes
                    val built = ByteArray(size)
                    run decode@{
                        var step: Int
                        var count: Int
                        var pos: Int
                        if (bytes == null) {
                            step = seed
                            count = 0
                            pos = current
                        } else {
                            val first = 0
                            count = first + 1
                            built[first] = seed.toByte()
                            if (count == size) {
                                return@decode
                            }
                            step = bytes[current].toInt()
                            pos = current
                            current = seed
                        }
                        while (true) {
                            pos++
                            val at = count
                            // Subtraction lets a later byte go below zero. The toByte conversion
                            // keeps only the low 8 bits, and ISO-8859-1 then maps that byte back
                            // to a char from 0 to 255.
                            current += -step
                            count = at + 1
                            built[at] = current.toByte()
                            if (count == size) {
                                break
                            }
                            step = bytes!![pos].toInt()
                        }
                    }
                    out[0] = String(built, Charsets.ISO_8859_1)
                }
            }

            /**
             * Returns the primitive flag. It is false when the JSON omitted the key.
             */
            fun deviceProfiling(): Boolean {
                val i = stateCounter + 83
                stepCounter = i % 128
                val value = deviceProfiling
                if (i % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return value
            }

            /**
             * Returns the sentry switch and advances the shared counters. The value returned is
             * the stored field.
             */
            fun sentry(): Boolean {
                stateCounter = (stepCounter + 69) % 128
                val i = stateCounter
                val ret = sentry
                stepCounter = (i + 83) % 128
                return ret
            }

            /**
             * Returns sdkDataCollect unchanged. The two counter updates around the read do not
             * feed into the result.
             */
            fun sdkDataCollect(): Boolean {
                stateCounter = (stepCounter + 85) % 128
                val i = stateCounter
                val s = sdkDataCollect
                stepCounter = (i + 93) % 128
                return s
            }

            /**
             * Equal when all three flags match. deviceProfiling is compared first, then sentry,
             * then sdkDataCollect.
             */
            override fun equals(other: Any?): Boolean {
                var counter = stepCounter
                stateCounter = (counter + 29) % 128
                if (this === other) {
                    return true
                }
                if (other !is CollectData) {
                    return false
                }
                val settings = other
                if (deviceProfiling != settings.deviceProfiling) {
                    counter += 37
                    stateCounter = counter % 128
                    return false
                }
                if (sentry != settings.sentry) {
                    return false
                }
                return sdkDataCollect == settings.sdkDataCollect
            }

            /**
             * Maps each flag to 1 or 0 and combines them as (profiling * 31 + sentry) * 31 + sdk.
             * All true gives (31 + 1) * 31 + 1 = 993, and all false gives 0.
             */
            override fun hashCode(): Int {
                var counter = stateCounter
                val i = counter + 83
                stepCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                var profilingHash = if (deviceProfiling) 1 else 0
                // sdkHash starts at 1 and is set to 0 only when sdkDataCollect is false, so it
                // ends up as 1 for true and 0 for false.
                var sdkHash = 1
                if (profilingHash != 0) {
                    profilingHash = 1
                }
                var sentryHash = if (sentry) 1 else 0
                // (x xor 1) != 1 holds only for a nonzero x, so a true sentry stays at 1 and a
                // false one stays at 0.
                if ((sentryHash xor 1) != 1) {
                    sentryHash = 1
                }
                val collect = if (sdkDataCollect) 1 else 0
                if (collect != 0) {
                    counter += 77
                    stepCounter = counter % 128
                } else {
                    sdkHash = collect
                }
                return (profilingHash * 31 + sentryHash) * 31 + sdkHash
            }

            /**
             * Places decoded labels around deviceProfiling, sentry and sdkDataCollect. Each label
             * comes from decodeString with an empty input and a key computed from platform values.
             */
            override fun toString(): String {
                val uptimeMillis = SystemClock.uptimeMillis()
                val out = arrayOfNulls<Any>(1)
                // With an empty input, decodeString runs neither loop and writes an empty string.
                // The label here is therefore empty.
                decodeString("", 53172 - java.lang.Long.compare(uptimeMillis, 0L), out)
                val prefix = (out[0] as String).intern()
                val deviceProfiling = this.deviceProfiling
                val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
                val out1 = arrayOfNulls<Any>(1)
                decodeString("", 3709 - (windowTouchSlop shr 8), out1)
                val afterDeviceProfiling = (out1[0] as String).intern()
                val sentry = this.sentry
                val size = View.MeasureSpec.getSize(0)
                val out2 = arrayOfNulls<Any>(1)
                decodeString("", 11933 - size, out2)
                // The Boolean flags print as "true" or "false". They are primitives, so "null"
                // never appears for them.
                val result = prefix + deviceProfiling + afterDeviceProfiling + sentry +
                        (out2[0] as String).intern() + sdkDataCollect + ""
                stateCounter = (stepCounter + 23) % 128
                return result
            }
        }

        /**
         * Feature switches for the token. The three Booleans are boxed, so a missing key is null,
         * and versionData holds the nested action list.
         */
        class Features {
            @SerializedName("geolocationsLogs")
            private var geolocationsLogs: Boolean? = null

            @SerializedName("versionData")
            private var versionData: VersionData? = null

            @SerializedName("isMigrated")
            private var isMigrated: Boolean? = null

            @SerializedName("statusLogs")
            private var statusLogs: Boolean? = null

            companion object {
                private var keyBytes: ByteArray? = null
                private var keyLength: Int = 0
                private var cursorLast: Int = 0
                private var cursorNext: Int = 0
                private var stepCounter: Int = 0
                private var stateCounter: Int = 0
                private var charKey: Long = 0

                init {
                    initKeys()
                    cursorLast = 0
                    cursorNext = 1
                    stepCounter = 0
                    stateCounter = 1
                    // A fixed 64-bit value. decodeString passes it to CodeCipher.expand after an
                    // xor, and again to the per-character method.
                    charKey = 5145206603860018783L
                }

                /**
                 * Assigns an empty keyBytes array and keyLength. It runs from init before the
                 * counters are reset.
                 */
                internal fun initKeys() {
                    keyBytes = byteArrayOf()
                    keyLength = 70
                }

                // Decodes a keyed string; the per-character steps are resolved reflectively.
                private fun decodeString(charsArg: String?, key: Int, results: Array<Any?>) {
                    var i1 = cursorNext
                    val i2 = i1 + 35
                    cursorLast = i2 % 128
                    if (i2 % 2 != 0) {
                        throw NullPointerException()
                    }
                    // chars stays null when charsArg is null, and CodeCipher.expand then receives
                    // null for its input.
                    var chars: CharArray? = null
                    if (charsArg != null) {
                        i1 += 49
                        cursorLast = i1 % 128
                        if (i1 % 2 != 0) {
                            charsArg.toCharArray()
                            throw NullPointerException()
                        }
                        chars = charsArg.toCharArray()
                    }
                    val inplace = CodeCipher()
                    // CodeCipher.expand produces the working array. Its first four entries are a
                    // header, and only entries from index 4 onward become output.
                    val decodeChars = CodeCipher.expand(charKey xor 0x9e339bfded3e5b77UL.toLong(), chars, key)
                    inplace.index = 4
                    while (inplace.index < decodeChars.size) {
                        cursorNext = (cursorLast + 73) % 128
                        // offset is the position within the output, starting at 0 for array index
                        // 4. It goes to the reflective method as the position argument.
                        inplace.offset = inplace.index - 4
                        val index = inplace.index
                        // Each char is xored with one of the four header chars, in a cycle. Index
                        // 4 uses header 0, index 5 uses header 1, index 7 uses header 3, and index
                        // 8 uses header 0 again.
                        val extra = (decodeChars[inplace.index].code xor decodeChars[inplace.index % 4].code).toLong()
                        val extra2 = inplace.offset.toLong()
                        val currentKey = charKey
                        val charValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = currentKey
                            args[1] = extra2
                            args[0] = extra
                            var method: Any? = MethodCache.methods.get(1091062713)
                            if (method == null) {
                                val cls = MethodCache.loadClass(
                                    3162 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    37 - (KeyEvent.getMaxKeyCode() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                                MethodCache.methods.put(1091062713, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The decoded char overwrites the same array slot. Slots already processed
                        // are never read again, because the header lookup only reaches indices 0
                        // to 3.
                        decodeChars[index] = charValue
                        // The method cached under 27327316 advances inplace.index. The loop ends
                        // once that call moves the index past the last slot.
                        try {
                            val args = arrayOf<Any?>(inplace, inplace)
                            var method: Any? = MethodCache.methods.get(27327316)
                            if (method == null) {
                                method = (MethodCache.loadClass(
                                    3354 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    TextUtils.indexOf("", "") + 54
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                MethodCache.methods.put(27327316, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Drops the four header chars. For example, an expanded array of 7 chars
                    // yields a 3-char string from indices 4 to 6.
                    results[0] = String(decodeChars, 4, decodeChars.size - 4)
                }

                // Builds a reflectively looked-up method name from keyBytes.
                private fun decodeName(b: Byte, b1: Byte, s: Short, out: Array<Any?>) {
                    // i is s * 4, the size is 1 - i, the seed is 106 - b1 * 3 and the key offset
                    // is b * 3 + 4. Each later byte subtracts the next key byte. Every call in
                    // this class passes s = 0, so the result is the one-byte seed.
                    val i = s * 4
                    val bytes = keyBytes
                    var current = 106 - b1 * 3
                    var pos = b * 3 + 4
                    val built = ByteArray(1 - i)
                    val last = 0 - i
                    var count: Int
                    if (bytes == null) {
                        count = 0
                        pos++
                        current += -last
                    } else {
                        count = 0
                    }
                    while (true) {
                        built[count] = current.toByte()
                        if (count == last) {
                            out[0] = String(built, Charsets.ISO_8859_1)
                            return
                        }
                        val next = bytes!![pos]
                        count++
                        pos++
                        current += -next
                    }
                }
            }

            /**
             * Returns the boxed statusLogs flag, or null when the key was missing.
             */
            fun statusLogs(): Boolean? {
                stepCounter = (stateCounter + 101) % 128
                val i = stepCounter
                val b = statusLogs
                val i1 = i + 21
                stateCounter = i1 % 128
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return b
            }

            /**
             * Returns geolocationsLogs as mapped. It is null when absent, so callers must check
             * for null before unboxing.
             */
            fun geolocationsLogs(): Boolean? {
                val i = stepCounter + 61
                var i1 = i % 128
                stateCounter = i1
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                val c = geolocationsLogs
                i1 += 119
                stepCounter = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                return c
            }

            /**
             * Returns the boxed isMigrated value that Gson assigned.
             */
            fun isMigrated(): Boolean? {
                val i = stepCounter + 5
                stateCounter = i % 128
                val temp = isMigrated
                if (i % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return temp
            }

            /**
             * Returns the nested VersionData instance, not a copy, so its action list is reachable
             * and mutable through this reference.
             */
            fun versionData(): VersionData? {
                stateCounter = (stepCounter + 1) % 128
                val i = stateCounter
                val temp = versionData
                stepCounter = (i + 101) % 128
                return temp
            }

            /**
             * Compares statusLogs, geolocationsLogs, isMigrated and versionData in that order,
             * with null-safe equality for each.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Features) {
                    return false
                }
                val params = other
                if (statusLogs != params.statusLogs) {
                    return false
                }
                if (geolocationsLogs != params.geolocationsLogs) {
                    val i = stateCounter + 47
                    stepCounter = i % 128
                    return i % 2 != 0
                }
                if (isMigrated != params.isMigrated) {
                    val i = stepCounter + 21
                    stateCounter = i % 128
                    if (i % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return false
                }
                // Delegates to VersionData.equals, which compares the action lists element by
                // element.
                if (versionData != params.versionData) {
                    stepCounter = (stateCounter + 3) % 128
                    return false
                }
                val i = stateCounter + 63
                stepCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }

            /**
             * Combines statusLogs, geolocationsLogs, isMigrated and versionData with multiplier
             * 31. A set Boolean contributes 1231 for true or 1237 for false.
             */
            override fun hashCode(): Int {
                val i = stateCounter + 15
                stepCounter = i % 128
                val i1 = stepCounter
                val statusLogs = this.statusLogs
                var statusHash = 1
                var versionHash = 0
                if (statusLogs != null) {
                    statusHash = statusLogs.hashCode()
                } else {
                    stepCounter = i1
                    if (i % 2 == 0) {
                        statusHash = 0
                    }
                }
                // A null geolocationsLogs or isMigrated contributes 0 at its step.
                val geolocationHash = geolocationsLogs?.hashCode() ?: 0
                val migratedHash = isMigrated?.hashCode() ?: 0
                val versionData = this.versionData
                if (versionData != null) {
                    // Delegates to VersionData.hashCode, which is the list hash or 0.
                    versionHash = versionData.hashCode()
                    stateCounter = (stepCounter + 27) % 128
                }
                return ((statusHash * 31 + geolocationHash) * 31 + migratedHash) * 31 + versionHash
            }

            /**
             * Places decoded labels around statusLogs, geolocationsLogs, isMigrated and
             * versionData. Each label is produced by decodeString with an empty input and a key
             * built from platform values.
             */
            override fun toString(): String {
                val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
                val out = arrayOfNulls<Any>(1)
                decodeString("", pressedStateDuration shr 16, out)
                val prefix = (out[0] as String).intern()
                // Nullable Booleans are printed with toString, so a missing flag appears as
                // "null".
                val statusLogs = this.statusLogs.toString()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val out1 = arrayOfNulls<Any>(1)
                decodeString("", java.lang.Long.compare(currentThreadTimeMillis, -1L) - 1, out1)
                val afterStatusLogs = (out1[0] as String).intern()
                val geolocationsLogs = this.geolocationsLogs.toString()
                val combineMeasuredStates = View.combineMeasuredStates(0, 0)
                val out2 = arrayOfNulls<Any>(1)
                decodeString("", combineMeasuredStates, out2)
                val afterGeolocationsLogs = (out2[0] as String).intern()
                val isMigrated = this.isMigrated.toString()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val out3 = arrayOfNulls<Any>(1)
                decodeString(
                    "",
                    if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1,
                    out3
                )
                // versionData is concatenated directly, which calls VersionData.toString, or
                // yields "null" when it is absent.
                val accumulator = prefix + statusLogs + afterStatusLogs + geolocationsLogs + afterGeolocationsLogs +
                        isMigrated + (out3[0] as String).intern() + versionData + ""
                val i = stateCounter + 67
                stepCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return accumulator
            }

            /**
             * Holds the list of actions parsed from the "actions" JSON array.
             */
            class VersionData {
                /**
                 * Declared as MutableList, so Gson creates a mutable list, such as an ArrayList,
                 * for the array. The list stays null when the key is missing.
                 */
                @SerializedName("actions")
                private var actions: MutableList<Action>? = null

                companion object {
                    private var keyBytes: ByteArray? = null
                    private var keyLength: Int = 0
                    private var cursorLast: Int = 0
                    private var cursorNext: Int = 0
                    private var stepCounter: Int = 0
                    private var stateCounter: Int = 0
                    /**
                     * The int key table that decryptInts decodes, entry by entry, into round keys.
                     */
                    private var keyTable: IntArray? = null

                    init {
                        initKeys()
                        cursorLast = 0
                        cursorNext = 1
                        stepCounter = 0
                        stateCounter = 1
                        keyTable = intArrayOf()
                    }

                    /**
                     * Assigns an empty keyBytes array and keyLength. It runs from init before
                     * keyTable is set.
                     */
                    internal fun initKeys() {
                        keyBytes = byteArrayOf()
                        keyLength = 170
                    }

                    // Decrypts pairs of ints with a 16-round block cipher over the decoded key table.
                    private fun decryptInts(startArg: IntArray?, len: Int, results: Array<Any?>) {
                        // Decodes keyTable twice through the method cached under -420434226,
                        // copies the result into intsArg as round keys, then decrypts startArg two
                        // ints at a time. Each pair of ints yields four 16-bit chars, and the
                        // first len chars are returned.
                        val inplace = BlockCipherState()
                        val idx = CharArray(4)
                        // Each input int yields two chars, so the buffer holds startArg.size * 2
                        // chars. A null startArg throws at the !!.
                        val ret = CharArray(startArg!!.size * 2)
                        var keys = keyTable
                        val cacheKey = -420434226
                        if (keys != null) {
                            val length = keys.size
                            val decoded = IntArray(length)
                            var i1 = 0
                            while (i1 < length) {
                                val i2 = cursorNext + 37
                                cursorLast = i2 % 128
                                if (i2 % 2 != 0) {
                                    val i3 = keys[i1]
                                    val intValue = try {
                                        val args = arrayOf<Any?>(i3)
                                        var method: Any? = MethodCache.methods.get(cacheKey)
                                        if (method == null) {
                                            val i4 = 2999 - ExpandableListView.getPackedPositionType(0L)
                                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                            val cls = MethodCache.loadClass(
                                                i4,
                                                (59854 - java.lang.Long.compare(packedPositionForChild, 0L)).toChar(),
                                                (android.os.Process.myTid() shr 22) + 45
                                            ) as Class<*>
                                            // The name arguments come from keyBytes[1] + 1, so
                                            // keyBytes must hold at least two entries before the
                                            // first lookup misses the cache.
                                            val b = (keyBytes!![1] + 1).toByte()
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(b.toShort(), b.toInt(), b.toShort(), name)
                                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                            MethodCache.methods.put(cacheKey, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    decoded[i1] = intValue
                                    continue
                                }
                                val i3 = keys[i1]
                                val intValue = try {
                                    val args = arrayOf<Any?>(i3)
                                    var method: Any? = MethodCache.methods.get(cacheKey)
                                    if (method == null) {
                                        val cls = MethodCache.loadClass(
                                            KeyEvent.getDeadChar(0, 0) + 2999,
                                            (AndroidCharacter.getMirror('0').code + 59807).toChar(),
                                            Gravity.getAbsoluteGravity(0, 0) + 45
                                        ) as Class<*>
                                        val b = (keyBytes!![1] + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(b.toShort(), b.toInt(), b.toShort(), name)
                                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        MethodCache.methods.put(cacheKey, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[i1] = intValue
                                i1++
                            }
                            keys = decoded
                        }
                        // The length of the decoded table sets the round-key count. The block loop
                        // reads entries 0 to 17, so the table needs at least 18 entries.
                        val length = keys!!.size
                        val intsArg = IntArray(length)
                        // keyTable is decoded a second time, independently. This second copy is
                        // what System.arraycopy moves into intsArg.
                        var table = keyTable
                        if (table != null) {
                            val tableLength = table.size
                            val decoded = IntArray(tableLength)
                            for (i1 in 0 until tableLength) {
                                val i2 = table[i1]
                                val intValue = try {
                                    val args = arrayOf<Any?>(i2)
                                    var method: Any? = MethodCache.methods.get(cacheKey)
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0F, 0.0F)
                                        val cls = MethodCache.loadClass(
                                            (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 2999,
                                            (59855 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                            (ViewConfiguration.getLongPressTimeout() shr 16) + 45
                                        ) as Class<*>
                                        val b = (keyBytes!![1] + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(b.toShort(), b.toInt(), b.toShort(), name)
                                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        MethodCache.methods.put(cacheKey, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[i1] = intValue
                            }
                            table = decoded
                        }
                        System.arraycopy(table, 0, intsArg, 0, length)
                        inplace.index = 0
                        // Reads startArg at index and index + 1, so every block uses two ints. The
                        // loop body never advances inplace.index itself; the method cached under
                        // 257699308 does.
                        while (inplace.index < startArg.size) {
                            // Splits each int into high and low 16-bit halves and rebuilds it. For
                            // example, 0x12345678 gives idx[0] = 0x1234 and idx[1] = 0x5678, and
                            // left becomes 0x12345678 again.
                            idx[0] = (startArg[inplace.index] shr 16).toChar()
                            idx[1] = startArg[inplace.index].toChar()
                            idx[2] = (startArg[inplace.index + 1] shr 16).toChar()
                            idx[3] = startArg[inplace.index + 1].toChar()
                            inplace.left = (idx[0].code shl 16) + idx[1].code
                            inplace.right = (idx[2].code shl 16) + idx[3].code
                            // BlockCipherState.reorderKeys runs on intsArg before the rounds and
                            // again after each block. The key array a block sees therefore depends
                            // on the blocks processed before it.
                            BlockCipherState.reorderKeys(intsArg)
                            cursorNext = (cursorLast + 97) % 128
                            // Sixteen Feistel rounds. Each round xors left with round key i,
                            // passes it through BlockCipherState.mix and the method cached under
                            // -1131739624 to get the new right half, and moves the old right half
                            // into left.
                            for (i in 0 until 16) {
                                inplace.left = inplace.left xor intsArg[i]
                                val mixed = BlockCipherState.mix(inplace.left)
                                val intValue = try {
                                    val args = arrayOfNulls<Any>(4)
                                    args[3] = inplace
                                    args[2] = inplace
                                    args[1] = mixed
                                    args[0] = inplace
                                    var method: Any? = MethodCache.methods.get(-1131739624)
                                    if (method == null) {
                                        method = (MethodCache.loadClass(
                                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 142,
                                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                            44 - TextUtils.indexOf("", "", 0, 0)
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java
                                        )
                                        MethodCache.methods.put(-1131739624, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                inplace.left = inplace.right
                                inplace.right = intValue
                            }
                            // Undoes the swap from the last round, then xors the halves with keys
                            // 16 and 17. This is why intsArg must hold at least 18 entries.
                            val swap = inplace.left
                            inplace.left = inplace.right
                            inplace.right = swap
                            inplace.right = inplace.right xor intsArg[16]
                            inplace.left = inplace.left xor intsArg[17]
                            val _temp = inplace.left
                            val __temp = inplace.right
                            // ushr gives unsigned shifts, so the high half of a negative int
                            // becomes a char from 0x8000 to 0xFFFF instead of carrying the sign
                            // bit.
                            idx[0] = (inplace.left ushr 16).toChar()
                            idx[1] = inplace.left.toChar()
                            idx[2] = (inplace.right ushr 16).toChar()
                            idx[3] = inplace.right.toChar()
                            BlockCipherState.reorderKeys(intsArg)
                            // Writes four chars starting at index * 2. If index moves by 2 per
                            // block, each block fills the next four slots without overlap.
                            ret[inplace.index * 2] = idx[0]
                            ret[inplace.index * 2 + 1] = idx[1]
                            ret[inplace.index * 2 + 2] = idx[2]
                            ret[inplace.index * 2 + 3] = idx[3]
                            try {
                                val args = arrayOf<Any?>(inplace, inplace)
                                var method: Any? = MethodCache.methods.get(257699308)
                                if (method == null) {
                                    method = (MethodCache.loadClass(
                                        -16777144 - Color.rgb(0, 0, 0),
                                        (52498 - TextUtils.indexOf("", "")).toChar(),
                                        KeyEvent.keyCodeFromString("") + 33
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    MethodCache.methods.put(257699308, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Keeps only the first len chars. For example, 4 input ints give 8 chars,
                        // and a len of 6 keeps 6 of them. A len above the buffer size throws.
                        val s = String(ret, 0, len)
                        cursorNext = (cursorLast + 47) % 128
                        results[0] = s
                    }

                    // Builds a reflectively looked-up method name from keyBytes.
                    private fun decodeName(s: Short, i: Int, s1: Short, out: Array<Any?>) {
                        // size is s * 3 + 1, the seed is 104 - i * 4 and the key offset is 4 - s1
                        // * 2. When keyBytes is set, the first byte is the seed, and each later
                        // byte subtracts the next key byte. With a size of 3, a seed of 100 and
                        // key bytes 2 and 5, the result is 100, 98, 93.
                        val bytes = keyBytes
                        val size = s * 3 + 1
                        var current = 104 - i * 4
                        var pos = 4 - s1 * 2
                        val built = ByteArray(size)
                        run decode@{
                            var step: Int
                            var count: Int
                            if (bytes == null) {
                                step = size
                                current = pos
                                count = 0
                            } else {
                                val first = 0
                                count = first + 1
                                built[first] = current.toByte()
                                if (count == size) {
                                    return@decode
                                }
                                // With a size above 1, this reads keyBytes at pos, so keyBytes
                                // must be long enough for pos + size - 1 entries.
                                step = bytes[pos].toInt()
                            }
                            while (true) {
                                pos++
                                current += -step
                                val at = count
                                count = at + 1
                                built[at] = current.toByte()
                                if (count == size) {
                                    break
                                }
                                step = bytes!![pos].toInt()
                            }
                        }
                        out[0] = String(built, Charsets.ISO_8859_1)
                    }
                }

                /**
                 * Returns the list Gson built, not a copy. Changes a caller makes to it show up in
                 * equals, hashCode and toString.
                 */
                fun actions(): MutableList<Action>? {
                    val i = stateCounter + 73
                    stepCounter = i % 128
                    if (i % 2 != 0) {
                        throw NullPointerException()
                    }
                    return actions
                }

                /**
                 * Two VersionData objects are equal when their action lists are equal. List
                 * equality compares sizes and then each Action through Action.equals, in order.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        stepCounter = (stateCounter + 11) % 128
                        return true
                    }
                    if (other !is VersionData) {
                        stateCounter = (stepCounter + 113) % 128
                        return false
                    }
                    if (actions == other.actions) {
                        return true
                    }
                    val i = stateCounter + 29
                    stepCounter = i % 128
                    if (i % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return false
                }

                /**
                 * Returns the list hash, which depends on each Action.hashCode and its position,
                 * or 0 for a null list.
                 */
                override fun hashCode(): Int {
                    var i = (stepCounter + 99) % 128
                    stateCounter = i
                    val actions = this.actions
                    val result: Int
                    if (actions == null) {
                        i++
                        stepCounter = i % 128
                        result = 0
                    } else {
                        result = actions.hashCode()
                    }
                    return result
                }

                /**
                 * Returns a decoded label followed by the list text. A MutableList prints as
                 * bracketed elements, each formatted by Action.toString.
                 */
                override fun toString(): String {
                    val ints = intArrayOf()
                    val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    // An empty startArg skips the block loop and leaves ret empty. Any len above
                    // zero then exceeds the zero-length buffer and String(ret, 0, len) throws.
                    decryptInts(ints, 31 - absoluteGravity, out)
                    val result = (out[0] as String).intern() + actions + ""
                    stepCounter = (stateCounter + 37) % 128
                    return result
                }
            }

            /**
             * One entry of the actions list: an action string with an optional warningMessage.
             */
            class Action {
                @SerializedName("warningMessage")
                private var warningMessage: String? = null

                @SerializedName("action")
                private var action: String? = null

                companion object {
                    private var keyBytes: ByteArray? = null
                    private var keyLength: Int = 0
                    private var cursorLast: Int = 0
                    private var cursorNext: Int = 0
                    private var stepCounter: Int = 0
                    private var stateCounter: Int = 0
                    private var charTable: CharArray? = null
                    private var charKey: Long = 0

                    init {
                        initKeys()
                        cursorLast = 0
                        cursorNext = 1
                        stepCounter = 0
                        stateCounter = 1
                        charTable = charArrayOf()
                        // A fixed 64-bit value passed to the position-combining method in
                        // decodeChars, the same role charKey has in Body.
                        charKey = -1726999818200902928L
                    }

                    /**
                     * Assigns an empty keyBytes array and keyLength. It runs from init before
                     * charTable and charKey are set.
                     */
                    internal fun initKeys() {
                        keyBytes = byteArrayOf()
                        keyLength = 150
                    }

                    // Decodes a string from the character table; the per-character steps are resolved reflectively.
                    private fun decodeChars(charArg: Char, startArg: Int, len: Int, results: Array<Any?>) {
                        // Same two-pass scheme as Body.decodeChars. There is a single path per
                        // position, and it always reads charTable at startArg + position.
                        val invocation = LongCipherState()
                        val l = LongArray(len)
                        invocation.index = 0
                        while (invocation.index < len) {
                            cursorLast = (cursorNext + 43) % 128
                            val index = invocation.index
                            val c1 = charTable!![startArg + invocation.index]
                            val longValue = try {
                                val args = arrayOf<Any?>(c1.code)
                                var method: Any? = MethodCache.methods.get(-1954120275)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val cls = MethodCache.loadClass(
                                        java.lang.Long.compare(uptimeMillis, 0L) + 411,
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                        44 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(-1, 0, 0, name)
                                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    MethodCache.methods.put(-1954120275, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val position = invocation.index.toLong()
                            val key = charKey
                            val longValue1 = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = charArg.code
                                args[2] = key
                                args[1] = position
                                args[0] = longValue
                                var method: Any? = MethodCache.methods.get(472202916)
                                if (method == null) {
                                    method = (MethodCache.loadClass(
                                        186 - TextUtils.indexOf("", ""),
                                        View.resolveSizeAndState(0, 0, 0).toChar(),
                                        AndroidCharacter.getMirror('0').code - 10
                                    ) as Class<*>).getMethod(
                                        "",
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    MethodCache.methods.put(472202916, method)
                                }
                                (method as Method).invoke(null, *args) as Long
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            l[index] = longValue1
                            try {
                                val args = arrayOf<Any?>(invocation, invocation)
                                var method: Any? = MethodCache.methods.get(-1691766329)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val uptimeMillis1 = SystemClock.uptimeMillis()
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val cls = MethodCache.loadClass(
                                        1426 - java.lang.Long.compare(uptimeMillis, 0L),
                                        (41066 - java.lang.Long.compare(uptimeMillis1, 0L)).toChar(),
                                        54 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(-1, 1, 0, name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.methods.put(-1691766329, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // cursorLast is updated from cursorNext after each position. These
                            // updates never feed into the decoded chars.
                            cursorLast = (cursorNext + 27) % 128
                        }
                        val s = CharArray(len)
                        invocation.index = 0
                        while (invocation.index < len) {
                            // Narrows each stored Long to its low 16 bits, as in Body.decodeChars.
                            s[invocation.index] = l[invocation.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(invocation, invocation)
                                var method: Any? = MethodCache.methods.get(-1691766329)
                                if (method == null) {
                                    val cls = MethodCache.loadClass(
                                        1425 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (41065 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        53 - TextUtils.lastIndexOf("", '0', 0, 0)
                                    ) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(-1, 1, 0, name)
                                    method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.methods.put(-1691766329, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        results[0] = String(s)
                    }

                    // Builds a reflectively looked-up method name from keyBytes.
                    private fun decodeName(i: Int, b: Byte, b1: Byte, out: Array<Any?>) {
                        // size is 1 - b1 * 2, the seed is b * 3 + 99 and the key offset is i + 4.
                        // Every call in this class passes b1 = 0, so the loop writes only the seed
                        // byte and returns before it reads keyBytes.
                        val bytes = keyBytes
                        val size = 1 - b1 * 2
                        var pos = i + 4
                        var current = b * 3 + 99
                        val built = ByteArray(size)
                        var count: Int
                        if (bytes == null) {
                            current = pos + -current
                            count = 0
                        } else {
                            count = 0
                        }
                        while (true) {
                            val next = count + 1
                            built[count] = current.toByte()
                            if (next == size) {
                                out[0] = String(built, Charsets.ISO_8859_1)
                                return
                            }
                            pos++
                            current += -bytes!![pos]
                            count = next
                        }
                    }
                }

                /**
                 * Returns the mapped warning text, or null. The counter updates around the read do
                 * not affect the result.
                 */
                fun warningMessage(): String? {
                    val counter = stepCounter
                    stateCounter = (counter + 91) % 128
                    val temp = warningMessage
                    val i = counter + 111
                    stateCounter = i % 128
                    if (i % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return temp
                }

                /**
                 * Returns the action string as received, or null when the JSON omitted it.
                 */
                fun action(): String? {
                    stepCounter = (stateCounter + 35) % 128
                    val i = stepCounter
                    val s = action
                    stateCounter = (i + 91) % 128
                    return s
                }

                /**
                 * Equal when both warningMessage and action match under null-safe equality.
                 * warningMessage is checked first.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    val i: Int
                    if (other !is Action) {
                        i = stateCounter + 125
                    } else {
                        val xWord = other
                        if (warningMessage != xWord.warningMessage) {
                            return false
                        }
                        if (action == xWord.action) {
                            return true
                        }
                        i = stateCounter + 89
                    }
                    stepCounter = i % 128
                    return false
                }

                /**
                 * Each field contributes 0 to the hash when it is null, so an Action with both
                 * fields null hashes to 0.
                 */
                override fun hashCode(): Int {
                    val i = stepCounter + 93
                    stateCounter = i % 128
                    return if (i % 2 == 0) {
                        (warningMessage?.hashCode() ?: 0) * 107 * (action?.hashCode() ?: 0)
                    } else {
                        (warningMessage?.hashCode() ?: 0) * 31 + (action?.hashCode() ?: 0)
                    }
                }

                /**
                 * Builds the label, then warningMessage, then a second label, then action. Each
                 * label is decoded from charTable at an offset and length computed from platform
                 * values.
                 */
                override fun toString(): String {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val c = (55768 - java.lang.Long.compare(zoomControlsTimeout, 0L)).toChar()
                    val longPressTimeout = ViewConfiguration.getLongPressTimeout()
                    val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(c, longPressTimeout shr 16, bitsPerPixel + 35, out)
                    val prefix = (out[0] as String).intern()
                    val warningMessage = this.warningMessage
                    val c1 = (40639 - android.os.Process.getGidForName("")).toChar()
                    val indexOf = TextUtils.indexOf("", '0')
                    val length = PointF.length(0.0F, 0.0F)
                    val out1 = arrayOfNulls<Any>(1)
                    decodeChars(
                        c1,
                        33 - indexOf,
                        (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 9,
                        out1
                    )
                    // A null warningMessage or action appears as "null" in the concatenated text.
                    val result = prefix + warningMessage + (out1[0] as String).intern() + action + ""
                    stepCounter = (stateCounter + 1) % 128
                    return result
                }
            }
        }
    }
}
