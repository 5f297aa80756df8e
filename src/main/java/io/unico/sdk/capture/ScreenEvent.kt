/*
 * Adds a screen name to a caller's listener map under a decoded key and passes the map and the
 * listener id to the inherited encode. The key strings come from decryptString, which undoes a
 * 16-round routine on two-character blocks. Its round function and per-block state step are
 * methods resolved through ReflectionCache and cached by integer id, with names built by
 * decodeBytes from nameTable. The init block must first set the name table, then the counters,
 * then the round keys, and only then decode screenKey. The shared counters flowState, flowSeed,
 * cipherFlowState and cipherFlowSeed stay in 0..127 through modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import annotations.ExportedApi

public object ScreenEvent : EventEncoder() {

    /**
     * XORed with roundKey0 and roundKey2 before each use; roundKey1 and roundKey3 go to the round
     * function unmasked.
     */
    private const val KEY_MASK: Long = -0x1875d2b20d9dcc24L

    private var nameTable: ByteArray? = null

    private var nameTableKey: Int = 0

    private var roundKey2: Char = '\u0000'

    private var roundKey1: Char = '\u0000'

    private var roundKey3: Char = '\u0000'

    private var roundKey0: Char = '\u0000'

    private var cipherFlowState: Int = 0

    private var cipherFlowSeed: Int = 0

    private var flowState: Int = 0

    private var flowSeed: Int = 0

    private val screenKey: String

    /**
     * initRoundKeys has to run before decryptString, which reads all four round keys inside its
     * rounds.
     */
    init {
        initNameTable()
        cipherFlowState = 0
        cipherFlowSeed = 1
        flowState = 0
        flowSeed = 1
        initRoundKeys()
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val out = arrayOfNulls<Any>(1)
        // The second argument is the number of decoded characters that decryptString keeps.
        decryptString("", keyCodeFromString + 7, out)
        screenKey = (out[0] as String).intern()
        flowSeed = (flowState + 31) % 128
    }

    /**
     * Writes screen into the caller's map, replacing any value already stored under the decoded
     * key, and returns whatever encode produces for the changed map.
     */
    @ExportedApi
    @JvmStatic
    public fun buildScreenPayload(
        listener: MutableMap<String, Any>,
        listenerId: String,
        screen: String,
    ): String {
        // The parity of flowState + 57 picks the decode length, with 13 or 7 added to the gravity
        // value; from the initial flowState 0 the sum is 57, which is odd, so the else branch
        // runs.
        val i = flowState + 57
        flowSeed = i % 128
        val key: Any?
        if (i % 2 == 0) {
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 1)
            val out = arrayOfNulls<Any>(1)
            decryptString("", absoluteGravity + 13, out)
            key = out[0]
        } else {
            val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decryptString("", absoluteGravity + 7, out)
            key = out[0]
        }
        listener[(key as String).intern()] = screen
        val result = encode(listenerId, listener)
        flowState = (flowSeed + 89) % 128
        return result
    }

    // Decodes a string in two-char blocks over 16 rounds whose steps are loaded by reflection.
    @JvmStatic
    private fun decryptString(encoded: String, length: Int, out: Array<Any?>) {
        // Throws when cipherFlowSeed + 21 is odd; from the initial cipherFlowSeed of 1 the sum is
        // 22, so decoding goes ahead.
        val next = cipherFlowSeed + 21
        cipherFlowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val chars = encoded.toCharArray()
        val state = BlockCipherState()
        val result = CharArray(chars.size)
        state.index = 0
        val block = CharArray(2)
        // Reads two characters per block at index and index + 1, so the encoded text must have an
        // even length.
        while (state.index < chars.size) {
            block[0] = chars[state.index]
            block[1] = chars[state.index + 1]
            // sum falls by 40503 after each round and is never masked; after 16 rounds it is 58224
            // - 16 * 40503 = -589824.
            var sum = 58224
            var round = 0
            // Each round first replaces the right half using a value derived from the left half,
            // then replaces the left half using the new right half, so the two halves must be
            // updated in this order.
            while (round < 16) {
                cipherFlowState = (cipherFlowSeed + 123) % 128
                val right = block[1]
                val left = block[0]
                val key0 = (roundKey0.code.toLong() xor KEY_MASK).toInt().toChar()
                val key1 = roundKey1
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key1.code
                    // Passes the left half shifted right by 5, and the left half shifted left by 4
                    // plus key0 XORed with the left half plus sum, with key1 as the last argument.
                    args[2] = left.code ushr 5
                    args[1] = ((left.code shl 4) + key0.code) xor (left.code + sum)
                    args[0] = right.code
                    var method = ReflectionCache.methods[168141071]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            2626 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 45,
                        ) as Class<*>
                        val base: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(base, base.toInt(), (base + 1).toByte().toInt(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(168141071, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = charValue
                val current = block[0]
                val key2 = (roundKey2.code.toLong() xor KEY_MASK).toInt().toChar()
                val key3 = roundKey3
                val charValue1: Char
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key3.code
                    args[2] = charValue.code ushr 5
                    args[1] = ((charValue.code shl 4) + key2.code) xor (charValue.code + sum)
                    args[0] = current.code
                    // This uses the same cache id as the first half, so the method stored by the
                    // first half is found here and the load branch below is skipped.
                    var method = ReflectionCache.methods[168141071]
                    if (method == null) {
                        val classId = 2626 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            Color.alpha(0) + 44,
                        ) as Class<*>
                        val base: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(base, base.toInt(), (base + 1).toByte().toInt(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(168141071, method)
                    }
                    charValue1 = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = charValue1
                sum -= 40503
                round++
            }
            // Only the final block values are written, at the same two positions they were read
            // from.
            result[state.index] = block[0]
            result[state.index + 1] = block[1]
            // Nothing else in the loop changes state.index, so this call receiving state is what
            // has to move it past the block for the loop to end.
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methods[556649694]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        -16776671 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 53,
                    ) as Class<*>
                    val base: Byte = 0
                    val names = arrayOfNulls<Any>(1)
                    decodeBytes(base, base.toInt(), base.toInt(), names)
                    method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(556649694, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            cipherFlowState = (cipherFlowSeed + 95) % 128
        }
        // Keeps only the first length decoded characters.
        out[0] = String(result, 0, length)
    }

    @JvmStatic
    private fun initNameTable() {
        nameTable = byteArrayOf()
        nameTableKey = 126
    }

    /**
     * Sets the four round keys that decryptString reads.
     */
    @JvmStatic
    private fun initRoundKeys() {
        roundKey2 = '\ucd57'
        roundKey3 = '\u3a88'
        roundKey0 = '\u013a'
        roundKey1 = '\u2a34'
    }

    // Builds a method name from the byte table.
    @JvmStatic
    private fun decodeBytes(base: Byte, count: Int, offset: Int, out: Array<Any?>) {
        // Builds a name of 1 - 2 * base bytes that ends at index last. With base 0, which every
        // caller passes, the length is 1 and the method returns after the first byte without
        // indexing the table.
        var position = 4 - count * 4
        val table = nameTable
        val doubled = base * 2
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        var value: Int
        if (table == null) {
            val previous = position
            index = 0
            position++
            value = previous + last
        } else {
            // With a table present, the first byte comes from offset alone; without one it comes
            // from the starting position plus last.
            value = offset * 2 + 117
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                // Each byte is masked with 0xFF so that it becomes a character in 0..255.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                return
            }
            val next = table!![position]
            index++
            position++
            value += next
        }
    }
}
