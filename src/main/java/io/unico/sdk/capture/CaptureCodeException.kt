/*
 * Defines a sealed family of runtime exceptions, one singleton per numeric error code, whose
 * message text is rebuilt at run time rather than stored as plain text. Each singleton passes its
 * code and its private helper's message() result to the private constructor. This initializes the
 * helper object (its init block sets tables, keys and counters) and runs its decode before the
 * singleton's own init block calls finishInit(). Every decode routine looks up a Method in
 * ReflectionCache under a fixed integer key; on a miss it loads a class from three computed
 * arguments, finds the method by a name built from the helper's nameBytes, and stores it under
 * that key. Each helper steps its own flowCounter and flowState modulo 128, and their parity
 * chooses between code paths, while callers see only errorCode() and message.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * The private constructor limits subclasses to the nested objects below, and sealed lets a when
 * over the five error objects be exhaustive. Each exception instance is created once, when its
 * object is first initialized, so its stack trace is captured at that moment rather than wherever
 * it is later thrown.
 */
sealed class CaptureCodeException private constructor(
    private val code: Int,
    private val text: String
) : RuntimeException() {

    /**
     * Returns the numeric code given to the constructor, for example 73703 for Error73703; it
     * cannot change after construction.
     */
    fun errorCode(): Int {
        return code
    }

    /**
     * Overrides Throwable.message with the text computed once at construction; the no-argument
     * RuntimeException constructor leaves the inherited message null, so without this override
     * every error would report no message.
     */
    override val message
        get() = text

    /**
     * The superclass argument list is evaluated first, so Error73703Text is initialized and
     * message() completes before this init block calls finishInit(); both happen once, on the
     * first access to Error73703.
     */
    object Error73703 : CaptureCodeException(73703, Error73703Text.message()) {
        init {
            Error73703Text.finishInit()
        }
    }

    /** Decoding tables and flow counters behind the message of [Error73703]. */
    private object Error73703Text {
        /**
         * Step table for decodeName, read from index offset + 5 upward; decode also reads it
         * directly at index 3 when resolving its first-character helper, so that path needs at
         * least four entries.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Alternative 16-bit source used by decode when byteTable is null; entries are XORed with
         * the 64-bit constant and truncated to Short before use.
         */
        private var shortTable: ShortArray? = null
        /**
         * Preferred 8-bit source; when non-null it supplies both the table-derived length and the
         * per-character values in decode.
         */
        private var byteTable: ByteArray? = null
        /**
         * None of these keys is used raw by the arithmetic: decode either XORs indexKey and
         * lengthKey with the shared 64-bit constant and truncates to Int, or hands indexKey,
         * stateKey and lengthKey to reflective helpers.
         */
        private var indexKey = 0
        private var stateKey = 0
        private var lengthKey = 0
        /**
         * Stepped as (value + constant) % 128 inside decode, so both stay in 0..127; the parity of
         * each sum chooses the code path, so the branch taken depends on how many steps ran
         * before.
         */
        private var flowCounter = 0
        private var flowState = 0
        /**
         * Written only by the init block and finishInit; they do not feed into decode.
         */
        private var initCounter = 0
        private var initState = 0

        /**
         * Kotlin runs this block on first access to the object, here the message() call from
         * Error73703's constructor, so every table and key is set before decode reads it; the
         * counters start at flowCounter 0 and flowState 1, the values the parity traces in decode
         * begin from.
         */
        init {
            initNameTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initKeys()
        }

        /**
         * Builds the five decode arguments from Android framework calls and interns the result, so
         * every caller shares one String instance. The sign tests fold a value into -1, 0 or 1
         * before a constant is added.
         */
        fun message(): String {
            val mode = View.MeasureSpec.getMode(0)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // Maps the sign of the packed position to 0, 1 or 2: a zero position gives mask 1 and
            // a positive one gives 2, all of which survive the byte conversion unchanged.
            val mask = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toByte()
            val indexOf = TextUtils.indexOf("", "")
            val uptimeMillis = SystemClock.uptimeMillis()
            // A positive uptime gives delta 0 and an uptime of exactly zero gives -1; delta is
            // later added to each table value before the XOR with mask.
            val delta = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toShort()
            val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
            // Only the top byte of the cache size reaches the last argument: any size below
            // 16,777,216 shifts to 0 and gives lengthSeed -34.
            return decode(
                mode + 932903565,
                mask,
                -693406165 - indexOf,
                delta,
                (maximumDrawingCacheSize shr 24) - 34
            ).intern()
        }

        fun finishInit() {
            initState = (initCounter + 87) % 128
        }

        // Rebuilds the text char by char; helper methods are resolved through ReflectionCache.
        private fun decode(seed: Int, mask: Byte, start: Int, delta: Short, lengthSeed: Int): String {
            // Settles how many characters to produce, emits the first one through a reflective
            // helper, then chains the rest so that each new character is the previous one plus a
            // masked table value. The state object carries index, count, previous and current
            // between the helper and the loop, and builder collects the output that is returned.
            val state = ByteCipherState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The first length comes from a reflective (Int, Int) helper fed lengthSeed and
            // lengthKey. The same cache key -1125839853 is used again for the table position
            // below, so whichever lookup runs first stores the Method the other reuses.
            var length = try {
                var method = ReflectionCache.methods.get(-1125839853)
                if (method == null) {
                    val classIndex = (Process.myTid() shr 22) + 778
                    val classKey = TextUtils.getOffsetBefore("", 0).toChar()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cls = ReflectionCache.loadClass(
                        classIndex,
                        classKey,
                        67 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName(0, (0 or 0x37).toByte(), (-1).toShort()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException;
                // rethrowing its cause surfaces the helper's own exception, while failures without
                // a cause, such as a method not found, are rethrown unchanged.
                throw e.cause ?: e
            }
            // A length of -1 signals that the real length must be read from the tables; fromTable
            // is then 1 and later moves the starting index up by one.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // On a first call flowCounter is 0, so flowState becomes 109.
                var counter = (flowCounter + 109) % 128
                flowState = counter
                var table = byteTable
                if (table != null) {
                    // On a first call counter is 109 + 55 = 164, which is even, so the copy below
                    // starts at index 0 and flowCounter becomes 36.
                    counter += 55
                    flowCounter = counter % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (counter % 2 != 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    // Each byte passes through a reflective Int-to-Byte helper, and the results go
                    // into a fresh array, so the field byteTable keeps its original contents.
                    while (index < size) {
                        flowState = (flowCounter + 33) % 128
                        val value = table[index]
                        val decodedValue = try {
                            var method = ReflectionCache.methods.get(1596591555)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    (ViewConfiguration.getTouchSlop() shr 8) + 1929,
                                    (Drawable.resolveOpacity(0, 0) + 53091).toChar(),
                                    40 - Color.blue(0)
                                ) as Class<*>
                                method = cls.getMethod(decodeName(0, 0, (0 - 1).toShort()), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    // Only the local reference switches to the transformed copy; the position
                    // lookup below still reads the field byteTable.
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable
                    val indexKeyValue = indexKey
                    // The position comes from the shared (Int, Int) helper applied to start and
                    // indexKey, and then indexes the untransformed byteTable.
                    val position = try {
                        var method = ReflectionCache.methods.get(-1125839853)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val minVolume = AudioTrack.getMinVolume()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                779 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 67
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName(0, (0 or 0x37).toByte(), (-1).toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, start, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte read and the lengthKey term are each reduced through the 64-bit
                    // XOR, summed and truncated to a byte, so the length falls in -128..127; a sum
                    // of 130, for example, wraps to -126 and makes decode return an empty string.
                    length = ((source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                        (lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length is read from shortTable at start plus the
                    // derived index key and truncated to Short, giving a value in -32768..32767.
                    length = ((shortTable!![start + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                        (lengthKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all emission, so decode returns an empty string
            // instead of failing.
            if (length > 0) {
                // Points the first read at the far end of the slice, because state.index is
                // decremented on every read below and the table is consumed from high index to
                // low. For example, start 10 and length 4, with a zero key term and fromTable 0,
                // give index 12, and the three loop reads then visit 12, 11 and 10.
                state.index = start + length - 2 + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + fromTable
                val stateKeyValue = stateKey
                // The first character comes from a reflective helper given state, seed, stateKey
                // and the builder; its result is cast back to StringBuilder and receives
                // state.current as that call left it.
                val target = try {
                    var method = ReflectionCache.methods.get(1493736226)
                    if (method == null) {
                        val classIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 1033
                        val classKey = (35043 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionCache.loadClass(
                            classIndex,
                            classKey,
                            61 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        // Indexing nameBytes at 3 requires at least four entries; the byte serves
                        // as decodeName's start and, minus 3, as its offset.
                        val nameByte = nameBytes!![3]
                        method = cls.getMethod(
                            decodeName(0, nameByte, (nameByte - 3).toByte().toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, seed, stateKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // previous is what chains the output: every later character is computed from the
                // one before it.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        // Narrowing through Int to Byte keeps only the lowest eight bits, so this
                        // is a plain byte XOR with the constant's low byte. The resulting copy
                        // only decides useBytes, because the loop below reads the field byteTable
                        // directly.
                        decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    table = decoded
                }
                // useBytes is fixed for the whole loop, so every character of one call comes from
                // the same table.
                val useBytes = if (table != null) 1 else 0
                // count starts at 1 because the first character is already in the builder; the
                // loop adds length - 1 more, so length 3 yields three characters in total.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        // flowCounter is not written inside this loop (only flowState is), so
                        // counter is the same on every pass and one call always takes one branch.
                        val counter = flowCounter + 37
                        flowState = counter % 128
                        val next: Int
                        if (counter % 2 == 0) {
                            val value = (byteTable!![state.index--].toLong() * 5587536298087514862L).toInt().toByte()
                            next = state.previous.code / ((value % delta).toByte().toInt() xor mask.toInt())
                        } else {
                            val value = (byteTable!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            // Each new code is previous + ((value + delta) xor mask), with value +
                            // delta cut to a byte; with previous 'A' (65), value 2, delta 0 and
                            // mask 1, 2 xor 1 = 3 and the result is 'D' (68).
                            next = state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // Same chaining on 16-bit values: the entry is XORed with the constant's
                        // low 16 bits, delta is added, the sum is truncated to Short, XORed with
                        // mask and added to the previous character.
                        val value = (shortTable!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 151
        }

        private fun initKeys() {
            indexKey = -1873867973
            lengthKey = -1189379415
            stateKey = 1904117542
            byteTable = byteArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Int, start: Byte, offset: Short): String {
            // Produces count * 3 + 1 bytes: the first is start + 65, and each later one adds the
            // next nameBytes step, read from index offset + 5 upward because position is
            // incremented before each read. For example, count 1, start 0, offset -1 and steps 2,
            // 3, 1 at indices 4..6 give bytes 65, 67, 70, 71, read back as "ACFG" since ISO-8859-1
            // maps each byte to one char.
            val table = nameBytes
            var value = start + 65
            var position = offset + 4
            val last = count * 3
            val out = ByteArray(last + 1)
            val index0 = 0
            var index = index0
            // A null table makes the first byte position + last; only count 0 then returns,
            // because any further step dereferences the table.
            if (table == null) {
                value = position + last
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![position]
                index++
                value += step
            }
        }
    }

    /**
     * As with Error73703, Error73903Text.message() runs during this object's construction and
     * finishInit() only afterwards, once.
     */
    object Error73903 : CaptureCodeException(73903, Error73903Text.message()) {
        init {
            Error73903Text.finishInit()
        }
    }

    /** Decoding key and flow counters behind the message of [Error73903]. */
    private object Error73903Text {
        /**
         * nameBytes feeds decodeName; key is XORed with a second constant before expand uses it
         * and is also passed unchanged to the per-character helper.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var key = 0L
        /**
         * Written during decode but never tested there, so in this object they do not choose a
         * path.
         */
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        /**
         * Runs before message() can reach decode, so decode always sees the key set by initKey.
         */
        init {
            initNameTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initKey()
        }

        fun message(): String {
            val seed = -MotionEvent.axisFromString("")
            return decode("", seed).intern()
        }

        fun finishInit() {
            val next = initCounter + 23
            initState = next % 128
            if (next % 2 == 0) {
                83 / 0
            }
        }

        // Rebuilds the text char by char; helper methods are resolved through ReflectionCache.
        private fun decode(text: String?, seed: Int): String {
            // chars stays null when text is null and is handed to expand as is; flowState is
            // stepped only when a text is given.
            var chars: CharArray? = null
            if (text != null) {
                chars = text.toCharArray()
                flowState = (flowCounter + 73) % 128
            }
            val state = CharCipherState()
            // expand turns the XORed key, the text and the seed into the working array; its first
            // four entries act as a rotating key and are dropped from the result.
            val decoded = CharCipherState.expand(key xor 0x9e339bfded3e5b77UL.toLong(), chars, seed)
            // Decoding starts at position 4. The loop body never increments state.position itself,
            // so the loop ends only if the second reflective call, which receives state, advances
            // it.
            state.position = 4
            flowState = (flowCounter + 75) % 128
            while (state.position < decoded.size) {
                flowState = (flowCounter + 101) % 128
                state.offset = state.position - 4
                val position = state.position
                // Each payload character is XORed with key character position % 4 before the
                // helper sees it; positions 4, 5, 6, 7 and 8 pair with key indices 0, 1, 2, 3 and
                // 0.
                val mixed = (decoded[state.position].code xor decoded[state.position % 4].code).toLong()
                // offset is the index within the payload, 0 for position 4, and goes to the helper
                // together with the mixed value and the raw key.
                val offset = state.offset.toLong()
                val keyValue = key
                val value = try {
                    var method = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3162,
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 37
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    (method as Method).invoke(null, mixed, offset, keyValue) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The result overwrites the input in place; only positions from 4 up are written,
                // so the four key entries stay intact for later XORs.
                decoded[position] = value
                try {
                    var method = ReflectionCache.methods.get(27327316)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 3354,
                            Color.red(0).toChar(),
                            54 - Color.blue(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key characters; an array shorter than four gives a negative count and
            // the String constructor throws.
            return String(decoded, 4, decoded.size - 4)
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 247
        }

        private fun initKey() {
            key = -5565816824831164322L
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(start: Byte, count: Int, offset: Short): String {
            // Produces 1 - count * 4 bytes, so count 0 gives one byte and count -1 gives five. The
            // first byte is 106 - start * 4 and each later one subtracts the next nameBytes entry,
            // read from index offset * 4 + 4 upward; for example, count -1, start 0, offset 0 and
            // entries 1, 2, 3, 4 give 106, 105, 103, 100, 96. With a null table the first value is
            // negated plus length, and only a one-byte result avoids reading the table.
            var position = offset * 4 + 4
            val length = 1 - count * 4
            val table = nameBytes
            var value = 106 - start * 4
            val out = ByteArray(length)
            var index: Int
            if (table == null) {
                value = -value + length
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = -table!![position] + value
                position++
                index = next
            }
        }
    }

    /**
     * Error73502Text.message() runs while this object is constructed; finishInit() follows once in
     * the init block.
     */
    object Error73502 : CaptureCodeException(73502, Error73502Text.message()) {
        init {
            Error73502Text.finishInit()
        }
    }

    /** Decoding key and flow counters behind the message of [Error73502]. */
    private object Error73502Text {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * key is combined with every helper result, either by adding key minus a constant or by
         * XOR with key XOR another constant, depending on the branch taken.
         */
        private var key = 0L
        /**
         * flowState picks the branch in each decode loop, and flowCounter seeds flowState for the
         * second loop, so both take part in the path decode follows.
         */
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        init {
            initNameTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initKey()
        }

        /**
         * Shifting the tap timeout right by 16 leaves 0 for any timeout under 65,536, so the seed
         * is then 15901.
         */
        fun message(): String {
            val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
            return decode("", (jumpTapTimeout shr 16) + 15901).intern()
        }

        fun finishInit() {
            initState = (initCounter + 117) % 128
        }

        // Rebuilds the text char by char; helper methods are resolved through ReflectionCache.
        private fun decode(text: String?, seed: Int): String {
            // text must be non-null, since a null text passes the safe call and then fails at
            // chars!!. A first pass turns each character into a Long through reflective helpers,
            // and a second pass truncates each Long to a char.
            val chars = text?.toCharArray()
            val state = LongCipherState()
            state.seed = seed
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // flowState is not written in this loop, so counter is the same on every pass and
                // one call always takes one branch; on a first call flowState is 1, counter 86 is
                // even, and the XOR branch below runs.
                val counter = flowState + 85
                flowCounter = counter % 128
                if (counter % 2 != 0) {
                    // The index is read before the helper that also receives state runs, so values
                    // is written at the position the character came from.
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        var method = ReflectionCache.methods.get(-36932451)
                        if (method == null) {
                            val classIndex = 2064 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val classKey = (12642 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cls = ReflectionCache.loadClass(
                                classIndex,
                                classKey,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 91
                            ) as Class<*>
                            val nameByte = nameBytes!![0]
                            method = cls.getMethod(
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte.toInt()),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-36932451, method)
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this branch the helper result is offset by key minus a constant.
                    values[index] = value + (key - 9052642393220693108L)
                    // This second helper receives only state; the loop never increments
                    // state.index itself, so it moves on only through this call.
                    try {
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1033
                            val classKey = (ExpandableListView.getPackedPositionChild(0L) + 35044).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionCache.loadClass(
                                classIndex,
                                classKey,
                                61 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameByte = nameBytes!![0]
                            method = cls.getMethod(
                                decodeName(nameByte.toShort(), nameByte.toShort(), (nameByte + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = state.index
                    val c = chars[state.index]
                    val value = try {
                        var method = ReflectionCache.methods.get(-36932451)
                        if (method == null) {
                            val classIndex = 2064 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val classKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 12642).toChar()
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cls = ReflectionCache.loadClass(
                                classIndex,
                                classKey,
                                (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 92
                            ) as Class<*>
                            val nameByte = nameBytes!![0]
                            method = cls.getMethod(
                                decodeName(nameByte.toShort(), nameByte.toShort(), nameByte.toInt()),
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-36932451, method)
                        }
                        (method as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In this branch the helper result is XORed with key XOR a second constant
                    // instead of being offset.
                    values[index] = value xor (key xor 0x825e8db4d170438cUL.toLong())
                    try {
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val classIndex = 1033 - ExpandableListView.getPackedPositionGroup(0L)
                            val classKey = (Color.rgb(0, 0, 0) + 16812259).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cls = ReflectionCache.loadClass(
                                classIndex,
                                classKey,
                                61 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val nameByte = nameBytes!![0]
                            method = cls.getMethod(
                                decodeName(nameByte.toShort(), nameByte.toShort(), (nameByte + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The output pass starts only after the first loop has filled every entry of values.
            val result = CharArray(length)
            state.index = 0
            // On a first call after a non-empty first loop, flowCounter is 86, so flowState
            // becomes 69 and counter 82 is even, selecting the path after this if; with empty
            // input flowCounter stays 0, flowState becomes 111 and counter 124 is also even.
            flowState = (flowCounter + 111) % 128
            while (state.index < chars.size) {
                val counter = flowState + 13
                flowCounter = counter % 128
                if (counter % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                KeyEvent.getDeadChar(0, 0) + 1033,
                                (35043 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                TextUtils.indexOf("", "", 0) + 60
                            ) as Class<*>
                            val nameByte = nameBytes!![0]
                            method = cls.getMethod(
                                decodeName(nameByte.toShort(), nameByte.toShort(), (nameByte + 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    16 / 0
                    continue
                }
                // Keeps the low 16 bits of each Long as the output character, so 65601 (65,536 +
                // 65) becomes 'A'.
                result[state.index] = values[state.index].toInt().toChar()
                // As in the first loop, this helper call is what advances state.index.
                try {
                    var method = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 1033,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35043).toChar(),
                            60 - Color.alpha(0)
                        ) as Class<*>
                        val nameByte = nameBytes!![0]
                        method = cls.getMethod(
                            decodeName(nameByte.toShort(), nameByte.toShort(), (nameByte + 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        private fun initKey() {
            key = -2662382777676016541L
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 156
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Short, offset: Short, start: Int): String {
            // Produces count * 3 + 1 bytes: the first is 115 - start and each later one adds the
            // next nameBytes entry, read from index 4 - offset * 2 upward because position is
            // incremented before each read. For example, count 1, offset 0, start 0 and entries 1,
            // 1, 1 give 115, 116, 117, 118. With a null table position is added to the first
            // value, and only count 0 returns without reading the table.
            var position = 3 - offset * 2
            val table = nameBytes
            val last = count * 3
            var value = 115 - start
            val out = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                value = position + value
                index = -1
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += table!![position]
            }
        }
    }

    /**
     * Error73501Text.message() runs while this object is constructed; finishInit() follows once in
     * the init block.
     */
    object Error73501 : CaptureCodeException(73501, Error73501Text.message()) {
        init {
            Error73501Text.finishInit()
        }
    }

    /** Decoding table and flow counters behind the message of [Error73501]. */
    private object Error73501Text {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters: decode copies a slice from them after passing each one through a
         * reflective Int-to-Char helper into a fresh array.
         */
        private var table: CharArray? = null
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        init {
            initNameTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initTable()
        }

        /**
         * decode reads start, length, shift and rotation from parts, so parts needs at least four
         * elements; a null text means the per-character flag pass is skipped.
         */
        fun message(): String {
            val parts = intArrayOf()
            return decode(null, parts, true).intern()
        }

        fun finishInit() {
            val next = initCounter + 41
            initState = next % 128
            if (next % 2 == 0) {
                75 / 0
            }
        }

        // Rebuilds the text from a slice of the table; helper methods are resolved through ReflectionCache.
        private fun decode(text: String?, parts: IntArray, reverse: Boolean): String {
            // With flowState at its initial 1, check is 18 and even, the only parity that lets
            // decoding continue; the same kind of test guards the return.
            val check = flowState + 17
            flowCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val state = ArrayCipherState()
            // start and length select the table slice to use; shift is subtracted from every char
            // at the end, and rotation moves the first rotation chars to the back.
            val start = parts[0]
            val length = parts[1]
            val shift = parts[2]
            val rotation = parts[3]
            var source = table
            if (source != null) {
                val counter = flowState + 117
                flowCounter = counter % 128
                val size: Int
                val decoded: CharArray
                var index: Int
                // The two branches differ only in the first index transformed; decoded always has
                // the table's size.
                if (counter % 2 != 0) {
                    size = source.size
                    decoded = CharArray(size)
                    index = 1
                } else {
                    size = source.size
                    decoded = CharArray(size)
                    index = 0
                }
                while (index < size) {
                    // flowState is rewritten on each pass, but the branch was already chosen
                    // above, so this only affects later checks.
                    flowState = (flowCounter + 119) % 128
                    val c = source[index]
                    val value = try {
                        var method = ReflectionCache.methods.get(-741071399)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                1847 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                (Process.myPid() shr 22) + 46
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-741071399, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                source = decoded
            }
            var chars = CharArray(length)
            var previous = '\u0000'
            // Copies length chars from the table starting at start; a null source makes arraycopy
            // throw NullPointerException, and a range outside the table makes it throw
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // bytes holds one flag per character, where 1 selects one helper and anything else the
            // other; it must have at least length entries.
            if (bytes != null) {
                val counter = flowState + 71
                flowCounter = counter % 128
                val decoded: CharArray
                if (counter % 2 != 0) {
                    decoded = CharArray(length)
                    state.index = 0
                } else {
                    decoded = CharArray(length)
                    state.index = 0
                    previous = '\u0000'
                }
                while (state.index < length) {
                    // Both helpers take the current char and the previously decoded char, so each
                    // result depends on all earlier output; previous starts at the null char.
                    if (bytes[state.index].toInt() == 1) {
                        val index = state.index
                        val c = chars[state.index]
                        val value = try {
                            var method = ReflectionCache.methods.get(-1630594109)
                            if (method == null) {
                                val classIndex = 702 - AndroidCharacter.getMirror('0').code
                                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cls = ReflectionCache.loadClass(
                                    classIndex,
                                    (if (convertQuartSecToDecDegrees > 0.0) 1
                                    else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                                    58 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                ) as Class<*>
                                val nameByte = nameBytes!![0]
                                method = cls.getMethod(
                                    decodeName(0, 0, nameByte.toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1630594109, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val index = state.index
                        val c = chars[state.index]
                        val value = try {
                            var method = ReflectionCache.methods.get(637854715)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 1929,
                                    (KeyEvent.normalizeMetaState(0) + 53091).toChar(),
                                    Color.green(0) + 40
                                ) as Class<*>
                                method = cls.getMethod(
                                    decodeName(0, 0, (0 or 0x38).toByte().toInt()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(637854715, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // previous is taken from the decoded output, not the input, before the
                    // advancing helper runs.
                    previous = decoded[state.index]
                    // The loop never increments state.index itself; it moves on only through this
                    // helper, which receives state.
                    try {
                        var method = ReflectionCache.methods.get(-1724945334)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1969 - (Process.myTid() shr 22),
                                (Process.myPid() shr 22).toChar(),
                                36 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeName(0, 0, (0 + 3).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(-1724945334, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation: with "abcde" and rotation 2, split is 3, copy[0..2) lands
            // at index 3 and copy[2..5) at 0, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // The odd-counter path mirrors the array, so index 0 takes chars[length - 1]; "cdeab"
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                var index = 0
                while (true) {
                    state.index = index
                    if (state.index >= length) {
                        break
                    }
                    val counter = flowCounter + 73
                    flowState = counter % 128
                    if (counter % 2 == 0) {
                        reversed[state.index] = chars[state.index + length + 1]
                        index = state.index
                        continue
                    }
                    reversed[state.index] = chars[length - state.index - 1]
                    index = state.index + 1
                }
                chars = reversed
            }
            // Subtracts shift, read again as parts[2], from every char code, so 'd' (100) with
            // shift 3 becomes 'a' (97); codes below shift wrap around through toChar.
            if (shift > 0) {
                var index = 0
                while (true) {
                    state.index = index
                    if (state.index >= length) {
                        break
                    }
                    chars[state.index] = (chars[state.index].code - parts[2]).toChar()
                    index = state.index + 1
                }
            }
            val result = String(chars)
            // A second parity gate, like the one at the start of decode, applied after the string
            // is built.
            val finalCheck = flowState + 15
            flowCounter = finalCheck % 128
            if (finalCheck % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 221
        }

        private fun initTable() {
            table = charArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Byte, offset: Short, start: Int): String {
            // Produces count * 4 + 1 bytes: the first is start + 66 and each later one subtracts
            // the next nameBytes entry, read from index offset * 3 + 4 upward. For example, count
            // 1, start 0, offset 0 and entries 1, 2, 3, 4 give 66, 65, 63, 60, 56. With a null
            // table the first value becomes last minus position, and only count 0 returns without
            // reading the table.
            var value = start + 66
            val table = nameBytes
            var position = offset * 3 + 4
            val last = count * 4
            val out = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                var nextPosition = position
                nextPosition++
                index = 0
                value = -position + last
                position = nextPosition
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val step = table!![position]
                position++
                value = -step + value
            }
        }
    }

    /**
     * Error73400Text.message() runs while this object is constructed; finishInit() follows once in
     * the init block.
     */
    object Error73400 : CaptureCodeException(73400, Error73400Text.message()) {
        init {
            Error73400Text.finishInit()
        }
    }

    /** Decoding table, keys and flow counters behind the message of [Error73400]. */
    private object Error73400Text {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Source characters: each output char is table[i] minus the helper-derived offset, where i
         * comes from the encoded input.
         */
        private var table: CharArray? = null
        /**
         * Fed to a reflective Int helper whose result is subtracted from every output char.
         */
        private var offsetKey = 0
        /**
         * Choose the input form; fromBytes is tested first, so when both are set the encoded-bytes
         * path returns before fromChars is consulted.
         */
        private var fromBytes = false
        private var fromChars = false
        private var flowCounter = 0
        private var flowState = 0
        private var initCounter = 0
        private var initState = 0

        init {
            initNameTable()
            flowCounter = 0
            flowState = 1
            initCounter = 0
            initState = 1
            initKeys()
        }

        /**
         * Only encoded is given, which pairs with the fromBytes flag set by initKeys; shift is 127
         * minus the packed group, 127 when the group is 0.
         */
        fun message(): String {
            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
            return decode(null, null, 127 - packedPositionGroup, "").intern()
        }

        fun finishInit() {
            val next = initState + 95
            initCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Picks table chars in reverse index order; helper methods are resolved through ReflectionCache.
        private fun decode(indices: IntArray?, text: String?, shift: Int, encoded: String?): String {
            // Input forms are prepared up front: encoded becomes ISO-8859-1 bytes, one per char,
            // and text becomes chars; indices is used as given.
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val chars: CharArray?
            if (text != null) {
                flowCounter = (flowState + 21) % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = IndexCipherState()
            var source = table
            if (source != null) {
                flowCounter = (flowState + 111) % 128
                val size = source.size
                val decoded = CharArray(size)
                var index = 0
                while (index < size) {
                    // flowState is not written inside this loop, so every pass takes the same
                    // branch; with flowState 1 the sum is 80, which is even, so the path below
                    // transforms each char in order.
                    val counter = flowState + 79
                    flowCounter = counter % 128
                    if (counter % 2 != 0) {
                        val c = source[index]
                        val value = try {
                            var method = ReflectionCache.methods.get(568246513)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    Color.alpha(0) + 2318,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    MotionEvent.axisFromString("") + 46
                                ) as Class<*>
                                method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(568246513, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index %= 1
                        continue
                    }
                    val c = source[index]
                    val value = try {
                        var method = ReflectionCache.methods.get(568246513)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                Color.rgb(0, 0, 0) + 16779534,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                45 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(568246513, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                    index++
                }
                // Only the local source changes; the field table keeps the contents set by
                // initKeys.
                flowCounter = (flowState + 45) % 128
                source = decoded
            }
            val offsetKeyValue = offsetKey
            // offset is computed once per call and subtracted from every output char, so a helper
            // result of 3 turns table char 'd' into 'a'.
            val offset = try {
                var method = ReflectionCache.methods.get(-851749484)
                if (method == null) {
                    val classIndex = 1424 - TextUtils.indexOf("", '0', 0, 0)
                    val classKey = ((ViewConfiguration.getEdgeSlop() shr 16) + 41065).toChar()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = ReflectionCache.loadClass(
                        classIndex,
                        classKey,
                        53 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, (0 + 1).toByte()), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-851749484, method)
                }
                (method as Method).invoke(null, offsetKeyValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (fromBytes) {
                // bytes!! requires encoded to be non-null whenever fromBytes is set.
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the input from the end: output position i uses byte length - 1 - i,
                    // plus shift, as the table index. With bytes [2, 5] and shift 1, output 0
                    // comes from table[6] and output 1 from table[3]; bytes are signed, so input
                    // chars at or above 0x80 give negative values before shift is added.
                    result[state.index] =
                        (source!![bytes[state.length - 1 - state.index] + shift].code - offset).toChar()
                    // As in the other loops here, progress comes only from this call advancing
                    // state.index.
                    try {
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                104 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (TextUtils.indexOf("", "") + 35617).toChar(),
                                37 - TextUtils.getTrimmedLength("")
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (fromChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The char path subtracts shift where the byte path adds it, so the same table
                    // index needs a char code 2 * shift above the matching byte value.
                    result[state.index] =
                        (source!![chars[state.length - 1 - state.index].code - shift].code - offset).toChar()
                    try {
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                104 - TextUtils.indexOf("", '0'),
                                (Color.argb(0, 0, 0, 0) + 35617).toChar(),
                                (Process.myPid() shr 22) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // Used when both flags are false: indices must be non-null, each entry minus shift is
            // a table index read back to front, and this loop advances state.index itself.
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                flowCounter = (flowState + 81) % 128
                result[state.index] = (source!![indices[state.length - 1 - state.index] - shift].code - offset).toChar()
                state.index++
            }
            return String(result)
        }

        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 255
        }

        /**
         * Sets both flags; because fromBytes is tested first, fromChars takes effect only if
         * fromBytes is cleared.
         */
        private fun initKeys() {
            table = charArrayOf()
            offsetKey = -765444866
            fromChars = true
            fromBytes = true
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(count: Short, offset: Byte, start: Byte): String {
            // Produces count * 2 + 1 bytes: the first is 116 - start * 4 and each later one adds
            // the next nameBytes entry, read from index 4 - offset * 4 upward. For example, count
            // 1, start 1, offset 0 and entries 3, 2 give 112, 115, 117. With a null table last is
            // added to the first value and position moves one ahead, and only count 0 returns
            // without reading the table.
            var value = 116 - start * 4
            val last = count * 2
            val table = nameBytes
            var position = 4 - offset * 4
            val out = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                value = last + value
                position++
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += table!![position]
                position++
            }
        }
    }
}
