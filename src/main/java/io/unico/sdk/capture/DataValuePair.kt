/*
 * DataValuePair holds two strings that Gson maps to the JSON keys dataValue and extraValue.
 * Equality and hashing use both strings. The text form joins the two values between a prefix and a
 * separator that decodeString builds at run time. All instances share the companion's mutable
 * counters (cursorA, cursorB, stateIndex, stateFlag), which equals, hashCode, toString and the
 * decoder overwrite as they run. decodeString finds its helper methods by reflection through
 * MethodCache, and unpackString builds the names of those methods.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class DataValuePair(
    @SerializedName("dataValue") private val dataValue: String,
    @SerializedName("extraValue") private val extraValue: String
) {
    /**
     * Two pairs are equal only when both dataValue and extraValue match. The writes to the shared
     * counters in each branch do not change the Boolean that is returned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataValuePair) {
            return false
        }
        // For example, ("a","b") against ("a","c") returns false in the inner branch, and
        // ("a","b") against ("x","b") falls through to the final false.
        if (dataValue == other.dataValue) {
            if (extraValue != other.extraValue) {
                stateFlag = (stateIndex + 65) % 128
                return false
            }
            stateFlag = (stateIndex + 47) % 128
            return true
        }
        stateIndex = (stateFlag + 15) % 128
        return false
    }

    /**
     * The formula depends on the parity of stateFlag + 21, and stateFlag is written by equals.
     * With the initial stateFlag of 1, check is 22, which is even, so the result is
     * dataValue.hashCode() * 31 + extraValue.hashCode(). In the odd branch, an extraValue whose
     * hashCode is 0 makes the % throw ArithmeticException.
     */
    override fun hashCode(): Int {
        val check = stateFlag + 21
        stateIndex = check % 128
        return if (check % 2 != 0) (dataValue.hashCode() - 21) % extraValue.hashCode()
        else dataValue.hashCode() * 31 + extraValue.hashCode()
    }

    /**
     * toString reads several platform values and shifts or reduces them to a sign before passing
     * them as decodeString arguments. The first call yields the prefix, and the second yields the
     * separator.
     */
    override fun toString(): String {
        val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
        val prefixKey = (TextUtils.lastIndexOf("", '0', 0, 0) - 28).toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        val complexToFloat = TypedValue.complexToFloat(0)
        // The float is first mapped to -1, 0 or 1 by its sign. If it is 0, the step is 0 - 82 =
        // -82.
        val prefixStep = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) - 82).toShort()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val prefix = arrayOfNulls<Any>(1)
        // A duration below 65536 shifted right by 16 gives 0, so in that case the offset is
        // exactly -1007144298.
        decodeString(
            -1007144298 - (pressedStateDuration shr 16),
            prefixKey,
            515719960 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            prefixStep,
            -124 - (keyRepeatTimeout shr 16),
            prefix
        )
        // decodeString always leaves a String from builder.toString() in result[0] unless it
        // throws, so this cast holds.
        val prefixText = (prefix[0] as String).intern()
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A positive zoom timeout has sign 1 and gives a key of 6 - 1 = 5. A zero timeout gives 6.
        val separatorKey = (6 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val separatorStep = (Color.blue(0) - 102).toShort()
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val separator = arrayOfNulls<Any>(1)
        decodeString(
            (jumpTapTimeout shr 16) - 1007144319,
            separatorKey,
            offsetBefore + 515720002,
            separatorStep,
            combineMeasuredStates - 124,
            separator
        )
        // The output is prefix, dataValue, separator, extraValue, then a closing parenthesis, in
        // that order.
        val text = prefixText + dataValue + (separator[0] as String).intern() + extraValue + ")"
        stateIndex = (stateFlag + 77) % 128
        return text
    }


    private companion object {
        /**
         * The key bytes are read by unpackString. initKeys replaces them with a non-null array
         * when the companion loads.
         */
        private var xorKeyBytes: ByteArray? = null
        private var xorKeySalt = 0
        private var shortTable: ShortArray? = null
        private var cursorA = 0
        private var cursorB = 1
        private var stateIndex = 0
        private var stateFlag = 1
        /**
         * The three seeds are never used as stored. Each use XORs them with the 64-bit constant
         * and truncates the result.
         */
        private var seedA = 1482243593
        private var seedB = -1189379435
        private var seedC = -2061742267
        /**
         * dataBytes starts as a non-null array, so the byte-table branches of decodeString are
         * taken rather than the shortTable ones.
         */
        private var dataBytes: ByteArray? = byteArrayOf()

        private fun initKeys() {
            xorKeyBytes = byteArrayOf()
            xorKeySalt = 134
        }

        /**
         * Because initKeys runs here, xorKeyBytes is non-null before any unpackString call can
         * read it.
         */
        init {
            initKeys()
        }


        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeString(
            offset: Int,
            keyPart: Byte,
            index: Int,
            step: Short,
            base: Int,
            result: Array<Any?>
        ) {
            // state carries the read position (index), the last two characters (current, previous)
            // and the loop count (counter) shared between the reflective helper and the loop
            // below.
            val state = DecodeState()
            val builder = StringBuilder()

            val seedBValue = seedB
            // lengthValue comes from a static two-int helper called with base and seedB. The
            // Method is resolved once through MethodCache.loadClass and unpackString, then stored
            // under key -1125839853 so that later calls skip the lookup.
            var lengthValue: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedBValue
                args[0] = base
                var method: Any? = MethodCache.cache.get(-1125839853)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val loaded = MethodCache.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 777,
                        View.MeasureSpec.getMode(0).toChar(),
                        66 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    unpackString(zero, zero.toShort(), (zero.toInt() or 0x37).toByte(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodCache.cache.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // This unwraps the reflective wrapper so callers see the helper's own exception.
                // If there is no cause, the wrapper itself is rethrown.
                throw e.cause ?: e
            }

            val keyByte: Int
            if (lengthValue == -1) {
                cursorB = (cursorA + 53) % 128
                keyByte = 1
            } else {
                keyByte = 0
            }

            // keyByte xor 1 differs from 1 only when keyByte is 1. Any other helper result is used
            // directly as the length.
            if ((keyByte xor 1) != 1) {
                val check = cursorA + 75
                cursorB = check % 128
                // With cursorA at 0, check is 75, which is odd, so execution continues to the
                // tables.
                if (check % 2 == 0) {
                    throw NullPointerException()
                }

                // This builds a converted copy of dataBytes. Each byte goes through a one-int
                // helper cached under key 1596591555, and dataBytes itself is left unchanged.
                var bytes = dataBytes
                if (bytes != null) {
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    var i = 0
                    while (i < length) {
                        val round = cursorA + 31
                        cursorB = round % 128
                        if (round % 2 == 0) {
                            val raw = bytes[i]
                            val value: Byte = try {
                                val args = arrayOf<Any?>(raw.toInt())
                                var method: Any? = MethodCache.cache.get(1596591555)
                                if (method == null) {
                                    val loaded = MethodCache.loadClass(
                                        KeyEvent.keyCodeFromString("") + 1929,
                                        (TextUtils.indexOf("", "") + 53091).toChar(),
                                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 40
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    unpackString(zero, zero.toShort(), zero, name)
                                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    MethodCache.cache.put(1596591555, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = value
                            i %= 1
                            continue
                        }
                        val raw = bytes[i]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method: Any? = MethodCache.cache.get(1596591555)
                            if (method == null) {
                                val loaded = MethodCache.loadClass(
                                    1929 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    (View.MeasureSpec.getSize(0) + 53091).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 40
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                unpackString(zero, zero.toShort(), zero, name)
                                method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i++
                    }
                    bytes = decoded
                }

                // bytes is non-null whenever dataBytes was non-null. That chooses the byte table
                // here and leaves shortTable for the null case.
                if (bytes != null) {
                    val table = dataBytes
                    val seedAValue = seedA
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seedAValue
                        args[0] = index
                        var method: Any? = MethodCache.cache.get(-1125839853)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarSize() shr 8) + 778
                            val second = View.MeasureSpec.getSize(0).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = MethodCache.loadClass(
                                first,
                                second,
                                67 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            unpackString(zero, zero.toShort(), (zero.toInt() or 0x37).toByte(), name)
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both terms are reduced to bytes and their sum is truncated back to a byte.
                    // The length therefore lies in -128..127, and only positive values lead to
                    // decoding.
                    lengthValue = ((table!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                            (seedB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                } else {
                    lengthValue = ((shortTable!![index + (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong() xor
                            0x4d8aeaa8b91b82eeL).toInt().toShort() +
                            (seedB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }

            // If the length is zero or negative, nothing is appended, and result[0] receives a
            // zero-length string.
            if (lengthValue > 0) {
                // The start index points at the far end of the range because the loop below reads
                // the table backwards through state.index--.
                state.index = index + lengthValue - 2 + (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + keyByte

                val seedCValue = seedC
                // The helper cached under key 1493736226 receives state, offset, seedC and
                // builder. The character it leaves in state.current becomes the first character of
                // the output.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedCValue
                    args[1] = offset
                    args[0] = state
                    var method: Any? = MethodCache.cache.get(1493736226)
                    if (method == null) {
                        val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1033
                        val second = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35043).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = MethodCache.loadClass(
                            first,
                            second,
                            60 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        unpackString(zero, zero.toShort(), (zero + 2).toByte(), name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        MethodCache.cache.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // previous now holds the first character, which seeds the running sum in the loop.
                state.previous = state.current

                // Each byte is XORed with the constant, and only the low 8 bits survive the
                // toByte. On an odd round, copying starts at 1, so element 0 stays zero.
                var bytes = dataBytes
                if (bytes != null) {
                    val round = cursorB + 101
                    cursorA = round % 128
                    val length: Int
                    val decoded: ByteArray
                    var i: Int
                    if (round % 2 != 0) {
                        length = bytes.size
                        decoded = ByteArray(length)
                        i = 1
                    } else {
                        length = bytes.size
                        decoded = ByteArray(length)
                        i = 0
                    }
                    while (i < length) {
                        decoded[i] = (bytes[i].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        i++
                    }
                    bytes = decoded
                }

                // keyMode 1 makes the loop read dataBytes. 0 makes it read shortTable.
                val keyMode: Int
                if (bytes != null) {
                    keyMode = 1
                } else {
                    cursorA = (cursorB + 53) % 128
                    keyMode = 0
                }

                state.counter = 1

                // The loop appends lengthValue - 1 more characters after the first one, for
                // lengthValue characters in total.
                while (state.counter < lengthValue) {
                    cursorB = (cursorA + 5) % 128

                    if (keyMode != 0) {
                        val raw = (dataBytes!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        // Each character is the previous character's code plus ((entry + step)
                        // truncated, XOR keyPart). For example, if previous is 65, the truncated
                        // sum is 5 and keyPart is 6, then 5 xor 6 = 3 and the new code is 68.
                        state.current = (state.previous.code + ((raw + step).toByte().toInt() xor keyPart.toInt())).toChar()
                    } else {
                        val raw = (shortTable!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code + ((raw + step).toShort().toInt() xor keyPart.toInt())).toChar()
                    }

                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }

            result[0] = builder.toString()
        }

        // Builds a short name from the key bytes and stores it in result[0].
        private fun unpackString(a: Byte, b: Short, c: Byte, result: Array<Any?>) {
            // position marks where key bytes start to be read. Each step of the loop adds one key
            // byte to the running value.
            var position = a * 4 + 4

            // When b is 0, len is 1, so the loop writes one byte and returns before it reads any
            // key byte.
            val len = b * 2 + 1

            val key = xorKeyBytes

            val out = ByteArray(len)

            var idx: Int

            var v: Int

            // xorKeyBytes is set during companion init, so the else branch, which starts from c +
            // 65, is the one normally taken.
            if (key == null) {
                v = position + len
                position++
                idx = 0
            } else {
                idx = 0
                v = c + 65
            }

            while (true) {
                val nxt = idx + 1
                out[idx] = v.toByte()

                if (nxt == len) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so the
                    // result has exactly len characters.
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }

                // The running value is an Int, but only its low 8 bits are stored when it is
                // written to out on the next pass.
                v += key!![position]

                position++

                idx = nxt
            }
        }
    }
}
