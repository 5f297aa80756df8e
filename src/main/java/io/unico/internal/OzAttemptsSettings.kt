/*
 * Checks the app's private files directory and calls DetectionHandler.handle() when the check
 * fails. checkFilesDir first asks the native library whether the directory is in a virtual
 * environment. It then compares the path with strings it gets from decryptString. decryptString
 * runs each two-char block through 16 rounds of a Feistel-style cipher, and its round function and
 * cursor step are methods found by reflection and cached in ReflectionCache.methodCache.
 * decodeName builds those method names. The counters live in the companion object, so every
 * instance shares and advances them.
 */
package io.unico.internal

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import io.unico.liveness.sdk.core.NativeLibWrapper

import java.lang.reflect.Method

/**
 * Holds only the native library wrapper and the context; all other state is in the shared
 * companion object.
 */
internal class OzAttemptsSettings(
    private val nativeLib: NativeLibWrapper,
    private val context: Context
) {
    /**
     * Each failing path calls onCheckFailed once and then returns. A passing path returns without
     * reaching DetectionHandler.
     */
    fun checkFilesDir() {
        val path = context.filesDir.path
        // When the native library reports a virtual environment, every string test is skipped and
        // control goes straight to the failure at the end.
        if (!nativeLib.isVirtualEnvironment(context.filesDir)) {
            // Advances the shared counter and picks one of two branches by the parity of the sum.
            // Each branch decodes a marker and fails the check if the path contains it.
            val next = runState + 67
            folderState = next % 128
            val variant = if (next % 2 != 0) 3 else 69
            if (variant != 3) {
                val marker = arrayOfNulls<Any>(1)
                decryptString("", (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3, marker)
                if (path.contains((marker[0] as String).intern())) {
                    onCheckFailed()
                    return
                }
            } else {
                val marker = arrayOfNulls<Any>(1)
                decryptString("", (ViewConfiguration.getKeyRepeatTimeout() shr 23) * 5, marker)
                if (path.contains((marker[0] as String).intern())) {
                    onCheckFailed()
                    return
                }
            }
            // Fails when the path has more segments than the package name
            val pathSeparator = arrayOfNulls<Any>(1)
            decryptString("", (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1, pathSeparator)
            // Counts the pieces left after the path is split on the decoded separator.
            val pathParts = path.split((pathSeparator[0] as String).intern()).size
            val packageName = context.packageName
            val packageSeparator = arrayOfNulls<Any>(1)
            decryptString("", 1 - (ViewConfiguration.getTapTimeout() shr 16), packageSeparator)
            // Passes only when the path has no more pieces than the package name split on its own
            // separator. For example, 4 path pieces against 3 package pieces falls through to the
            // failure.
            if (pathParts <= packageName.split((packageSeparator[0] as String).intern()).size) {
                return
            }
        }
        onCheckFailed()
    }

    /**
     * Reports the failure, then advances runState from folderState, so the branch the next check
     * picks depends on this call.
     */
    private fun onCheckFailed() {
        DetectionHandler.handle()
        runState = (folderState + 95) % 128
    }

    companion object {
        /**
         * Byte source that decodeName reads from. A null value works only when a single byte is
         * decoded.
         */
        private var sourceBytes: ByteArray? = ByteArray(0)
        private var sourceOffset: Int = 56
        /**
         * decryptString advances stateCounter and stateCounterNext from each other once per call
         * and once per block, keeping both in 0..127.
         */
        private var stateCounter: Int = 0
        private var stateCounterNext: Int = 1
        /**
         * checkFilesDir and onCheckFailed advance folderState and runState from each other, modulo
         * 128.
         */
        private var folderState: Int = 0
        private var runState: Int = 1
        /**
         * Round-key chars. keyCharA and keyCharC are XORed with a fixed 64-bit constant and cut to
         * 16 bits before use; keyCharB and keyCharD are passed as they are.
         */
        private var keyCharA: Char = '\ud247'
        private var keyCharB: Char = '\u1179'
        private var keyCharC: Char = '\ud357'
        private var keyCharD: Char = '\u2a97'

        /**
         * Decrypts [source] two chars at a time with a 16-round Feistel cipher whose round
         * functions are looked up by reflection; the first [length] chars go to out[0].
         */
        private fun decryptString(source: String?, length: Int, out: Array<Any?>) {
            stateCounter = (stateCounterNext + 97) % 128
            // A null source throws here, after the counter has already advanced.
            val chars = source!!.toCharArray()
            // Inside this function cursor.index is only reset. Each block ends by passing the
            // cursor, as both arguments, to a reflected method, which is the only other code that
            // sees it.
            val cursor = CipherCursor()
            // The output has the same length as the source, but only the first length chars are
            // kept at the end.
            val result = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                // Advances the counter once per block; its parity decides how the block is loaded.
                val next = stateCounter + 15
                stateCounterNext = next % 128
                val odd = if (next % 2 == 0) 0 else 1
                var sum = 58224
                var round: Int
                if (odd != 0) {
                    pair[0] = chars[cursor.index]
                    // Reads two chars at a time, so this path needs a source of even length or it
                    // throws.
                    pair[1] = chars[cursor.index + 1]
                    round = 0
                } else {
                    pair[1] = chars[cursor.index]
                    pair[1] = chars[cursor.index / 0]
                    round = 1
                }
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // First half-round: the reflected method gets the right char, the left char
                    // mixed with the derived key and the running sum, the left char shifted right
                    // by 5, and keyCharD. It returns the new right char.
                    val firstKey = (keyCharC.code.toLong() xor 0x2761be1f50e737cbL).toInt().toChar()
                    val firstValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyCharD.code
                        args[2] = left.code ushr 5
                        args[1] = ((left.code shl 4) + firstKey.code) xor (left.code + sum)
                        args[0] = right.code
                        // Both half-rounds look up the same cache id, so the method loaded by
                        // either one is reused by both in every later round and call.
                        var method = ReflectionCache.methodCache.get(1242914598)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (37091 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                1717 - View.resolveSizeAndState(0, 0, 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 31
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1242914598, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the round function's own exception
                        // reaches the caller; a Throwable with no cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    pair[1] = firstValue
                    val nextLeft = pair[0]
                    // Second half-round: mixes the new right char with the key from keyCharA and
                    // passes keyCharB; the result becomes the new left char.
                    val secondKey = (keyCharA.code.toLong() xor 0x2761be1f50e737cbL).toInt().toChar()
                    val secondValue = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyCharB.code
                        args[2] = firstValue.code ushr 5
                        args[1] = ((firstValue.code shl 4) + secondKey.code) xor (firstValue.code + sum)
                        args[0] = nextLeft.code
                        var method = ReflectionCache.methodCache.get(1242914598)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (Color.blue(0) + 37092).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1718,
                                30 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt(), name)
                            method = owner.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(1242914598, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondValue
                    // The running sum drops by a fixed step each round, so every round gets a
                    // different mix.
                    sum -= 40503
                    round++
                }
                // Stores the finished pair at the cursor's position before the cursor is moved on.
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The cursor-step method is cached under its own id and takes two Object
                    // parameters.
                    var method = ReflectionCache.methodCache.get(-2036391530)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            (1 - threadTime.compareTo(-1L)).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1285,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 37
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), minusOne.toInt(), (-minusOne).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-2036391530, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length larger than the source, or a negative one, makes this String constructor
            // throw.
            out[0] = String(result, 0, length)
        }

        /** Builds a method name from [sourceBytes] and stores it in out[0]. */
        private fun decodeName(seed: Short, offset: Int, shift: Int, out: Array<Any?>) {
            // The output is 1 - 3 * seed bytes long, so seed must be zero or negative. For
            // example, seed -1 gives 4 bytes.
            var position = offset + 4
            var value = 121 - shift * 4
            val count = seed * 3
            val source = sourceBytes
            val decoded = ByteArray(1 - count)
            var index: Int
            // With a null source the start value is offset by position. Only a one-byte result
            // then avoids dereferencing the null.
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                decoded[index] = value.toByte()
                // Stops once the last byte is written, so the final source read always happens
                // before a write.
                if (index == 0 - count) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += source!![position]
            }
        }
    }
}
