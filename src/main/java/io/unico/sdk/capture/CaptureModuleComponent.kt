/*
 * Holds five constructor collaborators of a CaptureComponent subclass and, in its companion
 * object, builds three interned strings once when the class is initialized. The companion init
 * sets lookupBytes and decodeKey, resets the counters, then calls decodeString three times with
 * seeds computed from Android framework calls on zero or empty input. decodeString offsets each
 * input character by a key, maps it through a reflectively loaded static method together with
 * decodeKey, then may rotate and reorder the characters. decodeName supplies that method's name
 * from lookupBytes, and every found Method is cached in ReflectionCache.methods under a fixed
 * integer key for later calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

internal class CaptureModuleComponent(
    private val source: CaptureSource,
    private val name: String,
    private val changed: CaptureChangeListener,
    private val mapper: CaptureMapper,
    private val holder: CaptureHolder
): CaptureComponent() {

    companion object {
        /**
         * Byte source that decodeName indexes while building a method name; initLookupBytes sets
         * it to an empty array.
         */
        private var lookupBytes: ByteArray? = null
        private var keyOffset = 0

        /**
         * Passed unchanged as the second argument to the per-character mapping method in
         * decodeString.
         */
        private var decodeKey = 0
        /**
         * Running values kept modulo 128; decodeString updates them as it goes, and the parity of
         * their sums picks branches there.
         */
        private var stateCounter = 0
        private var stateStep = 0

        private var flagA = 0
        private var flagB = 0

        @Deprecated("")
        lateinit var decodedA: String

        @Deprecated("")
        lateinit var decodedB: String

        @Deprecated("")
        lateinit var decodedC: String

        /**
         * Order matters: lookupBytes and decodeKey must be set before the decodeString calls below
         * read them.
         */
        init {
            initLookupBytes()
            stateCounter = 0
            stateStep = 1
            flagA = 0
            flagB = 1

            initDecodeKey()

            val first = arrayOfNulls<Any>(1)
            // decodeString has no return value, so each call writes its string into slot 0 of a
            // one-element array that is then cast and interned.
            decodeString(false, 5 - Color.red(0), "", 7 - TextUtils.getTrimmedLength(""), 201 - (ViewConfiguration.getScrollDefaultDelay() shr 16), first)
            decodedA = (first[0] as String).intern()
            val second = arrayOfNulls<Any>(1)
            decodeString(true, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4, "", 5 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getEdgeSlop() shr 16) + 213, second)
            decodedB = (second[0] as String).intern()
            val third = arrayOfNulls<Any>(1)
            decodeString(false, 15 - View.MeasureSpec.makeMeasureSpec(0, 0), "", KeyEvent.keyCodeFromString("") + 19, Drawable.resolveOpacity(0, 0) + 204, third)
            decodedC = (third[0] as String).intern()
            flagA = ((flagB + 109) % 128)
        }

        private fun initLookupBytes() {
            lookupBytes = byteArrayOf()
            keyOffset = 51
        }


        private fun initDecodeKey() {
            decodeKey = -1987507768
        }


        // Decodes an encoded literal into output[0]; each character step runs through reflectively loaded methods.
        private fun decodeString(reverse: Boolean, shift: Int, input: String?, length: Int, key: Int, output: Array<Any?>) {
            // A null input leaves src null, and the loop dereferences it with !!, so any positive
            // length needs a non-null input holding at least length characters.
            val src: CharArray?
            if (input != null) {
                stateCounter = (stateStep + 109) % 128
                src = input.toCharArray()
            } else {
                src = null
            }
            // The loop below never increments state.index itself; it relies on the reflected call
            // cached under 413938983, which receives this state as both arguments, to move it
            // forward.
            val state = DecodeState()
            var dst = CharArray(length)

            state.index = 0

            while (state.index < length) {
                state.current = src!![state.index]
                // The character is first offset by key and truncated to 16 bits, so input code 97
                // with key 3 becomes code 100 before the mapping method sees it.
                dst[state.index] = (state.current.code + key).toChar()
                val position = state.index
                val current = dst[position]
                val mask = decodeKey
                val decoded = try {
                    // On a cache miss the class is loaded through ReflectionCache.loadClass and
                    // the method is found by the name decodeName produces, so the lookup runs only
                    // until the cache holds it.
                    var method = ReflectionCache.methods[2143533142]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 954,
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            AndroidCharacter.getMirror('0').code + 31) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(zero, zero, zero, methodName)
                        method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[2143533142] = method
                    }
                    (method as Method).invoke(null, current.code, mask) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause makes an exception thrown inside the invoked method
                    // surface as itself instead of as the reflection wrapper.
                    throw e.cause ?: e
                }
                dst[position] = decoded

                try {
                    var method = ReflectionCache.methods[413938983]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(343 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            KeyEvent.keyCodeFromString("").toChar(),
                            (Process.myTid() shr 22) + 35) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[413938983] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Rotates left by shift: for length 5 and shift 2, "abcde" becomes "cdeab". shift must
            // not exceed length, or the copy bounds go negative.
            if (shift > 0) {
                state.rotation = shift
                val temp = CharArray(length)
                System.arraycopy(dst, 0, temp, 0, length)
                System.arraycopy(temp, 0, dst, length - state.rotation, state.rotation)
                System.arraycopy(temp, state.rotation, dst, 0, length - state.rotation)
            }

            // stateCounter stays fixed during this loop, so step has the same parity for every
            // index and a single branch handles all characters.
            if (reverse) {
                stateCounter = (stateStep + 121) % 128

                val temp = CharArray(length)
                state.index = 0

                while (state.index < length) {
                    val step = stateCounter + 43
                    stateStep = step % 128
                    if (step % 2 == 0) {
                        // Even branch reads from the upper half: for length 4, index 0 reads
                        // position 2 and index 1 reads position 2 as well, since (1 + 4) ushr 1 is
                        // 2.
                        temp[state.index] = dst[(state.index + length) ushr 1]
                        try {
                            var method = ReflectionCache.methods[413938983]
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(342 - MotionEvent.axisFromString(""),
                                    (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 34) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods[413938983] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Odd branch reverses the array, so "abc" becomes "cba".
                        temp[state.index] = dst[length - state.index - 1]
                        try {
                            var method = ReflectionCache.methods[413938983]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(343 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    36 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methods[413938983] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }

                // temp replaces dst only after the loop finishes, because each step reads from the
                // unchanged dst.
                dst = temp
            }

            val name = String(dst)

            val step = stateStep + 121
            stateCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }

            output[0] = name
        }


        // Builds a method name from lookupBytes into output[0].
        private fun decodeName(countSeed: Byte, keySeed: Byte, positionSeed: Byte, output: Array<Any?>) {
            // With all seeds zero, as the only caller passes them, position starts at 3, key at
            // 121 and count at 0, so dst holds one byte.
            var position = 3 - positionSeed * 3
            var key = keySeed * 3 + 121
            val source = lookupBytes
            val count = countSeed * 3
            val dst = ByteArray(1 - count)

            var index = 0
            // A null source flips the starting key to position minus key.
            if (source == null) {
                key = -key + position
            }

            // Each pass stores key as the next byte; after that, key becomes key minus the byte at
            // the advanced position in source.
            while (true) {
                position++
                dst[index] = key.toByte()

                // The loop stops once 1 - count bytes are written, which fills dst exactly. With
                // count 0 it returns after the first byte, before source is ever read.
                if (index == 0 - count) {
                    output[0] = String(dst, charset("ISO-8859-1"))
                    return
                }

                val next = source!![position]
                index++
                key = -next + key
            }
        }
    }
}
