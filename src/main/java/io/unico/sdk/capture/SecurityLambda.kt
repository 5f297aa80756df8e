/*
 * Supplies a ComponentHolder on demand. Invoking the object builds a lookup key string at run
 * time, asks ServiceLocator for a RegisteredComponent under that key and wraps the result. If
 * nothing is registered, it throws NotImplementedError with a message built the same way. Strings
 * come from decodeString, which reads the arrays and keys set up by initScramble and initKeys in
 * the init block, and which calls helper methods found by reflection and kept in
 * ReflectionCache.methodCache under fixed int keys. decodeName builds those helper method names,
 * and the tempIndex fields are shared counters, kept modulo 128, whose parity picks branches in
 * decodeString.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and also implements () -> ComponentHolder, so the single object can
 * be passed anywhere a no-argument ComponentHolder factory is expected.
 */
internal object SecurityLambda : Lambda<ComponentHolder>(0), () -> ComponentHolder {
    /**
     * Byte source that decodeName adds step by step to its running value; it is filled by
     * initScramble.
     */
    private var scrambleBytes: ByteArray? = null
    private var scrambleOffset: Int = 0
    /**
     * XORed with the 64-bit constant in decodeString to give an index offset into encodedBytes or
     * encodedShorts, and also passed as the seed to the two-int index helper.
     */
    private var indexKey: Int = 0
    /**
     * Source of code units that decodeString reads instead of encodedBytes when that array is
     * null.
     */
    private var encodedShorts: ShortArray? = null
    /**
     * Passed unchanged as the int key argument to the four-argument helper that produces the first
     * character.
     */
    private var keyA: Int = 0
    /**
     * Main source of encoded values for decodeString; when null, lengths and characters come from
     * encodedShorts instead.
     */
    private var encodedBytes: ByteArray? = null
    /**
     * Seed for the length helper and, after XOR with the same 64-bit constant, a term added when
     * the length is derived from the encoded data.
     */
    private var keyB: Int = 0
    /**
     * These four counters are stepped modulo 128 in init, invoke and decodeString; only their
     * parity feeds branch choices.
     */
    private var tempIndexA: Int = 0
    private var tempIndexB: Int = 0
    private var tempIndexC: Int = 0
    private var tempIndexD: Int = 0

    /**
     * Runs once, when the object is first accessed, so the arrays and keys are in place before any
     * invoke can reach decodeString.
     */
    init {
        initScramble()
        tempIndexA = 0
        tempIndexB = 1
        tempIndexC = 0
        tempIndexD = 1
        initKeys()
        // With tempIndexD set to 1 just above, next is 28, so tempIndexC becomes 28 and, 28 being
        // even, the branch below is not taken.
        val next = tempIndexD + 27
        tempIndexC = next % 128
        if (next % 2 != 0) {
            63 / 0
        }
    }

    /**
     * Steps the shared counters around the call; the holder from createHolder is returned
     * unchanged.
     */
    override fun invoke(): ComponentHolder {
        tempIndexC = (tempIndexD + 59) % 128
        val holder = createHolder()
        tempIndexD = (tempIndexC + 25) % 128
        return holder
    }

    /**
     * Each decodeString argument mixes a constant with a platform call that gives a fixed value
     * for these inputs. For example, View.resolveSize(0, 0) with an unspecified spec returns 0, so
     * xorKey is 106.
     */
    fun createHolder(): ComponentHolder {
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val xorKey = (106 - View.resolveSize(0, 0)).toByte()
        val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
        val shift = (-8 - (android.os.Process.myPid() shr 22)).toShort()
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(-1172062796 - packedPositionChild, xorKey, -1034718104 + (windowTouchSlop shr 8), shift, -6 - offsetAfter, out)
        // Interning makes equal keys share one String instance before ServiceLocator.resolve sees
        // them.
        val key = (out[0] as String).intern()
        val resolved = ServiceLocator.resolve(RegisteredComponent::class, key)
        // A non-null result is cast directly, so an object of another type registered under the
        // key fails here with ClassCastException, not with the NotImplementedError below.
        if (resolved != null) {
            return ComponentHolder(resolved as RegisteredComponent)
        }
        // Not-found path: the message is the class's simple name followed by a second decoded
        // string, and NotImplementedError is thrown, so this method never returns null.
        val simpleName = RegisteredComponent::class.simpleName
        val size = View.MeasureSpec.getSize(0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Negated sign of the timeout: a positive timeout gives -1, zero gives 0.
        val messageXorKey = (-(if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toByte()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        // TextUtils.indexOf on an empty range finds nothing and returns -1, so messageShift is 76.
        val messageShift = (TextUtils.indexOf("", '0', 0, 0) + 77).toShort()
        val touchSlop = ViewConfiguration.getTouchSlop()
        val messageOut = arrayOfNulls<Any>(1)
        decodeString(-1172062863 - size, messageXorKey, capsMode - 1034718010, messageShift, 15 - (touchSlop shr 8), messageOut)
        val message = (messageOut[0] as String).intern()
        throw NotImplementedError(simpleName + message)
    }

    // Decodes an obfuscated string; helper methods are looked up by reflection and cached.
    private fun decodeString(start: Int, xorKey: Byte, offset: Int, shift: Short, lengthKey: Int, out: Array<Any?>) {
        // Carries index, current, previous and position between this method and the reflected
        // character helper.
        val state = DecodeState()
        val builder = StringBuilder()
        val lengthSeed = keyB
        // The string length comes from a static two-int helper invoked with lengthKey and keyB.
        // Its Method is loaded and named only on the first call, then reused from methodCache
        // under the same key.
        var count: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = lengthSeed
            args[0] = lengthKey
            var method = ReflectionCache.methodCache.get(-1125839853)
            if (method == null) {
                val classKey = KeyEvent.keyCodeFromString("") + 778
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = ReflectionCache.loadClass(
                    classKey,
                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 66
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(zero, minusOne.toInt(), (minusOne.toInt() and 0x37).toByte(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-1125839853, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's own exception, so the cause is rethrown to surface
            // it unwrapped.
            throw e.cause ?: e
        }
        val flag: Int
        // A count of -1 means the length is not given directly and must be read from the encoded
        // data below.
        if (count == -1) {
            flag = 1
        } else {
            flag = 0
        }
        if (flag != 0) {
            tempIndexA = (tempIndexB + 7) % 128
            // Passes each byte through the one-int helper cached under 1596591555 and builds a new
            // array, so encodedBytes itself is left as it is.
            var bytes = encodedBytes
            if (bytes != null) {
                val length = bytes.size
                val converted = ByteArray(length)
                for (position in 0 until length) {
                    val value = bytes[position]
                    val result: Byte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = ReflectionCache.methodCache.get(1596591555)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.loadClass(
                                1929 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                (53091 - Color.red(0)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 40
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, minusOne.toInt(), (minusOne + 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1596591555, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[position] = result
                }
                bytes = converted
            }
            // The parity of tempIndexB + 125 picks one of two formulas for the length value; both
            // first get an index from the same two-int helper, using offset and indexKey.
            if (bytes != null) {
                val next = tempIndexB + 125
                tempIndexA = next % 128
                val decoded: Int
                if (next % 2 != 0) {
                    val source = encodedBytes
                    val seed = indexKey
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = offset
                        var method = ReflectionCache.methodCache.get(-1125839853)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                777 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                65 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, minusOne.toInt(), (minusOne.toInt() and 0x37).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded = (source!![index] + 5587536298087514862L).toInt().toByte() -
                        (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                } else {
                    val source = encodedBytes
                    val seed = indexKey
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = seed
                        args[0] = offset
                        var method = ReflectionCache.methodCache.get(-1125839853)
                        if (method == null) {
                            val classKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 778
                            val classChar = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionCache.loadClass(
                                classKey,
                                classChar,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 65
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero, minusOne.toInt(), (minusOne.toInt() and 0x37).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded = (source!![index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                        (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                }
                // Narrowing to Byte keeps the derived length within -128..127; a result of zero or
                // below yields an empty string.
                count = decoded.toByte().toInt()
            } else {
                // With no byte array, the length is the short at offset plus the XORed indexKey in
                // encodedShorts, combined with the keyB term and narrowed to Short.
                count = ((encodedShorts!![offset + (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                    xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                    (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
            }
        }
        // Characters are built only for a positive count; otherwise out receives the empty
        // builder's text.
        if (count > 0) {
            var seed = tempIndexB
            tempIndexA = (seed + 17) % 128
            val indexOffset = (indexKey.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
            val extra: Int
            if (flag != 0) {
                seed += 13
                tempIndexA = seed % 128
                extra = 1
            } else {
                extra = 0
            }
            // The read position starts at the far end of the run, and the loop moves it backwards.
            // For example, offset 10, count 5, indexOffset 0 and extra 0 give index 13, and the
            // loop reads 13, 12, 11 and 10 for the four remaining characters.
            state.index = offset + count - 2 + indexOffset + extra
            val charKey = keyA
            // The first character comes from the four-argument helper (state, start, keyA,
            // builder), which leaves it in state.current and returns the object to append to.
            val target: Any? = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = charKey
                args[1] = start
                args[0] = state
                var method = ReflectionCache.methodCache.get(1493736226)
                if (method == null) {
                    val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1033
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val cls = ReflectionCache.loadClass(
                        classKey,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 35042).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 61
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero, minusOne.toInt(), (minusOne + 3).toByte(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(1493736226, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            // XORs each encoded byte into a new array, which is used only to decide, by its null
            // check, which source the loop reads.
            var bytes = encodedBytes
            if (bytes != null) {
                val length = bytes.size
                val converted = ByteArray(length)
                for (position in 0 until length) {
                    converted[position] = (bytes[position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                }
                bytes = converted
            }
            // With bytes present, the parity of tempIndexA + 105 chooses bytes or shorts; without
            // bytes, shorts are always used.
            val useBytes: Int
            if (bytes != null) {
                val next = tempIndexA + 105
                tempIndexB = next % 128
                if (next % 2 != 0) {
                    useBytes = 1
                } else {
                    useBytes = 0
                }
            } else {
                useBytes = 0
            }
            // Appends count - 1 more characters, each being the previous character plus ((value +
            // shift) xor xorKey), so every value encodes a difference from the one before.
            state.position = 1
            while (state.position < count) {
                if (useBytes != 0) {
                    val value = (encodedBytes!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    state.current = state.previous + ((value + shift).toByte().toInt() xor xorKey.toInt())
                } else {
                    val value = (encodedShorts!![state.index--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                    state.current = state.previous + ((value + shift).toShort().toInt() xor xorKey.toInt())
                }
                builder.append(state.current)
                state.previous = state.current
                state.position++
            }
        }
        // The result goes back through the one-slot array, which is how each caller receives it.
        out[0] = builder.toString()
    }

    /**
     * Sets the fixed keys and the byte array that decodeString reads; it has to run before the
     * first decode.
     */
    private fun initKeys() {
        indexKey = -2068379274
        keyB = -1189379357
        keyA = -54017983
        encodedBytes = byteArrayOf()
    }

    /**
     * Fills the byte source that decodeName walks through.
     */
    private fun initScramble() {
        scrambleBytes = byteArrayOf()
        scrambleOffset = -47 - -256
    }

    // Decodes the name of a reflectively called helper method.
    private fun decodeName(sizeKey: Byte, start: Int, base: Byte, out: Array<Any?>) {
        // Read index into scrambleBytes; it is advanced before each read, so the first byte read
        // is at start + 5.
        var index = start + 4
        var value = base + 65
        val scaled = sizeKey * 4
        val source = scrambleBytes
        val decoded = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position: Int
        // With no source array, the first value becomes index + last instead of base + 65.
        if (source == null) {
            position = 0
            value = index + last
        } else {
            position = 0
        }
        while (true) {
            decoded[position] = value.toByte()
            val nextPosition = position + 1
            // Stops after writing position last, so the array is filled from 0 up to last
            // inclusive.
            if (position == last) {
                // each byte becomes the char with the same low eight bits
                out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                return
            }
            index++
            val step = source!![index]
            position = nextPosition
            value = step + value
        }
    }
}
