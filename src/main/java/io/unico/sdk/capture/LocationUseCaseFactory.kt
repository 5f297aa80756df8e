/*
 * Builds the location use case. The provider's invoke calls createUseCase, which resolves a
 * LocationRepository from ServiceLocator and hands it to LocationUseCase, or otherwise throws
 * NotImplementedError naming the missing type plus a suffix from decryptChars. decryptChars
 * follows the same pipeline as LocationRepositoryFactory's version: a per-char reflective
 * transform of charTable, then a slice, mask-driven chaining, rotation, reversal and delta
 * subtraction. It uses the same ReflectionCache keys, so whichever of the two factories first
 * resolves a key fills the entry that the other then reuses. decodeBytes supplies the reflected
 * method names from this class's chunkTable.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal class LocationUseCaseFactory private constructor() : Function0<LocationUseCase> {
    override fun invoke(): LocationUseCase {
        // callTock + 15 is reduced modulo 128 into callTick, and the parity of the unreduced sum
        // chooses the path.
        val i = callTock + 15
        callTick = i % 128
        if (i % 2 != 0) {
            createUseCase()
            throw NullPointerException()
        }
        return createUseCase()
    }

    fun createUseCase(): LocationUseCase {
        // The repository is looked up, not built here, because LocationModule binds it to
        // LocationRepositoryFactory.provider.
        val repository = ServiceLocator.resolve(LocationRepository::class)
        if (repository != null) {
            // Unlike the other factories, this one constructs the concrete LocationUseCase class
            // directly with the resolved repository.
            return LocationUseCase(repository as LocationRepository)
        }
        val simpleName = LocationRepository::class.simpleName
        val keys = intArrayOf()
        val result = arrayOfNulls<Any>(1)
        decryptChars("", keys, false, result)
        val suffix = (result[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an obfuscated string into result[0].
    private fun decryptChars(input: String?, keys: IntArray, reverse: Boolean, result: Array<Any?>) {
        // A null input skips chaining, and any other input must give at least length mask bytes.
        val mask: ByteArray? = if (input != null) (input as java.lang.String).getBytes("") else null
        val state = CharCipherState()
        // keys needs four entries, read as offset, length, delta and rotation.
        val offset = keys[0]
        val length = keys[1]
        val delta = keys[2]
        val rotation = keys[3]
        var table = charTable
        // The per-char transform shares cache key -741071399 with LocationRepositoryFactory, so
        // either factory's lookup serves both.
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            for (index in 0 until size) {
                decodeTick = (decodeTock + 111) % 128
                val c = table[index]
                decoded[index] = try {
                    val args = arrayOf<Any?>(c.code)
                    var method = ReflectionCache.methodCache[-741071399]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1848,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            46 - TextUtils.indexOf("", "")) as Class<*>
                        val zero: Byte = 0
                        val same: Byte = zero
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), same.toShort(), same.toShort(), name)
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
        // The slice takes length chars from offset, so offset 2 and length 3 on "abcdefg" take
        // "cde".
        System.arraycopy(table, offset, chars, 0, length)
        if (mask != null) {
            val decoded = CharArray(length)
            state.index = 0
            var previous = '\u0000'
            while (state.index < length) {
                if (mask[state.index] == 1.toByte()) {
                    val index = state.index
                    val c = chars[state.index]
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = c.code
                        var method = ReflectionCache.methodCache[-1630594109]
                        if (method == null) {
                            val classId = 654 - Color.blue(0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(classId,
                                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 58) as Class<*>
                            val zero: Byte = 0
                            val two = (zero + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), two.toShort(), (two - 2).toByte().toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1630594109] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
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
                            val owner = ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1929,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53091).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 40) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), (zero.toInt() or 0x38).toShort(), zero.toShort(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[637854715] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeTick = (decodeTock + 109) % 128
                }
                previous = decoded[state.index]
                // The index advances only through the reflected call cached under -1724945334,
                // which receives state twice, because the loop body never increments it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1724945334]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(1969 - Color.argb(0, 0, 0, 0),
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            36 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)) as Class<*>
                        val zero: Byte = 0
                        val three = (zero + 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(zero.toInt(), three.toShort(), (three - 3).toByte().toShort(), name)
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
        // The chars before rotation move to the tail, so "abcd" rotated by 1 becomes "bcda", and a
        // rotation above length makes arraycopy throw.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, so "bcda" from the rotation step would come out as "adcb".
        if (reverse) {
            decodeTock = (decodeTick + 83) % 128
            val reversed = CharArray(length)
            var next = 0
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                decodeTick = (decodeTock + 111) % 128
                reversed[state.index] = chars[length - state.index - 1]
                next = state.index + 1
            }
            chars = reversed
        }
        // Each char is lowered by keys[2] only when delta is positive, so '3' (51) with delta 2
        // becomes '1' (49).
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
        result[0] = String(chars)
    }

    companion object {
        private var chunkTable: ByteArray? = byteArrayOf()
        private const val chunkSeed = 101
        /**
         * decodeTick and decodeTock are only read and written by each other modulo 128 in this
         * class, and no output char depends on them.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        private var charTable: CharArray? = charArrayOf()
        /**
         * This is the single instance LocationModule registers for LocationUseCase.
         */
        val provider = LocationUseCaseFactory()

        init {
            callTick = (callTock + 47) % 128
        }

        // Decodes a method name from chunkTable into result[0].
        private fun decodeBytes(count: Int, start: Short, offset: Short, result: Array<Any?>) {
            // Builds 1 - count * 3 bytes as a running difference that starts at start + 66 and
            // subtracts chunkTable entries from index 4 - offset * 3 onward. Every call in this
            // class passes count 0, so exactly one byte is written, with code start + 66, and
            // chunkTable is not read. A count of -1 would give four bytes.
            var index = 3 - offset * 3
            val table = chunkTable
            var value = start + 66
            val size = 1 - count * 3
            val bytes = ByteArray(size)
            var pos: Int
            if (table == null) {
                value = -value + size
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == size) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = -table!![index] + value
                pos = next
            }
        }
    }
}
