/*
 * Holds a session timeout and an error code and turns them into a two-entry map or a text form.
 * The map keys and the text's prefix and separator are produced at call time by decode, then
 * interned. decode runs a per-character loop whose mixing steps are methods resolved by reflection
 * and cached in ReflectionCache under integer ids. Its numeric and character arguments come from
 * Android platform queries. The mutable companion fields feed both decode and decodeName, so
 * changing any of them changes every produced string.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MapBuilder
import o.PairFactory

/**
 * Both fields are nullable; in toString a null value appears as the text "null".
 */
data class SessionTimeoutData(
    internal val sessionTimeout: Double?,
    internal val errorCode: Long?
) {

    internal fun buildMap(): Map<String, Any> {
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val sessionTimeoutKey = decode(
            "\u0000\u0000\u0000\u0000",
            666086808 + (scrollBarFadeDuration shr 16),
            "",
            (ExpandableListView.getPackedPositionGroup(0L) + 12561).toChar(),
            ""
        ).intern()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val errorCodeKey = decode(
            "\u0000\u0000\u0000\u0000",
            1524231044 - MotionEvent.axisFromString(""),
            "",
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
            ""
        ).intern()
        // The map holds the two computed keys paired with the field values, built through
        // MapBuilder and PairFactory; the cast to Map<String, Any> is unchecked because of type
        // erasure.
        return MapBuilder.of(
            PairFactory.of(sessionTimeoutKey, sessionTimeout),
            PairFactory.of(
                errorCodeKey,
                errorCode
            )
        ) as Map<String, Any>
    }

    override fun toString(): String {
        val indexOf = TextUtils.indexOf("", "")
        val prefix = decode(
            "\u0000\u0000\u0000\u0000",
            indexOf,
            "",
            (38617 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
            ""
        ).intern()
        val sessionTimeoutText = sessionTimeout.toString()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val separator = decode(
            "\u0000\u0000\u0000\u0000",
            Color.alpha(0),
            "",
            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            ""
        ).intern()
        // The text is the prefix, the timeout, the separator and then the error code, in that
        // order.
        return prefix + sessionTimeoutText + separator + errorCode + ""
    }

    private companion object {
        @JvmField
        var nameBytes: ByteArray? = byteArrayOf()

        @JvmField
        var nameSeed: Int = 178

        @JvmField
        internal var keySeedLong = -6129937771644565400L

        @JvmField
        internal var keySeedInt = 299911272

        @JvmField
        var keySeedChar: Char = '\u282d'

        // Decodes an obfuscated string literal, resolving the mixing steps reflectively.
        @JvmStatic
        private fun decode(key: String, shift: Int, data: String, salt: Char, seed: String): String {
            // keyBuffer is read at index % 4 and at index second, and shiftBuffer at first and
            // second, so both buffers must be long enough for those indices to stay in bounds.
            val seedChars = seed.toCharArray()
            val dataChars = data.toCharArray()
            val keyChars = key.toCharArray()
            val state = CipherState()
            val keyBuffer = CharArray(seedChars.size)
            val shiftBuffer = CharArray(keyChars.size)
            System.arraycopy(seedChars, 0, keyBuffer, 0, seedChars.size)
            System.arraycopy(keyChars, 0, shiftBuffer, 0, keyChars.size)
            // salt changes only the first key character and shift only the third shift character,
            // so calls that share a key string can still start from different buffers.
            keyBuffer[0] = (keyBuffer[0].code xor salt.code).toChar()
            shiftBuffer[2] = (shiftBuffer[2].code + shift).toChar()
            val output = CharArray(dataChars.size)
            val mask = 0xaaee161311e04868UL.toLong()
            // One CipherState is shared by all four reflective calls in an iteration: index drives
            // the loop, and keyChar is read back after the third call, which receives the state.
            state.index = 0
            while (state.index < dataChars.size) {
                val first = try {
                    // Each step looks up its Method by a fixed id and, only on a miss, loads the
                    // owner class, resolves the method and stores it, so resolution happens once
                    // per id.
                    var method = ReflectionCache.methods[1654971293]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            1094 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (13107 - Color.blue(0)).toChar(),
                            101 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>
                        val nameStart: Byte = 1
                        val nameLength = (nameStart - 1).toByte()
                        method = owner.getMethod(
                            decodeName(nameStart.toInt(), nameLength.toInt(), nameLength),
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1654971293, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // exception, with the caught one as the fallback when there is no cause.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = ReflectionCache.methods[1611408395]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionCache.loadClass(
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 104,
                            (MotionEvent.axisFromString("") + 35618).toChar(),
                            KeyEvent.normalizeMetaState(0) + 37
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is chosen by index mod 4 and the shift character by first; the
                // third call receives them with the key character multiplied by 32718.
                val keyChar = keyBuffer[state.index % 4]
                val shiftChar = shiftBuffer[first]
                try {
                    var method = ReflectionCache.methods[-1984982868]
                    if (method == null) {
                        val classId = 1572 - View.combineMeasuredStates(0, 0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            classId,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            View.MeasureSpec.getSize(0) + 50
                        ) as Class<*>
                        // With nameSeed at 178, 178 and 0xf gives 2, so nameLength is 0 and
                        // decodeName returns a one-byte name.
                        val nameStart = (nameSeed and 0xf).toByte()
                        val nameLength = (nameStart - 2).toByte()
                        method = owner.getMethod(
                            decodeName(nameStart.toInt(), nameLength.toInt(), nameLength),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1984982868, method)
                    }
                    (method as Method).invoke(null, state, keyChar.code * 32718, shiftChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second chooses both the characters fed to the fourth call and the slots that are
                // then overwritten, so later iterations see the updated buffers.
                val mixedKeyChar = keyBuffer[second]
                val mixedShiftChar = shiftBuffer[first]
                val replacement = try {
                    var method = ReflectionCache.methods[-926706974]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 412,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            44 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val nameStart: Byte = 0
                        method = owner.getMethod(
                            decodeName(nameStart.toInt(), nameStart.toInt(), nameStart),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-926706974, method)
                    }
                    (method as Method).invoke(null, mixedKeyChar.code * 32718, mixedShiftChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                shiftBuffer[second] = replacement
                keyBuffer[second] = state.keyChar
                // The data character is XORed with the newly written keyBuffer[second] and with
                // the three seed fields, each first XORed with mask and narrowed: the Long stays
                // whole, the Int is cut to 32 bits and the Char to 16. The final toInt().toChar()
                // keeps only the low 16 bits.
                output[state.index] = (dataChars[state.index].code.toLong() xor
                        keyBuffer[second].code.toLong() xor
                        (keySeedLong xor mask) xor
                        (keySeedInt.toLong() xor mask).toInt().toLong() xor
                        (keySeedChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        @JvmStatic
        private fun decodeName(start: Int, length: Int, offset: Byte): String {
            // decodeName builds length*2+1 bytes, starting from start + 109 and subtracting
            // successive nameBytes entries from index 4 - 2*offset onward; ISO-8859-1 maps each
            // byte to one character.
            val source = nameBytes
            var value = start + 109
            val lastIndex = length * 2
            var index = 3 - offset.toInt() * 2
            val bytes = ByteArray(lastIndex + 1)
            var position = -1
            // When nameBytes is null, the starting value becomes index - lastIndex instead of
            // start + 109.
            if (source == null) value = index - lastIndex
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == lastIndex) return String(bytes, Charsets.ISO_8859_1)
                value += -source!![index].toInt()
            }
        }
    }

}
