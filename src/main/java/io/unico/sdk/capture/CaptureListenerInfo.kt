/*
 * Holds a listener record of an id, an optional capture mode and an optional visibility value, and
 * gives it value equality, a matching hash and a text form. Each accessor and the equality, hash
 * and text methods also advance the shared companion counters flowState and flowSeed, which stay
 * in 0..127 through modulo 128, and several of them throw depending on the parity of a counter
 * sum. toString gets its label text from decryptString, which runs a key stream over copied seed
 * and key characters. Its per-character steps are methods resolved through ReflectionCache and
 * cached by integer id, with names built by decodeBytes from nameTable.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.math.sign

public class CaptureListenerInfo(
    private val listenerId: String,
    private val mode: CaptureMode? = null,
    private val visibility: VisibilityInfo? = null,
) {

    /**
     * Adds 85 to flowSeed and throws when the sum is odd, before the id is read. Starting from
     * flowSeed 1, i is 86, which is even, so flowState becomes 86 and flowSeed becomes (86 + 29) %
     * 128 = 115.
     */
    public fun getListenerId(): String {
        val i = flowSeed + 85
        var i1 = i % 128
        flowState = i1
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val s = listenerId
        i1 += 29
        flowSeed = i1 % 128
        return s
    }

    /**
     * Stores (flowState + 79) % 128 into flowSeed and throws when the sum is even. With the
     * initial flowState of 0 the sum is 79, so the mode is returned.
     */
    public fun getMode(): CaptureMode? {
        val i = flowState + 79
        flowSeed = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return mode
    }

    /**
     * With flowState 0, i is 119 and odd, so flowSeed becomes 119 and flowState becomes (119 + 1)
     * % 128 = 120 before the value is returned.
     */
    public fun getVisibility(): VisibilityInfo? {
        val i = flowState + 119
        var i1 = i % 128
        flowSeed = i1
        if (i % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val result = visibility
        i1++
        flowState = i1 % 128
        return result
    }

    /**
     * The parity check on flowSeed + 59 runs before any comparison, so it can throw even for this
     * === other; with flowSeed 1 the sum is 60 and comparison goes ahead.
     */
    override fun equals(other: Any?): Boolean {
        val i = flowSeed + 59
        flowState = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            return true
        }
        if (other is CaptureListenerInfo) {
            if (listenerId != other.listenerId) {
                return false
            }
            // Mode is compared by reference, so two records whose modes are equal but distinct
            // objects are unequal; visibility is compared with equals.
            if (mode === other.mode) {
                if (visibility != other.visibility) {
                    flowSeed = (flowState + 103) % 128
                    return false
                }
                return true
            }
            flowState = (flowSeed + 41) % 128
        }
        return false
    }

    /**
     * Combines the three field hashes with the factor 31, and a null mode or visibility
     * contributes 0. For an id hash of 1 with both fields null the result is (1 * 31 + 0) * 31 + 0
     * = 961. Equal records hash alike, because reference-equal modes have the same hash.
     */
    override fun hashCode(): Int {
        val hashCode = listenerId.hashCode()
        val mode = this.mode
        var visibilityHash = 0
        val modeHash: Int
        if (mode == null) {
            flowSeed = (flowState + 75) % 128
            modeHash = 0
        } else {
            modeHash = mode.hashCode()
            flowSeed = (flowState + 65) % 128
        }
        val visibility = this.visibility
        if (visibility == null) {
            flowSeed = (flowState + 67) % 128
        } else {
            visibilityHash = visibility.hashCode()
        }
        // Int arithmetic wraps on overflow, which is acceptable for a hash.
        return (hashCode * 31 + modeHash) * 31 + visibilityHash
    }

    /**
     * Decodes three label strings, interns them and joins them around the id, the mode and the
     * visibility. For mode and visibility a null value appears as "null".
     */
    override fun toString(): String {
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        // Platform timeouts shifted right by 16 are 0 for any value under 65536, so the seed char
        // depends mostly on the added constant.
        val seed = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 55314).toChar()
        val first = arrayOfNulls<Any>(1)
        decryptString("", packedPositionGroup, "", seed, "", first)
        val prefix = (first[0] as String).intern()
        val id = listenerId
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val seed1 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val second = arrayOfNulls<Any>(1)
        decryptString("", fadingEdgeLength shr 16, "", seed1, "", second)
        val modeLabel = (second[0] as String).intern()
        val modeText = mode.toString()
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val seed2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
        val third = arrayOfNulls<Any>(1)
        decryptString("", keyRepeatDelay shr 16, "", seed2, "", third)
        val text = prefix + id + modeLabel + modeText + (third[0] as String).intern() + visibility + ""
        flowSeed = (flowState + 23) % 128
        return text
    }

    private companion object {
        /**
         * XORed with each of cipherKeyLong, cipherKeyInt and cipherKeyChar before they are mixed
         * into an output character.
         */
        private const val KEY_MASK: Long = -0x5511e9ecee1fb798L

        /**
         * Byte deltas that decodeBytes adds together to build reflected method names; nameTableKey
         * is set beside it but is not read by the shown code.
         */
        private var nameTable: ByteArray? = null

        private var nameTableKey: Int = 0

        private var cipherFlowState: Int = 0

        private var cipherFlowSeed: Int = 0

        /**
         * flowState and flowSeed are shared by every instance, so calls on one record change the
         * parity checks seen by the others.
         */
        private var flowState: Int = 0

        private var flowSeed: Int = 0

        private var cipherKeyLong: Long = 0L

        private var cipherKeyInt: Int = 0

        private var cipherKeyChar: Char = '\u0000'

        /**
         * initNameTable runs first so that nameTable is set before any decode; the counters then
         * get the starting values 0 and 1 that the parity examples above rely on.
         */
        init {
            initNameTable()
            cipherFlowState = 0
            cipherFlowSeed = 1
            flowState = 0
            flowSeed = 1
            cipherKeyLong = 5590184489254437126L
            cipherKeyInt = 299911272
            cipherKeyChar = '\u4868'
        }

        @JvmStatic
        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableKey = 36
        }

        // Decodes a string with a key stream whose steps are loaded by reflection.
        @JvmStatic
        private fun decryptString(
            keyText: String,
            keyShift: Int,
            encoded: String,
            seedMask: Char,
            seedText: String,
            out: Array<Any?>,
        ) {
            // Advances the cipher counters and throws when cipherFlowState + 119 is even; the
            // check comes before any input is read.
            cipherFlowState = (cipherFlowSeed + 81) % 128
            val seedChars = seedText.toCharArray()
            val next = cipherFlowState + 119
            cipherFlowSeed = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val encodedChars = encoded.toCharArray()
            val keyChars = keyText.toCharArray()
            // Holds the loop position in index and a nextChar value that the reflected steps
            // produce.
            val state = CipherState()
            val length = seedChars.size
            val seedCopy = CharArray(length)
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            // Works on copies, so seedText and keyText are left unchanged while the copies are
            // rewritten during decoding.
            System.arraycopy(seedChars, 0, seedCopy, 0, length)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + keyShift).toChar()
            val encodedLength = encodedChars.size
            val result = CharArray(encodedLength)
            state.index = 0
            // Produces one output character per encoded character, so an empty encoded string
            // yields an empty result.
            while (state.index < encodedLength) {
                cipherFlowState = (cipherFlowSeed + 123) % 128
                val firstIndex: Int
                val secondIndex: Int
                try {
                    val args = arrayOf<Any?>(state)
                    // Each reflected step is looked up by integer id in ReflectionCache.methods,
                    // and only on a miss is its class loaded, its name decoded and the method
                    // stored, so each id is resolved once.
                    var method = ReflectionCache.methods[1654971293]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ReflectionCache.loadClass(
                            packedPositionForChild.sign + 1094,
                            (13108 - zoomControlsTimeout.sign).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 101,
                        ) as Class<*>
                        val base: Byte = 1
                        val count = (base - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // With base 1, count becomes 0 and offset -1, so decodeBytes builds a
                        // one-character name and never indexes the table.
                        decodeBytes(base, count.toShort(), (count - 1).toByte(), names)
                        method = type.getMethod(names[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1654971293, method)
                    }
                    // The first reflected call returns the key index used for this character; the
                    // second returns the slot in seedCopy and keyCopy that gets rewritten.
                    firstIndex = (method as Method).invoke(null, *args) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod = ReflectionCache.methods[1611408395]
                    if (secondMethod == null) {
                        val classId = 105 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val complexToFloat1 = TypedValue.complexToFloat(0)
                        secondMethod = (ReflectionCache.loadClass(
                            classId,
                            (35617 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            37 - (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1),
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                // The seed character is taken at index % 4, so positions repeat every four
                // characters.
                val seedChar = seedCopy[state.index % 4]
                val keyChar = keyCopy[firstIndex]
                // The return value of this call is discarded; it receives state itself, whose
                // nextChar is read further down.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = keyChar.code
                    args[1] = seedChar.code * 32718
                    args[0] = state
                    var method = ReflectionCache.methods[-1984982868]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            1573 - elapsedRealtimeNanos.sign,
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            50 - Color.green(0),
                        ) as Class<*>
                        val base: Byte = 0
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(base, base.toShort(), (base - 1).toByte(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(-1984982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixChar = seedCopy[secondIndex]
                val mixKey = keyCopy[firstIndex]
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = mixKey.code
                    args[0] = mixChar.code * 32718
                    var method = ReflectionCache.methods[-926706974]
                    if (method == null) {
                        val classId = 412 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            classId,
                            (globalActionKeyTimeout.sign - 1).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 44,
                        ) as Class<*>
                        val base: Byte = 2
                        val count = (base - 2).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeBytes(base, count.toShort(), (count - 1).toByte(), names)
                        method = type.getMethod(
                            names[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(-926706974, method)
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both copies are rewritten at secondIndex, so each output character depends on
                // every earlier step, and the loop must run in index order.
                keyCopy[secondIndex] = charValue
                seedCopy[secondIndex] = state.nextChar
                // XORs the encoded character with the updated seed character and with the three
                // unmasked key terms. The Long is then cut to its low 16 bits by toInt().toChar().
                val mixed = (encodedChars[state.index].code xor seedCopy[secondIndex].code).toLong() xor
                    (cipherKeyLong xor KEY_MASK) xor
                    (cipherKeyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                    (cipherKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                result[state.index] = mixed.toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a method name from the byte table.
        @JvmStatic
        private fun decodeBytes(base: Byte, count: Short, offset: Byte, out: Array<Any?>) {
            // Builds a name of count * 4 + 1 bytes. The first byte is 111 - base, raised by the
            // length when no table is set, and each later byte adds the next table delta, read
            // from offset + 5 onward.
            val table = nameTable
            var position = offset + 4
            var value = 111 - base
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var index = 0
            if (table == null) {
                value += length
            }
            while (true) {
                bytes[index] = value.toByte()
                index++
                position++
                if (index == length) {
                    // Masks each byte with 0xFF so that it becomes a character in 0..255 rather
                    // than a negative value.
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                value += table!![position]
            }
        }
    }
}
