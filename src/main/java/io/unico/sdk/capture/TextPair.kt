/*
 * Holds two mutable strings that are compared and hashed by value, and builds its text form by
 * wrapping them in a prefix and a separator produced at run time by the companion's character
 * decoder. The decoder maps each character through an offset and then through a static method
 * found by reflection and cached in ReflectionCache. It may then rotate and reverse the result,
 * and it writes the string into a one-slot array. The method name used for that lookup comes from
 * decodeName, which walks a byte table from a seed value.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

class TextPair private constructor(
    @JvmField var firstPart: String,
    @JvmField var secondPart: String
) {
    /**
     * The no-arg constructor is the only public way to create an instance; both parts start empty
     * and are set through the JvmField properties.
     */
    constructor() : this("", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextPair) return false
        if (firstPart != other.firstPart) return false
        if (secondPart != other.secondPart) return false
        return true
    }

    /**
     * Combines the two hashes with the multiplier 31, consistent with equals; for example, parts
     * hashing to 1 and 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = firstPart.hashCode()
        result = 31 * result + secondPart.hashCode()
        return result
    }

    override fun toString(): String {
        // These platform calls on zero inputs supply the decoder's shift, length and offset
        // arguments, so none of them appears as a plain literal.
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val prefixHolder = arrayOfNulls<Any>(1)
        decode(false, 26 - packedPositionGroup, "", indexOf + 28, deadChar + 280, prefixHolder)
        // intern returns the pooled instance shared by all equal strings.
        val prefix = (prefixHolder[0] as String).intern()
        val firstPart = this.firstPart
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val emptyIndex = TextUtils.indexOf("", "")
        val separatorHolder = arrayOfNulls<Any>(1)
        decode(true, 2 - packedPositionForChild.sign, "", absoluteGravity + 10, emptyIndex + 267, separatorHolder)
        return prefix + firstPart + (separatorHolder[0] as String).intern() + secondPart + ""
    }

    companion object {
        /**
         * Holds the byte steps that decodeName subtracts from its running value to produce each
         * further character.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * Passed as the second argument to each reflective per-character call in decode.
         */
        private const val decodeKey = -1987507949

        // Decodes an obfuscated string into out[0]; the per-character step and the index advance are looked up reflectively.
        private fun decode(reverse: Boolean, shift: Int, encoded: String, length: Int, offset: Int, out: Array<Any?>) {
            val source = encoded.toCharArray()
            // DecoderState carries the loop index, the current source character and the shift, and
            // it is handed to the reflective index-advancing method.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // Each output character starts as the source code plus offset and is then replaced
                // by the reflective method's result for that value.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val ch = result[position]
                try {
                    // Method objects are cached under fixed keys in ReflectionCache, so the class
                    // load and getMethod run only when the cache misses.
                    var method = ReflectionCache.cache[2143533142]
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val owner = ReflectionCache.loadClass(
                            cpuTime.sign + 953,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            (Process.myTid() shr 22) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(zero.toInt(), zero.toShort(), zero.toInt(), nameHolder)
                        method = owner.getMethod(
                            nameHolder[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[2143533142] = method
                    }
                    // invoke on a static method takes null as the receiver, and the boxed return
                    // value is cast to Char.
                    result[position] = (method as Method).invoke(null, ch.code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the wrapped cause when there is one, so an
                    // InvocationTargetException surfaces as the exception the invoked method
                    // threw.
                    throw e.cause ?: e
                }
                // This call receives the state twice and is what moves state.index forward,
                // because the while loop has no increment of its own.
                try {
                    var method = ReflectionCache.cache[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            343 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[413938983] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive shift rotates the array left by shift places through a copy; for example,
            // length 5 and shift 2 turn abcde into cdeab.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal fills a fresh array from the end of result and again advances the index
            // through the cached reflective method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.cache[413938983]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.loadClass(
                                342 - TextUtils.indexOf("", '0', 0),
                                (packedPositionForChild.sign + 1).toChar(),
                                Color.green(0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.cache[413938983] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The string goes into out[0] rather than being returned; callers cast it and intern
            // it.
            out[0] = String(result)
        }

        // Builds a method name from the name table into out[0].
        private fun decodeName(lengthSeed: Int, valueSeed: Short, positionSeed: Int, out: Array<Any?>) {
            // With zero seeds, as in decode's call, length is 1, position starts at 3 and value at
            // 121.
            val length = 1 - lengthSeed * 2
            var position = 3 - positionSeed * 3
            var value = 121 - valueSeed * 4
            val table = nameTable
            val bytes = ByteArray(length)
            var index = 0
            // A null table turns the start value into length minus value before the loop.
            if (table == null) {
                value = length + -value
            }
            while (true) {
                position++
                val next = index + 1
                bytes[index] = value.toByte()
                // Stops after length bytes, so with length 1 it returns before reading the table;
                // otherwise each next byte is the value minus table[position], with position
                // incremented first.
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table!![position]
                index = next
            }
        }
    }
}
