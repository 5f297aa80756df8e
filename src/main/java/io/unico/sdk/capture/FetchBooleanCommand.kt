/*
 * Reads a Boolean from the DataProvider and returns it wrapped in a CommandResult. execute hands
 * its input to fetchResult, which casts the provider to BooleanProvider; any failure there is
 * rethrown as a new Exception whose message starts with a string built by decode. decode gets a
 * length and a first character from static methods found by reflection and cached in
 * ReflectionCache, then reads the remaining characters from the companion's byte or short tables;
 * methodName supplies those methods' names. The counters live in the companion, so every instance
 * shares them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Holds only the provider; each execute reads it again, so a changed provider value shows on the
 * next call.
 */
class FetchBooleanCommand(private val structure: DataProvider) : Command {
    /**
     * Input must be a Boolean or null, else the cast throws ClassCastException before any fetch
     * happens.
     */
    override fun execute(input: Any): Any {
        val step = callSeed + 107
        callState = step % 128
        // With callSeed at its starting value 1, step is 108, which is even, so odd is 0 and the
        // normal path below runs.
        val odd = if (step % 2 != 0) 1 else 0
        val flag = input as Boolean?
        if (odd == 1) {
            fetchResult(flag)
            throw NullPointerException()
        }
        val result = fetchResult(flag)
        // Reads callState as fetchResult left it, so fetchResult must run first; from callSeed 1,
        // fetchResult sets callState to 114 and callSeed becomes 21.
        callSeed = (callState + 35) % 128
        return result
    }

    private fun fetchResult(input: Boolean?): CommandResult {
        val result: CommandResult
        try {
            // Both casts sit inside the try, so a provider that is not a BooleanProvider, or a
            // value that is not a Boolean, reaches the catch like any error from fetchValue; a
            // null value is wrapped as is.
            val value = (structure as BooleanProvider).fetchValue() as Boolean?
            result = CommandResult(value)
        } catch (e: Exception) {
            // The decode arguments are derived from framework calls on fixed inputs combined with
            // constants.
            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val group = ExpandableListView.getPackedPositionGroup(0L).toByte()
            val maxKeyCode = KeyEvent.getMaxKeyCode()
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val delta = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toShort()
            val mirror = AndroidCharacter.getMirror('0')
            val out = arrayOfNulls<Any>(1)
            decode(-1026926534 - capsMode, group, 590118712 - (maxKeyCode shr 16), delta, mirror.code - 29, out)
            // decode sets out[0] to a String unless it throws, so this cast holds; intern returns
            // the pooled copy.
            val prefix = (out[0] as String).intern()
            // The original exception survives only as its toString text in the message, not as the
            // cause.
            throw Exception(prefix + e.toString())
        }
        // Feeds the counter that execute uses to advance callSeed.
        callState = (callSeed + 113) % 128
        return result
    }

    companion object {
        /**
         * Every stored byte, short and key is XORed with this before use; the toInt and toByte
         * narrowing keeps only the low bits.
         */
        private const val MASK = 0x4d8aeaa8b91b82eeL
        private var nameTable: ByteArray? = null
        private var tableBase = 0

        /**
         * Companion properties initialise in textual order, so this runs before the properties
         * declared below get their values; initTables may only touch nameTable and tableBase.
         */
        init {
            initTables()
        }

        /**
         * Character table read only when byteData is null.
         */
        private var shortData: ShortArray? = null
        private var loopState = 0
        private var loopSeed = 1
        /**
         * callState and callSeed advance with each execute; loopState and loopSeed advance inside
         * decode's loops.
         */
        private var callState = 0
        private var callSeed = 1
        /**
         * decode XORs offsetKey and lengthKey with MASK before using them as offset or length
         * bias, while lengthKey, offsetKey and seedKey also go unmasked to the reflective methods.
         */
        private var offsetKey = 1707606566
        private var lengthKey = -1189379360
        private var seedKey = -2077349143
        private var byteData: ByteArray? = byteArrayOf()

        private fun initTables() {
            nameTable = byteArrayOf()
            tableBase = 65
        }

        // Rebuilds an obfuscated string and stores it in out[0].
        private fun decode(seed: Int, xorKey: Byte, offset: Int, delta: Short, lengthCode: Int, out: Array<Any?>) {
            // state carries the read index, the previous and current characters and the count
            // between decode and the reflective first-character method.
            val state = DecodeState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // The length comes from a static two-int method found by reflection and cached under a
            // fixed key, so later calls skip the lookup; the offset lookup below reuses that key.
            var length: Int = try {
                var method = ReflectionCache.methods.get(-1125839853)
                if (method == null) {
                    val classId = 778 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val marker = TextUtils.indexOf("", "", 0, 0).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val type = ReflectionCache.loadClass(
                        classId,
                        marker,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 66
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    methodName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthCode, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so callers see the invoked method's own
                // exception; the same holds at each reflective call below.
                throw e.cause ?: e
            }
            // A length of -1 switches to reading the length from the data tables, and flag then
            // shifts the start index by one.
            val flag = if (length == -1) 1 else 0
            if (flag == 1) {
                // Each byte passes through a reflective one-int method; whether this array is
                // non-null chooses the table the length is read from.
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val raw = data[k]
                        val value: Byte = try {
                            var method = ReflectionCache.methods.get(1596591555)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 1929,
                                    (53091 - View.combineMeasuredStates(0, 0)).toChar(),
                                    Color.rgb(0, 0, 0) + 16777256
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                methodName(zero.toInt(), zero, zero, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = value
                    }
                    data = decoded
                }
                if (data != null) {
                    val table = byteData
                    val currentOffsetKey = offsetKey
                    val index: Int = try {
                        var method = ReflectionCache.methods.get(-1125839853)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                778 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 66
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            methodName(zero.toInt(), (zero.toInt() or 0x37).toByte(), zero, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, offset, currentOffsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry is unmasked, narrowed to a byte, biased by the unmasked lengthKey
                    // and narrowed again, so the length wraps into -128..127; 0 or less yields an
                    // empty string.
                    length = ((table!![index].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // Same with shorts: the index is offset plus the unmasked offsetKey, and the
                    // sum wraps into the short range.
                    length = ((shortData!![offset + (offsetKey.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Characters are read backwards from here, one per character after the first, so
                // the table needs length - 1 entries at or below this index.
                state.index = offset + length - 2 + (offsetKey.toLong() xor MASK).toInt() + flag
                val currentSeedKey = seedKey
                // Receives state, seed, the raw seedKey and builder; its return value is cast to
                // StringBuilder and state.current is appended as the first character.
                val target: Any? = try {
                    var method = ReflectionCache.methods.get(1493736226)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            1033 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 35043).toChar(),
                            60 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        val first = nameTable!![0]
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, first, (first - 2).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, seed, currentSeedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                var data = byteData
                // From here only whether byteData is non-null matters; the loop reads byteData
                // itself and unmasks each entry as it goes.
                if (data != null) {
                    val size = data.size
                    val decoded = ByteArray(size)
                    loopState = (loopSeed + 35) % 128
                    for (k in 0 until size) {
                        decoded[k] = (data[k].toLong() xor MASK).toInt().toByte()
                    }
                    data = decoded
                }
                val hasBytes = if (data != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    if (hasBytes != 0) {
                        loopState = (loopSeed + 119) % 128
                        val value = (byteData!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous plus ((value + delta) wrapped to a byte,
                        // XOR xorKey); previous 'A' (65), value 3, delta 0 and xorKey 0 give 68,
                        // 'D'. A byte sum of 127 + 1 wraps to -128, so steps can be negative.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same rule with a 16-bit wrap of value + delta.
                        val value = (shortData!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // With length 0 or less the loop is skipped and out[0] is the empty string.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from nameTable and stores it in out[0].
        private fun methodName(shift: Int, base: Byte, half: Byte, out: Array<Any?>) {
            // Output length is 1 - 2 * half, so half must be 0 or less; half 0 gives one byte,
            // base + 65, without reading the table, and half -1 gives three bytes, each after the
            // first being the previous minus the next table entry.
            val doubled = half * 2
            val table = nameTable
            var value = base + 65
            // position is incremented before each read, so table reads start at 4 - 2 * shift.
            var position = 3 - shift * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var count: Int
            // With no table, value is lowered by position; only a one-byte result can then finish,
            // since any later step reads the table.
            if (table == null) {
                count = 0
                value = -position + value
            } else {
                count = 0
            }
            while (true) {
                result[count] = value.toByte()
                position++
                if (count == last) {
                    // Each byte, taken as unsigned, becomes exactly one character in ISO-8859-1.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = table!![position]
                count++
                value = -next + value
            }
        }
    }
}
