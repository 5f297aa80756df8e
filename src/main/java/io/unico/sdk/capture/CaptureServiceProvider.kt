/*
 * Supplies a CaptureService on demand: calling the provider looks up the CaptureApi registered in
 * ServiceLocator and wraps it in a DefaultCaptureService, or throws NotImplementedError when
 * nothing is registered. The companion holds one shared instance and the static state read by two
 * private routines that build text at runtime. decodeString produces exception messages: it remaps
 * a character table through a method loaded with ReflectionLoader, then reverses a two-character
 * substitution over its input. decodeName builds the reflective method names that decodeString
 * looks up. The companion init must fill nameBytes, alphabet and alphabetKey before either routine
 * runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Supplies a [CaptureService] built from the [CaptureApi] registered in [ServiceLocator].
 */
internal class CaptureServiceProvider : Lambda<CaptureService>(0), () -> CaptureService {

    /**
     * Entry point when the provider is called as a function. The service comes from
     * resolveService, and flowStep and flowState are recomputed modulo 128 around that call.
     */
    override fun invoke(): CaptureService {
        flowStep = (flowState + 85) % 128
        val service = resolveService()
        val i = flowStep + 31
        flowState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    /**
     * Returns a new DefaultCaptureService wrapping the registered CaptureApi. If the lookup gives
     * null, it falls through to the NotImplementedError at the end.
     */
    fun resolveService(): CaptureService {
        val resolved = ServiceLocator.get(CaptureApi::class)
        if (resolved != null) {
            if (resolved == null) {
                val length = PointF.length(0.0f, 0.0f)
                val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 5).toByte()
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    92 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    "",
                    key, out
                )
                throw NullPointerException((out[0] as String).intern())
            }
            // This is a plain cast, not a safe cast, so a non-null registration of another type
            // throws ClassCastException here instead of reaching the NotImplementedError path.
            val api = resolved as CaptureApi?
            if (api != null) {
                return DefaultCaptureService(api)
            }
        }
        // Reached when no CaptureApi is registered. The error message is the interface's simple
        // name followed by a suffix decoded into out[0].
        val simpleName = CaptureApi::class.simpleName
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val key = (74 - ImageFormat.getBitsPerPixel(0)).toByte()
        val out = arrayOfNulls<Any>(1)
        // For any tap timeout below 65536 the shift yields 0, so the length passed is 28.
        decodeString(
            28 - (tapTimeout shr 16),
            "",
            key, out
        )
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        /**
         * Source bytes that decodeName sums into method names; set by initNameBytes.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Substitution table read by decodeString; each char is remapped before use and treated as
         * rows of width keyChar.code.
         */
        private var alphabet: CharArray? = null
        /**
         * Its remapped code becomes the row width that turns a (row, column) pair into an index in
         * the table.
         */
        private var alphabetKey = '\u0000'
        private var decodeStep = 0
        private var decodeState = 0
        /**
         * Counters kept modulo 128 and updated in invoke and init.
         */
        private var flowState = 0
        private var flowStep = 0

        /**
         * Shared provider, created only after the static tables are filled, so the lookups it may
         * trigger see initialised state.
         */
        @JvmField
        val instance: CaptureServiceProvider

        /**
         * The order matters: nameBytes and alphabet are set before instance exists. decodeStep is
         * set to 0 here and nowhere else in this class.
         */
        init {
            initNameBytes()
            decodeStep = 0
            decodeState = 1
            flowState = 0
            flowStep = 1
            initAlphabet()
            instance = CaptureServiceProvider()
            val i = flowStep + 19
            flowState = i % 128
            if (i % 2 != 0) {
                val unused = 58 / 0
            }
        }

        /**
         * Decodes an encoded string of [length] chars into out[0], using a digraph
         * substitution table resolved through [ReflectionLoader].
         */
        private fun decodeString(length: Int, source: String?, key: Byte, out: Array<Any?>) {
            // Null when source is null; the pair loop and the odd-length tail both read it with
            // !!.
            val chars = source?.toCharArray()
            val state = CipherState()
            // The remapped copy replaces the local table only; the alphabet field keeps its
            // original chars.
            var table = alphabet
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Int-to-Char method is cached in ReflectionLoader.methodCache under a
                        // fixed key, so only the first char of the first call pays for loading the
                        // class and resolving the name.
                        var method = ReflectionLoader.methodCache.get(-852166558)
                        if (method == null) {
                            val classId = 1425 - TextUtils.getOffsetAfter("", 0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionLoader.loadClass(
                                classId,
                                (41066
                                        - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                                54 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            ) as Class<*>
                            val indexSeed: Byte = -1
                            val valueSeed = (indexSeed + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // With lengthSeed 0, decodeName computes size 1 - 0 * 3 = 1, so the
                            // method name is a single char, returned before any byte of nameBytes
                            // is read.
                            decodeName(indexSeed, valueSeed, valueSeed, nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache.put(-852166558, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to callers.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            // alphabetKey goes through the same cached method; the code of the result serves as
            // the table's row width in every lookup below.
            val keyChar = try {
                val args = arrayOf<Any?>(alphabetKey.code)
                var method = ReflectionLoader.methodCache.get(-852166558)
                if (method == null) {
                    val classId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1425
                    val classKey = (TextUtils.indexOf("", '0', 0, 0) + 41066).toChar()
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = ReflectionLoader.loadClass(
                        classId, classKey,
                        55 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                    ) as Class<*>
                    val indexSeed: Byte = -1
                    val valueSeed = (indexSeed + 1).toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(indexSeed, valueSeed, valueSeed, nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache.put(-852166558, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val end: Int
            // An odd length leaves the last char without a partner, so it is only shifted down by
            // key. For example, length 5 gives end 4: result[4] = chars[4] - key, and the pairs
            // are 0–1 and 2–3.
            if (length % 2 != 0) {
                end = length - 1
                result[end] = (chars!![end].code - key).toChar()
            } else {
                end = length
            }
            if (end > 1) {
                // Because decodeStep stays 0, step is 95, which is odd, so pairing starts at index
                // 0.
                val step = decodeStep + 95
                decodeState = step % 128
                if (step % 2 == 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                while (state.index < end) {
                    decodeState = (decodeStep + 101) % 128
                    state.firstChar = chars!![state.index]
                    state.secondChar = chars[state.index + 1]
                    // A pair of identical chars cannot be looked up as two cells, so each char is
                    // shifted down by key instead.
                    if (state.firstChar == state.secondChar) {
                        decodeState = (decodeStep + 17) % 128
                        result[state.index] = (state.firstChar.code - key).toChar()
                        result[state.index + 1] = (state.secondChar.code
                                - key).toChar()
                    } else {
                        // The returned position is compared with state.secondColumn to choose one
                        // of the three lookups below.
                        val position = try {
                            val args = arrayOf<Any?>(
                                state, state, keyChar.code, state, state, keyChar.code, state,
                                state, keyChar.code, state, state, keyChar.code, state
                            )
                            var method = ReflectionLoader.methodCache.get(-1316062875)
                            if (method == null) {
                                method = (ReflectionLoader.loadClass(
                                    343 - Color.blue(0),
                                    Drawable.resolveOpacity(0, 0).toChar(), TextUtils.indexOf("", '0', 0) + 36
                                ) as Class<*>)
                                    .getMethod(
                                        "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                ReflectionLoader.methodCache.put(-1316062875, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first output char comes from an index computed by a
                        // second reflective method, and the second from the row-major cell
                        // secondRow * width + secondColumn.
                        if (position == state.secondColumn) {
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, keyChar.code, keyChar.code, state, state,
                                    keyChar.code, keyChar.code, state, keyChar.code, state
                                )
                                var method = ReflectionLoader.methodCache.get(-1139171801)
                                if (method == null) {
                                    val cls = ReflectionLoader.loadClass(
                                        TextUtils.getOffsetBefore("", 0) + 712,
                                        (ExpandableListView.getPackedPositionGroup(0L) + 64743).toChar(),
                                        66 - TextUtils.getCapsMode("", 0, 0)
                                    ) as Class<*>
                                    val indexSeed: Byte = -1
                                    val valueSeed = (-indexSeed).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    // valueSeed is 1 and lengthSeed is 0 here, so the size is
                                    // again 1 and the name is one char.
                                    decodeName(indexSeed, valueSeed, (valueSeed - 1).toByte(), nameOut)
                                    method = cls.getMethod(
                                        nameOut[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionLoader.methodCache.put(-1139171801, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondRow * keyChar.code + secondColumn]
                        } else if (state.firstRow == state.secondRow) {
                            // same row: shift both columns back by one, wrapping around
                            state.start = (state.start + keyChar.code - 1) % keyChar.code
                            // Adding the width before subtracting 1 keeps the value non-negative.
                            // For example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4, the
                            // last column, and column 3 becomes 2.
                            state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                            val firstRow = state.firstRow
                            val start = state.start
                            val secondRow = state.secondRow
                            val secondColumn = state.secondColumn
                            // Cells are stored row-major, so row r and column c sit at r * width +
                            // c.
                            result[state.index] = table!![firstRow * keyChar.code + start]
                            result[state.index + 1] = table[secondRow * keyChar.code + secondColumn]
                        } else {
                            // different rows and columns: swap the columns
                            val firstRow = state.firstRow
                            val secondColumn = state.secondColumn
                            val secondRow = state.secondRow
                            val start = state.start
                            // state.start serves as the first char's column: the first output
                            // takes its own row with the second's column, and the second takes its
                            // own row with start.
                            result[state.index] = table!![firstRow * keyChar.code + secondColumn]
                            result[state.index + 1] = table[secondRow * keyChar.code + start]
                        }
                    }
                    // Advances by whole pairs; end already excludes an unpaired last char, so
                    // index + 1 stays below end.
                    state.index += 2
                }
            }
            // Every output char, including the unpaired tail, is XORed with the same fixed 16-bit
            // mask before the String is built.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        /**
         * Must run before decodeString reads alphabet and alphabetKey; the companion init calls it
         * before creating instance.
         */
        internal fun initAlphabet() {
            alphabet = charArrayOf()
            alphabetKey = '\u68ce'
        }

        /**
         * Sets the bytes decodeName reads; init calls it first, ahead of every other companion
         * step.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 208
        }

        /**
         * Builds a reflective method name into out[0] from [nameBytes].
         */
        private fun decodeName(indexSeed: Byte, valueSeed: Byte, lengthSeed: Byte, out: Array<Any?>) {
            // position is incremented before each read, so the first byte read from source is at
            // indexSeed + 5.
            var position = indexSeed + 4
            var value = valueSeed * 3 + 98
            // The output length depends only on lengthSeed: 0 gives 1 char, and -1 gives 1 + 3 = 4
            // chars.
            val size = 1 - lengthSeed * 3
            val source = nameBytes
            val bytes = ByteArray(size)
            var written: Int
            // When source is null, the starting value also includes position. Only a size of 1
            // then finishes without dereferencing source.
            if (source == null) {
                written = 0
                value = position + value
            } else {
                written = 0
            }
            // Each pass stores the running value, then adds the next source byte to it, so every
            // output byte is a running sum of the starting value and the bytes read so far.
            while (true) {
                val next = written + 1
                // toByte keeps only the low 8 bits of the running sum, so overflow wraps rather
                // than failing.
                bytes[written] = value.toByte()
                position++
                if (next == size) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    // Stops exactly when size bytes have been written, so source is read size - 1
                    // times in total.
                    return
                }
                val current = source!![position]
                written = next
                value = current + value
            }
        }
    }
}
