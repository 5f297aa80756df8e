/*
 * Supplies a CaptureListener on demand. invoke delegates to createListener, which takes four
 * dependencies from ServiceLocator in a fixed order and wraps them, with the constructor's text,
 * in a new DefaultCaptureListener. When a dependency is missing, the error message is built from
 * its simple name plus a suffix produced by decodeString. decodeString and decodeMethodName turn
 * encoded data into text, calling methods reached through ReflectionCache; each method is looked
 * up once and then reused by its integer key. The companion's counters, key and byte table are
 * shared by every instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Callers can use this as a () -> CaptureListener, and each call constructs a new
 * DefaultCaptureListener.
 */
internal class CaptureListenerProvider(private val text: String) : Lambda<CaptureListener>(0), () -> CaptureListener {
    override fun invoke(): CaptureListener {
        invokeStep = (invokeToggle + 117) % 128
        val listener = createListener()
        val counter = invokeToggle + 61
        invokeStep = counter % 128
        // invokeToggle is never reassigned in the shown code, so counter is 1 + 61 = 62, which is
        // even. The branch is not taken and the listener is returned.
        if (counter % 2 != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return listener
    }

    fun createListener(): CaptureListener {
        // Dependencies are resolved in this order: primary, secondary, tertiary, quaternary. A
        // missing one throws before any later one is resolved.
        val primary = ServiceLocator.resolve(PrimaryCaptureDependency::class)
        if (primary == null) {
            val simpleName = PrimaryCaptureDependency::class.simpleName
            // The seed comes from a platform call with fixed arguments and is handed to
            // decodeString, which writes the decoded suffix into out[0].
            val seed = -TextUtils.indexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeString("", seed, out)
            // The message is the missing type's simple name followed by the interned decoded
            // suffix. The other three missing-dependency branches follow the same pattern, each
            // with its own seed expression.
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        val primaryDependency = primary as PrimaryCaptureDependency
        val label = text
        val secondary = ServiceLocator.resolve(SecondaryCaptureDependency::class)
        if (secondary == null) {
            val simpleName = SecondaryCaptureDependency::class.simpleName
            val seed = View.MeasureSpec.makeMeasureSpec(0, 0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString("", seed, out)
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        val secondaryDependency = secondary as SecondaryCaptureDependency
        val tertiary = ServiceLocator.resolve(TertiaryCaptureDependency::class)
        if (tertiary == null) {
            val simpleName = TertiaryCaptureDependency::class.simpleName
            val seed = 1 - TextUtils.getCapsMode("", 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString("", seed, out)
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        val tertiaryDependency = tertiary as TertiaryCaptureDependency
        val quaternary = ServiceLocator.resolve(QuaternaryCaptureDependency::class)
        if (quaternary == null) {
            val simpleName = QuaternaryCaptureDependency::class.simpleName
            val seed = KeyEvent.normalizeMetaState(0) + 1
            val out = arrayOfNulls<Any>(1)
            decodeString("", seed, out)
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }
        val quaternaryDependency = quaternary as QuaternaryCaptureDependency
        // Argument order matters here: the label sits second, between the primary and secondary
        // dependencies.
        return DefaultCaptureListener(primaryDependency, label, secondaryDependency, tertiaryDependency, quaternaryDependency)
    }

    companion object {
        /**
         * decodeMethodName reads this table starting at index 4. It starts non-null, so that
         * method takes its non-null branch.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 224
        private var decodeStep = 0
        private var decodeToggle = 1
        private var invokeStep = 0
        private var invokeToggle = 1
        /**
         * decodeString combines this key with a fixed constant before calling prepare, and passes
         * it unchanged to each per-character call.
         */
        private var decodeKey = -8216005320412446818L

        /**
         * Decrypts an encoded string and stores the result in out[0].
         */
        private fun decodeString(encoded: String?, seed: Int, out: Array<Any?>) {
            try {
                decodeToggle = (decodeStep + 15) % 128
                val chars = encoded?.toCharArray()
                val state = DecryptionState()
                val decoded = DecryptionState.prepare(decodeKey xor 0x9e339bfded3e5b77uL.toLong(), chars, seed)
                // The first four positions are never copied into the result; for every later
                // position, one of them, chosen by index % 4, is the xor partner.
                state.index = 4
                decodeStep = (decodeToggle + 13) % 128
                while (state.index < decoded.size) {
                    decodeStep = (decodeToggle + 21) % 128
                    state.offset = state.index - 4
                    val position = state.index
                    // For example, at index 6 the character is xored with decoded[2].
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = decodeKey
                    val decodedChar: Char
                    try {
                        val args = arrayOf<Any?>(mixed, offset, key)
                        // On a cache miss this loads the class, builds the method name, resolves a
                        // static method taking three longs and caches it, so later characters skip
                        // the lookup.
                        var method: Any? = ReflectionCache.methods.get(1091062713)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                3162 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (android.os.Process.myPid() shr 22).toChar(),
                                TextUtils.indexOf("", '0', 0) + 38
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toShort(), zero.toInt(), zero, name)
                            method = type.getMethod(name[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            ReflectionCache.methods.put(1091062713, method)
                        }
                        decodedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause surfaces the original error.
                        throw e.cause ?: e
                    }
                    // The decoded character replaces the encoded one in place, while the xor
                    // partner always comes from positions 0 to 3.
                    decoded[position] = decodedChar
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The state object is passed twice to a second cached method. Nothing else
                        // in the loop body changes state.index, so the loop's progress depends on
                        // this call.
                        var method: Any? = ReflectionCache.methods.get(27327316)
                        if (method == null) {
                            val classId = 3354 - Color.blue(0)
                            val marker = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.loadClass(
                                classId,
                                marker,
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 53
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(27327316, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The four leading positions are skipped, so the result has decoded.size - 4
                // characters.
                out[0] = String(decoded, 4, decoded.size - 4)
            } catch (th: Throwable) {
                throw th
            }
        }

        /**
         * Builds the name of the reflective decryption method from the name table into out[0].
         */
        private fun decodeMethodName(start: Short, shift: Int, length: Byte, out: Array<Any?>) {
            // With start 0, reading begins at byte 4 of the table.
            var position = start * 2 + 4
            val source = nameBytes
            var current = 106 - shift * 3
            // With length 0, size is 1, so the loop writes one byte and returns before reading the
            // table.
            val size = length * 2 + 1
            val result = ByteArray(size)
            var written: Int
            if (source == null) {
                var next = position
                next++
                written = 0
                current = -position + size
                position = next
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                result[written] = current.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val value = source!![position]
                position++
                written = next
                // Each following byte is the previous value minus the next table byte, truncated
                // to a byte when it is stored.
                current = -value + current
            }
        }
    }
}
