package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Sealed base that keeps a private name and a public, mutable value, both supplied by the subclass
 * constructor. Only the nested PrimaryOption and SecondaryOption extend it here, and each exposes
 * one INSTANCE.
 */
sealed class KeyedOption(private val name: String, @JvmField var value: String) {

    /**
     * The private constructor makes the companion's INSTANCE the only way to get an object. Both
     * super arguments come from running decode into a one-slot out array and interning the result,
     * so equal strings share one pooled instance.
     */
    class PrimaryOption private constructor() : KeyedOption(
        run {
            val keys = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            /**
             * decode writes its result into out[0] instead of returning it. The true flag turns on
             * the reversal step, which runs after rotation.
             */
            decode(keys, true, "", out)
            (out[0] as String).intern()
        },
        run {
            val keys = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            // The value string goes through the same decode path as the name, and reversal is also
            // on.
            decode(keys, true,
                "",
                out)
            (out[0] as String).intern()
        }
    ) {
        // nameBytes and nameKey feed decodeName, and charTable feeds decode. They are static and
        // shared by every decode call, so they must be filled before the first call.
        companion object {
            private var nameBytes: ByteArray? = null
            private var nameKey = 0
            private var charTable: CharArray? = null

            // Counters that only feed opaque branch conditions.
            private var flowState = 0
            private var flowSeed = 0
            private var initState = 0
            private var initSeed = 0

            @JvmField
            val INSTANCE: PrimaryOption

            /**
             * Order matters here. initNameBytes and initCharTable run before PrimaryOption()
             * because the constructor's super arguments call decode. decode reads charTable and,
             * on a method-cache miss, reads nameBytes through decodeName.
             */
            init {
                initNameBytes()
                flowState = 0
                flowSeed = 1
                initState = 0
                initSeed = 1
                initCharTable()
                INSTANCE = PrimaryOption()
                initSeed = (initState + 45) % 128
            }

            // Rebuilds a string from the char table, the mask bytes and the key array
            // (offset, length, subtrahend, rotation); the result is written to out[0].
            private fun decode(keys: IntArray, reverse: Boolean, mask: String?, out: Array<Any?>) {
                // The steps run in a fixed order: optional table remap, slice at offset, mask
                // pass, left rotation, optional reversal, then subtraction. Reordering them
                // changes the output. keys needs at least four entries, and offset + length must
                // fit inside the table, or arraycopy throws.
                val maskBytes = mask?.toByteArray(charset(""))
                val cursor = CharCursor()
                val offset = keys[0]
                val length = keys[1]
                val subtrahend = keys[2]
                val rotation = keys[3]
                // table starts as the shared charTable. When that is set, table is replaced by a
                // per-call remapped copy, so the shared array itself is never modified.
                var table = charTable
                if (table != null) {
                    flowState = (flowSeed + 91) % 128
                    val tableLength = table.size
                    val mapped = CharArray(tableLength)
                    // Each table char is passed as its int code to a static method found by
                    // reflection. The returned Char becomes the entry at the same index.
                    for (i in 0 until tableLength) {
                        val symbol = table[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(symbol.code)
                            // The Method is looked up once under key -741071399 and cached in
                            // ReflectionCache.methodCache. Later chars and later decode calls skip
                            // the lookup and only invoke it.
                            var method = ReflectionCache.methodCache.get(-741071399)
                            if (method == null) {
                                val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1847
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                // On a cache miss, the declaring class comes from
                                // ReflectionCache.resolveClass. Each sign expression turns its
                                // float into -1, 0 or 1 before it is folded into an argument.
                                val type = ReflectionCache.resolveClass(classId,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 46) as Class<*>
                                val first = (nameBytes!![0] + 1).toByte()
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                // decodeName writes the method name into nameOut. The lookup then
                                // asks for a method with a single int parameter.
                                decodeName(first.toShort(), zero.toShort(), zero, nameOut)
                                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-741071399, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. Rethrowing the cause lets callers see the
                            // target's own exception, while other failures, such as lookup errors,
                            // pass through unchanged.
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // chars is the working buffer for all later steps. Copying the slice [offset,
                // offset + length) leaves table untouched. Example: offset 2 and length 3 over a
                // six-entry table take entries 2, 3 and 4.
                var chars = CharArray(length)
                System.arraycopy(table, offset, chars, 0, length)
                // The mask pass runs only when a mask is given. Its bytes choose, per position,
                // which of two reflective two-int methods transforms that char, so the mask must
                // hold at least length bytes.
                if (maskBytes != null) {
                    flowState = (flowSeed + 63) % 128
                    val decoded = CharArray(length)
                    cursor.index = 0
                    // previous chains the positions together. Each call receives the char just
                    // produced for the position before, starting from code 0, so outputs must be
                    // produced strictly left to right.
                    var previous = '\u0000'
                    while (cursor.index < length) {
                        // A mask byte equal to 1 picks the method cached under -1630594109; any
                        // other value picks the one under 637854715. Both receive the current char
                        // code first and the previous decoded code second.
                        if (maskBytes[cursor.index].toInt() == 1) {
                            flowState = (flowSeed + 89) % 128
                            val position = cursor.index
                            val current = chars[cursor.index]
                            decoded[position] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methodCache.get(-1630594109)
                                if (method == null) {
                                    val type = ReflectionCache.resolveClass(View.resolveSize(0,
                                        0) + 654, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        KeyEvent.getModifierMetaStateMask().toByte() + 59) as Class<*>
                                    val first = (nameBytes!![0] - 1).toByte()
                                    val zero = 0.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(first.toShort(), zero.toShort(), zero, nameOut)
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(-1630594109, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            decoded[position] = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methodCache.get(637854715)
                                if (method == null) {
                                    val type = ReflectionCache.resolveClass(TextUtils.getOffsetAfter("",
                                        0) + 1929, (53090 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                        ImageFormat.getBitsPerPixel(0) + 41) as Class<*>
                                    val zero = 0.toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(zero.toShort(), zero.toShort(), zero, nameOut)
                                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(637854715, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // previous takes the decoded char, not the original one, which makes each
                        // position depend on every earlier one.
                        previous = decoded[cursor.index]
                        // Nothing else in this loop changes cursor.index, so the loop advances
                        // only through this reflective call on the cursor. The cursor is passed
                        // for both parameters and the return value is ignored.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.methodCache.get(-1724945334)
                            if (method == null) {
                                val classId = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1969
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.resolveClass(classId,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                    View.getDefaultSize(0, 0) + 36) as Class<*>
                                val zero = 0.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(53.toShort(), zero.toShort(), zero, nameOut)
                                method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(-1724945334, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // From here on, the decoded chars replace the sliced ones.
                    chars = decoded
                }
                // Rotates left by rotation. Example: length 5, rotation 2 and chars abcde give
                // split 3. copy[0..2) lands at 3..5 and copy[2..5) at 0..3, giving cdeab. rotation
                // must not exceed length, or split turns negative.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal writes into a fresh array, because writing into chars in place would
                // overwrite entries still to be read. Example: cdeab becomes baedc.
                if (reverse) {
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= length) {
                            break
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        next = cursor.index + 1
                    }
                    chars = reversed
                }
                // Subtracts keys[2], the same value as subtrahend, from every char code. A zero or
                // negative subtrahend skips the step. Example: subtrahend 3 turns code 100 into
                // 97. toChar keeps the low 16 bits, so a result below 0 wraps around.
                if (subtrahend > 0) {
                    var next = 0
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= length) {
                            break
                        }
                        chars[cursor.index] = (chars[cursor.index].code - keys[2]).toChar()
                        next = cursor.index + 1
                    }
                }
                // The result goes back through out[0] because the function returns Unit.
                out[0] = String(chars)
            }

            /**
             * Fills the shared nameBytes that decodeName reads and sets nameKey. The companion
             * init runs it before INSTANCE is built.
             */
            internal fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameKey = 173
            }

            /**
             * Sets the shared table that decode slices from on every call, so it has to be in
             * place before INSTANCE is constructed.
             */
            internal fun initCharTable() {
                charTable = charArrayOf()
            }

            // Builds a reflective method name from nameBytes; the result is written to out[0].
            private fun decodeName(first: Short, count: Short, start: Byte, out: Array<Any?>) {
                // Produces count * 3 + 1 bytes. The first is 122 - first, and each later byte
                // subtracts the next nameBytes entry, starting at index 4 - start * 3, from the
                // running value. Example: count 0 gives size 1, so only 122 - first is written and
                // nameBytes is never read.
                val size = count * 3 + 1
                val source = nameBytes
                var value = 122 - first
                var index = 4 - start * 3
                val bytes = ByteArray(size)
                var written = 0
                // When nameBytes is null, the starting value is negated and offset by size, and
                // the read index moves one step forward.
                if (source == null) {
                    value = -value + size
                    index++
                }
                while (true) {
                    val next = written + 1
                    bytes[written] = value.toByte()
                    // The size check comes right after each write, so exactly size bytes are
                    // written and the index is never advanced past what size needs.
                    if (next == size) {
                        // String(bytes, hibyte) builds each char from a byte's low 8 bits with a
                        // high byte of 0, so no charset is involved.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    // value is an Int, so truncation to 8 bits happens only at toByte when the
                    // byte is stored, not in the running sum.
                    value = -source!![index] + value
                    index++
                    written = next
                }
            }
        }
    }

    companion object {
        @Deprecated("")
        @JvmField
        var legacyName: String? = null

        @Deprecated("")
        @JvmField
        var legacyCode: String? = null

        @Deprecated("")
        @JvmField
        var legacyTag: String? = null

        @Deprecated("")
        @JvmField
        var legacyLabel: String? = null

        /**
         * lateinit means that reading it before any assignment throws
         * UninitializedPropertyAccessException.
         */
        @Deprecated("")
        private lateinit var hiddenText: String

        /**
         * Returns readKeyText() as is. Nothing is cached here, so every call runs it again.
         */
        fun keyText(): String {
            return readKeyText()
        }

        /**
         * Returns readLabelText() as is, also without caching.
         */
        fun labelText(): String {
            return readLabelText()
        }
    }

    /**
     * Builds its name and value with its own decode, which takes rotation, text, base and length
     * as separate arguments instead of a key array. Both results are interned, as in
     * PrimaryOption.
     */
    class SecondaryOption private constructor() : KeyedOption(
        run {
            val argb = Color.argb(0, 0, 0, 0)
            val myPid = android.os.Process.myPid()
            val mode = View.MeasureSpec.getMode(0)
            val out = arrayOfNulls<Any>(1)
            /**
             * The argument order is rotation, text, base, length, reverse. Color.argb(0, 0, 0, 0)
             * and MeasureSpec.getMode(0) both evaluate to 0, so they leave their constants
             * unchanged. The name is not reversed.
             */
            decode(3 - argb, "", (myPid shr 22) + 219, mode + 11, false, out)
            (out[0] as String).intern()
        },
        run {
            val argb = Color.argb(0, 0, 0, 0)
            val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val out = arrayOfNulls<Any>(1)
            // The value passes reverse = true, so it goes through the reversal step after
            // rotation.
            decode(6 - argb,
                "",
                216 - (keyRepeatTimeout shr 16), makeMeasureSpec + 47, true, out)
            (out[0] as String).intern()
        }
    ) {
        // Same layout as PrimaryOption's companion, except that a single Int charKey replaces the
        // char table. charKey is handed to the reflective mapping of every char.
        companion object {
            private var nameBytes: ByteArray? = null
            private var nameKey = 0
            private var charKey = 0

            // Counters that only feed opaque branch conditions.
            private var flowState = 0
            private var flowSeed = 0
            private var initState = 0
            private var initSeed = 0

            @JvmField
            val INSTANCE: SecondaryOption

            /**
             * initNameBytes and initCharKey run before SecondaryOption() because its super
             * arguments call decode. decode reads charKey and may call decodeName.
             */
            init {
                initNameBytes()
                flowState = 0
                flowSeed = 1
                initState = 0
                initSeed = 1
                initCharKey()
                INSTANCE = SecondaryOption()
                val step = initSeed + 91
                initState = step % 128
                if (step % 2 != 0) {
                    6 / 0
                }
            }

            // Shifts each char of text by base, maps it reflectively with charKey, then
            // rotates and optionally reverses the result; the result is written to out[0].
            private fun decode(rotation: Int, text: String?, base: Int, length: Int, reverse: Boolean, out: Array<Any?>) {
                val seeded = flowSeed + 55
                var state = seeded % 128
                flowState = state
                if (seeded % 2 != 0) {
                    throw NullPointerException()
                }
                val source: Any?
                if (text != null) {
                    state += 73
                    flowSeed = state % 128
                    if (state % 2 == 0) {
                        text.toCharArray()
                        throw NullPointerException()
                    }
                    source = text.toCharArray()
                } else {
                    source = text
                }
                // text is converted to a CharArray once. The loop reads chars[position] for every
                // position below length, so text must hold at least length chars.
                val chars = source as CharArray?
                val decodeState = CharDecodeState()
                // result has exactly length slots. Each position first gets base added to the
                // source char code. Example: base 5 and code 100 give 105, and toChar keeps the
                // low 16 bits.
                var result = CharArray(length)
                decodeState.position = 0
                while (decodeState.position < length) {
                    decodeState.current = chars!![decodeState.position]
                    result[decodeState.position] = (base + decodeState.current.code).toChar()
                    val position = decodeState.position
                    val symbol = result[position]
                    val key = charKey
                    // The shifted char is then replaced by a reflective static method that takes
                    // its code first and charKey second. The method is cached under 2143533142, so
                    // the lookup and decodeName run only on the first miss.
                    result[position] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = symbol.code
                        var method = ReflectionCache.methodCache.get(2143533142)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.resolveClass(954
                                - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                View.combineMeasuredStates(0, 0) + 79) as Class<*>
                            val zero = 0.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(zero, zero.toShort(), zero.toInt(), nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(2143533142, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // The target's own exception is rethrown in place of the reflection
                        // wrapper.
                        throw e.cause ?: e
                    }
                    // position is never incremented directly in this loop. The loop advances only
                    // through this call on decodeState, which is passed for both parameters.
                    try {
                        val args = arrayOf<Any?>(decodeState, decodeState)
                        // Key 413938983 is shared by three lookup sites in this method. Whichever
                        // runs first stores the Method and the others reuse it, so their differing
                        // resolveClass arguments matter only for that first lookup.
                        var method = ReflectionCache.methodCache.get(413938983)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.resolveClass(342
                                - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                TextUtils.getTrimmedLength("").toChar(), 35 - Color.green(0)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(413938983, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Left rotation as in PrimaryOption.decode, with the amount kept in
                // decodeState.shift. Example: length 4, shift 1 and wxyz give xyzw.
                if (rotation > 0) {
                    decodeState.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - decodeState.shift,
                        decodeState.shift)
                    System.arraycopy(copy, decodeState.shift, result, 0,
                        length - decodeState.shift)
                    flowState = (flowSeed + 29) % 128
                }
                // Reversal writes into a fresh array so that entries of result are never
                // overwritten before they are read.
                if (reverse) {
                    val reversed = CharArray(length)
                    decodeState.position = 0
                    while (decodeState.position < length) {
                        val step = flowState + 105
                        flowSeed = step % 128
                        if (step % 2 == 0) {
                            reversed[decodeState.position] = result[decodeState.position * length / 0]
                            try {
                                val args = arrayOf<Any?>(decodeState, decodeState)
                                var method = ReflectionCache.methodCache.get(413938983)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    method = (ReflectionCache.resolveClass((if (elapsedRealtime
                                        < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 342,
                                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                        35 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(413938983, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Position p takes result[length - p - 1]. Example: with length 4,
                            // position 0 takes result[3] and position 3 takes result[0], so xyzw
                            // becomes wzyx.
                            reversed[decodeState.position] = result[length - decodeState.position - 1]
                            // As in the first loop, the only step that moves position forward is
                            // this reflective call on decodeState.
                            try {
                                val args = arrayOf<Any?>(decodeState, decodeState)
                                var method = ReflectionCache.methodCache.get(413938983)
                                if (method == null) {
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    method = (ReflectionCache.resolveClass((if (uptimeMillis < 0L)
                                        -1 else if (uptimeMillis == 0L) 0 else 1) + 342,
                                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                        TextUtils.getOffsetAfter("", 0) + 35) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methodCache.put(413938983, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    result = reversed
                }
                // Written to out[0] for the caller, which interns it.
                out[0] = String(result)
            }

            /**
             * Fills nameBytes for decodeName and sets nameKey. It must run before INSTANCE is
             * built.
             */
            internal fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameKey = 44
            }

            /**
             * Sets the Int passed as the second argument to the per-char reflective mapping in
             * decode.
             */
            internal fun initCharKey() {
                charKey = -1987507746
            }

            // Builds a reflective method name from nameBytes; the result is written to out[0].
            private fun decodeName(first: Byte, count: Short, start: Int, out: Array<Any?>) {
                // Produces count * 3 + 1 bytes from a running value that starts at 121 - first *
                // 2. Each later byte subtracts the next nameBytes entry, read from index start * 3
                // + 4 onward. Example: count 0 gives size 1, so only the starting value is
                // written.
                var index = start * 3 + 4
                val source = nameBytes
                var value = 121 - first * 2
                val size = count * 3 + 1
                val bytes = ByteArray(size)
                run fill@{
                    var step: Int
                    var written: Int
                    // With nameBytes null, the first byte is not pre-written and the first step
                    // subtracts size instead of a table entry, so the first stored byte is 121 -
                    // first * 2 - size.
                    if (source == null) {
                        step = size
                        written = 0
                    } else {
                        written = 1
                        bytes[0] = value.toByte()
                        // Leaves the fill block early when only a single byte was requested,
                        // before nameBytes is read.
                        if (written == size) {
                            return@fill
                        }
                        step = source[index].toInt()
                    }
                    while (true) {
                        value += -step
                        index++
                        val slot = written
                        written = slot + 1
                        bytes[slot] = value.toByte()
                        if (written == size) {
                            break
                        }
                        // The next step is read only after the size check, so no entry past the
                        // last one needed is touched.
                        step = source!![index].toInt()
                    }
                }
                // Same hibyte String constructor as in PrimaryOption: each byte becomes a char
                // with a high byte of 0.
                out[0] = java.lang.String(bytes, 0).toString()
            }
        }
    }
}
