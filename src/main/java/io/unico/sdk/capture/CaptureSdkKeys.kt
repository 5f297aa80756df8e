/*
 * Holds three key values that Gson fills from JSON fields of the same names. It exposes them
 * through getters, value-based equals and hashCode, and a toString whose labels come from a
 * private character-decoding routine. Every instance method also advances counters held in the
 * companion object modulo 128, and several of them throw when a counter step has the wrong parity.
 * Whether a call returns therefore depends on calls made earlier on any instance. The decoding
 * routine resolves its helper methods reflectively once, caches them by integer id in
 * ReflectionCache, and writes its result into a one-element array the caller supplies.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class CaptureSdkKeys {
    /**
     * The serialized name is pinned here, so the property can be renamed without changing the JSON
     * field it reads.
     */
    @SerializedName("productionKey")
    private var productionKey: ProductionKey? = null

    @SerializedName("deviceKey")
    private var deviceKey: String? = null

    @SerializedName("publicKey")
    private var publicKey: String? = null

    /**
     * All companion state is shared by every instance, so the counters below move with calls on
     * any object.
     */
    companion object {
        /**
         * Byte source for decodeName: each output byte after the first is the previous byte minus
         * the entry at the running position.
         */
        private var encodedTable: ByteArray? = ByteArray(0)
        private var tableKey: Int = 223
        /**
         * flagA and flagB choose decryptString's branch. Both start true and nothing in this class
         * reassigns them, so the byte-input branch is the one taken.
         */
        private var flagA: Boolean = true
        /**
         * These step counters are updated modulo 128 during decoding and steer which branch the
         * table loop takes, but they never enter the computed characters.
         */
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 1
        /**
         * Advanced by the getters, equals, hashCode and toString; their parity decides whether
         * those methods throw.
         */
        private var stateStart: Int = 0
        private var stateCounter: Int = 1
        private var flagB: Boolean = true
        /**
         * Each entry is mapped through a cached reflective call before use; the mapped copy is
         * local, and charTable itself is never replaced.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Passed through another cached reflective call; the Int it returns is subtracted from
         * every output character.
         */
        private var seed: Int = -765445019

        // Decodes an obfuscated string into out[0]; a failed reflective call rethrows its cause.
        private fun decryptString(codes: IntArray?, text: String?, offset: Int, encoded: String?, out: Array<Any?>) {
            try {
                // These bytes index the table in the flagB branch.
                val bytes: ByteArray? = if (encoded != null) encoded.toByteArray(charset("")) else null
                val chars: CharArray? = if (text != null) {
                    stateIndexA = (stateIndexB + 19) % 128
                    text.toCharArray()
                } else {
                    null
                }
                // CipherState carries the length and running index, and the same object is handed
                // to the per-character reflective call.
                val state = CipherState()

                // Method.invoke wraps exceptions from the target in InvocationTargetException.
                // fail rethrows the cause so callers see the original exception, or the throwable
                // itself when it has no cause.
                fun fail(failure: Throwable): Nothing {
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }

                var table = charTable
                // When charTable is null this mapping is skipped and table stays null.
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    var pos = 0
                    while (pos < length) {
                        val step = stateIndexB + 79
                        stateIndexA = step % 128
                        // Both parity branches resolve the same cached method id, 568246513, and
                        // store the same mapped character; they differ only in how pos moves on.
                        if (step % 2 != 0) {
                            val ch = table[pos]
                            val value: Char = try {
                                // The class is resolved, decodeName builds the method name, and
                                // getMethod looks up a single int parameter. The result is cached,
                                // so later characters skip reflection.
                                var method = ReflectionCache.cache.get(568246513)
                                if (method == null) {
                                    val owner = ReflectionCache.resolveClass(
                                        TextUtils.indexOf("", "", 0) + 2318,
                                        Color.alpha(0).toChar(),
                                        45 - KeyEvent.getDeadChar(0, 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val minusOne = (zero - 1).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toShort(), name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.cache.put(568246513, method)
                                }
                                (method as Method).invoke(null, ch.code) as Char
                            } catch (e: Throwable) {
                                fail(e)
                            }
                            decoded[pos] = value
                            pos = pos shl 1
                            continue
                        }
                        val ch = table[pos]
                        val value: Char = try {
                            var method = ReflectionCache.cache.get(568246513)
                            if (method == null) {
                                val owner = ReflectionCache.resolveClass(
                                    2318 - TextUtils.getOffsetAfter("", 0),
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 45
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toShort(), minusOne.toShort(), (-minusOne).toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(568246513, method)
                            }
                            (method as Method).invoke(null, ch.code) as Char
                        } catch (e: Throwable) {
                            fail(e)
                        }
                        decoded[pos] = value
                        pos++
                    }
                    table = decoded
                }

                // Cached under its own id. decodeName gets a length of 0 here but 1 for the table
                // mapping, so a different method name is produced.
                val transformedSeed: Int = try {
                    var method = ReflectionCache.cache.get(-851749484)
                    if (method == null) {
                        val first = 1425 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.resolveClass(
                            first,
                            (41065 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            53 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toShort(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-851749484, method)
                    }
                    (method as Method).invoke(null, seed) as Int
                } catch (e: Throwable) {
                    fail(e)
                }

                if (flagB) {
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    stateIndexA = (stateIndexB + 35) % 128
                    // The loop runs while state.index is below the byte count.
                    while (state.index < state.length) {
                        // Output position i reads input position length-1-i, so the input is
                        // reversed: with 3 bytes, result[0] uses bytes[2]. Bytes are signed, so
                        // offset shifts them into table range; byte -1 with offset 127 indexes
                        // 126.
                        result[state.index] =
                            (table!![bytes[state.length - 1 - state.index] + offset].code - transformedSeed).toChar()
                        try {
                            var method = ReflectionCache.cache.get(1434593025)
                            if (method == null) {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val zeroLength = PointF.length(0.0f, 0.0f)
                                method = (ReflectionCache.resolveClass(
                                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 104,
                                    (35617 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toChar(),
                                    View.resolveSize(0, 0) + 37
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            fail(e)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Text-input branch: the input is reversed the same way, but offset is subtracted
                // from each char code instead of added.
                if (flagA) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    stateIndexB = (stateIndexA + 109) % 128
                    while (state.index < state.length) {
                        result[state.index] =
                            (table!![chars[state.length - 1 - state.index].code - offset].code - transformedSeed).toChar()
                        try {
                            var method = ReflectionCache.cache.get(1434593025)
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    105 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (35617 - Color.argb(0, 0, 0, 0)).toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 37
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.cache.put(1434593025, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            fail(e)
                        }
                    }
                    out[0] = String(result)
                    return
                }
                // Int-code fallback: the index is advanced here directly, without any reflective
                // call between characters.
                var next = 0
                state.length = codes!!.size
                val result = CharArray(state.length)
                while (true) {
                    state.index = next
                    if (state.index >= state.length) {
                        break
                    }
                    result[state.index] =
                        (table!![codes[state.length - 1 - state.index] - offset].code - transformedSeed).toChar()
                    next = state.index + 1
                }
                out[0] = String(result)
                return
            } catch (thrown: Throwable) {
                throw rethrow(thrown)
            }
        }

        /**
         * last is id*2, so the output holds id*2+1 bytes. The first byte is length*4+112 unless
         * encodedTable is null. Every caller here passes id 0, so a single byte is written and the
         * method returns before reading the table. ISO_8859_1 maps each byte to exactly one char.
         */
        private fun decodeName(id: Short, hashIdentifier: Short, length: Short, indexStart: Array<Any?>) {
            var value = length * 4 + 112
            var position = hashIdentifier + 4
            val last = id * 2
            val cipher = encodedTable
            val output = ByteArray(last + 1)
            var indexPos: Int
            if (cipher == null) {
                indexPos = 0
                value = -position + last
            } else {
                indexPos = 0
            }
            while (true) {
                output[indexPos] = value.toByte()
                position++
                if (indexPos == last) {
                    indexStart[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                indexPos++
                value = -cipher!![position] + value
            }
        }

        /**
         * Never returns normally. The RuntimeException return type lets callers write throw
         * rethrow(x), and any Throwable, checked or not, propagates unchanged.
         */
        private fun rethrow(v20: Throwable): RuntimeException {
            throw v20
        }
    }

    /**
     * Starting from stateCounter 1, stateStart becomes 42 and then 10; only the second value
     * survives. This getter never throws.
     */
    fun getProductionKey(): ProductionKey? {
        val counter = stateCounter
        stateStart = (counter + 41) % 128
        val key = productionKey
        stateStart = (counter + 9) % 128
        return key
    }

    /**
     * Starting from stateStart 0, stateCounter becomes 47 and stateStart becomes 62.
     */
    fun getDeviceKey(): String? {
        val counter = (stateStart + 47) % 128
        stateCounter = counter
        val key = deviceKey
        stateStart = (counter + 15) % 128
        return key
    }

    /**
     * Starting from stateCounter 1, step is 22, which is even and passes. The counter then becomes
     * 77, which is odd, so the key is returned. The method throws if either parity test goes the
     * other way.
     */
    fun getPublicKey(): String? {
        val step = stateCounter + 21
        var counter = step % 128
        stateStart = counter
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val key = publicKey
        counter += 55
        stateCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return key
    }

    /**
     * The identity, type, deviceKey and publicKey exits each run a parity check that can throw. A
     * productionKey mismatch or a full match returns without touching the counters.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            val step = stateStart + 75
            stateCounter = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }
        if (o !is CaptureSdkKeys) {
            stateStart = (stateCounter + 73) % 128
            val step = stateStart + 107
            stateCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        val other: CaptureSdkKeys = o
        // Kotlin's != is null-safe here and delegates to ProductionKey's own equals.
        if (productionKey != other.productionKey) {
            return false
        }
        if (deviceKey != other.deviceKey) {
            val step = stateCounter + 115
            stateStart = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (publicKey != other.publicKey) {
            val step = stateCounter + 87
            stateStart = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        return true
    }

    /**
     * Uses the usual 31-multiplier combination, with null fields contributing 0. Starting from
     * stateStart 0, stateCounter becomes 23 and step is 72, which is even, so no exception is
     * thrown.
     */
    override fun hashCode(): Int {
        stateCounter = (stateStart + 23) % 128
        val productionHash: Int = productionKey?.hashCode() ?: 0
        val deviceHash: Int = deviceKey?.hashCode() ?: 0
        val publicHash: Int = publicKey?.hashCode() ?: 0
        val step = stateCounter + 49
        stateStart = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // Hashes of 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return (productionHash * 31 + deviceHash) * 31 + publicHash
    }

    /**
     * Each label is decoded from empty encoded input with an offset of 127, adjusted by the sign
     * or shift of a platform value, and then interned.
     */
    override fun toString(): String {
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val prefix = arrayOfNulls<Any>(1)
        decryptString(null, null, (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 127, "", prefix)
        val productionLabel = (prefix[0] as String).intern()
        // A null productionKey gives "null" through Kotlin's nullable toString, and the null
        // deviceKey or publicKey also prints as "null" in the concatenation.
        val productionText = productionKey.toString()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val deviceLabelOut = arrayOfNulls<Any>(1)
        decryptString(null, null, 127 - offsetBefore, "", deviceLabelOut)
        val deviceLabel = (deviceLabelOut[0] as String).intern()
        val device = this.deviceKey
        val longPressTimeout = ViewConfiguration.getLongPressTimeout()
        val publicLabelOut = arrayOfNulls<Any>(1)
        decryptString(null, null, (longPressTimeout shr 16) + 127, "", publicLabelOut)
        val text = productionLabel + productionText + deviceLabel + device +
            (publicLabelOut[0] as String).intern() + publicKey + ""
        // Throws when stateStart+87 is even, after the whole string has already been built.
        val step = stateStart + 87
        stateCounter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
