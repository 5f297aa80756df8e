/*
 * Runs a request through a RequestRepository that is looked up in ServiceLocator on first use.
 * Building the use case loads the capture session module into the locator, which the lookup relies
 * on. If no repository is found, the lookup throws NotImplementedError, and its message is built
 * partly by the companion's decode routine. decode steps through its data string one character at
 * a time, calling helper methods found by reflection and cached by id. methodName produces those
 * helper names.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.CollectionUtils2
import java.lang.reflect.Method

public class RequestUseCase {
    /**
     * Lazy defers the lookup until the first execute, after init has loaded modules. A missing
     * registration throws NotImplementedError at that point, not at construction.
     */
    private val repositoryLazy: Lazy<RequestRepository> = lazy {
        (ServiceLocator.get(RequestRepository::class)
            ?: throw NotImplementedError(
                RequestRepository::class.simpleName + decode(
                    "\u0000\u0000\u0000\u0000", Process.myTid() shr 22, "",
                    (59835 - TextUtils.lastIndexOf("", '0', 0)).toChar(), ""
                )
            )) as RequestRepository
    }

    init {
        // Registers the module that the lazy repository lookup depends on, so it must run before
        // any execute.
        ServiceLocator.loadModules(CollectionUtils2.listOf(CaptureSessionModule.create()))
    }

    public suspend fun execute(str: String?): ApiResult<RequestResponse> =
        repository().request(str.orEmpty())

    private fun repository(): RequestRepository =
        repositoryLazy.value

    private companion object {
        private val nameTable: ByteArray = byteArrayOf()
        /**
         * The four KEY constants are used only in decode's final XOR, where they combine into one
         * value that is the same for every character.
         */
        private const val KEY_LONG: Long = -6129937771644565400L
        private const val KEY_INT: Int = -1933912152
        private const val KEY_CHAR: Char = '\u4868'
        private const val KEY_MASK: Long = -0x5511e9ecee1fb798L

        // Decodes an encoded string constant; the per-step helpers are resolved reflectively.
        private fun decode(table: String, shift: Int, data: String, mix: Char, keys: String): String {
            val keyChars = keys.toCharArray()
            val dataChars = data.toCharArray()
            val tableChars = table.toCharArray()
            val state = ErrorBio()
            val keyCopy = keyChars.copyOf()
            val tableCopy = tableChars.copyOf()
            // The first key char is XORed with mix and position 2 of the table is shifted, so keys
            // needs at least one char and table at least three.
            keyCopy[0] = (keyCopy[0].code xor mix.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val result = CharArray(dataChars.size)
            // The loop counter is kept in state because every helper receives state and reads the
            // position from it.
            state.index = 0
            while (state.index < dataChars.size) {
                try {
                    // Each helper is cached in ReflectionCache.methods under a fixed id, so
                    // loadClass and getMethod run only the first time and later characters and
                    // calls reuse the Method.
                    var tableStep: Any? = ReflectionCache.methods.get(1654971293)
                    if (tableStep == null) {
                        val type = ReflectionCache.loadClass(
                            1093 - (Process.myPid() shr 22),
                            (13107 - TextUtils.indexOf("", "")).toChar(),
                            101 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        tableStep = type.getMethod(methodName(0, 1, -1), Any::class.java)
                        ReflectionCache.methods.put(1654971293, tableStep)
                    }
                    val tableIndex = (tableStep as Method).invoke(null, state) as Int

                    var keyStep: Any? = ReflectionCache.methods.get(1611408395)
                    if (keyStep == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val type = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 57,
                            (TextUtils.indexOf("", "") + 35617).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 38
                        ) as Class<*>
                        keyStep = type.getMethod("", Any::class.java)
                        ReflectionCache.methods.put(1611408395, keyStep)
                    }
                    val keyIndex = (keyStep as Method).invoke(null, state) as Int

                    // The key position cycles by index modulo 4; for example, index 5 reads
                    // keyCopy[1].
                    val keyChar = keyCopy[state.index % 4]
                    val tableChar = tableCopy[tableIndex]
                    var mixStep: Any? = ReflectionCache.methods.get(-1984982868)
                    if (mixStep == null) {
                        val type = ReflectionCache.loadClass(
                            1572 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 50
                        ) as Class<*>
                        mixStep = type.getMethod(
                            methodName(0, 2, -1),
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1984982868, mixStep)
                    }
                    (mixStep as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)

                    val nextKeyChar = keyCopy[keyIndex]
                    val nextTableChar = tableCopy[tableIndex]
                    var combineStep: Any? = ReflectionCache.methods.get(-926706974)
                    if (combineStep == null) {
                        val type = ReflectionCache.loadClass(
                            412 - TextUtils.getOffsetBefore("", 0),
                            Color.argb(0, 0, 0, 0).toChar(),
                            44 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        combineStep = type.getMethod(
                            methodName(0, 0, -1),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-926706974, combineStep)
                    }
                    val combined = (combineStep as Method).invoke(
                        null, nextKeyChar.code * 32718, nextTableChar.code
                    ) as Char

                    // Writing back into the working copies means each later character sees the
                    // table and key left by the steps before it.
                    tableCopy[keyIndex] = combined
                    keyCopy[keyIndex] = state.nextKey.toChar()
                    // Each output char is the data char XOR the just-updated key char XOR the
                    // fixed constant term, cut to its low 16 bits by toInt().toChar().
                    result[state.index] = (dataChars[state.index].code.toLong()
                            xor keyCopy[keyIndex].code.toLong()
                            xor (KEY_LONG xor KEY_MASK)
                            xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                            xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    // The index advances only after a character is fully produced.
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps helper exceptions in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own error.
                    throw e.cause ?: e
                }
            }
            // The result always has the same length as data.
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method from the name table.
        private fun methodName(base: Byte, start: Short, offset: Int): String {
            val bytes = nameTable
            // Output length is 1 - base*3; with base 0, out has one slot and last is 0, so the
            // loop writes start + 109 once and returns without reading nameTable.
            val scaled = base * 3
            var position = offset + 4
            var value = start + 109
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // Bytes are masked with 0xff so that each one maps to a char code from 0 to
                    // 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value minus a nameTable entry; position
                // moves before the read, so the first read is at offset + 5.
                value += -bytes[position]
                index++
            }
        }
    }
}
