/*
 * Produces a CaptureService through the zero-argument function interface: invoke delegates to
 * provide, which asks ServiceLocator for a CaptureDependency and wraps it in
 * DefaultCaptureService. If the dependency is missing, provide builds an error suffix with decrypt
 * and throws NotImplementedError. The companion holds shared mutable state: counters updated
 * modulo 128 on each call, plus the key array and name table filled by init blocks that run in
 * declaration order before INSTANCE is built. decrypt runs a 16-round Feistel transform over pairs
 * of ints, using subkeys passed through a reflectively resolved int-to-int method that is cached
 * in ReflectionCache.methods.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class CaptureServiceFactory private constructor() : Lambda<CaptureService>(0), Function0<CaptureService> {

    override fun invoke(): CaptureService {
        // invokeFlowStep starts at 1 and is never reassigned in this class, so invokeFlow becomes
        // 10 here and step below is 56, which is even, so the branch is skipped.
        invokeFlow = (invokeFlowStep + 9) % 128
        val service = provide()
        val step = invokeFlowStep + 55
        invokeFlow = step % 128
        if (step % 2 != 0) {
            // deliberately throws ArithmeticException
            val trap = 15 / 0
        }
        return service
    }

    fun provide(): CaptureService {
        // A null result means no CaptureDependency is registered, which sends control to the error
        // path below.
        val resolved = ServiceLocator.resolve(CaptureDependency::class)
        if (resolved != null) {
            // The cast assumes the locator returns an instance of the class it was asked for.
            return DefaultCaptureService(resolved as CaptureDependency)
        }
        val name = CaptureDependency::class.simpleName
        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
        val message = arrayOfNulls<Any>(1)
        // The sign of the packed position is mapped to -1, 0 or 1 and added to 29, and that sum
        // becomes the length of the text decrypt returns.
        decrypt(IntArray(0), (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 29, message)
        // decrypt reports its result through the one-slot array, so message[0] is read only after
        // the call returns.
        throw NotImplementedError(name + (message[0] as String).intern())
    }

    companion object {
        /**
         * nameTable and nameSeed are null and 0 here and are only set by initTable in the init
         * block that follows. Moving that block above these declarations would let these
         * initializers overwrite its values.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed: Int = 0

        init {
            initTable()
        }

        /**
         * These counters are shared by every call on the class and are kept in the range 0 to 127
         * by the modulo.
         */
        private var decryptFlow: Int = 0
        private var decryptFlowNext: Int = 1
        private var invokeFlow: Int = 0
        private var invokeFlowStep: Int = 1
        private var keys: IntArray? = null

        /**
         * keys is declared with a null initializer just above, so this block must stay below that
         * declaration or initKeys' array would be replaced by null.
         */
        init {
            initKeys()
        }

        @JvmField
        val INSTANCE = CaptureServiceFactory()

        init {
            // With invokeFlowStep at 1, step is 88, which is even, so class loading finishes
            // without entering the branch.
            val step = invokeFlowStep + 87
            invokeFlow = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes a block-ciphered string; reflective helpers are cached by id in ReflectionCache.methods.
        private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // keyCopy is only used for its length: each entry is passed through the cached method,
            // and the resulting size fixes how many subkeys are taken from the second pass below.
            var keyCopy = keys
            val cacheKey: Int = -420434226
            if (keyCopy != null) {
                val transformed = IntArray(keyCopy.size)
                for (k in keyCopy.indices) {
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(keyCopy[k])
                        // A cached entry skips class loading and name decoding, so only the first
                        // key pays for the reflective lookup.
                        var method = ReflectionCache.methods[cacheKey]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.getOffsetAfter("", 0) + 2999,
                                ((android.os.Process.myTid() shr 22) + 59855).toChar(),
                                Color.green(0) + 45
                            ) as Class<*>
                            val seed = (nameSeed - 5).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(seed.toShort(), seed, seed.toShort(), methodName)
                            method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[cacheKey] = method
                        }
                        // The method is static, since the receiver is null, and it must take and
                        // return an int.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps any exception thrown by the invoked method, so the
                        // cause is rethrown to surface the original error to the caller.
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                keyCopy = transformed
            }
            val size = keyCopy!!.size
            val subkeys = IntArray(size)
            // A second pass maps keys through the same cached method. The result, not keyCopy,
            // supplies the subkey values.
            var source = keys
            if (source != null) {
                val transformed = IntArray(source.size)
                var k = 0
                while (k < source.size) {
                    val step = decryptFlow + 53
                    decryptFlowNext = step % 128
                    // Both branches look up the same cache key, so whichever runs first fills
                    // ReflectionCache.methods for the other and for the first pass above.
                    if (step % 2 == 0) {
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(source[k])
                            var method = ReflectionCache.methods[cacheKey]
                            if (method == null) {
                                val classId = 2999 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val type = ReflectionCache.loadClass(
                                    classId,
                                    (59856 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar(),
                                    45 - (android.os.Process.myPid() shr 22)
                                ) as Class<*>
                                val seed = (nameSeed - 5).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), seed, seed.toShort(), methodName)
                                method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[cacheKey] = method
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[k] = value
                        k = k shr 1
                    } else {
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(source[k])
                            var method = ReflectionCache.methods[cacheKey]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 2999,
                                    (Color.rgb(0, 0, 0) + 16837071).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 46
                                ) as Class<*>
                                val seed = (nameSeed - 5).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(seed.toShort(), seed, seed.toShort(), methodName)
                                method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[cacheKey] = method
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        transformed[k] = value
                        k++
                    }
                }
                decryptFlowNext = (decryptFlow + 113) % 128
                source = transformed
            }
            // Both passes start from keys, so source and subkeys share the length fixed by
            // keyCopy.
            System.arraycopy(source, 0, subkeys, 0, size)
            state.index = 0
            // Each block consumes two ints, data[index] and data[index + 1], so data needs an even
            // length. Nothing in this method advances state.index; the reflective call at the end
            // of the loop body receives state.
            while (state.index < data.size) {
                decryptFlow = (decryptFlowNext + 57) % 128
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the high and low 16-bit halves rebuilds the original int. For example,
                // data 0x00410042 splits into 0x0041 and 0x0042, and those halves rejoin as
                // 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKeys(subkeys)
                // Feistel rounds over the subkeys
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methods[-1131739624]
                        if (method == null) {
                            val classId = 142 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (ReflectionCache.loadClass(
                                classId,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 44
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1131739624] = method
                        }
                        // The returned int becomes the new right half, and the previous right half
                        // moves to the left.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // This swap cancels the half exchange done at the end of the 16th round, before
                // the two final XORs with subkeys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                val leftOut = state.left
                val rightOut = state.right
                // ushr keeps the top 16 bits unsigned, so each int splits back into two chars that
                // hold its exact halves.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(subkeys)
                // Block at index i writes chars 2i to 2i+3, so the output has no gaps if the index
                // advances by 2 per block. For example, index 2 fills chars 4 to 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[257699308]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            72 - (KeyEvent.getMaxKeyCode() shr 16),
                            (TextUtils.indexOf("", '0', 0, 0) + 52499).toChar(),
                            TextUtils.getTrimmedLength("") + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[257699308] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded chars are cut to length, which must not exceed chars.size, twice the
            // number of data ints.
            val text = String(chars, 0, length)
            val step = decryptFlowNext + 41
            decryptFlow = step % 128
            if (step % 2 != 0) {
                // deliberately throws ArithmeticException
                val trap = 30 / 0
                out[0] = text
                return
            }
            out[0] = text
        }

        @JvmStatic
        internal fun initKeys() {
            // The empty array makes both key passes in decrypt run zero times.
            keys = intArrayOf()
        }

        @JvmStatic
        internal fun initTable() {
            nameTable = byteArrayOf()
            // decrypt subtracts 5 from nameSeed to form the seeds for decodeName, so with this
            // value every seed passed to decodeName is 0.
            nameSeed = 5
        }

        /**
         * Each output byte is a running sum that starts at valueSeed * 4 + 104 and grows by
         * successive nameTable entries from offsetSeed * 2 + 4. The output holds 1 - 3 *
         * lengthSeed bytes, so with lengthSeed 0 it holds one byte, and the loop returns before
         * reading nameTable.
         */
        private fun decodeName(offsetSeed: Short, lengthSeed: Byte, valueSeed: Short, out: Array<Any?>) {
            var value = valueSeed * 4 + 104
            var position = offsetSeed * 2 + 4
            val lengthFactor = lengthSeed * 3
            val source = nameTable
            val bytes = ByteArray(1 - lengthFactor)
            val last = 0 - lengthFactor
            var written = -1
            // A null table shifts the start position and the starting value, and the loop then
            // reaches source!! only if more than one byte is requested.
            if (source == null) {
                position++
                value += last
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                // The check comes after the write, so the byte at index last is stored before
                // returning, which gives last + 1 bytes in all.
                if (written == last) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                val delta = source!![position]
                position++
                value += delta
            }
        }
    }
}
