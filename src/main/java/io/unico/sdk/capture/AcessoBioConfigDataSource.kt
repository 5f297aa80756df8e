/*
 * Holds a SourceKind and a list of names and gives the pair value-style equality, hashing and a
 * text form. The fixed parts of that text are produced at run time by decryptString from a key
 * string. decryptString processes chars in pairs through 16 rounds of two reflected calls each,
 * using the four key chars keyA to keyD and a round value that changes every round. The names of
 * the reflected methods come from decodeBytes, which builds them from encodedBytes. The accessors,
 * equals, hashCode and toString all advance the shared companion counters stateA and stateB, and
 * some of them branch on the parity of those counters.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

class AcessoBioConfigDataSource(
    private val bundleIdentifier: SourceKind,
    private val nameList: List<String>
) {

    fun getBundleIdentifier(): SourceKind {
        val current = stateB
        stateA = (current + 5) % 128
        val value = bundleIdentifier
        val next = current + 87
        stateA = next % 128
        if (next % 2 != 0) {
            val quotient = 50 / 0
        }
        return value
    }

    fun getNameList(): List<String> {
        // An even step throws before the list is read, and an odd second step throws after it, so
        // the counters decide whether the list is returned.
        val step = stateA + 9
        var next = step % 128
        stateB = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = nameList
        next += 41
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Counter updates happen before any comparison, so even unequal calls move the shared state.
     */
    override fun equals(other: Any?): Boolean {
        var step = (stateB + 81) % 128
        stateA = step
        // For the same object, the result follows the parity of the updated step rather than being
        // fixed.
        if (this === other) {
            step += 81
            stateB = step % 128
            return step % 2 != 0
        }
        if (other !is AcessoBioConfigDataSource) {
            return false
        }
        // The identifiers are compared by reference, not with equals.
        if (bundleIdentifier !== other.bundleIdentifier) {
            step += 97
            stateB = step % 128
            return step % 2 == 0
        }
        // The lists are compared with equals, element by element in order.
        if (nameList != other.nameList) {
            val next = stateA + 71
            stateB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The parity of stateB + 123 chooses the formula. With stateB at 1, the step is 124, which
        // is even, so factor is 3 and the hash is 31 * identifier hash + list hash. An odd step
        // gives identifier hash % 55 - list hash.
        val step = stateB + 123
        stateA = step % 128
        val factor = if (step % 2 == 0) 3 else 2
        val hash = bundleIdentifier.hashCode()
        return if (factor != 3) {
            hash % 55 - nameList.hashCode()
        } else {
            hash * 31 + nameList.hashCode()
        }
    }

    override fun toString(): String {
        val prefix = arrayOfNulls<Any>(1)
        // resolveSizeAndState(0, 0, 0) returns 0, so the prefix keeps 25 decrypted chars.
        decryptString(prefix, 25 - View.resolveSizeAndState(0, 0, 0), "")
        val head = (prefix[0] as String).intern()
        val identifierText = bundleIdentifier.toString()
        val separator = arrayOfNulls<Any>(1)
        // TextUtils.indexOf on an empty string returns -1, so the separator keeps 14 chars.
        decryptString(separator, TextUtils.indexOf("", '0', 0, 0) + 15, "")
        val text = head + identifierText + (separator[0] as String).intern() + nameList + ""
        // Only stateB moves here, derived from the current stateA.
        stateB = (stateA + 77) % 128
        return text
    }

    companion object {
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var seed: Int = 135
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Four round keys for decryptString; keyA and keyC are XORed with a 64-bit constant and
         * cut to 16 bits before use.
         */
        private var keyA: Char = '\ud19e'
        private var keyB: Char = '\u3cb5'
        private var keyC: Char = '\u3875'
        private var keyD: Char = '\u15b0'

        private fun decodeBytes(
            alias: Short,
            relatedOffset: Byte,
            definedOffset: Short,
            buffer: Array<Any?>
        ) {
            // Builds relatedOffset * 4 + 1 bytes. The first byte is 119 - 2 * definedOffset, and
            // each later byte adds the next table byte, starting at index alias * 2 + 4.
            // decodeBytes(0, 0, 0) and decodeBytes(0, 0, 1) each return one byte without reading
            // the table, and their values differ by 2.
            val length = relatedOffset * 4
            var numericValue = 119 - definedOffset * 2
            val bytes = encodedBytes
            var encodedIndex = alias * 2 + 4
            val result = ByteArray(length + 1)
            var index: Int
            // With no table, the start value grows by the old index and reading starts one entry
            // later.
            if (bytes == null) {
                val previous = encodedIndex
                index = 0
                encodedIndex++
                numericValue += previous
            } else {
                index = 0
            }
            while (true) {
                result[index] = numericValue.toByte()
                if (index == length) {
                    buffer[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                val step = bytes!![encodedIndex]
                encodedIndex++
                numericValue += step
            }
        }

        // Decodes the input two chars at a time in 16 rounds, each round done by a reflected helper.
        private fun decryptString(
            output: Array<Any?>,
            targetLength: Int,
            primaryKey: String?
        ) {
            // A null key leaves input2 null, and the non-null assertion further down then fails.
            val input2 = if (primaryKey != null) {
                cursorA = (cursorB + 17) % 128
                primaryKey.toCharArray()
            } else {
                null
            }
            val autoResetListener = BlockCursor()
            val input1 = CharArray(input2!!.size)
            autoResetListener.position = 0
            val values = CharArray(2)

            // Each pass reads position and position + 1, so the input must hold an even number of
            // chars.
            while (autoResetListener.position < input2.size) {
                values[0] = input2[autoResetListener.position]
                values[1] = input2[autoResetListener.position + 1]
                cursorA = (cursorB + 109) % 128
                // The round value starts at 58224 and drops by 40503 each round, so it is 17721 in
                // the second round; this Int is never masked.
                var firstKey = 58224
                for (i in 0..15) {
                    // Within a round, values[1] is updated from values[0] first, and that new
                    // value then feeds the update of values[0].
                    val position = values[1]
                    val currChar = values[0]
                    val encodedKeyChar = (keyC.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val keyDValue = keyD
                    val charValue = try {
                        // Both half-rounds share cache id 168141071 and therefore call the same
                        // four-int method.
                        var method: Any? = ReflectionCache.methodCache.get(168141071)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                2626 - Color.alpha(0),
                                Color.argb(0, 0, 0, 0).toChar(),
                                45 - SystemClock.elapsedRealtime().compareTo(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(
                            null,
                            position.code,
                            (currChar.code + firstKey) xor ((currChar.code shl 4) + encodedKeyChar.code),
                            currChar.code ushr 5,
                            keyDValue.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[1] = charValue
                    val char = values[0]
                    val keyChar = (keyA.code.toLong() xor 0xe78a2d4df26233dcuL.toLong()).toInt().toChar()
                    val var133 = keyB
                    val finalKey = try {
                        var method: Any? = ReflectionCache.methodCache.get(168141071)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                SystemClock.elapsedRealtime().compareTo(0L) + 2625,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                KeyEvent.normalizeMetaState(0) + 44
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(
                            null,
                            char.code,
                            ((charValue.code shl 4) + keyChar.code) xor (charValue.code + firstKey),
                            charValue.code ushr 5,
                            var133.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[0] = finalKey
                    firstKey -= 40503
                }
                // The pair is stored only after all 16 rounds have finished.
                input1[autoResetListener.position] = values[0]
                input1[autoResetListener.position + 1] = values[1]
                // The reflected helper advances the cursor to the next pair.
                try {
                    // A second reflected method, taking two objects, moves the cursor to the next
                    // pair.
                    var method: Any? = ReflectionCache.methodCache.get(556649694)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val uptime1 = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(
                            uptime.compareTo(0L) + 544,
                            (1 - uptime1.compareTo(0L)).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 53
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(556649694, method)
                    }
                    (method as Method).invoke(null, autoResetListener, autoResetListener)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps only the first targetLength decoded chars, so targetLength must not exceed the
            // input length.
            val finalString = String(input1, 0, targetLength)
            output[0] = finalString
        }
    }
}
