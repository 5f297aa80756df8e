/*
 * Resolves the RegisteredDependency held by DependencyRegistry and wraps it in a
 * DependencyWrapper. If the registry returns null, it throws NotImplementedError, and the error
 * message is built at runtime. invoke delegates to lookupService, which builds the message suffix
 * through decodeString only on that null path. decodeString shifts each char, passes it through a
 * method it loads by reflection together with lookupKey, and can then rotate and reverse the
 * array. decodeName supplies the reflected method's name from encodedBytes. The init block sets
 * encodedBytes, the counters and lookupKey before any member runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Implementing a no-argument function type lets callers write ServiceLookup() to get the wrapper.
 */
internal object ServiceLookup : () -> DependencyWrapper {

    /**
     * decodeName reads this byte table from index start + 4 onward, and initEncodedData fills it
     * during init.
     */
    private var encodedBytes: ByteArray? = null
    private var encodedKey: Int = 0
    /**
     * Passed as the second argument to the reflected per-char transform inside decodeString.
     */
    private var lookupKey: Int = 0
    /**
     * Each method advances these counters with modular steps, and the % 128 keeps every stored
     * value within 0..127.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private var stateC: Int = 0
    private var stateD: Int = 0

    init {
        // This runs before initLookupKey, so decodeName and decodeString find both the table and
        // the key set.
        initEncodedData()
        stateA = 0
        stateB = 1
        stateC = 0
        stateD = 1
        initLookupKey()
        val counter = stateD + 75
        stateC = counter % 128
        if (counter % 2 != 0) {
            val unused = 12 / 0
        }
    }

    /**
     * The parity of stateC + 63 picks the branch, and both branches call lookupService. stateD
     * keeps the latest sum modulo 128.
     */
    override fun invoke(): DependencyWrapper {
        val first = stateC + 63
        stateD = first % 128
        val result: DependencyWrapper
        if (first % 2 == 0) {
            result = lookupService()
            val unused = 51 / 0
        } else {
            result = lookupService()
        }
        val second = stateC + 13
        stateD = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun lookupService(): DependencyWrapper {
        // The cast assumes the registry returns an instance of the requested class for this key.
        val dependency = DependencyRegistry.resolve(RegisteredDependency::class)
        if (dependency != null) {
            return DependencyWrapper(dependency as RegisteredDependency)
        }
        // Kotlin's simpleName is nullable, and concatenating a null gives the text "null".
        val simpleName = RegisteredDependency::class.simpleName
        // Color.argb(0, 0, 0, 0) is 0, so the rotation is 14, and reverse is true. Both post-steps
        // of decodeString therefore run.
        val suffix = decodeString(
            true,
            Color.argb(0, 0, 0, 0) + 14,
            "",
            28 - (android.os.Process.myPid() shr 22),
            ExpandableListView.getPackedPositionChild(0L) + 98
        )
        throw NotImplementedError(simpleName + suffix)
    }

    // Rebuilds an encoded string: offsets each char, passes it through a reflected transform,
    // then optionally rotates and reverses the result.
    private fun decodeString(reverse: Boolean, rotation: Int, encoded: String?, length: Int, offset: Int): String {
        // chars is null when encoded is null, so the !! below throws for any positive length.
        val chars = encoded?.toCharArray()?.also {
            stateA = (stateB + 123) % 128
        }
        val state = StringDecodeState()
        var decoded = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.current = chars!![state.index]
            // The shift is offset plus the char code; for example, an offset of 97 and a code of 1
            // give 98 before the transform.
            decoded[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val current = decoded[position]
            val transformed = try {
                // The Method is cached under a fixed key, so the class lookup and getMethod run
                // only on a cache miss.
                var transform = ReflectionCache.methods.get(2143533142)
                if (transform == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // The class id is 955 minus the sign of elapsedRealtime, which gives 954 for
                    // any positive uptime.
                    val classId = 955 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val classKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val transformClass = ReflectionCache.loadClass(
                        classId,
                        classKey,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 79
                    ) as Class<*>
                    val seed: Byte = 0
                    transform = transformClass.getMethod(
                        decodeName(seed, seed.toShort(), (seed - 1).toShort()),
                        Integer.TYPE,
                        Integer.TYPE
                    )
                    ReflectionCache.methods.put(2143533142, transform)
                }
                (transform as Method).invoke(null, current.code, lookupKey) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, and rethrowing the
                // cause surfaces the original error.
                throw e.cause ?: e
            }
            decoded[position] = transformed
            // The reflected helper updates the decode state.
            try {
                var step = ReflectionCache.methods.get(413938983)
                if (step == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    step = (ReflectionCache.loadClass(
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 343,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        TextUtils.indexOf("", '0', 0) + 36
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(413938983, step)
                }
                (step as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates left by rotation. With length 5 and rotation 2, abcde becomes cdeab. A
        // rotation above length makes arraycopy throw.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }
        if (reverse) {
            stateB = (stateA + 115) % 128
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // Reading from length - index - 1 fills reversed from the last decoded char down
                // to the first.
                reversed[state.index] = decoded[length - state.index - 1]
                try {
                    var step = ReflectionCache.methods.get(413938983)
                    if (step == null) {
                        step = (ReflectionCache.loadClass(
                            343 - (android.os.Process.myTid() shr 22),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 35
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(413938983, step)
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateA = (stateB + 103) % 128
            }
            stateB = (stateA + 67) % 128
            decoded = reversed
        }
        return String(decoded)
    }

    private fun initLookupKey() {
        lookupKey = -1987507807
    }

    private fun initEncodedData() {
        encodedBytes = ByteArray(0)
        encodedKey = 78
    }

    // Builds a short name from the encoded byte table, one byte per char.
    private fun decodeName(seed: Byte, half: Short, start: Short): String {
        // When source is null, value becomes position minus value, and the loop then throws on the
        // !! at its second step unless it returns first.
        var value = seed * 2 + 121
        val source = encodedBytes
        var position = start + 4
        val twice = half * 2
        // The result holds 1 - 2 * half bytes, and the loop returns once index reaches -2 * half.
        val result = ByteArray(1 - twice)
        var index = -1
        if (source == null) {
            value = -value + position
            index = -1
        }
        while (true) {
            position++
            index++
            result[index] = value.toByte()
            if (index == 0 - twice) {
                return String(result, Charsets.ISO_8859_1)
            }
            // Each following byte is the previous value minus the next byte of the table.
            value = -source!![position] + value
        }
    }
}
