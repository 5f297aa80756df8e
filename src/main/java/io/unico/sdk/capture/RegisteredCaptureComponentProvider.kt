/*
 * Looks up the component registered under RegisteredComponent in ServiceLocator and returns it as
 * a CaptureComponent. If nothing is registered, it builds an error message and throws. invoke and
 * resolveComponent share the companion counters flagA and flagB: each call steps one counter and
 * branches on whether the result is odd or even. The error message's suffix comes from
 * decodeString. decodeString turns decodeTable into key words through reflectively loaded methods,
 * whose names decodeBytes builds, and then runs the encoded ints through sixteen rounds. Companion
 * init fills encodedBytes and decodeTable before instance is created.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Supplies the [CaptureComponent] registered in [ServiceLocator].
 */
internal class RegisteredCaptureComponentProvider internal constructor() : Function0<CaptureComponent> {

    /**
     * Trace after init: flagB is 19, so counter = 19 + 39 = 58. That is even, so flagA becomes 58
     * and the plain return path runs.
     */
    override fun invoke(): CaptureComponent {
        val counter = flagB + 39
        flagA = counter % 128
        if (counter % 2 != 0) {
            resolveComponent()
            throw NullPointerException()
        }
        return resolveComponent()
    }

    /**
     * Casts the found object to RegisteredComponent and then to CaptureComponent, so an object of
     * another type fails with ClassCastException. A null lookup is never returned; it ends in
     * NotImplementedError carrying the class's simple name plus a decoded suffix.
     */
    fun resolveComponent(): CaptureComponent {
        // Continuing the trace: 58 + 51 = 109, which is odd, so flagB becomes 109 and the branch
        // at the next lines is skipped.
        val counter = flagA + 51
        flagB = counter % 128
        if (counter % 2 == 0) {
            ServiceLocator.resolve(RegisteredComponent::class)
            throw NullPointerException()
        }
        val o = ServiceLocator.resolve(RegisteredComponent::class)
        if (o != null) {
            val component = o as RegisteredComponent
            // Continuing the trace: (109 + 81) % 128 = 62 is stored in flagA.
            flagA = (flagB + 81) % 128
            return component as CaptureComponent
        }
        val simpleName = RegisteredComponent::class.simpleName
        val message = arrayOfNulls<Any>(1)
        // Shifting getScrollBarFadeDuration() right by 16 gives 0 for any duration below 65536 ms,
        // so the requested length is 28.
        decodeString(intArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 28, message)
        // intern returns the pooled instance of the decoded text.
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        /**
         * Byte source for decodeBytes, assigned once during companion init.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * Raw key words for decodeString; each one passes through a reflectively found method
         * before it is used.
         */
        private var decodeTable: IntArray? = null
        /**
         * Rolling counters that decodeString updates; every update is taken mod 128, so after the
         * first update each stays in 0..127.
         */
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 1
        /**
         * Shared by invoke and resolveComponent. Each update is taken mod 128, so the values stay
         * in 0..127.
         */
        private var flagA: Int = 0
        private var flagB: Int = 1

        @JvmField
        val instance: RegisteredCaptureComponentProvider

        /**
         * The tables are assigned before instance is built. flagB ends at (0 + 19) % 128 = 19,
         * which replaces its declared value of 1.
         */
        init {
            initEncodedBytes()
            initDecodeTable()
            instance = RegisteredCaptureComponentProvider()
            flagB = (flagA + 19) % 128
        }

        private fun initDecodeTable() {
            decodeTable = intArrayOf()
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 124
        }

        /**
         * Builds a short string from [encodedBytes]; the result is written to [out] at index 0.
         */
        private fun decodeBytes(
            tableOffset: Int,
            sizeParam: Short,
            seed: Short,
            out: Array<Any?>
        ) {
            // The length is always odd: sizeParam 0 gives 1 byte, and sizeParam 3 gives 7.
            val size = sizeParam * 2 + 1
            val table = encodedBytes
            // Reading starts four entries in and skips two entries per unit of tableOffset, so
            // tableOffset 0 reads from index 4.
            var position = tableOffset * 2 + 4
            val bytes = ByteArray(size)
            var value: Int
            var index: Int
            // With no table, the first byte is derived from size plus the start position.
            if (table == null) {
                val start = position
                position++
                value = size + start
                index = 0
            } else {
                // With a table, the first byte depends only on seed: each unit of seed lowers it
                // by 3, so seed 0 starts at 104.
                value = 104 - seed * 3
                index = 0
            }
            // Each later byte adds the next table entry to a running Int sum. toByte keeps only
            // the low 8 bits, so wraparound is harmless.
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // When size is 1, the loop returns after one byte without reading the table. That
                // is why the zero-argument calls below need no table entries.
                if (next == size) {
                    // each byte becomes one char with a zero high byte
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    // ISO_8859_1 maps each byte to exactly one char.
                    return
                }
                val delta = table!![position]
                position++
                value += delta
                index = next
            }
        }

        /**
         * Decrypts a string stored as pairs of ints; the first [length] chars are written to [out] at index 0.
         */
        private fun decodeString(
            encoded: IntArray,
            length: Int,
            out: Array<Any?>
        ) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            // The key under which the per-word transform Method is cached in
            // ReflectionCache.methodCache, so the class load and name lookup run only when the
            // cache has no entry.
            val keyMethodId = -420434226

            var table = decodeTable
            if (table != null) {
                val counter = decodeStateB + 73
                decodeStateA = counter % 128
                val size = table.size
                val transformed = IntArray(size)
                // The parity of the counter picks the start index. On an odd counter,
                // transformed[0] stays 0. Trace: decodeStateB starts at 1, and 1 + 73 = 74 is
                // even, so every word is transformed.
                var index = if (counter % 2 != 0) 1 else 0
                while (index < size) {
                    val word = table[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                2999 - ExpandableListView.getPackedPositionGroup(0L),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59855).toChar(),
                                44 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), zero.toShort(), zero.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        // A null receiver means the target is a static method; its boxed result is
                        // cast to Int.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        // Rethrows the underlying cause, such as the exception wrapped by
                        // InvocationTargetException, so callers see the target's own exception.
                        throw th.cause ?: th
                    }
                    transformed[index] = value
                    index++
                }
                decodeStateB = (decodeStateA + 33) % 128
                table = transformed
            }
            // The key length follows the first pass's table, but its contents are copied from the
            // second pass below.
            val keySize = table!!.size
            val key = IntArray(keySize)
            // The second pass transforms every word of decodeTable again, starting at index 0
            // regardless of parity.
            var keySource = decodeTable
            if (keySource != null) {
                val size = keySource.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val word = keySource[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.methodCache.get(keyMethodId)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                2999 - TextUtils.indexOf("", ""),
                                (packedPosition.sign + 59856).toChar(),
                                45 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), zero.toShort(), zero.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(keyMethodId, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    transformed[index] = value
                }
                decodeStateA = (decodeStateB + 57) % 128
                keySource = transformed
            }
            // Both passes start from decodeTable, so keySource has exactly keySize entries to
            // copy.
            System.arraycopy(keySource, 0, key, 0, keySize)
            state.index = 0
            decodeStateA = (decodeStateB + 53) % 128
            while (state.index < encoded.size) {
                // Each encoded int splits into a high and a low 16-bit char. For example,
                // 0x00410042 gives the chars 0x41 and 0x42.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // The chars are rejoined into two 32-bit halves of the block.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is permuted before the rounds and again after the block is output.
                CipherState.permuteKey(key)
                decodeStateB = (decodeStateA + 97) % 128

                // Each round XORs left with its round key and passes the mixed value and the state
                // to the reflective method. The halves then rotate: the old right becomes left and
                // the method's result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methodCache.get(-1131739624)
                        if (method == null) {
                            val classId = 142 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(
                                classId,
                                (cpuTime.sign - 1).toChar(),
                                Color.argb(0, 0, 0, 0) + 44
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-1131739624, method)
                        }
                        result = (method as Method).invoke(null, *args) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last rotation, then XORs right with key[16] and left with key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                val left = state.left
                val right = state.right
                // ushr is used so that the high half does not carry sign bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(key)
                // The two ints at state.index and state.index + 1 yield four chars, which are
                // placed starting at chars[state.index * 2].
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    // The same state object fills both arguments of this reflective call, so any
                    // change the call makes to it is visible to the loop condition.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            72 - View.combineMeasuredStates(0, 0),
                            (52497 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Only the first length chars form the result, so output past that point is dropped.
            out[0] = String(chars, 0, length)
        }
    }
}
