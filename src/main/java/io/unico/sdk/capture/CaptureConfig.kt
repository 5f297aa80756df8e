/*
 * Holds a fixed set of capture settings and gives them value semantics through equals, hashCode
 * and toString. The settings are two strings, three flags, a list of Entry pairs, a long and an
 * Options of three more flags. Each accessor returns its field and also steps a pair of static
 * counters kept modulo 128 in its class's companion, so every instance of that class shares those
 * counters and moves them with every call. The text that toString places between field values
 * comes from private routines that run tables and keys through static methods found by
 * DynamicLoader.loadClass and reflection. Each such Method is stored in DynamicLoader.cache under
 * a fixed integer key, so the lookup runs only when that key has no entry. isEnabled reads the
 * second flag of the CaptureConfig held by ServiceLocator, and secondFlag reads it on this
 * instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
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
 * Instances never change after construction, and both equality and hashing cover all eight values
 * in constructor order.
 */
class CaptureConfig(
    private val firstValue: String,
    private val secondValue: String,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val thirdFlag: Boolean,
    private val entries: List<Entry>,
    private val numericValue: Long,
    private val options: Options
) {
    /**
     * State here is per class and shared by all CaptureConfig instances. nameKey feeds decodeName,
     * cipherKeys feeds decodeBlocks and charTable feeds decodeChars. The decode routines advance
     * one counter pair and the accessors advance the other.
     */
    companion object {
        private var nameKey: ByteArray? = null
        private var keySeed: Int = 0
        /**
         * Apart from init, decodeEvenCounter and decodeOddCounter are stepped only inside
         * decodeBlocks and decodeChars, and their parity picks which branch those loops take.
         */
        private var decodeEvenCounter: Int
        private var decodeOddCounter: Int
        /**
         * evenCounter and oddCounter are stepped by the accessors, equals, hashCode and toString.
         * Every update takes % 128 of a non-negative sum, so both always stay in 0..127.
         */
        private var evenCounter: Int
        private var oddCounter: Int
        /**
         * cipherKeys must be non-null before decodeBlocks runs, because keys!! follows its first
         * pass. Whenever data is non-empty it must also hold at least 18 entries, since each block
         * reads roundKeys[0] through roundKeys[17].
         */
        private var cipherKeys: IntArray?
        private var charTable: CharArray?

        init {
            // The property initializers above run before this block, so initKey replaces the null
            // and 0 they set. The counters then start at 0 and 1, the start values assumed by the
            // worked examples below.
            initKey()
            decodeEvenCounter = 0
            decodeOddCounter = 1
            evenCounter = 0
            oddCounter = 1
            cipherKeys = intArrayOf()
            charTable = charArrayOf()
        }

        /**
         * Resets nameKey and keySeed to the start values the static initializer gives them. It is
         * internal, so code in the same module can call it again.
         */
        internal fun initKey() {
            nameKey = byteArrayOf()
            keySeed = 86
        }

        /** The registered config's second flag (the one its accessor reads); off while none is registered. */
        @JvmStatic
        fun isEnabled(): Boolean = ServiceLocator.getOrNull(CaptureConfig::class)?.secondFlag ?: false

        /**
         * Returns readSecondFlag(args). Only args[0] affects the result, so key, check and hash
         * may be any values.
         */
        @JvmStatic
        fun invokeAccessor(args: Array<Any?>, key: Int, check: Int, hash: Int): Any {
            return readSecondFlag(args)
        }

        /**
         * args[0] must be a CaptureConfig, otherwise the cast throws ClassCastException, and an
         * empty array throws ArrayIndexOutOfBoundsException. With the counters at their start
         * values, oddCounter 1 gives evenCounter (1 + 101) % 128 = 102. i1 is then 121 and
         * oddCounter becomes 121. Because 121 is odd, the flag is returned.
         */
        private fun readSecondFlag(args: Array<Any?>): Any {
            val config = args[0] as CaptureConfig
            evenCounter = (oddCounter + 101) % 128
            val i = evenCounter
            val flag = config.secondFlag
            val i1 = i + 19
            oddCounter = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return flag
        }

        /** Decodes a string from pairs of 32-bit blocks in 16 rounds with the round keys. */
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            // BlockState carries the loop index and the two 32-bit halves. The same object is
            // handed to the reflected round and step methods, which receive a reference to it.
            val state = BlockState()
            val block = CharArray(4)
            // Each input Int yields two 16-bit chars, so data.size ints give data.size * 2 output
            // chars. For example, 4 ints give an 8-char buffer, of which only the first length
            // chars are kept.
            val result = CharArray(data.size * 2)
            var keys = cipherKeys
            // One cache key serves every key-mapping call in both passes below, so whichever
            // branch first loads the int-to-int method, the others reuse it.
            val cacheKey: Int = -420434226
            // In the first pass every entry of cipherKeys is mapped through the reflected method,
            // but afterwards only the size of the mapped array is used, to size roundKeys. With
            // decodeOddCounter at its start value 1, step is 72, which is even, so mapping begins
            // at position 0.
            if (keys != null) {
                val step = decodeOddCounter + 71
                decodeEvenCounter = step % 128
                val mapped: IntArray
                var position: Int
                val size: Int
                // An odd step starts mapping at position 1, which leaves mapped[0] as 0.
                if (step % 2 != 0) {
                    size = keys.size
                    mapped = IntArray(size)
                    position = 1
                } else {
                    size = keys.size
                    mapped = IntArray(size)
                    position = 0
                }
                while (position < size) {
                    decodeOddCounter = (decodeEvenCounter + 3) % 128
                    val key = keys[position]
                    val mappedKey = try {
                        val args = arrayOf<Any?>(key)
                        // On a cache miss, the class is loaded through DynamicLoader.loadClass
                        // from three arguments built from platform calls and constants. Its static
                        // method taking one Int is found by the name decodeName writes into
                        // names[0]. The Method is then cached so later calls skip the lookup.
                        var method = DynamicLoader.cache.get(cacheKey)
                        if (method == null) {
                            val classId = 2999 - (ViewConfiguration.getTapTimeout() shr 16)
                            val classSeed = (59855 - TextUtils.getCapsMode("", 0, 0)).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val loaded = DynamicLoader.loadClass(
                                classId, classSeed,
                                45 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, (b1.toInt() or 0x26).toByte().toShort(), names)
                            method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.cache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the callee in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // callee's own exception, and e itself is rethrown when it carries no
                        // cause.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedKey
                    position++
                }
                keys = mapped
            }
            // keys is null here only if cipherKeys was null, and in that case !! throws
            // NullPointerException.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // The second pass maps cipherKeys again with the same cached method. Its result, not
            // the first pass's, is what becomes roundKeys.
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val mapped = IntArray(sourceSize)
                var position = 0
                while (position < sourceSize) {
                    val step = decodeOddCounter + 99
                    decodeEvenCounter = step % 128
                    if (step % 2 != 0) {
                        val key = sourceKeys[position]
                        val mappedKey = try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicLoader.cache.get(cacheKey)
                            if (method == null) {
                                val classId = 2999 - KeyEvent.normalizeMetaState(0)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loaded = DynamicLoader.loadClass(
                                    classId,
                                    (currentThreadTimeMillis.compareTo(-1L) + 59854).toChar(),
                                    Color.argb(0, 0, 0, 0) + 45
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1, (b1.toInt() or 0x26).toByte().toShort(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.cache.put(cacheKey, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedKey
                    } else {
                        val key = sourceKeys[position]
                        val mappedKey = try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicLoader.cache.get(cacheKey)
                            if (method == null) {
                                val classId = 2999 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                val classSeed = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 59855).toChar()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loaded = DynamicLoader.loadClass(
                                    classId, classSeed,
                                    currentThreadTimeMillis.compareTo(-1L) + 44
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1, (b1.toInt() or 0x26).toByte().toShort(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.cache.put(cacheKey, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedKey
                        position++
                    }
                }
                sourceKeys = mapped
            }
            // Both passes map the same cipherKeys, so sourceKeys has exactly size entries and the
            // copy fills roundKeys completely.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            state.index = 0
            // data is read two ints at a time, at state.index and state.index + 1, so data.size
            // must be even or the last pair reads past the end. Empty data skips the loop and
            // yields an empty buffer.
            while (state.index < data.size) {
                // Each Int is split into its high and low 16 bits and then rejoined. For example,
                // data[i] = 0x00410042 gives block[0] = 0x41 and block[1] = 0x42, and left = (0x41
                // shl 16) + 0x42 = 0x00410042. So left and right carry the same bits as the two
                // input ints.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // transformKeys is called on roundKeys once before the rounds and once after the
                // block is written, so it sees the array twice per block.
                BlockState.transformKeys(roundKeys)
                var round = 0
                // Sixteen rounds follow. Each round xors left with roundKeys[round] and derives a
                // value from left with BlockState.roundValue. It passes that value and state to
                // the reflected method, then moves right into left and the method's result into
                // right.
                while (round < 16) {
                    val step = decodeEvenCounter + 85
                    decodeOddCounter = step % 128
                    if (step % 2 == 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockState.roundValue(state.left)
                        val next = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            // Both branches look up the four-argument method under -1131739624, so
                            // whichever branch misses first loads it for the other.
                            var method = DynamicLoader.cache.get(-1131739624)
                            if (method == null) {
                                val classId = 142 - KeyEvent.keyCodeFromString("")
                                val classSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                method = (DynamicLoader.loadClass(
                                    classId, classSeed,
                                    44 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                ) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                DynamicLoader.cache.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                        round += 10
                        continue
                    }
                    // On this path round advances by one, so roundKeys[0] to roundKeys[15] are
                    // used in order.
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundValue(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = DynamicLoader.cache.get(-1131739624)
                        if (method == null) {
                            method = (DynamicLoader.loadClass(
                                142 - View.MeasureSpec.getSize(0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 44
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            DynamicLoader.cache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    round++
                }
                // After the last round the halves are swapped back. Then right is xored with
                // roundKeys[16] and left with roundKeys[17], which is why roundKeys needs at least
                // 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val finalLeft = state.left
                val finalRight = state.right
                // ushr splits each half into two 16-bit chars without sign extension, reversing
                // the join done on entry.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.transformKeys(roundKeys)
                // A pair at state.index fills result[2 * index] through result[2 * index + 3].
                // With 4 input ints, the pair at index 0 fills slots 0..3 and a pair at index 2
                // fills slots 4..7, which matches the buffer size. The loop body never changes
                // state.index itself; the reflected call below is the only call given state after
                // these writes.
                result[state.index * 2] = block[0]
                result[state.index * 2 + 1] = block[1]
                result[state.index * 2 + 2] = block[2]
                result[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The two-argument step method is cached under 257699308 and receives state
                    // twice.
                    var method = DynamicLoader.cache.get(257699308)
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 72,
                            (52497 - MotionEvent.axisFromString("")).toChar(),
                            33 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        DynamicLoader.cache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed data.size * 2, or the String constructor throws
            // IndexOutOfBoundsException. Buffer contents past length are dropped.
            out[0] = String(result, 0, length)
        }

        /** Decodes a string from the character table using offset, length, shift and rotation parameters. */
        private fun decodeChars(params: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
            // mask is turned into bytes that choose, char by char, which reflected mapping
            // applies. A null mask skips that stage entirely.
            var source: Any? = mask
            if (mask != null) {
                val step = decodeEvenCounter + 71
                decodeOddCounter = step % 128
                if (step % 2 == 0) {
                    (mask as java.lang.String).getBytes("")
                    throw NullPointerException()
                }
                source = (mask as java.lang.String).getBytes("")
            }
            val maskBytes = source as ByteArray?
            val state = CharCipherState()
            // params must hold at least four ints, in this order: start offset into the table,
            // number of chars, amount subtracted from each char, and rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every entry of charTable is mapped through a reflected int-to-char method cached
            // under -741071399 before any slicing. The whole table is processed even when length
            // is small.
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (position in 0 until size) {
                    val c = table[position]
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = DynamicLoader.cache.get(-741071399)
                        if (method == null) {
                            val loaded = DynamicLoader.loadClass(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1847,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                46 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, b1.toShort(), names)
                            method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.cache.put(-741071399, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                table = mapped
            }
            var chars = CharArray(length)
            // offset + length must not exceed the table size, or arraycopy throws
            // IndexOutOfBoundsException. A null charTable also makes this copy throw
            // NullPointerException.
            System.arraycopy(table, offset, chars, 0, length)
            // Each char is mapped together with the previously produced char, starting from the
            // char with code 0. Output i therefore depends on output i - 1, so the chars must be
            // processed in order. maskBytes needs at least length entries.
            if (maskBytes != null) {
                decodeOddCounter = (decodeEvenCounter + 61) % 128
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    // A mask byte of 1 selects the method cached under -1630594109, and any other
                    // byte value selects the one under 637854715. Both methods take the current
                    // and previous char codes.
                    if (maskBytes[state.index].toInt() == 1) {
                        val step = decodeOddCounter + 105
                        decodeEvenCounter = step % 128
                        if (step % 2 != 0) {
                            val index = state.index
                            val current = chars[state.index]
                            val mappedChar = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = DynamicLoader.cache.get(-1630594109)
                                if (method == null) {
                                    val loaded = DynamicLoader.loadClass(
                                        654 - Gravity.getAbsoluteGravity(0, 0),
                                        Drawable.resolveOpacity(0, 0).toChar(),
                                        58 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b1, (b1 + 2).toByte().toShort(), names)
                                    method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    DynamicLoader.cache.put(-1630594109, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = mappedChar
                            throw ArithmeticException("/ by zero")
                        } else {
                            val index = state.index
                            val current = chars[state.index]
                            val mappedChar = try {
                                val args = arrayOf<Any?>(current.code, previous.code)
                                var method = DynamicLoader.cache.get(-1630594109)
                                if (method == null) {
                                    val loaded = DynamicLoader.loadClass(
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 654,
                                        (TextUtils.indexOf("", '0') + 1).toChar(),
                                        58 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b1, (b1 + 2).toByte().toShort(), names)
                                    method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    DynamicLoader.cache.put(-1630594109, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = mappedChar
                        }
                    } else {
                        val index = state.index
                        val current = chars[state.index]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method = DynamicLoader.cache.get(637854715)
                            if (method == null) {
                                val loaded = DynamicLoader.loadClass(
                                    1929 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 53091).toChar(),
                                    88 - AndroidCharacter.getMirror('0').code
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b.toShort(), b1, (b1.toInt() or 0x38).toByte().toShort(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                DynamicLoader.cache.put(637854715, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = mappedChar
                    }
                    previous = decoded[state.index]
                    // After each char, the two-argument method cached under -1724945334 is called
                    // with state. The body never changes state.index itself.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = DynamicLoader.cache.get(-1724945334)
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            val loaded = DynamicLoader.loadClass(
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1969,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                36 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b1, (b1 + 3).toByte().toShort(), names)
                            method = loaded.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            DynamicLoader.cache.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotation moves the first rotation chars to the end. For "ABCDE" with rotation 2,
            // split is 3, copy[0..2) lands at chars[3..5) and copy[2..5) at chars[0..3), giving
            // "CDEAB". A rotation above length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    val step = decodeEvenCounter + 43
                    decodeOddCounter = step % 128
                    if (step % 2 == 0) {
                        reversed[state.index] = chars[length shl state.index]
                        position = state.index shr 1
                        continue
                    }
                    // On this path slot i takes chars[length - i - 1], so "CDEAB" becomes "BAEDC".
                    // The result goes into a new array rather than being swapped in place.
                    reversed[state.index] = chars[length - state.index - 1]
                    position = state.index + 1
                }
                chars = reversed
            }
            // On the odd-step path, shift subtracts params[2] from every char code. For example,
            // 'E' (69) minus 4 gives 'A' (65). A code below the shift wraps around modulo 65536
            // through toChar.
            if (shift > 0) {
                var position = 0
                while (true) {
                    state.index = position
                    if (state.index >= length) {
                        break
                    }
                    val step = decodeEvenCounter + 85
                    decodeOddCounter = step % 128
                    if (step % 2 == 0) {
                        chars[state.index] = (chars[state.index].code shr params[3]).toChar()
                        position = state.index
                        continue
                    }
                    chars[state.index] = (chars[state.index].code - params[2]).toChar()
                    position = state.index + 1
                }
            }
            // chars is by now whichever array the last applied stage produced.
            out[0] = String(chars)
        }

        /** Builds a method name from the name key bytes. */
        private fun decodeName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            // The output has 1 - lengthSeed * 3 bytes, the last at index -lengthSeed * 3. With
            // lengthSeed 0, as in every call here, there is one byte, and the loop returns on its
            // first pass without reading nameKey.
            var keyIndex = 3 - offsetSeed * 4
            var value = valueSeed + 66
            val lengthBase = lengthSeed * 3
            val key = nameKey
            val bytes = ByteArray(1 - lengthBase)
            val last = 0 - lengthBase
            var position: Int
            // Without a key, the first byte becomes last minus (valueSeed + 66), so the same
            // arguments give a different name than they do with a key.
            if (key == null) {
                position = 0
                value = last + -value
            } else {
                position = 0
            }
            while (true) {
                // Each later byte is the previous value minus nameKey[keyIndex], where keyIndex is
                // incremented before use and so starts at 4 - offsetSeed * 4. For example, with
                // lengthSeed -1 there are four bytes. If valueSeed is 10 and the key bytes at
                // indexes 4 and 5 are 3 and 5, the bytes begin 76, 73, 68.
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so a byte
                    // of -1 becomes char 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                keyIndex++
                position++
                value += -key!![keyIndex]
            }
        }

        /**
         * Boxes the three Longs in order first, second, third and forwards them to a static (Long,
         * Long, Long) method. That method is found once by reflection and cached under 1091062713,
         * and its Char result is returned. Exceptions thrown by that method reach the caller
         * unwrapped.
         */
        @JvmStatic
        fun resolveChar(first: Long, second: Long, third: Long): Char {
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = third
                args[1] = second
                args[0] = first
                var method = DynamicLoader.cache.get(1091062713)
                if (method == null) {
                    val classId = 3161 - TextUtils.indexOf("", '0', 0, 0)
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val loaded = DynamicLoader.loadClass(
                        classId,
                        (1 - elapsedCpuTime.compareTo(0L)).toChar(),
                        37 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val names = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b1, (b1.toInt() or 0x28).toByte().toShort(), names)
                    method = loaded.getMethod(
                        names[0] as String,
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                    )
                    DynamicLoader.cache.put(1091062713, method)
                }
                return (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Returns firstValue and leaves oddCounter at (evenCounter + 67) % 128, which is 67 when
     * evenCounter is 0. The first assignment to oddCounter is overwritten before the return.
     */
    fun firstValue(): String {
        val i = evenCounter
        oddCounter = (i + 113) % 128
        val value = this.firstValue
        oddCounter = (i + 67) % 128
        return value
    }

    /**
     * Returns thirdFlag and sets evenCounter from oddCounter. With oddCounter 1, it becomes (1 +
     * 91) % 128 = 92.
     */
    fun thirdFlag(): Boolean {
        val i = (oddCounter + 91) % 128
        val value = this.thirdFlag
        evenCounter = i
        return value
    }

    /**
     * Returns entries when evenCounter + 83 is odd. From evenCounter 0 the sum is 83, so
     * oddCounter becomes 83 and the stored list itself is returned.
     */
    fun entries(): List<Entry> {
        val i = evenCounter + 83
        oddCounter = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return entries
    }

    /**
     * With oddCounter 1, i is 54, so evenCounter first becomes 54. After the field is read,
     * evenCounter becomes (1 + 9) % 128 = 10.
     */
    fun numericValue(): Long {
        var counter = oddCounter
        val i = counter + 53
        evenCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val value = this.numericValue
        counter += 9
        evenCounter = counter % 128
        return value
    }

    /**
     * oddCounter becomes (evenCounter + 75) % 128, and evenCounter becomes that value plus 23.
     * From evenCounter 0, the pair ends at 75 and 98.
     */
    fun options(): Options {
        oddCounter = (evenCounter + 75) % 128
        val i = oddCounter
        val value = options
        evenCounter = (i + 23) % 128
        return value
    }

    /**
     * Unlike the other accessors, this one goes through invokeAccessor and readSecondFlag, so its
     * counter steps follow readSecondFlag's rule. The array always holds this instance.
     */
    fun secondFlag(): Boolean {
        return invokeAccessor(arrayOf<Any?>(this), -123527206, 123527206, System.identityHashCode(this)) as Boolean
    }

    /**
     * Compares the eight values in constructor order and stops at the first difference. Identity
     * short-circuits to true, and any non-CaptureConfig, null included, gives false.
     */
    override fun equals(other: Any?): Boolean {
        evenCounter = (oddCounter + 115) % 128
        if (this === other) {
            return true
        }
        if (other !is CaptureConfig) {
            return false
        }
        val config: CaptureConfig = other
        if (firstValue != config.firstValue) {
            return false
        }
        if (secondValue != config.secondValue) {
            val i = oddCounter + 55
            evenCounter = i % 128
            return i % 2 != 0
        }
        if (firstFlag != config.firstFlag) {
            val i = oddCounter + 1
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (secondFlag != config.secondFlag) {
            val i = evenCounter + 93
            oddCounter = i % 128
            return i % 2 == 0
        }
        val i: Int
        if (thirdFlag != config.thirdFlag) {
            i = evenCounter + 53
        } else {
            // entries uses List equality, so both lists need the same size and pairwise equal
            // Entry values in the same order. numericValue and options are compared only once
            // entries match.
            if (entries == config.entries) {
                if (numericValue != config.numericValue) {
                    val counter = oddCounter
                    evenCounter = (counter + 51) % 128
                    val i1 = counter + 77
                    evenCounter = i1 % 128
                    if (i1 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return false
                }
                // Options equality compares its three flags.
                if (options != config.options) {
                    return false
                }
                return true
            }
            i = evenCounter + 93
        }
        oddCounter = i % 128
        return false
    }

    /**
     * Standard 31-multiplier hash over the same eight values as equals, with each flag counted as
     * 1 or 0. Take empty strings, flags true, false, true, an empty entries list (hash 1),
     * numericValue 0 and an all-false Options (hash 0). The result is 28659903.
     */
    override fun hashCode(): Int {
        val firstHash = firstValue.hashCode()
        val secondHash = secondValue.hashCode()
        var firstBit = if (firstFlag) 1 else 0
        // thirdBit starts at 1 and drops to 0 only when thirdFlag is false. The counter updates in
        // these branches do not affect the returned value.
        var thirdBit = 1
        if (firstBit != 0) {
            firstBit = 1
        }
        var secondBit = if (secondFlag) 1 else 0
        if (secondBit != 0) {
            oddCounter = (evenCounter + 117) % 128
            secondBit = 1
        }
        val thirdValue = if (thirdFlag) 1 else 0
        if (thirdValue != 0) {
            oddCounter = (evenCounter + 79) % 128
        } else {
            thirdBit = thirdValue
        }
        // numericValue.hashCode() is the Long hash, which is the high 32 bits xored with the low
        // 32.
        return ((((((firstHash * 31 + secondHash) * 31 + firstBit) * 31 + secondBit) * 31 + thirdBit) * 31 +
                entries.hashCode()) * 31 + numericValue.hashCode()) * 31 + options.hashCode()
    }

    /**
     * Alternates fixed labels with the field values in constructor order. Each label comes from
     * decodeBlocks or decodeChars, given an empty key array and a length computed from a constant
     * and a platform call. Labels are interned, so equal labels share one String instance.
     */
    override fun toString(): String {
        val data = intArrayOf()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeBlocks(data, 20 - packedPositionForChild.compareTo(0L), out)
        val s = (out[0] as String).intern()
        val firstText = this.firstValue
        val data1 = intArrayOf()
        val argb = Color.argb(0, 0, 0, 0)
        val out1 = arrayOfNulls<Any>(1)
        decodeBlocks(data1, argb + 13, out1)
        val s1 = (out1[0] as String).intern()
        val secondText = this.secondValue
        val data2 = intArrayOf()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val out2 = arrayOfNulls<Any>(1)
        decodeBlocks(data2, 21 - offsetBefore, out2)
        val s2 = (out2[0] as String).intern()
        val firstState = firstFlag
        val data3 = intArrayOf()
        val uptimeMillis = SystemClock.uptimeMillis()
        val out3 = arrayOfNulls<Any>(1)
        decodeBlocks(data3, 20 - uptimeMillis.compareTo(0L), out3)
        val s3 = (out3[0] as String).intern()
        val secondState = secondFlag
        val data4 = intArrayOf()
        val out4 = arrayOfNulls<Any>(1)
        decodeChars(data4, false, "", out4)
        val s4 = (out4[0] as String).intern()
        val thirdState = this.thirdFlag
        val data5 = intArrayOf()
        val combineMeasuredStates = View.combineMeasuredStates(0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decodeBlocks(data5, 14 - combineMeasuredStates, out5)
        val s5 = (out5[0] as String).intern()
        // entries.toString() renders each Entry through Entry.toString inside the list's brackets.
        val s6 = entries.toString()
        val data6 = intArrayOf()
        val out6 = arrayOfNulls<Any>(1)
        decodeChars(data6, true, "", out6)
        val s7 = (out6[0] as String).intern()
        val number = this.numericValue
        val data7 = intArrayOf()
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val out7 = arrayOfNulls<Any>(1)
        decodeBlocks(data7, packedPositionChild + 15, out7)
        // Concatenation renders the flags as true or false, numericValue in decimal, and options
        // through Options.toString.
        val s8 = s + firstText + s1 + secondText + s2 + firstState + s3 + secondState + s4 + thirdState + s5 + s6 +
                s7 + number + (out7[0] as String).intern() + options + ""
        // The counter step comes after the string is built, so a failure in any decode call leaves
        // evenCounter unchanged.
        evenCounter = (oddCounter + 93) % 128
        return s8
    }

    /**
     * An immutable pair of strings whose equality and hashing use both, first then second. Its
     * companion keeps its own key, counters and cipherKeys, separate from CaptureConfig's.
     */
    class Entry(
        private val firstValue: String,
        private val secondValue: String
    ) {
        companion object {
            private var nameKey: ByteArray? = null
            private var keySeed: Int = 0
            private var decodeEvenCounter: Int
            private var decodeOddCounter: Int
            private var evenCounter: Int
            private var oddCounter: Int
            private var cipherKeys: IntArray?

            init {
                // As in the outer companion, initKey replaces the null and 0 from the property
                // initializers. The counters then start at 0 and 1 and cipherKeys at an empty
                // array.
                initKey()
                decodeEvenCounter = 0
                decodeOddCounter = 1
                evenCounter = 0
                oddCounter = 1
                cipherKeys = intArrayOf()
            }

            /**
             * Resets this companion's nameKey and keySeed to their start values, independently of
             * CaptureConfig's and Options' copies.
             */
            internal fun initKey() {
                nameKey = byteArrayOf()
                keySeed = 95
            }

            /** Decodes a string from pairs of 32-bit blocks in 16 rounds with the round keys. */
            private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
                // Uses the same block scheme as CaptureConfig.decodeBlocks: ints in pairs, sixteen
                // rounds, a final xor with roundKeys[16] and roundKeys[17], and output truncated
                // to length. It shares the outer cache keys, so whichever class misses first
                // decides which Method the other reuses.
                val state = BlockState()
                val block = CharArray(4)
                val result = CharArray(data.size * 2)
                var keys = cipherKeys
                val cacheKey: Int = -420434226
                // The first pass here maps every key starting at position 0 whatever the parity of
                // step. As in the outer class, only its size is used afterwards.
                if (keys != null) {
                    val step = decodeOddCounter + 41
                    decodeEvenCounter = step % 128
                    val size: Int
                    val mapped: IntArray
                    if (step % 2 != 0) {
                        size = keys.size
                        mapped = IntArray(size)
                    } else {
                        size = keys.size
                        mapped = IntArray(size)
                    }
                    for (position in 0 until size) {
                        val key = keys[position]
                        val mappedKey = try {
                            val args = arrayOf<Any?>(key)
                            var method = DynamicLoader.cache.get(cacheKey)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val loaded = DynamicLoader.loadClass(
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2998,
                                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 59855).toChar(),
                                    uptimeMillis.compareTo(0L) + 44
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val names = arrayOfNulls<Any>(1)
                                // This companion's decodeName takes an Int valueSeed and builds
                                // its first byte from valueSeed * 3 + 104.
                                decodeName(b.toShort(), b1, b1.toInt(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.cache.put(cacheKey, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedKey
                    }
                    keys = mapped
                }
                val size = keys!!.size
                val roundKeys = IntArray(size)
                var sourceKeys = cipherKeys
                if (sourceKeys != null) {
                    val sourceSize = sourceKeys.size
                    val mapped = IntArray(sourceSize)
                    var position = 0
                    while (position < sourceSize) {
                        val step = decodeEvenCounter + 73
                        decodeOddCounter = step % 128
                        if (step % 2 == 0) {
                            val key = sourceKeys[position]
                            val mappedKey = try {
                                val args = arrayOf<Any?>(key)
                                var method = DynamicLoader.cache.get(cacheKey)
                                if (method == null) {
                                    val loaded = DynamicLoader.loadClass(
                                        ExpandableListView.getPackedPositionChild(0L) + 3000,
                                        (TextUtils.getTrimmedLength("") + 59855).toChar(),
                                        TextUtils.lastIndexOf("", '0') + 46
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b1, b1.toInt(), names)
                                    method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    DynamicLoader.cache.put(cacheKey, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = mappedKey
                        } else {
                            val key = sourceKeys[position]
                            val mappedKey = try {
                                val args = arrayOf<Any?>(key)
                                var method = DynamicLoader.cache.get(cacheKey)
                                if (method == null) {
                                    val loaded = DynamicLoader.loadClass(
                                        2999 - (ViewConfiguration.getTouchSlop() shr 8),
                                        (59855 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                        45 - KeyEvent.normalizeMetaState(0)
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val names = arrayOfNulls<Any>(1)
                                    decodeName(b.toShort(), b1, b1.toInt(), names)
                                    method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                    DynamicLoader.cache.put(cacheKey, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[position] = mappedKey
                            position++
                        }
                    }
                    sourceKeys = mapped
                }
                // roundKeys comes from the second pass, which maps cipherKeys again.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
                state.index = 0
                decodeOddCounter = (decodeEvenCounter + 81) % 128
                while (state.index < data.size) {
                    decodeEvenCounter = (decodeOddCounter + 25) % 128
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockState.transformKeys(roundKeys)
                    // Every round takes the same path here, so roundKeys[0] to roundKeys[15] are
                    // each used once per block.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockState.roundValue(state.left)
                        val next = try {
                            val args = arrayOf<Any?>(state, mixed, state, state)
                            var method = DynamicLoader.cache.get(-1131739624)
                            if (method == null) {
                                method = (DynamicLoader.loadClass(
                                    ExpandableListView.getPackedPositionChild(0L) + 143,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    View.combineMeasuredStates(0, 0) + 44
                                ) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                DynamicLoader.cache.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = next
                    }
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val finalLeft = state.left
                    val finalRight = state.right
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockState.transformKeys(roundKeys)
                    result[state.index * 2] = block[0]
                    result[state.index * 2 + 1] = block[1]
                    result[state.index * 2 + 2] = block[2]
                    result[state.index * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = DynamicLoader.cache.get(257699308)
                        if (method == null) {
                            method = (DynamicLoader.loadClass(
                                72 - ExpandableListView.getPackedPositionGroup(0L),
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52498).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            DynamicLoader.cache.put(257699308, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The same length rule as the outer version applies: length cannot exceed
                // data.size * 2.
                out[0] = String(result, 0, length)
            }

            /** Builds a method name from the name key bytes. */
            private fun decodeName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Int, out: Array<Any?>) {
                // With lengthSeed 0, as in every call shown, one byte is produced. When nameKey is
                // set, that byte is valueSeed * 3 + 104 and the inner loop is skipped. When
                // nameKey is null, the byte is (4 - offsetSeed * 3) minus that value.
                val key = nameKey
                val value = valueSeed * 3 + 104
                val lengthBase = lengthSeed * 4
                var cursor = 4 - offsetSeed * 3
                val bytes = ByteArray(1 - lengthBase)
                val last = 0 - lengthBase
                decode@ do {
                    var step: Int
                    var position: Int
                    var keyIndex: Int
                    if (key == null) {
                        step = value
                        position = 0
                        keyIndex = cursor
                    } else {
                        val first = 0
                        bytes[first] = value.toByte()
                        position = first + 1
                        if (first == last) {
                            break@decode
                        }
                        step = key[cursor].toInt()
                        keyIndex = cursor
                        // For longer names, each following byte is the previous byte minus the
                        // next nameKey entry, and cursor is reused to hold the running value.
                        cursor = value
                    }
                    while (true) {
                        keyIndex++
                        val current = position
                        cursor += -step
                        bytes[current] = cursor.toByte()
                        position = current + 1
                        if (current == last) {
                            break
                        }
                        step = key!![keyIndex].toInt()
                    }
                } while (false)
                out[0] = String(bytes, Charsets.ISO_8859_1)
            }
        }

        /**
         * Returns firstValue when evenCounter + 109 is odd. From evenCounter 0 the sum is 109, so
         * oddCounter becomes 109 and the value is returned.
         */
        fun firstValue(): String {
            val i = evenCounter + 109
            oddCounter = i % 128
            val value: String
            if (i % 2 == 0) {
                value = this.firstValue
                throw ArithmeticException("/ by zero")
            } else {
                value = this.firstValue
            }
            return value
        }

        /**
         * From evenCounter 0 the sum is 39, which is odd, so secondValue is returned and
         * oddCounter becomes 39.
         */
        fun secondValue(): String {
            val i = evenCounter + 39
            oddCounter = i % 128
            val value: String
            if (i % 2 == 0) {
                value = secondValue
                throw ArithmeticException("/ by zero")
            } else {
                value = secondValue
            }
            return value
        }

        /**
         * Uses the same identity, type and field-by-field checks as CaptureConfig.equals, over
         * firstValue and then secondValue.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val i = oddCounter + 79
                evenCounter = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is Entry) {
                return false
            }
            val entry: Entry = other
            if (firstValue != entry.firstValue) {
                return false
            }
            if (secondValue != entry.secondValue) {
                val i = evenCounter + 71
                oddCounter = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            oddCounter = (evenCounter + 69) % 128
            return true
        }

        override fun hashCode(): Int {
            val i = evenCounter + 25
            oddCounter = i % 128
            // From evenCounter 0, i is 25 and odd, so the hash is firstValue.hashCode() * 31 +
            // secondValue.hashCode(). For example, Entry("a", "b") gives 97 * 31 + 98 = 3105.
            val result = if (i % 2 == 0) (firstValue.hashCode() - 98) / secondValue.hashCode()
            else firstValue.hashCode() * 31 + secondValue.hashCode()
            oddCounter = (evenCounter + 27) % 128
            return result
        }

        /**
         * Produces label + firstValue + label + secondValue. The labels come from this companion's
         * decodeBlocks, with lengths 20 and 9 adjusted by platform calls.
         */
        override fun toString(): String {
            val data = intArrayOf()
            val packedPositionType = ExpandableListView.getPackedPositionType(0L)
            val out = arrayOfNulls<Any>(1)
            decodeBlocks(data, packedPositionType + 20, out)
            val s = (out[0] as String).intern()
            val firstText = this.firstValue
            val data1 = intArrayOf()
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val out1 = arrayOfNulls<Any>(1)
            decodeBlocks(data1, 9 - makeMeasureSpec, out1)
            val s1 = s + firstText + (out1[0] as String).intern() + secondValue + ""
            oddCounter = (evenCounter + 61) % 128
            return s1
        }
    }

    /**
     * Three independent flags with value equality. Its companion holds its own counters and name
     * key, a char table for decodePairs, and tableSeed, from which decodePairs derives the table's
     * row width.
     */
    class Options(
        private val firstFlag: Boolean,
        private val secondFlag: Boolean,
        private val thirdFlag: Boolean
    ) {
        companion object {
            private var nameKey: ByteArray? = null
            private var keySeed: Int = 0
            private var decodeEvenCounter: Int
            private var decodeOddCounter: Int
            private var evenCounter: Int
            private var oddCounter: Int
            private var pairTable: CharArray?
            private var tableSeed: Char

            init {
                initKey()
                decodeEvenCounter = 0
                decodeOddCounter = 1
                evenCounter = 0
                oddCounter = 1
                pairTable = charArrayOf()
                tableSeed = '\u68ce'
            }

            internal fun initKey() {
                nameKey = byteArrayOf()
                keySeed = 144
            }

            /** Decodes a string from character pairs looked up in the pair table. */
            private fun decodePairs(length: Int, text: String?, shift: Byte, out: Array<Any?>) {
                // A non-null text becomes the array of input chars. Null is tolerated only while
                // nothing reads chars, which happens as soon as length is odd or at least 2.
                val source: Any?
                if (text != null) {
                    val step = decodeEvenCounter + 73
                    decodeOddCounter = step % 128
                    if (step % 2 == 0) {
                        source = text.toCharArray()
                        throw ArithmeticException("/ by zero")
                    } else {
                        source = text.toCharArray()
                    }
                } else {
                    source = text
                }
                val chars = source as CharArray?
                val state = PairCipherState()
                // Every table char is mapped through the int-to-char method cached under
                // -852166558. The same Method then maps tableSeed, so table and width pass through
                // one function.
                var table = pairTable
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    var position = 0
                    while (position < size) {
                        val c = table[position]
                        val mappedChar = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = DynamicLoader.cache.get(-852166558)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loaded = DynamicLoader.loadClass(
                                    1426 - zoomControlsTimeout.compareTo(0L),
                                    (41066 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                                    54 - View.resolveSize(0, 0)
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                val names = arrayOfNulls<Any>(1)
                                decodeName(b1.toShort(), b2.toInt(), b2.toInt(), names)
                                method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.cache.put(-852166558, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[position] = mappedChar
                        position++
                        decodeOddCounter = (decodeEvenCounter + 67) % 128
                    }
                    table = mapped
                }
                // width is the mapped tableSeed read as a code. The table entry at (row, column)
                // lives at table[row * width + column], so the table is read as whole rows of
                // width chars.
                val seed = tableSeed
                val width = try {
                    val args = arrayOf<Any?>(seed.code)
                    var method = DynamicLoader.cache.get(-852166558)
                    if (method == null) {
                        val loaded = DynamicLoader.loadClass(
                            1425 - TextUtils.getOffsetBefore("", 0),
                            (Color.blue(0) + 41065).toChar(),
                            Color.blue(0) + 54
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val names = arrayOfNulls<Any>(1)
                        decodeName(b1.toShort(), b2.toInt(), b2.toInt(), names)
                        method = loaded.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        DynamicLoader.cache.put(-852166558, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = CharArray(length)
                val pairLength: Int
                // An odd length leaves the last char outside the pairs and decodes it alone by
                // subtracting shift. For length 5, pairs use indexes 0..3 and decoded[4] =
                // chars[4] - shift.
                if (length % 2 != 0) {
                    pairLength = length - 1
                    decoded[pairLength] = (chars!![pairLength].code - shift).toChar()
                } else {
                    pairLength = length
                }
                // Pairs are taken two chars at a time from index 0. A pair of identical chars is
                // only shifted and gets no table step.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        state.first = chars!![state.index]
                        state.second = chars[state.index + 1]
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // For a pair of different chars, the reflected method cached under
                            // -1316062875 receives state and width and returns a column. The code
                            // after it reads state's row and column fields, which this loop itself
                            // assigns only in the same-row case below.
                            val column = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method = DynamicLoader.cache.get(-1316062875)
                                if (method == null) {
                                    val classId = 343 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                    val distance = PointF.length(0.0f, 0.0f)
                                    method = (DynamicLoader.loadClass(
                                        classId,
                                        packedPositionForGroup.compareTo(0L).toChar(),
                                        (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 35
                                    ) as Class<*>)
                                        .getMethod(
                                            "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                    DynamicLoader.cache.put(-1316062875, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // When the returned column equals secondColumn, a second reflected
                            // call, cached under -1139171801, returns the table index for the
                            // first output char. The second output char is table[secondRow * width
                            // + secondColumn].
                            if (column == state.secondColumn) {
                                decodeEvenCounter = (decodeOddCounter + 19) % 128
                                val position = try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method = DynamicLoader.cache.get(-1139171801)
                                    if (method == null) {
                                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val loaded = DynamicLoader.loadClass(
                                            713 - globalActionKeyTimeout.compareTo(0L),
                                            (64744 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 66
                                        ) as Class<*>
                                        val b1: Byte = 0
                                        val b2: Byte = b1
                                        val names = arrayOfNulls<Any>(1)
                                        decodeName(b1.toShort(), b2.toInt(), (b2 + 1).toByte().toInt(), names)
                                        method = loaded.getMethod(
                                            names[0] as String, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        DynamicLoader.cache.put(-1139171801, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondRow = state.secondRow
                                val secondColumn = state.secondColumn
                                decoded[state.index] = table!![position]
                                decoded[state.index + 1] = table[secondRow * width.code + secondColumn]
                            } else if (state.firstRow == state.secondRow) {
                                decodeOddCounter = (decodeEvenCounter + 71) % 128
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstRow = state.firstRow
                                val firstColumn = state.firstColumn
                                val secondRow = state.secondRow
                                val secondColumn = state.secondColumn
                                decoded[state.index] = table!![firstRow * width.code + firstColumn]
                                decoded[state.index + 1] = table[secondRow * width.code + secondColumn]
                            } else {
                                val firstRow = state.firstRow
                                val secondColumn = state.secondColumn
                                val secondRow = state.secondRow
                                val firstColumn = state.firstColumn
                                decoded[state.index] = table!![firstRow * width.code + secondColumn]
                                decoded[state.index + 1] = table[secondRow * width.code + firstColumn]
                            }
                        }
                        // state.index advances by 2 per pair, so an even pairLength keeps index +
                        // 1 in range.
                        state.index += 2
                        decodeEvenCounter = (decodeOddCounter + 65) % 128
                    }
                }
                // Every output char, including shifted pairs and the odd tail, is finally xored
                // with the same 16-bit constant.
                for (position in 0 until length) {
                    decoded[position] = (decoded[position].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            /** Builds a method name from the name key bytes. */
            private fun decodeName(lengthSeed: Short, offsetSeed: Int, valueSeed: Int, out: Array<Any?>) {
                // Here the first parameter sets the last index directly as lengthSeed * 4, and the
                // array has last + 1 bytes. With 0, as in every call shown, there is one byte,
                // which is valueSeed * 3 + 98 when nameKey is set.
                val last = lengthSeed * 4
                var value = valueSeed * 3 + 98
                var keyIndex = 3 - offsetSeed * 4
                val key = nameKey
                val bytes = ByteArray(last + 1)
                var position: Int
                if (key == null) {
                    position = 0
                    // Without a key, the first byte is last minus the starting keyIndex of 3 -
                    // offsetSeed * 4, independent of valueSeed.
                    value = -keyIndex + last
                } else {
                    position = 0
                }
                while (true) {
                    keyIndex++
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    // Later bytes subtract successive nameKey entries from the running value.
                    // Because keyIndex is incremented before use, they start at nameKey[4 -
                    // offsetSeed * 4].
                    val b = key!![keyIndex]
                    position = next
                    value = -b + value
                }
            }
        }

        /**
         * Returns firstFlag. From oddCounter 1, evenCounter becomes (1 + 123) % 128 = 124 and
         * oddCounter becomes (124 + 73) % 128 = 69.
         */
        fun firstFlag(): Boolean {
            evenCounter = (oddCounter + 123) % 128
            val i = evenCounter
            val value = this.firstFlag
            oddCounter = (i + 73) % 128
            return value
        }

        /**
         * From evenCounter 0, i is 25 and odd, so the flag is returned. oddCounter becomes 25 and
         * evenCounter becomes (25 + 95) % 128 = 120.
         */
        fun secondFlag(): Boolean {
            val i = evenCounter + 25
            var i1 = i % 128
            oddCounter = i1
            val value: Boolean
            if (i % 2 == 0) {
                value = this.secondFlag
                throw ArithmeticException("/ by zero")
            } else {
                value = this.secondFlag
            }
            i1 += 95
            evenCounter = i1 % 128
            return value
        }

        /**
         * From oddCounter 1 the sum is 76, which is even, so thirdFlag is returned and evenCounter
         * becomes 76.
         */
        fun thirdFlag(): Boolean {
            val i = oddCounter + 75
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return thirdFlag
        }

        /**
         * Identity gives true. Otherwise the flags are compared in the order firstFlag,
         * secondFlag, thirdFlag, and the first mismatch decides the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Options) {
                val i = evenCounter + 99
                oddCounter = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            val options: Options = other
            if (firstFlag != options.firstFlag) {
                return false
            }
            if (secondFlag != options.secondFlag) {
                val i = evenCounter + 83
                oddCounter = i % 128
                return i % 2 == 0
            }
            if (thirdFlag != options.thirdFlag) {
                oddCounter = (evenCounter + 37) % 128
                return false
            }
            return true
        }

        /**
         * Combines the flags as bits with multiplier 31: (firstBit * 31 + secondBit) * 31 +
         * thirdBit. So (true, false, true) hashes to 962 and all false to 0. The counter updates
         * along the way do not change the result.
         */
        override fun hashCode(): Int {
            var counter = evenCounter
            oddCounter = (counter + 29) % 128
            var firstBit = if (this.firstFlag) 1 else 0
            var thirdBit = 1
            // The 29/42 test is true exactly when firstFlag is set, and firstBit is already 1 in
            // that case.
            if ((if (firstBit != 0) 29 else 42) == 29) {
                oddCounter = (counter + 69) % 128
                firstBit = 1
            }
            var secondBit = if (this.secondFlag) 1 else 0
            if (secondBit != 0) {
                counter += 103
                oddCounter = counter % 128
                secondBit = 1
            }
            val thirdValue = if (this.thirdFlag) 1 else 0
            if (thirdValue != 0) {
                val current = oddCounter
                evenCounter = (current + 85) % 128
                evenCounter = (current + 87) % 128
            } else {
                thirdBit = thirdValue
            }
            return (firstBit * 31 + secondBit) * 31 + thirdBit
        }

        /**
         * Builds label + firstFlag + label + secondFlag + label + thirdFlag. Each label comes from
         * decodePairs, with a length made of a constant plus a platform call and a shift byte
         * computed the same way.
         */
        override fun toString(): String {
            val b = KeyEvent.getModifierMetaStateMask().toByte()
            val b1 = (MotionEvent.axisFromString("") + 117).toByte()
            val out = arrayOfNulls<Any>(1)
            decodePairs(27 - b, "", b1, out)
            val s = (out[0] as String).intern()
            val firstState = this.firstFlag
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val b2 = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 121).toByte()
            val out1 = arrayOfNulls<Any>(1)
            decodePairs(indexOf + 9, "", b2, out1)
            val s1 = (out1[0] as String).intern()
            val secondState = this.secondFlag
            val indexOf1 = TextUtils.indexOf("", "", 0, 0)
            val b3 = (83 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
            val out2 = arrayOfNulls<Any>(1)
            decodePairs(indexOf1 + 17, "", b3, out2)
            val s2 = s + firstState + s1 + secondState + (out2[0] as String).intern() + thirdFlag + ""
            val i = evenCounter + 93
            oddCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return s2
        }
    }
}
