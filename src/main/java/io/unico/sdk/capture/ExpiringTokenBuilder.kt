/*
 * Builds a request token: createToken asks a TokenProvider for an access token, writes an expiry
 * ten minutes ahead, in Unix seconds, into the caller's header map under a key decoded at runtime,
 * then hands both to the inherited encode. Text and reflective method names come from decode and
 * buildName, which read tables set once in the init block, and looked-up Methods are cached in
 * ReflectionCache. Two modulo-128 counter pairs are advanced by each method, and the flow pair is
 * checked by parity at fixed points, which throws when it is out of step.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import guard.GuardedMethod
import java.lang.reflect.Method
import java.util.Calendar

object ExpiringTokenBuilder: TokenEncoder() {
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var cipherChars: CharArray? = null
    private var decodeFromBytes = false
    private var decodeFromChars = false
    private var cipherKey = 0
    /**
     * decodeState/decodeStateNext and flowState/flowStateNext are modulo-128 counters; each step
     * sets one member of a pair from the other, and only the flow pair is ever tested by parity.
     */
    private var decodeState = 0
    private var decodeStateNext = 0
    private var flowState = 0
    private var flowStateNext = 0
    private val precomputedText: String

    init {
        // Order matters: decode reads cipherChars and cipherKey and calls buildName, which reads
        // nameBytes, so both init calls must run before the decode below.
        initNameBytes()
        decodeState = 0
        decodeStateNext = 1
        flowState = 0
        flowStateNext = 1
        initCipher()
        val opacity = Drawable.resolveOpacity(0, 0)
        val result = arrayOfNulls<Any>(1)
        decode(null, null, 127 - opacity, "", result)
        // Decoded once, at object initialisation, then interned and kept for the object's
        // lifetime.
        precomputedText = (result[0] as String).intern()
        // Counter check: fails when the sequence is out of step
        val next = flowState + 3
        flowStateNext = next % 128
        // With flowState reset to 0 above, next is 3, which is odd, so initialisation passes this
        // check.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    @GuardedMethod
    fun createToken(headers: MutableMap<String, Any?>, method: String, payload: TokenProvider): String {
        // fetchToken and expiryTimestamp below also move flowState and flowStateNext, so the final
        // parity check depends on these calls running in this order.
        flowState = (flowStateNext + 113) % 128
        val accessToken = payload.fetchToken(method)
        val threadTime = SystemClock.currentThreadTimeMillis()
        val result = arrayOfNulls<Any>(1)
        decode(null, null, 128 - threadTime.compareTo(-1L), "", result)
        // Mutates the caller's map before encoding; any existing entry under the decoded key is
        // replaced by the expiry value.
        headers[(result[0] as String).intern()] = expiryTimestamp()
        // encode is inherited from TokenEncoder and receives the access token together with the
        // headers that now hold the expiry.
        val token = encode(accessToken, headers)
        val next = flowStateNext + 35
        flowState = next % 128
        // Throws when flowStateNext + 35 is odd, that is, whenever flowStateNext is even at this
        // point.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return token
    }

    /**
     * Returns the current time plus ten minutes as whole Unix seconds; the integer division
     * truncates, so for example 1234999 ms gives 1234.
     */
    private fun expiryTimestamp(): Long {
        flowState = (flowStateNext + 107) % 128
        // Calendar.getInstance uses the default zone, but timeInMillis is absolute, so the result
        // does not depend on the zone.
        val expiry = Calendar.getInstance().apply {
            add(Calendar.MINUTE, 10)
        }
        val seconds = expiry.timeInMillis / 1000
        flowStateNext = (flowState + 3) % 128
        return seconds
    }

    /**
     * Requests with TokenKind.DEFAULT for the given method; a null answer becomes an empty string,
     * provided the parity check inside that branch passes.
     */
    private fun TokenProvider.fetchToken(method: String): String {
        val kind = TokenKind.DEFAULT
        var token = requestToken(TokenRequest(method, kind))
        if (token == null) {
            val next = flowStateNext + 83
            flowState = next % 128
            // Throws NullPointerException when flowStateNext is even, since adding 83 then gives
            // an odd number.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            token = ""
        }
        val next = flowState + 87
        flowStateNext = next % 128
        // When flowState is odd, next is even and the division by zero throws ArithmeticException.
        if (next % 2 == 0) {
            val crash = 90 / 0
        }
        return token
    }

    // Decodes an embedded string into result[0], from the byte data, the chars or the codes
    private fun decode(codes: IntArray?, text: String?, shift: Int, data: String?, result: Array<Any?>) {
        decodeState = (decodeStateNext + 31) % 128
        val bytes = data?.toByteArray(Charsets.ISO_8859_1)
        val chars: CharArray?
        if (text != null) {
            decodeState = (decodeStateNext + 71) % 128
            chars = text.toCharArray()
        } else {
            chars = null
        }
        // When a cipher table is set, each of its chars is first passed through a reflectively
        // loaded static method taking an int; the mapped copy replaces table for this call only,
        // and cipherChars itself stays unchanged.
        val state = DecodeState()
        var table = cipherChars
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = try {
                    // The Method is looked up once and cached under a fixed int key, so later
                    // calls skip class loading and name building.
                    var method = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(
                            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 2318,
                            (android.os.Process.myTid() shr 22).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 45
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), zero, (zero + 1).toShort(), nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (t: Throwable) {
                    // Reflection wraps the invoked method's exception, so its cause is rethrown to
                    // give callers the original error; failures with no cause are rethrown as they
                    // are.
                    throw t.cause ?: t
                }
            }
            table = mapped
        }
        val key = cipherKey
        // cipherKey is passed through a second reflective int method, and the result is subtracted
        // from every output char in all three branches.
        val keyValue = try {
            var method = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    (android.os.Process.myTid() shr 22) + 1425,
                    (41065 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                    54 - Color.green(0)
                ) as Class<*>
                val zero: Byte = 0
                val nameHolder = arrayOfNulls<Any>(1)
                buildName(zero.toShort(), zero, zero.toShort(), nameHolder)
                method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, key) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // decodeFromBytes is checked first, and initCipher sets both flags, so with that setup
        // this branch runs and data must be non-null, or bytes!! throws.
        if (decodeFromBytes) {
            decodeStateNext = (decodeState + 93) % 128
            state.length = bytes!!.size
            val out = CharArray(state.length)
            state.index = 0
            decodeStateNext = (decodeState + 29) % 128
            while (state.index < state.length) {
                // Output is reversed: index 0 takes the last byte. Bytes are signed, so values
                // above 127 come out negative before shift is added to form the table index.
                out[state.index] = table!![bytes[state.length - 1 - state.index] + shift] - keyValue
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            105 - Gravity.getAbsoluteGravity(0, 0),
                            (KeyEvent.keyCodeFromString("") + 35617).toChar(),
                            TextUtils.indexOf("", '0', 0) + 38
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            result[0] = String(out)
            return
        }
        if (decodeFromChars) {
            state.length = chars!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Unlike the byte branch, shift is subtracted from the char code here, and the
                // input is again read from its end.
                out[state.index] = table!![chars[state.length - 1 - state.index].code - shift] - keyValue
                try {
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            (if (complexValue > 0.0F) 1 else if (complexValue == 0.0F) 0 else -1) + 105,
                            (35618 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            result[0] = String(out)
            return
        }
        // Fallback when neither flag is set: codes must be non-null, and this loop advances its
        // own position instead of relying on a reflective call.
        var position = 0
        state.length = codes!!.size
        val out = CharArray(state.length)
        while (true) {
            state.index = position
            if (state.index >= state.length) {
                break
            }
            out[state.index] = table!![codes[state.length - 1 - state.index] - shift] - keyValue
            position = state.index + 1
        }
        result[0] = String(out)
    }

    /**
     * Sets the table and key that decode reads and enables both input modes; because decode tests
     * decodeFromBytes first, the byte branch is the one taken.
     */
    private fun initCipher() {
        cipherChars = charArrayOf()
        cipherKey = -765445092
        decodeFromChars = true
        decodeFromBytes = true
    }

    /**
     * Sets the source array and seed for buildName; it must run before any decode call that builds
     * a method name.
     */
    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 16
    }

    // Builds a reflective method name from the name bytes into result[0]
    private fun buildName(first: Short, count: Byte, last: Short, result: Array<Any?>) {
        // Reading starts at source index first*2+4, and count*3+1 bytes are produced; for example,
        // first 1 and count 2 give seven bytes and read source[6] through source[11], while count
        // 0 stops after one byte without reading source.
        var position = first * 2 + 4
        val end = count * 3
        val source = nameBytes
        var value = last * 4 + 112
        val out = ByteArray(end + 1)
        var index: Int
        if (source == null) {
            index = 0
            // With no source bytes, the first byte becomes position minus the start value; any
            // count above zero then fails on source!! inside the loop.
            value = position + -value
            position++
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            if (index == end) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has end + 1 chars.
                result[0] = String(out, Charsets.ISO_8859_1)
                return
            }
            val step = source!![position]
            index++
            value += -step
            position++
        }
    }
}
