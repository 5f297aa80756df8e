/*
 * Builds a ContextHolder from the Context registered in ServiceLocator, and throws
 * NotImplementedError when no Context is registered. The error text adds a string from decode.
 * decode rewrites a character array one position at a time through two methods it finds by
 * reflection and caches in MethodRegistry. methodName builds one of those method names from
 * running sums over the byte table.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign

internal object ContextSupplier : Function0<ContextHolder> {
    private val nameTable: ByteArray? = byteArrayOf()
    private val cipherKey = 4121653554040137446L

    override fun invoke(): ContextHolder {
        return createListener()
    }

    fun createListener(): ContextHolder {
        // Uptime is never negative, so decode gets mode 1, or mode 0 only when uptime is exactly
        // zero.
        val context = ServiceLocator.get(Context::class)
            ?: throw NotImplementedError(Context::class.simpleName + decode("", SystemClock.uptimeMillis().sign))
        return ContextHolder(context as Context)
    }

    // Decodes an encoded string; every character is resolved through methods looked up at runtime.
    private fun decode(encoded: String, mode: Int): String {
        val state = CipherState()
        // The first four prepared characters form a prefix. The loop starts after them, uses them
        // as xor partners and leaves them out of the result.
        val chars = CipherState.prepare(cipherKey xor 0x9e339bfded3e5b77uL.toLong(), encoded.toCharArray(), mode)
        state.index = 4
        while (state.index < chars.size) {
            state.offset = state.index - 4
            val position = state.index
            // For example, index 6 is xored with chars[2] and index 9 with chars[1].
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val decoded = try {
                // Each method is looked up once under a fixed key and reused for every later
                // character.
                var method = MethodRegistry.cache[1091062713]
                if (method == null) {
                    val owner = MethodRegistry.loadClass(
                        Color.alpha(0) + 3162,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 36
                    ) as Class<*>
                    method = owner.getMethod(
                        methodName(0, 0, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    MethodRegistry.cache[1091062713] = method
                }
                (method as Method).invoke(null, mixed, offset, cipherKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the called method, so the cause is
                // rethrown to show the original exception.
                throw e.cause ?: e
            }
            chars[position] = decoded
            try {
                var method = MethodRegistry.cache[27327316]
                if (method == null) {
                    method = (MethodRegistry.loadClass(
                        (ViewConfiguration.getTapTimeout() shr 16) + 3354,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        102 - AndroidCharacter.getMirror('0').code
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodRegistry.cache[27327316] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(chars, 4, chars.size - 4)
    }

    // Rebuilds a method name from the byte table.
    private fun methodName(start: Short, step: Short, length: Int): String {
        val count = length * 3
        val table = nameTable
        var value = 106 - start * 2
        var tableIndex = 4 - step * 2
        // The array size is 1 - 3 * length. With length 0, the loop writes exactly one byte and
        // returns before it reads the table.
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var position = 0
        if (table == null) {
            val previous = tableIndex
            tableIndex++
            value += previous
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // Masking with 0xff stops bytes above 127 from turning into negative values before
                // they become chars.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            val next = table!![tableIndex]
            position++
            tableIndex++
            value += next
        }
    }
}
