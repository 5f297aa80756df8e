/*
 * Builds a Receiver on demand by looking up a ReceiverSource in DependencyRegistry and wrapping it
 * in DefaultReceiver; if none is registered, it throws NotImplementedError with a message built
 * from the source type's simple name and a deciphered suffix. The companion object holds static
 * key characters, name data and counters, and its init block must set them before INSTANCE is
 * created. decrypt deciphers text one character pair at a time in 16 rounds, calling round
 * functions that are loaded by reflection and cached in ReflectionCache.methodCache under integer
 * keys. decodeName supplies the method names for those reflective lookups.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * A zero-argument function object, so callers can take INSTANCE wherever a provider of Receiver is
 * expected.
 */
internal class ReceiverLambda : Lambda<Receiver>(0), Function0<Receiver> {

    override fun invoke(): Receiver {
        // flowCounterB is assigned only in the companion init, where it is set to 1, so step is 98
        // and flowCounterA becomes 98; the parity check therefore sees an even value.
        val step = flowCounterB + 97
        flowCounterA = step % 128
        if (step % 2 != 0) {
            createReceiver()
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // Each invoke creates a fresh Receiver through createReceiver, so results are not cached.
        val receiver = createReceiver()
        // With flowCounterB at 1, next is 78, which is even.
        val next = flowCounterB + 77
        flowCounterA = next % 128
        if (next % 2 != 0) {
            @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
            val unused = 38 / 0
        }
        return receiver
    }

    fun createReceiver(): Receiver {
        // The registry result is cast to a nullable type, so a missing registration takes the
        // error path below instead of failing on the cast.
        val source = DependencyRegistry.get(ReceiverSource::class) as ReceiverSource?
        if (source != null) {
            return DefaultReceiver(source)
        }
        // The error message is the simple name of ReceiverSource followed by the deciphered
        // suffix.
        val simpleName = ReceiverSource::class.simpleName
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val out = arrayOfNulls<Any>(1)
        // The length passed is 28 minus the caps-mode value, and decrypt writes its output string
        // into out[0].
        decrypt("", 28 - capsMode, out)
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        /**
         * Read by decodeName; initNameData sets it to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * The key characters are set by initKeys and are used only inside decrypt's rounds.
         */
        private var leftKey: Char = '\u0000'
        private var leftKeyTail: Char = '\u0000'
        private var rightKey: Char = '\u0000'
        private var rightKeyTail: Char = '\u0000'
        /**
         * These counters are read and rewritten in decrypt, and each is reduced modulo 128.
         */
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 0
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 0

        @JvmField
        val INSTANCE: ReceiverLambda

        /**
         * Order matters: name data, counters and keys must be set before INSTANCE is built,
         * because INSTANCE's methods read them.
         */
        init {
            nameSeed = 0
            initNameData()
            cipherCounterA = 0
            cipherCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initKeys()
            INSTANCE = ReceiverLambda()
            // With flowCounterB set to 1, step is 60 and flowCounterA becomes 60, which is even.
            val step = flowCounterB + 59
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Deciphers [data] pairwise in 16 rounds using reflectively loaded round functions
         * and stores the first [length] characters as a string in out[0].
         */
        private fun decrypt(data: String, length: Int, out: Array<Any?>) {
            // On the first call cipherCounterB is 1, so entry is 126 and cipherCounterA becomes
            // 126.
            val entry = cipherCounterB + 125
            cipherCounterA = entry % 128
            if (entry % 2 != 0) {
                throw NullPointerException()
            }
            // Input is read two characters at a time, so the data must have an even length for
            // source[cursor.index + 1] to stay in range.
            val source = data.toCharArray()
            val cursor = CipherCursor()
            val result = CharArray(source.size)
            cursor.index = 0
            val pair = CharArray(2)
            // Following the first call, this gives (126 + 35) % 128 = 33.
            cipherCounterB = (cipherCounterA + 35) % 128
            while (cursor.index < source.size) {
                // On the first pass cipherCounterA is 126, so branch is 171, which is odd; the
                // else branch runs and the rounds start at 0.
                val branch = cipherCounterA + 45
                cipherCounterB = branch % 128
                var round: Int
                if (branch % 2 == 0) {
                    pair[0] = source[cursor.index]
                    pair[1] = source[cursor.index / 0]
                    round = 1
                } else {
                    pair[0] = source[cursor.index]
                    pair[1] = source[cursor.index + 1]
                    round = 0
                }
                // sum starts at 58224 and drops by 40503 after each round, so after 16 rounds it
                // reaches -589824, which stays well within Int range.
                var sum = 58224
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The key character is XORed with a 64-bit constant and then truncated back to
                    // 16 bits through toInt().toChar().
                    val rightKeyValue = (rightKey.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val rightTail = rightKeyTail
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightTail.code
                        args[2] = left.code ushr 5
                        args[1] = ((left.code shl 4) + rightKeyValue.code) xor (left.code + sum)
                        args[0] = right.code
                        // Both half-rounds use cache key 168141071, so after the right-half call
                        // stores the method, the left-half lookup finds it.
                        var method = ReflectionCache.methodCache.get(168141071)
                        if (method == null) {
                            val first = (ViewConfiguration.getTouchSlop() shr 8) + 2626
                            val second = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val value = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                first, second,
                                (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1) + 44
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            // An all-zero seed makes decodeName return a one-character name; its
                            // value starts at 119 and its buffer holds one byte.
                            decodeName(seed, seed.toInt(), seed.toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the reflective call's wrapper exception, so callers see the
                        // round function's own exception.
                        throw e.cause ?: e
                    }
                    // Updating pair[1] first is required, because the left-half step below is
                    // computed from the new right value.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val leftKeyValue = (leftKey.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val leftTail = leftKeyTail
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftTail.code
                        // This mirrors the right-half step, with the new right character and the
                        // left key taking the place of the left character and the right key.
                        args[2] = newRight.code ushr 5
                        args[1] = ((newRight.code shl 4) + leftKeyValue.code) xor (newRight.code + sum)
                        args[0] = currentLeft.code
                        var method = ReflectionCache.methodCache.get(168141071)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16779842
                            val second = View.resolveSize(0, 0).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                first, second,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 45
                            ) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(seed, seed.toInt(), seed.toShort(), nameOut)
                            method = cls.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    // The decrement is applied once per round, after both halves have been
                    // updated.
                    sum -= 40503
                    round++
                }
                // The finished pair is written back to the same two positions it was read from.
                result[cursor.index] = pair[0]
                result[cursor.index + 1] = pair[1]
                // Advances the cursor to the next pair
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(556649694)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = ReflectionCache.loadClass(
                            545 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 54
                        ) as Class<*>
                        // nameSeed is 35 after initNameData, so seed is 35 and 5 = 1 and offset is
                        // 0; decodeName then starts its value at 117 and returns a one-character
                        // name.
                        val seed = (nameSeed and 5).toByte()
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(seed, offset.toInt(), offset.toShort(), nameOut)
                        method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed the number of characters in data, or String construction
            // fails.
            out[0] = String(result, 0, length)
        }

        @JvmStatic
        internal fun initKeys() {
            leftKey = '\u4830'
            leftKeyTail = '\u4c35'
            rightKey = '\uede6'
            rightKeyTail = '\u8bb2'
        }

        @JvmStatic
        internal fun initNameData() {
            // An empty array is still non-null, so decodeName takes the branch that leaves value
            // unchanged.
            nameBytes = byteArrayOf()
            nameSeed = 35
        }

        /** Builds a reflective member name from [nameBytes] and stores it in out[0]. */
        private fun decodeName(seed: Byte, offsetSeed: Int, lengthSeed: Short, out: Array<Any?>) {
            // With lengthSeed 0, scaled is 0, so the buffer holds one byte and last is 0; the loop
            // then returns after its first store without indexing source.
            val scaled = lengthSeed * 3
            var position = 3 - offsetSeed * 2
            val source = nameBytes
            var value = 119 - seed * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            // Only a null nameBytes folds the starting position into the first value.
            if (source == null) {
                value += position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Each later byte is the running sum of the previous value and the next source
                // byte, truncated to 8 bits.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff, so it maps to a character from 0 to 255
                    // instead of a negative value.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val next = source!![position]
                index++
                value = next + value
            }
        }
    }
}
