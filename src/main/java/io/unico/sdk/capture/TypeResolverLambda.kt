/*
 * Supplies a TypeResolver on demand as a zero-argument function through the shared INSTANCE.
 * invoke calls createTypeResolver, which wraps the TypeResolverSource found in the ServiceLocator.
 * When no source is registered, it decodes an error message with decryptString and throws
 * NotImplementedError. decryptString picks one of three decoding branches from the
 * useReversedFirst and useReversedFirstSecond flags, and uses decodeName to name the methods it
 * loads by reflection. The companion's init sets every key and flag through resetKeys and initKeys
 * before INSTANCE is created.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/** Builds a [TypeResolver] around the [TypeResolverSource] registered in the [ServiceLocator]. */
internal class TypeResolverLambda : Lambda<TypeResolver>(0), Function0<TypeResolver> {
    companion object {
        /**
         * Byte source for decodeName, added at increasing positions after the first output byte.
         * resetKeys sets it to an empty array.
         */
        private var encodedBytes: ByteArray? = null

        private var encodeKey: Int = 0

        /**
         * Lookup table that decryptString indexes to produce output characters. When non-null,
         * each entry is first mapped through a reflected method into a fresh array, leaving this
         * field unchanged. initKeys sets it to an empty array.
         */
        private var keyChars: CharArray? = null

        /**
         * Selects the branch that decodes the encoded bytes back to front. initKeys sets it true
         * and nothing else in the file changes it, so after init that branch always handles
         * decryptString.
         */
        private var useReversedFirst: Boolean = false

        /**
         * Passed to a reflected method whose Int result is subtracted from every looked-up
         * character in all three branches.
         */
        private var keyOffset: Int = 0

        /**
         * Selects the branch that decodes text back to front. It is consulted only when
         * useReversedFirst is false.
         */
        private var useReversedSecond: Boolean = false

        private var decryptCounter: Int = 0

        private var decryptCounterNext: Int = 0

        private var invokeCounter: Int = 0

        private var invokeCounterNext: Int = 0

        @JvmField
        val INSTANCE: TypeResolverLambda

        /**
         * resetKeys and initKeys must both finish before INSTANCE exists, so decoding sees the
         * configured flags and tables.
         */
        init {
            resetKeys()
            decryptCounter = 0
            decryptCounterNext = 1
            invokeCounter = 0
            invokeCounterNext = 1
            initKeys()
            INSTANCE = TypeResolverLambda()
            invokeCounterNext = (invokeCounter + 107) % 128
        }

        /** Decodes an obfuscated string from [keys], [text] or [encoded] into out[0]. */
        private fun decryptString(
            keys: IntArray?,
            text: String?,
            offset: Int,
            encoded: String?,
            out: Array<Any?>,
        ) {
            // The encoded string becomes its ISO-8859-1 bytes, one byte per character. A null
            // encoded leaves bs null.
            var source: Any? = encoded
            val counter = decryptCounter + 63
            decryptCounterNext = counter % 128
            if (counter % 2 == 0) {
                val unused = 97 / 0
                if (encoded != null) {
                    source = encoded.toByteArray(Charsets.ISO_8859_1)
                }
            } else if (encoded != null) {
                source = encoded.toByteArray(Charsets.ISO_8859_1)
            }
            val bs = source as ByteArray?
            val cs = text?.toCharArray()
            val cursor = DecodeCursor()
            var chars = keyChars
            // Maps each table entry through the reflected method, caching the Method under a fixed
            // key after the first lookup.
            if (chars != null) {
                val length = chars.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val c = chars[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.cache.get(568246513)
                        if (method == null) {
                            val size = 2318 - (ViewConfiguration.getTouchSlop() shr 8)
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                size,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                TextUtils.indexOf("", "", 0) + 45,
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            // With all arguments 0, decodeName produces a one-byte name: first
                            // byte 116, length 1.
                            decodeName(b.toShort(), b1.toShort(), b1.toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache.put(568246513, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decoded[i] = charValue
                }
                chars = decoded
            }
            // Converts keyOffset into the Int that every branch subtracts from the looked-up
            // character code.
            val offsetKey = keyOffset
            val intValue: Int
            try {
                val args = arrayOf<Any?>(offsetKey)
                var method = ReflectionCache.cache.get(-851749484)
                if (method == null) {
                    val size = View.MeasureSpec.getSize(0) + 1425
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ReflectionCache.loadClass(
                        size,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 41064).toChar(),
                        TextUtils.indexOf("", "", 0, 0) + 54,
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any>(1)
                    // Here i = 1 makes the single name byte 112 instead of 116.
                    decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte().toInt(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.cache.put(-851749484, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // Byte branch. Output position k takes byte length - 1 - k, so the first output char
            // comes from the last byte. The byte is signed, from -128 to 127, and is added to
            // offset to index chars. Example: with bytes [b0, b1], result[0] uses b1 + offset and
            // result[1] uses b0 + offset.
            if (useReversedFirst) {
                cursor.length = bs!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // The loop body never increments cursor.index, so progress depends on the
                // reflected call that receives the cursor.
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (chars!![bs[cursor.length - 1 - cursor.index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.cache.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                KeyEvent.keyCodeFromString("") + 105,
                                (35617 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                out[0] = String(result)
                return
            }
            // Text branch. It reads text from its last char and subtracts offset from each code to
            // index chars, then subtracts intValue. It needs a non-null text.
            if (useReversedSecond) {
                cursor.length = cs!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (chars!![cs[cursor.length - 1 - cursor.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.cache.get(1434593025)
                        if (method == null) {
                            val size = 104 - android.os.Process.getGidForName("")
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                size,
                                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 35616).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 38,
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback branch over keys, also reversed. Unlike the other two branches, it advances
            // its own index and needs a non-null keys.
            var next = 0
            cursor.length = keys!!.size
            val result = CharArray(cursor.length)
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                decryptCounter = (decryptCounterNext + 61) % 128
                result[cursor.index] =
                    (chars!![keys[cursor.length - 1 - cursor.index] - offset].code - intValue).toChar()
                next = cursor.index + 1
            }
            out[0] = String(result)
        }

        /** Decodes a reflective method name from [encodedBytes] into out[0]. */
        private fun decodeName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // The first byte is 116 - 4 * i. pos starts at 3 - 4 * s and is incremented before
            // each later byte adds encodedBytes[pos]. The length is 1 - 2 * s1, so s1 = 0 gives a
            // single byte and encodedBytes is never read.
            var value = 116 - i * 4
            val bytes = encodedBytes
            var pos = 3 - s * 4
            val doubled = s1 * 2
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            if (bytes == null) {
                value = pos + value
            }
            while (true) {
                pos++
                index++
                decoded[index] = value.toByte()
                // The loop stops after writing index last = -2 * s1.
                if (index == last) {
                    // The zero high byte maps each byte to the char with the same unsigned value,
                    // 0 to 255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                value += bytes!![pos]
            }
        }

        /**
         * Setting both flags true fixes decryptString to its byte branch.
         */
        private fun initKeys() {
            keyChars = CharArray(0)
            keyOffset = -765444868
            useReversedSecond = true
            useReversedFirst = true
        }

        private fun resetKeys() {
            encodedBytes = ByteArray(0)
            encodeKey = 127
        }
    }

    override fun invoke(): TypeResolver {
        val counter = invokeCounter + 103
        invokeCounterNext = counter % 128
        val resolver: TypeResolver
        if (counter % 2 == 0) {
            resolver = createTypeResolver()
            val unused = 92 / 0
        } else {
            resolver = createTypeResolver()
        }
        return resolver
    }

    /**
     * Looks up the registered source. A non-null result is wrapped in a new DefaultTypeResolver.
     */
    fun createTypeResolver(): TypeResolver {
        val source = ServiceLocator.resolve(TypeResolverSource::class)
        if (source != null) {
            return DefaultTypeResolver(source as TypeResolverSource)
        }
        val simpleName = TypeResolverSource::class.simpleName
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val out = arrayOfNulls<Any>(1)
        // keys and text are passed as null, so only the byte branch, which initKeys guarantees is
        // selected, can run without a null dereference. The offset is 126 minus the index returned
        // by TextUtils.lastIndexOf.
        decryptString(null, null, 126 - lastIndexOf, "", out)
        val message = (out[0] as String).intern()
        // Thrown only when no TypeResolverSource is registered, with the decoded text appended to
        // the source's simple name.
        throw NotImplementedError(simpleName + message)
    }
}
