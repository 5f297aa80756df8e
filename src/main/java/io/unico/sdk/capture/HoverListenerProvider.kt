/*
 * Supplies a HoverListener: invoke and provideHoverListener return the HoverListenerImpl
 * registered in InstanceRegistry, and when none is registered they throw NotImplementedError whose
 * message is the class's simple name plus a suffix built by decodeString. decodeString rebuilds
 * text from an encoded string by reading pairs of characters against a square grid of characters,
 * then xors every character with one constant. Its helper methods are found by reflection through
 * ReflectionCache and cached by integer key, and decodeBytes builds their method names from
 * keyBytes. The tables both decoders read are set in init, so they exist before any call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * As a function type the object can be passed where a no-argument supplier is expected; calling it
 * yields the listener.
 */
internal object HoverListenerProvider : () -> Any {

    /**
     * These counters are shared by every call on the object, and each update takes the value
     * modulo 128, so they stay in 0..127.
     */
    private var decodeState = 0
    private var decodeStep = 1
    private var callState = 0
    private var callStep = 1

    /**
     * Source of the byte steps that decodeBytes adds one by one while building a name.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset: Int = 0

    /**
     * Grid characters are read by index row * gridSize + col, and keyChar, once mapped, gives
     * gridSize.
     */
    private var charTable: CharArray? = null
    private var keyChar: Char = 0.toChar()

    /**
     * Both tables are filled here, before any decoder can run, so the first decodeString call
     * already sees them.
     */
    init {
        initKeyBytes()
        decodeState = 0
        decodeStep = 1
        callState = 0
        callStep = 1
        initCharTable()
        callState = (callStep + 75) % 128
    }

    override fun invoke(): Any {
        callState = (callStep + 117) % 128
        // Delegates to provideHoverListener; the counter updates around the call do not change the
        // value returned.
        val provideHoverListener = provideHoverListener()
        callState = (callStep + 107) % 128
        return provideHoverListener
    }

    fun provideHoverListener(): HoverListener {
        // The lookup is by class, and a non-null result is cast back to HoverListenerImpl and
        // returned as HoverListener.
        val findInstance = InstanceRegistry.findInstance(HoverListenerImpl::class)
        return when (findInstance != null) {
            true -> {
                val description = findInstance as HoverListenerImpl
                val current = callState
                callStep = (current + 113) % 128
                val next = current + 99
                callStep = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                description as HoverListener
            }
            false -> {
                val simpleName = HoverListenerImpl::class.simpleName
                // Single-slot array that decodeString writes its result into, since that method
                // returns Unit.
                val suffix = arrayOfNulls<Any>(1)
                decodeString(
                    Color.rgb(0, 0, 0) + 16777244,
                    "",
                    (42 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    suffix
                )
                // The message joins the simple name with the interned suffix; if simpleName is
                // null, string concatenation puts the text null in its place.
                throw NotImplementedError(simpleName + (suffix[0] as String).intern())
            }
        }
    }

    /**
     * The grid starts empty and keyChar gets a fixed value; decodeString builds its mapped copy of
     * the grid from these on every call.
     */
    private fun initCharTable() {
        charTable = charArrayOf()
        keyChar = '\u68cd'
    }

    // Builds a method name byte by byte from the key bytes.
    private fun decodeBytes(count: Int, start: Short, offset: Short, out: Array<Any?>) {
        // value starts at 101 - 3 * start, each pass stores it as the next byte and then adds one
        // key byte; position starts at 3 - 4 * offset and moves forward before each read.
        var value = 101 - start * 3
        val scaled = count * 3
        val bytes = keyBytes
        var position = 3 - offset * 4
        // The output holds 1 - 3 * count bytes, so count must be zero or negative; with count 0
        // there is room for one byte, and the loop returns right after writing it, without reading
        // keyBytes.
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var index = -1
        if (bytes == null) {
            value += last
        }
        while (true) {
            index++
            position++
            result[index] = value.toByte()
            if (index == last) {
                // Every byte becomes the char with the same low eight bits.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += bytes!![position]
        }
    }

    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keyOffset = 124
    }

    // Decodes character pairs through a substitution grid, then removes the xor mask.
    private fun decodeString(length: Int, encoded: String?, mask: Byte, out: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            val next = decodeStep + 35
            decodeState = next % 128
            chars = encoded.toCharArray()
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            chars = null
        }
        // The pair state holds index and the two characters of the current pair; it is passed to
        // the reflective helpers, and the branches below then read its row and column fields.
        val state = ResultCamera()
        var table = charTable
        // When a grid is present, each character is remapped through a reflective int-to-char
        // method and the local copy replaces the grid for this call only; charTable itself is not
        // changed.
        if (table != null) {
            val size = table.size
            val converted = CharArray(size)
            for (position in 0 until size) {
                decodeState = (decodeStep + 91) % 128
                val original = table[position]
                val mapped = try {
                    // Lookups are cached by integer key: the first call loads the class through
                    // ReflectionCache.loadClass, builds the method name with decodeBytes and
                    // stores the Method, and later calls reuse it.
                    var method = ReflectionCache.methodCache.get(-852166558)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            1425 - Color.argb(0, 0, 0, 0),
                            (KeyEvent.keyCodeFromString("") + 41065).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 55
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, methodName)
                        method = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-852166558, method)
                    }
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause lets the callee's own exception reach the caller.
                    throw e.cause ?: e
                }
                converted[position] = mapped
            }
            table = converted
        }
        val current = keyChar
        // gridSize is keyChar passed through the same cached method as the grid characters, and
        // its code is the side length of the square grid.
        val gridSize = try {
            var method = ReflectionCache.methodCache.get(-852166558)
            if (method == null) {
                val classId = 1425 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val loaded = ReflectionCache.loadClass(
                    classId,
                    (41066 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 54
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                decodeBytes(0, 1, 0, methodName)
                method = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-852166558, method)
            }
            (method as Method).invoke(null, current.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairsEnd: Int
        // An odd length leaves the last character without a partner, so it is only shifted down by
        // mask; length 5, for example, gives pairs at 0-1 and 2-3 and handles index 4 here.
        if (length % 2 != 0) {
            decodeState = (decodeStep + 49) % 128
            pairsEnd = length - 1
            result[pairsEnd] = (chars!![pairsEnd].code - mask).toChar()
        } else {
            pairsEnd = length
        }
        if (pairsEnd > 1) {
            decodeStep = (decodeState + 7) % 128
            state.index = 0
            while (state.index < pairsEnd) {
                decodeStep = (decodeState + 29) % 128
                state.charA = chars!![state.index]
                state.charB = chars[state.index + 1]
                // A pair of equal characters skips the grid, and each one is just shifted down by
                // mask.
                if (state.charA == state.charB) {
                    result[state.index] = (state.charA.code - mask).toChar()
                    result[state.index + 1] = (state.charB.code - mask).toChar()
                } else {
                    // The helper's return value is compared with colB to choose how this pair is
                    // read from the grid.
                    val position = try {
                        var method = ReflectionCache.methodCache.get(-1316062875)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                KeyEvent.normalizeMetaState(0) + 343,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                35 - ((Process.getThreadPriority(0) + 20) shr 6)
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1316062875, method)
                        }
                        (method as Method).invoke(
                            null,
                            state, state, gridSize.code,
                            state, state, gridSize.code,
                            state, state, gridSize.code,
                            state, state, gridSize.code,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (position == state.colB) {
                        val cell = try {
                            var method = ReflectionCache.methodCache.get(-1139171801)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    712 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (64742 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    66 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                decodeBytes(0, 0, 0, methodName)
                                method = loaded.getMethod(
                                    methodName[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methodCache.put(-1139171801, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, gridSize.code, gridSize.code,
                                state, state, gridSize.code, gridSize.code,
                                state, gridSize.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val rowB = state.rowB
                        val colB = state.colB
                        // In this branch the first character comes from the index the second
                        // helper returns, and the second from the cell at rowB, colB.
                        result[state.index] = table!![cell]
                        result[state.index + 1] = table[rowB * gridSize.code + colB]
                    } else if (state.rowA == state.rowB) {
                        // Both characters share a row, so each moves one column left with
                        // wrap-around: with gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.colA = (state.colA + gridSize.code - 1) % gridSize.code
                        state.colB = (state.colB + gridSize.code - 1) % gridSize.code
                        val rowA = state.rowA
                        val colA = state.colA
                        val rowB = state.rowB
                        val colB = state.colB
                        result[state.index] = table!![rowA * gridSize.code + colA]
                        result[state.index + 1] = table[rowB * gridSize.code + colB]
                    } else {
                        // With different rows and columns, each character keeps its own row and
                        // takes the other's column, the opposite corners of their rectangle.
                        val rowA = state.rowA
                        val colB = state.colB
                        val rowB = state.rowB
                        val colA = state.colA
                        result[state.index] = table!![rowA * gridSize.code + colB]
                        result[state.index + 1] = table[rowB * gridSize.code + colA]
                        decodeState = (decodeStep + 23) % 128
                    }
                }
                // Stepping by two keeps index on the first character of each pair, so the loop
                // ends at pairsEnd and never reads past the paired part.
                state.index += 2
            }
        }
        for (position in 0 until length) {
            // Every character, the unpaired last one included, is xored with the same constant
            // after the grid step.
            result[position] = (result[position].code xor 0x359a).toChar()
        }
        // The text goes into out[0]; provideHoverListener interns it before appending it to its
        // message.
        out[0] = String(result)
    }
}
