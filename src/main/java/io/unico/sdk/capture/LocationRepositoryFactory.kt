/*
 * Builds the location repository. The provider's invoke calls createRepository, which resolves a
 * LocationDataSource from ServiceLocator and wraps it in LocationRepositoryImpl, or otherwise
 * throws NotImplementedError naming the missing type plus a suffix from decryptChars. decryptChars
 * turns a slice of charTable into text through a pipeline, in this order: a per-character
 * reflective transform, optional mask-driven chaining, left rotation, optional reversal and delta
 * subtraction. The reflected Methods are found through names built by decodeBytes and cached in
 * ReflectionCache.methodCache under fixed keys, some of which LocationUseCaseFactory uses too.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal class LocationRepositoryFactory private constructor() : Function0<LocationRepository> {
    override fun invoke(): LocationRepository {
        // callTock + 25 goes into callTick modulo 128, and the parity of the sum selects the path;
        // unlike the other two factories, the branch here is taken on even sums.
        val i = callTock + 25
        callTick = i % 128
        if (i % 2 == 0) {
            createRepository()
            throw NullPointerException()
        }
        return createRepository()
    }

    fun createRepository(): LocationRepository {
        // The data source is looked up rather than built here, because LocationModule.inject binds
        // it to LocationDataSourceFactory.provider, and a null lookup ends in NotImplementedError.
        val dataSource = ServiceLocator.resolve(LocationDataSource::class)
        if (dataSource != null) {
            return LocationRepositoryImpl(dataSource as LocationDataSource)
        }
        val simpleName = LocationDataSource::class.simpleName
        val keys = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        decryptChars("", keys, false, result)
        val suffix = (result[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an obfuscated string into result[0].
    private fun decryptChars(input: String?, keys: IntArray, reverse: Boolean, result: Array<Any?>) {
        // mask comes from input's bytes. A null input skips the chaining step entirely, and any
        // other input must supply at least length mask bytes.
        val mask: ByteArray? = if (input != null) (input as java.lang.String).getBytes("") else null
        val state = CharCipherState()
        // keys is read by position: keys[0] is the start offset into charTable, keys[1] the output
        // length, keys[2] the amount subtracted from each char at the end and keys[3] the left
        // rotation. The array therefore needs at least four entries.
        val offset = keys[0]
        val length = keys[1]
        val delta = keys[2]
        val rotation = keys[3]
        var table = charTable
        // Every charTable entry first goes through the reflected one-int method cached under
        // -741071399, and the slice below is taken from this transformed copy, not from charTable
        // itself.
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            for (index in 0 until size) {
                decodeTick = (decodeTock + 43) % 128
                val c = table[index]
                decoded[index] = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methodCache[-741071399]
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            1848 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 46) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero.toShort(), (zero.toInt() or 0x38).toByte(), name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-741071399] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decoded
        }
        var chars = CharArray(length)
        var previous = '\u0000'
        // Copies length chars starting at offset, so offset + length past the table's size makes
        // arraycopy throw.
        System.arraycopy(table, offset, chars, 0, length)
        if (mask != null) {
            val step = decodeTick + 33
            decodeTock = step % 128
            val decoded: CharArray
            if (step % 2 == 0) {
                decoded = CharArray(length)
                state.index = 0
            } else {
                decoded = CharArray(length)
                state.index = 0
                previous = '\u0000'
            }
            while (state.index < length) {
                decodeTock = (decodeTick + 65) % 128
                if (mask[state.index] == 1.toByte()) {
                    val branch = decodeTick + 109
                    decodeTock = branch % 128
                    if (branch % 2 == 0) {
                        val index = state.index
                        val c = chars[state.index]
                        decoded[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectionCache.methodCache[-1630594109]
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val otherDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = ReflectionCache.loadClass(
                                    655 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    (if (otherDegrees > 0.0) 1 else if (otherDegrees == 0.0) 0 else -1) + 58) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero, zero.toShort(), (zero.toInt() or 0x36).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1630594109] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val trap = 85 / 0
                    } else {
                        val index = state.index
                        val c = chars[state.index]
                        decoded[index] = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectionCache.methodCache[-1630594109]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16) + 654,
                                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                                    58 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(zero, zero.toShort(), (zero.toInt() or 0x36).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache[-1630594109] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                } else {
                    val index = state.index
                    val c = chars[state.index]
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = c.code
                        var method = ReflectionCache.methodCache[637854715]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(1929 - (ViewConfiguration.getTapTimeout() shr 16),
                                (53091 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                40 - Color.green(0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero, zero.toShort(), zero, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[637854715] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // state.index is not advanced here; the loop relies on the reflected two-object
                // method cached under -1724945334, which receives state twice, to move it on.
                previous = decoded[state.index]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1724945334]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1969 - Color.alpha(0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(), TextUtils.indexOf("", "", 0) + 36) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero.toShort(), (zero.toInt() or 0x35).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1724945334] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        // This is a left rotation, so length 6 with rotation 2 turns "abcdef" into "cdefab". The
        // snapshot copy keeps source chars from being overwritten mid-move, and rotation must not
        // exceed length.
        if (rotation > 0) {
            decodeTock = (decodeTick + 67) % 128
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal writes chars[length - 1 - i] into position i, so "abc" becomes "cba".
        if (reverse) {
            val step = decodeTock + 111
            decodeTick = step % 128
            val reversed: CharArray
            var next: Int
            if (step % 2 != 0) {
                reversed = CharArray(length)
                next = 1
            } else {
                reversed = CharArray(length)
                next = 0
            }
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                decodeTick = (decodeTock + 45) % 128
                reversed[state.index] = chars[length - state.index - 1]
                next = state.index + 1
            }
            chars = reversed
        }
        // Each char is lowered by keys[2], so 'h' (104) with delta 3 becomes 'e' (101), and a
        // delta of 0 or less leaves every char unchanged.
        if (delta > 0) {
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                chars[state.index] = (chars[state.index].code - keys[2]).toChar()
                next = state.index + 1
            }
        }
        val text = String(chars)
        decodeTock = (decodeTick + 81) % 128
        result[0] = text
    }

    companion object {
        /**
         * Here callTock starts at 0 and callTick at 1, and the init block below overwrites
         * callTick with (callTock + 73) % 128.
         */
        private var chunkTable: ByteArray? = byteArrayOf()
        private const val chunkSeed = 189
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTock = 0
        private var callTick = 1
        /**
         * charTable is the pool every decryptChars call slices from, with keys[0] and keys[1]
         * selecting the span.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * This is the single instance LocationModule registers for LocationRepository.
         */
        val provider = LocationRepositoryFactory()

        init {
            callTick = (callTock + 73) % 128
        }

        // Decodes a method name from chunkTable into result[0].
        private fun decodeBytes(count: Byte, start: Short, offset: Byte, result: Array<Any?>) {
            // Builds 1 - count * 2 bytes as a running sum that starts from 122 - offset and adds
            // chunkTable entries from index 4 - start * 3 onward. Every call in this class passes
            // count 0, so only the first byte is written, its code is 122 - offset, and chunkTable
            // is never read. A count of -1 would give three bytes.
            val table = chunkTable
            var index = 3 - start * 3
            val half = count * 2
            var value = 122 - offset
            val bytes = ByteArray(1 - half)
            var pos: Int
            if (table == null) {
                value = index + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                index++
                val next = pos + 1
                if (pos == 0 - half) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![index]
                pos = next
            }
        }
    }
}
