/*
 * Builds strings at run time from key fields held in the companion object. The companion init
 * fills the name table and the keys, then calls decode twice to set the two lateinit fields.
 * getDecodedString calls decode again on each use, and once more when alternate is true. decode
 * writes its result into a one-element array, gets its helper methods by reflection through
 * ReflectionCache and caches them under integer keys, and buildName supplies those methods' names.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class DecodedStrings {
    companion object {
        /**
         * Set by initNameTable; buildName reads nameBytes as the source of its name bytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var shortTable: ShortArray? = null
        /**
         * Set by initKeys. lengthKey and charKey are passed to reflective helpers, and lengthKey
         * and indexKey are also XORed with a fixed long constant to shift counts and positions.
         */
        private var lengthKey = 0
        private var charKey = 0
        private var indexKey = 0
        /**
         * When byteTable is non-null, decode uses its byte-table paths; otherwise it indexes
         * shortTable, which must then be non-null.
         */
        private var byteTable: ByteArray? = null
        /**
         * Every update takes % 128, so these counters stay in 0..127; the parity of decodeCounter
         * + 79 picks one of two branches in decode.
         */
        private var decodeCounter = 0
        private var decodeParity = 0
        private var flowCounter = 0
        private var flowParity = 0

        /**
         * Assigned in the companion init. Accessing either field first runs that init, so the
         * lateinit value is already set when read.
         */
        @field:java.lang.Deprecated
        lateinit var firstDecodedString: String

        @field:java.lang.Deprecated
        lateinit var secondDecodedString: String

        /**
         * initNameTable and initKeys must run before decode, because decode and buildName read the
         * tables and keys they set; if the order were reversed, the keys would still be 0 during
         * decoding.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeParity = 1
            flowCounter = 0
            flowParity = 1
            initKeys()
            val blue = Color.blue(0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val firstXor = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
            val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
            val firstAddend = Color.red(0).toShort()
            val axis = MotionEvent.axisFromString("")
            // decode returns nothing and stores its string in slot 0 of this array.
            val firstOut = arrayOfNulls<Any>(1)
            decode(115450464 - blue, firstXor, 594949067 - (windowTouchSlop shr 8), firstAddend, axis + 1, firstOut)
            // decode always writes slot 0 before it returns normally, so the cast sees a String;
            // intern returns the shared canonical instance.
            firstDecodedString = (firstOut[0] as String).intern()
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val secondXor = KeyEvent.keyCodeFromString("").toByte()
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val secondAddend = (MotionEvent.axisFromString("") + 1).toShort()
            val secondPackedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val secondOut = arrayOfNulls<Any>(1)
            decode(packedPositionChild + 115450482, secondXor, bitsPerPixel + 594949063, secondAddend,
                secondPackedPositionChild + 3, secondOut)
            secondDecodedString = (secondOut[0] as String).intern()
            flowCounter = (flowParity + 47) % 128
        }

        @JvmStatic
        fun getDecodedString(alternate: Boolean): String {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val xorKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toByte()
            val threadId = android.os.Process.myTid()
            val addend = (TextUtils.lastIndexOf("", '0', 0) + 1).toShort()
            val minVolume = AudioTrack.getMinVolume()
            val out = arrayOfNulls<Any>(1)
            decode((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 115450481, xorKey,
                (threadId shr 22) + 594949062, addend,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 2, out)
            var result = (out[0] as String).intern()
            if (alternate) {
                flowCounter = (flowParity + 83) % 128
                val position = TextUtils.indexOf("", '0', 0)
                val altXor = (-1 - TextUtils.indexOf("", '0', 0)).toByte()
                val red = Color.red(0)
                val altAddend = View.MeasureSpec.getSize(0).toShort()
                val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
                val altOut = arrayOfNulls<Any>(1)
                decode(115450463 - position, altXor, 594949067 + red, altAddend, packedPositionChild + 1, altOut)
                result = (altOut[0] as String).intern()
            }
            val tick = flowCounter + 7
            flowParity = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Decodes a string from the key tables; helper methods are resolved reflectively and cached.
        private fun decode(charSeed: Int, xorKey: Byte, index: Int, addend: Short, length: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            var count: Int = try {
                // Three lookups share cache key -1125839853. All three build the same name with
                // base 0 and use the same (Int, Int) signature, so whichever runs first fills the
                // cache for the others.
                var method = ReflectionCache.methodCache.get(-1125839853)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val clazz = ReflectionCache.loadClass((if (globalActionKeyTimeout < 0L) -1
                        else if (globalActionKeyTimeout == 0L) 0 else 1) + 777,
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        66 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    buildName(0, 0, 0, name)
                    method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1125839853, method)
                }
                (method as Method).invoke(null, length, currentLengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a failure inside the callee in InvocationTargetException;
                // rethrowing the cause brings up the callee's own exception.
                throw e.cause ?: e
            }
            // A count of -1 sends decoding through the table-based count below; useTable is also
            // added to the starting index at 234.
            val useTable = if (count == -1) 1 else 0
            if (useTable != 0) {
                // Each byte goes through the single-int helper into a new local array, and the
                // byteTable field keeps its contents; later reads still index byteTable directly.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val entry = table[k]
                        val value: Byte = try {
                            var method = ReflectionCache.methodCache.get(1596591555)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(1929 - Color.green(0),
                                    (53091 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildName(0, 0, 0x37, name)
                                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1596591555, method)
                            }
                            (method as Method).invoke(null, entry.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = value
                    }
                    table = decoded
                }
                if (table != null) {
                    // decodeParity takes tick % 128, and the parity of tick picks either
                    // subtraction or XOR with the long constant to turn the entry at the
                    // helper-computed position into a byte.
                    val tick = decodeCounter + 79
                    decodeParity = tick % 128
                    val mixed: Byte
                    val keyPart: Long
                    if (tick % 2 == 0) {
                        val source = byteTable
                        val currentIndexKey = indexKey
                        val position: Int = try {
                            var method = ReflectionCache.methodCache.get(-1125839853)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777994,
                                    View.MeasureSpec.getMode(0).toChar(),
                                    66 - View.MeasureSpec.getMode(0)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildName(0, 0, 0, name)
                                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, index, currentIndexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position] - 5587536298087514862L).toInt().toByte()
                        keyPart = lengthKey.toLong() and 0x4d8aeaa8b91b82eeL
                    } else {
                        val source = byteTable
                        val currentIndexKey = indexKey
                        val position: Int = try {
                            var method = ReflectionCache.methodCache.get(-1125839853)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass(778 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    66 - (ViewConfiguration.getScrollDefaultDelay() shr 16)) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildName(0, 0, 0, name)
                                method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, index, currentIndexKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        keyPart = lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL
                    }
                    // The count is the low byte of the sum, so it can turn negative: 120 + 10 =
                    // 130 becomes -126 as a byte, and the count > 0 check then leaves the string
                    // empty.
                    count = (mixed + keyPart.toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the count comes from a shortTable entry at index
                    // shifted by the XORed indexKey, plus the XORed lengthKey, truncated to a
                    // short.
                    count = ((shortTable!![index + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                            xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                            + (lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all decoding, and out[0] receives an empty string.
            if (count > 0) {
                // Starting position for backward reads: every loop step reads state.index and then
                // decrements it.
                state.index = index + count - 2 + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + useTable
                val currentCharKey = charKey
                // This helper receives state, charSeed, charKey and the builder, and its return
                // value is used as the StringBuilder that gets state.current appended.
                val initial: Any? = try {
                    var method = ReflectionCache.methodCache.get(1493736226)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 1034,
                            (35043 - (android.os.Process.myPid() shr 22)).toChar(),
                            60 - View.combineMeasuredStates(0, 0)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildName(0, 0, 0x35, name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, charSeed, currentCharKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (initial as StringBuilder).append(state.current)
                state.previous = state.current
                // Only the nullness of this local copy matters: hasTable picks the table, and the
                // loop XORs each byteTable entry again on its own.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        decoded[k] = (table[k].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    decodeParity = (decodeCounter + 121) % 128
                    table = decoded
                }
                val hasTable = if (table != null) 1 else 0
                state.count = 1
                // state.count starts at 1 because the first character is already appended, so the
                // loop adds count - 1 characters and the result has count characters.
                while (state.count < count) {
                    decodeCounter = (decodeParity + 43) % 128
                    if (hasTable != 0) {
                        val entry = (byteTable!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                        // toChar keeps the low 16 bits of the sum, so codes wrap instead of
                        // failing.
                        state.current = (state.previous.code
                                + ((entry + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val entry = (shortTable!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code
                                + ((entry + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Must be called before buildName reads nameBytes.
         */
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 105
        }

        internal fun initKeys() {
            indexKey = 1704087252
            lengthKey = -1189379350
            charKey = 1074126060
            byteTable = byteArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun buildName(seed: Short, offset: Int, base: Byte, out: Array<Any?>) {
            // With offset 0, reading starts at index 4 of the source.
            var position = 4 - offset * 2
            val source = nameBytes
            val scaled = seed * 4
            // The result holds 1 - 4 * seed bytes, so seed 0 gives a one-byte name.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var k: Int
            var value: Int
            if (source == null) {
                val start = position
                position++
                value = start + -last
                k = 0
            } else {
                // With a non-null source the first byte is 120 - base. Each call in decode uses
                // seed 0, so the loop stores that byte and returns at once without reading the
                // source.
                value = 120 - base
                k = 0
            }
            while (true) {
                result[k] = value.toByte()
                val next = k + 1
                // last is the final index, so the string is emitted right after writing it.
                if (k == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the running value minus the next source byte, read forward
                // from position.
                val step = source!![position]
                position++
                value += -step
                k = next
            }
        }
    }
}
