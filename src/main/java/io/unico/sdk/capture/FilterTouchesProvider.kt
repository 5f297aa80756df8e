/*
 * Supplies a FilterTouchesSetter built on the SaveEnabled instance that ServiceLocator resolves.
 * When no SaveEnabled is registered, create builds its error text through decode. decode shuffles
 * a rolling char table and a key table for each data char, and fetches its per-char helper methods
 * reflectively through ReflectionCache. It folds the fixed key fields from initKeys into every
 * output char. The init block fills the key and name-byte fields before any call. The counter and
 * toggle fields are mutable object state that invoke, init and decode update as they run.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Because the object implements () -> FilterTouchesSetter, it can be passed to
 * ServiceLocator.register as the factory itself, and invoking it delegates to create.
 */
internal object FilterTouchesProvider : () -> FilterTouchesSetter {
    /** 0xaaee161311e04868 as a signed long. */
    private const val KEY_MASK = -0x5511e9ecee1fb798L

    /**
     * Supplies the per-step deltas for decodeMethodName. While it is null, decodeMethodName
     * computes its starting value differently; initMethodNameBytes makes it non-null.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameBase = 0
    /**
     * keyInt, keyChar and keyLong are folded into every output char of decode, each after an XOR
     * with KEY_MASK, and initKeys sets them.
     */
    private var keyInt = 0
    private var keyChar = '\u0000'
    private var keyLong = 0L
    /**
     * decodeCounter and decodeToggle are stepped modulo 128 inside decode, and callCounter and
     * callToggle inside init and invoke. All four belong to the object, so every caller shares
     * them.
     */
    private var decodeCounter = 0
    private var decodeToggle = 1
    private var callCounter = 0
    private var callToggle = 1

    init {
        // Both initializers run before anything else in init, so decode and decodeMethodName see
        // populated fields on their first use.
        initMethodNameBytes()
        initKeys()
        val step = callToggle + 57
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override operator fun invoke(): FilterTouchesSetter {
        callToggle = (callCounter + 49) % 128
        val setter = create()
        val step = callToggle + 111
        callCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return setter
    }

    /**
     * Creates a [FilterTouchesSetter] instance from service locator.
     *
     * Throws NotImplementedError if SaveEnabled is not registered.
     */
    fun create(): FilterTouchesSetter {
        // ServiceLocator.resolve gives null when SaveEnabled is not registered. In that case the
        // method never returns a setter and always ends in the throw below.
        val dependency = ServiceLocator.resolve(SaveEnabled::class)
        if (dependency != null) {
            return FilterTouchesSetter(dependency as SaveEnabled)
        }
        val simpleName = SaveEnabled::class.simpleName
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The window touch slop shifted right by 8 drops its low byte, so a slop of 16 gives 0 and
        // the mask stays the char 53989.
        val mask = (53989 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
        val result = arrayOfNulls<Any>(1)
        // The current thread CPU time is never below zero, so compareTo(-1L) returns 1 and the
        // adjust argument becomes 0.
        decode("\u0000\u0000\u0000\u0000", threadTime.compareTo(-1L) - 1, "", mask, "", result)
        // The decoded text is interned and appended to the simple class name to form the error
        // message.
        throw NotImplementedError(simpleName + (result[0] as String).intern())
    }

    /**
     * Restores an encoded text into out[0]; the shuffle steps run through helper methods that are
     * looked up reflectively and cached by id.
     */
    private fun decode(keyText: String?, adjust: Int, data: String?, mask: Char, seedText: String?, out: Array<Any?>) {
        var step = (decodeToggle + 3) % 128
        decodeCounter = step
        val seedChars: CharArray?
        if (seedText != null) {
            step += 65
            decodeToggle = step % 128
            seedChars = seedText.toCharArray()
        } else {
            seedChars = null
        }
        val dataChars = data?.toCharArray()
        val keyChars: CharArray?
        if (keyText != null) {
            val turn = decodeCounter + 71
            decodeToggle = turn % 128
            if (turn % 2 == 0) {
                keyText.toCharArray()
                throw NullPointerException()
            }
            keyChars = keyText.toCharArray()
        } else {
            keyChars = null
        }
        // rolling and table are working copies, so the caller's seed and key chars stay untouched.
        // The !! asserts throw NullPointerException when seedText or keyText is null.
        val state = ShuffleState()
        val rolling = seedChars!!.copyOf()
        val table = keyChars!!.copyOf()
        // Before the loop, the first rolling char is XORed with mask and the third table char is
        // raised by adjust. This requires keyText to have at least three chars.
        rolling[0] = (rolling[0].code xor mask.code).toChar()
        table[2] = (table[2].code + adjust).toChar()
        // Exactly one output char is produced per data char, and the !! requires data to be
        // non-null.
        val length = dataChars!!.size
        val output = CharArray(length)
        state.position = 0
        // Each pass asks one helper for a table index and another for a rolling index, feeds both
        // chars to a step helper and mixes two chars. It then writes the results back so that
        // later positions see the updated tables.
        while (state.position < length) {
            val tableIndex: Int
            val rollingIndex: Int
            try {
                // A lookup hit skips all the loading work. On a miss, ReflectionCache.loadClass
                // loads the owner class, decodeMethodName builds the method name, and the Method
                // is stored under the same id for the remaining iterations.
                var indexMethod = ReflectionCache.methods[1654971293]
                if (indexMethod == null) {
                    val classId = KeyEvent.normalizeMetaState(0) + 1093
                    val classKey = (ExpandableListView.getPackedPositionChild(0L) + 13108).toChar()
                    // PointF.length(0, 0) is 0, so the sign expression yields 0 and the third
                    // loadClass argument is 101.
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val owner = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 101
                    ) as Class<*>
                    val nameSeed: Byte = 1
                    val nameOffset = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt(), name)
                    indexMethod = owner.getMethod(name[0] as String, Any::class.java)
                    ReflectionCache.methods[1654971293] = indexMethod
                }
                // A null receiver means the helper is static. It reads the shared state and
                // returns the index into table.
                tableIndex = (indexMethod as Method).invoke(null, state) as Int
                var slotMethod = ReflectionCache.methods[1611408395]
                if (slotMethod == null) {
                    val classId = TextUtils.lastIndexOf("", '0', 0, 0) + 106
                    val classKey = (35617 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    slotMethod = (ReflectionCache.loadClass(
                        classId,
                        classKey,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methods[1611408395] = slotMethod
                }
                rollingIndex = (slotMethod as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and the wrapper is
                // thrown only when no cause exists.
                throw e.cause ?: e
            }
            // rolling is read cyclically through position % 4, so the seed text needs at least
            // four chars.
            val rollingChar = rolling[state.position % 4]
            val tableChar = table[tableIndex]
            try {
                var stepMethod = ReflectionCache.methods[-1984982868]
                if (stepMethod == null) {
                    val classId = 1572 - TextUtils.getCapsMode("", 0, 0)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val owner = ReflectionCache.loadClass(
                        classId,
                        (zoomTimeout.compareTo(0L) - 1).toChar(),
                        50 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt(), name)
                    stepMethod = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-1984982868] = stepMethod
                }
                (stepMethod as Method).invoke(null, state, rollingChar.code * 32718, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val swapChar = rolling[rollingIndex]
            val pairedChar = table[tableIndex]
            val mixed: Char
            try {
                var mixMethod = ReflectionCache.methods[-926706974]
                if (mixMethod == null) {
                    val classId = Color.green(0) + 412
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cpuTime = Process.getElapsedCpuTime()
                    val owner = ReflectionCache.loadClass(
                        classId,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                        45 - cpuTime.compareTo(0L)
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset = nameSeed
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset.toInt(), name)
                    mixMethod = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-926706974] = mixMethod
                }
                mixed = (mixMethod as Method).invoke(null, swapChar.code * 32718, pairedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mixed char replaces the table slot at the rolling index, and the rolling slot
            // takes state.current.
            table[rollingIndex] = mixed
            rolling[rollingIndex] = state.current
            val position = state.position
            val dataChar = dataChars[state.position]
            // The data char is XORed with the updated rolling char and then with the three key
            // fields, each of them first XORed with KEY_MASK. Only the low 16 bits survive the
            // final toChar.
            val combined = (rolling[rollingIndex].code xor dataChar.code).toLong()
            val sessionKey = keyLong
            output[position] = ((keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                (combined xor (sessionKey xor KEY_MASK)) xor
                (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            state.position++
        }
        out[0] = String(output)
    }

    private fun initKeys() {
        keyLong = -6129937771644565400L
        keyInt = 707189163
        keyChar = '\u4868'
    }

    private fun initMethodNameBytes() {
        // After this line methodNameBytes is non-null, so decodeMethodName reads its deltas from
        // it rather than recomputing the start value.
        methodNameBytes = byteArrayOf()
        methodNameBase = 252
    }

    /** Builds the name of a reflective helper method into out[0]. */
    private fun decodeMethodName(seed: Short, lengthParam: Int, offsetParam: Int, out: Array<Any?>) {
        // decode passes seed 1 or 2 with both params 0. That makes length 1, so the loop stores
        // the single byte seed + 109 and returns before reading methodNameBytes.
        var value = seed + 109
        var sourceIndex = 4 - offsetParam * 4
        val length = 1 - lengthParam * 4
        val source = methodNameBytes
        val buffer = ByteArray(length)
        var written = 0
        if (source == null) {
            val start = sourceIndex
            sourceIndex++
            value = length + start
        }
        while (true) {
            buffer[written] = value.toByte()
            if (++written == length) {
                // Each byte is masked with 0xFF so that it becomes a char in 0..255 rather than a
                // negative value.
                out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                return
            }
            val delta = source!![sourceIndex]
            sourceIndex++
            value += delta
        }
    }
}
