/*
 * Holds a session id, error text, listener id and label, and gives them value equality, a hash and
 * a text form. The instance methods share the companion counters stepA and stepB and advance them
 * modulo 128 on each call; the parity of these counters picks a branch in equals, hashCode and
 * toString. toString builds its four separator strings with decryptString. decryptString looks up
 * helper methods by reflection once and stores them in MethodCache.methods under fixed integer
 * keys. It then maps each input code through a cipher table and a shift to produce characters.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class SessionDetails(private val sessionId: String, private val errorText: String, private val listenerId: Long, private var label: String) {

    /**
     * Returns sessionId unchanged. The two writes only advance stepA from stepB; for example,
     * stepB 1 gives 66 and then 104.
     */
    fun getSession(): String {
        val current = stepB
        stepA = (current + 65) % 128
        val str = sessionId
        stepA = (current + 103) % 128
        return str
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // A non-SessionDetails argument gives false and sets stepB to (stepA + 85) % 128.
        if (other !is SessionDetails) {
            val counter = stepA + 85
            stepB = counter % 128
            if ((counter % 2 == 0)) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            return false
        }
        val details = other
        val step: Int
        // The fields are compared in the order sessionId, errorText, listenerId, label, and the
        // first mismatch returns false. Only a mismatch on sessionId or errorText advances stepB,
        // by 91 or 113 respectively. Mismatches on listenerId or label return without touching the
        // counters.
        if ((sessionId == details.sessionId)) {
            if ((errorText == details.errorText)) {
                if ((listenerId != details.listenerId)) {
                    return false
                }
                if ((label != details.label)) {
                    return false
                }
                return true
            }
            step = stepA + 113
        } else {
            step = stepA + 91
        }
        stepB = step % 128
        return false
    }

    /**
     * The parity of stepA + 115 selects the formula, and stepB is set from that same sum. For
     * example, stepA 0 gives 115, which is odd, so the fields are folded with multiplier 31. In
     * both branches the label hash is added last.
     */
    override fun hashCode(): Int {
        val step = stepA + 115
        stepB = step % 128

        return (if ((step % 2 == 0)) {
            ((((sessionId.hashCode() + 23) * errorText.hashCode()) shl 123) ushr listenerId.hashCode()) ushr 122
        } else {
            (((sessionId.hashCode() * 31) + errorText.hashCode()) * 31 + listenerId.hashCode()) * 31
        }) + label.hashCode()
    }

    /**
     * The result has the shape sessionPart + sessionId + errorPart + errorText + listenerPart +
     * listenerId + a fourth part + label. Each part comes from decryptString with an empty byte
     * input and an offset near 127, and is interned.
     */
    override fun toString(): String {
        val fadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val first = arrayOfNulls<Any>(1)
        decryptString(null, null, 127 - (fadeDuration shr 16), "", first)
        val sessionPart = (first[0] as String).intern()
        val session = sessionId
        // Color.blue(0) is 0, so this call passes an offset of 127.
        val blue = Color.blue(0)
        val second = arrayOfNulls<Any>(1)
        decryptString(null, null, blue + 127, "", second)
        val errorPart = (second[0] as String).intern()
        val error = errorText
        val minVolume = AudioTrack.getMinVolume()
        val third = arrayOfNulls<Any>(1)
        // The sign of the minimum volume is mapped to 1, 0 or -1 and subtracted from 127.
        decryptString(null, null, 127 - (if ((minVolume > 0.0f)) 1 else (if ((minVolume == 0.0f)) 0 else -1)), "", third)
        val listenerPart = (third[0] as String).intern()
        val listener = listenerId
        val size = View.MeasureSpec.getSize(0)
        val fourth = arrayOfNulls<Any>(1)
        decryptString(null, null, size + 127, "", fourth)
        val result = sessionPart + session + errorPart + error + listenerPart + listener + (fourth[0] as String).intern() +
            label + ""
        // stepB is advanced only after the whole string has been built.
        val step = stepA + 117
        stepB = step % 128
        if ((step % 2 == 0)) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Holds the byte table that decodeLookup subtracts from. It is filled by initLookup.
         */
        private var lookupBytes: ByteArray? = null
        private var keyOffset: Int = 0

        /**
         * Companion initializers run in textual order. lookupBytes and keyOffset are therefore
         * declared before this block, so the values set by initLookup are not reset. The fields
         * below are assigned after it.
         */
        init {
            initLookup()
        }

        /**
         * These two counters are rewritten by decryptString modulo 128. The parity of
         * rotationIndex decides which branch the byte path takes.
         */
        private var rotationIndex: Int = 0
        private var nextRotationIndex: Int = 1
        private var stepA: Int = 0
        private var stepB: Int = 1
        /**
         * Each decryptString call maps every entry of this table through a reflective helper into
         * a fresh array. The field itself is left as it is.
         */
        private var cipherChars: CharArray? = charArrayOf()
        /**
         * This value is passed to a second reflective helper, whose Int result becomes the shift
         * applied to every output character.
         */
        private var seed: Int = -765444975

        /**
         * These flags select decryptString's input. The byte path runs when flagA is set, the char
         * path when only flagB is set, and otherwise the int codes are used. As initialized both
         * are true, so the byte path is taken.
         */
        private var flagB = true
        private var flagA = true

        /**
         * With keyOffset 3, decryptString derives decodeLookup keys of 1 and 0 in one place and 0
         * in the other.
         */
        private fun initLookup() {
            lookupBytes = ByteArray(0)
            keyOffset = 3
        }

        // Builds a reflective method name from the lookup bytes into out[0].
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeLookup(first: Byte, count: Short, second: Byte, out: Array<Any?>) {
            // The start index is second * 3 + 4 and the first value is first * 4 + 112. The output
            // has count * 3 + 1 bytes. When count is 0, exactly one byte is written, and the loop
            // returns before reading the table.
            var index = second * 3 + 4
            var value = first * 4 + 112
            val last = count * 3
            val table = lookupBytes
            val result = ByteArray(last + 1)
            var position: Int
            if ((table == null)) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            // Each step stores the current value as a byte, then subtracts the next table byte
            // from it. So every output byte is the previous one minus one table entry.
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if ((position == last)) {
                    // This deprecated String constructor takes a high byte of 0, so each byte
                    // becomes one char with its upper eight bits cleared.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += -table!![index]
                index++
                position = next
            }
        }

        // Decodes an obfuscated string into out[0] using the cipher table and reflectively loaded helpers.
        private fun decryptString(codes: IntArray?, chars: String?, offset: Int, bytes: String?, out: Array<Any?>) {
            // nextRotationIndex is set from rotationIndex; for example, 0 gives 67.
            val start = rotationIndex + 67
            nextRotationIndex = start % 128
            if ((start % 2 == 0)) {
                throw NullPointerException()
            }
            val byteData = bytes?.toByteArray(charset(""))
            val charData = chars?.toCharArray()
            // The byte and char loops never increment cursor.index themselves. Their progress
            // depends on the reflective helper that receives cursor.
            val cursor = Cursor()
            var table = cipherChars
            // The mapped copy is used as the lookup table for the rest of this call.
            if ((table != null)) {
                val length = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    val current = table[position]
                    val value = try {
                        // The helper is resolved only on the first call and then reused through
                        // the cache entry under this key.
                        var method = MethodCache.methods[568246513]
                        if ((method == null)) {
                            val classIndex = 2318 - (Process.myPid() shr 22)
                            val classKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val distance = PointF.length(0.0f, 0.0f)
                            val type = MethodCache.loadClass(
                                classIndex,
                                classKey,
                                45 - (if ((distance > 0.0f)) 1 else if ((distance == 0.0f)) 0 else -1)
                            ) as Class<*>
                            // With keyOffset 3, firstKey is 1 and secondKey is 0, which gives
                            // decodeLookup a count of 0.
                            val firstKey = (keyOffset - 2).toByte()
                            val secondKey = (firstKey - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeLookup(firstKey, secondKey.toShort(), secondKey, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.methods[568246513] = method
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (error: Throwable) {
                        // Reflection wraps a thrown exception, so its cause is rethrown to keep
                        // the original type visible to callers.
                        throw error.cause ?: error
                    }
                    decoded[position] = value
                }
                // After the table has been mapped, nextRotationIndex is recomputed from
                // rotationIndex with a different increment.
                nextRotationIndex = (rotationIndex + 125) % 128
                table = decoded
            }

            val seedValue = seed
            val shift = try {
                var method = MethodCache.methods[-851749484]
                if ((method == null)) {
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = MethodCache.loadClass(
                        1426 - (if ((timeout < 0L)) -1 else if ((timeout == 0L)) 0 else 1),
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 41065).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 54
                    ) as Class<*>
                    // With keyOffset 3, all three decodeLookup arguments are 0.
                    val key = (keyOffset - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeLookup(key, key.toShort(), key, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    MethodCache.methods[-851749484] = method
                }
                (method as Method).invoke(null, seedValue) as Int
            } catch (error: Throwable) {
                throw error.cause ?: error
            }

            if ((flagA)) {
                cursor.length = byteData!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while ((cursor.index < cursor.length)) {
                    // rotationIndex is updated on every iteration, and its parity decides which of
                    // the two table reads is used.
                    val counter = nextRotationIndex + 115
                    rotationIndex = counter % 128
                    if ((counter % 2 != 0)) {
                        result[cursor.index] = table!![byteData[cursor.length ushr cursor.index] * offset] + shift
                        try {
                            var method = MethodCache.methods[1434593025]
                            if ((method == null)) {
                                val classIndex = 105 - TextUtils.getCapsMode("", 0, 0)
                                val friction = ViewConfiguration.getScrollFriction()
                                method = (MethodCache.loadClass(
                                    classIndex,
                                    (35618 - (if ((friction > 0.0f)) 1 else if ((friction == 0.0f)) 0 else -1)).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 37
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                MethodCache.methods[1434593025] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    } else {
                        // This branch reads the bytes from the end, adds offset, looks the result
                        // up in the table and subtracts shift. For a length of 3, index 0 reads
                        // byteData[2].
                        result[cursor.index] = table!![byteData[cursor.length - 1 - cursor.index] + offset] - shift
                        try {
                            var method = MethodCache.methods[1434593025]
                            if ((method == null)) {
                                method = (MethodCache.loadClass(
                                    KeyEvent.keyCodeFromString("") + 105,
                                    (TextUtils.indexOf("", '0', 0, 0) + 35618).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                MethodCache.methods[1434593025] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    }
                }
                out[0] = String(result)
                return
            }

            // The chars are read from the end; the table is indexed at code minus offset, and
            // shift is subtracted.
            if ((flagB)) {
                cursor.length = charData!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while ((cursor.index < cursor.length)) {
                    result[cursor.index] = table!![charData[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        var method = MethodCache.methods[1434593025]
                        if ((method == null)) {
                            method = (MethodCache.loadClass(
                                105 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 35617).toChar(),
                                37 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            MethodCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                out[0] = String(result)
                return
            }

            // This is the only path that advances cursor.index itself. For two codes, index 0
            // reads codes[1] and index 1 reads codes[0], each giving table[code - offset] - shift.
            cursor.length = codes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            nextRotationIndex = (rotationIndex + 79) % 128
            while ((cursor.index < cursor.length)) {
                // The counter is updated every iteration, but this path does not branch on it.
                rotationIndex = (nextRotationIndex + 73) % 128
                result[cursor.index] = table!![codes[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            out[0] = String(result)
        }
    }
}
