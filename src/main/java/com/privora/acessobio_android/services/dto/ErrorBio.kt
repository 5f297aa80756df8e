/*
 * Holds an error code and description as an unchangeable value with data-class style accessors,
 * destructuring, copy, equality and hashing, and builds its text form from pieces produced by a
 * private char decoder. Every public method also steps two counters, opCounter and opState, kept
 * in the companion and shared by all instances; several methods throw when a stepped value has a
 * given parity, so a call's outcome depends on the calls made before it. The decoder handles pairs
 * of chars through a method found by reflection and cached in ReflectionCache, and
 * resolveMethodName builds that method's name.
 */
package com.privora.acessobio_android.services.dto

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.sdk.capture.AutoFitTextureView
import io.unico.sdk.capture.ReflectionCache
import java.lang.reflect.Method

/**
 * code and description are fixed at construction and have no setters, so copy is the only way to
 * get a changed value.
 */
class ErrorBio(
    private val code: Int,
    private val description: String
) {

    fun getCode(): Int {
        // Each step adds a constant to one counter and reduces it mod 128, so both counters stay
        // in 0..127. From the initial opCounter 0 and opState 1, step is 35, which is odd, so
        // nothing is thrown; next becomes 78 and is stored in opCounter, and since 78 is even the
        // code is returned.
        val step = opCounter + 35
        var next = step % 128
        opState = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = code
        next += 43
        opCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getDescription(): String {
        // Unlike the other accessors, this one has no throwing branch; it only advances opCounter
        // and then opState.
        val next = (opState + 11) % 128
        opCounter = next
        val value = description
        opState = (next + 105) % 128
        return value
    }

    /**
     * component1 and component2 let callers destructure, as in val (c, d) = error; component1
     * reads opState but writes only opCounter.
     */
    operator fun component1(): Int {
        var state = opState
        val step = state + 51
        opCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = code
        state += 77
        opCounter = state % 128
        if (state % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    operator fun component2(): String {
        val step = opState + 103
        opCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return description
    }

    /**
     * The defaults take this instance's fields, so copy(code = 2) keeps the description. The new
     * object is built before the counter check, so a throw discards it.
     */
    fun copy(code: Int = this.code, description: String = this.description): ErrorBio {
        val copied = ErrorBio(code, description)
        val step = opCounter + 45
        opState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return copied
    }

    /**
     * Equality compares code and then description, the same fields hashCode mixes, so equal
     * objects hash alike; each return path advances a different counter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = opCounter + 23
            opState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        if (other !is ErrorBio) {
            opState = (opCounter + 91) % 128
            return false
        }

        if (code != other.code) {
            opState = (opCounter + 115) % 128
            return false
        }

        if (description != other.description) {
            opCounter = (opState + 35) % 128
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = code
        opState = (opCounter + 109) % 128
        // For code 5 and a description whose hash is h, the result is 31*5 + h = 155 + h, and Int
        // overflow wraps silently.
        result = 31 * result + description.hashCode()
        val step = opCounter + 43
        opState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val threadTime = SystemClock.currentThreadTimeMillis()
        val prefixHolder = arrayOfNulls<Any>(1)
        // Each decoded piece comes back through a one-element array; its length argument is the
        // sign of a platform call result plus a constant.
        decodeString("", (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 13, prefixHolder)
        val prefix = (prefixHolder[0] as String).intern()
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val middleHolder = arrayOfNulls<Any>(1)
        decodeString("", 14 - packedPositionType, middleHolder)
        // The text is the prefix, the code, the middle piece and the description, joined in that
        // order.
        val text = prefix + code + (middleHolder[0] as String).intern() + description + ""
        val step = opState + 65
        opCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {

        // Source bytes for the reflectively resolved method names.
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Obfuscation counters.
        private var decodeCounter = 0
        private var decodeState = 1
        private var opCounter = 0
        private var opState = 1

        // Key material for the two rounds of the string decoder.
        private val secondRoundMask = '\u56ec'
        private val secondRoundKey = '\u6b22'
        private val firstRoundMask = '\uc743'
        private val firstRoundKey = '\u2ce8'

        /**
         * Decodes [encoded] two chars at a time in 16 rounds and stores the first [length] chars in result[0].
         */
        private fun decodeString(encoded: String, length: Int, result: Array<Any?>) {
            // Input is read two chars at a time, so an odd-length string would index past its end
            // at the second char of the last pair.
            val chars = encoded.toCharArray()
            // cursor.position is the only loop index, and nothing in this method increments it, so
            // the loop ends only if the reflective call after each pair moves it forward.
            val cursor = AutoFitTextureView()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                val step = decodeCounter + 39
                decodeState = step % 128
                // sum restarts at 58224 for each pair and drops by 40503 after every round,
                // wrapping as an Int; round 0 uses 58224 and round 1 uses 17721.
                var sum = 58224
                var round: Int
                if (step % 2 == 0) {
                    block[0] = chars[cursor.position]
                    block[0] = chars[cursor.position]
                    round = 1
                } else {
                    block[0] = chars[cursor.position]
                    block[1] = chars[cursor.position + 1]
                    round = 0
                }
                // Each round first replaces block[1] using block[0] and sum, then replaces
                // block[0] using the new block[1]. The two halves update in turn, so this order
                // matters.
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The mask char is recomputed every round from the stored constant; only the
                    // low 16 bits survive the toInt().toChar() narrowing.
                    val firstMask = (firstRoundMask.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val firstKey = firstRoundKey
                    val mixedRight = try {
                        val args = arrayOf<Any?>(
                            right.code,
                            (left.code + sum) xor ((left.code shl 4) + firstMask.code),
                            left.code ushr 5,
                            firstKey.code
                        )
                        // The Method is looked up once and cached under a fixed key. Both halves
                        // of the round share that key, so whichever half runs first fills the
                        // cache for the other.
                        var method = ReflectionCache.methods[168141071]
                        if (method == null) {
                            val classId = Color.red(0) + 2626
                            val minVolume = AudioTrack.getMinVolume()
                            val roundClass = ReflectionCache.loadClass(
                                classId,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                View.combineMeasuredStates(0, 0) + 44
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            resolveMethodName(0, 1, 0, nameHolder)
                            method = roundClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        // Reflection wraps a thrown exception, so its cause, when present, is
                        // rethrown to surface the called method's own exception.
                        throw th.cause ?: th
                    }
                    block[1] = mixedRight
                    val leftBlock = block[0]
                    val secondMask = (secondRoundMask.code.toLong() xor 0xe78a2d4df26233dcUL.toLong()).toInt().toChar()
                    val secondKey = secondRoundKey
                    val mixedLeft = try {
                        val args = arrayOf<Any?>(
                            leftBlock.code,
                            ((mixedRight.code shl 4) + secondMask.code) xor (mixedRight.code + sum),
                            mixedRight.code ushr 5,
                            secondKey.code
                        )
                        var method = ReflectionCache.methods[168141071]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val roundClass = ReflectionCache.loadClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2625,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                -16777172 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            resolveMethodName(0, 1, 0, nameHolder)
                            method = roundClass.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(168141071, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    block[0] = mixedLeft
                    sum -= 40503
                    round++
                }
                // After 16 rounds both halves go back to the positions they came from, so decoded
                // keeps the input length.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // This call gets the cursor as both arguments and is cached under its own key,
                // separate from the round method.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods[556649694]
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0', 0, 0) + 546
                        val classKey = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val advanceClass = ReflectionCache.loadClass(
                            classId,
                            classKey,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 52
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        resolveMethodName(0, 0, 0, nameHolder)
                        method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(556649694, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // length must not exceed the decoded size, or the String constructor throws; only the
            // first length chars are kept, and the result is returned through result[0].
            val str = String(decoded, 0, length)
            decodeState = (decodeCounter + 69) % 128
            result[0] = str
        }

        /**
         * Builds a method name from [methodNameBytes] and stores it in result[0].
         */
        private fun resolveMethodName(first: Short, second: Short, third: Short, result: Array<Any?>) {
            // index starts at 3 - 2*third and is incremented before each read, so with third = 0
            // the first byte read from the source is at offset 4.
            var index = 3 - third * 2
            var value = second * 2 + 117
            val last = first * 3
            val source = methodNameBytes
            // bytes holds last + 1 entries, where last is 3*first. Each pass writes one entry and
            // then adds the next source byte to value, so every char is a running sum.
            val bytes = ByteArray(last + 1)
            var position = -1
            // When the source array is null, the start value comes from index and last instead.
            // The loop still reads source on every pass after the first, so only a one-byte name
            // avoids dereferencing it.
            if (source == null) {
                value = index + last
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                // With first = 0, last is 0, so a single byte is written and the function returns
                // before reading source; all three callers pass first = 0.
                if (position == last) {
                    // Masking with 0xff maps each signed byte to a char in 0..255 instead of
                    // sign-extending it.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += source!![index]
            }
        }
    }
}
