/*
 * Returns the ClientInfoComponent registered in ServiceLocator, and throws NotImplementedError
 * when none is registered. invoke delegates to provide, and the two keep a pair of counters in
 * step by writing each other's values modulo 128, so the branch each one takes depends on earlier
 * calls to both. When the lookup yields null, the error text joins the component's simple name
 * with a suffix produced by decode. decode passes each character pair through 16 rounds, using
 * methods fetched by reflection on first use and then reused from ReflectionCache.methodCache,
 * with decodeName supplying their names.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import kotlin.NotImplementedError

/**
 * Supplies the [ClientInfoComponent] registered in [ServiceLocator].
 */
internal object ClientInfoProvider : () -> ClientInfoComponent {

    // Lookup table read by decodeName.
    private val nameTable: ByteArray? = byteArrayOf()
    private val nameTableSeed = 127

    // Counters driving the parity checks in this object.
    private var decodeCounter = 0
    /**
     * decodeSeed is only read in this object, so the counter values decode writes are the same on
     * every call.
     */
    private var decodeSeed = 1
    private var invokeCounter = 0
    private var provideCounter = 1

    /**
     * The two Key chars are XORed with KEY_MASK and truncated to a char inside decode, while the
     * two Extra chars go to the round method unchanged.
     */
    private val secondRoundKey = '\ucf12'
    private val secondRoundExtra = '\u88ec'
    private val firstRoundKey = '\u3d5c'
    private val firstRoundExtra = '\u56bd'

    // 0xe78a2d4df26233dc as a signed long
    private const val KEY_MASK = -0x1875D2B20D9DCC24L

    init {
        // invokeCounter is still 0 here, so provideCounter starts at 35.
        provideCounter = (invokeCounter + 35) % 128
    }

    /**
     * Trace from a fresh object: invokeCounter 0 gives step 87, so provideCounter becomes 87 and
     * the odd branch calls provide. provide sets invokeCounter to 60 and, when the lookup
     * succeeds, sets provideCounter to 13. This method then sets invokeCounter to (13 + 73) % 128
     * = 86.
     */
    override fun invoke(): ClientInfoComponent {
        val step = invokeCounter + 87
        provideCounter = step % 128
        val info: ClientInfoComponent
        if (step % 2 == 0) {
            info = provide()
            val trap = 28 / 0
        } else {
            info = provide()
        }
        invokeCounter = (provideCounter + 73) % 128
        return info
    }

    /**
     * With provideCounter 87, step is 188, so invokeCounter becomes 60 and the even step goes on
     * to the lookup. The cast uses as, so a registered object of another type raises
     * ClassCastException.
     */
    fun provide(): ClientInfoComponent {
        val step = provideCounter + 101
        invokeCounter = step % 128
        if (step % 2 != 0) {
            ServiceLocator.resolve(ClientInfoComponent::class)
            throw NullPointerException()
        }
        val instance = ServiceLocator.resolve(ClientInfoComponent::class)
        if (instance != null) {
            val info = instance as ClientInfoComponent
            provideCounter = (invokeCounter + 81) % 128
            return info
        }
        // This is reached only when nothing is registered, and intern returns the pooled copy of
        // the decoded suffix.
        val simpleName = ClientInfoComponent::class.simpleName
        val suffix = decode(
            "",
            (ViewConfiguration.getEdgeSlop() shr 16) + 28
        ).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    /**
     * Decodes an obfuscated string two characters at a time in 16 rounds. The
     * helper methods it needs are loaded reflectively and cached in
     * [ReflectionCache.methodCache].
     */
    private fun decode(data: String?, length: Int): String {
        // data must be non-null and of even length, because chars!! fails on null and each outer
        // step reads the chars at index and index + 1.
        val chars: CharArray?
        if (data != null) {
            chars = data.toCharArray()
            decodeCounter = (decodeSeed + 103) % 128
        } else {
            chars = null
        }
        // DecodePosition holds the index so the reflectively called advance method can move it
        // forward.
        val position = DecodePosition()
        val result = CharArray(chars!!.size)
        position.index = 0
        val block = CharArray(2)
        while (position.index < chars.size) {
            block[0] = chars[position.index]
            block[1] = chars[position.index + 1]
            // sum starts at 58224 and drops by 40503 after each round, so it is 17721 in the
            // second round and -22782 in the third. Each half-round mixes sum into the shifted
            // value of the other half.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // leftKey is built only from constants, so it has the same value in every round
                // and for every pair.
                val leftKey = (firstRoundKey.code.toLong() xor KEY_MASK).toInt().toChar()
                val leftExtra = firstRoundExtra
                var mixedRight = '\u0000'
                try {
                    // The round method is looked up under a fixed key and stored on first use, so
                    // later rounds and later calls skip the reflective class load.
                    var roundMethod = ReflectionCache.methodCache.get(168141071)
                    if (roundMethod == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val friction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2625,
                            ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar(),
                            44 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        // The method takes four ints, and its result is cast to Char.
                        roundMethod = owner.getMethod(
                            decodeName(0, -1, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(168141071, roundMethod)
                    }
                    // The new right half comes from the old right half and from the left half
                    // shifted left by 4 and right by 5, combined with the key and sum.
                    mixedRight = (roundMethod as Method).invoke(
                        null,
                        right.code,
                        ((left.code shl 4) + leftKey.code) xor (left.code + sum),
                        left.code ushr 5,
                        leftExtra.code
                    ) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures of the called method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception, and other failures are rethrown unchanged.
                    throw e.cause ?: e
                }
                // The right half is stored first, because the second half-round reads this new
                // value as mixedRight.
                block[1] = mixedRight
                val newLeft = block[0]
                val rightKey = (secondRoundKey.code.toLong() xor KEY_MASK).toInt().toChar()
                val rightExtra = secondRoundExtra
                var mixedLeft = '\u0000'
                try {
                    // This uses the same cache key as the first half-round, so the method stored
                    // there is normally found and the load below is skipped.
                    var roundMethod = ReflectionCache.methodCache.get(168141071)
                    if (roundMethod == null) {
                        val size = ExpandableListView.getPackedPositionChild(0L) + 2627
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            size,
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                            View.resolveSize(0, 0) + 44
                        ) as Class<*>
                        roundMethod = owner.getMethod(
                            decodeName(0, -1, 0),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(168141071, roundMethod)
                    }
                    mixedLeft = (roundMethod as Method).invoke(
                        null,
                        newLeft.code,
                        ((mixedRight.code shl 4) + rightKey.code) xor (mixedRight.code + sum),
                        mixedRight.code ushr 5,
                        rightExtra.code
                    ) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The left half is written only after both calls, so newLeft still holds the value
                // from before this round.
                block[0] = mixedLeft
                sum -= 40503
                round++
            }
            // After 16 rounds, the pair is written to result at the same positions it was read
            // from.
            result[position.index] = block[0]
            result[position.index + 1] = block[1]
            try {
                // The advance method receives position twice, and nothing else in the outer loop
                // changes position.index, so the loop depends on this call to reach chars.size.
                var advanceMethod = ReflectionCache.methodCache.get(556649694)
                if (advanceMethod == null) {
                    val owner = ReflectionCache.loadClass(
                        544 - TextUtils.lastIndexOf("", '0', 0),
                        Drawable.resolveOpacity(0, 0).toChar(),
                        53 - Color.alpha(0)
                    ) as Class<*>
                    advanceMethod = owner.getMethod(decodeName(0, -1, 1), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(556649694, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, position, position)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so length must lie between 0 and the size of data
        // or the String constructor throws.
        val text = String(result, 0, length)
        val step = decodeSeed + 17
        decodeCounter = step % 128
        if (step % 2 != 0) {
            val trap = 28 / 0
        }
        return text
    }

    /**
     * Builds 1 - length * 4 bytes. The first byte is 119 - base * 2, and each later byte adds the
     * next nameTable entry, starting at index offset + 5. With length 0, out holds one byte and
     * last is 0, so the loop returns after the first write without reading the table.
     */
    private fun decodeName(length: Byte, offset: Byte, base: Byte): String {
        var value = 119 - base * 2
        val count = length * 4
        val table = nameTable
        var position = offset + 4
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        if (table == null) {
            value = last + value
            index = 0
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            position++
            val next = index + 1
            if (index == last) {
                // Each byte is masked with 0xff, so every char code lies in 0..255 instead of
                // being sign-extended.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += table!![position]
            index = next
        }
    }

}
