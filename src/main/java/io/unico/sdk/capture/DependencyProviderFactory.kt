/*
 * Supplies a DependencyProvider on demand. Invoking the object asks ServiceLocator for a
 * Dependency and wraps it in DependencyProviderImpl. When none is registered, it throws
 * NotImplementedError with the type's simple name plus a suffix rebuilt at run time by
 * decodeChars. decodeChars converts a character table through static methods found by reflection,
 * optionally mixes it with a byte mask, then rotates, reverses and shifts it, while decodeString
 * builds the method names those lookups need. Reflected methods are kept in
 * ReflectionCache.methodCache so later calls skip the lookup, and the counter and seed fields are
 * shared mutable state that decoding and invoke update as side effects.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * As a Kotlin object it has a single instance holding all the fields below, and implementing
 * Function0 lets callers use it as a zero-argument factory.
 */
internal object DependencyProviderFactory : Function0<Any> {

    /**
     * Set to 120 by initStringData; decodeChars masks it with 0xbe to get the seed for one
     * decodeString call.
     */
    private var maskKey: Int = 0
    /**
     * Step table for decodeString, where each byte read is added to the running value.
     */
    private var keyBytes: ByteArray? = null
    /**
     * Source table for decodeChars, where each entry is converted through a reflected method
     * before a slice is taken.
     */
    private var encodedChars: CharArray? = null
    /**
     * The shift stage of decodeChars picks its branch from the parity of decodeCounter plus 41.
     */
    private var decodeCounter: Int = 0
    private var decodeSeed: Int = 1
    /**
     * invoke reads invokeSeed and writes invokeCounter, and invokeSeed is assigned only in init.
     */
    private var invokeCounter: Int = 0
    private var invokeSeed: Int = 1

    /**
     * Runs after the property initializers above, so the values it assigns are not reset by them;
     * with invokeCounter still 0, invokeSeed becomes 39.
     */
    init {
        initStringData()
        initEncodedChars()
        invokeSeed = (invokeCounter + 39) % 128
    }

    /**
     * With invokeSeed at 39, next is 126, which is even, so the provider is returned; an odd sum
     * would build a provider and then throw NullPointerException instead.
     */
    override fun invoke(): Any {
        val next = invokeSeed + 87
        invokeCounter = next % 128
        if (next % 2 != 0) {
            createProvider()
            throw NullPointerException()
        }
        return createProvider()
    }

    /**
     * Each call that finds a registered Dependency returns a new DependencyProviderImpl, and
     * resolution is left entirely to ServiceLocator.
     */
    fun createProvider(): DependencyProvider {
        val resolved = ServiceLocator.resolve(Dependency::class)
        if (resolved != null) {
            return DependencyProviderImpl(resolved as Dependency)
        }
        // No Dependency is registered, so the error message is the simple name followed by the
        // decoded suffix.
        val simpleName = Dependency::class.simpleName
        val messageOut = arrayOfNulls<Any>(1)
        decodeChars("", intArrayOf(), true, messageOut)
        // intern returns the JVM's canonical instance of the built message.
        throw NotImplementedError(simpleName + (messageOut[0] as String).intern())
    }

    // Decodes an obfuscated string and stores it in out[0]; failures of the reflective helpers rethrow their cause.
    private fun decodeChars(data: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // source stays null when data is null, which skips the byte-mask stage below.
        var source: Any? = data
        if (data != null) {
            decodeCounter = (decodeSeed + 23) % 128
            source = data.toByteArray(charset(""))
        }
        val bytes = source as ByteArray?
        val holder = IndexHolder()
        // params holds offset, length, shift and rotation in that order, plus a multiplier at
        // index 4 read by one branch of the shift stage.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        // Each table entry goes through a one-argument static method and lands in a new array, so
        // encodedChars itself is left unchanged.
        var table = encodedChars
        if (table != null) {
            val size = table.size
            val converted = CharArray(size)
            for (i in 0 until size) {
                val c = table[i]
                val value: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // The Method is looked up once and cached under a fixed key, so the class and
                    // name are rebuilt only on first use.
                    var method = ReflectionCache.methodCache[-741071399]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            1847 - ExpandableListView.getPackedPositionType(0L),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString((maskKey and 0xbe).toByte(), 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Integer.TYPE)
                        ReflectionCache.methodCache[-741071399] = method
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps what the target throws in InvocationTargetException, and
                    // unwrapping lets callers see the original exception type.
                    throw e.cause ?: e
                }
                converted[i] = value
            }
            table = converted
        }
        var chars = CharArray(length)
        // Takes length characters starting at offset, e.g. offset 3 and length 4 copy entries 3 to
        // 6.
        System.arraycopy(table, offset, chars, 0, length)
        if (bytes != null) {
            val branch = decodeSeed + 73
            decodeCounter = branch % 128
            val result: CharArray
            var key: Char
            // The parity of decodeSeed plus 73 picks the start: an odd sum begins at index 1 with
            // key 1, an even one at index 0 with key 0.
            if (branch % 2 != 0) {
                result = CharArray(length)
                holder.index = 1
                key = '\u0001'
            } else {
                result = CharArray(length)
                holder.index = 0
                key = '\u0000'
            }
            while (holder.index < length) {
                // A mask byte of 1 selects one two-argument helper and any other value selects the
                // other, and both receive the current char and the running key.
                if (bytes[holder.index].toInt() == 1) {
                    val index = holder.index
                    val c = chars[holder.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key.code
                        args[0] = c.code
                        var method = ReflectionCache.methodCache[-1630594109]
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val type = ReflectionCache.loadClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 653,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                58 - Color.alpha(0)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(54, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[-1630594109] = method
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = value
                } else {
                    val index = holder.index
                    val c = chars[holder.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key.code
                        args[0] = c.code
                        var method = ReflectionCache.methodCache[637854715]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1929 - ExpandableListView.getPackedPositionType(0L),
                                (53091 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                40 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeString(0, 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Integer.TYPE, Integer.TYPE)
                            ReflectionCache.methodCache[637854715] = method
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    result[index] = value
                }
                // The char just produced becomes the key for the next position, chaining each
                // output to the one before it.
                key = result[holder.index]
                try {
                    // holder.index is not incremented directly in this loop, so the loop relies on
                    // this reflected call to move it forward.
                    val args = arrayOf<Any?>(holder, holder)
                    var method = ReflectionCache.methodCache[-1724945334]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val complexValue = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1969,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                            35 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(53, 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1724945334] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = result
        }
        var i: Int
        // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so abcde
        // becomes cdeab.
        if (rotation > 0) {
            val copy = CharArray(length)
            i = 0
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        } else {
            i = 0
        }
        // Both branches above leave i at 0, so the reversal covers the whole array, with index 0
        // taking chars[length - 1].
        if (reverse) {
            val reversed = CharArray(length)
            while (true) {
                holder.index = i
                if (holder.index >= length) {
                    break
                }
                decodeCounter = (decodeSeed + 93) % 128
                reversed[holder.index] = chars[length - holder.index - 1]
                i = holder.index + 1
            }
            chars = reversed
        }
        // On the odd branch each char is lowered by params[2], which is the same value as shift.
        if (shift > 0) {
            var j = 0
            while (true) {
                holder.index = j
                if (holder.index >= length) {
                    break
                }
                val branch = decodeCounter + 41
                decodeSeed = branch % 128
                if (branch % 2 == 0) {
                    chars[holder.index] = (chars[holder.index].code * params[4]).toChar()
                    j = holder.index
                    continue
                }
                chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                j = holder.index + 1
            }
        }
        // The result goes back through out[0] rather than a return value, the same way
        // decodeString returns its result.
        out[0] = String(chars)
    }

    /**
     * Sets the table that decodeChars reads, so it must run before any decoding.
     */
    private fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    /**
     * Sets the step table and mask seed that decodeString and decodeChars depend on.
     */
    private fun initStringData() {
        keyBytes = byteArrayOf()
        maskKey = 120
    }

    // Rebuilds a short string from the running sum of keyBytes and stores it in out[0].
    private fun decodeString(seed: Byte, lengthParam: Short, start: Int, out: Array<Any?>) {
        // The output holds 1 minus twice lengthParam bytes; every call here passes 0, so the
        // buffer holds one byte and the loop ends at index 0.
        val doubled = lengthParam * 2
        val data = keyBytes
        // The first byte is 122 minus seed, and start picks where steps are read in keyBytes, so
        // start 0 begins at offset 4.
        var value = 122 - seed
        var position = start * 4 + 4
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index: Int
        if (data == null) {
            val previous = position
            index = 0
            position++
            value = last + previous
        } else {
            index = 0
        }
        while (true) {
            // Each pass stores the low 8 bits of the running value, and the loop stops once index
            // equals last.
            result[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the char with the same code, so every stored value
                // becomes one character.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val step = data!![position]
            index++
            position++
            value += step
        }
    }
}
