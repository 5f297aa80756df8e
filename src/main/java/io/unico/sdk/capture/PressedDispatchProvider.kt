/*
 * Supplies a PressedDispatcher built on the SaveEnabled registered in ServiceLocator, and the
 * object is the factory registered for that type. If SaveEnabled is absent, create produces error
 * text through decode. decode shifts each input char by an offset and mixes it with keyInt through
 * a helper method. It then rotates the whole buffer and can reverse it. A ShiftState carries the
 * position, current char and shift between decode and its reflectively found helpers, which
 * ReflectionCache caches by id. init sets keyInt and the name bytes before the first call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object PressedDispatchProvider : () -> PressedDispatcher {
    private var methodNameBytes: ByteArray? = null
    private var methodNameBase = 0
    /**
     * keyInt is the second argument to the mix helper for every char; initKeys sets it.
     */
    private var keyInt = 0
    private var decodeCounter = 0
    private var decodeToggle = 1
    private var callCounter = 0
    private var callToggle = 1

    init {
        initMethodNameBytes()
        initKeys()
        callToggle = (callCounter + 21) % 128
    }

    override operator fun invoke(): PressedDispatcher {
        callCounter = (callToggle + 93) % 128
        val dispatcher = create()
        val step = callToggle + 79
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return dispatcher
    }

    /**
     * Creates a [PressedDispatcher] instance from service locator.
     *
     * Throws NotImplementedError if SaveEnabled is not registered.
     */
    fun create(): PressedDispatcher {
        // When resolve returns null, the method always ends in the throw below.
        val dependency = ServiceLocator.resolve(SaveEnabled::class)
        if (dependency != null) {
            return PressedDispatcher(dependency as SaveEnabled)
        }
        val simpleName = SaveEnabled::class.simpleName
        // rotation is (maximum fling velocity shr 16) + 1, so a velocity of 8000 gives 0 + 1 = 1.
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val result = arrayOfNulls<Any>(1)
        decode(false, (maximumFlingVelocity shr 16) + 1, "", absoluteGravity + 28, packedPositionChild + 148, result)
        throw NotImplementedError(simpleName + (result[0] as String).intern())
    }

    /**
     * Restores an encoded text into out[0]: each character is shifted by [offset] and mixed with
     * the key, then the result is rotated and optionally reversed. The mixing and the cursor step
     * are helper methods looked up reflectively and cached by id.
     */
    private fun decode(reverse: Boolean, rotation: Int, encoded: String?, length: Int, offset: Int, out: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            val turn = decodeToggle + 47
            decodeCounter = turn % 128
            if (turn % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
            decodeToggle = (decodeCounter + 1) % 128
        } else {
            chars = null
        }
        val state = ShiftState()
        // output has exactly length slots and chars is read at each of them, so encoded must hold
        // at least length chars.
        var output = CharArray(length)
        state.position = 0
        // The only exit from this loop is the branch below: once position reaches length, it
        // rotates, optionally reverses, stores the result and returns.
        while (true) {
            if (state.position >= length) {
                // This rotates left by rotation: copy[rotation until length] moves to the front
                // and copy[0 until rotation] to the end. For length 5 and rotation 2, abcde
                // becomes cdeab. A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(output, 0, copy, 0, length)
                    System.arraycopy(copy, 0, output, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, output, 0, length - state.shift)
                }
                if (reverse) {
                    decodeToggle = (decodeCounter + 45) % 128
                    val reversed = CharArray(length)
                    state.position = 0
                    while (state.position < length) {
                        val turn = decodeToggle + 63
                        decodeCounter = turn % 128
                        if (turn % 2 != 0) {
                            reversed[state.position] = output[length ushr state.position]
                            try {
                                var advanceMethod = ReflectionCache.methods[413938983]
                                if (advanceMethod == null) {
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    advanceMethod = (ReflectionCache.loadClass(
                                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 343,
                                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                        KeyEvent.getDeadChar(0, 0) + 35
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methods[413938983] = advanceMethod
                                }
                                (advanceMethod as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // This branch reads output back to front, so for length 5 positions 0,
                            // 1, 2 take indexes 4, 3, 2.
                            reversed[state.position] = output[length - state.position - 1]
                            try {
                                var advanceMethod = ReflectionCache.methods[413938983]
                                if (advanceMethod == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    advanceMethod = (ReflectionCache.loadClass(
                                        344 - elapsedRealtime.compareTo(0L),
                                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                        -16777181 - Color.rgb(0, 0, 0)
                                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                    ReflectionCache.methods[413938983] = advanceMethod
                                }
                                (advanceMethod as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    // The reversed buffer replaces output, so the rotation applied above is kept
                    // and the order is reversed on top of it.
                    output = reversed
                }
                out[0] = String(output)
                return
            }
            // state.current keeps the raw input char. The shifted value is written first and then
            // replaced by the mix helper's result with keyInt.
            state.current = chars!![state.position]
            output[state.position] = (offset + state.current.code).toChar()
            val position = state.position
            val current = output[position]
            val key = keyInt
            val mixed: Char
            try {
                var mixMethod = ReflectionCache.methods[2143533142]
                if (mixMethod == null) {
                    val complexFloat = TypedValue.complexToFloat(0)
                    val classId = (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 954
                    val classKey = View.resolveSizeAndState(0, 0, 0).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        80 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val nameSeed: Byte = -1
                    val nameOffset = (nameSeed + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // decodeMethodName receives seed -1 with both other params 0, which produces a
                    // one-byte name.
                    decodeMethodName(nameSeed.toShort(), nameOffset.toShort(), nameOffset.toShort(), name)
                    mixMethod = owner.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[2143533142] = mixMethod
                }
                mixed = (mixMethod as Method).invoke(null, current.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            output[position] = mixed
            try {
                // Only this helper moves state.position, so each iteration depends on it to make
                // progress. The reverse loop uses the same cache id 413938983.
                var advanceMethod = ReflectionCache.methods[413938983]
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionCache.loadClass(
                        343 - View.combineMeasuredStates(0, 0),
                        ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        TextUtils.getTrimmedLength("") + 35
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods[413938983] = advanceMethod
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    private fun initKeys() {
        keyInt = -1987507809
    }

    private fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameBase = 178
    }

    /** Builds the name of a reflective helper method into out[0]. */
    private fun decodeMethodName(seed: Short, offsetParam: Short, valueParam: Short, out: Array<Any?>) {
        // With offsetParam 0, as decode passes, buffer has one slot and last is 0. The first pass
        // therefore writes 121 - valueParam * 3 and returns without reading methodNameBytes.
        var value = 121 - valueParam * 3
        var sourceIndex = seed + 4
        val doubled = offsetParam * 2
        val source = methodNameBytes
        val buffer = ByteArray(1 - doubled)
        val last = 0 - doubled
        var written = -1
        if (source == null) {
            value = last + value
        }
        while (true) {
            written++
            buffer[written] = value.toByte()
            sourceIndex++
            if (written == last) {
                out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                return
            }
            value += source!![sourceIndex]
        }
    }
}
