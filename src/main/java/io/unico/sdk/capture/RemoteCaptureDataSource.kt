/*
 * Fetches a ResponseData over HTTP and wraps the outcome in ApiResult. fetch resolves the base
 * URL, API key and secret through valueResolver, builds a GET request with a path and four headers
 * whose keys come from the companion's decoders, then executes it. The companion's init loads the
 * name table and keys and then decodes six static strings. decodeString and decodeChars both call
 * helper methods that ReflectionLoader loads; each lookup is cached by an integer id, and
 * decodeName builds the helper method names. Any exception while building or executing the request
 * gives RequestFailed, and an exception while extracting the value gives InvalidResponse.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Sends raw credential values through valueResolver before use and sends the request through
 * requestBuilder.
 */
class RemoteCaptureDataSource(
    private val requestBuilder: HttpRequest,
    private val valueResolver: ValueResolver
) : CaptureDataSource {

    /**
     * The outer try covers resolution, decoding, request building and execution, while the inner
     * try covers only extracting the parsed value, so the two failure kinds stay apart.
     */
    override suspend fun fetch(p0: CaptureCredentials): ApiResult<ResponseData> {
        return try {
            // baseUrl and apiKey use PRIMARY resolution and secret uses SECONDARY. A null result
            // makes the helper throw before any request is built.
            val s = resolvePrimary(p0.baseUrl())
            val s1 = resolvePrimary(p0.apiKey())
            val s2 = resolveSecondary(p0.secret())
            val propertyLey = requestBuilder.method(RequestMethod.GET)
                .baseUrl(s)
            // The decode key is 62099 plus tapTimeout shifted right 16 bits. For any timeout below
            // 65536 ms the shift gives 0, so the key is 62099.
            val tapTimeout = ViewConfiguration.getTapTimeout()
            val os = arrayOfNulls<Any>(1)
            // decodeString stores its result in os[0], and the String cast below depends on that
            // slot being filled.
            decodeString("", 62099 + (tapTimeout shr 16), os)
            val propertySK1 = propertyLey.path((os[0] as String).intern())
            // Slots 0 to 3 are each filled once below. requireNoNulls throws if any slot is still
            // null, and the outer catch turns that into RequestFailed.
            val pairArr = arrayOfNulls<Pair<String, String>>(4)
            val is0 = intArrayOf()
            // lastIndexOf on an empty string returns -1, so the length passed below is 11 - (-1) =
            // 12.
            val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
            val os1 = arrayOfNulls<Any>(1)
            decodeChars(is0, 11 - lastIndexOf, os1)
            val s3 = (os1[0] as String).intern()
            val is1 = intArrayOf()
            // Color.red(0) is 0, so this decode asks for 16 chars.
            val red = Color.red(0)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(is1, 16 + red, os2)
            pairArr[0] = s3 to (os2[0] as String).intern()
            val is2 = intArrayOf()
            // complexToFraction(0, …) is 0.0f, so the sign term is 0 and the length is 6.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(is2, 6 + (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1), os3)
            // The second header carries the resolved API key, the third the resolved secret, and
            // the fourth the raw clientId, which skips valueResolver.
            pairArr[1] = (os3[0] as String).intern() to s1
            val is3 = intArrayOf()
            // windowTouchSlop shifted right 8 bits is 0 for any slop under 256, so the length is
            // 13.
            val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(is3, 13 + (windowTouchSlop shr 8), os4)
            pairArr[2] = (os4[0] as String).intern() to s2
            val is4 = intArrayOf()
            // Color.blue(0) is 0, so the length is 12.
            val blue = Color.blue(0)
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(is4, 12 - blue, os5)
            pairArr[3] = (os5[0] as String).intern() to p0.clientId()
            // mapOf keeps the last value when two pairs share a key, so a repeated decoded key
            // would drop the earlier header.
            val response = propertySK1.headers(mapOf(*pairArr.requireNoNulls())).execute(ResponseData::class.java)
            try {
                // If valueOrNull yields null, the cast to the non-null ResponseData throws, and
                // the result becomes InvalidResponse.
                val parsed = ApiResults.valueOrNull(response)
                ApiResult.Success(parsed as ResponseData)
            } catch (e: Exception) {
                ApiResult.Failure(ApiError.InvalidResponse)
            }
        } catch (e: Exception) {
            ApiResult.Failure(ApiError.RequestFailed)
        }
    }

    /**
     * Wraps the value in a PRIMARY ResolveRequest and turns a null result into a thrown
     * PrimaryValueMissing.
     */
    private fun resolvePrimary(p0: String): String {
        return valueResolver.resolve(buildResolveRequest(p0, ResolveType.PRIMARY)) ?: throw ApiError.PrimaryValueMissing
    }

    /**
     * Same as resolvePrimary but with SECONDARY resolution and SecondaryValueMissing.
     */
    private fun resolveSecondary(p0: String): String {
        return valueResolver.resolve(buildResolveRequest(p0, ResolveType.SECONDARY)) ?: throw ApiError.SecondaryValueMissing
    }

    private fun buildResolveRequest(p0: String, p1: ResolveType): ResolveRequest {
        return ResolveRequest(p0, p1)
    }

    /**
     * Holds static decoder state. init runs once, on first access to the class, so the decoded
     * fields are ready before fetch uses the decoders.
     */
    companion object {
        /**
         * All six fields are public, mutable, exposed as JVM static fields, and overwritten by
         * init.
         */
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var start: String = ""
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var CURRENT_INDENT: String = ""
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var START_DEBUG_RST_USERPIN: String = ""
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var START_DEBUG_RST_MOBILECHALLENGE: String = ""
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var START_DEBUG_RST_PASSWORDCHALLENGE: String = ""
        @kotlin.jvm.JvmField
        @kotlin.Deprecated(message = "")
        var START_DEBUG_RST_SHIVACHALLENGE: String = ""

        /**
         * Set to 12 by initNameTable. decodeChars passes decodeOffset - 1 = 11 to decodeName.
         */
        private var decodeOffset = 0

        /**
         * decodeChars reads this as its key schedule, and the round loop indexes it up to 17, so
         * it needs at least 18 entries there.
         */
        private var blockKey = intArrayOf()

        /**
         * XORed with a fixed constant to form the mask decodeString applies to each transformed
         * char.
         */
        private var charKey: Long = 0

        /**
         * Stays null until initNameTable runs. decodeName shifts its start value and position when
         * it finds null.
         */
        private var nameBytes: ByteArray? = null

        /**
         * The name table and keys must be set before any decode call, because the decoders read
         * nameBytes, decodeOffset, charKey and blockKey.
         */
        init {
            decodeOffset = 0
            initNameTable()
            initKeys()
            // Uptime is positive after boot, so the sign term is 1 and the key is 62100 - 1 =
            // 62099, the same key fetch uses.
            val uptimeMillis = SystemClock.uptimeMillis()
            val os = arrayOfNulls<Any>(1)
            decodeString("", 62100 - if (uptimeMillis < 0) -1 else if (uptimeMillis == 0L) 0 else 1, os)
            start = (os[0] as String).intern()
            val is0 = intArrayOf()
            // getMirror('0') returns '0' itself, code 48, so the length is 48 - 36 = 12.
            val mirror = AndroidCharacter.getMirror('0')
            val os1 = arrayOfNulls<Any>(1)
            decodeChars(is0, mirror.code - 36, os1)
            CURRENT_INDENT = (os1[0] as String).intern()
            val is1 = intArrayOf()
            // jumpTapTimeout shifted right 16 bits is 0 for normal timeouts, so the length is 13.
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(is1, 13 + (jumpTapTimeout shr 16), os2)
            START_DEBUG_RST_USERPIN = (os2[0] as String).intern()
            val is2 = intArrayOf()
            // makeMeasureSpec(0, 0) is 0, so the length is 6.
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(is2, 6 - makeMeasureSpec, os3)
            START_DEBUG_RST_MOBILECHALLENGE = (os3[0] as String).intern()
            val is3 = intArrayOf()
            // Positive uptime gives 15 + 1 = 16.
            val uptimeMillis2 = SystemClock.uptimeMillis()
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(is3, 15 + if (uptimeMillis2 < 0) -1 else if (uptimeMillis2 == 0L) 0 else 1, os4)
            START_DEBUG_RST_PASSWORDCHALLENGE = (os4[0] as String).intern()
            val is4 = intArrayOf()
            // The length is 13 plus the low byte of the modifier mask, read as a signed byte.
            val b = KeyEvent.getModifierMetaStateMask().toByte()
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(is4, 13 + b, os5)
            START_DEBUG_RST_SHIVACHALLENGE = (os5[0] as String).intern()
        }

        /**
         * Sets the constant behind decodeString's mask and resets blockKey.
         */
        private fun initKeys() {
            charKey = 2644909136017062690L
            blockKey = intArrayOf()
        }

        /**
         * Sets the table decodeName reads and the offset decodeChars passes to it.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            decodeOffset = 12
        }

        // Decodes a string literal char by char; the per-char transform and the index step
        // are methods of reflectively loaded helper classes.
        private fun decodeString(s: String, key: Int, out: Array<Any?>) {
            val chars = s.toCharArray()
            // state carries the key and index and goes to the reflected helpers as plain Object
            // arguments. Nothing here increments state.index, so each loop ends only if the step
            // helper advances it.
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val c = chars[state.index]
                val longValue = try {
                    val args = arrayOf<Any?>(c.code, state, state)
                    // On a cache miss the class and method are loaded once and stored under this
                    // id, and later calls reuse the cached Method.
                    var method = ReflectionLoader.cache.get(-36932451)
                    if (method == null) {
                        // indexOf on "" gives -1, so the first argument is 2064. The slop shift
                        // gives 0, so the char is 12642. A positive zoom timeout makes the third
                        // argument 92.
                        val first = TextUtils.indexOf("", '0') + 2065
                        val second = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 12642).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val loaded = ReflectionLoader.loadClass(
                            first, second,
                            93 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // With s1 = 0, decodeName builds a one-char name from s alone and never
                        // reads nameBytes.
                        decodeName(0, 0, 0, nameOut)
                        method = loaded.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionLoader.cache.put(-36932451, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause passes the helper's own exception on, or e itself when
                    // there is no cause.
                    throw e.cause ?: e
                }
                // Each transformed value is XORed with a mask derived from charKey, and only its
                // low 16 bits become a char later.
                decoded[index] = longValue xor (charKey xor 0x825e8db4d170438cUL.toLong())
                // Calls the step helper that moves state.index forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLoader.cache.get(-682507279)
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            1033 - ExpandableListView.getPackedPositionGroup(0L),
                            (TextUtils.lastIndexOf("", '0', 0) + 35044).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 60
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass turns each masked long into a char through its low 16 bits.
            val result = CharArray(length)
            // The index is reset and then advanced by the same cached step helper as the first
            // pass.
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLoader.cache.get(-682507279)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        // With positive clocks this evaluates to 1033, char 35043 and 60, the same
                        // arguments as the first pass. Either path therefore loads the same class
                        // under id -682507279.
                        val loaded = ReflectionLoader.loadClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1032,
                            (35044 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            60 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
        }

        // Decodes a string literal stored as 32-bit words with an 18-entry, 16-round block cipher.
        private fun decodeChars(input: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each 32-bit input word yields two chars. String(result, 0, length) throws unless
            // length is at most input.size * 2.
            val result = CharArray(input.size * 2)
            val keyMethodId: Int = -420434226
            val key = blockKey
            val transformedKey = IntArray(key.size)
            // Each blockKey entry passes through a reflected Int-to-Int helper cached under
            // keyMethodId.
            for (i in key.indices) {
                transformedKey[i] = try {
                    val args = arrayOf<Any?>(key[i])
                    var method = ReflectionLoader.cache.get(keyMethodId)
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            ImageFormat.getBitsPerPixel(0) + 3000,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59855).toChar(),
                            Color.alpha(0) + 45
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        // decodeOffset is 12, so 11 is passed, and the byte conversion leaves it
                        // unchanged.
                        decodeName((decodeOffset - 1).toByte().toInt(), 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionLoader.cache.put(keyMethodId, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val keyLength = transformedKey.size
            val roundKeys = IntArray(keyLength)
            val sourceKey = blockKey
            val copiedKey = IntArray(sourceKey.size)
            for (i in sourceKey.indices) {
                copiedKey[i] = try {
                    val args = arrayOf<Any?>(sourceKey[i])
                    var method = ReflectionLoader.cache.get(keyMethodId)
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            2999 - View.resolveSizeAndState(0, 0, 0),
                            (59855 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            TextUtils.indexOf("", '0', 0) + 46
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName((decodeOffset - 1).toByte().toInt(), 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionLoader.cache.put(keyMethodId, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // roundKeys receives the transformed copy of blockKey and is then reordered in place
            // around each block.
            System.arraycopy(copiedKey, 0, roundKeys, 0, keyLength)
            state.index = 0
            // Each block reads input[index] and input[index + 1], so input must hold an even
            // number of words. The output offset index * 2 matches the input only if each step
            // advances index by two.
            while (state.index < input.size) {
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                // Two 16-bit halves are packed back into 32-bit left and right halves.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKey is called once before the rounds and once after them, so each block
                // starts from the same key order.
                BlockCipherState.reverseKey(roundKeys)
                // Each round XORs left with a round key, mixes it, and passes it to a reflected
                // round function. left then takes the old right, and right takes the new value.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val roundValue = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionLoader.cache.get(-1131739624)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 142,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                44 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionLoader.cache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = roundValue
                }
                // The last round's swap is undone, and the halves are whitened with roundKeys[16]
                // and roundKeys[17].
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half into unsigned high and low 16-bit chars, without sign
                // extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKey(roundKeys)
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionLoader.cache.get(257699308)
                    if (method == null) {
                        // complexToFloat(0) is 0.0f and getPackedPositionChild(0L) is -1 for a
                        // group position, so the arguments are 72, char 52498 and 33.
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionLoader.loadClass(
                            72 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (52497 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            33 - View.resolveSize(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionLoader.cache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, which drops any padding from the final block.
            out[0] = String(result, 0, length)
        }

        // Builds the name of a reflectively called helper method from the byte table.
        private fun decodeName(s: Int, i: Int, s1: Int, out: Array<Any?>) {
            // The name has 3 * s1 + 1 bytes. The first byte is 115 - s, and each later byte adds
            // the next table byte, starting at index 4 + 2 * i, to a running sum.
            var position = i * 2 + 4
            val bytes = nameBytes
            val size = s1 * 3 + 1
            var value = 115 - s
            val result = ByteArray(size)
            var count = 0
            // A null table moves both the start value and the position forward by the name size
            // and by one.
            if (bytes == null) {
                value += size
                position++
            }
            while (true) {
                val next = count + 1
                // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte straight to the char
                // with the same code.
                result[count] = value.toByte()
                // When size is 1, as in every call here with s1 = 0, the method returns after one
                // byte without reading the table.
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes!![position]
                position++
                count = next
            }
        }
    }
}
