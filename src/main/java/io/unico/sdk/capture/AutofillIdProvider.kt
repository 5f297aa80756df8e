/*
 * Supplies an AutofillIdHolder on demand: invoke calls createAutofillId, which looks up a
 * KeyboardCluster through ServiceLocator and wraps it in a ClusterAutofillIdHolder. When no
 * KeyboardCluster is registered, it builds an error message with decode, which shifts each char,
 * maps it through a static method resolved by reflection and cached in ReflectionCache, then
 * rotates and reverses the result. The name of that method comes from decodeMethodName, which
 * reads the byte table set in the init block. invokeCounter and decodeRound are mutable object
 * state, rewritten modulo 128 on each call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

internal object AutofillIdProvider : () -> AutofillIdHolder {
    // Key table used to derive reflective method names
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed = 0
    private var charKey = 0
    private var decodeRound = 0
    private var decodeSeed = 1
    private var invokeBase = 0
    private var invokeCounter = 1

    /**
     * Runs once on first access, so the table and charKey are set before decode or
     * decodeMethodName can read them; with invokeCounter at 1, invokeBase becomes (1 + 125) % 128
     * = 126.
     */
    init {
        initMethodNameData()
        initCharKey()
        invokeBase = (invokeCounter + 125) % 128
    }

    override fun invoke(): AutofillIdHolder {
        // With invokeBase at 126, invokeCounter becomes (126 + 107) % 128 = 105.
        invokeCounter = (invokeBase + 107) % 128
        val holder = createAutofillId()
        // next is 126 + 25 = 151, so invokeCounter becomes 23; 151 is odd, so the division below
        // is skipped and the holder is returned.
        val next = invokeBase + 25
        invokeCounter = next % 128
        // Opaque predicate guarding an intentional ArithmeticException
        if (next % 2 == 0) {
            val unused = 22 / 0
        }
        return holder
    }

    /**
     * Returns a holder backed by the registered KeyboardCluster, or throws NotImplementedError
     * whose message is the class's simple name followed by text produced by decode.
     */
    fun createAutofillId(): AutofillIdHolder {
        val service = ServiceLocator.getOrNull(KeyboardCluster::class)
        if (service == null) {
            val simpleName = KeyboardCluster::class.simpleName
            val red = Color.red(0)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val touchSlop = ViewConfiguration.getTouchSlop()
            val out = arrayOfNulls<Any>(1)
            // Color.red(0) is 0, so the rotation is 9; the length is 29 minus the sign of the zoom
            // controls timeout (28 for a positive timeout); the offset is 94 when touch slop is
            // under 256.
            decode(
                true, red + 9,
                "",
                29 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                94 - (touchSlop shr 8), out
            )
            val suffix = (out[0] as String).intern()
            throw NotImplementedError(simpleName + suffix)
        }
        return ClusterAutofillIdHolder(service as KeyboardCluster)
    }

    // Decodes an obfuscated string: shifts each char, maps it through a reflectively loaded
    // method, then optionally rotates and reverses the result.
    private fun decode(
        reverse: Boolean,
        rotation: Int,
        encoded: String?,
        length: Int,
        offset: Int,
        out: Array<Any?>
    ) {
        val input = encoded?.toCharArray()
        val state = DecodeState()
        // chars has exactly length slots, so encoded must hold at least length chars.
        var chars = CharArray(length)
        state.index = 0
        // Each pass sets chars[index] to offset plus the input char code, then replaces it with
        // the reflective mapping of that value and charKey.
        while (state.index < length) {
            state.current = input!![state.index]
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val current = chars[position]
            val key = charKey
            val mapped: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = current.code
                // The Method is cached under a fixed key, so the class load and name building
                // happen only the first time.
                var method = ReflectionCache.methods[2143533142]
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        -16776262 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        79 - Color.alpha(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    // With all-zero arguments, decodeMethodName returns a one-byte name without
                    // reading the table.
                    decodeMethodName(zero.toShort(), zero.toShort(), zero.toInt(), nameOut)
                    method = target.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[2143533142] = method
                }
                // Invoked statically with a null receiver; it must return a Char, or the cast
                // fails.
                mapped = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective failures arrive wrapped in InvocationTargetException; rethrowing the
                // cause surfaces the original exception.
                throw e.cause ?: e
            }
            chars[position] = mapped
            try {
                // The loop body never advances state.index, and this is the only call that
                // receives the DecodeState, so the loop ends only if this call moves the index.
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methods[413938983]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        343 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        35 - Color.green(0)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[413938983] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation, which must not exceed length: with length 5 and rotation 2,
        // "abcde" becomes "cdeab".
        if (rotation > 0) {
            decodeRound = (decodeSeed + 89) % 128
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
        }
        // Fills a new array back to front: "cdeab" becomes "baedc"; as in the first loop, the
        // index moves only through the reflective call.
        if (reverse) {
            decodeRound = (decodeSeed + 115) % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[413938983]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 342,
                            View.MeasureSpec.getMode(0).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[413938983] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    private fun initCharKey() {
        // Passed as the second int argument to the mapping method in decode.
        charKey = -1987507804
    }

    private fun initMethodNameData() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 98
    }

    // Builds a reflective method name from the key table by running differences.
    private fun decodeMethodName(first: Short, second: Short, start: Int, out: Array<Any?>) {
        // The output has 1 - 4 * first bytes; the first byte is 121 - 2 * second, and each later
        // byte is the previous value minus the next table byte, read from index 2 * start + 4.
        var value = 121 - second * 2
        val data = methodNameBytes
        val length = 1 - first * 4
        var pos = start * 2 + 4
        val result = ByteArray(length)
        run fill@{
            var step: Int
            var written: Int
            // With no table, the loop starts from value = length and the first step is pos.
            if (data == null) {
                value = length
                step = pos
                written = 0
            } else {
                written = 1
                result[0] = value.toByte()
                if (written == length) {
                    return@fill
                }
                step = data[pos].toInt()
            }
            while (true) {
                pos++
                value += -step
                result[written++] = value.toByte()
                if (written == length) {
                    break
                }
                step = data!![pos].toInt()
            }
        }
        // ISO-8859-1 turns each byte into exactly one char.
        out[0] = String(result, Charsets.ISO_8859_1)
    }
}
