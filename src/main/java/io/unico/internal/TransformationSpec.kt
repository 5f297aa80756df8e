/*
 * Holds one transformation rule read by Gson: an output string, a length, an insert policy and a
 * list of Transformation items parsed by TransformationListAdapter. Its toString joins these
 * fields with text fragments produced at run time by decrypt, which maps input through charTable
 * and subtracts a key obtained by reflection. Reflected methods are looked up once and cached in
 * ReflectionCache.methods under fixed integer ids, with their names built by decodeName from
 * encodedNames. The companion's init block fills encodedNames and nameSeed before any decrypt call
 * can run.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * insertPolicy is private, and within this class only toString reads it.
 */
internal data class TransformationSpec private constructor(
    @SerializedName("output")
    val output: String,
    @SerializedName("length")
    val length: Int,
    @SerializedName("insert_policy")
    private val insertPolicy: String,
    @JsonAdapter(TransformationListAdapter::class)
    @SerializedName("transformation")
    val transformation: List<Transformation>
) {
    companion object {
        /**
         * Byte source for decodeName, which reads it by position index. initNameTable sets it
         * during companion initialization.
         */
        private var encodedNames: ByteArray? = null
        private var nameSeed = 0
        private val charTable = CharArray(0)
        private const val cipherKey = -448221222
        private const val useCharInput = true
        private const val useByteInput = true

        init {
            initNameTable()
        }

        // Decodes an obfuscated string; the chosen input (chars, codes or encoded bytes) is mapped through charTable.
        private fun decrypt(
            chars: String?,
            offset: Int,
            codes: IntArray?,
            encoded: String?,
            out: Array<Any?>
        ) {
            // When useByteInput is true, only these encoded bytes are read; chars and codes feed
            // the other two paths.
            val bytes = encoded?.toByteArray(charset(""))
            val input = chars?.toCharArray()
            val state = CipherState()
            var table = charTable

            val size = table.size
            val mapped = CharArray(size)
            // Each table entry is passed through a reflected static method that takes an int. The
            // returned Char goes into a new array, so every later lookup uses the mapped table.
            for (i in 0 until size) {
                val c = table[i]
                val value: Char = try {
                    // The Method is fetched from the cache first. Only on a miss is the class
                    // loaded, the name decoded and the result stored, so each id is resolved once.
                    var method: Any? = ReflectionCache.methods[-1903672821]
                    if (method == null) {
                        val holder = ReflectionCache.loadClass(
                            (5104 - Drawable.resolveOpacity(0, 0)).toChar(),
                            911 - KeyEvent.getDeadChar(0, 0),
                            36 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero, minusOne.toShort(), (-minusOne).toByte(), name)
                        method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1903672821] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in an
                    // InvocationTargetException. Rethrowing the cause surfaces the original error,
                    // and the wrapper itself is thrown when it has no cause.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            table = mapped

            // The key subtracted from every output char comes from another reflected int-to-int
            // method, applied to cipherKey.
            val key: Int = try {
                var method: Any? = ReflectionCache.methods[821754110]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        229 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        ExpandableListView.getPackedPositionGroup(0L) + 34
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods[821754110] = method
                }
                (method as Method).invoke(null, cipherKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both non-byte paths read the input from its end: with length 3, result[0] takes
            // input[2] and result[2] takes input[0]. Each code has offset subtracted before
            // indexing the table.
            if (!useByteInput) {
                if (useCharInput) {
                    state.length = input!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] =
                            (table[input[state.length - 1 - state.index].code - offset].code - key).toChar()
                        advance(state)
                    }
                    out[0] = String(result)
                    return
                }
                state.length = codes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // This path steps the index directly instead of calling advance.
                    result[state.index] = (table[codes[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(result)
                return
            }
            // The byte path adds offset to each signed byte before the table lookup, whereas the
            // other paths subtract it; for example, byte -3 with offset 127 reads table[124].
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            // The bound is checked first, so the string is written to out[0] only after every
            // position has been filled.
            while (true) {
                if (state.index >= state.length) {
                    out[0] = String(result)
                    return
                }
                result[state.index] = (table[bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                advance(state)
            }
        }

        // Moves the cipher state to the next position through a reflectively resolved method.
        private fun advance(state: CipherState) {
            // Delegates the step to a reflected two-argument static method that receives the same
            // state twice. The byte and char loops end only if this call moves state.index toward
            // state.length.
            try {
                var method: Any? = ReflectionCache.methods[-1784288645]
                if (method == null) {
                    val holder = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        Color.red(0) + 2479,
                        TextUtils.indexOf("", "") + 34
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Differs from the call in decrypt only in the shift argument, which changes
                    // the starting value and so the first decoded byte.
                    decodeName(zero, minusOne.toShort(), (minusOne + 1).toByte(), name)
                    method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1784288645] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name from encodedNames; each byte becomes one character.
        private fun decodeName(seed: Byte, start: Short, shift: Byte, out: Array<Any?>) {
            // The output length is 1 - 3*seed: seed 0 gives one character, and seed -1 gives four.
            val lengthFactor = seed * 3
            val table = encodedNames
            var value = shift * 2 + 107
            var position = start + 4
            val result = ByteArray(1 - lengthFactor)
            var index: Int
            // Without a table, the first value becomes position minus value; with a table, it
            // stays shift*2+107.
            if (table == null) {
                index = 0
                value = position + -value
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                // The loop stops after writing slot -3*seed, the last one. Before each further
                // byte, position has advanced and encodedNames[position] is subtracted from the
                // running value, so each char depends on all earlier bytes.
                if (index == 0 - lengthFactor) {
                    // Bytes are masked to 0..255, so each maps to a char code in that range rather
                    // than a negative one.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = table!![position]
                index = next
                value += -delta
            }
        }

        /**
         * Called once from the companion init block.
         */
        private fun initNameTable() {
            encodedNames = byteArrayOf()
            nameSeed = 92
        }
    }

    /**
     * Each decrypt offset comes from a platform call. PointF.length(0,0) is 0, so its sign term
     * gives 127; lastIndexOf on an empty string returns -1, giving 127; normalizeMetaState(0)
     * gives 127 - 0. The thread-id offset is 127 whenever the tid is below 2^22.
     */
    override fun toString(): String {
        val threadId = Process.myTid()
        val out = arrayOfNulls<Any>(1)
        decrypt(null, (threadId shr 22) + 127, null, "", out)
        // intern() returns the pooled canonical instance of each fragment.
        val head = (out[0] as String).intern()
        val output = this.output
        val origin = PointF.length(0.0f, 0.0f)
        val out1 = arrayOfNulls<Any>(1)
        decrypt(null, (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1) + 127, null, "", out1)
        val afterOutput = (out1[0] as String).intern()
        val length = this.length
        val missingIndex = TextUtils.lastIndexOf("", '0')
        val out2 = arrayOfNulls<Any>(1)
        decrypt(null, missingIndex + 128, null, "", out2)
        val afterLength = (out2[0] as String).intern()
        val insertPolicy = this.insertPolicy
        val metaState = KeyEvent.normalizeMetaState(0)
        val out3 = arrayOfNulls<Any>(1)
        decrypt(null, 127 - metaState, null, "", out3)
        // Fields are interleaved with the decoded fragments in declaration order, and
        // transformation is rendered with the List's own toString.
        return head + output + afterOutput + length + afterLength + insertPolicy +
            (out3[0] as String).intern() + transformation + ""
    }
}
