/*
 * Holds three strings and exposes them through getters, value equality, hashing and a text form,
 * while every member also moves two shared counters, stateA and stateB, in the companion object.
 * getValue returns the first string, which is also given to ValueHolder, and getSecond and
 * getThird return the other two. equals and hashCode compare or combine all three, reaching the
 * first through getValue. toString joins the values with labels built by decodeString, which
 * rewrites characters through methods found by reflection and kept in
 * ReflectiveLoader.methodCache. The companion's init fills byteTable, which decodeBytes reads to
 * build a method name for decodeString.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

class DetailedValue(private val firstValue: String, private val secondValue: String, private val thirdValue: String) : ValueHolder(firstValue) {
    override fun getValue(): String {
        // Both branches below pick firstValue, so a normal return always yields the first string;
        // with stateB = 1, resultInt is 6, stateA becomes 6 and the even branch is taken.
        var number =
            stateB
        val resultInt =
            number + 5
        stateA =
            resultInt % 128
        val result: String
        if ((
                    resultInt.rem(
                        2
                    )) != 0) {
            result = this.firstValue
            val fourthNumber = 89 / 0
        } else {
            result = this.firstValue
        }
        // The second step adds 13 to the stateB snapshot, not to resultInt: with stateB = 1 this
        // gives 14, stateA becomes 14, and the even sum lets the call return; an odd sum makes it
        // throw instead.
        number += 13
        stateA = number % 128
        if ((number.rem(2.toInt())) != 0) {
            throw NullPointerException()
        }
        return result
    }

    fun getSecond(): String {
        var piObject: Any? = null
        // With stateB = 1 the sum is 70, even, so stateA becomes 70 and, after adding 35, stateB
        // becomes 105.
        val number =
            stateB + 69
        var reduced = number % 128
        stateA = reduced
        if ((number.rem(2.toInt())) != 0) {
            piObject!!.hashCode()
            throw NullPointerException()
        }
        val result = this.secondValue
        reduced += 35
        stateB = reduced % 128
        return result
    }

    fun getThird(): String {
        val secondNumber =
            stateB
        // Both writes use the same stateB snapshot, so only the +41 result stays in stateA; this
        // getter never branches or throws.
        stateA = (secondNumber + 97) % 128
        val result = this.thirdValue
        stateA = (secondNumber + 41) % 128
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The parity check on stateB + 31 runs before any comparison, so an odd sum throws even
        // when other is this object.
        var secondNumber =
            stateB
        val thirdNumber =
            secondNumber + 31
        stateA = thirdNumber % 128
        if (thirdNumber.rem(2) != 0) {
            throw NullPointerException()
        }
        // Identity is tested before the type check, so comparing an instance with itself skips the
        // value comparisons.
        if (this === other) {
            return true
        }
        if (other !is DetailedValue) {
            secondNumber += 65
            stateA = secondNumber % 128
            return false
        }
        if (getValue() != other.getValue()) {
            val number = stateA + 111
            stateB = number % 128
            return !((number.rem(2)) != 0)
        }
        // Matching second values fall through to the third: equal third values give true,
        // different ones give false after moving stateB.
        if (this.secondValue == other.secondValue) {
            if (this.thirdValue != other.thirdValue) {
                stateB = (stateA + 15) % 128
                return false
            }
            return true
        }
        val number = stateB + 29
        stateA = number % 128
        return (number.rem(2)) != 0
    }

    override fun hashCode(): Int {
        val firstNumber =
            stateA
        stateB =
            (firstNumber + 9) % 128
        // getValue moves only stateA, so the write below reads the stateB set just above.
        val firstHash = getValue().hashCode()
        val secondHash = this.secondValue.hashCode()
        val thirdHash = this.thirdValue.hashCode()
        stateA = (stateB + 75) % 128
        // The usual 31-multiplier combination, wrapping on Int overflow; hashes 1, 2 and 3 give
        // (1*31 + 2)*31 + 3 = 1026.
        return (firstHash * 31 + secondHash) * 31 + thirdHash
    }

    override fun toString(): String {
        val maxVolume = AudioTrack.getMaxVolume()
        val firstLabel = arrayOfNulls<Any?>(1)
        // The type argument is the sign of AudioTrack.getMaxVolume() minus one, so a positive
        // maximum passes 0.
        decodeString(
            "",
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
            firstLabel
        )
        val firstText = (firstLabel[0] as String).intern()
        val value = getValue()
        val firstIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val secondLabel = arrayOfNulls<Any?>(1)
        decodeString("", firstIndex + 1, secondLabel)
        val secondText = (secondLabel[0] as String).intern()
        val secondIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val thirdLabel = arrayOfNulls<Any?>(1)
        decodeString("", -1 - secondIndex, thirdLabel)
        // Order of the result: first label, first value, second label, second value, third label,
        // third value.
        val result = firstText + value + secondText + this.secondValue + (thirdLabel[0] as String).intern() + this.thirdValue + ""
        val number =
            stateA + 77
        stateB = number % 128
        if ((number.rem(2)) == 0) {
            var piObject: Any? = null
            piObject!!.hashCode()
            throw NullPointerException()
        }
        return result
    }

    companion object {
        // Rolling counters that drive the parity checks in the members above.
        private var cursorA: Int = 0
        /**
         * cursorA and cursorB are moved only by decodeString, while stateA and stateB are moved by
         * the instance members.
         */
        private var cursorB: Int = 1
        private var
                stateA =
            0
        private var
                stateB =
            1
        private var byteOffset = 0
        private var keyValue = -5924087109941608037L
        /**
         * Indexed directly by decodeBytes, so init fills it before any decode runs.
         */
        private var byteTable: ByteArray? = null

        /**
         * initByteTable runs first; the counters and key are then set to the same values as their
         * declarations.
         */
        init {
            initByteTable()
            cursorA = 0
            cursorB = 1
            stateA = 0
            stateB = 1
            keyValue = -5924087109941608037L
        }

        @JvmStatic
        private fun initByteTable() {
            byteTable = byteArrayOf()
            byteOffset = 65
        }

        // Decodes an obfuscated string and stores the result in vectorOffset[0].
        @JvmStatic
        private fun decodeString(second: String?, type: Int, vectorOffset: Array<Any?>) {
            cursorA = (cursorB + 71) % 128
            var charArray: CharArray? = null
            if (second != null) {
                charArray = second.toCharArray()
                cursorA = (cursorB + 41) % 128
            }
            // prepare gets keyValue XORed with a fixed constant, the input chars and type; the
            // first four chars of its result act as a mask, which is why the loop starts at
            // position 4.
            val cursor =
                DecodeCursor()
            val chars =
                DecodeCursor.prepare(
                    keyValue xor -0x3897f7f565963273L,
                    charArray,
                    type
                )
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursorB = (cursorA + 43) % 128
                cursor.offset = (cursor.position - 4)
                val index = cursor.position
                // Each char from position 4 on is XORed with the mask char at position % 4, then
                // passed with its offset (position - 4) and keyValue to the reflected method, and
                // the Char it returns replaces the char in place.
                val value =
                    (chars[cursor.position].code.toLong()) xor (chars[cursor.position % 4].code.toLong())
                val key =
                    cursor.offset.toLong()
                val seed =
                    keyValue
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any?>(3)
                    args[2] = seed
                    args[1] = key
                    args[0] = value
                    // The Method is cached under a fixed key, so only a call that finds no cached
                    // entry performs the load and lookup.
                    var memoize = ReflectiveLoader.methodCache.get(142201313)
                    if (memoize == null) {
                        memoize =
                            (ReflectiveLoader.load(
                                378 + (KeyEvent.getDeadChar(0, 0)),
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 33999).toChar(),
                                44 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(
                                "",
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        ReflectiveLoader.methodCache.put(
                            142201313,
                            memoize
                        )
                    }
                    charValue = (memoize as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflective wrapper, so callers see the
                    // exception raised inside the invoked method.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                // The loop never increments cursor.position itself; the second reflected call
                // receives the cursor twice and is what moves the loop forward.
                try {
                    val cursorArgs = arrayOfNulls<Any?>(2)
                    cursorArgs[0] = cursor
                    cursorArgs[1] = cursor
                    var memoize2 =
                        ReflectiveLoader.methodCache.get(-228979958)
                    if (memoize2 == null) {
                        val cls =
                            ReflectiveLoader.load(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3199,
                                (39817 - TextUtils.lastIndexOf("", '0')).toChar(),
                                28 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                        val nameSeed = (byteTable!![2] + 1).toByte()
                        val nameHolder = arrayOfNulls<Any?>(1)
                        decodeBytes(nameSeed, nameSeed, nameSeed.toShort(), nameHolder)
                        memoize2 = cls.getMethod(
                            nameHolder[0] as String,
                            *arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                        ReflectiveLoader.methodCache.put(
                            -228979958,
                            memoize2
                        )
                    }
                    (memoize2 as Method).invoke(null, *cursorArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four mask chars are dropped, so the stored string has chars.size - 4 characters.
            vectorOffset[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a string from the byte table and stores it in vectorOffset[0].
        @JvmStatic
        private fun decodeBytes(first: Byte, secondNumber: Byte, third: Short, vectorOffset: Array<Any?>) {
            // The output holds first*3 + 1 bytes; first = 2 gives 7.
            val length = first * 3 + 1
            var index = 4 - secondNumber * 2
            val table = byteTable
            // Each output byte is a running sum that starts at 113 - third*2 and adds
            // byteTable[index] after each byte, with index starting at 4 - secondNumber*2; when
            // first = 0 the single byte is 113 - third*2 and the table is never read.
            var thirdNumber = 113 - third * 2
            val output = ByteArray(length)
            var position: Int
            if (table == null) {
                thirdNumber += length
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                output[position] = thirdNumber.toByte()
                if (next == length) {
                    val text = CharArray(output.size)
                    var charIndex = 0
                    while (charIndex < text.size) {
                        // Masking with 255 maps every byte to a char from 0 to 255, so negative
                        // bytes do not produce negative char codes.
                        text[charIndex] = (output[charIndex].toInt() and 255).toChar()
                        charIndex++
                    }
                    vectorOffset[0] = String(text)
                    return
                }
                thirdNumber += table!![index]
                index++
                position = next
            }
        }
    }
}
