/*
 * Models the outcome of a capture as a sealed result: Success carries a value of T and Failure
 * carries a CaptureError. Each subclass keeps its own companion-level counters, stepped modulo 128
 * by value(), equals, hashCode and toString, so every instance of that subclass shares and changes
 * the same numbers. toString builds its text by decoding a prefix in the companion (decryptBlocks
 * for Success, decryptChars for Failure) and then appending the held value and ")". The decoders
 * load helper classes through ClassResolver.loadClass and store the reflected Method objects in
 * ClassResolver.cache under fixed int ids, so each helper is looked up once per id and reused
 * afterwards.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * T is covariant, and Failure holds no T, so one Failure can stand in for a result of any type.
 */
sealed class CaptureResult<out T> {
    /**
     * Holds the successful value; both data and value() return the same field, but only value()
     * steps the shared counters.
     */
    class Success<out T>(private val value: T) : CaptureResult<T>() {
        /**
         * Reads the field directly with no counter updates, so this accessor has no side effects
         * on companion state.
         */
        val data: T get() = value


        /**
         * Steps the counters before returning: accessCounter becomes (accessCounterNext + 109) %
         * 128 and accessCounterNext becomes (that + 47) % 128. Starting from the init values
         * (accessCounterNext 1), seed is 110, next is 157 and accessCounterNext ends at 29.
         */
        fun value(): T {
            val seed = (accessCounterNext + 109) % 128
            accessCounter = seed
            val current = value
            val next = seed + 47
            accessCounterNext = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return current
        }

        /**
         * Equality ignores T and the counters, apart from the identity branch; two Success objects
         * are equal when their values are equal.
         */
        override fun equals(other: Any?): Boolean {
            var seed = accessCounter
            // Every call writes accessCounterNext, so comparing results changes the state later
            // seen by value() and toString.
            accessCounterNext = (seed + 95) % 128
            if (this === other) {
                seed += 15
                accessCounterNext = seed % 128
                return seed % 2 != 0
            }
            // The check is against Success<*>, so a Success<String> and a Success<Any> holding
            // equal values compare equal; != calls the value's equals and treats two nulls as
            // equal.
            if (other is Success<*>) {
                if (value != other.value) {
                    return false
                }
                return true
            }
            return false
        }

        /**
         * A null value hashes to 0, and any other value uses its own hashCode, so equal values
         * give equal hashes, as equals needs.
         */
        override fun hashCode(): Int {
            val seed = accessCounter + 65
            var next = seed % 128
            accessCounterNext = next
            if (seed % 2 == 0) {
                val current = value
                val trap = 24 / 0
                if (current == null) {
                    next += 95
                    accessCounter = next % 128
                    return 0
                }
            } else if (value == null) {
                next += 95
                accessCounter = next % 128
                return 0
            }
            return value.hashCode()
        }

        /**
         * The decoded prefix is interned, so repeated calls share one String instance for it; the
         * value goes through string concatenation, so a null value shows as "null".
         */
        override fun toString(): String {
            val encoded = intArrayOf()
            val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
            val decoded = arrayOfNulls<Any>(1)
            decryptBlocks(encoded, packedPositionChild + 15, decoded)
            val text = (decoded[0] as String).intern() + value + ")"
            // Steps accessCounter after the text is built, so a failed decode leaves the counters
            // untouched.
            accessCounter = (accessCounterNext + 97) % 128
            return text
        }

        /**
         * Companion state is shared by all Success instances whatever their T; the fields are
         * plain vars with no locking, so concurrent calls interleave their counter updates.
         */
        companion object {
            private var nameTable: ByteArray? = null
            private var nameTableSeed: Int = 0
            private var cipherCounter: Int = 0
            private var cipherCounterNext: Int = 0
            private var accessCounter: Int = 0
            private var accessCounterNext: Int = 0
            private var cipherKey: IntArray? = null

            /**
             * initData runs first and the counters are then set to 0 and 1, so the name table is
             * in place before any decode path can read it.
             */
            init {
                initData()
                cipherCounter = 0
                cipherCounterNext = 1
                accessCounter = 0
                accessCounterNext = 1
                cipherKey = intArrayOf()
            }

            /**
             * Fills the table read by decodeName; it must run before the first decode, which the
             * companion init block guarantees.
             */
            private fun initData() {
                nameTable = byteArrayOf()
                nameTableSeed = 159
            }

            // Decrypts pairs of ints with a 16-round Feistel scheme; round helpers are resolved by reflection and cached.
            private fun decryptBlocks(data: IntArray, length: Int, result: Array<Any?>) {
                val state = BlockCipherState()
                val block = CharArray(4)
                val output = CharArray(data.size * 2)
                // The first pass maps each key entry through a reflected static int-to-int method;
                // its result is used only for keySize at the roundKeys allocation below.
                var sizingKey = cipherKey
                val keyMethodId = -420434226
                if (sizingKey != null) {
                    val source: IntArray = sizingKey
                    val size = source.size
                    val transformed = IntArray(size)
                    for (i in 0 until size) {
                        cipherCounterNext = (cipherCounter + 65) % 128
                        val entry = source[i]
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the helper's
                        // own exception; when there is no cause, e itself is rethrown.
                        transformed[i] = try {
                            var method: Any? = ClassResolver.cache.get(keyMethodId)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = ClassResolver.loadClass(
                                    3000 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    ((ViewConfiguration.getScrollBarSize() shr 8) + 59855).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 46
                                ) as Class<*>
                                val nameStart = (nameTable!![1] + 1).toByte()
                                val nameKey = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart.toInt(), nameKey.toInt(), nameKey.toShort(), name)
                                // The method name comes from decodeName, and the lookup asks for a
                                // public method with one int parameter; the result is cached under
                                // keyMethodId so later entries and later calls skip the class
                                // load.
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.cache.put(keyMethodId, method)
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    sizingKey = transformed
                }
                val keySize = sizingKey!!.size
                val roundKeys = IntArray(keySize)
                // The second pass repeats the same mapping under the same cache id, so whichever
                // pass resolves the method first, the other reuses it.
                var copyKey = cipherKey
                if (copyKey != null) {
                    val source: IntArray = copyKey
                    val size = source.size
                    val transformed = IntArray(size)
                    for (i in 0 until size) {
                        val entry = source[i]
                        transformed[i] = try {
                            var method: Any? = ClassResolver.cache.get(keyMethodId)
                            if (method == null) {
                                val classIndex = Color.green(0) + 2999
                                val classChar = (59855 - TextUtils.indexOf("", "", 0, 0)).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ClassResolver.loadClass(
                                    classIndex, classChar,
                                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 44
                                ) as Class<*>
                                val nameStart = (nameTable!![1] + 1).toByte()
                                val nameKey = nameStart
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameStart.toInt(), nameKey.toInt(), nameKey.toShort(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.cache.put(keyMethodId, method)
                            }
                            (method as Method).invoke(null, entry) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    copyKey = transformed
                }
                // Copies keySize entries, so the two passes must give arrays of the same length or
                // arraycopy fails.
                System.arraycopy(copyKey, 0, roundKeys, 0, keySize)
                state.index = 0
                cipherCounter = (cipherCounterNext + 85) % 128
                // Each pass reads data[index] and data[index + 1], so data needs an even length;
                // the body never increments state.index itself, and only the call at the end of
                // the iteration receives state.
                while (state.index < data.size) {
                    cipherCounter = (cipherCounterNext + 77) % 128
                    // Each int is split into its high and low 16 bits; for example 0x00410042
                    // gives block[0] = 0x0041 and block[1] = 0x0042, and left is rebuilt from them
                    // as 0x00410042.
                    block[0] = (data[state.index] shr 16).toChar()
                    block[1] = data[state.index].toChar()
                    block[2] = (data[state.index + 1] shr 16).toChar()
                    block[3] = data[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    BlockCipherState.prepareKey(roundKeys)
                    var round = 0
                    // Each round xors left with the round key, passes it through
                    // BlockCipherState.substitute and a reflected helper, then moves right into
                    // left and the helper's result into right.
                    while (round < 16) {
                        val tick = cipherCounterNext + 11
                        cipherCounter = tick % 128
                        if (tick % 2 != 0) {
                            state.left = state.left xor roundKeys[round]
                            val mixed = BlockCipherState.substitute(state.left)
                            val nextRight = try {
                                // Both round branches share cache id -1131739624, so the helper is
                                // resolved once and reused by either branch.
                                var method: Any? = ClassResolver.cache.get(-1131739624)
                                if (method == null) {
                                    method = (ClassResolver.loadClass(
                                        142 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                        44 - View.MeasureSpec.getSize(0)
                                    ) as Class<*>)
                                        .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                    ClassResolver.cache.put(-1131739624, method)
                                }
                                (method as Method).invoke(null, state, mixed, state, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            state.left = state.right
                            state.right = nextRight
                            round += 5
                            continue
                        }
                        // Round keys are read by round index, and the whitening below reads
                        // indexes 16 and 17, so roundKeys needs at least 18 entries.
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.substitute(state.left)
                        val nextRight = try {
                            var method: Any? = ClassResolver.cache.get(-1131739624)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = (ClassResolver.loadClass(
                                    143 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (android.os.Process.myPid() shr 22).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 44
                                ) as Class<*>)
                                    .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                                ClassResolver.cache.put(-1131739624, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = nextRight
                        round++
                    }
                    // After the rounds the halves are swapped back and xored with roundKeys[16]
                    // and roundKeys[17] before being split into chars again.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    BlockCipherState.prepareKey(roundKeys)
                    // Two input ints become four output chars, so a block at index i writes
                    // output[2i] to output[2i + 3]; for example, index 2 fills output[4] to
                    // output[7].
                    output[state.index * 2] = block[0]
                    output[state.index * 2 + 1] = block[1]
                    output[state.index * 2 + 2] = block[2]
                    output[state.index * 2 + 3] = block[3]
                    try {
                        // Runs once per block after its output is written and receives state
                        // twice; its Method is cached under its own id.
                        var method: Any? = ClassResolver.cache.get(257699308)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 72
                            val classChar = ((ViewConfiguration.getScrollBarSize() shr 8) + 52498).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ClassResolver.loadClass(
                                classIndex, classChar,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 32
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ClassResolver.cache.put(257699308, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are kept, so trailing chars in the last block are
                // dropped; length must not exceed data.size * 2.
                result[0] = String(output, 0, length)
            }

            /**
             * Builds lengthKey * 4 + 1 bytes: the first is startKey * 4 + 104, and each later byte
             * subtracts the next table entry from the running value, starting at table index 4 -
             * indexKey * 4. With lengthKey 0 the name is a single byte and the table is never
             * read.
             */
            private fun decodeName(lengthKey: Int, startKey: Int, indexKey: Short, result: Array<Any?>) {
                var current = startKey * 4 + 104
                val length = lengthKey * 4 + 1
                var index = 3 - indexKey * 4
                val table = nameTable
                val bytes = ByteArray(length)
                var written = 0
                // With no table the first byte becomes length minus index instead, but any name
                // longer than one byte still reads the table.
                if (table == null) {
                    current = length - index
                }
                while (true) {
                    index++
                    val next = written + 1
                    // toByte keeps only the low 8 bits, so the running value can leave byte range
                    // and wrap; ISO-8859-1 then maps each byte to exactly one char.
                    bytes[written] = current.toByte()
                    if (next == length) {
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    current += -table!![index]
                    written = next
                }
            }
        }
    }

    /**
     * Holds the error of a failed capture; error and value() both return it, but only value()
     * steps the companion counters.
     */
    class Failure<out T>(private val value: CaptureError) : CaptureResult<T>() {
        /** A failure known only by its code, as several callers report it. */
        constructor(code: Int) : this(CaptureError.Failure(code))

        /**
         * Plain accessor with no counter updates.
         */
        val error: CaptureError get() = value


        /**
         * Same counter pattern as Success.value with constants 101 and 103: from accessCounterNext
         * 1, seed is 102, next is 205 and accessCounterNext becomes 77.
         */
        fun value(): CaptureError {
            val seed = (accessCounterNext + 101) % 128
            accessCounter = seed
            val current = value
            val next = seed + 103
            accessCounterNext = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return current
        }

        override fun equals(other: Any?): Boolean {
            // Every call writes accessCounterNext, so equality checks affect the state later seen
            // by value() and toString.
            val seed = accessCounter + 19
            accessCounterNext = seed % 128
            if (seed % 2 == 0) {
                val trap = 92 / 0
                if (this === other) {
                    return true
                }
            } else if (this === other) {
                return true
            }
            // Matched against Failure<*>, so the type argument is ignored; two failures are equal
            // when their CaptureError values are equal.
            if (other is Failure<*>) {
                if (value != other.value) {
                    // Only the unequal branch steps accessCounterNext again.
                    accessCounterNext = (accessCounter + 79) % 128
                    return false
                }
                return true
            }
            return false
        }

        /**
         * Both branches take value.hashCode(), which keeps hashes consistent with equals; the call
         * also sets accessCounter from accessCounterNext.
         */
        override fun hashCode(): Int {
            val seed = accessCounterNext + 69
            accessCounter = seed % 128
            val hashCode: Int
            if (seed % 2 != 0) {
                hashCode = value.hashCode()
                val trap = 63 / 0
            } else {
                hashCode = value.hashCode()
            }
            return hashCode
        }

        /**
         * Argument values come from platform calls on zero or empty inputs:
         * View.combineMeasuredStates(0, 0) gives 0, so xorKey is 0, and Color.blue(0) is 0, so
         * offset is -1085488088.
         */
        override fun toString(): String {
            val indexOf = TextUtils.indexOf("", '0', 0, 0)
            val xorKey = View.combineMeasuredStates(0, 0).toByte()
            val blue = Color.blue(0)
            val shift = (TextUtils.lastIndexOf("", '0', 0, 0) - 89).toShort()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decryptChars(
                1724846871 + indexOf, xorKey, blue - 1085488088, shift,
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 68, decoded
            )
            // The decoded prefix is interned, then the error's string form and ")" follow.
            val text = (decoded[0] as String).intern() + value + ")"
            accessCounterNext = (accessCounter + 53) % 128
            return text
        }

        companion object {
            /**
             * Stored keys and table entries are xored with this mask before use; toInt keeps only
             * the low 32 bits, so for an Int key only 0xb91b82ee takes effect, and toByte or
             * toShort keep just its low 8 or 16 bits.
             */
            private const val XOR_MASK = 0x4d8aeaa8b91b82eeL

            /**
             * Companion state is shared by all Failure instances; these fields are plain vars with
             * no locking.
             */
            private var nameTable: ByteArray? = null
            private var nameTableSeed: Int = 0
            private var shortTable: ShortArray? = null
            private var cipherCounter: Int = 0
            private var cipherCounterNext: Int = 0
            private var accessCounter: Int = 0
            private var accessCounterNext: Int = 0
            private var offsetKey: Int = 0
            private var charKey: Int = 0
            private var builderKey: Int = 0
            private var byteTable: ByteArray? = null

            /**
             * initData runs before the counters and keys are set, so the name table exists before
             * any lookup decodes a method name.
             */
            init {
                initData()
                cipherCounter = 0
                cipherCounterNext = 1
                accessCounter = 0
                accessCounterNext = 1
                offsetKey = -106383050
                charKey = -1189379394
                builderKey = 539717569
                byteTable = byteArrayOf()
            }

            /**
             * Fills the table read by this companion's decodeName; the init block calls it before
             * anything else.
             */
            private fun initData() {
                nameTable = byteArrayOf()
                nameTableSeed = 108
            }

            // Rebuilds a string char by char from the byte or short table; helpers are resolved by reflection and cached.
            private fun decryptChars(seed: Int, xorKey: Byte, offset: Int, shift: Short, check: Int, result: Array<Any?>) {
                val state = CharDecodeState()
                val builder = StringBuilder()
                val currentCharKey = charKey
                // The char count first comes from a reflected (int, int) helper applied to check
                // and charKey; a result of -1 means the count must be read from a table instead.
                var count: Int = try {
                    var method: Any? = ClassResolver.cache.get(-1125839853)
                    if (method == null) {
                        val classIndex = ExpandableListView.getPackedPositionChild(0L) + 779
                        val classChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ClassResolver.loadClass(
                            classIndex, classChar,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 65
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(55, nameKey, nameKey, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.cache.put(-1125839853, method)
                    }
                    (method as Method).invoke(null, check, currentCharKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val fromTable: Int
                if (count == -1) {
                    fromTable = 1
                } else {
                    fromTable = 0
                }
                if (fromTable != 0) {
                    // Each byte is passed through a reflected byte helper into a new array, but
                    // that copy is only tested for null; the length read below uses the raw
                    // byteTable.
                    var bytes = byteTable
                    if (bytes != null) {
                        val source: ByteArray = bytes
                        val size = source.size
                        val decoded = ByteArray(size)
                        var k = 0
                        while (k < size) {
                            val entry = source[k]
                            decoded[k] = try {
                                var method: Any? = ClassResolver.cache.get(1596591555)
                                if (method == null) {
                                    val owner = ClassResolver.loadClass(
                                        1929 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        (Gravity.getAbsoluteGravity(0, 0) + 53091).toChar(),
                                        40 - TextUtils.indexOf("", "", 0)
                                    ) as Class<*>
                                    val nameStart: Byte = 0
                                    val nameKey = nameStart
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameStart.toInt(), nameKey, nameKey, name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ClassResolver.cache.put(1596591555, method)
                                }
                                (method as Method).invoke(null, entry.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            k++
                            cipherCounter = (cipherCounterNext + 115) % 128
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val rawTable = byteTable
                        val currentOffsetKey = offsetKey
                        // The table position comes from the same cache id as the first count
                        // lookup, so both calls use one (int, int) helper, here applied to offset
                        // and offsetKey.
                        val position = try {
                            var method: Any? = ClassResolver.cache.get(-1125839853)
                            if (method == null) {
                                val owner = ClassResolver.loadClass(
                                    (android.os.Process.myTid() shr 22) + 778,
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 66
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeName(55, nameKey, nameKey, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ClassResolver.cache.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, offset, currentOffsetKey) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The count is the masked table byte plus the masked charKey, truncated to
                        // a byte, so it ranges from -128 to 127, and any value at or below zero
                        // yields an empty string.
                        count = ((rawTable!![position].toLong() xor XOR_MASK).toInt().toByte()
                                + (charKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table the count is read from shortTable at offset plus
                        // the masked offsetKey and truncated to 16 bits.
                        count = ((shortTable!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong()
                                xor XOR_MASK).toInt().toShort()
                                + (charKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or less skips decoding entirely and returns an empty string.
                if (count > 0) {
                    val tick = cipherCounter + 123
                    cipherCounterNext = tick % 128
                    val base: Int
                    val extra: Int
                    // Counter parity picks one of two start formulas; extra adds 1 when the count
                    // came from a table. With offset 10, count 3 and masked offsetKey 0, the
                    // second formula gives 11, or 12 for a table count.
                    if (tick % 2 == 0) {
                        base = ((offset - count) shr 4) / (offsetKey.toLong() xor XOR_MASK).toInt()
                        if (fromTable == 0) {
                            extra = 0
                        } else {
                            extra = 1
                        }
                    } else {
                        base = offset + count - 2 + (offsetKey.toLong() xor XOR_MASK).toInt()
                        if (fromTable == 0) {
                            extra = 0
                        } else {
                            extra = 1
                        }
                    }
                    state.position = base + extra
                    val currentBuilderKey = builderKey
                    // The first char comes from a reflected helper given state, seed, builderKey
                    // and builder; its return value is cast to StringBuilder and receives
                    // state.current, while later chars go to builder directly.
                    val appended: Any = try {
                        var method: Any? = ClassResolver.cache.get(1493736226)
                        if (method == null) {
                            val owner = ClassResolver.loadClass(
                                1033 - KeyEvent.getDeadChar(0, 0),
                                (35043 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                60 - (ViewConfiguration.getScrollBarSize() shr 8)
                            ) as Class<*>
                            val nameStart: Byte = 2
                            val nameKey = (nameStart - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameKey, nameKey, name)
                            method = owner.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ClassResolver.cache.put(1493736226, method)
                        }
                        (method as Method).invoke(null, state, seed, currentBuilderKey, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(state.current)
                    state.previous = state.current
                    // Makes a masked copy of byteTable only to test it for null; the loop below
                    // reads and masks the raw entries itself.
                    var bytes = byteTable
                    if (bytes != null) {
                        val source: ByteArray = bytes
                        val size = source.size
                        val decoded = ByteArray(size)
                        for (k in 0 until size) {
                            decoded[k] = (source[k].toLong() xor XOR_MASK).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    val useBytes: Int
                    if (bytes != null) {
                        cipherCounterNext = (cipherCounter + 121) % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }
                    state.count = 1
                    // Produces the remaining count - 1 chars, so the string has count chars in
                    // all.
                    while (state.count < count) {
                        cipherCounter = (cipherCounterNext + 55) % 128
                        if (useBytes != 0) {
                            // Entries are read backwards from the start position, each step
                            // decrementing state.position.
                            val raw = (byteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                            // Each char is the previous one plus ((raw + shift) truncated, xor
                            // xorKey); for example, previous 65, raw 3, shift 0 and xorKey 0 give
                            // 68.
                            state.current = (state.previous.code
                                    + ((raw + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val raw = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                            state.current = (state.previous.code
                                    + ((raw + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.count++
                    }
                }
                // The builder holds every char appended in the loop; an empty builder gives an
                // empty string.
                result[0] = builder.toString()
            }

            /**
             * Builds 1 - lengthKey * 4 bytes: the first is start + 65, and each later one adds the
             * next table entry, starting at table index 4 - indexKey * 2. Callers here pass
             * lengthKey 0, so each name is a single byte and the table is not read.
             */
            private fun decodeName(start: Int, lengthKey: Byte, indexKey: Byte, result: Array<Any?>) {
                var current = start + 65
                var index = 3 - indexKey * 2
                val length = 1 - lengthKey * 4
                val table = nameTable
                val bytes = ByteArray(length)
                var written = 0
                // With no table, length is added to the first byte instead, and names longer than
                // one byte still read the table.
                if (table == null) {
                    current += length
                }
                while (true) {
                    index++
                    val next = written + 1
                    // toByte keeps the low 8 bits, and ISO-8859-1 maps each byte to one char of
                    // the method name.
                    bytes[written] = current.toByte()
                    if (next == length) {
                        result[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    current += table!![index]
                    written = next
                }
            }
        }
    }
}
