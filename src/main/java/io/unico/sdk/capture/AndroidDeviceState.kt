/*
 * Reports three device conditions behind DeviceState: whether the configuration lists no hardware
 * keyboard, whether a secure setting reads 1, and whether the external storage state equals a
 * given string. The setting name and the compared string are not literals; each is rebuilt at call
 * time by the companion's decode. decode maps an encoded input through a key table and a shift,
 * both taken from reflected static methods. Those methods are found with names from decodeName and
 * cached in ReflectionCache.methods. The counters, tables and flags all live in the companion, so
 * every instance shares them, and its init block sets them before any method runs.
 */
package io.unico.sdk.capture

import android.content.ContentResolver
import android.content.Context
import android.graphics.PointF
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Holds no per-instance state beyond the Context, which it uses only for resources and the content
 * resolver.
 */
class AndroidDeviceState(private val context: Context) : DeviceState {
    override fun hasNoKeyboard(): Boolean {
        // Counter updates wrap modulo 128 and do not feed into the value this method returns.
        callCounterNext = (callCounter + 115) % 128
        val keyboard = context.resources.configuration.keyboard
        var result = true
        // Configuration.keyboard is 1 (KEYBOARD_NOKEYS) when no hardware keyboard is reported; any
        // other value, including KEYBOARD_UNDEFINED, gives false.
        if (keyboard == 1) {
            callCounterNext = (callCounter + 115) % 128
        } else {
            result = false
        }
        return result
    }

    override fun isSecureSettingEnabled(): Boolean {
        callCounterNext = (callCounter + 87) % 128
        val contentResolver: ContentResolver = context.contentResolver
        // The mask is narrowed to a byte before it adjusts the decode offset, so only its low
        // eight bits matter.
        val mask = KeyEvent.getModifierMetaStateMask().toByte()
        var result = true
        val name = arrayOfNulls<Any>(1)
        // decode writes the setting name into name[0]; intern then yields the canonical instance
        // of that string.
        decode(null, null, 126 - mask, "", name)
        // With default 0, a missing setting reads as 0 and gives false; only the exact value 1
        // gives true.
        if (Settings.Secure.getInt(contentResolver, (name[0] as String).intern(), 0) == 1) {
            callCounterNext = (callCounter + 63) % 128
        } else {
            result = false
        }
        callCounter = (callCounterNext + 79) % 128
        return result
    }

    override fun matchesExternalStorageState(): Boolean {
        callCounterNext = (callCounter + 49) % 128
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so decode receives offset 127.
        val mode = View.MeasureSpec.getMode(0)
        val obj = arrayOfNulls<Any>(1)
        decode(null, null, 127 - mode, "", obj)
        // A true result needs an exact, case-sensitive match with the state string Environment
        // reports.
        val equals = (obj[0] as String).intern() == Environment.getExternalStorageState()
        val counter = callCounter + 101
        callCounterNext = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return equals
    }

    companion object {
        /**
         * Source bytes for decodeName; init sets it to a non-null array, so decodeName's null
         * branch does not run afterwards.
         */
        private var nameTable: ByteArray? = null
        private var nameTableMarker = 0
        private var decodeCounter = 0
        private var decodeCounterNext = 0
        private var callCounter = 0
        private var callCounterNext = 0
        /**
         * Key table that decode indexes into; each char is passed through a reflected method
         * before use.
         */
        private var keyChars: CharArray? = null
        /**
         * Passed to a second reflected method whose int result is subtracted from every decoded
         * char.
         */
        private var keyOffset = 0
        private var useCharInput = false
        /**
         * useByteInput is tested before useCharInput, so with both true, as init leaves them,
         * decode reads byteData.
         */
        private var useByteInput = false

        /**
         * Runs once when the companion is initialised, before any instance method can read these
         * fields.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeCounterNext = 1
            callCounter = 0
            callCounterNext = 1
            keyChars = charArrayOf()
            keyOffset = -765445049
            useCharInput = true
            useByteInput = true
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableMarker = 6
        }

        // Builds a reflected method name from the name table.
        private fun decodeName(
            lengthSeed: Int,
            positionSeed: Int,
            valueSeed: Short,
            out: Array<Any?>
        ) {
            // The result length is 1 - 3 * lengthSeed, so lengthSeed 0 gives a single byte and
            // negative seeds give longer names.
            val lengthFactor = lengthSeed * 3
            // For valueSeed 1 the first byte is 1 * 4 + 112 = 116; each later byte subtracts the
            // next table entry from the running value.
            var value = valueSeed * 4 + 112
            var position = 3 - positionSeed * 3
            val table = nameTable
            val result = ByteArray(1 - lengthFactor)
            var index = -1
            // Only when no table exists is the start value reduced by the starting position.
            if (table == null) {
                index = -1
                value = -position + value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                position++
                if (index == 0 - lengthFactor) {
                    // Each byte becomes a char with a zero high byte.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // position is incremented before this read, so with positionSeed 0 the first table
                // entry used is at index 4.
                value = -table!![position] + value
            }
        }

        // Decodes an encoded string through the key table; the result is stored in out[0].
        private fun decode(
            intData: IntArray?,
            charData: String?,
            offset: Int,
            byteData: String?,
            out: Array<Any?>
        ) {
            // Both optional inputs are converted up front; whichever branch runs below then
            // requires its own input to be non-null.
            val bytes: ByteArray? = if (byteData != null) {
                val converted = byteData.toByteArray(charset(""))
                decodeCounterNext = (decodeCounter + 3) % 128
                converted
            } else {
                null
            }
            val chars: CharArray? = if (charData != null) {
                decodeCounterNext = (decodeCounter + 89) % 128
                charData.toCharArray()
            } else {
                null
            }
            // DecodeState carries length and index between the decode loop and the reflected step
            // method.
            val state = DecodeState()
            var key = keyChars
            // Each key char is remapped through a reflected static method taking an int; the
            // mapped copy is used only in this call and keyChars keeps its old contents.
            if (key != null) {
                decodeCounter = (decodeCounterNext + 95) % 128
                val length = key.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = key[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is resolved once, by a name from decodeName, and cached under
                        // this fixed key so later calls skip the lookup.
                        var method = ReflectionCache.methods[568246513]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                View.getDefaultSize(0, 0) + 2318,
                                (Process.getGidForName("") + 1).toChar(),
                                45 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 1, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps the target's exception; rethrowing the cause lets
                        // callers see the target's own throwable.
                        throw th.cause ?: th
                    }
                    mapped[index] = charValue
                }
                key = mapped
            }
            val offsetKey = keyOffset
            // shift is computed once per call from keyOffset and subtracted from every output
            // char.
            val shift: Int = try {
                val args = arrayOf<Any?>(offsetKey)
                var method = ReflectionCache.methods[-851749484]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 1425,
                        (41065 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        54 - View.resolveSize(0, 0)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-851749484] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            if (useByteInput) {
                val counter = decodeCounterNext + 69
                decodeCounter = counter % 128
                val result: CharArray
                // Counter parity picks the start index: decodeCounterNext 3 gives 72, even, so
                // decoding starts at 0; an odd sum starts at 1 and leaves result[0] as the zero
                // char.
                if (counter % 2 != 0) {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = bytes!!.size
                    result = CharArray(state.length)
                    state.index = 0
                }
                // The input is read back to front: slot i takes byte length - 1 - i, plus offset,
                // as an index into key, then subtracts shift.
                while (state.index < state.length) {
                    result[state.index] =
                        (key!![bytes!![state.length - 1 - state.index] + offset].code - shift).toChar()
                    // Nothing else in the loop body changes state.index, so the loop advances only
                    // through this reflected call on state.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                View.resolveSize(0, 0) + 105,
                                (35617 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 38
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                // The decoded string goes to out[0] and the method returns, so the char and int
                // branches are skipped.
                out[0] = String(result)
                return
            }
            // Reached only when useByteInput is false; it follows the same scheme but indexes key
            // by the char code minus offset.
            if (useCharInput) {
                decodeCounterNext = (decodeCounter + 63) % 128
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (key!![chars!![state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            val first = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 105
                            val second = (TextUtils.indexOf("", "") + 35617).toChar()
                            val length = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                first,
                                second,
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                out[0] = String(result)
                return
            }
            // Fallback when neither flag is set: intData is read in reverse with offset
            // subtracted, and the index is advanced here instead of through the reflected call.
            state.length = intData!!.size
            val result = CharArray(state.length)
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                result[state.index] =
                    (key!![intData[state.length - 1 - state.index] - offset].code - shift).toChar()
                next = state.index + 1
            }
            out[0] = String(result)
        }
    }
}
