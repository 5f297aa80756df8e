/*
 * Supplies the FlagReader that CaptureFlagController reads through lazy(). provide returns the
 * instance registered in ServiceLocator. When none is registered, it builds a message suffix with
 * decodeString and throws NotImplementedError. decodeString maps each charTable entry through a
 * static method found by reflection, turns seed into a key the same way, then rebuilds a string in
 * reverse order from bytes, chars or int codes. Each reflective Method is looked up once and
 * stored in MethodCache.methods under a fixed int key, so later calls skip loadClass and
 * decodeName.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Provides an instance of [FlagReader].
 */
internal object FlagReaderProvider : () -> FlagReader {

    /**
     * Signed deltas that decodeName adds one after another. When this is null, only one-byte names
     * can be built, because any longer name reaches source!!.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    /**
     * Lookup table indexed by the shifted input values. decodeString maps a local copy on every
     * call, so this field keeps its original contents.
     */
    private var charTable: CharArray? = CharArray(0)
    /**
     * Not used directly: decodeString passes it through a reflective int-to-int method and
     * subtracts the result from each table character.
     */
    private var seed: Int = -765444942
    /**
     * Mode switches for decodeString: decodeBytes is checked first, then decodeChars, and when
     * both are false the codes array is used.
     */
    private var decodeChars: Boolean = true
    private var decodeBytes: Boolean = true

    /**
     * Being a function object lets this be passed straight to lazy(), so the reader is resolved on
     * the first readFlag rather than at construction.
     */
    override fun invoke(): FlagReader {
        return provide()
    }

    /**
     * Resolves the registered [FlagReader], failing with [NotImplementedError] when none is registered.
     */
    fun provide(): FlagReader {
        val instance = ServiceLocator.resolve(FlagReader::class)
        if (instance != null) {
            // The unchecked cast throws ClassCastException if the locator returns an object of
            // another type.
            return instance as FlagReader
        }
        val simpleName = FlagReader::class.simpleName
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 (-16777216), so the offset passed below
        // works out to -16777089 + 16777216 = 127.
        val rgb = Color.rgb(0, 0, 0)
        val message = arrayOfNulls<Any>(1)
        decodeString(null, null, -16777089 - rgb, "", message)
        // intern() returns the pooled instance of the decoded text, which is appended to the
        // interface's simple name to form the error message.
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    /**
     * Decodes an obfuscated string into out[0], from the bytes of [encoded], the chars of [chars]
     * or [codes], depending on the configured mode.
     */
    private fun decodeString(codes: IntArray?, chars: String?, offset: Int, encoded: String?, out: Array<Any?>) {
        // ISO-8859-1 gives exactly one byte per character, so bytes and encoded have the same
        // length.
        val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
        val charArray = chars?.toCharArray()
        // Error serves only as a mutable holder for length and index. The byte and char loops
        // never increment index themselves, so they end only when the invoked step method advances
        // it.
        val state = Error()
        var table = charTable
        if (table != null) {
            val tableSize = table.size
            val mappedTable = CharArray(tableSize)
            for (index in 0 until tableSize) {
                val c = table[index]
                val mapped = try {
                    // The static int-to-char method is cached under 568246513; its class comes
                    // from loadClass and its name from decodeName.
                    var method = MethodCache.methods.get(568246513)
                    if (method == null) {
                        val first = 2318 - TextUtils.getOffsetAfter("", 0)
                        val second = (MotionEvent.axisFromString("") + 1).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = MethodCache.loadClass(first, second,
                                46 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps anything the target throws in InvocationTargetException, so
                    // rethrowing the cause gives callers the original error.
                    throw e.cause ?: e
                }
                mappedTable[index] = mapped
            }
            // Only the local reference is swapped. Mapping is therefore redone on every call
            // instead of accumulating in charTable.
            table = mappedTable
        }
        val seedValue = try {
            var method = MethodCache.methods.get(-851749484)
            if (method == null) {
                val first = (ViewConfiguration.getTapTimeout() shr 16) + 1425
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val type = MethodCache.loadClass(first,
                        (41064 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                        54 - TextUtils.getOffsetAfter("", 0)) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(0, 1, 0, name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                MethodCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Output is filled from the end of the input backwards: for length 3, result[0] comes from
        // bytes[2]. Bytes are signed, so 0xE9 reads as -23 before offset is added, and the sum
        // must be a valid table index.
        if (decodeBytes) {
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - seedValue).toChar()
                try {
                    var method = MethodCache.methods.get(1434593025)
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val first = 105 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val second = (35616 - Process.getGidForName("")).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        method = (MethodCache.loadClass(first, second,
                                37 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Unlike the byte branch, this branch subtracts offset from each char code rather than
        // adding it.
        if (decodeChars) {
            state.length = charArray!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![charArray[state.length - 1 - state.index].code - offset].code - seedValue).toChar()
                try {
                    var method = MethodCache.methods.get(1434593025)
                    if (method == null) {
                        method = (MethodCache.loadClass(105 - Color.red(0),
                                (35617 - KeyEvent.keyCodeFromString("")).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // This branch advances index in its own loop and makes no reflective step call.
        state.length = codes!!.size
        val result = CharArray(state.length)
        var position = 0
        while (true) {
            state.index = position
            if (state.index >= state.length) {
                break
            }
            result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - seedValue).toChar()
            position = state.index + 1
        }
        out[0] = String(result)
    }

    /**
     * Decodes a method name from [nameBytes] into out[0].
     */
    private fun decodeName(count: Byte, start: Byte, offset: Short, out: Array<Any?>) {
        // The result holds count*4 + 1 bytes. The first is 116 - start*4, and each later byte adds
        // the next signed nameBytes entry to the one before it. Position is incremented before
        // each read, so reading starts at index 4 - offset*4.
        var value = 116 - start * 4
        var position = 3 - offset * 4
        val source = nameBytes
        val last = count * 4
        val result = ByteArray(last + 1)
        var index: Int
        // With no source, the first byte is last + position, where position is still 3 - offset*4.
        if (source == null) {
            index = 0
            value = last + position
        } else {
            index = 0
        }
        while (true) {
            position++
            result[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to the char with the same unsigned value, so negative
                // bytes become chars 128 to 255.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            index++
            value += delta
        }
    }
}
