/*
 * Supplies a CaptureService on request: invoke calls create, which resolves a
 * CaptureServiceDependency through ServiceLocator and wraps it in DefaultCaptureService. If
 * nothing is registered, it throws NotImplementedError whose message ends in a suffix built by
 * decodeString. decodeString first maps keyChars through a method found by reflection, then gets a
 * shift value from a second reflected call on keySeed. It then reads byte, char or index input
 * from its last element to its first, looking each one up in the mapped table and subtracting the
 * shift. Shared companion state must be set by initTables and initKeys before INSTANCE is created.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CaptureServiceDependencyFactory : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // init leaves invokeStep at 67, so this gives (67 + 43) % 128 = 110.
        invokeCounter = (invokeStep + 43) % 128
        val service = create()
        // Nothing in invoke or create changes invokeStep, so next is 67 + 113 = 180; that is even,
        // so the service is returned and invokeCounter becomes 180 % 128 = 52.
        val next = invokeStep + 113
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return service
    }

    fun create(): CaptureService {
        // A null result sends control to the error path below.
        val dependency = ServiceLocator.resolve(CaptureServiceDependency::class)
        if (dependency != null) {
            return DefaultCaptureService(dependency as CaptureServiceDependency)
        }
        val simpleName = CaptureServiceDependency::class.simpleName
        val touchSlop = ViewConfiguration.getTouchSlop()
        val message = arrayOfNulls<Any>(1)
        // The offset argument is 127 whenever the touch slop is below 256, because the shift by 8
        // then yields 0.
        decodeString(null, null, (touchSlop shr 8) + 127,
                "",
                message)
        val suffix = (message[0] as String).intern()
        // A null simpleName is written as "null" by String?.plus.
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        private var byteKey: ByteArray? = null
        private var intKey = 0
        /**
         * Both flags are set to true by initKeys; decodeString tests byteMode first, so the byte
         * path is the one taken.
         */
        private var byteMode = false
        private var charMode = false
        private var keySeed = 0
        /**
         * When non-null, every char of this array is passed through a reflected method to build
         * the lookup table; the stored array itself is left unchanged.
         */
        private var keyChars: CharArray? = null
        private var decodeCounter = 0
        private var decodeStep = 0
        private var invokeCounter = 0
        private var invokeStep = 0

        @JvmField
        val INSTANCE: CaptureServiceDependencyFactory

        /**
         * Tables and keys must be assigned before decodeString or decodeName run, so INSTANCE is
         * created only after both init calls.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeStep = 1
            invokeCounter = 0
            invokeStep = 1
            initKeys()
            INSTANCE = CaptureServiceDependencyFactory()
            invokeStep = (invokeCounter + 67) % 128
        }

        // Decodes an obfuscated string from bytes, chars or indices through keyChars and stores it in result[0].
        private fun decodeString(indices: IntArray?, text: String?, offset: Int, byteText: String?, result: Array<Any?>) {
            val bytes = if (byteText != null) (byteText as java.lang.String).getBytes("") else null
            val chars = if (text != null) text.toCharArray() else null
            // state holds the length and index fields that drive the byte and char loops; the
            // reflective step call advances its index.
            val state = Error()
            var table = keyChars
            // With the empty array from initKeys the loop runs zero times, and table becomes an
            // empty copy.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    decodeCounter = (decodeStep + 17) % 128
                    val keyChar = table[position]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(keyChar.code)
                        // The Method is cached under id 568246513, so the class lookup and name
                        // building run only on the first miss.
                        var method = ReflectionCache.methods.get(568246513)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // For any thread time of zero or more, the sign term is 1 and classId
                            // is 2318.
                            val classId = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) +
                                    2317
                            val classKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val cpuTime = Process.getElapsedCpuTime()
                            val mapClass = ReflectionCache.loadClass(classId, classKey,
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 44) as Class<*>
                            val zero: Byte = 0
                            val zeroAgain = zero
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toInt(), zeroAgain.toShort(), zeroAgain.toShort(), name)
                            method = mapClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(568246513, method)
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException that Method.invoke throws, so
                        // callers see the original exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                table = mapped
            }
            val seed = keySeed
            val shift: Int
            try {
                val args = arrayOf<Any?>(seed)
                // The shift comes from one reflected call on keySeed per decode; it is then
                // subtracted from every output char.
                var method = ReflectionCache.methods.get(-851749484)
                if (method == null) {
                    val seedClass = ReflectionCache.loadClass(1425
                            - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (41065 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 55) as Class<*>
                    val zero: Byte = 0
                    val zeroAgain = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toInt(), zeroAgain.toShort(), (zeroAgain + 1).toShort(), name)
                    method = seedClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-851749484, method)
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Because byteMode is tested first, the char branch runs only when byteMode is false.
            if (byteMode) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads bytes from the end backward; with length 3, output index 0 uses
                    // bytes[2]. Each signed byte plus offset is a table index, and the char at
                    // that index minus shift is the output.
                    decoded[state.index] = (table!![bytes[state.length
                            - 1 - state.index] + offset].code - shift).toChar()
                    // Moves state.index on to the next char.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // This lookup and the one in the char branch store under the same id
                            // 1434593025, so whichever misses first decides the cached method.
                            method = (ReflectionCache.loadClass((if (fraction > 0.0f) 1
                                    else if (fraction == 0.0f) 0 else -1) + 105,
                                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 35617).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 38) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            if (charMode) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // The char path subtracts offset from each char code, the opposite of the byte
                    // path, which adds it.
                    decoded[state.index] = (table!![chars[state.length
                            - 1 - state.index].code - offset].code - shift).toChar()
                    // Moves state.index on to the next char.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(106
                                    - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    (35617 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                    Color.alpha(0) + 37) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            // Only the index path advances state.index directly here instead of through a
            // reflective call.
            state.length = indices!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            decodeCounter = (decodeStep + 75) % 128
            while (state.index < state.length) {
                decodeCounter = (decodeStep + 1) % 128
                // Same backward read as the other paths: an index minus offset selects a table
                // char, and shift is then subtracted from it.
                decoded[state.index] = (table!![indices[state.length
                        - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            result[0] = String(decoded)
        }

        @JvmStatic
        internal fun initKeys() {
            // Both mode flags are set true here, which routes every decode to the byte branch.
            keyChars = charArrayOf()
            keySeed = -765444646
            charMode = true
            byteMode = true
        }

        @JvmStatic
        internal fun initTables() {
            byteKey = byteArrayOf()
            // intKey is assigned here but not read in this file.
            intKey = 61
        }

        // Builds a reflective member name from byteKey and stores it in result[0].
        private fun decodeName(sizeSeed: Int, offsetSeed: Short, valueSeed: Short, result: Array<Any?>) {
            // All-zero seeds give value 116, size 1 and offset 3; each unit of valueSeed lowers
            // value by 4, and each unit of sizeSeed shrinks size by 3.
            var value = 116 - valueSeed * 4
            val size = 1 - sizeSeed * 3
            var offset = 3 - offsetSeed * 3
            val table = byteKey
            val bytes = ByteArray(size)
            var position: Int
            // A null table only lowers the start value by offset; a one-byte name returns before
            // any table read.
            if (table == null) {
                position = 0
                value = -offset + value
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                // With size 1 this holds after the first write, so the table is never read.
                if (next == size) {
                    // High byte 0: every byte becomes one char.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Unlike the other factory's decodeName, offset is advanced before the read, so
                // with offsetSeed 0 the first entry read is table[4].
                offset++
                val step = table!![offset]
                position = next
                value = -step + value
            }
        }
    }
}
