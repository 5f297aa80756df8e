/*
 * Connects a status source's output flow to a listener, and rebuilds strings from shared top-level
 * tables. decodeString copies a slice of charTable and maps each character through methods found
 * by reflection and cached in ReflectionCache. It then masks, rotates, reverses and shifts the
 * slice, in that fixed order. decodeBytes makes the method names those lookups need by keeping a
 * running sum over keyBytes. decodeString rewrites decodeStep and decodeSeed as it runs, and
 * keySeed sets the arguments it passes to decodeBytes.
 */
package io.unico.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.view.View
import android.view.ViewConfiguration

import java.lang.reflect.Method

import kotlinx.coroutines.flow.onStart

private var keyBytes: ByteArray? = byteArrayOf()

private var keySeed: Int = 147

private var decodeStep: Int = 0

private var decodeSeed: Int = 1

/**
 * When null, decodeString skips the reflective mapping pass over the table.
 */
private var charTable: CharArray? = charArrayOf()

/**
 * Suspends until source.output completes; the handler built from the listener is the onStart
 * action, so it runs before upstream values reach the collector that wraps the same listener.
 */
internal suspend fun observeStatusChanges(source: StatusSource, listener: StatusChangeListener) {
    source.output.onStart(StatusChangeHandler(listener)).collect(StatusFlowCollector(listener))
}

// Builds a string from the character table: each table entry is mapped through a reflected helper,
// then the selected range is masked, rotated, optionally reversed and shifted.
private fun decodeString(source: String?, reverse: Boolean, params: IntArray, result: Array<Any?>) {
    val mask = source?.toByteArray(Charsets.ISO_8859_1)
    val state = DecoderState()
    // params holds, in order, the slice start, the slice length, the shift amount and the rotation
    // count; length sets the size of every intermediate array.
    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]
    var table = charTable
    if (table != null) {
        val mapped = CharArray(table.size)
        for (it in table.indices) {
            val mappedChar = try {
                // The resolved Method is cached under a fixed integer key, so the class load and
                // name building run only when no entry is cached yet.
                var cached: Any? = ReflectionCache.methods[-487325740]
                if (cached == null) {
                    val type = ReflectionCache.loadClass(
                        Color.argb(0, 0, 0, 0).toChar(),
                        (Process.myPid() shr 22) + 2247,
                        Color.argb(0, 0, 0, 0) + 50
                    ) as Class<*>
                    // With keySeed at 147, first is 3 and second is 0, so count is 0, decodeBytes
                    // builds a one-byte name and reads no key bytes.
                    val first = (keySeed and 0xf).toByte()
                    val second = (first - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(first, second, second.toInt(), name)
                    cached = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-487325740] = cached
                }
                (cached as Method).invoke(null, table[it].code) as Char
            } catch (e: Throwable) {
                // Reflection wraps the target's exception; rethrowing its cause passes the
                // original exception to callers.
                throw e.cause ?: e
            }
            mapped[it] = mappedChar
        }
        table = mapped
    }
    // Only the range from offset to offset + length of the table, mapped if it was non-null, is
    // processed further.
    var chars = CharArray(length)
    System.arraycopy(table, offset, chars, 0, length)
    if (mask != null) {
        val decoded = CharArray(length)
        state.index = 0
        var previous = '\u0000'
        while (state.index < length) {
            val position = state.index
            val current = chars[state.index]
            // A mask byte of 1 picks one two-argument mapping and any other byte picks another;
            // both get the current character and the previous decoded one.
            if (mask[state.index] == 1.toByte()) {
                val decodedChar = try {
                    var cached: Any? = ReflectionCache.methods[-2011211297]
                    if (cached == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            1153 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            Color.alpha(0) + 37
                        ) as Class<*>
                        val first = (keySeed and 0xe).toByte()
                        val second = (first - 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(first, second, second.toInt(), name)
                        cached = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-2011211297] = cached
                    }
                    (cached as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            } else {
                val decodedChar = try {
                    var cached: Any? = ReflectionCache.methods[-1935613149]
                    if (cached == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            (37442 - View.MeasureSpec.getMode(0)).toChar(),
                            1539 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            65 - View.resolveSize(0, 0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero, zero.toInt(), name)
                        cached = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1935613149] = cached
                    }
                    (cached as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
            }
            // Chaining uses the decoded value, so a change at one position alters every later
            // position.
            previous = decoded[state.index]
            // advances state.index
            try {
                var cached: Any? = ReflectionCache.methods[901100856]
                if (cached == null) {
                    cached = (ReflectionCache.loadClass(
                        (59737 - View.resolveSize(0, 0)).toChar(),
                        Color.blue(0) + 194,
                        35 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[901100856] = cached
                }
                (cached as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        chars = decoded
    }
    if (rotation > 0) {
        // The reverse pass reads decodeStep to choose its branch, so this shared state can make
        // later calls depend on earlier ones.
        decodeStep = (decodeSeed + 71) % 128
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so abcde
        // becomes cdeab.
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
    }
    if (reverse) {
        val reversed = CharArray(length)
        var next = 0
        while (true) {
            state.index = next
            if (state.index >= length) {
                break
            }
            val step = decodeStep + 117
            decodeSeed = step % 128
            if (step % 2 == 0) {
                reversed[state.index] = chars[length shl state.index shr 1]
                next = state.index % 0
                continue
            }
            // Mirrors the index: position 0 takes the last character and position length - 1 takes
            // the first.
            reversed[state.index] = chars[length - state.index - 1]
            next = state.index + 1
        }
        chars = reversed
    }
    if (shift > 0) {
        decodeSeed = (decodeStep + 85) % 128
        var next = 0
        while (true) {
            state.index = next
            if (state.index >= length) {
                break
            }
            // With a shift of 4, a character with code 101 becomes 97.
            chars[state.index] = (chars[state.index].code - params[2]).toChar()
            next = state.index + 1
        }
    }
    // The string is passed back through the first slot of result.
    result[0] = String(chars)
}

// Builds a method name from the key bytes, one byte per step starting from a seed value.
private fun decodeBytes(first: Byte, second: Byte, count: Int, result: Array<Any?>) {
    // Starting index and value come from the two byte arguments; the output length is count * 4 +
    // 1, so a count of 0 gives one byte.
    var index = 3 - second * 2
    var value = 104 - first * 2
    val size = count * 4 + 1
    val source = keyBytes
    val bytes = ByteArray(size)
    var position = 0
    if (source == null) {
        value += index
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        index++
        if (next == size) {
            result[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        // Each later byte is the previous value plus the next key byte, a running sum cut to a
        // byte when stored; index grows before each read, so the first key byte read sits one past
        // the starting index.
        value = source!![index] + value
        position = next
    }
}
