/*
 * Holds two strings and returns them through two getters, value equality, a hash and a formatted
 * string. Each method also rewrites the companion's counters modulo 128, and several branch or
 * throw on their parity, so results depend on earlier calls from any instance. toString gets its
 * fixed text from decode, a 16-round cipher over character pairs whose round function and position
 * step are static methods found by reflection, named through decodeString and cached in
 * setAspectRatio.valueOf by integer id.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import java.lang.reflect.Method

class saveAttributeDataForStyleable(private val onUserClosedCameraManually: String, private val AcessoBioListener: String) {
    /**
     * Both branches read the first constructor value; tempState picks the branch and the new
     * counters. With tempState 1, i is 106, which is even, so the second branch runs, tempIndex
     * becomes 106 and tempState becomes (106 + 25) % 128 = 3.
     */
    fun onSystemChangedTypeCameraTimeoutFaceInference(): String {
        val i = tempState + 105
        var next = i % 128
        tempIndex = next
        val value: String
        if (i % 2 != 0) {
            value = onUserClosedCameraManually
            29 / 0
        } else {
            value = onUserClosedCameraManually
        }
        next += 25
        tempState = next % 128
        return value
    }

    /**
     * Returns the second value only when both sums are even. With tempState 1, 80 and 60 pass and
     * tempIndex ends at 60; an odd sum throws NullPointerException.
     */
    fun onSystemClosedCameraTimeoutSession(): String {
        var state = tempState
        val i = state + 79
        tempIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val str = AcessoBioListener
        state += 59
        tempIndex = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return str
    }

    /**
     * Equal for the same instance, or for the same class with both strings matching in order;
     * counters change only on the identity path and when just the second string differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            tempState = (tempIndex + 75) % 128
            return true
        }
        if (other !is saveAttributeDataForStyleable) {
            return false
        }
        if (this.onUserClosedCameraManually != other.onUserClosedCameraManually) {
            return false
        }
        if (this.AcessoBioListener == other.AcessoBioListener) {
            return true
        }
        tempIndex = (tempState + 43) % 128
        return false
    }

    /**
     * Counter parity picks the formula: with tempIndex 0, i is 123, which is odd, so
     * first.hashCode() * 31 + second.hashCode() is returned; on even i Kotlin masks the shift of
     * 94 to 30.
     */
    override fun hashCode(): Int {
        val i = tempIndex + 123
        tempState = i % 128
        return if (i % 2 == 0) {
            (onUserClosedCameraManually.hashCode() shl 94) ushr AcessoBioListener.hashCode()
        } else {
            onUserClosedCameraManually.hashCode() * 31 + AcessoBioListener.hashCode()
        }
    }

    /**
     * The lengths passed to decode are framework values shifted right by 16, so any tap timeout or
     * edge slop below 65536 gives 9 and 8.
     */
    override fun toString(): String {
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val prefix = decode("", 9 - (tapTimeout shr 16)).intern()
        val first = onUserClosedCameraManually
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val result = prefix + first + decode("", 8 - (edgeSlop shr 16)).intern() + AcessoBioListener + ""
        // The check runs after the text is built; with tempState 1 the sum 42 is even and the text
        // is returned.
        val i = tempState + 41
        tempIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val keyOffset = 51
        /**
         * Decode's counters: each step sets one from the other plus a constant modulo 128, and the
         * parity of the sum picks how a pair is loaded.
         */
        private var counterA = 0
        private var counterB = 1
        private var tempIndex = 0
        private var tempState = 1
        /**
         * Round keys: the first two update the right half, the last two update the left half.
         */
        private val onSystemChangedTypeCameraTimeoutFaceInference = '\u6a4b'
        private val onSystemClosedCameraTimeoutSession = '\u1df2'
        private val onErrorAcessoBio = '\u979f'
        private val AskPermissionActivity = '\u1cb7'

        // Decodes the characters pairwise in 16 rounds; the round function is resolved reflectively and cached by id.
        private fun decode(string: String, length: Int): String {
            val entry = counterA + 41
            counterB = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            val source = string.toCharArray()
            // The read position is a field of an object handed to the reflective step below;
            // nothing else advances it, so the loop ends only when that call moves it past the
            // end.
            val position = AutoFitTextureView()
            val result = CharArray(source.size)
            position.onUserClosedCameraManually = 0
            val block = CharArray(2)
            counterA = (counterB + 35) % 128
            while (position.onUserClosedCameraManually < source.size) {
                val step = counterA + 87
                counterB = step % 128
                // An odd step loads the pair at the position from round 0; an even step loads the
                // previous and current characters from round 1.
                val variant = if (step % 2 == 0) 21 else 29
                // Starts at 58224 and drops by 40503 after each round, so the second round uses
                // 17721.
                var sum = 58224
                var round: Int
                if (variant != 21) {
                    block[0] = source[position.onUserClosedCameraManually]
                    block[1] = source[position.onUserClosedCameraManually + 1]
                    round = 0
                } else {
                    block[1] = source[position.onUserClosedCameraManually]
                    block[0] = source[position.onUserClosedCameraManually - 1]
                    round = 1
                }
                while (round < 16) {
                    counterA = (counterB + 101) % 128
                    val right = block[1]
                    val left = block[0]
                    // toInt().toChar() keeps only the low 16 bits, so only the constant's low bits
                    // 0x33DC affect the key.
                    val leftKey = (onErrorAcessoBio.code.toLong() xor 0xE78A2D4DF26233DCuL.toLong()).toInt().toChar()
                    val leftRoundKey = AskPermissionActivity
                    // The right half, the left half mixed with key and sum, the left half shifted
                    // right by five, and the round key go in that order to a static four-Int
                    // method returning the new right half.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftRoundKey.code
                        args[2] = left.code ushr 5
                        args[1] = ((left.code shl 4) + leftKey.code) xor (left.code + sum)
                        args[0] = right.code
                        // On a cache miss the owner class comes from
                        // setAspectRatio.onUserClosedCameraManually and the name from
                        // decodeString; storing the Method lets later rounds and the left-half
                        // update, which shares this id, skip the lookup.
                        var method = setAspectRatio.valueOf.get(168141071)
                        if (method == null) {
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                2625 - ImageFormat.getBitsPerPixel(0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                44 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val nameSeed = encodedBytes!![0]
                            method = owner.getMethod(
                                decodeString(nameSeed.toShort(), (nameSeed - 1).toByte().toShort(), nameSeed.toShort()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            setAspectRatio.valueOf.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause surfaces the invoked method's own exception instead
                        // of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightKey = (onSystemChangedTypeCameraTimeoutFaceInference.code.toLong() xor 0xE78A2D4DF26233DCuL.toLong()).toInt().toChar()
                    val rightRoundKey = onSystemClosedCameraTimeoutSession
                    // Uses the freshly computed right half, so the right update must come first.
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightRoundKey.code
                        args[2] = newRight.code ushr 5
                        args[1] = ((newRight.code shl 4) + rightKey.code) xor (newRight.code + sum)
                        args[0] = currentLeft.code
                        var method = setAspectRatio.valueOf.get(168141071)
                        if (method == null) {
                            val owner = setAspectRatio.onUserClosedCameraManually(
                                2625 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                KeyEvent.keyCodeFromString("") + 44
                            ) as Class<*>
                            val nameSeed = encodedBytes!![0]
                            method = owner.getMethod(
                                decodeString(nameSeed.toShort(), (nameSeed - 1).toByte().toShort(), nameSeed.toShort()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            setAspectRatio.valueOf.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The sum changes only after both halves, so both use one value per round.
                    sum -= 40503
                    round++
                }
                result[position.onUserClosedCameraManually] = block[0]
                result[position.onUserClosedCameraManually + 1] = block[1]
                // Advances the position to the next pair.
                try {
                    val args = arrayOf<Any?>(position, position)
                    var method = setAspectRatio.valueOf.get(556649694)
                    if (method == null) {
                        val ownerIndex = 545 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = setAspectRatio.onUserClosedCameraManually(
                            ownerIndex,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            53 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        // keyOffset and 5 is 51 and 5, which is 1.
                        val nameSeed = (keyOffset and 5).toByte()
                        val nameBase = encodedBytes!![0]
                        method = owner.getMethod(
                            decodeString(nameSeed.toShort(), (-nameSeed).toByte().toShort(), nameBase.toShort()),
                            Any::class.java, Any::class.java
                        )
                        setAspectRatio.valueOf.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept.
            val decoded = String(result, 0, length)
            val exit = counterB + 111
            counterA = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return decoded
        }

        /**
         * Builds bytes as a running sum: the first is 119 - 2 * valueSeed, and each later one adds
         * the source byte from index indexSeed + 5 onward. There are 1 - 3 * lengthSeed bytes, so
         * lengthSeed -2 gives seven, while 0 gives one byte without reading source.
         */
        private fun decodeString(valueSeed: Short, indexSeed: Short, lengthSeed: Short): String {
            val source = encodedBytes
            val count = lengthSeed * 3
            var value = 119 - valueSeed * 2
            var index = indexSeed + 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                position = 0
                value += last
            } else {
                position = 0
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                position++
                value += next
            }
        }
    }
}
