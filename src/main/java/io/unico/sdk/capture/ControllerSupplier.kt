/*
 * Supplies a CaptureContract.Controller by reading a CaptureFlow and a CaptureContract.Platform
 * from ServiceLocator and wrapping them in a CaptureController. invoke delegates to create and
 * steps two companion counters modulo 128. When either dependency is missing, create appends a
 * string produced by decode to the missing type's simple name and throws NotImplementedError.
 * decode and decodeMethodName rely on companion state set by the init blocks, and they resolve
 * Java methods reflectively, caching each in ReflectionCache.methods under a fixed integer key so
 * each lookup runs once.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal class ControllerSupplier : () -> CaptureContract.Controller {
    override operator fun invoke(): CaptureContract.Controller {
        // Whichever branch runs, the controller comes from create, and both counters are reduced
        // modulo 128 so they stay in 0..127.
        val step = invokeState + 125
        invokeToggle = step % 128
        val controller: CaptureContract.Controller
        if (step % 2 == 0) {
            controller = create()
            44 / 0
        } else {
            controller = create()
        }
        invokeState = (invokeToggle + 95) % 128
        return controller
    }

    companion object {
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var useByteInput = false
        private var useCharInput = false
        private var alphabet: CharArray? = null
        private var keyShift = 0
        private var decodeState = 0
        private var decodeToggle = 0
        private var invokeState = 0
        private var invokeToggle = 0

        /**
         * Companion init blocks run in source order: this one sets the method-name bytes, resets
         * both counter pairs and loads the alphabet, shift and input flags before INSTANCE is
         * built.
         */
        init {
            initMethodName()
            decodeState = 0
            decodeToggle = 1
            invokeState = 0
            invokeToggle = 1
            initAlphabet()
        }

        @JvmField
        val INSTANCE = ControllerSupplier()

        /**
         * Runs after INSTANCE is created; invokeToggle is still 1, so invokeState becomes (1 + 37)
         * % 128 = 38.
         */
        init {
            invokeState = (invokeToggle + 37) % 128
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decode(input: IntArray?, text: String?, offset: Int, encoded: String?, out: Array<Any?>) {
            // With decodeState at its initial 0, entry is 9, which is odd, so the first call
            // passes this check.
            val entry = decodeState + 9
            decodeToggle = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
            val chars = text?.toCharArray()
            val cursor = CharCursor()
            var table = alphabet
            // Each alphabet char is replaced by the char a reflected static int method returns for
            // its code; the branches below index this table with !!, so alphabet must be set
            // first, as initAlphabet does.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    decodeState = (decodeToggle + 7) % 128
                    val original = table[position]
                    val value = try {
                        val args = arrayOf<Any?>(original.code)
                        var method = ReflectionCache.methods[568246513]
                        // Resolved only on a cache miss: the class comes from
                        // ReflectionCache.loadClass, the name from decodeMethodName, and the
                        // Method is stored under the same key for later characters.
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                2318 - Color.red(0),
                                AndroidCharacter.getMirror('0') - 48,
                                44 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[568246513] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exceptions in InvocationTargetException;
                        // rethrowing the cause surfaces the target's own exception, and other
                        // throwables pass through unchanged.
                        throw e.cause ?: e
                    }
                    mapped[position] = value
                }
                table = mapped
            }
            // keyShift goes through another cached reflected int method; the returned shift is
            // subtracted from every decoded char below.
            val shift = try {
                val args = arrayOf<Any?>(keyShift)
                var method = ReflectionCache.methods[-851749484]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        1424 - TextUtils.indexOf("", '0'),
                        (41065 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        TextUtils.indexOf("", '0', 0) + 55
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-851749484] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Input kinds are tried in a fixed order, bytes, then chars, then the int array, and
            // each branch writes out[0] and returns; the chosen input must be non-null because of
            // !!.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                // The loop body never changes cursor.index, so the loop ends only if the reflected
                // call made with the cursor as both arguments changes it or cursor.length.
                while (cursor.index < cursor.length) {
                    // Input is read back to front: for length 3, result[0] comes from bytes[2] and
                    // result[2] from bytes[0]; each byte plus offset selects a table char, then
                    // shift is subtracted.
                    result[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                106 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 35617).toChar(),
                                Color.argb(0, 0, 0, 0) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decodeToggle = (decodeState + 39) % 128
                    // Same reversed walk as the byte branch, but offset is subtracted from each
                    // char's code before indexing the table.
                    result[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods[1434593025]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0, 0) + 105,
                                (35617 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                36 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1434593025] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            cursor.length = input!!.size
            val result = CharArray(cursor.length)
            var next = 0
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                val step = decodeState + 95
                decodeToggle = step % 128
                if (step % 2 == 0) {
                    result[cursor.index] =
                        (table!![input[cursor.length * cursor.index] % offset].code ushr shift).toChar()
                    next = cursor.index
                    continue
                }
                // Reversed lookup as in the other branches: the input value minus offset indexes
                // the table, then shift is subtracted, and next moves one position on.
                result[cursor.index] = table!![input[cursor.length - 1 - cursor.index] - offset] - shift
                next = cursor.index + 1
            }
            out[0] = String(result)
        }

        private fun initAlphabet() {
            alphabet = charArrayOf()
            keyShift = -765445021
            useCharInput = true
            useByteInput = true
        }

        private fun initMethodName() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 80
        }

        // Builds the name of a reflected method from the seed bytes.
        private fun decodeMethodName(first: Short, second: Short, third: Int, out: Array<Any?>) {
            // The output holds second * 2 + 1 bytes; both callers pass second 0, so one byte is
            // written and methodNameBytes is never indexed.
            var source = 3 - third * 4
            val last = second * 2
            val bytes = methodNameBytes
            var value = 116 - first * 4
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value += -last
            }
            while (true) {
                position++
                source++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes the char of the same value.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus a seed byte; source rises by one
                // per byte, so with third 0 the first index read would be 4.
                value += -bytes!![source]
            }
        }
    }

    /**
     * The flow is checked before the platform, so a missing flow is reported even when the
     * platform is also missing.
     */
    fun create(): CaptureContract.Controller {
        val flow = ServiceLocator.get(CaptureFlow::class)
        if (flow == null) {
            val simpleName = CaptureFlow::class.simpleName
            val out = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is -16777216 as an Int, so decode receives offset 127.
            decode(null, null, Color.rgb(0, 0, 0) + 16777343, "", out)
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }

        val platform = ServiceLocator.get(CaptureContract.Platform::class)
        if (platform == null) {
            val simpleName = CaptureContract.Platform::class.simpleName
            val out = arrayOfNulls<Any>(1)
            // getTouchSlop shifted right by 8 is 0 for any slop below 256, giving offset 127 as in
            // the flow check.
            decode(null, null, 127 - (ViewConfiguration.getTouchSlop() shr 8), "", out)
            throw NotImplementedError(simpleName + (out[0] as String).intern())
        }

        return CaptureController(
            flow as CaptureFlow,
            platform as CaptureContract.Platform
        )
    }
}
