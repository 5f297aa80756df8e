/*
 * Hands a context, an integer and a two-integer callback to a static method found by reflection,
 * wrapping the callback in a RootDetectionListener. The Method is resolved once, with a name built
 * by decodeName from keyBytes, and is then kept in ReflectionCache.methodCache under a fixed key.
 * Exceptions from the call are unwrapped and rethrown.
 */
package io.unico.internal

import android.content.Context
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import java.lang.reflect.Method

object CallbackBridge {
    // Key bytes used to decode reflective member names
    private val keyBytes: ByteArray? = byteArrayOf()
    private val keySeed = 164

    @JvmStatic
    fun dispatch(context: Context, value: Int, callback: (Int, Int) -> Unit) {
        // The reflective target receives this listener, and each call it makes with two ints
        // reaches callback through forward.
        val listener = RootDetectionListener { first, second -> forward(callback, first, second) }
        try {
            // The slots must follow the parameter order given to getMethod below: Context, then
            // Int, then the listener.
            val arrayOfObject = arrayOfNulls<Any>(3)
            arrayOfObject[2] = listener
            arrayOfObject[1] = value
            arrayOfObject[0] = context
            var method: Any? = ReflectionCache.methodCache.get(-1126432264)
            if (method == null) {
                // All three loadClass arguments come from platform calls, so editing these
                // expressions changes which class is resolved.
                val maxVolume = AudioTrack.getMaxVolume()
                val target = ReflectionCache.loadClass(
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 504,
                    34 - View.MeasureSpec.makeMeasureSpec(0, 0)
                ) as Class<*>
                method = target.getMethod(
                    decodeName(0, 0, 0),
                    Context::class.java,
                    Int::class.javaPrimitiveType,
                    RootDetectionListener::class.java
                )
                ReflectionCache.methodCache.put(-1126432264, method)
            }
            (method as Method).invoke(null, *arrayOfObject)
            return
        } catch (throwable: Throwable) {
            // Reflection wraps the target's exception in InvocationTargetException, so rethrowing
            // its cause hands callers the original exception, while a throwable with no cause
            // passes through unchanged.
            throw throwable.cause ?: throwable
        }
    }

    private fun forward(callback: (Int, Int) -> Unit, first: Int, second: Int) {
        callback.invoke(first, second)
    }

    // Decodes a member name from the key bytes
    private fun decodeName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
        val key = keyBytes
        val length = lengthSeed * 3 + 15
        var index = 3 - indexSeed * 2
        var value = valueSeed * 3 + 65
        val out = ByteArray(length)
        var pos = 0
        if (key == null) {
            value = length - value + 6
        }
        // Each pass stores the current byte and then derives the next as the previous value minus
        // keyBytes[index] plus 6. Index is incremented first, so with indexSeed 0 the first key
        // byte read is at position 4; the bytes are read as ISO-8859-1, one char each.
        while (true) {
            val next = pos + 1
            out[pos] = value.toByte()
            index++
            if (next == length) {
                return String(out, Charsets.ISO_8859_1)
            }
            value = value - key!![index] + 6
            pos = next
        }
    }
}
