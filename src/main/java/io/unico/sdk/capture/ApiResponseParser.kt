/*
 * Turns an API call into a typed ApiResult. parse sends the call's endpoint URL through ApiClient,
 * parses the returned data with Gson into the requested Type, and wraps any exception as a Failure
 * whose message comes from decode. The companion object holds shared mutable state: a byte table
 * read by decodeName, a char key, and two pairs of counters advanced modulo 128. Its init block
 * sets the table and key before calling decode, because decode reads charKey and, through
 * decodeName, nameTable; the decoded result is then stored in defaultMessage.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.Gson
import java.lang.reflect.Method
import java.lang.reflect.Type

class ApiResponseParser(private val client: ApiClient) {

    /**
     * Returns Success with the Gson-parsed value, or Failure when the client call or the parsing
     * throws; the Failure text is what decode writes into a one-element array, interned.
     */
    fun <T> parse(request: ApiCall, t: Type): ApiResult<T> {

        val result: ApiResult<T> = try {
            val data =
                client.execute(
                    ApiRequest(
                        request.endpoint().url()
                    )
                )

            // Gson is created on each call; passing the runtime Type t lets generic targets such
            // as lists keep their element type.
            ApiResult.Success(Gson().fromJson<T>(data, t))
        } catch (e: Exception) {
            // The decode arguments below are computed from platform calls combined with shifts and
            // small constants; decode delivers its string through out[0] instead of a return
            // value.
            val myPid = android.os.Process.myPid()
            val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
            val tapTimeout = ViewConfiguration.getTapTimeout()
            val out = arrayOfNulls<Any>(1)
            decode(true, (myPid shr 22) + 2, "", lastIndexOf + 22, 250 - (tapTimeout shr 16), out)
            // Returning from inside catch skips the counter update below, so only the success path
            // changes classFlow.
            return ApiResult.Failure(ApiError((out[0] as String).intern()))
        }
        // Advances the class counter on the success path; the modulo keeps it in 0..127 while
        // classFlowNext is non-negative.
        classFlow = (classFlowNext + 113) % 128
        return result
    }

    companion object {
        /**
         * Byte table that decodeName subtracts from while building a method name; set by
         * initNameTable.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed = 0
        /**
         * Passed as the second int argument, with every character, to the per-character method
         * that decode invokes.
         */
        private var charKey = 0
        /**
         * decodeFlow/decodeFlowNext and classFlow/classFlowNext are advanced by fixed additions
         * modulo 128; they never enter the decoded characters, and their parity only picks which
         * branch runs.
         */
        private var decodeFlow = 0
        private var decodeFlowNext = 0
        private var classFlow = 0
        private var classFlowNext = 0

        /**
         * Filled once by the companion init with an interned decoded string; JvmField exposes it
         * to Java as a plain static field.
         */
        @JvmField
        @Deprecated("")
        var defaultMessage: String? = null

        init {
            initNameTable()
            decodeFlow = 0
            decodeFlowNext = 1
            classFlow = 0
            classFlowNext = 1
            initCharKey()
            // These platform values feed the decode arguments; the sign of elapsedRealtime is
            // mapped to -1, 0 or 1 before the addition.
            val longPressTimeout = ViewConfiguration.getLongPressTimeout()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val trimmedLength = TextUtils.getTrimmedLength("")
            val out = arrayOfNulls<Any>(1)
            decode(
                true,
                (longPressTimeout shr 16) + 2,
                "",
                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 20,
                250 - trimmedLength,
                out
            )
            defaultMessage = (out[0] as String).intern()
            // Advances classFlowNext from classFlow, keeping it in 0..127.
            val flow = classFlow + 21
            classFlowNext = flow % 128
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Resets the table and its seed; decodeName reads nameTable by index, so it must be set
         * before any decode runs.
         */
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 35
        }

        internal fun initCharKey() {
            charKey = -1987507918
        }

        // Decodes an obfuscated string of the given length; each char is shifted by offset and
        // transformed through a reflectively loaded method, then rotated and optionally reversed.
        // The decoded string is stored in out[0].
        private fun decode(
            reverse: Boolean,
            shift: Int,
            encoded: String?,
            length: Int,
            offset: Int,
            out: Array<Any?>
        ) {
            val flow = decodeFlow + 95
            var nextFlow = flow % 128
            decodeFlowNext = nextFlow
            if (flow % 2 == 0) {
                throw NullPointerException()
            }
            // chars is null only when encoded is null; the loop dereferences it with !! for each
            // index below length, so a null encoded works only with length 0.
            val chars: CharArray?
            if (encoded != null) {
                nextFlow += 117
                decodeFlow = nextFlow % 128
                if (nextFlow % 2 != 0) {
                    chars = encoded.toCharArray()
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 8 / 0
                } else {
                    chars = encoded.toCharArray()
                }
            } else {
                chars = null
            }
            // DecodeState carries the index, the current source char and the shift, and is handed
            // as both arguments to the reflected state method.
            val state = DecodeState()
            // result has exactly length slots, and chars is read at indices up to length - 1, so
            // length must not exceed the encoded string's length.
            var result = CharArray(length)
            state.index = 0
            decodeFlow = (decodeFlowNext + 35) % 128
            lateinit var error: Throwable
            // Each pass maps one char: add offset to its code, pass that code and charKey to a
            // reflected static method returning a Char, store it, then call a second reflected
            // method with the state. state.index is not incremented in this loop, so progress
            // depends on that second method changing it; any throwable from either call ends the
            // loop and is rethrown below.
            loop@ while (true) {
                if (state.index >= length) {
                    // Rotation by k moves the first k chars to the end: length 5, k 2 turns ABCDE
                    // into CDEAB; a shift larger than length makes arraycopy throw.
                    if (shift > 0) {
                        decodeFlow = (decodeFlowNext + 123) % 128
                        state.shift = shift
                        val copy = CharArray(length)
                        System.arraycopy(result, 0, copy, 0, length)
                        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                    }
                    // Reversal fills a new array from the end of result, and each step again calls
                    // the same state method used in the main loop.
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            val turn = decodeFlow + 115
                            decodeFlowNext = turn % 128
                            if (turn % 2 == 0) {
                                reversed[state.index] = result[length / state.index]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    // Reflected methods are looked up once and kept in
                                    // ReflectionCache.cache under a fixed integer key; all three
                                    // call sites of the state method share one key, so whichever
                                    // runs first fills it.
                                    var method = ReflectionCache.cache[413938983]
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            343 - TextUtils.indexOf("", "", 0),
                                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                            (ViewConfiguration.getTapTimeout() shr 16) + 35
                                        ) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java)
                                        ReflectionCache.cache[413938983] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (t: Throwable) {
                                    error = t
                                    break@loop
                                }
                            } else {
                                // For length 3, result CAB gives reversed BAC.
                                reversed[state.index] = result[length - state.index - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionCache.cache[413938983]
                                    if (method == null) {
                                        val classId = View.getDefaultSize(0, 0) + 343
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        method = (ReflectionCache.loadClass(
                                            classId,
                                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                            35 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                        ) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java)
                                        ReflectionCache.cache[413938983] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (t: Throwable) {
                                    error = t
                                    break@loop
                                }
                            }
                        }
                        decodeFlow = (decodeFlowNext + 93) % 128
                        result = reversed
                    }
                    // out[0] is written only here; when an error ends the loop, out stays
                    // untouched and the throwable propagates.
                    out[0] = String(result)
                    return
                }
                state.current = chars!![state.index]
                // toChar keeps the low 16 bits, so the sum wraps; for example offset 3 and 'a'
                // (97) give 100, which is 'd'.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val ch = result[position]
                val key = charKey
                val decoded: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    // The char code goes in args[0] and charKey in args[1], matching the method's
                    // two int parameters.
                    args[0] = ch.code
                    var method = ReflectionCache.cache[2143533142]
                    if (method == null) {
                        // The owner class and the method name are resolved only on first use; the
                        // name is built by decodeName and delivered through a one-element array.
                        val owner = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 954,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            78 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedCopy: Byte = seed
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seedCopy.toShort(), seedCopy.toShort(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[2143533142] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    error = t
                    break
                }
                result[position] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.cache[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 343,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            View.getDefaultSize(0, 0) + 35
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[413938983] = method
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (t: Throwable) {
                    error = t
                }
                break
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause,
            // when present, is rethrown to surface the original exception.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Builds the name of the reflectively invoked method from the name table.
        private fun decodeName(length: Int, first: Short, second: Short, out: Array<Any?>) {
            // Starts from a value derived from first, writes it as a byte, then subtracts
            // successive table entries; the result has length * 3 + 1 bytes read as ISO-8859-1,
            // one char per byte.
            var value = 121 - first * 4
            var cursor = 3 - second * 2
            val table = nameTable
            val last = length * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            // A null table is usable only when length is 0, because after the first byte the loop
            // dereferences it with !!.
            if (table == null) {
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // toByte keeps the low 8 bits, so value can drift outside -128..127 and still
                // wraps.
                bytes[position] = value.toByte()
                val nextPosition = position + 1
                cursor++
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![cursor]
                position = nextPosition
            }
        }
    }
}
