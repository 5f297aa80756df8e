/*
 * Supplies a DependencyHolder when invoked. It wraps a ResolvedDependency found through
 * ServiceLocator, and otherwise throws NotImplementedError with a message suffix built by
 * decodeString. decodeString turns each input char into a long through a reflectively found method
 * and masks it with onScreenCapture. A second reflective method advances the shared DecodeState.
 * The names of both methods come from decodeBytes reading encodedBytes, and each Method is cached
 * in DynamicLoader.methodCache under a fixed key, so it is resolved once. init must fill
 * encodedBytes and onScreenCapture before any decoding runs.
 */
package io.unico.sdk.capture

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign

internal object SessionDrawableProvider : () -> Any {

    /**
     * Byte table read by decodeBytes; index 1 seeds every method-name lookup in decodeString.
     */
    private var encodedBytes: ByteArray? = null

    private var decodeKey: Int = 0

    /**
     * Mask combined with a constant and XORed into every value decodeString computes; set once by
     * initLongKey.
     */
    private var onScreenCapture: Long = 0

    private var stateA: Int = 0

    private var stateB: Int = 1

    private var stateC: Int = 0

    private var stateD: Int = 1

    /**
     * Runs on first access to the object, so the byte table and mask exist before invoke can reach
     * any decoding.
     */
    init {
        initBytes()
        initLongKey()
        val counter = stateD + 21
        stateC = counter % 128
        if (counter % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 94 / 0
        }
    }

    /**
     * Lets this object serve as a () -> Any factory; the stateD updates around createDrawable do
     * not alter the returned holder.
     */
    override fun invoke(): Any {
        stateD = (stateC + 33) % 128
        val drawable = createDrawable()
        stateD = (stateC + 19) % 128
        return drawable
    }

    /**
     * Returns at once when ServiceLocator yields a dependency; only the fallback path uses
     * reflection and decoding.
     */
    fun createDrawable(): DependencyHolder {
        val resolved = ServiceLocator.resolve(ResolvedDependency::class)
        if (resolved != null) {
            return DependencyHolder(resolved as ResolvedDependency)
        }
        val simpleName = ResolvedDependency::class.simpleName
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val output = arrayOfNulls<Any>(1)
        // For any jump tap timeout below 65536 the shift gives 0, so the key passed is 21647.
        decodeString("", 21647 - (jumpTapTimeout shr 16), output)
        val suffix = (output[0] as String).intern()
        // Callers receive an error naming the class rather than a holder with no dependency.
        throw NotImplementedError("$simpleName$suffix")
    }

    // Decodes an encoded string with reflectively loaded helpers; the result is stored in output[0]
    private fun decodeString(encoded: String?, key: Int, output: Array<Any?>) {
        val chars: CharArray?
        if (encoded != null) {
            val counter = stateB + 21
            stateA = counter % 128
            if (counter % 2 != 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            chars = encoded.toCharArray()
        } else {
            chars = null
        }
        val state = DecodeState()
        state.key = key
        // A null input fails at this check, before any state is used.
        val length = chars!!.size
        // One long per input char; the second loop reads these by the same positions the first
        // loop wrote.
        val values = LongArray(length)
        state.index = 0
        // The loop body never increments state.index itself, so the loop ends only when the
        // reflective step method advances it.
        while (state.index < chars.size) {
            val index = state.index
            val ch = chars[state.index]
            val value = try {
                val args = arrayOf<Any?>(ch.code, state, state)
                // On a cache miss the class is loaded, the name is derived and the Method is
                // stored, so later chars skip this setup.
                var method = DynamicLoader.methodCache.get(-36932451)
                if (method == null) {
                    val start = (ViewConfiguration.getLongPressTimeout() shr 16) + 2064
                    val classKey = (12641 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cls = DynamicLoader.loadClass(start, classKey, 93 - elapsedCpuTime.sign) as Class<*>
                    val seed = (encodedBytes!![1] - 1).toByte()
                    val nameOutput = arrayOfNulls<Any>(1)
                    decodeBytes(seed.toInt(), seed, seed, nameOutput)
                    method = cls.getMethod(
                        nameOutput[0] as String,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    DynamicLoader.methodCache.put(-36932451, method)
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so rethrowing the cause surfaces the
                // helper's own exception.
                throw e.cause ?: e
            }
            // The mask is identical for every char, so each value differs from the helper's result
            // only by fixed bits.
            values[index] = value xor (onScreenCapture xor 0x825e8db4d170438cuL.toLong())
            try {
                val args = arrayOf<Any?>(state, state)
                // Shares its cache key with the step in the second loop, so whichever loop
                // resolves it first serves both.
                var method = DynamicLoader.methodCache.get(-682507279)
                if (method == null) {
                    val start = KeyEvent.keyCodeFromString("") + 1033
                    val classKey = (35043 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                    val cls = DynamicLoader.loadClass(start, classKey, frictionSign + 59) as Class<*>
                    val source = encodedBytes!![1]
                    val seed = (source - 1).toByte()
                    val nameOutput = arrayOfNulls<Any>(1)
                    decodeBytes(seed.toInt(), seed, source, nameOutput)
                    method = cls.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                    DynamicLoader.methodCache.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val decoded = CharArray(length)
        state.index = 0
        // The index is reset so the second loop walks the same positions, again advanced only by
        // the step method.
        stateB = (stateA + 45) % 128
        while (state.index < chars.size) {
            stateB = (stateA + 37) % 128
            // Only the low 16 bits of each long survive, e.g. 0x10041 becomes 'A'.
            decoded[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = DynamicLoader.methodCache.get(-682507279)
                if (method == null) {
                    val start = 1032 - TextUtils.lastIndexOf("", '0')
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val classKey = (35044 - zoomControlsTimeout.sign).toChar()
                    val cls = DynamicLoader.loadClass(
                        start,
                        classKey,
                        59 - TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>
                    val source = encodedBytes!![1]
                    val seed = (source - 1).toByte()
                    val nameOutput = arrayOfNulls<Any>(1)
                    decodeBytes(seed.toInt(), seed, source, nameOutput)
                    method = cls.getMethod(nameOutput[0] as String, Any::class.java, Any::class.java)
                    DynamicLoader.methodCache.put(-682507279, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result is handed back through output[0]; callers cast it to String.
        output[0] = String(decoded)
    }

    // Derives a method name from the encoded byte table; the result is stored in output[0]
    private fun decodeBytes(offsetSeed: Int, lengthSeed: Byte, valueSeed: Byte, output: Array<Any?>) {
        // The first byte is 115 - valueSeed, and each later byte subtracts the next table byte
        // from the running value. For example, valueSeed 0 with table bytes 5 then 3 gives 115,
        // 110, 107.
        var value = 115 - valueSeed
        // The start index moves back three places for each unit of offsetSeed; for example, seed 1
        // starts at index 1.
        var sourceIndex = 4 - offsetSeed * 3
        val source = encodedBytes
        // The output always holds three bytes per unit of lengthSeed plus one, so the loop stops
        // at exactly that count.
        val length = lengthSeed * 3 + 1
        val decoded = ByteArray(length)
        run fill@{
            var step: Int
            var written = 0
            if (source == null) {
                step = length
            } else {
                decoded[written++] = value.toByte()
                if (written == length) return@fill
                step = source[sourceIndex].toInt()
            }
            while (true) {
                sourceIndex++
                value -= step
                decoded[written++] = value.toByte()
                if (written == length) break
                step = source!![sourceIndex].toInt()
            }
        }
        // Each byte becomes a char with a zero high byte
        output[0] = String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
    }

    /**
     * Called from init before initLongKey.
     */
    private fun initBytes() {
        encodedBytes = byteArrayOf()
        decodeKey = 40
    }

    private fun initLongKey() {
        onScreenCapture = -3462022478753997261L
    }

}
