/*
 * Holds a pin hash and its expiry, mapped by Gson from the JSON keys hash and expired_at, with a
 * toString built from labels rebuilt at run time. decode maps each source character through an
 * offset and a static method found by reflection and cached in ReflectionCache.methods, then can
 * rotate and reverse the result. advance moves the shared CharCursor, and methodName builds the
 * reflective method name from nameBytes.
 */
package io.unico.liveness.sdk.network

import com.google.gson.annotations.SerializedName
import io.unico.internal.CharCursor
import io.unico.internal.ReflectionCache
import java.lang.reflect.Method
import java.util.Date

data class SslPin(
    @SerializedName("hash") val hash: String,
    @SerializedName("expired_at") val expiredAt: Date
) {
    override fun toString(): String {
        // Each label is 12 characters: the first is rotated by 5, the second is rotated by 11 and
        // then reversed. hash and expiredAt go between them in their own string forms.
        return decode(5, 175, "", true, 12).intern() + hash + decode(11, 171, "", false, 12).intern() + expiredAt + ""
    }

    private companion object {
        private val nameBytes = byteArrayOf()

        private val charKey = 951821324

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes [source], then rotates the result left by [shift] and optionally reverses it.
        private fun decode(shift: Int, offset: Int, source: String, reverse: Boolean, length: Int): String {
            val encoded = source.toCharArray()
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                cursor.current = encoded[cursor.position]
                // Adds offset to the source character code before mixing it with charKey; toChar
                // keeps only the low 16 bits of the sum.
                result[cursor.position] = (offset + cursor.current.code).toChar()
                val slot = cursor.position
                val mixed = unwrapping {
                    var method = ReflectionCache.methods[-1298020747]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(10600.toChar(), 1322, 38) as Class<*>)
                            .getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1298020747] = method
                    }
                    (method as Method).invoke(null, result[slot].code, charKey) as Char
                }
                result[slot] = mixed
                advance(cursor)
            }
            // Rotates left by shift. With length 12 and shift 5, copy[5..11] lands in result[0..6]
            // and copy[0..4] in result[7..11]. A shift above length makes arraycopy throw.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                // The copy is needed because both moves read the original order while writing into
                // result.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    // Index length - position - 1 walks back from the end, so for length 12,
                    // position 0 takes index 11.
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    advance(cursor)
                }
                result = reversed
            }
            return String(result)
        }

        // Moves the cursor on by one through the reflective step method.
        private fun advance(cursor: CharCursor) {
            unwrapping {
                var method = ReflectionCache.methods[-964895320]
                if (method == null) {
                    method = (ReflectionCache.loadClass(36526.toChar(), 100, 34) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[-964895320] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        // Builds a reflective method name from [nameBytes].
        private fun methodName(sizeSeed: Int, valueSeed: Int, indexSeed: Int): String {
            var index = indexSeed * 2 + 4
            val last = sizeSeed * 3
            var value = 106 - valueSeed * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            bytes[position] = value.toByte()
            // With sizeSeed 0, last is 0, so the loop is skipped and the name is the single byte
            // from valueSeed. Each step of sizeSeed adds three bytes, each formed by subtracting
            // the next nameBytes entry, starting at index indexSeed * 2 + 4.
            while (position != last) {
                value = -nameBytes[index] + value
                index++
                position++
                bytes[position] = value.toByte()
            }
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
