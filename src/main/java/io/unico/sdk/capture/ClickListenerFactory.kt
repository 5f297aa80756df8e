/*
 * Supplies FocusChangedEvent values by wrapping the ClickEvent found in ServiceLocator in a
 * ClickListener. When no ClickEvent is registered, it throws NotImplementedError whose message is
 * ClickEvent's simple name followed by text built by decode. decode offsets each char and passes
 * it, together with charKey, to a method it finds by reflection. It then calls a second reflected
 * step method on the cursor, and can rotate and reverse the result. Both Methods are cached in
 * ReflectionCache.methodCache under fixed keys, so the class lookup is skipped once the key is
 * present.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal class ClickListenerFactory : () -> FocusChangedEvent {
    /**
     * The counter updates around the lookup do not affect which listener is returned.
     */
    override fun invoke(): FocusChangedEvent {
        invokeToggle = (invokeCounter + 51) % 128
        // The lookup result is cast to ClickEvent without a check, so a different type bound to
        // that key fails here with ClassCastException.
        val listener: FocusChangedEvent = ServiceLocator.lookup(ClickEvent::class)?.let { ClickListener(it as ClickEvent) }
            ?: throw NotImplementedError(
                ClickEvent::class.simpleName + decode(
                    false,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                    "",
                    28 - ExpandableListView.getPackedPositionType(0L),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 152
                ).intern()
            )
        invokeCounter = (invokeToggle + 89) % 128
        return listener
    }

    companion object {
        /**
         * Read only by decodeName, and only when it needs more than its first byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private var decodeCounter = 0
        private var decodeToggle = 1
        private var invokeCounter = 0
        private var invokeToggle = 1
        /**
         * Passed unchanged as the second argument to the reflected char-mapping method for every
         * char.
         */
        private var charKey = -1987507814

        @JvmField
        val instance = ClickListenerFactory()

        init {
            invokeToggle = (invokeCounter + 13) % 128
        }

        // Decodes an obfuscated string through reflectively loaded helper methods.
        private fun decode(reverse: Boolean, rotation: Int, encoded: String?, count: Int, offset: Int): String {
            var counter = decodeToggle
            decodeCounter = (counter + 39) % 128
            val source: CharArray?
            if (encoded != null) {
                counter += 49
                decodeCounter = counter % 128
                if (counter % 2 != 0) {
                    source = encoded.toCharArray()
                    val trap = 58 / 0
                } else {
                    source = encoded.toCharArray()
                }
            } else {
                source = null
            }
            // The cursor carries the loop index, the current char and the rotation, and it is
            // handed to the reflected step method.
            val cursor = DecodeCursor()
            var chars = CharArray(count)
            cursor.index = 0
            // Nothing in this method increments cursor.index inside the loop, so progress relies
            // on the reflected step call.
            while (cursor.index < count) {
                cursor.current = source!![cursor.index]
                // Adds offset to the source char code and narrows the sum to a Char. For example,
                // code 65 with offset 10 gives 75 before mapping.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val shifted = chars[position]
                val key = charKey
                val mapped = try {
                    // The mapping Method is resolved and stored under this key the first time,
                    // then reused on later calls.
                    var method: Any? = ReflectionCache.methodCache[2143533142]
                    if (method == null) {
                        val helper = ReflectionCache.loadClass(
                            953 - Process.getGidForName(""),
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        // The method name comes from decodeName, and the method takes two
                        // primitive ints.
                        method = helper.getMethod(
                            decodeName(zero, zero.toInt(), zero.toShort()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache[2143533142] = method
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, or the wrapper itself if there is no cause.
                    throw e.cause ?: e
                }
                // Overwrites the offset char with the char the mapping method returned for it.
                chars[position] = mapped
                try {
                    var step: Any? = ReflectionCache.methodCache[413938983]
                    if (step == null) {
                        step = (ReflectionCache.loadClass(
                            343 - TextUtils.indexOf("", "", 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            83 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[413938983] = step
                    }
                    (step as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounter = (decodeToggle + 61) % 128
            }
            // Rotates left by rotation places through a copy. For example, count 5 and rotation 2
            // turn abcde into cdeab: copy[0..2) goes to the tail and copy[2..5) to the front. A
            // rotation larger than count makes arraycopy throw.
            if (rotation > 0) {
                cursor.rotation = rotation
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                System.arraycopy(copy, 0, chars, count - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, count - cursor.rotation)
            }
            // Builds a new array in reverse order, so cdeab becomes baedc. As in the first loop,
            // the step call is invoked each time.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    val parity = decodeCounter + 95
                    decodeToggle = parity % 128
                    if (parity % 2 == 0) {
                        reversed[cursor.index] = chars[count / cursor.index % 0]
                        try {
                            var step: Any? = ReflectionCache.methodCache[413938983]
                            if (step == null) {
                                step = (ReflectionCache.loadClass(
                                    View.resolveSizeAndState(0, 0, 0) + 343,
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                    35 - TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[413938983] = step
                            }
                            (step as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Position i takes chars[count - 1 - i].
                        reversed[cursor.index] = chars[count - cursor.index - 1]
                        try {
                            var step: Any? = ReflectionCache.methodCache[413938983]
                            if (step == null) {
                                step = (ReflectionCache.loadClass(
                                    TextUtils.getOffsetBefore("", 0) + 343,
                                    Color.green(0).toChar(),
                                    KeyEvent.getDeadChar(0, 0) + 35
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[413938983] = step
                            }
                            (step as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                chars = reversed
            }
            // Returns the mapped, rotated and reversed chars as a String.
            return String(chars)
        }

        // Builds the name of the reflected char-mapping method from nameBytes.
        private fun decodeName(seed: Byte, start: Int, size: Short): String {
            // The output holds length + 1 bytes. With seed 0, start 0 and size 0, as passed when
            // the method is looked up, the loop writes one byte and returns without reading
            // nameBytes.
            val length = size * 2
            var value = 121 - seed * 4
            val bytes = nameBytes
            var index = 4 - start * 2
            val out = ByteArray(length + 1)
            var position: Int
            if (bytes == null) {
                position = 0
                index++
                value += length
            } else {
                position = 0
            }
            while (true) {
                // Each output byte is the running sum of the start value and the nameBytes read so
                // far, truncated to a byte.
                out[position] = value.toByte()
                if (position == length) {
                    // The String(byte[], hibyte) constructor puts 0 in every char's high byte, so
                    // each byte maps to one char.
                    return java.lang.String(out, 0).toString()
                }
                val next = bytes!![index]
                position++
                index++
                value += next
            }
        }
    }
}
