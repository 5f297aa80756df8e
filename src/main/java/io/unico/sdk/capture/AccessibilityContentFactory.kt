/*
 * Supplies CaptureContent on demand: invoking the object looks up a registered
 * CaptureContentSource and wraps it in CaptureContentAdapter, or throws NotImplementedError when
 * none is registered. The error text is built at run time by decode, which turns character pairs
 * into output through a square lookup table and then XORs every character. Decode calls helper
 * methods found by reflection, caches them in ReflectionCache.methodCache, and gets their names
 * from buildName. The counter and seed fields are shared mutable state. Apart from two parity
 * checks that decide whether a NullPointerException is thrown, they only feed each other.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * As a Kotlin object implementing () -> CaptureContent, this singleton can be passed wherever a
 * no-argument factory function is expected, and its init block runs once on first access.
 */
internal object AccessibilityContentFactory : () -> CaptureContent {

    private var nameBytes: ByteArray? = null
    private var nameSeed: Int = 0
    /**
     * Raw table dimension. Decode passes it through the same reflective char mapping as the table
     * entries before using it as the row width.
     */
    private var tableSize: Char = '\u0000'
    private var cipherTable: CharArray? = null
    private var decodeCounter: Int = 0
    private var decodeSeed: Int = 0
    private var invokeCounter: Int = 0
    private var invokeSeed: Int = 0

    /**
     * initNameBytes runs before anything else, so nameBytes is set before decode can call
     * buildName.
     */
    init {
        initNameBytes()
        decodeCounter = 0
        decodeSeed = 1
        invokeCounter = 0
        invokeSeed = 1
        initCipherTable()
        // With invokeSeed set to 1 just above, step is 82, so invokeCounter becomes 82 and the
        // even step skips the throw.
        val step = invokeSeed + 81
        invokeCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): CaptureContent {
        // On the first call after init, invokeSeed becomes (82 + 17) % 128 = 99, and the line
        // after createContent sets invokeCounter to (99 + 67) % 128 = 38.
        invokeSeed = (invokeCounter + 17) % 128
        val content = createContent()
        invokeCounter = (invokeSeed + 67) % 128
        return content
    }

    fun createContent(): CaptureContent {
        // A null result means no CaptureContentSource has been registered, which is the only path
        // that reaches decode.
        val source = DependencyRegistry.resolve(CaptureContentSource::class)
        if (source == null) {
            val simpleName = CaptureContentSource::class.simpleName
            val red = Color.red(0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The key depends only on the sign of the thread CPU time. For any time of 0 or more,
            // the sign term is 1, so the key is 10.
            val key = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9).toByte()
            val out = arrayOfNulls<Any>(1)
            decode(28 - red, "", key, out)
            val message = (out[0] as String).intern()
            // The thrown message is the source type's simple name followed directly by the decoded
            // text.
            throw NotImplementedError(simpleName + message)
        }
        return CaptureContentAdapter(source as CaptureContentSource) as CaptureContent
    }

    // Decodes an obfuscated string: pairs of characters are substituted through a
    // square character table, then every character is XOR-masked.
    private fun decode(length: Int, encoded: String?, key: Byte, out: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            // decodeSeed is 1 after init, so step is 112 on the first call, which is even, and the
            // throw is skipped.
            val step = decodeSeed + 111
            decodeCounter = step % 128
            if (step % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        // Shared work area for the reflective helpers. They receive this object as arguments and
        // read or write its position, characters, rows and columns.
        val state = CharPairState()
        var table = cipherTable
        if (table != null) {
            decodeCounter = (decodeSeed + 101) % 128
            val size = table.size
            val decodedTable = CharArray(size)
            // Each table entry is mapped through the reflective char-to-char method, producing a
            // fresh decoded copy so cipherTable itself is never changed.
            for (index in 0 until size) {
                val entry = table[index]
                val decodedEntry: Char
                try {
                    val args = arrayOf<Any?>(entry.code)
                    var method = ReflectionCache.methodCache[-852166558]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // These platform calls return fixed values for these inputs, giving 1425,
                        // 41065 and 54. The second lookup below computes the same three values, so
                        // both branches cache an identical method under one key.
                        val type = ReflectionCache.loadClass(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1425,
                            (TextUtils.lastIndexOf("", '0', 0) + 41066).toChar(),
                            54 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val nameKey: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildName(nameKey, nameKey.toShort(), nameKey.toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.java)
                        ReflectionCache.methodCache[-852166558] = method
                    }
                    decodedEntry = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in an InvocationTargetException;
                    // rethrowing the cause lets the original error reach the caller.
                    throw e.cause ?: e
                }
                decodedTable[index] = decodedEntry
            }
            table = decodedTable
        }
        val encodedSize = tableSize
        val size: Char
        try {
            val args = arrayOf<Any?>(encodedSize.code)
            var method = ReflectionCache.methodCache[-852166558]
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    1424 - TextUtils.indexOf("", '0'),
                    (41065 - Color.red(0)).toChar(),
                    54 - View.combineMeasuredStates(0, 0)
                ) as Class<*>
                val nameKey: Byte = 0
                val name = arrayOfNulls<Any>(1)
                buildName(nameKey, nameKey.toShort(), nameKey.toInt(), name)
                method = type.getMethod(name[0] as String, Int::class.java)
                ReflectionCache.methodCache[-852166558] = method
            }
            size = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairEnd: Int
        // An odd length leaves one unpaired last character, which is only shifted by the key. For
        // example, length 5 gives pairEnd 4, and only result[4] is set here.
        if (length % 2 != 0) {
            pairEnd = length - 1
            result[pairEnd] = (chars!![pairEnd].code - key).toChar()
        } else {
            pairEnd = length
        }
        if (pairEnd > 1) {
            decodeSeed = (decodeCounter + 69) % 128
            state.position = 0
            while (state.position < pairEnd) {
                state.firstChar = chars!![state.position]
                state.secondChar = chars[state.position + 1]
                // A pair of equal characters skips the table and only subtracts the key from both.
                if (state.firstChar == state.secondChar) {
                    result[state.position] = (state.firstChar.code - key).toChar()
                    result[state.position + 1] = (state.secondChar.code - key).toChar()
                    decodeSeed = (decodeCounter + 63) % 128
                } else {
                    val column: Int
                    try {
                        val args = arrayOf<Any?>(
                            state, state, size.code, state, state, size.code,
                            state, state, size.code, state, state, size.code, state
                        )
                        // This helper receives the state and the table width, fills in the pair's
                        // row and column fields, and returns a column. That column is compared
                        // with secondColumn to choose one of three cases.
                        var method = ReflectionCache.methodCache[-1316062875]
                        if (method == null) {
                            val classId = ImageFormat.getBitsPerPixel(0) + 344
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.loadClass(
                                classId,
                                (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                35 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache[-1316062875] = method
                        }
                        column = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.secondColumn) {
                        val firstIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, size.code, size.code, state, state,
                                size.code, size.code, state, size.code, state
                            )
                            var method = ReflectionCache.methodCache[-1139171801]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    712 - Gravity.getAbsoluteGravity(0, 0),
                                    ((Process.myPid() shr 22) + 64743).toChar(),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 66
                                ) as Class<*>
                                val nameKey: Byte = 0
                                val nameOffset = (nameKey + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                buildName(nameKey, nameOffset.toShort(), (nameOffset - 1).toByte().toInt(), name)
                                method = type.getMethod(
                                    name[0] as String, Any::class.java, Any::class.java, Int::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                                ReflectionCache.methodCache[-1139171801] = method
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondRow = state.secondRow
                        val secondColumn = state.secondColumn
                        // The table is row-major, so a cell's index is row * size + column.
                        result[state.position] = table!![firstIndex]
                        result[state.position + 1] = table[secondRow * size.code + secondColumn]
                        decodeSeed = (decodeCounter + 25) % 128
                    } else if (state.firstRow == state.secondRow) {
                        // In the same-row case, both columns move one step left with wraparound.
                        // With size 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.start = (state.start + size.code - 1) % size.code
                        state.secondColumn = (state.secondColumn + size.code - 1) % size.code
                        val firstRow = state.firstRow
                        val start = state.start
                        val secondRow = state.secondRow
                        val secondColumn = state.secondColumn
                        result[state.position] = table!![firstRow * size.code + start]
                        result[state.position + 1] = table[secondRow * size.code + secondColumn]
                    } else {
                        val firstRow = state.firstRow
                        val secondColumn = state.secondColumn
                        val secondRow = state.secondRow
                        val start = state.start
                        // In the remaining case, each character keeps its own row and takes the
                        // other character's column.
                        result[state.position] = table!![firstRow * size.code + secondColumn]
                        result[state.position + 1] = table[secondRow * size.code + start]
                    }
                }
                // Pairs are consumed two at a time up to pairEnd, so the unpaired tail set earlier
                // is never overwritten here.
                state.position += 2
            }
        }
        for (index in 0 until length) {
            decodeSeed = (decodeCounter + 55) % 128
            // The XOR mask applies to every position, including equal pairs and the odd tail,
            // after the table step.
            result[index] = (result[index].code xor 0x359a).toChar()
        }
        // The result is returned through the single-slot out array rather than a return value.
        out[0] = String(result)
    }

    /**
     * Called from init; decode reads both fields on every call.
     */
    fun initCipherTable() {
        cipherTable = charArrayOf()
        tableSize = '\u68cd'
    }

    fun initNameBytes() {
        nameBytes = byteArrayOf()
        nameSeed = 129
    }

    // Builds a reflective method name by accumulating deltas from the byte table.
    private fun buildName(count: Byte, start: Short, offset: Int, out: Array<Any?>) {
        // With count 0 and offset 0, as in every call here, last is 0. The loop writes one byte
        // and returns before reading nameBytes.
        var value = start * 3 + 98
        var index = 3 - offset * 4
        val bytes = nameBytes
        val last = count * 4
        val name = ByteArray(last + 1)
        var position: Int
        // When there is no byte table, value is reset to index + last. With count 0 and offset 0
        // that is 3, and the early return at position == last keeps bytes from being dereferenced.
        if (bytes == null) {
            position = 0
            value = index + last
        } else {
            position = 0
        }
        while (true) {
            name[position] = value.toByte()
            // index is incremented before the read, so the first delta comes from position 4 -
            // offset * 4.
            index++
            if (position == last) {
                // This String constructor uses 0 as the high byte of every character, so each byte
                // becomes a character from 0 to 255.
                out[0] = java.lang.String(name, 0).toString()
                return
            }
            val delta = bytes!![index]
            position++
            value += delta
        }
    }
}
