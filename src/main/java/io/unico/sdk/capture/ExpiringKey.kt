/*
 * Holds a key, its body and its expiry as a string and as a timestamp, with each field mapped to a
 * JSON name through Gson's SerializedName. equals compares all four fields and tolerates nulls,
 * while hashCode requires key, expiresAt and keyBody to be set. toString joins the fields with
 * labels produced by decryptString. decryptString and decodeBytes share mutable companion state: a
 * character table, a seed, two path flags, two cursors and a byte array.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import java.nio.charset.Charset

class ExpiringKey {

    /**
     * The setters are private, so code outside the class can only read these values. Assignment
     * happens only inside the class or through reflective JSON deserialization.
     */
    @SerializedName("keyBody")
    var keyBody: String? = null
        private set

    @SerializedName("expiresAtTimestamp")
    var expiresAtTimestamp: Long = 0
        private set

    @SerializedName("expiresAt")
    var expiresAt: String? = null
        private set

    @SerializedName("key")
    var key: String? = null
        private set


    /**
     * Kotlin's != on nullable fields is null-safe, so two instances whose fields are all null
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpiringKey) return false
        if (key != other.key) return false
        if (expiresAt != other.expiresAt) return false
        if (expiresAtTimestamp != other.expiresAtTimestamp) return false
        return if (keyBody != other.keyBody) false else true
    }

    /**
     * Folds the four field hashes with multiplier 31. Each !! throws NullPointerException when
     * key, expiresAt or keyBody is null.
     */
    override fun hashCode(): Int {
        var result = key!!.hashCode()
        result = 31 * result + expiresAt!!.hashCode()
        result = 31 * result + expiresAtTimestamp.hashCode()
        result = 31 * result + keyBody!!.hashCode()
        return result
    }

    override fun toString(): String {
        // Each label comes from decryptString with an offset of 127 adjusted by a platform value,
        // and is then interned. For example, a caps mode of 0 gives offset 127.
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val keyOut = arrayOfNulls<Any>(1)
        decryptString(null, null, 127 - capsMode, "", keyOut)
        val keyPrefix = (keyOut[0] as String).intern()

        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val expiresAtOut = arrayOfNulls<Any>(1)
        // Shifting right by 16 is 0 for any repeat delay under 65536 ms, which leaves the offset
        // at 127.
        decryptString(null, null, 127 - (keyRepeatDelay shr 16), "", expiresAtOut)
        val expiresAtPrefix = (expiresAtOut[0] as String).intern()

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val timestampOut = arrayOfNulls<Any>(1)
        // Adds the sign of the converted value, -1, 0 or 1, to 127. A result of 0.0 gives 127.
        decryptString(null, null, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 127, "", timestampOut)
        val timestampPrefix = (timestampOut[0] as String).intern()

        val threadPriority = android.os.Process.getThreadPriority(0)
        val keyBodyOut = arrayOfNulls<Any>(1)
        // Android thread priorities lie in -20..19, so priority + 20 is 0..39 and shr 6 yields 0.
        // The offset is therefore 127.
        decryptString(null, null, 127 - (threadPriority + 20 shr 6), "", keyBodyOut)
        val keyBodyPrefix = (keyBodyOut[0] as String).intern()

        // Null fields print as "null". The trailing empty string adds nothing.
        return keyPrefix + key + expiresAtPrefix + expiresAt + timestampPrefix + expiresAtTimestamp +
                keyBodyPrefix + keyBody + ""
    }

    companion object {
        /**
         * keyBytes is only indexed when decodeBytes runs its loop, that is, when count is nonzero.
         */
        private var keyBytes = ByteArray(0)
        private var keySeed = 112
        /**
         * Both cursors are always masked with and 127, so they stay within 0..127.
         */
        private var cursorA = 0
        private var cursorB = 1

        private var charTable: CharArray? = CharArray(0)
        private var seed = -765444919
        private var useCharsPath = true
        private var useBytesPath = true

        // Decodes an obfuscated string from one of three sources (bytes, chars or codes) through
        // a character table and helper methods resolved by reflection; the result goes to callback[0].
        private fun decryptString(codes: IntArray?, text: String?, offset: Int, data: String?, callback: Array<Any?>) {
            // Stays null when data is null, and the bytes path then fails at bytes!!.
            val bytes = data?.toByteArray(Charset.forName(""))

            val charArray = text?.let { it.toCharArray() }
            val cursor: Cursor = Cursor()
            var table = charTable
            // When a table is set, each of its chars is mapped through a reflectively resolved
            // static int method into a fresh array. The original charTable is left unchanged.
            if (table != null) {
                cursorB = cursorA + 47 and 127

                val length = table.size
                val tmp: CharArray = CharArray(length)
                var i = 0
                while (i < length) {
                    cursorA = cursorB + 87 and 127
                    val c = table[i]
                    val decoded = try {
                        // The Method is cached in ClassResolver.methodCache under a fixed key, so
                        // class lookup and name building run only on the first call.
                        var method = ClassResolver.methodCache.get(568246513)
                        if (method == null) {
                            val cls = ClassResolver.resolveClass(
                                    KeyEvent.normalizeMetaState(0) + 2318,
                                    View.resolveSize(0, 0).toChar(),
                                    45 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 1, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(568246513, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so rethrowing
                        // the cause surfaces the original exception to the caller.
                        throw th.cause ?: th
                    }
                    tmp[i] = decoded
                    i++
                    cursorB = cursorA + 39 and 127
                }

                table = tmp
            }
            // The shift is computed on every call from seed by another cached reflective int
            // method. It is then subtracted from every output char.
            val shift = try {
                var method = ClassResolver.methodCache.get(-851749484)
                if (method == null) {
                    val cls = ClassResolver.resolveClass(
                            1424 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (41065 - View.combineMeasuredStates(0, 0)).toChar(),
                            Color.red(0) + 54) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-851749484, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }

            // The bytes path runs first whenever useBytesPath is set, and it returns before the
            // other two paths.
            if (useBytesPath) {
                cursorB = cursorA + 15 and 127

                cursor.length = bytes!!.size
                val buffer: CharArray = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    cursorA = cursorB + 41 and 127

                    // Reads input in reverse: with length 3, buffer[0] comes from bytes[2]. A
                    // signed byte plus offset selects the table slot, so with offset 127 a byte of
                    // -5 reads slot 122.
                    buffer[cursor.index] =
                            table!![bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        // The chars path uses the same cache key, so whichever path runs first
                        // resolves the method for both.
                        var method = ClassResolver.methodCache.get(1434593025)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val classId = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 105
                            val classKey = (35617 - KeyEvent.getDeadChar(0, 0)).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ClassResolver.resolveClass(classId, classKey,
                                    38 - globalActionKeyTimeout.compareTo(0L)) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1434593025, method)
                        }
                        // advances cursor.index
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }

                val result = String(buffer)

                cursorB = cursorA + 77 and 127
                callback[0] = result
                return
            }

            // Unlike the bytes path, this path subtracts offset from the char code to pick the
            // table slot. It requires text to be non-null.
            if (useCharsPath) {
                cursor.length = charArray!!.size
                val buffer : CharArray = CharArray(cursor.length)

                cursor.index = 0
                while (cursor.index < cursor.length) {
                    buffer[cursor.index] =
                            table!![charArray[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        var method = ClassResolver.methodCache.get(1434593025)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val classId = elapsedRealtimeNanos.compareTo(0L) + 104
                            val classKey = (35617 - TextUtils.indexOf("", "", 0, 0)).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (ClassResolver.resolveClass(classId, classKey,
                                    elapsedCpuTime.compareTo(0L) + 36) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1434593025, method)
                        }
                        // advances cursor.index
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    cursorB = cursorA + 75 and 127
                }

                callback[0] = String(buffer)
                return
            }

            // Reached only when both flags are false. It requires codes to be non-null and
            // advances the index directly instead of through reflection.
            cursor.length = codes!!.size
            val buffer: CharArray = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                buffer[cursor.index] =
                        table!![codes[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index += 1
            }

            callback[0] = String(buffer)
        }

        // Rebuilds a method name from keyBytes by successive subtraction.
        private fun decodeBytes(count: Short, offsetIndex: Byte, base: Int, callback: Array<Any?>) {

            // i starts at base * 4 + keySeed. Each step subtracts the next keyBytes entry,
            // starting at offsetIndex * 3 + 4, and stores the low byte of i.
            val bytes = keyBytes
            var i: Int = base * 4 + keySeed
            // The loop runs count * 2 times and the buffer holds one more byte. With count 0, the
            // loop is skipped and the result is the single byte base * 4 + keySeed.
            val k = count * 2
            var offset = offsetIndex * 3 + 4
            val bufLength = k + 1
            val buffer = ByteArray(bufLength)
            var bufIndex = 0
            buffer[bufIndex] = i.toByte()
            bufIndex++

            var j = 0
            while (j != k) {
                val offsetBytes = bytes[offset]
                i -= offsetBytes
                offset += 1
                buffer[bufIndex] = i.toByte()
                bufIndex++
                j++
            }

            // ISO_8859_1 turns each byte into exactly one char in 0..255, so the string length
            // equals the buffer length.
            val res = String(buffer, Charsets.ISO_8859_1)
            callback[0] = res
        }
    }
}
