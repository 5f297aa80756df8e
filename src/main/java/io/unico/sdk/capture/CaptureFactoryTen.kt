/*
 * Supplies a CaptureRepository when invoked as a function. invoke delegates to createInstance,
 * which pairs a new CaptureDataSource and Dispatchers.IO with the CaptureService registered in
 * ServiceLocator. When no service is registered, it builds an error message from the service's
 * simple name plus a string rebuilt by decodeString. decodeString and methodName both read tables
 * filled in init, so init must run before either is used, which the object initializer ensures.
 * Each reflected Method is stored in ReflectionCache.methods under a fixed integer key, so later
 * decodes skip the lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Implements the zero-argument function type, so it can be passed wherever a () -> Any factory is
 * expected and returns a repository when called.
 */
internal object CaptureFactoryTen : () -> Any {
    /**
     * Step table for methodName: each byte read is added to the previous output byte to get the
     * next one.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed: Int = 0
    /**
     * Source chars for decodeString. Each char is mapped into a new array before slicing, so this
     * array itself is never changed by a decode.
     */
    private var encodedChars: CharArray? = null

    // Counters that only steer branches which never run with their start values.
    private var stateIndexA: Int = 0
    private var stateIndexB: Int = 0
    private var stateIndexC: Int = 0
    private var stateIndexD: Int = 0

    /**
     * Fills both tables before the counter check, so neither is unset when a decode runs. With
     * stateIndexD set to 1, i is 24, stateIndexC becomes 24, and 24 % 2 is 0, so the throw is
     * skipped.
     */
    init {
        initMethodNameBytes()
        stateIndexA = 0
        stateIndexB = 1
        stateIndexC = 0
        stateIndexD = 1
        initEncodedChars()
        val i = stateIndexD + 23
        stateIndexC = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * stateIndexC is written only in init, where it becomes 24. That makes i equal 95 and i1 equal
     * 81. Both are odd, so neither throwing branch runs, and the repository from the one
     * createInstance call that does run is returned. stateIndexD ends at 95.
     */
    override fun invoke(): Any {
        val i = stateIndexC + 71
        stateIndexD = i % 128
        if (i % 2 == 0) {
            createInstance()
            throw NullPointerException()
        }
        val repository = createInstance()
        val i1 = stateIndexC + 57
        stateIndexD = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return repository
    }

    /**
     * Builds a new repository on every call. The lookup result must be a CaptureService, or the
     * cast throws ClassCastException. A null result ends in NotImplementedError, whose message
     * starts with the service's simple name.
     */
    fun createInstance(): CaptureRepository {
        val dataSource = CaptureDataSource()
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        val dependency = ServiceLocator.lookup(CaptureService::class)
        if (dependency != null) {
            val service = dependency as CaptureService
            return CaptureRepositoryImpl(dataSource, dispatcher, service)
        }
        val simpleName = CaptureService::class.simpleName
        val out = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, out)
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Rebuilds a string from the encoded char table; params hold offset, length, shift and rotation.
    private fun decodeString(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
        // Encoding with ISO-8859-1 turns each char below 256 into exactly one flag byte, and a
        // null source skips the per-char pass. stateIndexB is always 1, so i is 8, which is even,
        // and the throwing branch does not run.
        var encoded: Any? = source
        if (source != null) {
            val i = stateIndexB + 7
            stateIndexA = i % 128
            if (i % 2 != 0) {
                source.toByteArray(Charsets.ISO_8859_1)
                throw NullPointerException()
            }
            encoded = source.toByteArray(Charsets.ISO_8859_1)
        }
        val bytes = encoded as ByteArray?
        val cursor = CharCursor()
        // params must hold at least four ints, and offset plus length must fit inside the char
        // table, or the array copy below throws.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var table = encodedChars
        // i4 is 1 + 117 = 118, which is even, so mapping starts at index 0 and covers every char.
        if (table != null) {
            val i4 = stateIndexB + 117
            stateIndexA = i4 % 128
            val count: Int
            val mapped: CharArray
            var index: Int
            if (i4 % 2 != 0) {
                count = table.size
                mapped = CharArray(count)
                index = 1
            } else {
                count = table.size
                mapped = CharArray(count)
                index = 0
            }
            // Each char's int code is passed to a static one-int method found by reflection. The
            // Method is cached on first use, so the class load and name build run only once per
            // key.
            while (index < count) {
                val c = table[index]
                val value: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methods[-741071399]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1847,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            45 - TextUtils.indexOf("", '0', 0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(b, b, (b.toInt() or 0x38).toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-741071399] = method
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the called method in
                    // InvocationTargetException; rethrowing the cause passes the original
                    // exception up to the caller.
                    throw e.cause ?: e
                }
                mapped[index] = value
                index++
            }
            table = mapped
        }
        // Takes length chars starting at offset from the mapped table; every later step works on
        // this copy.
        var result = CharArray(length)
        System.arraycopy(table, offset, result, 0, length)
        // Each output char depends on its own char and on the char decoded just before it, so the
        // chars must be processed strictly in order from index 0.
        if (bytes != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                // A flag byte of 1 selects one two-int method, and any other value selects a
                // second one. Both receive the current char in args[0] and the previous decoded
                // char in args[1]; the first char gets 0 as its previous value.
                if (bytes[cursor.index].toInt() == 1) {
                    stateIndexA = (stateIndexB + 31) % 128
                    val at = cursor.index
                    val current = result[cursor.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods[-1630594109]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                654 - Color.argb(0, 0, 0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 58
                            ) as Class<*>
                            val b: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(b, b, (b.toInt() or 0x36).toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1630594109] = method
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[at] = value
                } else {
                    val at = cursor.index
                    val current = result[cursor.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods[637854715]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0') + 1930,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 53091).toChar(),
                                40 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            methodName(b, b, b.toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[637854715] = method
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[at] = value
                }
                // Passes this result on as the previous char for the next call, chaining the
                // decode.
                previous = decoded[cursor.index]
                // Nothing else in this loop changes cursor.index, so the loop ends only when this
                // reflected call moves it forward. The cursor is passed as both arguments.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods[-1724945334]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            Color.green(0) + 1969,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 36
                        ) as Class<*>
                        val b: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        methodName(b, b, (b.toInt() or 0x35).toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1724945334] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }
        // Rotates left by rotation places, and rotation must not exceed length. Example: length 5,
        // rotation 2, split 3 turns abcde into cdeab.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // Reverses the whole result; for example, cdeab becomes baedc.
        if (reverse) {
            stateIndexA = (stateIndexB + 93) % 128
            val reversed = CharArray(length)
            var next = 0
            while (true) {
                cursor.index = next
                if (cursor.index >= length) {
                    break
                }
                reversed[cursor.index] = result[length - cursor.index - 1]
                next = cursor.index + 1
            }
            result = reversed
        }
        // Subtracts shift from each char code. Example: with shift 3, the char e (101) becomes b
        // (98).
        if (shift > 0) {
            var next = 0
            while (true) {
                cursor.index = next
                if (cursor.index >= length) {
                    break
                }
                result[cursor.index] = (result[cursor.index].code - params[2]).toChar()
                next = cursor.index + 1
            }
        }
        // The result goes into out[0] instead of being returned, and callers cast it to String.
        out[0] = String(result)
    }

    fun initEncodedChars() {
        encodedChars = charArrayOf()
    }

    fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 192
    }

    // Builds the name of a reflectively called method from the byte table.
    private fun methodName(first: Byte, second: Byte, offset: Short, out: Array<Any?>) {
        // Writes value first, then keeps adding the next table byte to it, producing last + 1
        // bytes. Here last is first * 2, and reading starts at 4 - second * 4. Every caller shown
        // passes zero for first and second, so last is 0, and the loop writes the single byte 122
        // - offset and returns before reading the table.
        var value = 122 - offset
        val source = methodNameBytes
        val last = first * 2
        var pos = 4 - second * 4
        val result = ByteArray(last + 1)
        var index: Int
        // A null table makes value start at pos + last and moves pos on by one. With last at 0,
        // the loop still returns before source is read.
        if (source == null) {
            var next = pos
            next++
            index = 0
            value = pos + last
            pos = next
        } else {
            index = 0
        }
        while (true) {
            result[index] = value.toByte()
            if (index == last) {
                // Every byte becomes the char of the same unsigned value.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Bytes are signed, so table entries above 127 reduce value. toByte keeps only the low
            // eight bits of the running sum.
            val step = source!![pos]
            index++
            pos++
            value = step + value
        }
    }
}
