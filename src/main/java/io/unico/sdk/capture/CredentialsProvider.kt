/*
 * Supplies three credential strings (a session token, an app id and a session id) read from a
 * CaptureConfig, and substitutes a decoded fallback when the config yields null. The fallbacks
 * come from decodeString, which turns each character into a long through two helper methods found
 * by reflection and kept in ReflectionCache.methodCache. decodeBytes builds those methods' names
 * from keyBytes, which the companion's init fills before any decoding. The companion counters live
 * on the class, so every instance shares them, and the order of calls decides which branch each
 * method takes next.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Each accessor reads one value from source and falls back to a decoded, interned string when that
 * value is null.
 */
class CredentialsProvider(private val source: CaptureConfig) {
    fun sessionToken(): String {
        errorIndex = (sessionIndex + 45) % 128
        // The token is fetched through the dispatch entry point, which is passed the config
        // together with its identity hash.
        var sessionToken: String? = CaptureConfig.dispatch(arrayOf<Any?>(source), -2041754903, 2041754903, System.identityHashCode(source)) as String?
        if (sessionToken == null) {
            val branch = sessionIndex + 71
            errorIndex = branch % 128
            val out = arrayOfNulls<Any>(1)
            // The parity of the counter sum picks one of two ways of deriving the decode key from
            // the key repeat timeout.
            if (branch % 2 != 0) {
                val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
                decodeString("", 31019 ushr (keyRepeatTimeout + 56), out)
            } else {
                val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
                decodeString("", (keyRepeatTimeout shr 16) + 1549, out)
            }
            // Interning makes repeated fallbacks share one String instance.
            sessionToken = (out[0] as String).intern()
        }
        val next = sessionIndex + 107
        errorIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return sessionToken
    }

    fun appId(): String {
        val branch = sessionIndex + 35
        errorIndex = branch % 128
        var mobileSdkAppId: String?
        if (branch % 2 != 0) {
            mobileSdkAppId = source.getMobileSdkAppId()
            75 / 0
        } else {
            mobileSdkAppId = source.getMobileSdkAppId()
        }
        if (mobileSdkAppId == null) {
            errorIndex = (sessionIndex + 85) % 128
            val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
            val out = arrayOfNulls<Any>(1)
            decodeString("", (minimumFlingVelocity shr 16) + 59669, out)
            mobileSdkAppId = (out[0] as String).intern()
        }
        // Unlike sessionToken, this writes sessionIndex from errorIndex, so each call shifts the
        // parity that later calls test.
        val next = errorIndex + 109
        sessionIndex = next % 128
        if (next % 2 == 0) {
            46 / 0
        }
        return mobileSdkAppId
    }

    fun sessionId(): String {
        // The counter read and written here is the reverse of sessionToken's, which couples the
        // branch choices of the three accessors.
        val branch = errorIndex + 109
        sessionIndex = branch % 128
        val sessionId: String?
        if (branch % 2 == 0) {
            sessionId = source.sessionId()
            38 / 0
        } else {
            sessionId = source.sessionId()
        }
        // The config's value is returned as-is whenever it is present, and decoding runs only on
        // null.
        if (sessionId != null) {
            return sessionId
        }
        val size = View.MeasureSpec.getSize(0)
        val out = arrayOfNulls<Any>(1)
        decodeString("", size + 29221, out)
        val fallback = (out[0] as String).intern()
        errorIndex = (sessionIndex + 81) % 128
        return fallback
    }

    companion object {
        /**
         * Read by decodeBytes one index at a time, and set by initKeys before any decode.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * These counters are kept in the range 0..127 by the % 128 applied on every update.
         */
        private var callCounter: Int = 0
        private var callIndex: Int = 1
        private var errorIndex: Int = 0
        private var sessionIndex: Int = 1
        /**
         * Before each decoded value is stored, it is XORed with this mask combined with a second
         * constant.
         */
        private var keyMask: Long = 5074724230950321664L

        /**
         * Runs from the companion init, so keyBytes is non-null by the time decodeBytes first
         * reads it.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()

            keySeed = 132
        }

        // Decodes a string through reflectively resolved helpers and stores the result in out[0].
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            callIndex = (callCounter + 1) % 128
            val chars = encoded.toCharArray()
            // One state object carries both the key and the cursor, and it is passed to every
            // reflective helper.
            val state = DecoderState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this method advances state.index, so the loop ends only because the
            // second helper moves the cursor.
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = ch.code
                    // Looking up the cache first means each class and method is resolved once, and
                    // the cached Method is then reused for every character.
                    var method: Any? = ReflectionCache.methodCache.get(-36932451)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(2063 - TextUtils.lastIndexOf("", '0', 0), (ExpandableListView.getPackedPositionGroup(0L) + 12642).toChar(), 92 - TextUtils.indexOf("", "")) as Class<*>
                        method = clazz.getMethod(decodeBytes(0.toByte(), 0.toShort(), 0.toByte()), Integer.TYPE, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-36932451, method)
                    }
                    value = (method as Method).invoke(null, *args) as Long
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
                // The entry is stored at the position captured before the helper ran, so it lands
                // on the right slot even after the cursor moves.
                values[position] = value xor (keyMask xor -0x7da1724b2e8fbc74L)
                try {
                    var method: Any? = ReflectionCache.methodCache.get(-682507279)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(1033 - Color.blue(0), (TextUtils.getCapsMode("", 0, 0) + 35043).toChar(), View.MeasureSpec.getSize(0) + 60) as Class<*>
                        method = clazz.getMethod(decodeBytes(0.toByte(), 1.toShort(), 0.toByte()), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state, state))
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The second pass resets the cursor and turns each stored long into a character.
            val result = CharArray(length)
            state.index = 0
            callCounter = (callIndex + 1) % 128
            while (state.index < chars.size) {
                val branch = callIndex + 61
                callCounter = branch % 128
                // Only the low 16 bits of each value survive the conversion to Char.
                result[state.index] = values[state.index].toInt().toChar()
                if (branch % 2 != 0) {
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-682507279)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(1033 - Color.red(0), (35042 - TextUtils.lastIndexOf("", '0', 0)).toChar(), KeyEvent.getModifierMetaStateMask().toByte() + 61) as Class<*>
                            method = clazz.getMethod(decodeBytes(0.toByte(), 1.toShort(), 0.toByte()), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-682507279, method)
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(state, state))
                    } catch (th: Throwable) {
                        val cause = th.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw th
                    }
                    throw NullPointerException()
                }
                // The same state-stepping helper as in the first pass advances the cursor here,
                // using the same cache key.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(-682507279)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // The sign of the timeout, folded to -1, 0 or 1, offsets the class id
                        // passed to loadClass.
                        val classId = 1034 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val classChar = (ExpandableListView.getPackedPositionType(0L) + 35043).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val clazz = ReflectionCache.loadClass(classId, classChar, 60 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)) as Class<*>
                        method = clazz.getMethod(decodeBytes(0.toByte(), 1.toShort(), 0.toByte()), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(state, state))
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The result reaches the caller through out[0], which callers then cast to String.
            out[0] = String(result)
        }

        /**
         * Builds a short string from an arithmetic sequence of bytes. Trace for b = 0: offset is
         * 0, last is 0 and the buffer holds 1 byte, so the loop writes index 0 and returns at once
         * without reading keyBytes.
         */
        private fun decodeBytes(b: Byte, s: Short, b2: Byte): String {
            var value = 115 - s
            val offset = b * 3
            var keyPosition = 3 - b2 * 3
            val key = keyBytes
            val bytes = ByteArray(1 - offset)
            val last = 0 - offset
            // When the key table is missing, the start value is negated and shifted by last.
            if (key == null) {
                value = -value + last
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                keyPosition++
                if (index == last) {
                    // This constructor uses 0 as the high byte of every char, so each byte maps
                    // straight to one char.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte subtracts the next key byte from the running value.
                value = -key!![keyPosition] + value
                index++
            }
        }

        init {
            initKeys()
        }
    }
}
