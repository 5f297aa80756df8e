/*
 * Reads fifteen integers from an Android Bundle into a DocumentCameraConfig, where each bundle key
 * is built at run time rather than written as a literal. buildCamera drives the work. Nine keys
 * come from decodeText, which walks byteTable or shortKeys backwards and builds each character
 * from the one before it. The other six come from decodeInt, a sixteen-round block routine keyed
 * by intTable. Both decoders find helper methods by reflection through MethodCache, naming them
 * with decodeSymbol and caching each Method under a fixed int key so the lookup runs once. The
 * phase counters are shared mutable state that the decoders advance modulo 128, and nothing here
 * synchronizes access to them.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Singleton, so the tables, seeds and phase counters keep their values from one call to the next.
 */
object UnicoCheckCameraImplprepareDocumentCamera3 {
    private val cipherSeed = 188
    /**
     * Rolling counters: each step sets one counter from another plus a constant, modulo 128, which
     * keeps them in 0..127. The parity of some of these sums picks between branches in
     * buildCamera, decodeInt and decodeText.
     */
    private var phaseA = 0
    private var phaseB = 1
    private var phaseC = 0
    private var phaseD = 1
    /**
     * seedA shifts table positions after masking. seedB is the second argument of the first count
     * lookup and is also added to a table-read count. seedC is handed to the method that builds
     * the first character.
     */
    private var seedA = -1022082014
    private var seedB = -1189379343
    private var seedC = 1218449887
    /**
     * Byte source for decodeSymbol. Its first element is also the start value when decodeText
     * names its count-lookup method.
     */
    private var cipherBytes: ByteArray? = ByteArray(0)
    /**
     * Character and count source used by decodeText when byteTable is null. It is read downwards
     * from state.pos.
     */
    private var shortKeys: ShortArray? = null
    /**
     * Main character and count source for decodeText. Its entries are masked with the long
     * constant when read.
     */
    private var byteTable: ByteArray? = ByteArray(0)
    /**
     * Source of the decodeInt key schedule. Each entry goes through a reflective int-to-int method
     * before use. The block code reads schedule indices 0 through 17, so it needs at least
     * eighteen entries.
     */
    private var intTable: IntArray? = IntArray(0)

    // Reads the fifteen camera values from the bundle under decoded keys.
    @JvmStatic
    fun buildCamera(bundle: Bundle): DocumentCameraConfig {
        // Each helper call below takes zero or empty arguments, so its result is fixed by the
        // platform and only shapes the decoder parameters. Color.green(0) is 0, so decodeText gets
        // offset 239365426 for the first key.
        val green = Color.green(0)
        val firstSub = TextUtils.indexOf("", "", 0).toByte()
        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val firstLength = (android.os.Process.myTid() shr 22).toShort()
        val resolveSize = View.resolveSize(0, 0)
        // decodeText writes its String into this one-element array. intern returns the canonical
        // instance. Bundle.getInt then gives the stored int, or 0 when no such key is present.
        val firstKey = arrayOfNulls<Any>(1)
        decodeText(green + 239365426, firstSub, -2047854284 + (minimumFlingVelocity shr 16), firstLength,
            -16 - resolveSize, firstKey)
        val first = bundle.getInt((firstKey[0] as String).intern())

        // An empty key array means decodeInt runs no blocks; its second argument is the number of
        // chars to return. Color.rgb(0, 0, 0) is opaque black, -16777216, so the length here is
        // -16777195 + 16777216 = 21.
        val secondKeys = intArrayOf()
        val rgb = Color.rgb(0, 0, 0)
        val second = bundle.getInt(decodeInt(secondKeys, -16777195 - rgb).intern())

        val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
        val thirdSub = View.MeasureSpec.getMode(0).toByte()
        val thirdDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val thirdLength = View.getDefaultSize(0, 0).toShort()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val thirdKey = arrayOfNulls<Any>(1)
        // The if-chain gives the sign of a value as -1, 0 or 1. convertQuartSecToDecDegrees(0) is
        // 0.0, so the page argument is -2047854270.
        decodeText((scrollDefaultDelay shr 16) + 239365426, thirdSub,
            -2047854270 - (if (thirdDegrees > 0.0) 1 else if (thirdDegrees == 0.0) 0 else -1), thirdLength,
            resolveOpacity - 12, thirdKey)
        val third = bundle.getInt((thirdKey[0] as String).intern())

        val fourthKeys = intArrayOf()
        // PointF.length(0, 0) is 0.0, whose sign is 0, so decodeInt is asked for 22 chars.
        val fourthPointLength = PointF.length(0.0f, 0.0f)
        val fourth = bundle.getInt(decodeInt(fourthKeys,
            22 - (if (fourthPointLength > 0.0f) 1 else if (fourthPointLength == 0.0f) 0 else -1)).intern())

        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val fifthSub = (KeyEvent.getMaxKeyCode() shr 16).toByte()
        val fifthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fifthRealtime = SystemClock.elapsedRealtime()
        // compareTo gives 1 once the clock is past zero, so the length is 1 - 1 = 0 in that case.
        val fifthLength = (1 - fifthRealtime.compareTo(0L)).toShort()
        val charIndex = TextUtils.indexOf("", '0', 0, 0)
        val fifthKey = arrayOfNulls<Any>(1)
        decodeText(offsetAfter + 239365426, fifthSub,
            -2047854252 - (if (fifthDegrees > 0.0) 1 else if (fifthDegrees == 0.0) 0 else -1),
            fifthLength, -17 - charIndex, fifthKey)
        val fifth = bundle.getInt((fifthKey[0] as String).intern())

        val sixthKeys = intArrayOf()
        val sixthPointLength = PointF.length(0.0f, 0.0f)
        // With the same zero-length PointF, the requested length is 16 - 0 = 16.
        val sixth = bundle.getInt(decodeInt(sixthKeys,
            16 - (if (sixthPointLength > 0.0f) 1 else if (sixthPointLength == 0.0f) 0 else -1)).intern())

        val seventhScrollDelay = ViewConfiguration.getScrollDefaultDelay()
        val seventhSub = (ViewConfiguration.getTapTimeout() shr 16).toByte()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val seventhRealtime = SystemClock.elapsedRealtime()
        val seventhLength = (1 - seventhRealtime.compareTo(0L)).toShort()
        val minVolume = AudioTrack.getMinVolume()
        val seventhKey = arrayOfNulls<Any>(1)
        decodeText((seventhScrollDelay shr 16) + 239365426, seventhSub,
            globalActionKeyTimeout.compareTo(0L) - 2047854239, seventhLength,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 6, seventhKey)
        val seventh = bundle.getInt((seventhKey[0] as String).intern())

        val eighthKeys = intArrayOf()
        val eighthPointLength = PointF.length(0.0f, 0.0f)
        // The sign of the zero length is 0, so 19 chars are requested.
        val eighth = bundle.getInt(decodeInt(eighthKeys,
            (if (eighthPointLength > 0.0f) 1 else if (eighthPointLength == 0.0f) 0 else -1) + 19).intern())

        val ninthIndex = TextUtils.indexOf("", "", 0)
        val ninthFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction with zero data gives 0.0, so its sign makes sub 0.
        val ninthSub = (if (ninthFraction > 0.0f) 1 else if (ninthFraction == 0.0f) 0 else -1).toByte()
        val red = Color.red(0)
        val ninthUptime = SystemClock.uptimeMillis()
        val ninthLength = (1 - ninthUptime.compareTo(0L)).toShort()
        val ninthXorFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val ninthKey = arrayOfNulls<Any>(1)
        decodeText(ninthIndex + 239365426, ninthSub, -2047854214 - red, ninthLength,
            if (ninthXorFraction > 0.0f) 1 else if (ninthXorFraction == 0.0f) 0 else -1, ninthKey)
        val ninth = bundle.getInt((ninthKey[0] as String).intern())

        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val tenthUptime = SystemClock.uptimeMillis()
        val tenthSub = (tenthUptime.compareTo(0L) - 1).toByte()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val tenthLength = (android.os.Process.myPid() shr 22).toShort()
        val tenthDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val tenthKey = arrayOfNulls<Any>(1)
        // ImageFormat.getBitsPerPixel(0) asks about the unknown format and returns -1, so the
        // offset is 239365426, the same as for the other keys.
        decodeText(bitsPerPixel + 239365427, tenthSub, (keyRepeatTimeout shr 16) - 2047854184, tenthLength,
            (if (tenthDegrees > 0.0) 1 else if (tenthDegrees == 0.0) 0 else -1) - 6, tenthKey)
        val tenth = bundle.getInt((tenthKey[0] as String).intern())

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val eleventhSub = TextUtils.getOffsetBefore("", 0).toByte()
        val eleventhStates = View.combineMeasuredStates(0, 0)
        val eleventhLength = View.combineMeasuredStates(0, 0).toShort()
        val defaultSize = View.getDefaultSize(0, 0)
        val eleventhKey = arrayOfNulls<Any>(1)
        // Thread CPU time is never below zero, so compareTo(-1L) is 1 and the offset works out to
        // 239365426.
        decodeText(239365427 - currentThreadTimeMillis.compareTo(-1L), eleventhSub,
            eleventhStates - 2047854160, eleventhLength, defaultSize + 1, eleventhKey)
        val eleventh = bundle.getInt((eleventhKey[0] as String).intern())

        val twelfthOpacity = Drawable.resolveOpacity(0, 0)
        val twelfthSub = KeyEvent.keyCodeFromString("").toByte()
        val maxVolume = AudioTrack.getMaxVolume()
        // Format 0 gives -1 bits per pixel, so the length is -1 + 1 = 0.
        val twelfthLength = (ImageFormat.getBitsPerPixel(0) + 1).toShort()
        val twelfthStates = View.combineMeasuredStates(0, 0)
        val twelfthKey = arrayOfNulls<Any>(1)
        decodeText(twelfthOpacity + 239365426, twelfthSub,
            -2047854128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), twelfthLength,
            twelfthStates - 5, twelfthKey)
        val twelfth = bundle.getInt((twelfthKey[0] as String).intern())

        val thirteenthStates = View.combineMeasuredStates(0, 0)
        val thirteenthSub = Color.green(0).toByte()
        val threadPriority = android.os.Process.getThreadPriority(0)
        val thirteenthLength = (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort()
        val thirteenthIndex = TextUtils.indexOf("", "", 0, 0)
        val thirteenthKey = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39, and shifting right
        // by 6 leaves 0.
        decodeText(239365426 - thirteenthStates, thirteenthSub, -2047854104 - ((threadPriority + 20) shr 6),
            thirteenthLength, thirteenthIndex - 2, thirteenthKey)
        val thirteenth = bundle.getInt((thirteenthKey[0] as String).intern())

        val fourteenthKeys = intArrayOf()
        val fourteenthIndex = TextUtils.indexOf("", '0')
        // Searching an empty string for '0' returns -1, so 22 - (-1) = 23 chars are requested.
        val fourteenth = bundle.getInt(decodeInt(fourteenthKeys, 22 - fourteenthIndex).intern())

        val fifteenthKeys = intArrayOf()
        val myTid = android.os.Process.myTid()
        val fifteenth = bundle.getInt(decodeInt(fifteenthKeys, (myTid shr 22) + 16).intern())

        // The fifteen values go to the constructor in the order they were read from the bundle.
        val camera = DocumentCameraConfig(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth,
            eleventh, twelfth, thirteenth, fourteenth, fifteenth)
        // phaseD is never written in this object, so step is 1 + 53 = 54. phaseC becomes 54, and
        // because the step is even the throw is skipped.
        val step = phaseD + 53
        phaseC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return camera
    }

    // Builds a method name from cipherBytes into output[0].
    private fun decodeSymbol(start: Int, sizeKey: Short, offsetKey: Byte, output: Array<Any?>) {
        // With offsetKey 0, index starts at 3, and the first stored byte is start + 65.
        var index = 3 - offsetKey * 3
        var value = start + 65
        // size is 1 - 3 * sizeKey. Every call in this object passes 0, so size is 1 and the loop
        // stores just the byte start + 65, then returns before reading source.
        val size = 1 - sizeKey * 3
        val source = cipherBytes
        val bytes = ByteArray(size)
        var position: Int
        // When cipherBytes is null, the starting value drops by index. In both cases, writing
        // begins at position 0.
        if (source == null) {
            value += -index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                // Each byte becomes the char with the same low eight bits.
                output[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            // Each later byte subtracts the next cipherBytes entry from the running value, so
            // every char depends on all earlier ones. index is increased before the read, so the
            // first entry used is the one after the starting index.
            value += -source!![index]
            position = next
        }
    }

    // Block decryption of the given words with a key schedule taken from intTable.
    private fun decodeInt(keys: IntArray, outputLength: Int): String {
        // state carries the two block halves in first and second, and the block position in third.
        // buffer holds one block as four 16-bit chars. result has room for two chars per key int.
        val state = KeyState()
        val buffer = CharArray(4)
        val result = CharArray(keys.size * 2)
        var decoded = intTable
        val cacheKey = -420434226
        // The first pass maps each intTable entry through a reflective int method. Only the size
        // of the converted array is used afterwards, to size keySchedule.
        if (decoded != null) {
            val step = phaseB + 29
            phaseA = step % 128
            val size: Int
            val converted: IntArray
            var index: Int
            if (step % 2 != 0) {
                size = decoded.size
                converted = IntArray(size)
                index = 1
            } else {
                size = decoded.size
                converted = IntArray(size)
                index = 0
            }
            while (index < size) {
                val value = decoded[index]
                val intValue = try {
                    // The Method is looked up only while the cache has no entry. Its class comes
                    // from MethodCache.loadClass, its name from decodeSymbol(39, ...), and it
                    // takes one int. Later calls reuse the cached entry.
                    var method = MethodCache.cache[cacheKey]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val classId = zoomControlsTimeout.compareTo(0L) + 2998
                        val classKey = (59855 - Color.argb(0, 0, 0, 0)).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val cls = MethodCache.loadClass(classId, classKey,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 44) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeSymbol(39, zero.toShort(), zero, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.cache[cacheKey] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException. Rethrowing the cause brings out the original
                    // error, and a Throwable with no cause is rethrown as it is.
                    throw e.cause ?: e
                }
                converted[index] = intValue
                index++
                phaseB = (phaseA + 67) % 128
            }
            decoded = converted
        }
        val scheduleSize = decoded!!.size
        val keySchedule = IntArray(scheduleSize)
        // The second pass transforms intTable again into copy. Both passes share cacheKey, so
        // whichever pass first finds no entry stores the Method that the other one uses.
        var source = intTable
        if (source != null) {
            val sourceSize = source.size
            val copy = IntArray(sourceSize)
            var index = 0
            while (index < sourceSize) {
                val step = phaseA + 51
                phaseB = step % 128
                if (step % 2 == 0) {
                    val value = source[index]
                    val intValue = try {
                        var method = MethodCache.cache[cacheKey]
                        if (method == null) {
                            val classId = 2999 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val classKey = (View.resolveSize(0, 0) + 59855).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = MethodCache.loadClass(classId, classKey,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 45) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeSymbol(39, zero.toShort(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache[cacheKey] = method
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = intValue
                    index /= 0
                } else {
                    val value = source[index]
                    val intValue = try {
                        var method = MethodCache.cache[cacheKey]
                        if (method == null) {
                            val classId = ImageFormat.getBitsPerPixel(0) + 3000
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = MethodCache.loadClass(classId,
                                (59856 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                45 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeSymbol(39, zero.toShort(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache[cacheKey] = method
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[index] = intValue
                    index++
                }
            }
            source = copy
        }
        // scheduleSize is the size of intTable, so the whole transformed table becomes the
        // schedule.
        System.arraycopy(source, 0, keySchedule, 0, scheduleSize)

        state.third = 0
        // Each block reads keys[third] and keys[third + 1] as its two 32-bit halves.
        while (state.third < keys.size) {
            phaseB = (phaseA + 35) % 128
            // Splitting each int into high and low 16-bit chars and joining them again leaves
            // first and second equal to the two key ints. For example, 0x00010002 gives chars 1
            // and 2, which rejoin to 65538.
            buffer[0] = (keys[state.third] shr 16).toChar()
            buffer[1] = keys[state.third].toChar()
            buffer[2] = (keys[state.third + 1] shr 16).toChar()
            buffer[3] = keys[state.third + 1].toChar()

            state.first = (buffer[0].code shl 16) + buffer[1].code
            state.second = (buffer[2].code shl 16) + buffer[3].code

            // KeyState.reverse is called in pairs, once before this block's rounds and once after
            // them.
            KeyState.reverse(keySchedule)

            // Each of the sixteen rounds mixes first with a round key and passes it through
            // KeyState.tableLookup. A reflective method then combines that result with state, and
            // the halves rotate so the old second becomes first.
            for (round in 0 until 16) {
                phaseA = (phaseB + 55) % 128
                state.first = state.first xor keySchedule[round]
                val mixed = KeyState.tableLookup(state.first)
                val roundValue = try {
                    var method = MethodCache.cache[-1131739624]
                    if (method == null) {
                        method = (MethodCache.loadClass(KeyEvent.keyCodeFromString("") + 142,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            View.resolveSize(0, 0) + 44) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java)
                        MethodCache.cache[-1131739624] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.first = state.second
                state.second = roundValue
            }

            // After the rounds, the halves are swapped back and mixed with schedule entries 16 and
            // 17.
            val swap = state.first
            state.first = state.second
            state.second = swap
            state.second = state.second xor keySchedule[16]
            state.first = state.first xor keySchedule[17]

            // ushr splits each half into unsigned 16-bit chars, high part first, matching the
            // layout that was read in.
            buffer[0] = (state.first ushr 16).toChar()
            buffer[1] = state.first.toChar()
            buffer[2] = (state.second ushr 16).toChar()
            buffer[3] = state.second.toChar()

            KeyState.reverse(keySchedule)

            result[state.third * 2] = buffer[0]
            result[state.third * 2 + 1] = buffer[1]
            result[state.third * 2 + 2] = buffer[2]
            result[state.third * 2 + 3] = buffer[3]

            // The reflective call moves state.third on to the next block.
            try {
                var method = MethodCache.cache[257699308]
                if (method == null) {
                    method = (MethodCache.loadClass(72 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        (52498 - Color.argb(0, 0, 0, 0)).toChar(),
                        32 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    MethodCache.cache[257699308] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first outputLength chars of the processed blocks form the returned key.
        return String(result, 0, outputLength)
    }

    // Decodes a string from byteTable or shortKeys into output[0].
    private fun decodeText(offset: Int, sub: Byte, page: Int, length: Short, xor: Int, output: Array<Any?>) {
        // state holds the read position, the previous and current chars and the loop counter. sb
        // collects the decoded characters.
        val state = DecodeState()
        val sb = StringBuilder()
        val seedValue = seedB
        // The first reflective call takes xor and seedB and returns the character count. A result
        // of -1 switches to reading the count from byteTable or shortKeys instead.
        var count = try {
            var method = MethodCache.cache[-1125839853]
            if (method == null) {
                val classId = (ViewConfiguration.getTapTimeout() shr 16) + 778
                val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val cls = MethodCache.loadClass(classId, classKey,
                    67 - globalActionKeyTimeout.compareTo(0L)) as Class<*>
                // The method name starts from cipherBytes[0], so cipherBytes needs at least one
                // element the first time this lookup runs.
                val first = cipherBytes!![0]
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeSymbol(first.toInt(), zero.toShort(), zero, name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                MethodCache.cache[-1125839853] = method
            }
            (method as Method).invoke(null, xor, seedValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val encrypted: Int
        if (count == -1) {
            phaseA = (phaseB + 113) % 128
            encrypted = 1
        } else {
            encrypted = 0
        }

        // encrypted records whether the count came from a table. It also adds 1 to the start
        // position later on.
        if (encrypted != 0) {
            // Each byteTable entry goes through a reflective int-to-byte method. The result only
            // serves the null check below, because the count itself is read from byteTable.
            var table = byteTable
            if (table != null) {
                phaseB = (phaseA + 51) % 128
                val tableSize = table.size
                val decoded = ByteArray(tableSize)
                for (index in 0 until tableSize) {
                    val value = table[index]
                    val byteValue = try {
                        var method = MethodCache.cache[1596591555]
                        if (method == null) {
                            val classId = MotionEvent.axisFromString("") + 1930
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val cls = MethodCache.loadClass(classId,
                                (53092 - zoomControlsTimeout.compareTo(0L)).toChar(),
                                40 - Color.blue(0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeSymbol(zero.toInt(), zero.toShort(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache[1596591555] = method
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = byteValue
                }
                table = decoded
            }
            if (table != null) {
                val source = byteTable
                val keyValue = seedA
                // A second lookup with page and seedA gives the index into byteTable. It shares
                // cache key -1125839853 with the first call, so once either call has run, the
                // other reuses that Method.
                val position = try {
                    var method = MethodCache.cache[-1125839853]
                    if (method == null) {
                        val cls = MethodCache.loadClass(826 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            66 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                        val first = cipherBytes!![0]
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeSymbol(first.toInt(), zero.toShort(), zero, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                        MethodCache.cache[-1125839853] = method
                    }
                    (method as Method).invoke(null, page, keyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Turning the long xor into an Int keeps its low 32 bits, and toByte keeps the low
                // 8 bits. The masked table byte plus masked seedB, cut to a byte, is the count, so
                // the count lies in -128..127.
                count = ((source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        + (seedB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
            } else {
                // Without byteTable, the count comes from shortKeys at page plus masked seedA. It
                // is cut to a short, so it lies in -32768..32767.
                count = ((shortKeys!![page + (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        + (seedB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }

        // A count of zero or less skips all decoding and leaves sb empty.
        if (count > 0) {
            // The start index is page + count - 2 + masked seedA + encrypted. For example, page
            // 10, count 5, encrypted 0 and a masked seedA of 0 give a start of 13.
            state.pos = page + count - 2 + (seedA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + encrypted
            val key = seedC
            // The first char comes from a reflective call given state, offset, seedC and sb. That
            // call sets state.current, and its return value is cast to the StringBuilder that
            // receives the char.
            val built = try {
                var method = MethodCache.cache[1493736226]
                if (method == null) {
                    val cls = MethodCache.loadClass(1033 - View.resolveSizeAndState(0, 0, 0),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35043).toChar(),
                        60 - View.resolveSizeAndState(0, 0, 0)) as Class<*>
                    val first: Byte = 2
                    val zero = (first - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeSymbol(first.toInt(), zero.toShort(), zero, name)
                    method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Any::class.java)
                    MethodCache.cache[1493736226] = method
                }
                (method as Method).invoke(null, state, offset, key, sb)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (built as StringBuilder).append(state.current)
            state.prev = state.current

            // The masked copy of byteTable only decides hasTable; the reads in the loop mask
            // byteTable entries directly.
            var table = byteTable
            if (table != null) {
                phaseA = (phaseB + 27) % 128
                val tableSize = table.size
                val decoded = ByteArray(tableSize)
                for (index in 0 until tableSize) {
                    decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                phaseB = (phaseA + 115) % 128
                table = decoded
            }
            val hasTable: Int
            if (table != null) {
                phaseA = (phaseB + 91) % 128
                hasTable = 1
            } else {
                hasTable = 0
            }

            state.count = 1
            // The first char was appended above, so the loop adds count - 1 more and the string
            // ends up with count chars.
            while (state.count < count) {
                if (hasTable != 0) {
                    val step = phaseA + 109
                    phaseB = step % 128
                    val next: Char
                    if (step % 2 == 0) {
                        val value = (byteTable!![state.pos].toLong() or 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        next = (state.prev.code shr ((value / length).toByte().toInt() xor sub.toInt())).toChar()
                    } else {
                        // The new char is the previous char plus (entry + length, cut to a byte)
                        // xor sub. Decoding is therefore chained, and a wrong char carries into
                        // all later ones. For example, prev 100, entry 3, length 0 and sub 0 give
                        // char 103.
                        val value = (byteTable!![state.pos--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        next = (state.prev.code + ((value + length).toByte().toInt() xor sub.toInt())).toChar()
                    }
                    state.current = next
                } else {
                    // The shortKeys path uses the same chained rule with 16-bit entries and moves
                    // pos down one entry per char.
                    val value = (shortKeys!![state.pos--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    state.current = (state.prev.code + ((value + length).toShort().toInt() xor sub.toInt())).toChar()
                }
                sb.append(state.current)
                state.prev = state.current
                state.count++
            }
        }

        // output[0] always receives a String, which is empty when the count was not positive.
        output[0] = sb.toString()
    }

}
