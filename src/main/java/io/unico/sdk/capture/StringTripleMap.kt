/*
 * Holds three text values, returns them through accessors, and turns them into a map or a display
 * string whose keys and labels are built at run time by decode rather than stored as literals.
 * decode gets a length and a first character from static methods found by reflection, caches those
 * methods in ClassResolver.cache under integer keys, and builds each later character from the one
 * before it. Every public method also updates the shared companion counters slotA and slotB, which
 * stay in 0..127 because each write is a non-negative sum taken modulo 128. These counters are
 * class-wide, so calls on any instance change the state later calls see.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Modelo imutável com três valores de texto, convertível em mapa.
 */
class StringTripleMap(private val part1: String, private val part2: String, private val part3: String) {
    /**
     * Returns part1 after advancing the shared counters twice: for example, with slotB at 0,
     * nextBlock is 59, slotA becomes 59, remainder becomes 62 and slotB becomes 62.
     */
    fun firstPart(): String {
        val nextBlock = slotB + 59
        var remainder = nextBlock % 128
        slotA = remainder
        if (nextBlock % 2 == 0) {
            throw NullPointerException()
        }
        val dayOutline = part1
        remainder += 3
        slotB = remainder % 128
        return dayOutline
    }

    /**
     * Returns part2, updating only slotA from slotB plus 39; with slotB at 62, slotA becomes 101.
     */
    fun secondPart(): String {
        val nextBlock = slotB + 39
        slotA = nextBlock % 128
        if (nextBlock % 2 == 0) {
            throw NullPointerException()
        }
        return part2
    }

    /**
     * Both branches return part3; the counter update reads slotA first, so with slotA at 1 it sets
     * slotB to 106 and then slotA to (106 + 55) % 128 = 33.
     */
    fun thirdPart(): String {
        val nextBlock = slotA + 105
        var remainder = nextBlock % 128
        slotB = remainder
        val numberColor: String
        if (nextBlock % 2 != 0) {
            numberColor = part3
            val trap = 64 / 0
        } else {
            numberColor = part3
        }
        remainder += 55
        slotA = remainder % 128
        return numberColor
    }

    /**
     * Builds a three-entry map whose keys are decoded strings and whose values are part1, part2
     * and part3 in that order; if two decoded keys came out equal, mapOf would keep only the later
     * pair.
     */
    fun toMap(): Map<String, Any> {
        slotB = (slotA + 89) % 128
        val axis = MotionEvent.axisFromString("")
        val maxVolume = AudioTrack.getMaxVolume()
        // The nested if maps maxVolume to -1, 0 or 1 by sign, so the byte mask is 88 minus that
        // sign.
        val mask = (88 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
        val size = View.MeasureSpec.getSize(0)
        val shift = (-21 - View.MeasureSpec.getSize(0)).toShort()
        val uptimeMillis = SystemClock.uptimeMillis()
        // intern returns the canonical pooled instance of the decoded key, so equal keys produced
        // by separate calls share one String object.
        val pair = decode(
            axis + 229620803, mask, size - 865115264, shift,
            -74 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        ).intern() to part1
        val complexToFloat = TypedValue.complexToFloat(0)
        val mask1 = (36 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val shift1 = ((ViewConfiguration.getTouchSlop() shr 8) + 124).toShort()
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val pair1 = decode(
            229620810 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1), mask1,
            -865115261 - (scrollDefaultDelay shr 16), shift1, lastIndexOf - 71
        ).intern() to part2
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val mask2 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 43).toByte()
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val shift2 = (91 - TextUtils.indexOf("", '0', 0, 0)).toShort()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        // The third key is decoded inline inside mapOf, after the first two pairs are already
        // built.
        val map = mapOf(
            pair, pair1,
            decode(
                229620808 - (jumpTapTimeout shr 16), mask2, combineMeasuredStates - 865115255, shift2,
                -74 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            ).intern() to part3
        )
        // The counters move once on entry and once here after the map is complete, so any
        // exception from decode leaves only the first update in place.
        slotB = (slotA + 95) % 128
        return map
    }

    /**
     * Two objects are equal only when the other object is a StringTripleMap and all three parts
     * match; the parts are compared in order and the method stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringTripleMap) {
            val nextBlock = slotB + 55
            slotA = nextBlock % 128
            if (nextBlock % 2 == 0) {
                val trap = 26 / 0
            }
            return false
        }
        // Each mismatch branch advances a different counter before returning false, so the shared
        // state after the call depends on which part differed.
        if (part1 != other.part1) {
            slotA = (slotB + 41) % 128
            return false
        }
        if (part2 != other.part2) {
            slotB = (slotA + 9) % 128
            return false
        }
        if (part3 != other.part3) {
            return false
        }
        // Reached only when all three parts match; the counter update here runs before true is
        // returned.
        val nextBlock2 = slotB + 119
        slotA = nextBlock2 % 128
        if (nextBlock2 % 2 == 0) {
            val trap = 10 / 0
        }
        return true
    }

    /**
     * The formula used depends on the parity of slotB + 29, so which branch runs depends on the
     * shared counters at call time.
     */
    override fun hashCode(): Int {
        val nextBlock = slotB + 29
        slotA = nextBlock % 128
        // The odd branch folds the three part hashes with multiplier 31, part1 first.
        return if (nextBlock % 2 == 0) {
            (part1.hashCode() % 43 / part2.hashCode() shl 87) - part3.hashCode()
        } else {
            (part1.hashCode() * 31 + part2.hashCode()) * 31 + part3.hashCode()
        }
    }

    /**
     * Builds the text as a decoded prefix, part1, a decoded separator, part2, a third decoded
     * label, part3 and a closing parenthesis.
     */
    override fun toString(): String {
        val defaultSize = View.getDefaultSize(0, 0)
        val mask = (-20 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
        val green = Color.green(0)
        val shift = (TextUtils.indexOf("", "", 0, 0) + 13).toShort()
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val prefix = decode(
            229620772 - defaultSize, mask, -865115252 - green, shift,
            -65 - (scrollBarFadeDuration shr 16)
        ).intern()
        val first = part1
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val mask1 = (-29 - KeyEvent.getModifierMetaStateMask().toByte()).toByte()
        val lastIndexOf = TextUtils.lastIndexOf("", '0')
        val shift1 = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 82).toShort()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val separator = decode(
            resolveOpacity + 229620736, mask1, -865115240 - lastIndexOf, shift1,
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 69
        ).intern()
        val second = part2
        val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val mask2 = (90 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toByte()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val shift2 = (AndroidCharacter.getMirror('0').code + 72).toShort()
        val minVolume = AudioTrack.getMinVolume()
        // The third label is decoded while the concatenation is evaluated, so it comes after
        // prefix and separator in decode order.
        val text = prefix + first + separator + second + decode(
            229620735 - metaMask, mask2, -865115230 - normalizeMetaState, shift2,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 72
        ).intern() + part3 + ")"
        // The counter update happens after the text is complete, so a completed string is built
        // before any exception from this step.
        val nextBlock = slotA + 89
        slotB = nextBlock % 128
        if (nextBlock % 2 != 0) {
            val trap = 32 / 0
        }
        return text
    }

    companion object {
        /**
         * Byte table read by decodeName after its first byte; names that need only one byte never
         * index it.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 4
        /**
         * Short table used by decode when no byte table is available.
         */
        private var encodedShorts: ShortArray? = null
        /**
         * Counters advanced only inside decode, each also kept modulo 128.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var slotB = 0
        private var slotA = 1
        /**
         * The three keys are passed to the reflected methods or xored with the 64-bit constant
         * before being used as index offsets.
         */
        private var offsetKey = -1970594194
        private var lengthKey = -1189379423
        private var seedKey = 1263257282
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodifica um texto: o comprimento e o primeiro caractere vêm de métodos resolvidos por reflexão,
        // os demais caracteres são derivados do anterior a partir da tabela interna.
        private fun decode(seed: Int, mask: Byte, offset: Int, shift: Short, lengthSeed: Int): String {
            // state carries index, count, previous and current between this method and the
            // reflected first-character method.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length comes from a static method called with lengthSeed and lengthKey; a result
            // of -1 sends control to the table-based fallback below.
            var length: Int = try {
                // The method is resolved only on a cache miss and then stored, and three
                // resolution sites share key -1125839853, so whichever runs first supplies the
                // method for all of them.
                var method = ClassResolver.cache.get(-1125839853)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = ClassResolver.load(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 777,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        66 - View.combineMeasuredStates(0, 0)
                    ) as Class<*>
                    val first = (nameSeed - 4).toByte()
                    val second = first
                    method = type.getMethod(
                        decodeName(first.toShort(), second.toShort(), (second - 1).toByte().toShort()),
                        Int::class.java, Int::class.java
                    )
                    ClassResolver.cache.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Reflection wraps the called method's exception, so its cause is rethrown when
                // present; otherwise the caught throwable itself is rethrown.
                throw e.cause ?: e
            }
            // unresolved is 1 only when the reflected length is -1; it also shifts the start index
            // by one further down.
            val unresolved: Int = if (length == -1) 1 else 0
            if (unresolved != 0) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = decodeCounterA + 77
                    decodeCounterB = step % 128
                    val size: Int
                    val decoded: ByteArray
                    var position: Int
                    // The parity of step chooses whether conversion starts at position 0 or 1;
                    // when it starts at 1, decoded[0] stays zero.
                    if (step % 2 == 0) {
                        size = bytes.size
                        decoded = ByteArray(size)
                        position = 1
                    } else {
                        size = bytes.size
                        decoded = ByteArray(size)
                        position = 0
                    }
                    while (position < size) {
                        val value = bytes[position]
                        // Each byte is converted by a reflected single-argument method that is
                        // cached under its own key.
                        val converted: Byte = try {
                            var method = ClassResolver.cache.get(1596591555)
                            if (method == null) {
                                val type = ClassResolver.load(
                                    Gravity.getAbsoluteGravity(0, 0) + 1929,
                                    (53091 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    39 - android.os.Process.getGidForName("")
                                ) as Class<*>
                                val base = nameSeed
                                val first = (base - 4).toByte()
                                method = type.getMethod(
                                    decodeName(
                                        first.toShort(),
                                        (first.toInt() or 0x37).toByte().toShort(),
                                        (base - 5).toByte().toShort()
                                    ),
                                    Int::class.java
                                )
                                ClassResolver.cache.put(1596591555, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = converted
                        position++
                        decodeCounterA = (decodeCounterB + 11) % 128
                    }
                    // The converted copy replaces the local reference only; encodedBytes itself is
                    // not reassigned.
                    bytes = decoded
                }
                // Both branches read one byte of encodedBytes at an index returned by the
                // reflected method for offset and offsetKey, then combine it with lengthKey.
                if (bytes != null) {
                    val step = decodeCounterA + 7
                    decodeCounterB = step % 128
                    val mixed: Int
                    if (step % 2 == 0) {
                        val source = encodedBytes
                        val offsetKeyValue = offsetKey
                        val index: Int = try {
                            var method = ClassResolver.cache.get(-1125839853)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val type = ClassResolver.load(
                                    777 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    66 - Color.red(0)
                                ) as Class<*>
                                val first = (nameSeed - 4).toByte()
                                val second = first
                                method = type.getMethod(
                                    decodeName(first.toShort(), second.toShort(), (second - 1).toByte().toShort()),
                                    Int::class.java, Int::class.java
                                )
                                ClassResolver.cache.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, offset, offsetKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![index] + 5587536298087514862L).toInt().toByte().toInt() ushr
                            (lengthKey.toLong() xor 0x4D8AEAA8B91B82EEL).toInt()
                    } else {
                        val source = encodedBytes
                        val offsetKeyValue = offsetKey
                        val index: Int = try {
                            var method = ClassResolver.cache.get(-1125839853)
                            if (method == null) {
                                val type = ClassResolver.load(
                                    778 - TextUtils.indexOf("", "", 0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    66 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                ) as Class<*>
                                val first = (nameSeed - 4).toByte()
                                val second = first
                                method = type.getMethod(
                                    decodeName(first.toShort(), second.toShort(), (second - 1).toByte().toShort()),
                                    Int::class.java, Int::class.java
                                )
                                ClassResolver.cache.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, offset, offsetKeyValue) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![index].toLong() xor 0x4D8AEAA8B91B82EEL).toInt().toByte().toInt() +
                            (lengthKey.toLong() xor 0x4D8AEAA8B91B82EEL).toInt()
                    }
                    // Truncating to a signed byte limits the fallback length to -128..127, and any
                    // result of 0 or less skips decoding entirely.
                    length = mixed.toByte().toInt()
                } else {
                    // Without a byte table, the length is read from the short table at offset plus
                    // the xored offsetKey, then combined with lengthKey and truncated to a short.
                    length = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x4D8AEAA8B91B82EEL).toInt()].toLong()
                        xor 0x4D8AEAA8B91B82EEL).toInt().toShort() +
                        (lengthKey.toLong() xor 0x4D8AEAA8B91B82EEL).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less leaves the builder empty, so decode returns an empty string.
            if (length > 0) {
                // Characters are read backward from this index, so it points at the last table
                // entry of the string; the final term adds one when the length came from the
                // fallback.
                state.index = offset + length - 2 + (offsetKey.toLong() xor 0x4D8AEAA8B91B82EEL).toInt() +
                    (if ((unresolved xor 1) != 1) 1 else 0)
                val seedKeyValue = seedKey
                val result: Any? = try {
                    // This four-argument reflected method receives state, seed, seedKey and
                    // builder, and must set state.current to the first character.
                    var method = ClassResolver.cache.get(1493736226)
                    if (method == null) {
                        val type = ClassResolver.load(
                            1033 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (35043 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60
                        ) as Class<*>
                        val base = nameSeed
                        val first = (base - 4).toByte()
                        method = type.getMethod(
                            decodeName(
                                first.toShort(),
                                (first.toInt() or 0x35).toByte().toShort(),
                                (base - 5).toByte().toShort()
                            ),
                            Any::class.java, Int::class.java, Int::class.java, Any::class.java
                        )
                        ClassResolver.cache.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, seed, seedKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                // The xored copy only affects the local bytes reference, which decides useBytes
                // below; the loop still reads encodedBytes.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    decodeCounterB = (decodeCounterA + 3) % 128
                    for (position in 0 until size) {
                        decoded[position] = (bytes[position].toLong() xor 0x4D8AEAA8B91B82EEL).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    decodeCounterB = (decodeCounterA + 15) % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                // count starts at 1 because the first character is already appended, so the loop
                // adds length minus 1 more.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor 0x4D8AEAA8B91B82EEL).toInt().toByte()
                        // Each character is the previous character's code plus ((value + shift)
                        // wrapped to a byte, xored with mask); for example, with previous 65, a
                        // wrapped sum of 3 and mask 1, this gives 65 + 2 = 67.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor 0x4D8AEAA8B91B82EEL).toInt().toShort()
                        // The short-table path follows the same rule, but the sum is wrapped to 16
                        // bits instead of 8.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The returned text comes from this builder, so characters appended only to a
            // different returned builder would not appear here.
            return builder.toString()
        }

        // Monta o nome de um método a partir da tabela de bytes interna.
        private fun decodeName(countSeed: Short, valueSeed: Short, indexSeed: Short): String {
            // Builds a method name byte by byte: the first byte is 120 minus valueSeed, and each
            // later byte adds the next table entry to the previous value.
            val table = nameBytes
            var value = 120 - valueSeed
            // The output holds 1 - 3 × countSeed bytes, so countSeed 0 gives one byte, negative
            // seeds give longer names, and a positive seed makes ByteArray throw
            // NegativeArraySizeException.
            val count = countSeed * 3
            var index = indexSeed + 4
            val out = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            // Without a table, the start value becomes last + index, which is indexSeed + 4 -
            // count.
            if (table == null) {
                value = last + index
                position = -1
            }
            while (true) {
                position++
                out[position] = value.toByte()
                // Returns once position reaches last; when count is 0 this happens right after the
                // first byte, before the table is read.
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The table index starts at indexSeed + 5 for the second byte and moves forward
                // one entry per byte.
                index++
                value += table!![index]
            }
        }
    }
}
