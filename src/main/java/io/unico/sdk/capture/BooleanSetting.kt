/*
 * Keeps one on/off flag in a SettingsStore. The store key is built at run time by decodeString
 * rather than written out. isEnabled and setEnabled each build their key and then read or write
 * the store, and a missing or null stored value reads as false. decodeString runs 16 mixing rounds
 * over each pair of characters. It calls round and cursor-advance methods that it finds by
 * reflection through RuntimeLinker and caches in methodCache by fixed ids, so only the first call
 * pays for the lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Contract for a flag that can be read and changed; Stored is the implementation backed by a
 * SettingsStore.
 */
interface BooleanSetting {
    fun isEnabled(): Boolean

    fun setEnabled(value: Boolean)

    class Stored(
        private val store: SettingsStore
    ) : BooleanSetting {

        override fun isEnabled(): Boolean {
            val tapTimeout = ViewConfiguration.getTapTimeout()
            // The stored value is cast to Boolean?, so a missing key falls through the elvis to
            // false. The length argument is 15 plus tapTimeout shr 16, which stays 15 for any tap
            // timeout under 65536 ms.
            return store.get(decodeString("", (tapTimeout shr 16) + 15).intern()) as Boolean? ?: false
        }

        override fun setEnabled(value: Boolean) {
            store.putBoolean(decodeString("", TextUtils.indexOf("", '0', 0) + 16).intern(), value)
        }

        companion object {
            /**
             * Supplies the step values methodName subtracts after its first byte; when it is null,
             * no step is read from it.
             */
            private val methodNameBytes: ByteArray? = byteArrayOf()
            /**
             * Masked with 7 in decodeString, giving 1 for the advance-method name.
             */
            private val methodNameSeed = 41

            // Words of the key used to decrypt the string literals
            private val KEY_WORD_0 = '\u2d8e'
            private val KEY_WORD_1 = '\u2c2e'
            private val KEY_WORD_2 = '\u634f'
            private val KEY_WORD_3 = '\ue142'
            /**
             * Xor'd with KEY_WORD_0 and KEY_WORD_2 and then truncated to Int and Char, so only the
             * low 16 bits of each result reach the rounds.
             */
            private val KEY_MASK = 0xe78a2d4df26233dcUL.toLong()

            /**
             * The length is 15 minus the sign of the minimum volume: 14 if positive, 15 if zero,
             * 16 if negative.
             */
            private val storageKey: String = AudioTrack.getMinVolume().let { minVolume ->
                decodeString("", 15 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern()
            }

            // Decrypts an encoded literal two characters at a time; the round and cursor
            // steps are resolved reflectively and cached by id.
            private fun decodeString(encoded: String, length: Int): String {
                val source = encoded.toCharArray()
                val cursor = DecodeCursor()
                val decoded = CharArray(source.size)
                cursor.index = 0
                val block = CharArray(2)
                // Reads two characters per step, so encoded needs an even length; with an odd
                // length, index + 1 would fall past the end.
                while (cursor.index < source.size) {
                    block[0] = source[cursor.index]
                    block[1] = source[cursor.index + 1]
                    // Starts at 58224 and drops by 40503 after each round, so the rounds see
                    // 58224, 17721, -22782 and so on, down to -549321 in round 15.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val low = block[0]
                        val mixHigh = (KEY_WORD_2.code.toLong() xor KEY_MASK).toInt().toChar()
                        // The new high half comes from the reflected method, which gets the old
                        // high, a mix of low, sum and mixHigh, low shifted right by 5, and
                        // KEY_WORD_3, and returns a Char.
                        val high = try {
                            // Both round calls use id 168141071, so whichever lookup runs first
                            // fills the cache for the other.
                            var roundMethod = RuntimeLinker.methodCache.get(168141071)
                            if (roundMethod == null) {
                                val owner = RuntimeLinker.loadClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2626,
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    44 - (Process.myPid() shr 22)
                                ) as Class<*>
                                val zero: Byte = 0
                                roundMethod = owner.getMethod(
                                    methodName(zero, zero.toShort(), zero.toInt()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                RuntimeLinker.methodCache.put(168141071, roundMethod)
                            }
                            (roundMethod as Method).invoke(
                                null,
                                block[1].code,
                                (low.code + sum) xor ((low.code shl 4) + mixHigh.code),
                                low.code ushr 5,
                                KEY_WORD_3.code
                            ) as Char
                        } catch (e: Throwable) {
                            // Reflective invoke wraps a thrown error in InvocationTargetException;
                            // rethrowing its cause surfaces the called method's own exception.
                            throw e.cause ?: e
                        }
                        block[1] = high
                        val mixLow = (KEY_WORD_0.code.toLong() xor KEY_MASK).toInt().toChar()
                        // The new low is built from the already updated high, so the two halves
                        // must be updated in this order.
                        val newLow = try {
                            var roundMethod = RuntimeLinker.methodCache.get(168141071)
                            if (roundMethod == null) {
                                val owner = RuntimeLinker.loadClass(
                                    2625 - TextUtils.indexOf("", '0'),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    44 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                roundMethod = owner.getMethod(
                                    methodName(zero, zero.toShort(), zero.toInt()),
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                                RuntimeLinker.methodCache.put(168141071, roundMethod)
                            }
                            (roundMethod as Method).invoke(
                                null,
                                block[0].code,
                                ((high.code shl 4) + mixLow.code) xor (high.code + sum),
                                high.code ushr 5,
                                KEY_WORD_1.code
                            ) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLow
                        sum -= 40503
                    }
                    // The mixed pair goes back to the same positions it was read from, so decoded
                    // keeps the layout of the source.
                    decoded[cursor.index] = block[0]
                    decoded[cursor.index + 1] = block[1]
                    try {
                        var advanceMethod = RuntimeLinker.methodCache.get(556649694)
                        if (advanceMethod == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = RuntimeLinker.loadClass(
                                544 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                Color.green(0).toChar(),
                                52 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            // 41 and 7 gives 1 and seedLess is 0, so methodName builds a one-byte
                            // name here.
                            val seed = (methodNameSeed and 7).toByte()
                            val seedLess = (seed - 1).toByte()
                            advanceMethod = owner.getMethod(
                                methodName(seed, seedLess.toShort(), seedLess.toInt()),
                                Any::class.java, Any::class.java
                            )
                            RuntimeLinker.methodCache.put(556649694, advanceMethod)
                        }
                        // Advances the cursor to the next pair
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded, 0, length)
            }

            // Rebuilds a reflected method name from the seed bytes
            private fun methodName(base: Byte, size: Short, offset: Int): String {
                // The length is 1 - 2 * size and the start position is 4 - 4 * offset. With the
                // zero size both callers pass, only the first byte is written and methodNameBytes
                // is never indexed.
                val length = 1 - size * 2
                var position = 4 - offset * 4
                val bytes = methodNameBytes
                var value = 119 - base * 2
                val out = ByteArray(length)
                var written = 0
                var step = length
                if (bytes != null) {
                    out[written++] = value.toByte()
                    if (written < length) {
                        step = bytes[position].toInt()
                    }
                }
                while (written < length) {
                    // Each further byte is the previous value minus the current step, and the next
                    // step is read from methodNameBytes.
                    value -= step
                    position++
                    out[written++] = value.toByte()
                    if (written == length) {
                        break
                    }
                    step = bytes!![position].toInt()
                }
                // Masking with 0xff maps each byte to a char from 0 to 255 instead of a negative
                // value.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
        }
    }
}
