/*
 * Supplies an SdkComponent on demand by asking ServiceLocator for a registered UnicoCheckException
 * instance and casting it. If none is registered, it throws NotImplementedError with the class's
 * simple name plus a string decoded at run time. decryptString does that decoding: it reads
 * encoded values in reverse, looks each one up in a character table and subtracts a key.
 * decodeName builds the member names used for reflective lookups, and each reflected method is
 * cached in ReflectionCache.methodCache under a fixed integer key, so its class and method are
 * resolved only once per key. The init block sets the name bytes and the table before any other
 * member can run.
 */
package com.privora.acessobio_android.onboarding

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import io.unico.sdk.capture.Error
import io.unico.sdk.capture.ReflectionCache
import io.unico.sdk.capture.SdkComponent
import io.unico.sdk.capture.ServiceLocator
import io.unico.sdk.capture.UnicoCheckException
import java.lang.reflect.Method

/**
 * As a Function0, the object can be passed wherever a provider lambda is expected; invoke() is the
 * entry point and delegates to invoke_2.
 */
object SdkInjectionInvoker : Function0<SdkComponent> {
    /**
     * Read by decodeName, which subtracts each entry from a running value to produce one name
     * byte.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Passed through a reflected method to get the key that is subtracted from every decoded
     * character.
     */
    private var workKey = 0
    /**
     * Selects the branch that decodes keyText characters; it is consulted only when useByteSource
     * is false.
     */
    private var useCharSource = false
    private var useByteSource = false
    /**
     * Lookup table indexed by each encoded value once payloadLength is applied; decryptString maps
     * a copy of it through a reflected method before use.
     */
    private var source: CharArray? = null
    private var seedLow = 0
    private var seedHigh = 0
    /**
     * invokeCounter and invokeSeed feed parity checks that decide between returning normally and
     * throwing.
     */
    private var invokeCounter = 0
    private var invokeSeed = 0

    init {
        nameSeed = 0
        // Both initializers run before any other member of the object can be used, so
        // decryptString and decodeName see their fields already set.
        initNameBytes()
        seedLow = 0
        seedHigh = 1
        invokeCounter = 0
        invokeSeed = 1
        initDecryptionTable()
        // With invokeSeed at 1 the sum is 102, which is even, so initialization finishes without
        // throwing.
        val check = invokeSeed + 101
        invokeCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * A null result from ServiceLocator means nothing is registered for UnicoCheckException, and
     * that case becomes a NotImplementedError.
     */
    fun invoke_2(): SdkComponent {
        val instance = ServiceLocator.resolve(UnicoCheckException::class)
        if (instance != null) {
            val seed = invokeSeed
            // With invokeSeed at 1, check is 2, which is even, so control reaches the cast.
            val check = seed + 1
            invokeCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val resolved = instance as UnicoCheckException
            invokeCounter = (seed + 73) % 128
            return resolved as SdkComponent
        }
        val simpleName = UnicoCheckException::class.simpleName
        val out = arrayOfNulls<Any>(1)
        // The decoded text lands in out[0] and is appended to the class name to form the error
        // message.
        decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0), "", out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(simpleName + message)
    }

    override fun invoke(): SdkComponent {
        // With invokeSeed at 1 the sum is 94, which is even, so the result of invoke_2 is returned
        // directly.
        val check = invokeSeed + 93
        invokeCounter = check % 128
        if (check % 2 != 0) {
            invoke_2()
            throw NullPointerException()
        }
        return invoke_2()
    }

    // Decodes an obfuscated string from one of the three sources into out[0].
    private fun decryptString(
        intSource: IntArray?, keyText: String?, payloadLength: Int, suffix: String?,
        out: Array<Any?>
    ) {
        var encryptedData: ByteArray? = null
        // seedLow and seedHigh act as running counters; their parity chooses between the two
        // table-mapping branches below.
        seedLow = (seedHigh + 61) % 128
        if (suffix != null) {
            // The suffix bytes are the encoded values for the byte branch; when suffix is null,
            // encryptedData stays null.
            encryptedData = (suffix as java.lang.String).getBytes("")
            seedLow = (seedHigh + 11) % 128
        }
        val chars = keyText?.toCharArray()
        // Error carries the loop's index and length so that the reflected step method can read and
        // advance them.
        val state = Error()
        var table = source
        if (table != null) {
            // Maps every table entry through a reflectively resolved method.
            val length = table.size
            // Mapped characters go into a fresh array, so source itself is left unchanged.
            val copy = CharArray(length)
            var index = 0
            while (index < length) {
                val counter = seedHigh + 111
                seedLow = counter % 128
                // The parity of seedHigh + 111 picks the branch; with seedHigh at 1 the counter is
                // 112, which is even, so the lower branch runs and advances index by one.
                if (counter % 2 != 0) {
                    val original = table[index]
                    val mapped = try {
                        val args = arrayOf<Any?>(original.code)
                        // Both branches share this cache key, so whichever branch runs first fills
                        // the cache for the other.
                        var method: Any? = ReflectionCache.methodCache[568246513]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val holder = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2318,
                                (elapsedRealtime.compareTo(0L) - 1).toChar(),
                                45 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val negated = (-nameBytes!![1]).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            // decodeName produces the method name, and getMethod requires that
                            // method to take a single int parameter.
                            decodeName(seed, negated.toInt(), seed.toInt(), nameOut)
                            method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps any exception the target throws, so the cause is
                        // rethrown to give callers the real error.
                        throw e.cause ?: e
                    }
                    copy[index] = mapped
                    index = index shl 1
                    continue
                }
                val original = table[index]
                val mapped = try {
                    val args = arrayOf<Any?>(original.code)
                    var method: Any? = ReflectionCache.methodCache[568246513]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 2318,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            45 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        val seed = nameSeed.toByte()
                        val negated = (-nameBytes!![1]).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed, negated.toInt(), seed.toInt(), nameOut)
                        method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[568246513] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                copy[index] = mapped
                index++
            }
            // Sets seedHigh for the next call once the whole table has been mapped.
            seedHigh = (seedLow + 79) % 128
            table = copy
        }
        // The key is computed once per call and subtracted from every output character.
        val key = try {
            val args = arrayOf<Any?>(workKey)
            var method: Any? = ReflectionCache.methodCache[-851749484]
            if (method == null) {
                val first = 1425 - View.resolveSizeAndState(0, 0, 0)
                val second = (41064 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val holder = ReflectionCache.loadClass(
                    first, second,
                    55 - elapsedCpuTime.compareTo(0L)
                ) as Class<*>
                val seed = nameSeed.toByte()
                val keyByte = nameBytes!![1]
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(seed, (-keyByte).toByte().toInt(), keyByte.toInt(), nameOut)
                method = holder.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[-851749484] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The byte branch is checked first, so when initDecryptionTable sets both flags true, byte
        // decoding is the branch that runs.
        if (useByteSource) {
            state.length = encryptedData!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                seedLow = (seedHigh + 119) % 128
                // Encoded values are read back to front: with a length of 3, result[0] comes from
                // encryptedData[2] plus payloadLength, and the table character at that position
                // minus key becomes the output.
                result[state.index] =
                    (table!![encryptedData[state.length - 1 - state.index] + payloadLength].code - key).toChar()
                // Nothing else in this loop changes state.index, so this reflected call on state
                // must advance it or the loop never ends.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[1434593025]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            elapsedRealtime.compareTo(0L) + 104,
                            (35617 - View.MeasureSpec.getSize(0)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1434593025] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        if (useCharSource) {
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] =
                    (table!![chars[state.length - 1 - state.index].code - payloadLength].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache[1434593025]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val first = 105 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)
                        val second = (35617 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                        val pointLength = PointF.length(0f, 0f)
                        method = (ReflectionCache.loadClass(
                            first, second,
                            (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[1434593025] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // Runs when neither flag is set: intSource is decoded the same way, but the loop advances
        // the index itself.
        state.length = intSource!!.size
        val result = CharArray(state.length)
        var next = 0
        while (true) {
            state.index = next
            if (state.index >= state.length) {
                break
            }
            result[state.index] =
                (table!![intSource[state.length - 1 - state.index] - payloadLength].code - key).toChar()
            next = state.index + 1
        }
        out[0] = String(result)
    }

    private fun initDecryptionTable() {
        // Sets the table, the key input and the branch flags that decryptString reads.
        source = charArrayOf()
        workKey = -765444886
        useCharSource = true
        useByteSource = true
    }

    private fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 0
    }

    // Builds a reflective member name from nameBytes into out[0].
    private fun decodeName(seed: Byte, start: Int, base: Int, out: Array<Any?>) {
        // The output has seed * 4 + 1 bytes; for a seed of 2 that is 9 bytes, at positions 0
        // through 8.
        val last = seed * 4
        // The first output byte is 116 - base * 4; each later byte is the previous value minus the
        // next nameBytes entry.
        var value = 116 - base * 4
        val bytes = nameBytes
        // Reading starts four past start, and the cursor moves forward one byte for each output
        // byte.
        var cursor = start + 4
        val result = ByteArray(last + 1)
        var position = -1
        if (bytes == null) {
            position = -1
            value = -cursor + value
        }
        while (true) {
            position++
            result[position] = value.toByte()
            cursor++
            if (position == last) {
                // The high byte of 0 makes each output byte one char, built from that byte's low
                // eight bits.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            value = -bytes!![cursor] + value
        }
    }
}
