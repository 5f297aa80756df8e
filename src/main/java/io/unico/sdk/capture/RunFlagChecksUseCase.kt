/*
 * Runs five flag checks as a use case: execute casts its input to Boolean and runChecks calls
 * evaluate on each check, packing the results into a FlagCheckResult. If any check throws, the
 * error is rethrown as a plain Exception whose message joins decodeString's output with the caught
 * exception's text. The companion object holds mutable counters that execute and runChecks update
 * on every call, plus the key and byte tables read by decodeString and decodeName. decodeString
 * looks up helper methods through ReflectionCache and stores each Method under a fixed integer
 * key, so later calls skip the lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * The checks are evaluated in constructor order, and their results reach FlagCheckResult in that
 * same order.
 */
class RunFlagChecksUseCase(private val firstCheck: FirstFlagCheck, private val secondCheck: SecondFlagCheck, private val performer: ThirdFlagCheck, private val info: FourthFlagCheck, private val extra: FifthFlagCheck) : UseCase<Any, Any> {
    override fun execute(
        input: Any
    ): Any {
        // Derives executeState from the shared counter; starting from executeCounter 0, the first
        // call gives (0 + 85) % 128 = 85.
        executeState = (executeCounter + 85) % 128
        val result =
            runChecks(input as Boolean)
        // Stores (executeState + 101) % 128, the same value runChecks wrote, for example (85 +
        // 101) % 128 = 58, which seeds the next call's executeState.
        executeCounter = (executeState + 101) % 128
        return result
    }

    private fun runChecks(flag: Boolean): FlagCheckResult {

        // An exception from any evaluate call stops the remaining checks, so no partial
        // FlagCheckResult is ever returned.
        val result = try {
            FlagCheckResult(
                firstCheck.evaluate(),
                secondCheck.evaluate(),
                performer.evaluate(),
                info.evaluate(),
                extra.evaluate()
            )
        } catch (e: Exception) {
            // decodeString writes its result into slot 0 of this array, which is then cast to
            // String.
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), Color.red(0) + 28, out)
            // Only the caught exception's toString text is kept, so its type and stack trace are
            // not attached as a cause.
            throw Exception((out[0] as String).intern() + e.toString())
        }
        // With the first call's executeState of 85, state is 186 and even, so the throw is
        // skipped; executeCounter stays even and executeState stays odd from call to call, so
        // state stays even in that sequence.
        val state = executeState + 101
        executeCounter = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return result

    }

    /**
     * These counters and tables belong to the class, not to an instance, so every instance reads
     * and updates the same values.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameOffset = 0
        private var decodeCounter = 0
        private var decodeIncrement = 1
        private var executeCounter = 0
        private var executeState = 1
        /**
         * Starts as an empty array, so both key-mapping passes in decodeString produce empty
         * arrays.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        /**
         * Runs once when the companion object is initialized, before any decodeName call can read
         * nameBytes.
         */
        init {
            initNameData()
        }

        private fun initNameData() {
            nameBytes = byteArrayOf()
            nameOffset = 15
        }

        // Decodes a string from encrypted int blocks with a 16-round Feistel cipher;
        // the key mapping and round helpers are resolved through reflection.
        private fun decodeString(
            encoded: IntArray,
            length: Int,
            out: Array<Any?>
        )
        {
            // state carries the two 32-bit halves of the current block and the read position in
            // encoded.
            val state = BlockState()
            val block = CharArray(4)
            // Each int in encoded yields two 16-bit chars, so the output buffer is twice the input
            // length.
            val chars = CharArray(encoded.size * 2)
            var keys = cipherKeys
            val methodKey = -420434226

            // Maps every key through a static int-to-int method found by reflection; with an empty
            // key array the loop does nothing.
            if (keys != null) {
                val size = keys.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val key = keys[index]
                    mapped[index] = try {
                        // The Method is cached under methodKey, so the class load and name lookup
                        // happen only on the first miss.
                        var method = ReflectionCache.methodCache.get(methodKey)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                android.os.Process.getGidForName("") + 3000,
                                (59855 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                -16777171 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // Called with seed 0, start -1 and count 0, which decodeName turns
                            // into a one-byte method name.
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(methodKey, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures in InvocationTargetException, so the
                        // cause is unwrapped to surface the original throwable.
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // size comes from this first pass, and both passes start from the same cipherKeys, so
            // it matches the second pass's length.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // A second, independent pass maps cipherKeys again, and roundKeys is copied from this
            // pass, not from keys.
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val sourceSize = sourceKeys.size
                val mapped = IntArray(sourceSize)
                var index = 0
                while (index < sourceSize) {
                    // The branch follows the parity of step; with decodeIncrement at its shown
                    // value of 1, step is 126 and even, so the else branch runs and index advances
                    // by one.
                    val step = decodeIncrement + 125
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val key = sourceKeys[index]
                        mapped[index] = try {
                            var method = ReflectionCache.methodCache.get(methodKey)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 3000,
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59855).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 45
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(methodKey, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index = index shr 1
                    } else {
                        val key = sourceKeys[index]
                        mapped[index] = try {
                            var method = ReflectionCache.methodCache.get(methodKey)
                            if (method == null) {
                                val base = AndroidCharacter.getMirror('0').code + 2951
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val type = ReflectionCache.loadClass(
                                    base,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                            + 59854).toChar(),
                                    44 - TextUtils.lastIndexOf("", '0', 0, 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(methodKey, method)
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        index++
                    }
                }
                sourceKeys = mapped
            }
            // Copies the mapped keys into roundKeys, which the rounds below read and permuteKeys
            // rearranges.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            state.index = 0
            // Each pass reads encoded[state.index] and encoded[state.index + 1] as one 64-bit
            // block.
            while (state.index < encoded.size) {
                decodeCounter = (decodeIncrement + 11) % 128
                // Splits each int into its high and low 16-bit chars, then rebuilds left from the
                // first int and right from the second.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.permuteKeys(roundKeys)
                // Sixteen rounds use roundKeys[0] through roundKeys[15]; entries 16 and 17 are
                // used after the loop, so roundKeys needs at least 18 entries.
                for (i in 0..15) {
                    state.left = state.left xor roundKeys[i]
                    val mixed = BlockState.mix(state.left)
                    val value = try {
                        var method = ReflectionCache.methodCache.get(-1131739624)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionCache.loadClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 142,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                43 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1131739624, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel step: the old right half becomes left, and the round output becomes
                    // the new right half.
                    state.left = state.right
                    state.right = value
                }
                // Undoes the last round's swap, then XORs the halves with the two final keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permuteKeys(roundKeys)
                // Writes the four chars at state.index * 2 onward, so each int of input fills two
                // output slots.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methodCache.get(257699308)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            71 - TextUtils.lastIndexOf("", '0', 0),
                            (52498 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(257699308, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; length must not exceed chars.size, or the String
            // constructor throws.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds a byte array of count * 2 + 1 bytes, where each byte after the first is the
         * previous value minus the next byte of nameBytes.
         */
        private fun decodeName(seed: Int, start: Byte, count: Byte, out: Array<Any?>) {
            val length = count * 2 + 1
            var position = start + 4
            val source = nameBytes
            val bytes = ByteArray(length)
            var value: Int
            var index: Int
            // init sets nameBytes to a non-null array, so the else branch sets the first value
            // from seed.
            if (source == null) {
                value = length + -position
                index = 0
            } else {
                value = 104 - seed * 3
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // With count 0 the length is 1, so the loop returns after storing the first byte
                // and never reads source.
                if (++index == length) {
                    // The hibyte constructor maps each byte b to the char (b and 0xFF), with a
                    // high byte of 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += -source!![position]
            }
        }
    }
}
