/*
 * Looks up media, layout and options components through ServiceLocator and returns each one, or
 * null when the lookup fails or throws. When a lookup finds nothing, the code builds a
 * NotImplementedError message from the type's simple name plus a string produced by decodeString,
 * and the surrounding catch turns that error into null. The object's init fills encodedData and
 * keyTable, which the two decode methods read. It also seeds four counters that the public getters
 * and decodeString keep updating modulo 128, so each parity check depends on earlier calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

object CaptureDependencies {

    /**
     * Byte source read by decodeBytes; initData sets it during init.
     */
    private var encodedData: ByteArray? = null
    private var encodedKey = 0
    /**
     * Read by decodeString, which passes each entry through a reflected int-to-int method and then
     * reads indexes 0 through 17, so it needs at least 18 entries.
     */
    private var keyTable: IntArray? = null
    /**
     * sequenceIndex and sequenceStep change only inside decodeString; each update takes % 128, so
     * they stay in 0..127.
     */
    private var sequenceIndex = 0
    private var sequenceStep = 0
    /**
     * stateCounter and errorCounter are shared by all three getters, so the branch one call takes
     * depends on the calls made before it.
     */
    private var stateCounter = 0
    private var errorCounter = 0

    /**
     * The object's init runs before any member is first used, so the data and key table are filled
     * before either decode method can read them.
     */
    init {
        initData()
        sequenceIndex = 0
        sequenceStep = 1
        stateCounter = 0
        errorCounter = 1
        initKeyTable()
        val next = stateCounter + 25
        errorCounter = next % 128
        if (next % 2 == 0) {
            val quotient = 59 / 0
        }
    }

    /**
     * Any Throwable during resolution is swallowed and yields null, including the
     * NotImplementedError raised for a missing registration. Example of the success update: with
     * stateCounter 0, errorCounter becomes 63, then stateCounter becomes 144 % 128 = 16.
     */
    @JvmStatic
    fun getMediaComponent(): MediaComponent? {
        val component: MediaComponent = try {
            val resolved = ServiceLocator.resolve(MediaComponent::class)
            if (resolved == null) {
                val simpleName = MediaComponent::class.simpleName
                val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), 27 - lastIndexOf, decoded)
                // intern returns the canonical String instance for the decoded text before it is
                // appended to the name.
                throw NotImplementedError(simpleName + (decoded[0] as String).intern())
            }
            resolved as MediaComponent
        } catch (error: Throwable) {
            // The failure path still advances stateCounter, so a failed lookup shifts the counters
            // too.
            stateCounter = (errorCounter + 81) % 128
            return null
        }
        errorCounter = (stateCounter + 63) % 128
        stateCounter = (errorCounter + 81) % 128
        return component
    }

    /**
     * The parity of errorCounter + 77 picks the path: an odd sum sets branch 96, which resolves
     * and then throws, so the call returns null; an even sum runs the normal lookup. Example:
     * errorCounter 0 gives 77, which is odd, so null; errorCounter 1 gives 78, which is even, so a
     * lookup.
     */
    @JvmStatic
    fun getLayoutComponent(): LayoutComponent? {
        val seed = errorCounter + 77
        stateCounter = seed % 128
        val branch = if (seed % 2 != 0) 96 else 95
        val component: LayoutComponent = try {
            if (branch == 96) {
                ServiceLocator.resolve(LayoutComponent::class)
                throw NullPointerException()
            }
            val resolved = ServiceLocator.resolve(LayoutComponent::class)
            if (resolved == null) {
                val simpleName = LayoutComponent::class.simpleName
                val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
                val decoded = arrayOfNulls<Any>(1)
                // The length argument is 28 minus the fling velocity shifted right by 16.
                decodeString(intArrayOf(), 28 - (minimumFlingVelocity shr 16), decoded)
                throw NotImplementedError(simpleName + (decoded[0] as String).intern())
            }
            resolved as LayoutComponent
        } catch (error: Throwable) {
            return null
        }
        // Runs only after a successful lookup and moves both counters before the second parity
        // check.
        stateCounter = (errorCounter + 41) % 128
        val next = stateCounter + 23
        errorCounter = next % 128
        if (next % 2 == 0) {
            try {
                val quotient = 63 / 0
            } catch (error: Throwable) {
                return null
            }
        }
        return component
    }

    /**
     * Resolution sits in a labeled run block, so every failure leaves through return@resolving
     * with component still null and then reaches the counter update after the block. Example:
     * errorCounter 20 gives 129, which is odd, so a NullPointerException is caught and the result
     * is null; errorCounter 19 gives 128, which is even, so the value is kept and errorCounter
     * becomes 33.
     */
    @JvmStatic
    fun getOptionsComponent(): OptionsComponent? {
        var component: OptionsComponent? = null
        run resolving@{
            val resolved = try {
                val found = ServiceLocator.resolve(OptionsComponent::class)
                if (found == null) {
                    val simpleName = OptionsComponent::class.simpleName
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    // Maps the float to -1, 0 or 1, and that value is added to 28 for the length.
                    val sign = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), sign + 28, decoded)
                    throw NotImplementedError(simpleName + (decoded[0] as String).intern())
                }
                found
            } catch (error: Throwable) {
                return@resolving
            }
            val seed = errorCounter + 109
            var next = seed % 128
            stateCounter = next
            try {
                if (seed % 2 != 0) {
                    throw NullPointerException()
                }
                component = resolved as OptionsComponent
            } catch (error: Throwable) {
                return@resolving
            }
            next += 33
            errorCounter = next % 128
        }
        // Runs on every path out of the run block, success or failure.
        val seed = stateCounter + 123
        errorCounter = seed % 128
        if (seed % 2 == 0) {
            val quotient = 2 / 0
        }
        return component
    }

    // Decodes an encrypted string: each pair of ints is run through a 16-round Feistel cipher keyed by the key table.
    private fun decodeString(encoded: IntArray, length: Int, result: Array<Any?>) {
        val state = CipherState()
        val block = CharArray(4)
        val output = CharArray(encoded.size * 2)
        // Each keyTable entry passes through a reflected method whose name comes from decodeBytes;
        // below this point only the size of this array is used.
        var keys = keyTable
        val keyMethodId: Int = -420434226
        if (keys != null) {
            val count = keys.size
            val transformed = IntArray(count)
            for (index in 0 until count) {
                val key = keys[index]
                val value = try {
                    // Methods are cached under a fixed id, so the class load and name lookup
                    // happen only on the first call.
                    var method: Any? = ReflectionCache.methods.get(keyMethodId)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            2999 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (59854 - TextUtils.indexOf("", '0', 0)).toChar(),
                            Color.green(0) + 45
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero, zero.toInt(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(keyMethodId, method)
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (error: Throwable) {
                    // Unwraps the InvocationTargetException from Method.invoke, so callers see the
                    // throwable raised inside the invoked method.
                    throw error.cause ?: error
                }
                transformed[index] = value
            }
            keys = transformed
        }
        val size = keys!!.size
        val keyCopy = IntArray(size)
        // A second pass over keyTable produces the keys that are actually copied into keyCopy, and
        // it also steps sequenceStep.
        var sourceKeys = keyTable
        if (sourceKeys != null) {
            val step = sequenceStep + 31
            sequenceIndex = step % 128
            val transformed: IntArray
            val count: Int
            if (step % 2 != 0) {
                count = sourceKeys.size
                transformed = IntArray(count)
            } else {
                count = sourceKeys.size
                transformed = IntArray(count)
            }
            for (index in 0 until count) {
                sequenceStep = (sequenceIndex + 43) % 128
                val key = sourceKeys[index]
                val value = try {
                    var method: Any? = ReflectionCache.methods.get(keyMethodId)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2999,
                            (59855 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            45 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toShort(), zero, zero.toInt(), nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(keyMethodId, method)
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                transformed[index] = value
            }
            sourceKeys = transformed
        }
        System.arraycopy(sourceKeys, 0, keyCopy, 0, size)
        state.blockIndex = 0
        while (state.blockIndex < encoded.size) {
            // Each pair of ints is split into four 16-bit chars, taking the high then low half of
            // encoded[i] and then of encoded[i+1], so an even encoded size is required.
            block[0] = (encoded[state.blockIndex] shr 16).toChar()
            block[1] = encoded[state.blockIndex].toChar()
            block[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
            block[3] = encoded[state.blockIndex + 1].toChar()
            // Example: encoded[i] = 0x00010002 splits into chars 0x0001 and 0x0002, which rebuild
            // left = 0x00010002.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // transformKeys runs on keyCopy before and after each block, so the key state carries
            // over from one block to the next.
            CipherState.transformKeys(keyCopy)
            sequenceStep = (sequenceIndex + 91) % 128
            // Each round XORs left with that round's key, passes it through roundFunction, and
            // hands the result to a reflected call whose return becomes the new right half while
            // the old right half moves to left.
            for (round in 0 until 16) {
                sequenceIndex = (sequenceStep + 15) % 128
                state.left = state.left xor keyCopy[round]
                val mixed = CipherState.roundFunction(state.left)
                val next = try {
                    var method: Any? = ReflectionCache.methods.get(-1131739624)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 143,
                            (android.os.Process.getGidForName("") + 1).toChar(),
                            43 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1131739624, method)
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                state.left = state.right
                state.right = next
            }
            // Undoes the final round's swap, then XORs in keyCopy[16] and keyCopy[17].
            val swapped = state.left
            state.left = state.right
            state.right = swapped
            state.right = state.right xor keyCopy[16]
            state.left = state.left xor keyCopy[17]
            // ushr keeps the high halves unsigned when they are cut back into chars.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherState.transformKeys(keyCopy)
            // Two ints become four chars, so each block is written at blockIndex * 2.
            output[state.blockIndex * 2] = block[0]
            output[state.blockIndex * 2 + 1] = block[1]
            output[state.blockIndex * 2 + 2] = block[2]
            output[state.blockIndex * 2 + 3] = block[3]
            // No code shown here changes state.blockIndex, so the loop moves forward only through
            // this reflected call on state.
            try {
                var method: Any? = ReflectionCache.methods.get(257699308)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        TextUtils.getOffsetBefore("", 0) + 72,
                        (52498 - KeyEvent.normalizeMetaState(0)).toChar(),
                        33 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>)
                        .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(257699308, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
        }
        result[0] = String(output, 0, length)
    }

    private fun initData() {
        encodedData = byteArrayOf()
        encodedKey = 237
    }

    private fun initKeyTable() {
        keyTable = intArrayOf()
    }

    /**
     * Builds halfLength * 2 + 1 bytes. The first byte is 104 - seed * 2, and each later byte is
     * the previous value minus the next encodedData entry, starting just after index 3 - offset *
     * 3. Example: offset 1, seed 0 and halfLength 1 give three bytes, reading data[1] and then
     * data[2].
     */
    private fun decodeBytes(offset: Short, seed: Byte, halfLength: Int, result: Array<Any?>) {
        var value = 104 - seed * 2
        val lastIndex = halfLength * 2
        var dataIndex = 3 - offset * 3
        val data = encodedData
        val bytes = ByteArray(lastIndex + 1)
        var position: Int
        // With no data, the first byte instead comes from lastIndex - dataIndex.
        if (data == null) {
            position = 0
            value = -dataIndex + lastIndex
        } else {
            position = 0
        }
        while (true) {
            dataIndex++
            bytes[position] = value.toByte()
            if (position == lastIndex) {
                // Each byte becomes the char with the same low eight bits.
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val next = data!![dataIndex]
            position++
            value = -next + value
        }
    }
}
