/*
 * Supplies a PressedSetter built on the SaveEnabled registered in ServiceLocator, and the object
 * is the factory registered for that type. If SaveEnabled is missing, create produces error text
 * through decode. decode splits pairs of encoded ints into two 32-bit halves and runs them through
 * 16 rounds keyed by a schedule derived from keyArray. A key helper, a round helper and a
 * cursor-advance helper are looked up reflectively and cached in ReflectionCache. BlockState holds
 * the halves and the position between the steps, and its toggleKeyOrder rearranges the schedule
 * around each block.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

internal object PressedProvider : () -> PressedSetter {
    private var methodNameBytes: ByteArray? = null
    private var methodNameBase = 0
    /**
     * keyArray is the source of the round key schedule. decode passes every entry through the key
     * helper before use, and initKeys sets it.
     */
    private var keyArray: IntArray? = null
    private var decodeCounter = 0
    private var decodeToggle = 1
    private var callCounter = 0
    private var callToggle = 1

    init {
        initMethodNameBytes()
        initKeys()
        // initMethodNameBytes and initKeys run before the counter step, so decode finds keyArray
        // and methodNameBytes set.
        callToggle = (callCounter + 5) % 128
    }

    override operator fun invoke(): PressedSetter {
        val step = callToggle + 77
        callCounter = step % 128
        val pressed = create()
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return pressed
    }

    /**
     * Creates a [PressedSetter] instance from service locator.
     *
     * Throws NotImplementedError if SaveEnabled is not registered.
     */
    fun create(): PressedSetter {
        // With no registered SaveEnabled, create never returns and always ends in the throw below.
        val dependency = ServiceLocator.resolve(SaveEnabled::class)
        if (dependency != null) {
            return PressedSetter(dependency as SaveEnabled)
        }
        val simpleName = SaveEnabled::class.simpleName
        val encoded = intArrayOf()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val result = arrayOfNulls<Any>(1)
        // length is (key repeat timeout shr 16) + 28, so any timeout under 65536 gives 28.
        decode(encoded, (keyRepeatTimeout shr 16) + 28, result)
        throw NotImplementedError(simpleName + (result[0] as String).intern())
    }

    /**
     * Restores an encoded text into out[0] by running each pair of ints through a 16-round
     * block cipher keyed by the transformed key schedule. Key transforms, the round mixing and
     * the cursor step are helper methods looked up reflectively and cached by id.
     */
    private fun decode(encoded: IntArray, length: Int, out: Array<Any?>) {
        val state = BlockState()
        val block = CharArray(4)
        // Each int yields two chars, so output is twice the encoded size. Every block reads
        // position and position + 1, so encoded must have an even size.
        val output = CharArray(encoded.size * 2)
        // In this first pass the transformed keys are used only for keys!!.size, which fixes the
        // schedule length.
        var keys = keyArray
        if (keys != null) {
            val turn = decodeCounter + 93
            decodeToggle = turn % 128
            val size = keys.size
            val transformed = IntArray(size)
            var index = if (turn % 2 == 0) 1 else 0
            while (index < size) {
                val entry = keys[index]
                val value: Int
                try {
                    var keyMethod = ReflectionCache.methods[-420434226]
                    if (keyMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            3000 - threadTime.compareTo(-1L),
                            (View.resolveSizeAndState(0, 0, 0) + 59855).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 45
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
                        keyMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-420434226] = keyMethod
                    }
                    value = (keyMethod as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = value
                index++
            }
            keys = transformed
        }
        // keys is null only when keyArray is null, and then this !! throws NullPointerException.
        val size = keys!!.size
        val schedule = IntArray(size)
        // The second pass passes every keyArray entry through the key helper again, and this
        // result is what gets copied into schedule.
        var source = keyArray
        if (source != null) {
            val sourceSize = source.size
            val transformed = IntArray(sourceSize)
            for (index in 0 until sourceSize) {
                val entry = source[index]
                val value: Int
                try {
                    var keyMethod = ReflectionCache.methods[-420434226]
                    if (keyMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            2999 - Color.alpha(0),
                            (View.resolveSizeAndState(0, 0, 0) + 59855).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 46
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameOffset.toShort(), nameOffset.toShort(), name)
                        keyMethod = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-420434226] = keyMethod
                    }
                    value = (keyMethod as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = value
            }
            source = transformed
        }
        System.arraycopy(source, 0, schedule, 0, size)
        state.position = 0
        while (state.position < encoded.size) {
            // Each int is split into high and low 16 bits and then rejoined into a half. For
            // 0x00010002, block[0] is 1, block[1] is 2 and left is again 0x00010002. Negative ints
            // also round-trip because toChar keeps only the low 16 bits.
            block[0] = (encoded[state.position] shr 16).toChar()
            block[1] = encoded[state.position].toChar()
            block[2] = (encoded[state.position + 1] shr 16).toChar()
            block[3] = encoded[state.position + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // The rounds use schedule entries 0..15 and the final step uses 16 and 17, so the
            // schedule needs at least 18 entries.
            BlockState.toggleKeyOrder(schedule)
            for (round in 0 until 16) {
                decodeCounter = (decodeToggle + 99) % 128
                // Each round XORs left with the next schedule entry and passes it through
                // roundFunction and the round helper. Left then takes the old right, and right
                // takes the helper's result.
                state.left = state.left xor schedule[round]
                val mixedLeft = BlockState.roundFunction(state.left)
                val value: Int
                try {
                    var roundMethod = ReflectionCache.methods[-1131739624]
                    if (roundMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val classId = 143 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val classKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        roundMethod = (ReflectionCache.loadClass(
                            classId,
                            classKey,
                            45 - actionTimeout.compareTo(0L)
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-1131739624] = roundMethod
                    }
                    value = (roundMethod as Method).invoke(null, state, mixedLeft, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = value
            }
            // Swapping the halves once more undoes the exchange made in the last round, before
            // entries 16 and 17 are XORed in.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor schedule[16]
            state.left = state.left xor schedule[17]
            // ushr splits each half back into its high and low chars without sign extension.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.toggleKeyOrder(schedule)
            // The block's four chars land at output indexes position * 2 through position * 2 + 3.
            output[state.position * 2] = block[0]
            output[state.position * 2 + 1] = block[1]
            output[state.position * 2 + 2] = block[2]
            output[state.position * 2 + 3] = block[3]
            try {
                var advanceMethod = ReflectionCache.methods[257699308]
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionCache.loadClass(
                        71 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (View.resolveSizeAndState(0, 0, 0) + 52498).toChar(),
                        33 - TextUtils.getOffsetAfter("", 0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[257699308] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept. A length larger than twice the encoded size makes
        // the String constructor throw.
        out[0] = String(output, 0, length)
    }

    private fun initKeys() {
        keyArray = intArrayOf()
    }

    private fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameBase = 45
    }

    /** Builds the name of a reflective helper method into out[0]. */
    private fun decodeMethodName(seed: Int, offsetParam: Short, valueParam: Short, out: Array<Any?>) {
        // With seed 0, as decode passes, length is 1. When methodNameBytes is set, the only byte
        // is 104 - valueParam * 4 and the method returns before reading the array. When it is
        // null, the loop writes that value minus length instead.
        var value = 104 - valueParam * 4
        val source = methodNameBytes
        val length = 1 - seed * 4
        var sourceIndex = 4 - offsetParam * 2
        val buffer = ByteArray(length)
        var step: Int
        var written: Int
        if (source == null) {
            step = length
            written = 0
        } else {
            written = 1
            buffer[0] = value.toByte()
            if (written == length) {
                out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                return
            }
            step = source[sourceIndex].toInt()
        }
        while (true) {
            value -= step
            sourceIndex++
            buffer[written++] = value.toByte()
            if (written == length) {
                break
            }
            step = source!![sourceIndex].toInt()
        }
        out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
    }
}
