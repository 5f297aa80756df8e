/*
 * Holds an optional IdInfo and an optional ContainerInfo, hands them out through two read-only
 * getters, compares and hashes them by value, and builds its toString text around two strings
 * produced by decryptString. The companion keeps counters that belong to the class rather than to
 * each object, so every getter, equals, hashCode and toString call on any instance moves the same
 * cursorA, cursorB, stateA and stateB, always kept in 0..127 by modulo 128. decryptString turns
 * int pairs into text through a 16-round Feistel loop. It resolves its helper methods with
 * ReflectionCache, and decodeLookupName supplies the name of the conversion method.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Both parts default to null, and this constructor is private, so code outside the class can only
 * build an empty pair through the public no-arg constructor.
 */
class IdContainerPair private constructor(
    _id: IdInfo? = null,
    _container: ContainerInfo? = null
) {

    /**
     * Builds a pair whose idValue and containerValue are both null; its hashCode is 31 * 0 + 0 =
     * 0.
     */
    constructor() : this(null, null)

    companion object {
        private val encodedBytes: ByteArray? = ByteArray(0)
        private val encodedOffset: Int = 160

        // Step counters; their parity keeps the alternative branches below from running.
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        // Round-key source for decryptString. When it is non-null, each entry is passed through
        // the reflected conversion method before use.
        private var intTable: IntArray? = IntArray(0)

        @JvmStatic
        private fun decodeLookupName(script: Int, prev: Short, slot: Int, out: Array<Any?>) {
            val key: Int = script
            val input: Int = prev * 4
            var index: Int = 104 - (4 * slot)
            var i: Int = 4 + (3 * key)
            // The table holds 1 - 4 * prev bytes, so prev must be zero or negative, and the loop
            // stops once index lastPos = -4 * prev has been written.
            val table: ByteArray = ByteArray(1 - input)
            val lastPos: Int = 0 - input
            val temp: ByteArray? = encodedBytes
            val i1Start: Int
            // Only when encodedBytes is null is the start value replaced by its negation plus
            // lastPos and the read position moved one further.
            if (temp == null) {
                i++
                index = -index + lastPos
                i1Start = 0
            } else {
                i1Start = 0
            }
            var i1: Int = i1Start
            while (true) {
                table[i1] = index.toByte()
                if (i1 == lastPos) {
                    // ISO-8859-1 maps every byte to exactly one char, so the string is as long as
                    // the table.
                    out[0] = String(table, Charsets.ISO_8859_1)
                    return
                }
                i1++
                val b: Byte = temp!![i]
                i++
                index = -b + index
            }
        }

        // Decodes a string with a 16-round Feistel scheme keyed by the converted lookup table.
        @JvmStatic
        private fun decryptString(lookupIndices: IntArray, keyIndex: Int, out: Array<Any?>) {
            val lookups: CipherState = CipherState()
            val chars: CharArray = CharArray(4)
            val outChars: CharArray = CharArray(lookupIndices.size * 2)
            var lookupTable: IntArray? = intTable
            val conversionKey: Int = -420434226
            if (lookupTable != null) {
                val lookedUp: IntArray = IntArray(lookupTable.size)
                cursorA = (cursorB + 105) % 128
                for (lookupPos in lookupTable.indices) {
                    val entryIndex: Int = lookupTable[lookupPos]
                    val converted: Int = try {
                        val args = arrayOf<Any?>(entryIndex)
                        // The Method is cached under conversionKey, so only the first lookup loads
                        // the owner class and resolves it by name, and later entries reuse the
                        // cached Method.
                        var method = ReflectionCache.methods.get(conversionKey)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                2999 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (Process.getGidForName("") + 59856).toChar(),
                                (Process.myTid() shr 22) + 45
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeLookupName(nameByte.toInt(), nameByte.toShort(), nameByte.toInt(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(conversionKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown so that callers see the original exception.
                        throw e.cause ?: e
                    }
                    lookedUp[lookupPos] = converted
                }
                // Only the size of this converted table is used below, and it fixes how many round
                // keys are copied.
                lookupTable = lookedUp
            }
            val length: Int = lookupTable!!.size
            val lookedUp: IntArray = IntArray(length)
            // A second conversion pass over intTable gives the values that are actually copied
            // into lookedUp.
            var sourceTable: IntArray? = intTable
            if (sourceTable != null) {
                val sizeStep: Int = cursorA + 19
                cursorB = sizeStep % 128
                val convertedTable: IntArray
                val sourceSize: Int
                if (sizeStep % 2 == 0) {
                    sourceSize = sourceTable.size
                    convertedTable = IntArray(sourceSize)
                } else {
                    sourceSize = sourceTable.size
                    convertedTable = IntArray(sourceSize)
                }
                var pos = 0
                while (pos < sourceSize) {
                    val step: Int = cursorA + 21
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        val entryIndex: Int = sourceTable[pos]
                        val converted: Int = try {
                            val args = arrayOf<Any?>(entryIndex)
                            var method = ReflectionCache.methods.get(conversionKey)
                            if (method == null) {
                                val uptime: Long = SystemClock.uptimeMillis()
                                val owner = ReflectionCache.loadClass(
                                    3000 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                    (Color.blue(0) + 59855).toChar(),
                                    45 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeLookupName(nameByte.toInt(), nameByte.toShort(), nameByte.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(conversionKey, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        convertedTable[pos] = converted
                    } else {
                        val entryIndex: Int = sourceTable[pos]
                        val converted: Int = try {
                            val args = arrayOf<Any?>(entryIndex)
                            var method = ReflectionCache.methods.get(conversionKey)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    2998 - TextUtils.indexOf("", '0'),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 59855).toChar(),
                                    45 - KeyEvent.keyCodeFromString("")
                                ) as Class<*>
                                val nameByte: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeLookupName(nameByte.toInt(), nameByte.toShort(), nameByte.toInt(), nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(conversionKey, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        convertedTable[pos] = converted
                        pos++
                    }
                }
                sourceTable = convertedTable
            }
            // Copies the first length converted entries into the round-key array; sourceTable must
            // hold at least that many.
            System.arraycopy(sourceTable, 0, lookedUp, 0, length)
            lookups.stateB = 0
            // Each block takes two ints. Nothing in this method advances lookups.stateB directly,
            // and the CipherState object is passed to the reflected call at the end of each block.
            while (lookups.stateB < lookupIndices.size) {
                // Each int is split into its high and low 16 bits and put back together, so stateA
                // ends up equal to lookupIndices[b] and stateC to lookupIndices[b + 1]. For
                // example, 0x00410042 gives chars 0x41 and 0x42 and rebuilds to 0x00410042. An
                // odd-sized lookupIndices makes index b + 1 overrun on the last block.
                chars[0] = (lookupIndices[lookups.stateB] shr 16).toChar()
                chars[1] = lookupIndices[lookups.stateB].toChar()
                chars[2] = (lookupIndices[lookups.stateB + 1] shr 16).toChar()
                chars[3] = lookupIndices[lookups.stateB + 1].toChar()
                lookups.stateA = (chars[0].code shl 16) + chars[1].code
                lookups.stateC = (chars[2].code shl 16) + chars[3].code
                // The key array is passed through decodeRound before the rounds of each block and
                // again after them, so it is changed twice per block.
                CipherState.decodeRound(lookedUp)
                var i: Int = 0
                // Each round XORs the left half with round key i, mixes it, and lets the reflected
                // call compute the new right half while the old right half becomes the left.
                while (i < 16) {
                    val step: Int = cursorB + 109
                    cursorA = step % 128
                    if (step % 2 != 0) {
                        lookups.stateA = lookups.stateA xor lookedUp[i]
                        val round: Int = CipherState.mix(lookups.stateA)
                        val next: Int = try {
                            val args = arrayOf<Any?>(lookups, round, lookups, lookups)
                            var method = ReflectionCache.methods.get(-1131739624)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 142,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 44
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                )
                                ReflectionCache.methods.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        lookups.stateA = lookups.stateC
                        lookups.stateC = next
                        i += 28
                        continue
                    }
                    lookups.stateA = lookups.stateA xor lookedUp[i]
                    val round: Int = CipherState.mix(lookups.stateA)
                    val next: Int = try {
                        val args = arrayOf<Any?>(lookups, round, lookups, lookups)
                        var method = ReflectionCache.methods.get(-1131739624)
                        if (method == null) {
                            val elapsed: Long = SystemClock.elapsedRealtime()
                            val first: Int = 143 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
                            val second: Char = TextUtils.indexOf("", "").toChar()
                            val minVolume: Float = AudioTrack.getMinVolume()
                            method = (ReflectionCache.loadClass(
                                first,
                                second,
                                44 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methods.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    lookups.stateA = lookups.stateC
                    lookups.stateC = next
                    i++
                }
                // Swapping back undoes the last round's exchange. Keys 16 and 17 are then XORed
                // in, so lookedUp needs at least 18 entries.
                val temp: Int = lookups.stateA
                lookups.stateA = lookups.stateC
                lookups.stateC = temp
                lookups.stateC = lookups.stateC xor lookedUp[16]
                lookups.stateA = lookups.stateA xor lookedUp[17]
                val leftOut: Int = lookups.stateA
                val rightOut: Int = lookups.stateC
                // Using ushr keeps the high char free of sign bits, so each 32-bit half yields two
                // clean 16-bit chars.
                chars[0] = (lookups.stateA ushr 16).toChar()
                chars[1] = lookups.stateA.toChar()
                chars[2] = (lookups.stateC ushr 16).toChar()
                chars[3] = lookups.stateC.toChar()
                CipherState.decodeRound(lookedUp)
                // Each block writes four chars starting at stateB * 2, two per input int, so
                // outChars, sized at twice lookupIndices, is filled exactly.
                outChars[lookups.stateB * 2] = chars[0]
                outChars[lookups.stateB * 2 + 1] = chars[1]
                outChars[lookups.stateB * 2 + 2] = chars[2]
                outChars[lookups.stateB * 2 + 3] = chars[3]
                try {
                    val args = arrayOf<Any?>(lookups, lookups)
                    var method = ReflectionCache.methods.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 73,
                            (TextUtils.indexOf("", "", 0, 0) + 52498).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keyIndex is the length of the returned string and must not exceed outChars.size,
            // which is 2 * lookupIndices.size.
            out[0] = String(outChars, 0, keyIndex)
        }
    }

    /**
     * Returns the stored id unchanged. Reading it also moves the shared counters: stateB becomes
     * (stateA + 103) % 128, then stateA becomes (stateB + 69) % 128.
     */
    val idValue: IdInfo?
        get() {
            val step: Int = stateA + 103
            var next: Int = step % 128
            stateB = next
            val result: IdInfo? = id
            if (step % 2 == 0) {
                val trap: Int = 49 / 0
            }
            next += 69
            stateA = next % 128
            return result
        }

    /**
     * Returns the stored container. As a side effect it sets stateA to (stateB + 43) % 128 and
     * stateB to that value plus 93, modulo 128.
     */
    val containerValue: ContainerInfo?
        get() {
            val step: Int = (stateB + 43) % 128
            stateA = step
            val result: ContainerInfo? = container
            stateB = (step + 93) % 128
            return result
        }

    /**
     * These are plain backing fields copied from the constructor parameters and never reassigned.
     */
    private val id: IdInfo? = _id
    private val container: ContainerInfo? = _container

    /**
     * Any object that is not an IdContainerPair gives false. Other pairs are compared by id first
     * and then by container, using each value's own equals, where two nulls count as equal; a
     * differing container gives false, and matching ids and containers give true.
     */
    override fun equals(other: Any?): Boolean {
        var step: Int = (stateA + 7) % 128
        stateB = step
        if (this === other) {
            step += 71
            stateA = step % 128
            return step % 2 == 0
        }
        if (other is IdContainerPair) {
            val telemetryTask: IdContainerPair = other
            if (this.id != telemetryTask.id) {
                val next: Int = stateB + 7
                stateA = next % 128
                return next % 2 != 0
            }
            if (container != telemetryTask.container) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * Computes 31 * hash(id) + hash(container), with null counting as 0. For example, a null id
     * and a container hash of 5 give 5, and an id hash of 2 with a null container gives 62.
     */
    override fun hashCode(): Int {
        var result: Int = if (this.id == null) {
            stateA = (stateB + 121) % 128
            0
        } else {
            val hash: Int = this.id.hashCode()
            stateB = (stateA + 97) % 128
            hash
        }
        result *= 31
        return result + if (container == null) {
            val temp: Int = stateB
            stateA = (temp + 41) % 128
            stateA = (temp + 65) % 128
            0
        } else {
            container.hashCode()
        }
    }

    /**
     * Builds the text as head, then id, then middle, then container, then a closing parenthesis. A
     * null id or container is printed as "null" by Kotlin's toString and string templates.
     */
    override fun toString(): String {
        val headIndices: IntArray = IntArray(0)
        val headOut: Array<Any?> = arrayOfNulls<Any>(1)
        // View.getDefaultSize(0, 0) returns the size argument, 0, for an unspecified measure spec,
        // so the head is cut to 26 chars.
        decryptString(headIndices, (View.getDefaultSize(0, 0) + 26), headOut)
        val head: String = (headOut[0] as String).intern()
        val idText: String = id.toString()
        val middleIndices: IntArray = IntArray(0)
        val middleOut: Array<Any?> = arrayOfNulls<Any>(1)
        // TextUtils.getTrimmedLength on an empty string is 0, so the middle piece is cut to 19
        // chars.
        decryptString(middleIndices, (19 - TextUtils.getTrimmedLength("")), middleOut)
        // Both decoded pieces are interned, so repeated toString calls share one String instance
        // for each piece.
        val result: String = "$head$idText${(middleOut[0] as String).intern()}$container)"
        val step: Int = stateB + 49
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
}
