/*
 * Supplies an AccessNameProvider on demand as a zero-argument function, with INSTANCE as the
 * shared instance. invoke delegates to createAccessNameProvider, which wraps whatever
 * AccessNameSource the ServiceLocator resolves. When no source is registered, it builds an error
 * message with decryptName and throws NotImplementedError. decryptName calls decodeName to get the
 * names of methods it loads by reflection. The companion's init must run resetKey and initKey
 * before INSTANCE exists, because both decoders read keyBytes, encodeKey and keyLong.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/** Builds an [AccessNameProvider] around the [AccessNameSource] registered in the [ServiceLocator]. */
internal class AccessNameLambda : Lambda<AccessNameProvider>(0), Function0<AccessNameProvider> {
    companion object {
        /**
         * Byte source for decodeName, read at increasing positions after the first output byte.
         * resetKey sets it to an empty array before any decode.
         */
        private var keyBytes: ByteArray? = null

        /**
         * Set to 155 by resetKey. decryptName masks it with 5 to get the first argument it passes
         * to decodeName.
         */
        private var encodeKey: Int = 0

        /**
         * Set by initKey. decryptName XORs it, together with a fixed constant, into every
         * per-character result.
         */
        private var keyLong: Long = 0L

        private var decryptCounter: Int = 0

        private var decryptCounterNext: Int = 0

        private var invokeCounter: Int = 0

        private var invokeCounterNext: Int = 0

        @JvmField
        val INSTANCE: AccessNameLambda

        /**
         * Order matters: the keys are set before INSTANCE is created, so any decode reached
         * through INSTANCE sees initialised keys.
         */
        init {
            encodeKey = 0
            resetKey()
            decryptCounter = 0
            decryptCounterNext = 1
            invokeCounter = 0
            invokeCounterNext = 1
            initKey()
            INSTANCE = AccessNameLambda()
            invokeCounterNext = (invokeCounter + 49) % 128
        }

        /** Decodes the obfuscated string [s] with [key] into os[0]. */
        private fun decryptName(s: String?, key: Int, os: Array<Any?>) {
            decryptCounter = (decryptCounterNext + 47) % 128
            val cs: CharArray? = s?.toCharArray()
            val description = Description()
            description.key = key
            // A null s throws here. Each output char corresponds to one input char, so the result
            // has the same length as s.
            val length = cs!!.size
            val ls = LongArray(length)
            description.index = 0
            // First pass: each character code is handed, with the shared Description, to a method
            // found by reflection, and the Long it returns is kept per index. Nothing in this loop
            // increments description.index itself, so the loop ends only because the second
            // reflected call advances it.
            while (description.index < cs.size) {
                decryptCounter = (decryptCounterNext + 73) % 128
                val index = description.index
                val c = cs[description.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = description
                    args[1] = description
                    args[0] = c.code
                    // The Method is cached under a fixed int key. After the first successful put,
                    // later iterations and calls skip class loading and name decoding.
                    var method = ReflectionCache.cache.get(-36932451)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            2064 - Gravity.getAbsoluteGravity(0, 0),
                            (Drawable.resolveOpacity(0, 0) + 12642).toChar(),
                            92 - Color.green(0),
                        ) as Class<*>
                        // Worked example: 155 and 5 = 1, so b = 1, b1 = -1 and the third argument
                        // is 0. With s1 = 0, decodeName emits a one-byte name.
                        val b = (encodeKey and 5).toByte()
                        val b1 = (-b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort(), name)
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionCache.cache.put(-36932451, method)
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Unwraps the cause so callers see the exception raised inside the invoked
                    // method instead of its reflective wrapper.
                    throw t.cause ?: t
                }
                // Only the low 16 bits of this value survive, because the second pass narrows it
                // to Int and then to Char.
                ls[index] = longValue xor (keyLong xor 0x825e8db4d170438cuL.toLong())
                try {
                    val args = arrayOf<Any?>(description, description)
                    var method = ReflectionCache.cache.get(-682507279)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            1033 - Color.green(0),
                            (35043 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                            Color.green(0) + 60,
                        ) as Class<*>
                        // b = 0 and b1 = -1 give decodeName s = -1 and s1 = 0, again a one-byte
                        // name.
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Second pass rebuilds characters from the stored longs. It again relies on the
            // reflected call to move description.index forward.
            val cs1 = CharArray(length)
            description.index = 0
            decryptCounterNext = (decryptCounter + 9) % 128
            while (description.index < cs.size) {
                cs1[description.index] = ls[description.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(description, description)
                    var method = ReflectionCache.cache.get(-682507279)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 1033,
                            (android.os.Process.getGidForName("") + 35044).toChar(),
                            60 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The decoded string is returned through the one-element out array rather than as a
            // return value.
            os[0] = String(cs1)
        }

        /** Decodes a reflective method name from [keyBytes] into out[0]. */
        private fun decodeName(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
            // The first output byte is b + 114. Each later byte subtracts keyBytes[pos] after pos
            // is incremented from s + 4. The output length is 1 - 4 * s1, so s1 = 0 yields exactly
            // one byte and the loop returns without reading keyBytes.
            var value = b + 114
            var pos = s + 4
            val quad = s1 * 4
            val bytes = keyBytes
            val decoded = ByteArray(1 - quad)
            val last = 0 - quad
            var index: Int
            if (bytes == null) {
                value = -value + pos
                index = 0
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                val nextIndex = index + 1
                // The loop stops once the byte at index last = -4 * s1 has been written.
                if (index == last) {
                    // This constructor takes a high byte of 0, so each byte becomes the char with
                    // the same unsigned value, 0 to 255.
                    out[0] = java.lang.String(decoded, 0).toString()
                    return
                }
                pos++
                value = -bytes!![pos] + value
                index = nextIndex
            }
        }

        private fun initKey() {
            // The 64-bit value used in decryptName's per-character XOR.
            keyLong = 3435853260725334159L
        }

        private fun resetKey() {
            keyBytes = ByteArray(0)
            encodeKey = 155
        }
    }

    /**
     * Delegates to createAccessNameProvider, so each invocation yields a new provider or throws.
     */
    override fun invoke(): AccessNameProvider {
        invokeCounterNext = (invokeCounter + 3) % 128
        val name = createAccessNameProvider()
        invokeCounter = (invokeCounterNext + 61) % 128
        return name
    }

    fun createAccessNameProvider(): AccessNameProvider {
        // Looks up the registered source by its Kotlin class. A non-null result is wrapped in a
        // new DefaultAccessNameProvider.
        val source = ServiceLocator.resolve(AccessNameSource::class)
        if (source != null) {
            return DefaultAccessNameProvider(source as AccessNameSource)
        }
        val simpleName = AccessNameSource::class.simpleName
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val out = arrayOfNulls<Any>(1)
        // The key is 13757 minus the max key code shifted right by 16. For any max key code below
        // 65536 the shift gives 0, so the key is 13757.
        decryptName("", 13757 - (maxKeyCode shr 16), out)
        // The decoded text is interned and appended to the source's simple name.
        val message = (out[0] as String).intern()
        // Reached only when no AccessNameSource is registered, so callers must register one before
        // invoking.
        throw NotImplementedError(simpleName + message)
    }
}
