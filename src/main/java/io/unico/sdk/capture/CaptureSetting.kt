/*
 * Holds four read-only capture values (a flag, a text, a count and a CaptureTarget) and exposes
 * each through an accessor that also steps the cursor and counter kept in the companion object.
 * Those two counters are shared by every instance, so the result of any accessor, equals, hashCode
 * or toString call depends on all earlier calls on any instance. toString builds its labels with
 * decodeString. decodeString maps each character through a static method loaded by reflection and
 * cached, then may rotate or reverse the characters. decodeName produces that method's name from
 * payloadBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Equality and hashing both use all four constructor values, in constructor order.
 */
class CaptureSetting(
    private val flag: Boolean,
    private val text: String,
    private val count: Int,
    private val camera: CaptureTarget
) : CaptureElement {

    // Each accessor advances the shared counters; some counter states end in a NullPointerException.
    fun flag(): Boolean {
        // From the initial counter 1: step is 108, so cursor becomes 108, the even step passes,
        // and counter ends as (108 + 35) % 128 = 15.
        val step = counter + 107
        var next = step % 128
        cursor = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val result = flag
        next += 35
        counter = next % 128
        return result
    }

    fun text(): String {
        val current = cursor
        // The step comes from the cursor read on entry. With cursor 108, step 135 is odd, counter
        // becomes 7 and the text is returned.
        counter = (current + 123) % 128
        val result = text
        val step = current + 27
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun count(): Int {
        // With counter 7, cursor becomes 20 and step 125 is odd, so counter becomes 125 and the
        // count is returned.
        cursor = (counter + 13) % 128
        val current = cursor
        val result = count
        val step = current + 105
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun camera(): CaptureTarget {
        // With cursor 20, step 99 is odd and counter becomes 99; unlike the other accessors, this
        // one leaves cursor unchanged.
        val step = cursor + 79
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return camera
    }

    override fun equals(other: Any?): Boolean {
        // Only this identity branch and the count-mismatch branch move cursor; every other outcome
        // leaves both counters as they were.
        if (this === other) {
            cursor = (counter + 95) % 128
            return true
        }
        if (other !is CaptureSetting) {
            return false
        }
        // Fields are compared in constructor order and the first mismatch returns false; text and
        // camera are compared with equals, not by reference.
        if (flag != other.flag) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (count != other.count) {
            cursor = (counter + 81) % 128
            return false
        }
        if (camera != other.camera) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Both parity gates read cursor but do not write it; only counter changes here.
        val step = cursor + 47
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val flagHash = if (flag) 1 else 0
        val textHash = text.hashCode()
        val countValue = count
        val cameraHash = camera.hashCode()
        val next = cursor + 119
        counter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // This is the usual base-31 combination with Int overflow wrapping. For flag true and
        // count 3 it is ((31 + textHash) * 31 + 3) * 31 + cameraHash.
        return ((flagHash * 31 + textHash) * 31 + countValue) * 31 + cameraHash
    }

    override fun toString(): String {
        // The rotation, length and delta for each label are computed from platform calls rather
        // than written as constants.
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val minVolume = AudioTrack.getMinVolume()
        val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeString(
            false, 4 - (fadingEdgeLength shr 16),
            "",
            27 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            127 - (pressedStateDuration shr 16), prefixOut
        )
        val prefix = (prefixOut[0] as String).intern()
        val flagValue = flag
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0)
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val trimmedLength = TextUtils.getTrimmedLength("")
        val textLabelOut = arrayOfNulls<Any>(1)
        decodeString(false, 4 - lastIndexOf, "", normalizeMetaState + 8, 115 - trimmedLength, textLabelOut)
        val textLabel = (textLabelOut[0] as String).intern()
        val textValue = text
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val argb = Color.argb(0, 0, 0, 0)
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val countLabelOut = arrayOfNulls<Any>(1)
        // Gravity.getAbsoluteGravity(0, 0) and Color.argb(0, 0, 0, 0) both return 0, and packed
        // position 0L has type 0, so this label uses rotation 4, length 20 and delta 125.
        decodeString(
            false, absoluteGravity + 4,
            "",
            argb + 20, packedPositionType + 125, countLabelOut
        )
        val countLabel = (countLabelOut[0] as String).intern()
        val countValue = count
        val myPid = android.os.Process.myPid()
        val absoluteGravity1 = Gravity.getAbsoluteGravity(0, 0)
        val myTid = android.os.Process.myTid()
        val cameraLabelOut = arrayOfNulls<Any>(1)
        // For a pid and tid below 2^22 both shifts yield 0, giving rotation 4, length 11 and delta
        // 116.
        decodeString(false, (myPid shr 22) + 4, "", absoluteGravity1 + 11, 116 - (myTid shr 22), cameraLabelOut)
        // Labels and values alternate, so the output is the prefix and flag, then the text label
        // and text, then the count label and count, then the camera label and camera.
        val result = prefix + flagValue + textLabel + textValue + countLabel + countValue +
            (cameraLabelOut[0] as String).intern() + camera + ""
        // cursor is advanced only after the whole string has been built.
        cursor = (counter + 107) % 128
        return result
    }

    companion object {
        /**
         * Companion state is static, so it is shared across every CaptureSetting and every thread.
         */
        private var payloadBytes: ByteArray? = null
        private var payloadOffset = 0
        private var slotIndex = 0
        private var slotStep = 1
        private var cursor = 0
        private var counter = 1
        private var seed = -1987507783

        /**
         * initPayload runs before the counters are reset, so payloadBytes is set before decodeName
         * can read it.
         */
        init {
            initPayload()
            slotIndex = 0
            slotStep = 1
            cursor = 0
            counter = 1
            seed = -1987507783
        }

        private fun initPayload() {
            payloadBytes = byteArrayOf()
            payloadOffset = 134
        }

        // Decodes an obfuscated string into out[0], optionally rotated and reversed.
        private fun decodeString(reverse: Boolean, rotation: Int, source: String, length: Int, delta: Int, out: Array<Any?>) {
            val sourceChars = source.toCharArray()
            val state = DecodeState()
            // The result has exactly length chars, whatever the source holds.
            var chars = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index, so this loop ends only if the invoked
            // method changes it.
            while (state.index < length) {
                state.current = sourceChars[state.index]
                // delta is added to each source char before mixing, and the sum is truncated to 16
                // bits by toChar.
                chars[state.index] = (delta + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                val key = seed
                val mixed: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = value.code
                    // The lookup is done once; later calls use the Method stored under this fixed
                    // key in ReflectionCache.cache.
                    var method: Any? = ReflectionCache.cache[2143533142]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            (android.os.Process.myPid() shr 22) + 954,
                            TextUtils.indexOf("", "", 0, 0).toChar(), View.resolveSize(0, 0) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        // With all-zero arguments, decodeName's size is 1, so it returns after
                        // writing one byte and never reads payloadBytes.
                        decodeName(zero.toShort(), zero.toInt(), zero.toShort(), nameOut)
                        method = target.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.cache[2143533142] = method
                    }
                    // A null receiver means a static call; its two Int arguments are the shifted
                    // char code and seed.
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception in InvocationTargetException;
                    // rethrowing the cause lets the original exception propagate.
                    throw e.cause ?: e
                }
                chars[position] = mixed
                try {
                    // The same state object is passed as both arguments.
                    var method: Any? = ReflectionCache.cache[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            343 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            35 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[413938983] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation: for "abcde" with rotation 2, the chars from index 2 move to
            // the front, giving "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                slotIndex = (slotStep + 29) % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // The branch depends on slotStep's parity. With slotStep at its initial 1,
                    // step is 26, so the even branch runs.
                    val step = slotStep + 25
                    slotIndex = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = chars[length / state.index ushr 1]
                        try {
                            var method: Any? = ReflectionCache.cache[413938983]
                            if (method == null) {
                                val classId = 343 - View.getDefaultSize(0, 0)
                                val classKey = ExpandableListView.getPackedPositionType(0L).toChar()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    classId, classKey,
                                    35 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.cache[413938983] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // A plain reversal: for length 3, index 0 takes chars[2], so "abc" becomes
                        // "cba".
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method: Any? = ReflectionCache.cache[413938983]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    KeyEvent.getModifierMetaStateMask().toByte() + 344,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                    34 - TextUtils.indexOf("", '0', 0, 0)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.cache[413938983] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                chars = reversed
            }
            // The caller reads the decoded text from out[0] and interns it.
            out[0] = String(chars)
        }

        // Builds a method name from the payload bytes into out[0].
        private fun decodeName(
            lengthSeed: Short,
            base: Int,
            offsetSeed: Short,
            out: Array<Any?>,
        ) {
            // With the all-zero call from decodeString, value starts at 121, size is 1 and offset
            // is 4.
            var value = base * 3 + 121
            val size = lengthSeed * 4 + 1
            var offset = offsetSeed * 2 + 4
            val source = payloadBytes
            val bytes = ByteArray(size)
            var position = 0
            // A null payload shifts the starting value by the offset; the loop then reads no
            // payload byte only when size is 1.
            if (source == null) {
                value += offset
                offset++
            }
            while (true) {
                bytes[position] = value.toByte()
                position++
                if (position == size) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each later byte is the running sum of payload bytes from offset onward,
                // truncated to a byte when stored.
                value += source!![offset]
                offset++
            }
        }
    }
}
