/*
 * Supplies an exception handler that logs an OzException through OzLogger as an error, prefixed by
 * a message rebuilt at run time. decode builds the prefix by turning entries of encodedChars into
 * characters through two static methods found by reflection and cached in ReflectionCache.methods.
 * advance moves the shared DecodeCursor through the same kind of cached lookup, and methodName
 * builds the reflective method names from nameBytes.
 */
package io.unico.liveness.sdk.network

import io.unico.internal.DecodeCursor
import io.unico.internal.ReflectionCache
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.OzLogger
import java.lang.reflect.Method

internal class OzForensicsServiceComponent2 : (OzException) -> Unit {

    override fun invoke(param1: OzException) {
        // The prefix is 45 characters of encodedChars starting at index 0. intern returns the
        // pooled copy, and stackTraceToString appends the full trace, including causes.
        OzLogger.logError(decode(46359.toChar(), 45, 0).intern() + param1.stackTraceToString())
    }

    internal companion object {
        private val nameBytes = byteArrayOf()

        private var encodedChars = charArrayOf()

        private val key = -8940827632571180965L

        @JvmField
        val INSTANCE = OzForensicsServiceComponent2()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps a thrown exception in InvocationTargetException, so its
                // cause is rethrown to surface the real failure; a failure with no cause is
                // rethrown as is.
                throw e.cause ?: e
            }

        // Decodes [length] characters of [encodedChars] starting at [offset].
        private fun decode(seed: Char, length: Int, offset: Int): String {
            val cursor = DecodeCursor()
            // The first pass stores one Long per output character; the second pass narrows each to
            // a Char, so only the low 16 bits reach the string.
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val slot = cursor.position
                // Reads index offset + position, so offset + length must not exceed the size of
                // encodedChars.
                val encoded = encodedChars[offset + cursor.position]
                val expanded = unwrapping {
                    // Each method is looked up once and stored under a fixed key, so later calls
                    // skip getMethod.
                    var method = ReflectionCache.methods[886793594]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(0.toChar(), 33, 34) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods[886793594] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                }
                val position = cursor.position.toLong()
                values[slot] = unwrapping {
                    var method = ReflectionCache.methods[-83422514]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(49408.toChar(), 1500, 38) as Class<*>).getMethod(
                            methodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-83422514] = method
                    }
                    (method as Method).invoke(null, expanded, position, key, seed.code) as Long
                }
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        // Moves the cursor on by one through the reflective step method.
        private fun advance(cursor: DecodeCursor) {
            unwrapping {
                var method = ReflectionCache.methods[890162517]
                if (method == null) {
                    method = (ReflectionCache.loadClass(22860.toChar(), 1682, 35) as Class<*>)
                        .getMethod(methodName(1, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods[890162517] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }

        // Builds a reflective method name from [nameBytes].
        private fun methodName(valueSeed: Int, indexSeed: Int, lengthSeed: Int): String {
            var index = 4 - indexSeed * 3
            var value = 101 - valueSeed * 4
            // Every call here passes lengthSeed 0, which gives length 1, so the loop never runs
            // and only the first byte, taken from valueSeed, is used.
            val length = 1 - lengthSeed * 3
            val bytes = ByteArray(length)
            var position = 0
            bytes[position] = value.toByte()
            while (position + 1 != length) {
                value += -nameBytes[index]
                index++
                position++
                bytes[position] = value.toByte()
            }
            // Masking with 0xFF maps each signed byte to 0..255, so a byte of -1 becomes char 255.
            return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
