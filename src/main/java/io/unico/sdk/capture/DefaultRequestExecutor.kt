/*
 * Sends API requests over HttpURLConnection and turns each reply into an ApiResult. execute takes
 * a mutex on the injected dispatcher and suspends, then performRequest opens a connection for the
 * URL with its parameter substituted. sendRequest sets the method, then the headers, then the
 * body, and reads the status, message and trimmed body. handleResponse then either parses the body
 * with Gson into the request's responseType or logs an error event and reports a Failure. The
 * companion builds the failure message and log keys once at class initialisation by running stored
 * constants through decoders whose steps call methods found by reflection and cached in
 * ReflectionCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The connectionFactory is used once per request to open the connection, the dispatcher carries
 * all blocking work, and the eventLogger is reached only from handleResponse's failure path.
 */
internal class DefaultRequestExecutor(
    private val connectionFactory: ConnectionFactory,
    private val dispatcher: CoroutineDispatcher,
    private val eventLogger: EventLogger
) : RequestExecutor {

    /**
     * The lock is held across the whole network exchange, so a second execute call suspends until
     * the first has resumed its continuation.
     */
    private val mutex = Mutex()

    // Requests run one at a time on the given dispatcher.
    override suspend fun <T> execute(request: ApiRequest): ApiResult<T> =
        withContext(dispatcher) {
            mutex.withLock {
                // performRequest runs synchronously inside this block and, on its handled paths,
                // resumes the continuation before returning. The blocking I/O therefore runs on
                // the dispatcher thread while the lock is held.
                suspendCoroutine { continuation -> performRequest(request, continuation) }
            }
        }

    private fun <T> performRequest(request: ApiRequest, continuation: Continuation<ApiResult<T>>) {
        // A null connection gives the generic failure with no status code and no log event. An
        // exception from buildUrl (for example MalformedURLException) or from openConnection is
        // not caught here and propagates out of execute.
        connectionFactory.openConnection(buildUrl(request))?.let { connection ->
            sendRequest(request, connection, continuation)
        } ?: continuation.resume(ApiResult.Failure(ApiError(requestFailedMessage)))
    }

    private fun <T> sendRequest(
        request: ApiRequest,
        connection: HttpURLConnection,
        continuation: Continuation<ApiResult<T>>
    ) {
        // Headers and method must be set before the output stream is opened or the connection
        // made, since setRequestProperty afterwards throws IllegalStateException. Reading
        // responseCode is what completes the exchange. Any exception in this block becomes the
        // generic failure without logging.
        try {
            connection.requestMethod = request.method.value
            setHeaders(connection, request)
            writeBody(connection, request)
            val responseCode = connection.responseCode
            // The explicit non-null String type makes Kotlin check the platform value, so a
            // missing status message throws here and lands in the catch below.
            val responseMessage: String = connection.responseMessage
            val responseBody = readResponse(connection)
            // The body has already been copied into a String, so handleResponse works only on
            // plain values and never touches the connection.
            connection.disconnect()
            handleResponse(request, responseCode, responseMessage, responseBody, continuation)
        } catch (e: Throwable) {
            continuation.resume(ApiResult.Failure(ApiError(requestFailedMessage)))
        }
    }

    private fun <T> handleResponse(
        request: ApiRequest,
        responseCode: Int,
        responseMessage: String,
        responseBody: String,
        continuation: Continuation<ApiResult<T>>
    ) {
        try {
            // A status from 400 to 599 counts as a failure even when its body is valid JSON. The
            // response message becomes the thrown and logged error.
            if (responseCode in 400..599) throw Throwable(responseMessage)
            // Gson returns null for an empty body, so a 2xx reply with nothing read also reaches
            // the catch, as does malformed JSON, which makes Gson throw. The result is not checked
            // against T at runtime here.
            val data = Gson().fromJson<T>(responseBody, request.responseType) ?: throw Throwable(responseMessage)
            continuation.resume(ApiResult.Success(data))
        } catch (e: Throwable) {
            // For example, a 404 with message "Not Found" logs statusCode "404" plus the URL and
            // raw body, then resumes with ApiError("Not Found", 404).
            logError(
                listOf(
                    LogAttribute(urlKey, request.url),
                    LogAttribute(statusCodeKey, responseCode.toString()),
                    LogAttribute(responseBodyKey, responseBody),
                    LogAttribute(messageKey, responseMessage)
                ),
                errorEventName,
                e
            )
            continuation.resume(ApiResult.Failure(ApiError(responseMessage, responseCode)))
        }
    }

    private fun logError(attributes: List<LogAttribute>, eventName: String, throwable: Throwable) {
        // Adds one more attribute naming the event under eventNameKey, alongside the caller's list
        // and the throwable.
        eventLogger.log(ErrorEvent(throwable, LogAttribute(eventNameKey, eventName), attributes))
    }

    private fun setHeaders(connection: HttpURLConnection, request: ApiRequest) {
        for ((key, value) in request.headers) {
            // setRequestProperty replaces any earlier value for the same key, so if a key repeats,
            // its last value is the one sent.
            connection.setRequestProperty(key, value)
        }
    }

    private fun readResponse(connection: HttpURLConnection): String {
        val builder = StringBuilder()
        // HttpURLConnection keeps the status after the first read, so this call does not repeat
        // the request.
        val responseCode = connection.responseCode
        // Codes 100 to 399 read inputStream. Codes 400 to 599 read errorStream, which may be null
        // when no error body exists. Any other code, such as -1 for an unparseable reply, gets no
        // reader and yields an empty string.
        val reader: BufferedReader? = when (responseCode) {
            in 100..399 -> BufferedReader(InputStreamReader(connection.inputStream))
            in 400..599 -> connection.errorStream?.let { BufferedReader(InputStreamReader(it)) }
            else -> null
        }
        while (true) {
            val line = reader?.readLine() ?: break
            // Characters up to and including space are trimmed from both ends of each line, and
            // lines are joined with no separator. For example, "  {" and "  \"id\": 7 }" become
            // "{\"id\": 7 }", and spaces inside a line stay.
            builder.append(line.trim { it <= ' ' })
        }
        return builder.toString()
    }

    // Only requests with a body write to the output stream.
    private fun writeBody(connection: HttpURLConnection, request: ApiRequest) {
        // Only these three methods open the output stream. A String body is sent as its UTF-8
        // bytes unchanged, so JSON text is not quoted again; any other body is serialised to JSON
        // by Gson first.
        if (request.method == HttpMethod.POST || request.method == HttpMethod.PUT || request.method == HttpMethod.PATCH) {
            // use closes the stream after the write, including when the write throws.
            connection.outputStream.use { outputStream ->
                val byteArray = when (val body = request.body) {
                    is String -> body.toByteArray(StandardCharsets.UTF_8)
                    else -> Gson().toJson(body)
                        .toByteArray(StandardCharsets.UTF_8)
                }
                outputStream.write(byteArray, 0, byteArray.size)
            }
        }
    }

    private fun buildUrl(request: ApiRequest): URL =
        URL(applyUrlParameter(request.url, request.urlParameter))

    /**
     * Every occurrence of the parameter name is replaced; the template only yields the name
     * itself. For example, "/items/{id}/tags" with name "{id}" and value "42" gives
     * "/items/42/tags", and a null parameter leaves the URL unchanged.
     */
    private fun applyUrlParameter(url: String, parameter: UrlParameter?): String = parameter?.let { urlParameter: UrlParameter ->
        url.replace("${urlParameter.name}", urlParameter.value)
    } ?: url

    /**
     * These values are computed once, when the class initialises, so an exception in a decoder
     * surfaces as a class-initialisation error on first use of the executor.
     */
    companion object {
        /**
         * Byte deltas read by decodeName, starting at offsetIndex * 3 + 4.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 86
        /**
         * Each character is mapped through a reflected single-int method to fill the lookup table
         * in decodeString.
         */
        private val substitutionTable = charArrayOf()
        /**
         * Mapped through the same reflected method to give the table width used by decodeString.
         */
        private val tableKey = '\u68ce'
        /**
         * Passed with every character to the reflected two-int call in decodeShifted.
         */
        private val shiftKey = -1987507912

        /**
         * Each constant's integer arguments are computed from framework calls at class load.
         * intern() makes equal results share one pooled String instance.
         */
        private val requestFailedMessage = decodeString(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 21,
            "",
            (13 - TextUtils.indexOf("", '0', 0)).toByte()
        ).intern()
        private val messageKey = decodeString(
            17 - Color.argb(0, 0, 0, 0),
            "",
            (100 - MotionEvent.axisFromString("")).toByte()
        ).intern()
        private val responseBodyKey = decodeString(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18,
            "",
            ((Process.myTid() shr 22) + 2).toByte()
        ).intern()
        private val statusCodeKey = decodeString(
            14 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            "",
            (4 - Drawable.resolveOpacity(0, 0)).toByte()
        ).intern()
        private val urlKey = decodeShifted(
            4 - (ViewConfiguration.getTapTimeout() shr 16),
            "",
            260 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 10,
            true
        ).intern()
        private val errorEventName = decodeString(
            Drawable.resolveOpacity(0, 0) + 8,
            "",
            (116 - PointF.length(0f, 0f).compareTo(0f)).toByte()
        ).intern()
        private val eventNameKey = decodeShifted(
            Process.getElapsedCpuTime().compareTo(0L) + 2,
            "",
            CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 262,
            10 - TextUtils.indexOf("", '0'),
            false
        ).intern()

        // Pair-substitution decoder for the stored string constants.
        private fun decodeString(length: Int, encoded: String, offset: Byte): String {
            val chars = encoded.toCharArray()
            val state = PairState()
            // The table has one slot per substitutionTable character, holding what the reflected
            // method returns for that character's code.
            val table = CharArray(substitutionTable.size)
            for (i in substitutionTable.indices) {
                table[i] = try {
                    // The Method is stored in ReflectionCache.methods under this integer key, so
                    // loadClass and getMethod run only when that entry is still null.
                    var method = ReflectionCache.methods[-852166558]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1425 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (41065 - PointF.length(0f, 0f).compareTo(0f)).toChar(),
                            54 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        method = type.getMethod(decodeName(23, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-852166558] = method
                    }
                    (method as Method).invoke(null, substitutionTable[i].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, or the reflection
                    // error itself when there is no cause.
                    throw e.cause ?: e
                }
            }
            // The result serves as the row length in row * key + column and as the modulus for the
            // column shifts below.
            val key = try {
                var method = ReflectionCache.methods[-852166558]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 1425,
                        (41065 - (Process.myPid() shr 22)).toChar(),
                        -16777162 - Color.rgb(0, 0, 0)
                    ) as Class<*>
                    method = type.getMethod(decodeName(23, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-852166558] = method
                }
                ((method as Method).invoke(null, tableKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            // With an odd length, the last character is decoded alone and pairs cover only the
            // even prefix. For example, length 7 gives pairLength 6, and result[6] is chars[6]
            // minus offset.
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars[pairLength].code - offset).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // Two identical characters each just have offset subtracted, without a table
                    // lookup.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // Nothing else in decodeString assigns the row or column fields of state
                        // before they are read below. Their values therefore come from this call,
                        // which receives state, or from PairState's defaults.
                        val position = try {
                            var method = ReflectionCache.methods[-1316062875]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    343 - KeyEvent.normalizeMetaState(0),
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 35
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methods[-1316062875] = method
                            }
                            (method as Method).invoke(
                                null, state, state, key, state, state, key, state, state, key, state, state, key, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (position == state.secondColumn) {
                            val tableIndex = try {
                                var method = ReflectionCache.methods[-1139171801]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        713 - SystemClock.elapsedRealtime().compareTo(0L),
                                        (64743 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                        -16777150 - Color.rgb(0, 0, 0)
                                    ) as Class<*>
                                    method = type.getMethod(
                                        decodeName(nameSeed and 0x3d, 0, 0),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methods[-1139171801] = method
                                }
                                (method as Method).invoke(
                                    null, state, state, key, key, state, state, key, key, state, key, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The first character comes from an index returned by a second
                            // reflected call. The second character comes directly from secondRow
                            // and secondColumn.
                            result[state.index] = table[tableIndex]
                            result[state.index + 1] = table[state.secondRow * key + state.secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding key - 1 modulo key moves each column one step left with
                            // wraparound. With key 5, column 0 becomes 4 and column 3 becomes 2;
                            // row 2, column 4 then reads table[14].
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            result[state.index] = table[state.firstRow * key + state.firstColumn]
                            result[state.index + 1] = table[state.secondRow * key + state.secondColumn]
                        } else {
                            // Characters in different rows and columns swap columns. The first
                            // takes (firstRow, secondColumn) and the second takes (secondRow,
                            // firstColumn).
                            result[state.index] = table[state.firstRow * key + state.secondColumn]
                            result[state.index + 1] = table[state.secondRow * key + state.firstColumn]
                        }
                    }
                    state.index += 2
                }
            }
            // Every character, including an odd last one and identical pairs, is XORed with 0x359a
            // as the final step.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Shift-and-rotate decoder for the stored string constants.
        private fun decodeShifted(shift: Int, encoded: String, base: Int, length: Int, reverse: Boolean): String {
            val chars = encoded.toCharArray()
            val state = ShiftState()
            // Kept as var because the reverse step replaces the whole array.
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                // Each character is offset by base before the reflected call combines it with
                // shiftKey.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val shifted = result[position]
                result[position] = try {
                    var method = ReflectionCache.methods[2143533142]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            955 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            79 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[2143533142] = method
                    }
                    (method as Method).invoke(null, shifted.code, shiftKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop body has no direct increment of state.index. This call, which receives
                // state, is the only step here that can change it before the next loop check.
                try {
                    var method = ReflectionCache.methods[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 342,
                            TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                            Drawable.resolveOpacity(0, 0) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[413938983] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, and shift must not exceed length or arraycopy throws. For
            // example, with length 5 and shift 2, "abcde" becomes "cdeab": the first two
            // characters move to the end.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Fills reversed from the back of result, so index 0 takes result[length - 1].
                    // The index again changes only through the reflected call below.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methods[413938983]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                Drawable.resolveOpacity(0, 0) + 343,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[413938983] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a lookup name from the byte table; each byte maps to one char.
        private fun decodeName(seed: Int, offsetIndex: Byte, lengthIndex: Byte): String {
            // Lengths are always odd. For example, seed 21 with lengthIndex 1 gives three bytes:
            // 100, then 100 minus nameBytes[4], then that minus nameBytes[5].
            var position = offsetIndex * 3 + 4
            val length = lengthIndex * 2 + 1
            var value = 121 - seed
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                // toByte keeps the low 8 bits, so values outside -128..127 wrap. ISO-8859-1 then
                // turns each byte into one char from 0 to 255.
                bytes[index] = value.toByte()
                // The length check comes before any nameBytes read, so a one-byte name reads no
                // table entry.
                if (++index == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value -= nameBytes[position]
                position++
            }
        }
    }
}
