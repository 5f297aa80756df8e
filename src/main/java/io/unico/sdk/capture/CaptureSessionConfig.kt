/*
 * Holds a capture setting made of a type, a mode and an optional user session id, with value-style
 * equality, hashing and a text form. Getters, equals, hashCode, toString and decode all step the
 * shared companion counters, keeping each in 0 to 127 with % 128. toString builds its labels
 * through decode, which unpacks characters with cipherKey and then rewrites each one after the
 * first four through a method found by reflection. That method's name comes from decodeName, and
 * both looked-up methods are kept in ReflectionCache so each lookup runs at most once.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class CaptureSessionConfig(
    private val type: ConfigType,
    private val mode: ConfigMode,
    private val userSessionId: String?
) {

    fun getType(): ConfigType {
        // With flowCounterAlt at its initial 1, flowCounter becomes (1 + 63) % 128 = 64 and then
        // (1 + 75) % 128 = 76 before the type is returned.
        val counter = flowCounterAlt
        flowCounter = (counter + 63) % 128
        val value = type
        flowCounter = (counter + 75) % 128
        return value
    }

    fun getMode(): ConfigMode {
        val branch = flowCounterAlt + 27
        flowCounter = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        return mode
    }

    fun getUserSessionId(): String? {
        var counter = flowCounter
        val branch = counter + 1
        flowCounterAlt = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        val value = userSessionId
        counter += 43
        flowCounterAlt = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureSessionConfig) return false

        // type and mode are compared by reference, while userSessionId uses Kotlin's null-safe
        // structural equality, so two null ids count as equal.
        if (this.type !== other.type) {
            flowCounterAlt = (flowCounter + 89) % 128
            return false
        }
        if (this.mode !== other.mode) {
            val branch = flowCounterAlt + 83
            flowCounter = branch % 128
            if (branch % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (this.userSessionId != other.userSessionId) {
            flowCounter = (flowCounterAlt + 81) % 128
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        flowCounterAlt = (flowCounter + 81) % 128
        val typeHash = type.hashCode()
        val modeHash = mode.hashCode()
        val sessionId = userSessionId
        val sessionHash: Int
        // A null id contributes 0, so equal configs with null ids still hash alike, which keeps
        // hashCode consistent with equals.
        if (sessionId == null) {
            flowCounterAlt = (flowCounter + 11) % 128
            sessionHash = 0
        } else {
            sessionHash = sessionId.hashCode()
            flowCounter = (flowCounterAlt + 97) % 128
        }
        // This is the usual 31-multiplier fold; for example, typeHash 1, modeHash 2 and a null id
        // give (1 * 31 + 2) * 31 + 0 = 1023.
        return (typeHash * 31 + modeHash) * 31 + sessionHash
    }

    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decode("", KeyEvent.getModifierMetaStateMask().toByte() + 1, first)
        val typePrefix = (first[0] as String).intern()
        val typeText = type.toString()
        val second = arrayOfNulls<Any>(1)
        decode("", -1 - ImageFormat.getBitsPerPixel(0), second)
        val modePrefix = (second[0] as String).intern()
        val modeText = mode.toString()
        val third = arrayOfNulls<Any>(1)
        decode("", ViewConfiguration.getJumpTapTimeout() shr 16, third)
        // Concatenating a null userSessionId yields the text "null" rather than failing.
        val result = typePrefix + typeText + modePrefix + modeText + (third[0] as String).intern() + userSessionId + ""
        val branch = flowCounterAlt + 97
        flowCounter = branch % 128
        if (branch % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameTableSeed: Int = 0
        private var decodeCounter: Int = 0
        private var decodeCounterMirror: Int = 0
        /**
         * These two counters are shared by every instance, because they live in the companion and
         * are not tied to one config.
         */
        private var flowCounter: Int = 0
        private var flowCounterAlt: Int = 0
        private var cipherKey: Long = 0L

        init {
            // initTables runs before the counters and the key are set, so the table and seed exist
            // before decode can be reached from toString.
            initTables()
            decodeCounter = 0
            decodeCounterMirror = 1
            flowCounter = 0
            flowCounterAlt = 1
            cipherKey = 6604464937013553439L
        }

        @JvmStatic
        internal fun initTables() {
            nameTable = byteArrayOf()
            nameTableSeed = 150
        }

        // Decodes an obfuscated string: each character is unmixed by a routine looked up via reflection.
        private fun decode(encoded: String?, seed: Int, out: Array<Any?>) {
            val branch = decodeCounter + 77
            decodeCounterMirror = branch % 128
            if (branch % 2 == 0) {
                val trap = 27 / 0
            }
            // A null input passes null characters on to CipherState.unpack instead of failing
            // here.
            val chars: CharArray? = if (encoded == null) {
                null
            } else {
                val result = encoded.toCharArray()
                decodeCounterMirror = (decodeCounter + 121) % 128
                result
            }
            val state = CipherState()
            val decoded = CipherState.unpack(cipherKey xor -0x61cc640212c1a489L, chars, seed)
            state.position = 4
            // Nothing in this loop body changes state.position, so the loop relies on the
            // reflectively invoked routine below to move it forward.
            while (state.position < decoded.size) {
                state.outputPosition = state.position - 4
                val target = state.position
                // The first four decoded characters act as a repeating key: for example, position
                // 5 is XORed with position 1 (5 % 4), and position 8 with position 0.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                val offset = state.outputPosition.toLong()
                val key = cipherKey
                val unmixed: Char
                try {
                    // The unmixing method is looked up once under a fixed id and then reused from
                    // the cache on later characters and calls.
                    var unmix = ReflectionCache.methodCache.get(1091062713)
                    if (unmix == null) {
                        val now = SystemClock.elapsedRealtimeNanos()
                        val holder = ReflectionCache.loadClass(
                            (if (now < 0L) -1 else if (now == 0L) 0 else 1) + 3161,
                            View.MeasureSpec.getSize(0).toChar(),
                            37 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toInt(), zero.toInt(), name)
                        unmix = holder.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1091062713, unmix)
                    }
                    unmixed = (unmix as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[target] = unmixed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = ReflectionCache.methodCache.get(27327316)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            3354 - TextUtils.getOffsetBefore("", 0),
                            View.combineMeasuredStates(0, 0).toChar(),
                            Color.blue(0) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(27327316, advance)
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, and only the rewritten characters from index 4
            // onward form the result.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the byte table; each byte maps to one character (high byte 0).
        private fun decodeName(start: Int, length: Int, base: Int, out: Array<Any?>) {
            // The output holds length * 2 + 1 bytes: the first byte is base * 4 + 106, and each
            // later byte adds the next table entry, read from position 4 - start * 2 onward, as a
            // running sum.
            var value = base * 4 + 106
            val table = nameTable
            val last = length * 2
            var position = 3 - start * 2
            val result = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                value += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                // The loop exits right after writing the byte at index last, so with length 0 it
                // writes one byte and returns without reading the table.
                if (index == last) {
                    // ISO_8859_1 turns each byte into the character with the same code from 0 to
                    // 255, giving one character per byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += table!![position]
                index = next
            }
        }
    }
}
