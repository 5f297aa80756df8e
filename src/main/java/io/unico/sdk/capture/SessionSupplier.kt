/*
 * Supplies a UnicoId on demand by looking up a registered SessionSource through ServiceLocator and
 * wrapping it in DefaultUnicoId. When nothing is registered, it throws NotImplementedError whose
 * message is the source's simple name followed by a text built by decodeString. decodeString
 * remaps a character table and derives a numeric key, both through static methods that are found
 * by reflection and cached in ReflectionCache.methodCache; buildSrcText builds the names of those
 * methods from decodeBytes. The init block fills all decode state before any call, and every call
 * reads and updates the same unsynchronized fields of this singleton.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/**
 * Implementing Function0 lets the object be passed wherever a () -> UnicoId factory is expected,
 * with invoke as the only entry point.
 */
internal object SessionSupplier : Lambda<UnicoId>(0), Function0<UnicoId> {

    /**
     * Set once by initBytes; buildSrcText reads it and decodeOffset is not read anywhere shown.
     */
    private var decodeBytes: ByteArray? = null
    private var decodeOffset: Int = 0
    private var useReverseMode: Boolean = false
    private var useAltMode: Boolean = false
    /**
     * Set by initTable; decodeString never uses it directly and only passes it to a reflected
     * method, whose result becomes the subtracted key.
     */
    private var decodeKey: Int = 0
    private var decodeTable: CharArray? = null

    /**
     * Counters kept modulo 128; tempIndexB starts at 1, which decides the first parity checks in
     * decodeString.
     */
    private var tempIndexA: Int = 0
    private var tempIndexB: Int = 1
    private var stateIndex: Int = 0
    private var startIndex: Int = 1

    init {
        // initBytes and initTable must both run before any decode, because decodeString and
        // buildSrcText read the fields they set.
        initBytes()
        initTable()
        // With startIndex at 1, next is 66, so stateIndex becomes 66 and the odd branch is not
        // taken.
        val next = startIndex + 65
        stateIndex = next % 128
        if (next % 2 != 0) {
            89 / 0
        }
    }

    override fun invoke(): UnicoId {
        // These counter updates do not affect the returned value; with startIndex 1, stateIndex
        // becomes 48 and then 8.
        stateIndex = (startIndex + 47) % 128
        val unicoId = resolveUnicoId()
        stateIndex = (startIndex + 7) % 128
        return unicoId
    }

    // Looks up the registered SessionSource and wraps it; fails when none is registered.
    fun resolveUnicoId(): UnicoId {
        // A null result means no SessionSource is registered, and control falls through to
        // building the error.
        val instance = ServiceLocator.get(SessionSource::class)
        if (instance != null) {
            return DefaultUnicoId(instance as SessionSource)
        }
        val simpleName = SessionSource::class.simpleName
        val out = arrayOfNulls<Any>(1)
        // Only the bytes argument is given, and initTable enables the alternate mode, so
        // decodeString reads this string and not ints or keys.
        decodeString(null, null, AudioTrack.getMaxVolume().compareTo(0.0f) + 126, "", out)
        val suffix = (out[0] as String).intern()
        // If simpleName is null, Kotlin string concatenation inserts "null" before the suffix.
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an obfuscated string into out[0].
    private fun decodeString(ints: IntArray?, keys: String?, offset: Int, bytes: String?, out: Array<Any?>) {
        var byteInput: ByteArray? = null
        var counter = tempIndexB
        tempIndexA = (counter + 69) % 128
        if (bytes != null) {
            counter += 125
            tempIndexA = counter % 128
            if (counter % 2 != 0) {
                bytes.toByteArray(charset("ISO-8859-1"))
                throw NullPointerException()
            }
            // ISO-8859-1 gives one byte per char, so the byte count equals the string length.
            byteInput = bytes.toByteArray(charset("ISO-8859-1"))
        }
        val charInput = keys?.toCharArray()
        val cursor = DecodeCursor()
        // The local copy is remapped each call and the decodeTable field itself is never replaced,
        // so repeated calls start from the same table.
        var table = decodeTable
        if (table != null) {
            val next = tempIndexA + 37
            tempIndexB = next % 128
            val length: Int
            val copy: CharArray
            var index: Int
            if (next % 2 == 0) {
                length = table.size
                copy = CharArray(length)
                index = 1
            } else {
                length = table.size
                copy = CharArray(length)
                index = 0
            }
            while (index < length) {
                tempIndexB = (tempIndexA + 19) % 128
                val c = table[index]
                val mapped = try {
                    // Each reflected method is cached under a fixed integer key, so the class load
                    // and getMethod lookup happen only when the cache has no entry.
                    var method = ReflectionCache.methodCache.get(568246513)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 2318,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildSrcText(seed, seed.toInt(), seed + 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(568246513, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so its
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                copy[index] = mapped
                index++
            }
            table = copy
        }
        // The key comes from passing decodeKey through a reflected static method that takes an
        // int; that method's result is subtracted from every decoded char.
        val key = decodeKey
        val keyValue = try {
            var method = ReflectionCache.methodCache.get(-851749484)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    1426 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                    (AudioTrack.getMinVolume().compareTo(0.0f) + 41065).toChar(),
                    55 - Process.getElapsedCpuTime().compareTo(0L)
                ) as Class<*>
                val seed: Byte = 0
                val name = arrayOfNulls<Any>(1)
                buildSrcText(seed, seed.toInt(), seed.toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-851749484, method)
            }
            (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // useAltMode is checked before useReverseMode, so with both set by initTable only this
        // branch runs; it requires bytes to be non-null.
        if (useAltMode) {
            cursor.length = byteInput!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            tempIndexA = (tempIndexB + 107) % 128
            while (cursor.index < cursor.length) {
                // Input is read from the end: for length 3, result[0] uses byteInput[2] and
                // result[2] uses byteInput[0], each shifted by offset before the table lookup.
                result[cursor.index] = (table!![byteInput[cursor.length - 1 - cursor.index] + offset].code - keyValue).toChar()
                // The reflected call advances the cursor.
                try {
                    var method = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0) + 105,
                            (TextUtils.indexOf("", '0', 0, 0) + 35618).toChar(),
                            37 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(result)
            tempIndexB = (tempIndexA + 75) % 128
            out[0] = text
            return
        }
        // This mode reads keys, so charInput must be non-null here.
        if (useReverseMode) {
            tempIndexA = (tempIndexB + 83) % 128
            cursor.length = charInput!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val next = tempIndexB + 33
                tempIndexA = next % 128
                if (next % 2 != 0) {
                    result[cursor.index] = (table!![charInput[cursor.length ushr cursor.index].code + offset].code ushr keyValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777321
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionCache.loadClass(
                                first,
                                (degrees.compareTo(0.0) + 35617).toChar(),
                                36 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Like the alternate mode, this indexes from the end, but it subtracts offset
                    // where the alternate mode adds it.
                    result[cursor.index] = (table!![charInput[cursor.length - 1 - cursor.index].code - offset].code - keyValue).toChar()
                    try {
                        var method = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                105 - View.resolveSizeAndState(0, 0, 0),
                                (35617 - View.getDefaultSize(0, 0)).toChar(),
                                37 - View.getDefaultSize(0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(result)
            return
        }
        // The plain mode needs ints and, unlike the other modes, advances the cursor itself.
        cursor.length = ints!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            // ints[length - 1 - index] minus offset selects the table char; for example, with size
            // 2, result[0] comes from ints[1].
            result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - keyValue).toChar()
            cursor.index++
        }
        out[0] = String(result)
    }

    private fun initTable() {
        decodeTable = charArrayOf()
        decodeKey = -765444885
        // With both flags true, decodeString always takes the alternate branch.
        useReverseMode = true
        useAltMode = true
    }

    private fun initBytes() {
        decodeBytes = byteArrayOf()
        decodeOffset = 254
    }

    // Builds a reflected member name from decodeBytes into out[0].
    private fun buildSrcText(seed: Byte, start: Int, base: Int, out: Array<Any?>) {
        val source = decodeBytes
        // With seed 0, as at both call sites, length is 1, so the loop writes one byte and returns
        // before reading source.
        val length = seed * 3 + 1
        var position = start * 2 + 4
        val result = ByteArray(length)
        var value: Int
        var count: Int
        // With no source, the first value is position + length and reading starts one byte later.
        if (source == null) {
            var nextPosition = position
            nextPosition++
            count = 0
            value = position + length
            position = nextPosition
        } else {
            // The first byte is derived from base only; the two call sites pass 1 and 0, so they
            // get different names.
            value = base * 4 + 112
            count = 0
        }
        while (true) {
            val next = count + 1
            result[count] = value.toByte()
            if (next == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Each later byte adds the next source byte to the previous value, so the output is a
            // running sum over decodeBytes.
            val delta = source!![position]
            position++
            count = next
            value = delta + value
        }
    }
}
