/*
 * Holds upload retry settings: an attempt count from 1 to 5 and a non-negative timeout, both
 * checked once when the object is built and never changed after. Every public member reads those
 * two fields and also moves two counters, parityA and parityB, that live in the companion and so
 * are shared by all instances; each update keeps them in 0..127 with % 128. toString builds its
 * text by calling decodeString twice. decodeString gets its helper methods by reflection through
 * ReflectionCache, takes their names from decodeName, and caches each method under a fixed integer
 * key so the lookup happens once per process.
 */
package io.unico.liveness.sdk.customization

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.unico.internal.DecodeState
import io.unico.internal.ReflectionCache

import java.lang.reflect.Method

/**
 * The constructor arguments are copied into private fields, and callers read them back through the
 * attemptsCount and attemptsTimeout getters or by destructuring.
 */
public class OzUploadMediaSettings(attemptsCount: Int, attemptsTimeout: Long) {

    private val attempts: Int = attemptsCount
    private val timeout: Long = attemptsTimeout

    /**
     * Rejects a negative timeout and any count outside 1..5 with IllegalArgumentException. For
     * example, 0 or 6 attempts throw, while 5 attempts with a timeout of 0 pass.
     */
    init {
        if (timeout < 0L || attempts > 5 || attempts < 1) {
            throw IllegalArgumentException()
        }
    }

    /**
     * Static state shared by every instance: the counters, keys and tables read by the decoders.
     * It is set up once, when the class is first loaded.
     */
    private companion object {
        /**
         * Values are widened to Long, xored with this constant, then cut back to Int, Short or
         * Byte, so only the constant's low bits affect each result.
         */
        private const val XOR_KEY: Long = -0x1a7cc1810e889204L

        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0
        private var encodedShorts: ShortArray? = null
        private var decodeParityA: Int = 0
        private var decodeParityB: Int = 0
        private var parityA: Int = 0
        private var parityB: Int = 0
        private var offsetKey: Int = 0
        private var lengthKey: Int = 0
        private var charKey: Int = 0
        private var encodedBytes: ByteArray? = null

        /**
         * initTables runs first so that nameTable and nameSeed are set before decodeName can read
         * them. The keys used by decodeString are assigned after that.
         */
        init {
            initTables()
            decodeParityA = 0
            decodeParityB = 1
            parityA = 0
            parityB = 1
            offsetKey = 1484169223
            lengthKey = -243831386
            charKey = -662004697
            encodedBytes = byteArrayOf()
        }

        private fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 244
        }

        /**
         * Decodes an obfuscated string and stores it in out[0].
         */
        private fun decodeString(mask: Byte, lengthSeed: Int, offsetSeed: Int, charSeed: Int, addend: Short, out: Array<Any?>) {
            // Gets the character count by calling a cached reflective method with lengthSeed and
            // lengthKey. It may then work that count out again from a table, writes the first
            // character through a second reflective call, and builds the rest by walking the table
            // backwards. The finished text goes into out[0].
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthMask = lengthKey
            val length: Int
            try {
                // On a cache miss, resolveClass receives a char, an id and a small offset, all
                // built from platform calls. The method name comes from decodeName. The same key
                // is used again in the table branch below, so both call sites share one cache
                // entry.
                var method: Any? = ReflectionCache.methodCache.get(-2063850973)
                if (method == null) {
                    val c = (46516 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    val id = (android.os.Process.myPid() shr 22) + 2441
                    val minVolume = AudioTrack.getMinVolume()
                    val cls = ReflectionCache.resolveClass(c, id,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38) as Class<*>
                    val marker: Byte = -1
                    val name = arrayOfNulls<Any>(1)
                    decodeName(marker.toInt(), (marker.toInt() and 0xe).toByte(), 0.toShort(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-2063850973, method)
                }
                length = (method as Method).invoke(null, lengthSeed, lengthMask) as Int
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception in an InvocationTargetException.
                // Rethrowing its cause passes the real exception to the caller, and the wrapper
                // itself is rethrown when it has no cause.
                throw e.cause ?: e
            }
            var count = length
            val usesTable: Boolean
            // The table path can be taken only when the reflective call returns -1. Even then it
            // depends on whether decodeParityA + 45 is odd. Every other length is used as the
            // count directly.
            if (length == -1) {
                val parity = decodeParityA
                val step = parity + 45
                decodeParityB = step % 128
                usesTable = step % 2 != 0
                decodeParityB = (parity + 91) % 128
            } else {
                usesTable = false
            }
            // Each byte of encodedBytes is passed through the reflective method cached under
            // 1677967710. The mapped copy replaces only the local bytes, and encodedBytes keeps
            // its contents.
            if (usesTable) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    decodeParityA = (decodeParityB + 113) % 128
                    for (idx in 0 until size) {
                        val raw = bytes[idx]
                        val value: Byte
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(1677967710)
                            if (method == null) {
                                val c = (android.graphics.Color.rgb(0, 0, 0) + 16814308).toChar()
                                val id = 1717 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val cls = ReflectionCache.resolveClass(c, id,
                                        32 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
                                val marker: Byte = -1
                                val zero = (marker + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(marker.toInt(), zero, zero.toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1677967710, method)
                            }
                            value = (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[idx] = value
                    }
                    bytes = decoded
                }
                // When bytes is present, the count comes from one table byte picked by a
                // reflectively computed index. Otherwise it comes from encodedShorts, at
                // offsetSeed shifted by the decoded offsetKey. Either way the value is xored,
                // offset by the decoded lengthKey and truncated.
                if (bytes != null) {
                    val table = encodedBytes!!
                    val offsetMask = offsetKey
                    val index: Int
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-2063850973)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.resolveClass(((if (packedPosition < 0L) -1
                                    else if (packedPosition == 0L) 0 else 1) + 46517).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2441,
                                    ExpandableListView.getPackedPositionChild(0L) + 39) as Class<*>
                            val marker: Byte = -1
                            val name = arrayOfNulls<Any>(1)
                            decodeName(marker.toInt(), (marker.toInt() and 0xe).toByte(), 0.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2063850973, method)
                        }
                        index = (method as Method).invoke(null, offsetSeed, offsetMask) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    count = ((table[index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    count = ((encodedShorts!![offsetSeed + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips decoding entirely, and out[0] then receives an empty
            // string.
            if (count > 0) {
                val offset = (offsetKey.toLong() xor XOR_KEY).toInt()
                val extra: Int
                if (usesTable) {
                    val parity = decodeParityA
                    decodeParityB = (parity + 67) % 128
                    decodeParityB = (parity + 5) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                // The start index is offsetSeed + count - 2, plus the decoded offsetKey, plus 1 on
                // the table path. The loop below reads downward from there, one element per
                // character.
                state.index = offsetSeed + count - 2 + offset + extra
                val charMask = charKey
                val result: Any?
                try {
                    // The first character is produced by the reflective method cached under
                    // 2015480015. That method receives the shared DecodeState, the builder,
                    // charSeed and charKey. Its result is cast to StringBuilder before
                    // state.current is appended.
                    var method: Any? = ReflectionCache.methodCache.get(2015480015)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.resolveClass(((if (threadTime < -1L) -1
                                else if (threadTime == -1L) 0 else 1) + 33717).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2002,
                                32 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
                        val marker: Byte = -1
                        val name = arrayOfNulls<Any>(1)
                        decodeName(marker.toInt(), (marker.toInt() and 0xd).toByte(), 0.toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(2015480015, method)
                    }
                    result = (method as Method).invoke(null, state, charSeed, charMask, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (idx in 0 until size) {
                        decodeParityA = (decodeParityB + 105) % 128
                        decoded[idx] = (bytes[idx].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val readsBytes: Boolean
                if (bytes != null) {
                    decodeParityB = (decodeParityA + 81) % 128
                    readsBytes = true
                } else {
                    readsBytes = false
                }
                state.position = 1
                // Each later character is the previous character's code plus ((raw + addend),
                // truncated, xor mask). Characters therefore build on the one before them. For
                // example, previous 'A' (65), with raw + addend = 3 and mask 0, gives 68, which is
                // 'D'. The loop runs count - 1 times, so the builder ends up with count
                // characters.
                while (state.position < count) {
                    if (readsBytes) {
                        decodeParityB = (decodeParityA + 23) % 128
                        val raw = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((raw + addend).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val raw = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((raw + addend).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // out[0] is always written, so callers can cast it to String once the call returns
            // normally.
            out[0] = builder.toString()
        }

        /**
         * Decodes an obfuscated method name and stores it in out[0].
         */
        private fun decodeName(start: Int, seed: Byte, size: Short, out: Array<Any?>) {
            // Fills a byte array of 1 - 4*size slots. It starts at 122 - 4*seed and adds
            // nameTable[pos] after each stored byte. Every call in this class passes size 0, so
            // the array has one slot, and the loop stores the starting value and returns before it
            // reads the table.
            var pos = start + 4
            val scaled = size * 4
            var value = 122 - seed * 4
            val table = nameTable
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var idx = -1
            // With no table, the start is shifted by last. last is 0 when size is 0, so the start
            // value stays the same.
            if (table == null) {
                value += last
                idx = -1
            }
            while (true) {
                idx++
                pos++
                result[idx] = value.toByte()
                if (idx == last) {
                    // each byte becomes a char with a zero high byte
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value = table!![pos] + value
            }
        }
    }

    /**
     * Returns the stored attempts and advances the shared counters: parityA becomes (parityB + 25)
     * % 128, and parityB moves 3 past that.
     */
    val attemptsCount: Int
        get() {
            val step = parityB + 25
            var next = step % 128
            parityA = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val result = attempts
            next += 3
            parityB = next % 128
            return result
        }

    /**
     * Returns the stored timeout. parityB is set twice from the current parityA, and the second
     * assignment, parityA + 117, is the one that remains.
     */
    val attemptsTimeout: Long
        get() {
            val current = parityA
            parityB = (current + 113) % 128
            val result = timeout
            parityB = (current + 117) % 128
            return result
        }

    /**
     * Identity returns true straight away. Otherwise the other object must be an
     * OzUploadMediaSettings with equal attempts and equal timeout. A null or a different type
     * returns false.
     */
    override fun equals(other: Any?): Boolean {
        val step = parityB + 35
        var next = step % 128
        parityA = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other is OzUploadMediaSettings) {
            if (attempts == other.attempts) {
                if (timeout != other.timeout) {
                    next += 23
                    parityB = next % 128
                    return false
                }
                return true
            }
        }
        return false
    }

    /**
     * When parityA + 43 is odd, the hash is attempts * 31 + timeout.hashCode(), the usual
     * two-field combination. Either way, parityA is advanced afterwards from the new parityB.
     */
    override fun hashCode(): Int {
        val step = parityA + 43
        parityB = step % 128
        val result = if (step % 2 == 0) (attempts shl 115) % timeout.hashCode()
                else attempts * 31 + timeout.hashCode()
        parityA = (parityB + 65) % 128
        return result
    }

    /**
     * Produces prefix + attempts + separator + timeout + ")". The prefix and separator come from
     * decodeString, using seeds and masks built from ViewConfiguration, Color, TextUtils and
     * Process values.
     */
    override fun toString(): String {
        val mask = (ViewConfiguration.getLongPressTimeout() shr 16).toByte()
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val green = android.graphics.Color.green(0)
        val addend = (46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toShort()
        val out = arrayOfNulls<Any>(1)
        decodeString(mask, indexOf - 90, 1459499526 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                -704508300 - green, addend, out)
        // intern() returns the canonical String instance, so repeated calls give back the same
        // prefix object.
        val prefix = (out[0] as String).intern()
        val count = attempts
        val mask1 = (-1 - TextUtils.lastIndexOf("", '0')).toByte()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val green1 = android.graphics.Color.green(0)
        val red = android.graphics.Color.red(0)
        val addend1 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) - 81).toShort()
        val out1 = arrayOfNulls<Any>(1)
        decodeString(mask1, -91 - (keyRepeatTimeout shr 16), 1459499561 - green1, red - 704508335, addend1, out1)
        val result = prefix + count + (out1[0] as String).intern() + timeout + ")"
        parityB = (parityA + 81) % 128
        return result
    }

    /**
     * With no arguments the copy has the same values as this object. Arguments go through the
     * constructor, so invalid values throw IllegalArgumentException before the counters are
     * touched.
     */
    fun copy(attemptsCount: Int = attempts, attemptsTimeout: Long = timeout): OzUploadMediaSettings {
        val settings = OzUploadMediaSettings(attemptsCount, attemptsTimeout)
        val step = parityB + 71
        parityA = step % 128
        if (step % 2 != 0) {
            42 / 0
        }
        return settings
    }

    /**
     * Supports destructuring such as val (count, timeout) = settings, where this returns attempts.
     * The shared counters are advanced along the way.
     */
    operator fun component1(): Int {
        val current = (parityB + 57) % 128
        parityA = current
        val result = attempts
        val step = current + 109
        parityB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The second destructuring component returns timeout, and parityB ends at (parityA + 43) %
     * 128.
     */
    operator fun component2(): Long {
        var current = parityA
        val step = current + 81
        parityB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val result = timeout
        current += 43
        parityB = current % 128
        return result
    }
}
