/*
 * Sends a POST through HttpRequest to a given path, carrying a session header, the payload's body
 * and the payload's headers with one computed entry added, and parses the reply as
 * SessionResponse. The session id comes from the SessionService given to the constructor and is
 * fetched once per instance through a lazy property. Header names are produced when the class
 * loads by decodeString, which reads the cipher fields that initTable and sessionHolder must set
 * first. The flow counters live in the companion, so every instance and call advances the same
 * pair, each kept in 0 to 127 by the modulo.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * faceRequests is configured as a chain on each call; errorSource is the SessionService the
 * session id is read from, reached through sessionProviderOf.
 */
class SessionRequestExecutor(
        private val faceRequests: HttpRequest,
        private val errorSource: SessionService
) {

    /**
     * Evaluated on first read and then reused, so each executor asks its SessionService for the id
     * once rather than once per request.
     */
    private val sessionLookup by lazy {
        sessionProviderOf(this).sessionId()
    }

    /**
     * The chain runs in a fixed order: method, a map keyed by tagSession, body, the payload's
     * headers with the extra entry, then path. The sessionId getter runs while the first map is
     * built, before withSessionHeader. The call suspends until execute returns the parsed result.
     */
    suspend fun execute(path: String, response: RequestPayload): ApiResult<SessionResponse> {
        flowState = (flowTick + 95) % 128
        val result = faceRequests
                .method(RequestMethod.POST)
                .headers(mapOf(tagSession to sessionId))
                .body(response.body())
                .headers(withSessionHeader(response.headers()))
                .path(path)
                .execute(SessionResponse::class.java)
        flowTick = (flowState + 81) % 128
        return result
    }

    /**
     * Mutates the caller's map in place and returns that same map. Both the new key and the text
     * searched for are produced by decodeString.
     */
    private fun withSessionHeader(headers: MutableMap<String, String>): MutableMap<String, String> {
        flowTick = (flowState + 65) % 128
        val gidForName = Process.getGidForName("")
        val keyChar = (20295 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val keyOut = arrayOfNulls<Any>(1)
        decodeString(
                "\u0000\u0000\u0000\u0000",
                -1 - gidForName,
                "",
                keyChar,
                "",
                keyOut
        )
        // decodeString delivers its text through keyOut[0]; intern makes equal header names share
        // one String instance.
        val key = (keyOut[0] as String).intern()
        val sequence: CharSequence = sessionId
        val uptimeMillis = SystemClock.uptimeMillis()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val needleChar = (45075 - packedPosition.sign).toChar()
        val needleOut = arrayOfNulls<Any>(1)
        decodeString(
                "\u0000\u0000\u0000\u0000",
                1 - uptimeMillis.sign,
                "",
                needleChar,
                "",
                needleOut
        )
        // The value is Boolean.toString, so it is always "true" or "false", depending on whether
        // the session id contains the decoded text.
        headers.put(key, sequence.contains((needleOut[0] as String).intern()).toString())
        // Counter parity decides whether the map is returned or a NullPointerException is thrown.
        val tick = flowState + 35
        flowTick = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return headers
    }

    /**
     * Every read goes through sessionLookup, so the first access triggers the SessionService call.
     * The flow counters advance on every read.
     */
    private val sessionId: String
        get() {
            val tick = flowTick + 45
            flowState = tick % 128
            if (tick % 2 != 0) {
                @Suppress("UNUSED_VARIABLE")
                val value = sessionLookup
                throw NullPointerException()
            }
            val value = sessionLookup
            flowState = (flowTick + 75) % 128
            return value
        }

    companion object {
        /**
         * XORed with each stored cipher field inside decodeString, so the value actually mixed
         * into each output char is the field with this mask removed.
         */
        private const val CIPHER_MASK = -0x5511e9ecee1fb798L

        /**
         * Byte source for decodeLiteral; whether it is null changes the start value there.
         */
        private var stringTable: ByteArray? = null
        private var stringTableKey = 0

        private var cipherChar = Char.MIN_VALUE
        private var cipherKey = 0L
        private var cipherSeed = 0

        /**
         * decodeState and decodeTick are advanced only by decodeString, flowState and flowTick by
         * the session code, each as (other + constant) % 128.
         */
        private var decodeState = 0
        private var decodeTick = 0
        private var flowState = 0
        private var flowTick = 0

        /**
         * Assigned in the companion init, which runs before any access to the companion, so it is
         * set whenever it can be read.
         */
        @Deprecated("")
        lateinit var tagAccess: String

        @Deprecated("")
        lateinit var tagSession: String

        /**
         * Runs once when the class is first used. The table and cipher fields must be assigned
         * before the two decodeString calls read them, and the tags are assigned from those calls'
         * results.
         */
        init {
            initTable()
            decodeState = 0
            decodeTick = 1
            flowState = 0
            flowTick = 1
            sessionHolder()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val accessChar = (ImageFormat.getBitsPerPixel(0) + 45077).toChar()
            val accessOut = arrayOfNulls<Any>(1)
            decodeString(
                    "\u0000\u0000\u0000\u0000",
                    1 - elapsedCpuTime.sign,
                    "",
                    accessChar,
                    "",
                    accessOut
            )
            tagAccess = (accessOut[0] as String).intern()
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val sessionChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20295).toChar()
            val sessionOut = arrayOfNulls<Any>(1)
            decodeString(
                    "\u0000\u0000\u0000\u0000",
                    resolveSizeAndState,
                    "",
                    sessionChar,
                    "",
                    sessionOut
            )
            tagSession = (sessionOut[0] as String).intern()
            val tick = flowTick + 119
            flowState = tick % 128
            // An odd counter ends in a division by zero.
            if (tick % 2 != 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 48 / 0
            }
        }

        /**
         * Hands back the executor's errorSource; sessionLookup uses it to reach the session id.
         */
        @JvmStatic
        fun sessionProviderOf(executor: SessionRequestExecutor): SessionService {
            val tick = flowTick + 93
            flowState = tick % 128
            val marker = if (tick % 2 != 0) 55 else 79
            val provider = executor.errorSource
            if (marker == 55) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 81 / 0
            }
            return provider
        }

        private fun initTable() {
            stringTable = byteArrayOf()
            stringTableKey = 255
        }

        /**
         * Sets the three fields that decodeString XORs with CIPHER_MASK; changing any of them
         * changes every decoded string.
         */
        private fun sessionHolder() {
            cipherKey = -6129937771644565400L
            cipherSeed = 299911272
            cipherChar = '\u3586'
        }

        // Decodes an obfuscated string into out[0], resolving the cipher steps through reflection.
        private fun decodeString(seed: String?, constant: Int, input: String?, keyChar: Char, key: String?, out: Array<Any?>) {
            // The key is copied into a working array below, so the caller's string is never
            // altered.
            val keyChars: CharArray?
            if (key != null) {
                val tick = decodeTick + 5
                decodeState = tick % 128
                if (tick % 2 != 0) {
                    key.toCharArray()
                    throw NullPointerException()
                }
                keyChars = key.toCharArray()
            } else {
                keyChars = null
            }
            val inputChars = input?.toCharArray()
            val seedChars = seed?.toCharArray()
            // A fresh state per call: state.index is the cursor over the input, and state.value is
            // read after the reflective calls to update the key array.
            val state = CipherState()
            val keyLength = keyChars!!.size
            val keys = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val table = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keys, 0, keyLength)
            System.arraycopy(seedChars, 0, table, 0, seedLength)
            // Only the first key char and the third seed char are altered by the caller's
            // arguments. The same literals therefore decode differently for a different keyChar or
            // constant. The seed needs at least three chars.
            keys[0] = (keys[0].code xor keyChar.code).toChar()
            table[2] = (table[2].code + constant).toChar()
            val inputLength = inputChars!!.size
            // Exactly one output char per input char; an empty input skips the loop.
            val result = CharArray(inputLength)
            state.index = 0
            decodeTick = (decodeState + 61) % 128
            while (state.index < inputLength) {
                val first: Int
                val second: Int
                try {
                    // Each of the four Method handles is cached under a fixed key. On a miss it is
                    // resolved through ReflectionCache.loadClass and getMethod, then stored, so
                    // later iterations and calls skip the lookup.
                    var indexMethod = ReflectionCache.methods[1654971293] as Method?
                    if (indexMethod == null) {
                        val type = ReflectionCache.loadClass(
                                1093 - View.combineMeasuredStates(0, 0),
                                (ImageFormat.getBitsPerPixel(0) + 13108).toChar(),
                                101 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(-1, 1, 0, name)
                        indexMethod = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1654971293] = indexMethod
                    }
                    // first and second index the table and key arrays, so they must stay below
                    // those lengths.
                    first = indexMethod.invoke(null, state) as Int
                    var nextMethod = ReflectionCache.methods[1611408395] as Method?
                    if (nextMethod == null) {
                        nextMethod = (ReflectionCache.loadClass(
                                105 - TextUtils.getOffsetBefore("", 0),
                                (35617 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                (Process.myTid() shr 22) + 37
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods[1611408395] = nextMethod
                    }
                    second = nextMethod.invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // state.index % 4 ranges over 0..3, so the key must have at least four chars.
                val pos1 = keys[state.index % 4]
                val pos2 = table[first]
                try {
                    var stepMethod = ReflectionCache.methods[-1984982868] as Method?
                    if (stepMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classId = 1572 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val classKey = View.resolveSize(0, 0).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(classId, classKey, uptimeMillis.sign + 49) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(-1, 2, 0, name)
                        stepMethod = type.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methods[-1984982868] = stepMethod
                    }
                    // The step receives the state and two ints built from the current key and
                    // table chars; state.value is read after it.
                    stepMethod.invoke(null, state, pos1.code * 32718, pos2.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val pos3 = keys[second]
                val pos4 = table[first]
                val mixed: Char
                try {
                    var mixMethod = ReflectionCache.methods[-926706974] as Method?
                    if (mixMethod == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val classId = 413 - elapsedRealtimeNanos.sign
                        val classKey = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(classId, classKey, 45 - elapsedRealtime.sign) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeLiteral(-1, 0, 0, name)
                        mixMethod = type.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methods[-926706974] = mixMethod
                    }
                    mixed = mixMethod.invoke(null, pos3.code * 32718, pos4.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both arrays makes each later position depend on every earlier
                // one, so output chars cannot be produced out of order.
                table[second] = mixed
                keys[second] = state.value.toChar()
                val position = state.index
                val inputChar = inputChars[state.index]
                // The output char is the updated key char XOR the input char XOR three fixed terms
                // from the unmasked cipher fields. The Long result is cut to Int, then Char,
                // keeping the low 16 bits.
                result[position] = ((keys[second].code xor inputChar.code).toLong()
                        xor (cipherKey xor CIPHER_MASK)
                        xor (cipherSeed.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
                decodeState = (decodeTick + 57) % 128
            }
            // The caller reads the result from out[0], since the method returns nothing.
            out[0] = String(result)
        }

        // Builds a method name from the byte table into out[0].
        private fun decodeLiteral(offset: Int, constant: Byte, count: Byte, out: Array<Any?>) {
            // Writes count*2+1 bytes. The first is constant+109, and each next adds the
            // stringTable byte at the following position, starting at index offset+5. ISO-8859-1
            // maps each byte to exactly one char.
            val buffer = stringTable
            var value = constant + 109
            val last = count * 2
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var index = 0
            if (buffer == null) {
                // With no table set, the start value is raised by count*2.
                value += last
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                // When count is 0, this check stops the loop after the first byte, before
                // stringTable is read.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val next = buffer!![position]
                index++
                value += next
            }
        }
    }
}
