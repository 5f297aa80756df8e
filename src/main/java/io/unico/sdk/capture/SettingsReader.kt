/*
 * Gathers a ConfigSnapshot for ConfigSource from the keyboard configuration, a Settings.Global
 * integer, a comparison with the external storage state, and values passed through from
 * CapabilityProvider. Some setting names and values come from decodeString rather than from
 * literals. decodeString prepares a char buffer and rewrites each char after the first four
 * through reflectively resolved methods, then returns the rewritten part. methodName builds a name
 * from methodNameTable by running sums.
 */
package io.unico.sdk.capture

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class SettingsReader(
    private val context: Context,
    private val source: CapabilityProvider
) : ConfigSource {
    override fun readConfig(): ConfigSnapshot {
        // This is true only when the device reports no hardware keys, and any keyboard type makes
        // it false.
        val noKeyboard = context.resources.configuration.keyboard ==
            Configuration.KEYBOARD_NOKEYS
        val adbEnabled = isAdbEnabled()
        // Kotlin == calls equals, so intern() does not change this result. It is true only when
        // the decoded text equals the storage state exactly.
        val emulator = decodeString("", KeyEvent.getDeadChar(0, 0)).intern() ==
            Environment.getExternalStorageState()
        return ConfigSnapshot(
            noKeyboard = noKeyboard,
            adbEnabled = adbEnabled,
            emulator = emulator,
            deviceId = source.deviceId(),
            sessionId = source.sessionId(),
            brand = decodeString("", Gravity.getAbsoluteGravity(0, 0)).intern(),
            model = source.model(),
            region = source.region(),
            locale = source.locale()
        )
    }

    private fun isAdbEnabled(): Boolean {
        // An absent setting defaults to 0, so only a stored value of 1 gives true.
        return Settings.Global.getInt(
            context.contentResolver,
            decodeString("", ViewConfiguration.getMaximumFlingVelocity() shr 16).intern(),
            0
        ) == 1
    }

    companion object {
        private val methodNameTable = byteArrayOf()
        private const val DECODE_KEY = 6068408030981826145L

        /**
         * These fields are computed once when the companion object is initialised, so a failure in
         * decodeString shows up at that first access.
         */
        @JvmField
        var deviceTag: String =
            decodeString("", ExpandableListView.getPackedPositionForGroup(0).sign).intern()

        /**
         * This uses the same input and key expression as the setting name in isAdbEnabled, so both
         * give the same text.
         */
        @JvmField
        var localeTag: String =
            decodeString("", ViewConfiguration.getMaximumFlingVelocity() shr 16).intern()

        // Decodes an encoded string constant.
        private fun decodeString(encoded: String?, key: Int): String {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            // The first four prepared chars act as a repeating mask: the char at index 6 is XORed
            // with the one at index 2.
            val decoded = DecodeState.prepare(DECODE_KEY xor 0x9e339bfded3e5b77uL.toLong(), chars, key)
            state.index = 4
            while (state.index < decoded.size) {
                // The offset counts from the first output char, so index 4 gives offset 0.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val value = try {
                    var method = ReflectionCache.cache[1091062713]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 3162,
                            TextUtils.indexOf("", "").toChar(),
                            Color.argb(0, 0, 0, 0) + 37
                        ) as Class<*>
                        // A start of -1 gives a length of 0, so methodName runs with base 0 and
                        // returns after its first pass.
                        val start: Byte = -1
                        val length = (start + 1).toByte()
                        method = owner.getMethod(
                            methodName(start, length.toShort(), length.toShort()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[1091062713] = method
                    }
                    (method as Method).invoke(null, mixed, offset, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The position was captured before the second call, which receives state and may
                // move index. The loop never advances index itself, so that call must do it or the
                // loop never ends.
                decoded[position] = value
                try {
                    var method = ReflectionCache.cache[27327316]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            3354 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            54 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[27327316] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skipping the four mask chars requires prepare to return at least four chars, or the
            // String constructor throws.
            return String(decoded, 4, decoded.size - 4)
        }

        // Builds a method name from the byte table.
        private fun methodName(start: Byte, length: Short, base: Short): String {
            val table = methodNameTable
            // The result has base * 4 + 1 bytes. Each byte after the first is the previous value
            // plus table[start + 5 + k], kept to its low 8 bits, and ISO_8859_1 maps each byte to
            // one char.
            val last = base * 4
            var position = start + 4
            var value = length * 2 + 106
            val bytes = ByteArray(last + 1)
            var count = 0
            while (true) {
                position++
                bytes[count] = value.toByte()
                if (count == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = table[position]
                count++
                value = next + value
            }
        }
    }
}
