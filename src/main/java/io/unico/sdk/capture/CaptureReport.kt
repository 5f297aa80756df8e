/*
 * Holds an optional number and three optional lists of CaptureEntry, and turns them into a map, a
 * string, an equality test and a hash. toMap and toString get each key or label text by calling
 * decode with a seed computed from platform values. toMap also converts each list through
 * toMapList into a list of per-entry maps. decode finds two helper methods by reflection, caches
 * them in ReflectionCache.methods and builds their names with buildName. The companion's counters
 * are plain static vars shared by all instances and stepped by most of these methods.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Any field may be null, and each method below handles a null field on its own terms rather than
 * rejecting it at construction.
 */
class CaptureReport(
    private val number: Int?,
    private val firstEntries: List<CaptureEntry>?,
    private val secondEntries: List<CaptureEntry>?,
    private val thirdEntries: List<CaptureEntry>?
) {
    /**
     * Builds a four-entry map. The decoded key for number maps to number itself, which may be
     * null. Each list key maps to that list converted by toMapList, so a null list becomes an
     * empty list rather than null.
     */
    fun toMap(): Map<String, Any?> {
        flowStep = (flowState + 17) % 128
        // The delay is shifted right by 16 before it is subtracted, so any delay below 65536
        // leaves the seed at 49121; for example, a delay of 50 gives 50 shr 16 = 0.
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val numberOut = arrayOfNulls<Any>(1)
        decode("", 49121 - (keyRepeatDelay shr 16), numberOut)
        // intern() returns the canonical String instance for the decoded key, so equal keys across
        // calls share one object.
        val numberPair = (numberOut[0] as String).intern() to number
        // For a packed position of 0, the group part is 0, which leaves this seed at 37423.
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val firstOut = arrayOfNulls<Any>(1)
        decode("", 37423 - packedPositionGroup, firstOut)
        val firstPair = (firstOut[0] as String).intern() to toMapList(firstEntries)
        // The mask is truncated to a byte before it is subtracted, so only its low eight bits,
        // read as a signed value, change the seed.
        val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
        val secondOut = arrayOfNulls<Any>(1)
        decode("", 49536 - metaMask, secondOut)
        val secondPair = (secondOut[0] as String).intern() to toMapList(secondEntries)
        val touchSlop = ViewConfiguration.getTouchSlop()
        val thirdOut = arrayOfNulls<Any>(1)
        // Shifting right by 8 adds 0 for any slop under 256; for example, a slop of 24 gives a
        // seed of 44617.
        decode("", (touchSlop shr 8) + 44617, thirdOut)
        // mapOf keeps insertion order, and if two decoded keys were equal the later pair would
        // replace the earlier one, leaving fewer than four entries.
        val map = mapOf<String, Any?>(
            numberPair,
            firstPair,
            secondPair,
            (thirdOut[0] as String).intern() to toMapList(thirdEntries)
        )
        val step = flowState + 29
        flowStep = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return map
    }

    /**
     * Checks identity first, then compares number and the three lists in order with ==, which
     * compares lists element by element. The first mismatch returns false, and a null field equals
     * only a null field.
     */
    override fun equals(other: Any?): Boolean {
        var step = (flowStep + 79) % 128
        flowState = step
        if (this === other) {
            step += 123
            flowStep = step % 128
            return true
        }
        // Null and any object that is not a CaptureReport are never equal to this one.
        if (other !is CaptureReport) return false
        if (number != other.number) return false
        if (firstEntries != other.firstEntries) return false
        if (secondEntries != other.secondEntries) {
            flowStep = (flowState + 93) % 128
            return false
        }
        if (thirdEntries != other.thirdEntries) return false

        flowState = (flowStep + 9) % 128
        return true
    }

    /**
     * Folds the fields together with the usual multiply-by-31 scheme, where a null number or null
     * first list contributes 0. For example, number 2 with a null first list gives 31 * 2 + 0 = 62
     * before the second list is folded in.
     */
    override fun hashCode(): Int {
        var result = number ?: 0
        result = 31 * result + (firstEntries?.hashCode() ?: 0)
        val secondHash: Int
        if (secondEntries == null) {
            val step = flowStep + 45
            flowState = step % 128
            secondHash = if (step % 2 != 0) 1 else 0
        } else {
            secondHash = secondEntries.hashCode()
            flowState = (flowStep + 13) % 128
        }
        result = 31 * result + secondHash
        val thirdHash: Int
        if (thirdEntries == null) {
            val step = flowState + 87
            flowStep = step % 128
            thirdHash = if (step % 2 == 0) 1 else 0
        } else {
            thirdHash = thirdEntries.hashCode()
        }
        result = 31 * result + thirdHash
        return result
    }

    /**
     * Joins a decoded prefix, the number's text and each list's text, with a decoded separator
     * before each list. A null field is written as null because Kotlin's toString and string
     * concatenation on a null reference both produce that text.
     */
    override fun toString(): String {
        val indexOf = TextUtils.indexOf("", "", 0)
        val prefixOut = arrayOfNulls<Any>(1)
        decode("", 13417 - indexOf, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val numberText = number.toString()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val firstOut = arrayOfNulls<Any>(1)
        decode("", 25633 - (maximumFlingVelocity shr 16), firstOut)
        val firstSeparator = (firstOut[0] as String).intern()
        val firstText = firstEntries.toString()
        // complexToFraction with a base of 0 returns 0, so the sign test adds 0 and the seed stays
        // 3847.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondOut = arrayOfNulls<Any>(1)
        decode("", (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 3847, secondOut)
        val secondSeparator = (secondOut[0] as String).intern()
        val secondText = secondEntries.toString()
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val thirdOut = arrayOfNulls<Any>(1)
        decode("", 35099 - (edgeSlop shr 16), thirdOut)
        val text = prefix + numberText + firstSeparator + firstText + secondSeparator + secondText +
            (thirdOut[0] as String).intern() + thirdEntries + ""
        flowStep = (flowState + 89) % 128
        return text
    }

    companion object {
        /**
         * Byte table that buildName reads from index 4 onward; init sets it to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Counters stepped on each call; their parity selects the branches taken below.
        private var decodeState = 0
        private var decodeStep = 1
        private var flowState = 0
        private var flowStep = 1
        /**
         * decode XORs this value with a fixed constant to form the mask applied to each mixed
         * value; the code shown never changes it.
         */
        private var decodeKey = -7105079822995854991L

        /**
         * Runs once when the companion is first used, so nameBytes is set before decode or
         * buildName can read it.
         */
        init {
            nameBytes = byteArrayOf()
            nameSeed = 162
        }

        /**
         * Calls asMap on each entry in iteration order and collects the results; for example,
         * three entries give a three-element list. A null or empty input gives an empty list.
         */
        private fun toMapList(list: List<CaptureEntry>?): List<Map<String, Any?>> {
            val maps = ArrayList<Map<String, Any?>>()
            if (list != null) {
                val iterator = list.iterator()
                flowState = (flowStep + 111) % 128
                while (iterator.hasNext()) {
                    flowState = (flowStep + 117) % 128
                    maps.add(iterator.next().asMap())
                }
            }
            // toList returns a read-only copy, so later changes to the working ArrayList cannot
            // reach the caller.
            return maps.toList()
        }

        /**
         * Decodes [text] with [seed] through reflectively loaded helper methods and stores the
         * result in out[0]. Failures from those helpers are rethrown as their cause.
         */
        private fun decode(text: String?, seed: Int, out: Array<Any?>) {
            // A null text leaves chars null, and the chars!! below then throws
            // NullPointerException before any reflection runs.
            val chars: CharArray?
            if (text != null) {
                val step = decodeState + 7
                decodeStep = step % 128
                if (step % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
                decodeStep = (decodeState + 89) % 128
            } else {
                chars = null
            }
            // One DecodeState carries the seed and the running index, and it is passed to both
            // helpers. Neither loop increments state.index itself, so each loop ends only because
            // the advance helper moves it.
            val state = DecodeState()
            state.seed = seed
            val length = chars!!.size
            // values holds one mixed long per input char: the first loop fills it and the second
            // narrows each value to a char.
            val values = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val step = decodeStep + 79
                    decodeState = step % 128
                    val index = state.index
                    val c = chars[index]
                    // Counter parity picks how the mask is applied: an odd step ANDs the mixed
                    // value with it and an even step XORs it. Both branches look up the same two
                    // cached helpers.
                    if (step % 2 != 0) {
                        // Methods are cached under fixed integer keys, so class loading and
                        // getMethod run only when an entry is missing.
                        var mixMethod = ReflectionCache.methods[-36932451]
                        if (mixMethod == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 2065,
                                (View.combineMeasuredStates(0, 0) + 12642).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 92
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // With offset 0, base 1 and size 0, buildName yields a one-character
                            // name; the advance helper's name uses base 0 instead and so differs
                            // from it.
                            buildName(zero.toInt(), one, (one - 1).toByte(), nameOut)
                            mixMethod = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-36932451] = mixMethod
                        }
                        // The methods are static, so the receiver is null. The char code is boxed,
                        // the same state object fills both Object parameters, and the result must
                        // be a Long or the cast fails.
                        val mixed = (mixMethod as Method).invoke(null, c.code, state, state) as Long
                        values[index] = mixed and (decodeKey xor -0x7da1724b2e8fbc74L)
                        var advanceMethod = ReflectionCache.methods[-682507279]
                        if (advanceMethod == null) {
                            val threadShift = 1033 - (android.os.Process.myTid() shr 22)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                threadShift,
                                (35044 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                View.getDefaultSize(0, 0) + 60
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(zero.toInt(), zero, zero, nameOut)
                            advanceMethod = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-682507279] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } else {
                        var mixMethod = ReflectionCache.methods[-36932451]
                        if (mixMethod == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.loadClass(
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 2065,
                                (12641 - TextUtils.lastIndexOf("", '0')).toChar(),
                                View.MeasureSpec.getMode(0) + 92
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(zero.toInt(), one, (one - 1).toByte(), nameOut)
                            mixMethod = type.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-36932451] = mixMethod
                        }
                        val mixed = (mixMethod as Method).invoke(null, c.code, state, state) as Long
                        values[index] = mixed xor (decodeKey xor -0x7da1724b2e8fbc74L)
                        var advanceMethod = ReflectionCache.methods[-682507279]
                        if (advanceMethod == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val type = ReflectionCache.loadClass(
                                1034 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 35043).toChar(),
                                TextUtils.getTrimmedLength("") + 60
                            ) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(zero.toInt(), zero, zero, nameOut)
                            advanceMethod = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-682507279] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    }
                }
                // toInt().toChar() keeps only the low 16 bits of each mixed long.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    result[state.index] = values[state.index].toInt().toChar()
                    var advanceMethod = ReflectionCache.methods[-682507279]
                    if (advanceMethod == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1033,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 35043).toChar(),
                            59 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toInt(), zero, zero, nameOut)
                        advanceMethod = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-682507279] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // The result goes back through out[0] rather than a return value, and callers cast
                // it to String.
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so
                // rethrowing the cause brings back the helper's own exception. A throwable with no
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from nameBytes and stores it in out[0].
        private fun buildName(offset: Int, base: Byte, size: Byte, out: Array<Any?>) {
            val table = nameBytes
            // For offset 0, reading starts at table index 4 and the first byte is base + 114. last
            // = size * 4 is the final output index, so size 0 gives a one-byte name.
            var position = offset * 4 + 4
            var current = base + 114
            val last = size * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no table, the start value has position added to it and position moves one
            // ahead. The loop then returns before touching table only when last is 0; otherwise
            // table!! throws.
            if (table == null) {
                val next = position + 1
                index = 0
                current = position + current
                position = next
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 turns each byte into exactly one char, so the name has last + 1
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum of the table bytes read so far plus the start
                // value, truncated to a byte when stored.
                val nextByte = table!![position]
                index++
                position++
                current = nextByte + current
            }
        }
    }
}
