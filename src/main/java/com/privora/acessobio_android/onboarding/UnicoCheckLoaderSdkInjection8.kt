/*
 * Supplies an SdkInjectionLoader through a no-argument function object. invoke calls createLoader,
 * which resolves a LoaderDependency and wraps it, or throws NotImplementedError with a message
 * whose suffix is decoded at run time. Decoding reads mutable state set once in init: a character
 * table, a key seed, two branch flags and counters that each decrypt call advances. Helper methods
 * are found by reflection through ReflectionCache and cached under fixed integer keys, so each
 * lookup runs only on a cache miss.
 */
package com.privora.acessobio_android.onboarding

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import io.unico.sdk.capture.DecodeCursor
import io.unico.sdk.capture.ServiceLocator
import io.unico.sdk.capture.LoaderDependency
import io.unico.sdk.capture.ReflectionCache
import io.unico.sdk.capture.SdkInjectionLoader
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 0 and Function0 lets this object be passed wherever a () -> Any? is
 * expected.
 */
internal object UnicoCheckLoaderSdkInjection8 : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Read only by the three-argument decrypt, which returns before indexing it when the output
     * length is 1.
     */
    private var seedTable: ByteArray? = null
    private var seedOffset: Int = 0
    /**
     * Turned into the subtraction key by a reflectively loaded method in the four-argument
     * decrypt.
     */
    private var keySeed: Int = 0
    private var errorTable: CharArray? = null
    /**
     * Both flags are set true in initErrorTable and never cleared, so decrypt always takes the
     * byte branch.
     */
    private var isUsingStringBytes: Boolean = false
    private var isUsingCharSequence: Boolean = false
    /**
     * The parity of decodeState + 11 decides whether a decrypt call proceeds.
     */
    private var decodeCounter: Int = 0
    private var decodeState: Int = 1
    private var invokeState: Int = 0
    private var invokeCounter: Int = 1

    /**
     * invokeState is computed last, from the freshly reset invokeCounter: (1 + 123) % 128 = 124.
     */
    init {
        initDecodeTable()
        decodeCounter = 0
        decodeState = 1
        invokeState = 0
        invokeCounter = 1
        initErrorTable()
        invokeState = (invokeCounter + 123) % 128
    }

    // Looks up the injected dependency and wraps it in a loader.
    fun createLoader(): SdkInjectionLoader {
        // A null result means nothing was registered, which leads to the throw below.
        val dependency = ServiceLocator.resolve(LoaderDependency::class)
        if (dependency != null) {
            return SdkInjectionLoader(dependency as LoaderDependency)
        }
        // The message is the class simple name plus a suffix from decrypt, interned so repeated
        // failures share one String instance.
        throw NotImplementedError(
            LoaderDependency::class.simpleName + decrypt(null, null, 127 - TextUtils.getOffsetAfter("", 0), "").intern()
        )
    }

    // Decodes an obfuscated string; each character is taken from the table in reverse order and shifted by the seed.
    private fun decrypt(codes: IntArray?, text: String?, offset: Int, encoded: String?): String {
        // On the first call decodeState is 1, so step is 12, which is even, and decodeCounter
        // becomes 12.
        val step = decodeState + 11
        decodeCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val code = if (encoded != null) java.lang.String(encoded).getBytes("") else null
        val jarr = text?.toCharArray()
        val cursor = DecodeCursor()
        // Mapped characters go into a fresh array, so errorTable is not modified; with the empty
        // table set in init, this loop runs zero times.
        var table = errorTable
        if (table != null) {
            val length = table.size
            val tempArr = CharArray(length)
            for (index in 0 until length) {
                val c = table[index]
                val charValue: Char
                try {
                    var method: Any? = ReflectionCache.methodCache.get(568246513)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            2318 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            Color.rgb(0, 0, 0) + 16777261
                        ) as Class<*>
                        val b: Byte = 0
                        method = type.getMethod(decrypt(b, b.toInt(), (b + 1).toByte()), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(568246513, method)
                    }
                    charValue = (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the target method's own exception instead of
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                tempArr[index] = charValue
            }
            table = tempArr
        }
        // The key comes from keySeed through a second reflectively loaded method, which is cached
        // under its own key.
        val seed = keySeed
        val key: Int
        try {
            var method: Any? = ReflectionCache.methodCache.get(-851749484)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    TextUtils.lastIndexOf("", '0') + 1426,
                    (View.combineMeasuredStates(0, 0) + 41065).toChar(),
                    53 - TextUtils.lastIndexOf("", '0', 0)
                ) as Class<*>
                val b: Byte = 0
                method = type.getMethod(decrypt(b, b.toInt(), b), Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-851749484, method)
            }
            key = (method as Method).invoke(null, seed) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // First call trace: decodeCounter is 12 here, so decodeState becomes 51, and the end sets
        // decodeCounter to 64; the next call's step is 62, again even.
        if (isUsingStringBytes) {
            val next = decodeCounter + 39
            decodeState = next % 128
            cursor.limit = code!!.size
            val result = CharArray(cursor.limit)
            cursor.index = 0
            // This loop never increments cursor.index itself; the index moves only through the
            // reflective call that receives the cursor.
            while (cursor.index < cursor.limit) {
                decodeCounter = (decodeState + 105) % 128
                // Bytes are read from last to first and shifted up by offset before the table is
                // indexed.
                result[cursor.index] = (table!![code[cursor.limit - 1 - cursor.index] + offset].code - key).toChar()
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            104 - TextUtils.lastIndexOf("", '0', 0),
                            (MotionEvent.axisFromString("") + 35618).toChar(),
                            37 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = String(result)
            decodeCounter = (decodeState + 13) % 128
            return decoded
        }
        if (isUsingCharSequence) {
            decodeState = (decodeCounter + 1) % 128
            cursor.limit = jarr!!.size
            val result = CharArray(cursor.limit)
            cursor.index = 0
            while (cursor.index < cursor.limit) {
                // Same reverse walk over the chars of text, but offset is subtracted from each
                // char code instead of added.
                result[cursor.index] = (table!![jarr[cursor.limit - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1434593025)
                    if (method == null) {
                        val classId = 105 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val c = (Color.alpha(0) + 35617).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.loadClass(
                            classId,
                            c,
                            38 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1434593025, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
        // Unlike the two branches above, this path advances cursor.index locally.
        cursor.limit = codes!!.size
        val result = CharArray(cursor.limit)
        cursor.index = 0
        while (cursor.index < cursor.limit) {
            result[cursor.index] = (table!![codes[cursor.limit - 1 - cursor.index] - offset].code - key).toChar()
            cursor.index++
        }
        return String(result)
    }

    /**
     * Sets what the four-argument decrypt reads: the table, the key seed and both branch flags.
     */
    private fun initErrorTable() {
        errorTable = charArrayOf()
        keySeed = -765444961
        isUsingCharSequence = true
        isUsingStringBytes = true
    }

    private fun initDecodeTable() {
        seedTable = byteArrayOf()
        seedOffset = 202
    }

    // Builds a short name by accumulating offsets from the seed table.
    private fun decrypt(first: Byte, second: Int, third: Byte): String {
        // With first = 0, length is 1. value starts at third * 4 + 112, so third = 0 gives 112 and
        // third = 1 gives 116.
        val length = 1 - first * 4
        val decodeTable = seedTable
        var position = 3 - second * 3
        var value = third * 4 + 112
        val bArr = ByteArray(length)
        var index: Int
        // Only a null seedTable folds position into value; the empty array set in init is
        // non-null.
        if (decodeTable == null) {
            value = position + value
            index = 0
        } else {
            index = 0
        }
        // At length 1 the loop returns after the first write. The String constructor with high
        // byte 0 maps each byte to the char with the same low byte.
        while (true) {
            val next = index + 1
            bArr[index] = value.toByte()
            position++
            if (next == length) {
                return java.lang.String(bArr, 0).toString()
            }
            value += decodeTable!![position]
            index = next
        }
    }

    override fun invoke(): Any? {
        val next = invokeState + 119
        invokeCounter = next % 128
        // With invokeState at 124, next is 243, which is odd, so invoke returns the loader and
        // sets invokeCounter to 115.
        if (next % 2 == 0) {
            createLoader()
            throw NullPointerException()
        }
        return createLoader()
    }
}
