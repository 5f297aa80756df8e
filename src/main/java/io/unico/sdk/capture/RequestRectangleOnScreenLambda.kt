/*
 * Supplies a zero-argument function object that produces a CaptureService: create looks up a
 * CompactStableHashMap in ServiceLocator and wraps it in DefaultCaptureService, and otherwise
 * throws NotImplementedError with a message whose suffix is rebuilt at run time by decode. decode
 * maps the key grid keyChars through a method found by reflection, then rebuilds the output two
 * characters at a time using same-row, same-column and rectangle rules over that grid, and finally
 * XORs every character with 0x359a. decodeChunk builds short method names from running byte sums
 * over bytesA. Reflected Method objects are cached in ReflectionCache.methods under fixed integer
 * keys, so each lookup runs only while its key is absent. The counters stateA to stateD are shared
 * mutable state, kept modulo 128, and only feed each other and the parity checks that pick
 * branches.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError
import kotlin.jvm.internal.Lambda

/**
 * Singleton with arity 0, so callers can use it as a plain () -> Any provider; invoke delegates to
 * create.
 */
internal object RequestRectangleOnScreenLambda : Lambda<Any>(0), () -> Any {
    /**
     * Returns a service only when the locator has the dependency; there is no fallback instance,
     * so a missing registration always ends in an exception.
     */
    fun create(): CaptureService {
        val dependency = ServiceLocator.find(CompactStableHashMap::class)
        if (dependency != null) {
            // The found object is cast again to CompactStableHashMap, so a wrong type registered
            // under that key fails here with ClassCastException.
            return DefaultCaptureService(dependency as CompactStableHashMap) as CaptureService
        }
        val simpleName = CompactStableHashMap::class.simpleName
        // With size 0 and a measure spec of 0 (UNSPECIFIED), getDefaultSize returns the size, so
        // defaultSize is 0 and decode is asked for 28 characters.
        val defaultSize = View.getDefaultSize(0, 0)
        // normalizeMetaState(0) yields 0, so the key passed to decode is 82.
        val key = (82 - KeyEvent.normalizeMetaState(0)).toByte()
        val os = arrayOfNulls<Any>(1)
        // decode writes its result into os[0]; the one-element array serves as an out parameter.
        decode(28 - defaultSize, "", key, os)
        val suffix = (os[0] as String).intern()
        // The message joins the dependency's simple name and the decoded suffix; simpleName may be
        // null, which string concatenation renders as "null".
        throw NotImplementedError(simpleName + suffix)
    }

    /**
     * The state updates around create only move counters; the returned value is exactly the
     * service from create.
     */
    override operator fun invoke(): Any {
        stateC = (stateD + 15) % 128
        val service = create()
        stateC = (stateD + 23) % 128
        return service
    }

    /**
     * Fed through the reflected char mapping in decode to give width, the row length used for
     * every row * width + column index into the grid.
     */
    private var keyChar = '\u68ce'

    private var stateD = 1

    /**
     * Delta table read by decodeChunk; each entry is added to the running byte value.
     */
    private var bytesA: ByteArray? = byteArrayOf()

    private var stateB = 0

    private var stateC = 0

    private var stateA = 1

    /**
     * Key grid in row-major order; decode maps each of its characters before using it.
     */
    private var keyChars: CharArray? = charArrayOf()

    private var bytesB = 251

    /**
     * With the starting value stateC = 0, i is 17, which is odd, so stateD becomes 17 and no
     * exception is thrown.
     */
    init {
        val i = stateC + 17
        stateD = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Decodes pairs of characters of [s] against the [keyChars] grid, then unmasks every character.
    private fun decode(
        i: Int,
        s: String?,
        b: Byte,
        os: Array<Any?>
    ) {
        // Counter bookkeeping only; the decoded text depends on i, s, b, keyChars, keyChar and the
        // reflected methods.
        stateB = (stateA + 89) % 128
        val i1 = stateB
        // A null input leaves cs null, and every later read goes through cs!!.
        val cs: CharArray? = if (s != null) {
            val i2 = i1 + 11
            stateA = i2 % 128
            if (i2 % 2 == 0) {
                s.toCharArray()
                throw ArithmeticException("/ by zero")
            }
            s.toCharArray()
        } else {
            null
        }
        // Scratch holder for the loop index and the row and column values that the reflected
        // helpers read and write.
        val camera = ResultCamera()
        // The mapped copy replaces grid locally, while keyChars itself stays unchanged between
        // calls.
        var grid = keyChars
        if (grid != null) {
            val length = grid.size
            val decoded = CharArray(length)
            var position = 0
            while (position < length) {
                stateA = (stateB + 45) % 128
                val c = grid[position]
                val charValue: Char = try {
                    // The same cache key is used for the width lookup below, so whichever path
                    // runs first fills the entry for both.
                    var method: Any? = ReflectionCache.methods.get(-852166558)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val loaded = ReflectionCache.loadClass(
                            1426 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (Drawable.resolveOpacity(0, 0) + 41065).toChar(),
                            Color.blue(0) + 54
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeChunk(0, 1, 0, nameHolder)
                        method = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-852166558, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // or the throwable itself when there is no cause.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                position++
                stateB = (stateA + 13) % 128
            }
            grid = decoded
        }
        // Maps keyChar through the same int-to-char method to get the grid width.
        val width: Char = try {
            var method: Any? = ReflectionCache.methods.get(-852166558)
            if (method == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val loaded = ReflectionCache.loadClass(
                    1425 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 41065).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54
                ) as Class<*>
                val nameHolder = arrayOfNulls<Any>(1)
                decodeChunk(0, 1, 0, nameHolder)
                method = loaded.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-852166558, method)
            }
            (method as Method).invoke(null, keyChar.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Output length is i regardless of the input length.
        val out = CharArray(i)
        val limit: Int
        // An odd length leaves one unpaired trailing character, handled alone before the pair
        // loop, so the loop only covers the even prefix.
        if (i % 2 != 0) {
            val probe = stateB + 115
            stateA = probe % 128
            if (probe % 2 == 0) {
                limit = i + 49
                out[limit] = (cs!![limit].code % b).toChar()
            } else {
                limit = i - 1
                out[limit] = (cs!![limit].code - b).toChar()
            }
        } else {
            limit = i
        }
        // Pairs are processed only when at least two characters remain.
        if (limit > 1) {
            camera.index = 0
            stateB = (stateA + 21) % 128
            while (camera.index < limit) {
                val probe = stateB + 97
                stateA = probe % 128
                if (probe % 2 == 0) {
                    camera.first = cs!![camera.index].code
                    camera.second = cs[camera.index shr 1].code
                } else {
                    camera.first = cs!![camera.index].code
                    camera.second = cs[camera.index + 1].code
                }
                // A pair of identical characters bypasses the grid and is only shifted down by b.
                if (camera.first == camera.second) {
                    out[camera.index] = (camera.first - b).toChar()
                    out[camera.index + 1] = (camera.second - b).toChar()
                } else {
                    // The reflected helper takes camera and width and returns a column; matching
                    // camera.secondColumn selects the same-column rule.
                    val column: Int = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = camera
                        args[11] = width.code
                        args[10] = camera
                        args[9] = camera
                        args[8] = width.code
                        args[7] = camera
                        args[6] = camera
                        args[5] = width.code
                        args[4] = camera
                        args[3] = camera
                        args[2] = width.code
                        args[1] = camera
                        args[0] = camera
                        var method: Any? = ReflectionCache.methods.get(-1316062875)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 342,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                83 - AndroidCharacter.getMirror('0').code
                            ) as Class<*>)
                                .getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            ReflectionCache.methods.put(-1316062875, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Same column: the first character comes from a grid position computed by a
                    // second reflected helper.
                    if (column == camera.secondColumn) {
                        val position: Int = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = camera
                            args[9] = width.code
                            args[8] = camera
                            args[7] = width.code
                            args[6] = width.code
                            args[5] = camera
                            args[4] = camera
                            args[3] = width.code
                            args[2] = width.code
                            args[1] = camera
                            args[0] = camera
                            var method: Any? = ReflectionCache.methods.get(-1139171801)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    711 - TextUtils.indexOf("", '0', 0, 0),
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 64743).toChar(),
                                    66 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeChunk(0, 0, 0, nameHolder)
                                method = loaded.getMethod(
                                    nameHolder[0] as String, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(-1139171801, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondRow = camera.secondRow
                        val secondColumn = camera.secondColumn
                        out[camera.index] = grid!![position]
                        // Row-major lookup: row 2, column 3 in a width-5 grid reads grid[2 * 5 +
                        // 3] = grid[13].
                        out[camera.index + 1] = grid[secondRow * width.code + secondColumn]
                    } else if (camera.firstRow == camera.secondRow) {
                        // Same row: both columns step back by one, wrapping around.
                        camera.start = (camera.start + width.code - 1) % width.code
                        // Adding width before subtracting keeps the value non-negative: column 0
                        // in a width-5 grid becomes (0 + 5 - 1) % 5 = 4.
                        camera.secondColumn = (camera.secondColumn + width.code - 1) % width.code
                        val firstRow = camera.firstRow
                        val start = camera.start
                        val secondRow = camera.secondRow
                        val secondColumn = camera.secondColumn
                        out[camera.index] = grid!![firstRow * width.code + start]
                        out[camera.index + 1] = grid[secondRow * width.code + secondColumn]
                    } else {
                        // Different row and column: swap the columns.
                        val firstRow = camera.firstRow
                        val secondColumn = camera.secondColumn
                        val secondRow = camera.secondRow
                        val start = camera.start
                        // Each character takes the other's column: first at (1, 2) and second at
                        // (3, 4) with width 5 read grid[1 * 5 + 4] = grid[9] and grid[3 * 5 + 2] =
                        // grid[17].
                        out[camera.index] = grid!![firstRow * width.code + secondColumn]
                        out[camera.index + 1] = grid[secondRow * width.code + start]
                    }
                }
                // Advances by two because each iteration writes out[index] and out[index + 1].
                camera.index += 2
            }
        }
        stateB = (stateA + 103) % 128
        for (position in 0 until i) {
            // The final XOR covers all i characters, including the odd trailing one and any
            // pair-rule results.
            out[position] = (out[position].code xor 0x359a).toChar()
        }
        os[0] = String(out)
    }

    /**
     * Writes length bytes, each the previous value plus the next delta from bytesA, and returns
     * them as a String in os[0].
     */
    private fun decodeChunk(b: Byte, i: Int, i1: Int, os: Array<Any?>) {
        // With i1 = 0 the length is 1, so only the starting value is written and bytesA is never
        // read.
        val length = i1 * 4 + 1
        // Index of the first delta; with b = 0 reading starts at bytesA[4].
        var index = 4 - b * 4
        var value = 101 - i * 3
        val source = bytesA
        val out = ByteArray(length)
        var position = 0
        // A null table shifts the start: the old index is added to value and the index moves by
        // one.
        if (source == null) {
            val step = index
            index++
            value += step
        }
        while (true) {
            val next = position + 1
            out[position] = value.toByte()
            if (next == length) {
                // ISO_8859_1 maps each byte to exactly one character, so the string length equals
                // length.
                os[0] = String(out, Charsets.ISO_8859_1)
                return
            }
            val delta = source!![index]
            index++
            value += delta
            position = next
        }
    }
}
