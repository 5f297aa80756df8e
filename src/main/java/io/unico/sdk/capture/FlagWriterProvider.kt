/*
 * Supplies the FlagWriter for CaptureFlagController's writeFlag, the same way the reader provider
 * does: it returns the ServiceLocator instance or throws NotImplementedError with a suffix
 * produced by decodeString. decodeString makes two passes. The first feeds each char code,
 * together with a DecodeState carrying the key, to a cached static method and XORs the returned
 * long with seed and a constant. The second pass narrows each long to a char. A second cached
 * method steps the state between items, and both loops depend on it to advance state.index. Every
 * reflective method is looked up once, named by decodeName and kept in MethodCache.methods.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Provides an instance of [FlagWriter].
 */
internal object FlagWriterProvider : () -> FlagWriter {

    /**
     * Deltas that decodeName subtracts one after another. They are read only when the requested
     * name is longer than one byte.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    /**
     * Always used XORed with a fixed constant, so the effective mask on each value is the XOR of
     * the two.
     */
    private var seed: Long = 7289456656856980038L

    /**
     * Being a function object lets this be passed directly to lazy(), so resolution waits for the
     * first writeFlag.
     */
    override fun invoke(): FlagWriter {
        return provide()
    }

    /**
     * Resolves the registered [FlagWriter], failing with [NotImplementedError] when none is registered.
     */
    fun provide(): FlagWriter {
        val instance = ServiceLocator.resolve(FlagWriter::class)
        if (instance != null) {
            // The unchecked cast throws ClassCastException if the locator returns some other type.
            return instance as FlagWriter
        }
        val simpleName = FlagWriter::class.simpleName
        // The sign test on the minimum volume yields 1, 0 or -1, which moves the key by at most
        // one from 24043.
        val minVolume = AudioTrack.getMinVolume()
        val message = arrayOfNulls<Any>(1)
        decodeString("",
                24043 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), message)
        throw NotImplementedError(simpleName + (message[0] as String).intern())
    }

    /**
     * Decodes an obfuscated string with the given [key] into out[0].
     */
    private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
        val chars = encoded?.toCharArray()
        val state = DecodeState()
        // The key travels inside state, so the invoked methods read it from the state object
        // rather than from an argument.
        state.key = key
        // A null input fails here with NullPointerException before any lookup is made.
        val length = chars!!.size
        val values = LongArray(length)
        state.index = 0
        while (state.index < chars.size) {
            val position = state.index
            val c = chars[state.index]
            val value = try {
                var method = MethodCache.methods.get(-36932451)
                if (method == null) {
                    val first = Color.argb(0, 0, 0, 0) + 2064
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val type = MethodCache.loadClass(first,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 12641).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 92) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-36932451, method)
                }
                (method as Method).invoke(null, c.code, state, state) as Long
            } catch (e: Throwable) {
                // The InvocationTargetException from reflection is unwrapped so callers see the
                // original error.
                throw e.cause ?: e
            }
            // XOR is its own inverse, so a value that was masked with the same seed and constant
            // comes back unmasked here.
            values[position] = value xor (seed xor 0x825e8db4d170438cUL.toLong())
            try {
                var method = MethodCache.methods.get(-682507279)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val first = 1033 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    val second = (Process.getGidForName("") + 35044).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = MethodCache.loadClass(first, second,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-682507279, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = CharArray(length)
        state.index = 0
        while (state.index < chars.size) {
            // toInt keeps the low 32 bits and toChar the low 16, so only the bottom 16 bits of
            // each long remain. For example, 0x10041 becomes 0x0041.
            result[state.index] = values[state.index].toInt().toChar()
            try {
                // This uses the same cache key as the step call in the first loop, so that loop
                // has normally filled it already and this lookup branch runs only if the entry is
                // missing.
                var method = MethodCache.methods.get(-682507279)
                if (method == null) {
                    val first = 1033 - View.resolveSize(0, 0)
                    val second = (35043 - KeyEvent.normalizeMetaState(0)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val type = MethodCache.loadClass(first, second,
                            60 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(1, 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    MethodCache.methods.put(-682507279, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    /**
     * Decodes a method name from [nameBytes] into out[0].
     */
    private fun decodeName(first: Byte, count: Int, start: Byte, out: Array<Any?>) {
        // count is used negated: the array holds 1 - count*4 bytes, so count must be zero or
        // negative. A count of -1 gives 5 bytes.
        val negativeLength = count * 4
        // The first byte is 115 - first. Each later byte subtracts the next nameBytes entry from
        // the one before it, reading from index start*2 + 4 onward.
        var value = 115 - first
        var position = start * 2 + 4
        val source = nameBytes
        val result = ByteArray(1 - negativeLength)
        var index: Int
        // With no source, the first byte is value minus position and position moves one ahead. A
        // longer name still reaches source!! and fails.
        if (source == null) {
            value += -position
            position++
            index = 0
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == 0 - negativeLength) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![position]
            index++
            value += -delta
            position++
        }
    }
}
