/*
 * Turns three nullable lists of CaptureEntry into a three-entry map and gives the class list-based
 * equality, hashing and text. Each map key and each toString label comes from decodeString, which
 * writes its result into a one-element array; the numeric arguments are built from Android calls
 * on constant inputs added to fixed offsets. decodeString looks up helper methods by reflection
 * through ReflectionCache the first time they are needed and stores them under fixed integer keys,
 * so later calls reuse the cached Method objects. decodeName builds those method names from
 * nameTable, which the companion init fills before any decoding can run. Almost every method also
 * updates the shared companion counters lastState and nextState in modulo-128 steps.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class CaptureEntryGroups {

    /**
     * A null list becomes an empty list in buildMap, hashes as 0 in hashCode and prints as "null"
     * in toString.
     */
    private var first: List<CaptureEntry>? = null
    private var second: List<CaptureEntry>? = null
    private var third: List<CaptureEntry>? = null

    /**
     * The result holds the three lists in declaration order, each under its own decoded key. Each
     * list passes through toMaps, so each entry becomes a map produced by CaptureEntry.toMap.
     */
    fun buildMap(): Map<String, Any> {
        nextState = (lastState + 123) % 128
        val defaultSize = View.getDefaultSize(0, 0)
        val positionType = ExpandableListView.getPackedPositionType(0L).toByte()
        val axis = MotionEvent.axisFromString("")
        val emptyIndex = TextUtils.indexOf("", "", 0).toShort()
        val minVolume = AudioTrack.getMinVolume()
        // decodeString returns nothing and writes its string into slot 0, so a one-element array
        // serves as its output parameter.
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
            defaultSize + 1649265847, positionType, axis - 1662969454, emptyIndex,
            -98 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), firstKey
        )
        // The cast holds whenever decodeString returns normally, because its last step always
        // stores builder.toString() in slot 0.
        val firstPair = (firstKey[0] as String).intern() to first.toMaps()
        val resolvedSize = View.resolveSize(0, 0)
        val jumpTap = (ViewConfiguration.getJumpTapTimeout() shr 16).toByte()
        val metaState = KeyEvent.normalizeMetaState(0)
        val lastZero = (-1 - TextUtils.lastIndexOf("", '0')).toShort()
        val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val secondKey = arrayOfNulls<Any>(1)
        decodeString(resolvedSize + 1649265848, jumpTap, -1662969455 - metaState, lastZero, lastIndex - 97, secondKey)
        val secondPair = (secondKey[0] as String).intern() to second.toMaps()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val offsetAfter = TextUtils.getOffsetAfter("", 0).toByte()
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val minVolume1 = AudioTrack.getMinVolume()
        val volumeSign = (if (minVolume1 > 0.0f) 1 else if (minVolume1 == 0.0f) 0 else -1).toShort()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val thirdKey = arrayOfNulls<Any>(1)
        decodeString(
            (windowTouchSlop shr 8) + 1649265849, offsetAfter, (minimumFlingVelocity shr 16) - 1662969455, volumeSign,
            -97 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1), thirdKey
        )
        // mapOf keeps insertion order. If two decoded keys were equal, the later pair would
        // replace the earlier one and the map would have fewer than three entries.
        val map = mapOf(firstPair, secondPair, (thirdKey[0] as String).intern() to third.toMaps())
        val step = lastState + 71
        nextState = step % 128
        if (step % 2 == 0) {
            val trap = 5 / 0
        }
        return map
    }

    /**
     * The lists are compared in the order first, second, third using List equality, which is
     * element by element. Two null lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        var state = lastState
        var next = (state + 3) % 128
        nextState = next
        if (this === other) {
            state += 105
            nextState = state % 128
            if (state % 2 == 0) {
                val trap = 77 / 0
            }
            return true
        }
        // CaptureEntryGroups is not open, so this check admits only instances of this exact class.
        if (other !is CaptureEntryGroups) {
            next += 53
            lastState = next % 128
            return false
        }
        val groups = other
        if (first != groups.first) {
            return false
        }
        if (second != groups.second) {
            val step = lastState + 109
            nextState = step % 128
            return step % 2 == 0
        }
        if (third != groups.third) {
            lastState = (nextState + 111) % 128
            return false
        }
        return true
    }

    /**
     * The three list hashes are combined with the usual multiplier 31, and a null list contributes
     * 0. For example, hashes 1, 0 and 2 give (1*31+0)*31+2 = 963. The counter updates in the null
     * branches do not affect the returned value.
     */
    override fun hashCode(): Int {
        val first = this.first
        var thirdHash = 0
        val firstHash: Int
        if (first == null) {
            lastState = (nextState + 17) % 128
            firstHash = 0
        } else {
            firstHash = first.hashCode()
        }
        val second = this.second
        val secondHash = second?.hashCode() ?: 0
        val third = this.third
        if (third == null) {
            lastState = (nextState + 23) % 128
        } else {
            thirdHash = third.hashCode()
        }
        return (firstHash * 31 + secondHash) * 31 + thirdHash
    }

    /**
     * Three decoded labels are interleaved with the lists' own toString output, and a closing ")"
     * is appended at the end. The string template prints a null third list as "null".
     */
    override fun toString(): String {
        val axis = MotionEvent.axisFromString("")
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val positionSign = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toByte()
        val blue = Color.blue(0)
        val threadBits = (android.os.Process.myTid() shr 22).toShort()
        val zeroIndex = TextUtils.indexOf("", '0', 0, 0)
        val firstLabel = arrayOfNulls<Any>(1)
        decodeString(1649265791 - axis, positionSign, blue - 1662969455, threadBits, -70 - zeroIndex, firstLabel)
        val firstText = (firstLabel[0] as String).intern()
        val firstValue = first.toString()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val realtimeSign = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toByte()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val threadBits1 = (android.os.Process.myTid() shr 22).toShort()
        val blue1 = Color.blue(0)
        val secondLabel = arrayOfNulls<Any>(1)
        decodeString(
            1649265772 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1), realtimeSign,
            -1662969426 - (windowTouchSlop shr 8), threadBits1, blue1 - 95, secondLabel
        )
        val secondText = (secondLabel[0] as String).intern()
        val secondValue = second.toString()
        val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
        val specMode = View.MeasureSpec.getMode(0).toByte()
        val metaState = KeyEvent.normalizeMetaState(0)
        val touchSlopBits = (ViewConfiguration.getWindowTouchSlop() shr 8).toShort()
        val specSize = View.MeasureSpec.getSize(0)
        val thirdLabel = arrayOfNulls<Any>(1)
        decodeString(metaMask + 1649265772, specMode, -1662969423 - metaState, touchSlopBits, -95 - specSize, thirdLabel)
        // The third list is added through string concatenation, which calls its toString
        // implicitly.
        val text = firstText + firstValue + secondText + secondValue + (thirdLabel[0] as String).intern() + third + ")"
        val step = nextState + 119
        lastState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    /**
     * Kotlin runs companion property initialisers and init blocks in source order. nameTable and
     * nameSeed are therefore set up, and then overwritten by initNameTable, before the properties
     * declared after the init block are assigned.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            nameSeed = 0
            initNameTable()
        }

        /**
         * shortTable starts as null and byteTable starts as an empty array. The decoding branches
         * in decodeString choose between the two tables by testing whether each is null.
         */
        private var shortTable: ShortArray? = null
        private var cipherState: Int = 0
        private var cipherNextState: Int = 1
        private var lastState: Int = 0
        private var nextState: Int = 1
        private var tableOffset: Int = -637180799
        private var lengthSeed: Int = -1189379443
        private var builderKey: Int = 615100719
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * In every use, a value is XORed with MASK and then narrowed. toInt keeps only the low 32
         * bits, and a further toByte or toShort keeps the low 8 or 16 bits.
         */
        private const val MASK = 0x4d8aeaa8b91b82eeL

        /**
         * After this runs, nameSeed is 42. decodeString later reads nameSeed and 7, which gives 2.
         */
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameSeed = 42
        }

        /**
         * A null receiver yields an empty list, and each entry is converted with its own toMap.
         * The final toList returns a read-only list built from the collected maps.
         */
        private fun List<CaptureEntry>?.toMaps(): List<Map<String, Any>> {
            val maps = ArrayList<Map<String, Any>>()
            if (this != null) {
                val iterator = this.iterator()
                while (iterator.hasNext()) {
                    val step = nextState + 39
                    lastState = step % 128
                    if (step % 2 != 0) {
                        val entry = iterator.next()
                        maps.add(entry.toMap())
                        throw NullPointerException()
                    }
                    val entry = iterator.next()
                    maps.add(entry.toMap())
                }
            }
            val result = maps.toList()
            lastState = (nextState + 85) % 128
            return result
        }

        // Decodes an obfuscated string into strings[0]; helper methods are resolved reflectively and cached.
        private fun decodeString(readFirst: Int, parentByte: Byte, readSecond: Int, readThird: Short, depth: Int, strings: Array<Any?>) {
            // state carries the read index, the character count, and the previous and current
            // characters between the reflected helper and the loop below.
            val state = DecoderState()
            val builder = StringBuilder()
            val seed = lengthSeed
            // The first length comes from a reflected static method taking two ints, here depth
            // and lengthSeed. A result of -1 means the length must instead be read from a table.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = depth
                var method = ReflectionCache.methods[-1125839853]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        View.MeasureSpec.getMode(0) + 778,
                        View.MeasureSpec.getSize(0).toChar(), TextUtils.lastIndexOf("", '0', 0) + 67
                    ) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(55, zero.toInt(), (zero - 1).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1125839853] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception the helper throws in
                // InvocationTargetException. Unwrapping it rethrows the helper's own exception,
                // and any other Throwable is rethrown unchanged.
                throw e.cause ?: e
            }
            val marker: Int = if (length == -1) 1 else 0
            if (marker != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val value = table[index]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods[1596591555]
                            if (method == null) {
                                val classId = 1929 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 53091).toChar(),
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 39
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero.toInt(), (zero - 1).toByte().toInt(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[1596591555] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    val rawTable = byteTable
                    val offset = tableOffset
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = readSecond
                        var method = ReflectionCache.methods[-1125839853]
                        if (method == null) {
                            val classId = TextUtils.indexOf("", '0', 0) + 779
                            val classChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                classId, classChar,
                                67 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(55, zero.toInt(), (zero - 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1125839853] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The low byte of the table entry after XOR with MASK is added to the low 32
                    // bits of lengthSeed XOR MASK, and the sum is narrowed to a byte. The
                    // table-derived length therefore always lies in -128..127.
                    length = ((rawTable!![position].toLong() xor MASK).toInt().toByte() +
                            (lengthSeed.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // When byteTable is null, the same formula is applied to shortTable at
                    // readSecond plus the masked tableOffset. The result is narrowed to a short,
                    // so the length lies in -32768..32767.
                    length = ((shortTable!![readSecond + (tableOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
                            (lengthSeed.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, so nothing is appended and strings[0]
            // receives an empty string.
            if (length > 0) {
                cipherNextState = (cipherState + 37) % 128
                // The start index combines readSecond, the length, the masked tableOffset and
                // marker. The loop below then moves from this index one entry per character.
                state.index = readSecond + length - 2 + (tableOffset.toLong() xor MASK).toInt() + marker
                val key = builderKey
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = readFirst
                    args[0] = state
                    // The four-argument helper receives state, readFirst, builderKey and builder,
                    // and it returns the builder. The returned builder gets state.current
                    // appended, which becomes the first character of the output.
                    var method = ReflectionCache.methods[1493736226]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 1033,
                            (35042 - TextUtils.lastIndexOf("", '0')).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60
                        ) as Class<*>
                        // With nameSeed at 42, nameBase is 2 and nameSize is 0, so decodeName
                        // produces a one-byte name for this lookup.
                        val nameBase = (nameSeed and 7).toByte()
                        val nameSize = (nameBase - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameBase, nameSize.toInt(), (nameSize - 1).toByte().toInt(), name)
                        method = type.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods[1493736226] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        cipherNextState = (cipherState + 31) % 128
                        decoded[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useByteTable: Int
                if (table != null) {
                    cipherState = (cipherNextState + 49) % 128
                    useByteTable = 1
                } else {
                    cipherState = (cipherNextState + 101) % 128
                    useByteTable = 0
                }
                state.count = 1
                // The count starts at 1 because one character has already been appended. The loop
                // adds length minus 1 more, for length characters in total.
                while (state.count < length) {
                    if (useByteTable != 0) {
                        val step = cipherState + 71
                        cipherNextState = step % 128
                        val next: Int
                        // The parity of cipherState plus 71 picks the branch for each character.
                        // The even branch multiplies the previous code and moves the index
                        // forward, while the odd branch adds to the previous code and moves the
                        // index backward.
                        if (step % 2 == 0) {
                            val value = (byteTable!![state.index++].toLong() % 5587536298087514862L).toInt().toByte()
                            next = state.previous.code * ((value * readThird).toByte().toInt() xor parentByte.toInt())
                        } else {
                            val value = (byteTable!![state.index--].toLong() xor MASK).toInt().toByte()
                            next = state.previous.code + ((value + readThird).toByte().toInt() xor parentByte.toInt())
                        }
                        // toChar keeps only the low 16 bits of next, so products and sums that
                        // overflow the char range wrap around.
                        state.current = next.toChar()
                    } else {
                        // On the shortTable path, each step always reads backward. The 16-bit
                        // value is adjusted by readThird and XORed with parentByte before being
                        // added to the previous character code.
                        val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + readThird).toShort().toInt() xor parentByte.toInt())).toChar()
                    }
                    builder.append(state.current)
                    // Each character depends on the one before it, so previous must be updated
                    // before the next iteration reads it.
                    state.previous = state.current
                    state.count++
                }
            }
            strings[0] = builder.toString()
        }

        // Builds a reflective method name from the name table into out[0].
        private fun decodeName(base: Byte, size: Int, start: Int, out: Array<Any?>) {
            // position is incremented before each write. As a result, the first table read is at
            // start+5, and the reads continue upward one entry per byte.
            var position = start + 4
            var value = base + 65
            // count is size*4+1. For example, size 0 gives one byte and no table reads, and size 1
            // gives five bytes and four table reads.
            val count = size * 4 + 1
            val table = nameTable
            val bytes = ByteArray(count)
            val written0: Int
            if (table == null) {
                value += -position
                written0 = 0
            } else {
                written0 = 0
            }
            var written = written0
            while (true) {
                position++
                bytes[written] = value.toByte()
                if (++written == count) {
                    // Latin-1 maps each byte to the char of the same value.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each subsequent byte is the running value minus the next nameTable entry, and
                // toByte on the next write keeps only its low 8 bits.
                value += -table!![position]
            }
        }
    }
}
