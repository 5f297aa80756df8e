/*
 * Holds the Wi-Fi SSID and SIM list that Gson reads from JSON keys, and builds toString by joining
 * runtime-decoded text segments with the two field values. decodeString expands its input through
 * StringDecodeState.initialize, then walks the resulting array from position 4. At each position
 * it replaces the char with the result of a reflected call, fed that char XORed with one of the
 * first four chars. A second reflected call advances the shared state after each step. Both Method
 * lookups are cached in ReflectionCache.methods.
 */
package io.unico.internal

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Both fields are private, non-null Kotlin types, and toString is the only shown way to read them.
 */
internal data class DeviceNetwork(
        @SerializedName("wi_fi_ssid")
        private val ssid: String,
        @SerializedName("sims")
        private val sims: List<SimInfo>
) {
    override fun toString(): String {
        // shr 16 keeps only the part of the timeout above 65535. For a smaller timeout, that part
        // is 0 and each segment length is 1.
        return decodeString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1).intern() + ssid +
                decodeString("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1).intern() + sims + ""
    }

    companion object {
        /**
         * KEY is used twice: XORed with another constant to seed initialize, and passed unchanged
         * into every per-char reflected call.
         */
        private const val KEY = -8141450754544445993L

        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes an encrypted literal; each character step is resolved through reflection
        private fun decodeString(encoded: String?, length: Int): String {
            val chars = encoded?.toCharArray()
            val state = StringDecodeState()
            // decoded begins with four chars that act as a rotating key. The final String call
            // cuts them from the result.
            val decoded = StringDecodeState.initialize(KEY xor 0x3aafdcb9cab8a846L, chars, length)
            state.position = 4
            while (state.position < decoded.size) {
                state.offset = state.position - 4
                val position = state.position
                // position % 4 cycles through those first four chars. For example, position 9 is
                // XORed with decoded[1]. Positions 0 to 3 are never overwritten because the loop
                // starts at 4.
                val value = (decoded[position].code xor decoded[position % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    var method = ReflectionCache.methods[1498316305]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                1011 - TextUtils.lastIndexOf("", '0', 0, 0),
                                31 - View.getDefaultSize(0, 0)) as Class<*>
                        method = type.getMethod(decodeName(0, 0, 0),
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType)
                        ReflectionCache.methods[1498316305] = method
                    }
                    // The reflected method gets the XORed value, the zero-based offset past the
                    // prefix, and KEY. Its Char result overwrites the char in place.
                    decoded[position] = (method as Method).invoke(null, value, offset, KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method = ReflectionCache.methods[-1689208409]
                    if (method == null) {
                        val type = (19061 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass(type,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2948,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 44) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1689208409] = method
                    }
                    // advances the decoding position
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skipping the first four chars leaves decoded.size - 4 chars, so an array of exactly
            // four chars yields an empty string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds the name of the reflected method from the name table
        private fun decodeName(first: Int, second: Int, count: Int): String {
            val last = count * 3
            val bytes = nameBytes
            // As called with all zeros, source is 3, current is 112 and end is 0. The loop then
            // writes one byte and returns without reading the table.
            var source = 3 - first * 2
            var current = 112 - second * 2
            val result = ByteArray(1 - last)
            val end = 0 - last
            var index = 0
            if (bytes == null) {
                // When nameBytes is null, current is lowered by source before the first byte is
                // written.
                current = -source + current
            }
            while (true) {
                result[index] = current.toByte()
                if (index == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                source++
                val next = bytes!![source]
                index++
                current = -next + current
            }
        }
    }

}
