/*
 * Logs each outgoing HTTP call made through an OkHttp client. Before proceeding it records the
 * method, URL, one header value and, under conditions, the request body. After the call it records
 * the response code and a parsed JSON body, and on a non-2xx code or a thrown exception it also
 * records an error and a message. Calls whose URL contains one decoded marker are not logged at
 * all, and for URLs matching the companion's host set the bodies are left out. The companion holds
 * that set and the string decoders, which resolve helper methods reflectively once and keep them
 * in ReflectionCache.methods for later calls.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.JsonElement
import com.google.gson.JsonParser

import java.lang.reflect.Method

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response

import okio.Buffer

/**
 * The class holds no instance fields; everything shared between calls, including the cached
 * reflective methods, sits in the companion object.
 */
class NetworkLoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val logUrl = request.url
        // The header name is produced by the decoder at call time; header returns null when the
        // request lacks it, and that null is passed on into every log entry below.
        val requestId = request.header(decodeString("", 25423 - Gravity.getAbsoluteGravity(0, 0)).intern())
        // shouldLog gates all of the logging blocks; when the URL contains the decoded marker the
        // call still proceeds, only without any EventLogger output.
        val shouldLog = !logUrl.toString().contains(decodeIndexed("", false, intArrayOf()).intern())
        val uri = logUrl.toString()
        // isAllowedHost does not stop logging; it only leaves out the request body and the parsed
        // response body for matching URLs.
        val isAllowedHost = AllowedHosts.isAllowed(uri)
        var response: Result<Response>
        if (shouldLog) {
            val url = logUrl.toString()
            val method = request.method
            // The body is captured only when its content type equals the decoded media type and
            // the host is not in the set; a null body gives a null contentType, which fails the
            // comparison and yields null.
            val bodyString = if (request.body?.contentType() ==
                decodeString("", TextUtils.indexOf("", '0', 0) + 54362).intern().toMediaTypeOrNull() &&
                !isAllowedHost
            ) {
                // writeTo copies the body into a local Buffer; any failure while writing or
                // reading is caught by runCatching and the logged body becomes null, so a capture
                // failure does not stop the request.
                runCatching {
                    Buffer().use { buffer ->
                        request.body?.writeTo(buffer)

                        buffer.readUtf8().apply {
                            buffer.clear()
                        }
                    }
                }.getOrNull()
            } else {
                null
            }
            // The request entry is written before proceed, so it appears even when the call later
            // throws.
            EventLogger.log(
                LogEvent.Type.onStatusChange,
                LogEvent.Data(
                    requestBody = bodyString,
                    url = url,
                    method = method,
                    requestId = requestId
                )
            )
        }

        // Wrapping proceed keeps a thrown exception from escaping before the failure branch below
        // can log it; the same exception is rethrown by getOrThrow at the end.
        response = runCatching { chain.proceed(request) }
        if (response.isSuccess) {
            val responseItem = response.getOrThrow()
            // Response logging stays under the same shouldLog gate as the request entry.
            if (shouldLog) {
                // peekBody reads at most 8096 bytes into a copy without consuming the real body,
                // so the caller can still read the response; a longer body is cut off, and
                // truncated JSON text fails to parse and is logged as null.
                val responseBody = responseItem.peekBody(8096L).string()
                // For an allowed host takeUnless yields null and no parse happens; for other hosts
                // non-JSON text also ends as null. The raw responseBody string is still used in
                // the error entries below for every host.
                val bodyString: JsonElement? = responseBody.takeUnless { isAllowedHost }?.let { _ ->
                    runCatching { JsonParser.parseString(responseBody) }.getOrNull()
                }
                EventLogger.log(
                    LogEvent.Type.onError,
                    LogEvent.Data(
                        requestId = requestId,
                        responseBody = bodyString,
                        responseCode = responseItem.code
                    )
                )

                // isSuccessful is false for any code outside 200 to 299, and every such code takes
                // this branch.
                if (!responseItem.isSuccessful) {
                    // asJsonObject throws when the body is a JSON array or primitive, and asInt
                    // throws on a non-numeric field; runCatching turns either case into a null
                    // errorCode, as do a missing field and a null body.
                    val errorCode = runCatching {
                        bodyString?.asJsonObject?.let { json ->
                            json.get(decodeIndexed("", false, intArrayOf()).intern())?.asInt
                        }
                    }.getOrNull()
                    EventLogger.logError(
                        responseBody,
                        LogEvent.Data.ErrorInfo(requestId, errorCode, bodyString, responseItem.code)
                    )

                    // Title, prefix and separator are decoded on each failure rather than stored,
                    // so every logged message repeats the decoding work.
                    val title = decodeString("", KeyEvent.getModifierMetaStateMask().toByte() + 43482).intern()
                    val prefix = decodeIndexed("", false, intArrayOf()).intern()
                    val urlText = logUrl.toString()
                    val separator = decodeIndexed("", true, intArrayOf()).intern()
                    // The message text is the decoded prefix, the URL, the decoded separator and
                    // the full body string, concatenated in that order.
                    EventLogger.logMessage(title, prefix + urlText + separator + responseBody)
                }
            }
        }

        // Only a failed proceed reaches here; on success exceptionOrNull is null and the block is
        // skipped.
        response.exceptionOrNull()?.let { it ->
            if (shouldLog) {
                // The exception message may be null and is passed as is; this ErrorInfo carries
                // only the header value.
                EventLogger.logError(it.message, LogEvent.Data.ErrorInfo(requestId))

                val title = decodeString("", Gravity.getAbsoluteGravity(0, 0) + 43481).intern()
                val prefix = decodeIndexed("", false, intArrayOf()).intern()
                val urlText = logUrl.toString()
                val separator = decodeIndexed("", false, intArrayOf()).intern()
                EventLogger.logMessage(title, prefix + urlText + separator + it.message)
            }
        }
        // On success this returns the real response; on failure it rethrows the exception captured
        // at proceed, after the logging above has run.
        return response.getOrThrow()
    }

    /**
     * The companion is named AllowedHosts, which is why intercept calls AllowedHosts.isAllowed;
     * all decoder state here is shared by every interceptor instance.
     */
    companion object AllowedHosts {
        private val methodNameData: ByteArray = byteArrayOf()
        private const val methodNameSeed = 133
        private const val stringKey = -3209278578591246349L
        private val charTable: CharArray? = charArrayOf()

        /**
         * Built once when the companion initializes; each entry comes from decodeString with a key
         * formed from a platform call plus a constant.
         */
        private val allowedSet: Set<String> = setOf(
            decodeString(
                "",
                TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2663
            ).intern(),
            decodeString("", View.resolveSizeAndState(0, 0, 0) + 11551).intern(),
            decodeString("", 53730 - TextUtils.indexOf("", '0', 0, 0)).intern()
        )

        /**
         * Matching is a plain substring test on the whole URI, so an entry also matches inside a
         * path or query string; an empty set always returns false.
         */
        fun isAllowed(uri: String): Boolean = allowedSet.any { uri.contains(it) }

        // Decodes an encoded string constant; the helper methods it needs are resolved reflectively and cached.
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            // The state object carries the key and the loop index into the reflective helpers;
            // neither loop below increments state.index itself, so both depend on the advance
            // helper to move it forward.
            val state = StringDecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            try {
                state.index = 0
                while (state.index < chars.size) {
                    val index = state.index
                    val current = chars[state.index]
                    // Each helper is looked up in ReflectionCache.methods by a fixed int key and
                    // resolved through loadClass and getMethod only on a miss, then stored, so
                    // later decodes skip the reflection setup.
                    var transform = ReflectionCache.methods[199106373]
                    if (transform == null) {
                        val lengthSign = PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
                        val cls = ReflectionCache.loadClass(
                            lengthSign.toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1838,
                            44 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val b = (-methodNameData[1]).toByte()
                        val b1 = (b - 3).toByte()
                        transform = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(199106373, transform)
                    }
                    // The transform receives the char code and the state twice; its Long result is
                    // xored with the combination of the two constants before being stored.
                    val value = (transform as Method).invoke(null, current.code, state, state) as Long
                    values[index] = value xor (stringKey xor 0x93b319a4c2165b1L)

                    var advance = ReflectionCache.methods[-661122706]
                    if (advance == null) {
                        val cls = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            1225 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            28 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        advance = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(-661122706, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }

                // The second pass narrows each stored Long to Int and then to Char, so only the
                // low 16 bits of each value reach the output.
                val decoded = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    // This uses the same cache key as the first loop, so by this point the lookup
                    // normally hits.
                    var advance = ReflectionCache.methods[-661122706]
                    if (advance == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(
                            (packedPosition.compareTo(0L) + 1).toChar(),
                            1225 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            28 - android.os.Process.getGidForName("")
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        advance = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        ReflectionCache.methods.put(-661122706, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                return String(decoded)
            } catch (e: Throwable) {
                // Method.invoke wraps helper failures in InvocationTargetException; rethrowing the
                // cause surfaces the helper's own exception instead of the wrapper.
                throw e.cause ?: e
            }
        }

        // Decodes a string from the shared character table using per-character flags, rotation, reversal and shift.
        private fun decodeIndexed(encoded: String, reverse: Boolean, params: IntArray): String {
            // flags holds one byte per output position; a byte equal to 1 selects the first
            // combine helper, and any other value selects the second.
            val flags = (encoded as java.lang.String).getBytes("")
            val state = CharDecodeState()
            // params are read positionally: offset into the table, character count, shift amount
            // and rotation.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            try {
                // When charTable is set, every table char is first mapped through a cached helper,
                // and the mapped copy replaces table for this call only; the field itself is left
                // unchanged.
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    for (i in 0 until length) {
                        val current = table[i]
                        var transform = ReflectionCache.methods[-487325740]
                        if (transform == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 2247,
                                50 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>
                            val b = (methodNameData[1] + 1).toByte()
                            transform = cls.getMethod(
                                decodeMethodName(7.toShort(), b.toShort(), (b + 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-487325740, transform)
                        }
                        decoded[i] = (transform as Method).invoke(null, current.code) as Char
                    }
                    table = decoded
                }
                var chars = CharArray(count)
                // Only count characters starting at offset are decoded; the rest of the table is
                // ignored.
                System.arraycopy(table, offset, chars, 0, count)

                val result = CharArray(count)
                state.index = 0
                // previous starts as the zero char and then holds the last output char, so each
                // result depends on the one before it and the loop order cannot change.
                var previous = '\u0000'
                while (state.index < count) {
                    val index = state.index
                    val current = chars[state.index]
                    if (flags[state.index] == 1.toByte()) {
                        var combine = ReflectionCache.methods[-2011211297]
                        if (combine == null) {
                            val cls = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "").toChar(),
                                1152 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                37 - Color.red(0)
                            ) as Class<*>
                            val b = (methodNameSeed and 0x1f).toByte()
                            val b1 = (methodNameData[1] + 1).toByte()
                            combine = cls.getMethod(
                                decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-2011211297, combine)
                        }
                        result[index] = (combine as Method).invoke(null, current.code, previous.code) as Char
                    } else {
                        var combine = ReflectionCache.methods[-1935613149]
                        if (combine == null) {
                            val first = (37442 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                            val second = 1538 - TextUtils.indexOf("", "", 0)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                first,
                                second,
                                64 - packedPosition.compareTo(0L)
                            ) as Class<*>
                            val b = (methodNameSeed and 3).toByte()
                            val b1 = (-b).toByte()
                            combine = cls.getMethod(
                                decodeMethodName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1935613149, combine)
                        }
                        result[index] = (combine as Method).invoke(null, current.code, previous.code) as Char
                    }
                    previous = result[state.index]

                    var advance = ReflectionCache.methods[901100856]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            (59736 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            Color.blue(0) + 194,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(901100856, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
                chars = result

                // Rotation moves the first rotation chars to the end: with count 5 and rotation 2,
                // "abcde" becomes "cdeab", since copy[2..5) fills chars[0..3) and copy[0..2) fills
                // chars[3..5).
                if (rotation > 0) {
                    val copy = CharArray(count)
                    System.arraycopy(chars, 0, copy, 0, count)
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal runs after rotation, so the example above would end as "baedc".
                if (reverse) {
                    val reversed = CharArray(count)
                    state.index = 0
                    while (state.index < count) {
                        reversed[state.index] = chars[count - state.index - 1]
                        state.index++
                    }
                    chars = reversed
                }
                // The shift subtracts params[2] from every char code after rotation and reversal;
                // a zero or negative shift leaves the chars unchanged.
                if (shift > 0) {
                    state.index = 0
                    while (state.index < count) {
                        chars[state.index] = chars[state.index] - params[2]
                        state.index++
                    }
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively resolved helper method from the embedded byte data.
        private fun decodeMethodName(start: Short, position: Short, length: Byte): String {
            // The output has length*3 + 1 bytes: for length 2 that is 7 bytes, indices 0 through
            // 6, and the loop returns once index reaches last.
            val last = length * 3
            var value = 105 - start
            val data = methodNameData
            // pos is advanced before each read, so the first data byte used is at position + 5 and
            // later ones follow in order.
            var pos = position + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Each byte is the running value truncated to 8 bits; the next value is the
                // current one minus the next data byte, starting from 105 - start.
                bytes[index] = value.toByte()
                pos++
                if (index == last) {
                    // ISO_8859_1 maps every byte to exactly one char, so the name has the same
                    // length as the byte array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = data[pos]
                index++
                value += -next
            }
        }
    }
}
