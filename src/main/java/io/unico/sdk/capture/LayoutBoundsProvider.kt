/*
 * Returns the LayoutBoundsComponent registered in ServiceLocator, and throws NotImplementedError
 * with the simple name plus a decoded suffix when none is registered. invoke calls provide, and
 * both write callCounter from callSeed, which no code here changes, so the same counter values
 * repeat on every call. decode walks the data one char at a time. Methods loaded by reflection and
 * cached in ReflectionCache.methodCache pick two indices from a DecodeState, update that state and
 * rewrite entries of copied key and table arrays. Each output char XORs the data char with the
 * rewritten key entry and with fixed constants.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlin.NotImplementedError

/**
 * Supplies the [LayoutBoundsComponent] registered in [ServiceLocator].
 */
internal object LayoutBoundsProvider : () -> LayoutBoundsComponent {

    // Lookup table read by decodeName.
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameTableSeed = 127

    // Counters driving the parity checks in this object.
    private var decodeCounter = 0
    private var decodeCounterNext = 1
    private var callCounter = 0
    private var callSeed = 1

    /**
     * Each of these is XORed with KEY_MASK inside decode, and since none of them changes, their
     * combined term is the same for every output char.
     */
    private val longKey = -5898229972448013501L
    private val intKey = 299911272
    private val charKey = '\u4868'

    // 0xaaee161311e04868 as a signed long
    private const val KEY_MASK = -0x5511E9ECEE1FB798L

    /**
     * callSeed is 1, so step is 50 and callCounter starts at 50.
     */
    init {
        val step = callSeed + 49
        callCounter = step % 128
        if (step % 2 != 0) {
            val trap = 85 / 0
        }
    }

    /**
     * When an instance is found, callCounter is first set to 92 and then to (1 + 53) % 128 = 54.
     */
    fun provide(): LayoutBoundsComponent {
        val instance = ServiceLocator.resolve(LayoutBoundsComponent::class)
        if (instance != null) {
            var step = callSeed
            callCounter = (step + 91) % 128
            val bounds = instance as LayoutBoundsComponent
            step += 53
            callCounter = step % 128
            return bounds
        }
        // This is reached only when nothing is registered, and intern returns the pooled copy of
        // the decoded suffix.
        val simpleName = LayoutBoundsComponent::class.simpleName
        val suffix = decode(
            "", TextUtils.indexOf("", "", 0, 0),
            "",
            (39471 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), ""
        ).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    /**
     * With callSeed 1, callCounter is 62 before provide and 18 after it, and because 18 is even,
     * bounds is returned.
     */
    override fun invoke(): LayoutBoundsComponent {
        callCounter = (callSeed + 61) % 128
        val bounds = provide()
        val step = callSeed + 17
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return bounds
    }

    /**
     * Decodes an obfuscated string. The helper methods it needs are loaded
     * reflectively and cached in [ReflectionCache.methodCache].
     */
    private fun decode(table: String?, shift: Int, data: String?, mask: Char, key: String?): String {
        // On a fresh object, decodeCounter is 0, so first is 85 and decodeCounterNext becomes 85.
        // The data branch then sets decodeCounter to 2, and the table branch sets it to (85 + 115)
        // % 128 = 72, which is where the next call starts.
        val first = decodeCounter + 85
        decodeCounterNext = first % 128
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        // key, table and data must all be non-null or the !! below fails. key also needs at least
        // four chars because it is indexed by state.index % 4, and table needs at least three
        // because index 2 is shifted.
        val keyChars = key?.toCharArray()
        val dataChars: CharArray?
        if (data != null) {
            dataChars = data.toCharArray()
            decodeCounter = (decodeCounterNext + 45) % 128
        } else {
            dataChars = null
        }
        val tableChars: CharArray?
        if (table != null) {
            val step = decodeCounterNext + 115
            decodeCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            tableChars = table.toCharArray()
        } else {
            tableChars = null
        }
        val state = DecodeState()
        val keyCopy = keyChars!!.copyOf()
        val tableCopy = tableChars!!.copyOf()
        // Only these two entries change before the loop, and every later change to the copies
        // happens per character inside it.
        keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        val result = CharArray(dataChars!!.size)
        state.index = 0
        while (state.index < dataChars.size) {
            var tableIndex = 0
            var swapIndex = 0
            try {
                // tableIndex and swapIndex come from methods that read state. Both methods are
                // loaded by reflection on first use and cached under fixed keys.
                var indexMethod = ReflectionCache.methodCache.get(1654971293)
                if (indexMethod == null) {
                    val size = View.resolveSize(0, 0) + 1093
                    val fraction = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        size,
                        (13107 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                        Color.argb(0, 0, 0, 0) + 101
                    ) as Class<*>
                    indexMethod = owner.getMethod(decodeName(0, 0, 1), Any::class.java)
                    ReflectionCache.methodCache.put(1654971293, indexMethod)
                }
                tableIndex = (indexMethod as Method).invoke(null, state) as Int
                var swapMethod = ReflectionCache.methodCache.get(1611408395)
                if (swapMethod == null) {
                    val size = View.combineMeasuredStates(0, 0) + 105
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    swapMethod = (ReflectionCache.loadClass(
                        size,
                        (35617 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                        37 - View.resolveSize(0, 0)
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methodCache.put(1611408395, swapMethod)
                }
                swapIndex = (swapMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key char cycles through the first four key entries by state.index, while the
            // table char is taken at the index just computed.
            val keyChar = keyCopy[state.index % 4]
            val tableChar = tableCopy[tableIndex]
            try {
                // The mix call is the only step that receives state after the indices are read,
                // and state.current is read from state afterwards to replace the key entry.
                var mixMethod = ReflectionCache.methodCache.get(-1984982868)
                if (mixMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        1571 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        KeyEvent.normalizeMetaState(0) + 50
                    ) as Class<*>
                    mixMethod = owner.getMethod(
                        decodeName(0, 0, 2),
                        Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1984982868, mixMethod)
                }
                (mixMethod as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val swapKeyChar = keyCopy[swapIndex]
            val swapTableChar = tableCopy[tableIndex]
            var combined = '\u0000'
            try {
                var combineMethod = ReflectionCache.methodCache.get(-926706974)
                if (combineMethod == null) {
                    val timeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionCache.loadClass(
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 411,
                        Gravity.getAbsoluteGravity(0, 0).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 44
                    ) as Class<*>
                    combineMethod = owner.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-926706974, combineMethod)
                }
                // swapTableChar is read at tableIndex, not swapIndex, before tableCopy[swapIndex]
                // is overwritten.
                combined = (combineMethod as Method).invoke(null, swapKeyChar.code * 32718, swapTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both arrays are rewritten at swapIndex, so later characters see the updated entries,
            // and the output for this char already uses the new key entry.
            tableCopy[swapIndex] = combined
            keyCopy[swapIndex] = state.current
            val position = state.index
            val mixed = (dataChars[state.index].code xor keyCopy[swapIndex].code).toLong()
            // Each constant is unmasked with KEY_MASK. The int and char terms are truncated to Int
            // and Char first, and the final XOR is cut to a Char.
            result[position] = ((intKey.toLong() xor KEY_MASK).toInt().toLong() xor
                    (mixed xor (longKey xor KEY_MASK)) xor
                    (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            // The loop runs once per data char, so the result is exactly as long as data.
            state.index++
        }
        return String(result)
    }

    /**
     * value starts at base + 109 and position at 4 - offset * 2. With length 0, out has one byte
     * and the method returns after writing it, before nameTable is read. Longer results add
     * nameTable entries starting at position.
     */
    private fun decodeName(length: Byte, offset: Short, base: Short): String {
        var value = base + 109
        val count = length * 4
        var position = 4 - offset * 2
        val table = nameTable
        val out = ByteArray(1 - count)
        var index: Int
        if (table == null) {
            val start = position
            index = 0
            position++
            value += start
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            if (index == 0 - count) {
                // Each byte is masked with 0xff, so every char code lies in 0..255.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            index++
            val next = table!![position]
            position++
            value += next
        }
    }

}
