/*
 * Builds a CaptureComponent on demand by looking it up in ComponentRegistry and, when none is
 * registered, throwing NotImplementedError whose message is produced by decode. Each call to
 * invoke or resolveComponent first advances the shared branchState/branchCounter pair modulo 128,
 * and its parity picks the path taken. decode rebuilds text in stages: it maps chars through a
 * reflectively found method, applies a per-index transform chosen by a byte mask, rotates,
 * optionally reverses, and subtracts an offset. Reflected methods are cached in
 * ReflectionCache.methods under fixed integer keys, so each class and method lookup, including the
 * decodeName call, happens only on the first miss.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.charset.Charset

internal object CameraComponentProvider : () -> CaptureComponent {
    /**
     * Byte table read by decodeName; when it is null, decodeName adjusts its starting value by the
     * position instead.
     */
    private var lookupBytes: ByteArray? = ByteArray(0)
    private var lookupKey = 164
    /**
     * cipherRound and cipherStep are rewritten modulo 128 on every index of decode's mask loop,
     * but nothing reads them to choose a result.
     */
    private var cipherRound = 0
    private var cipherStep = 1
    /**
     * branchState and branchCounter are shared by init, invoke and resolveComponent; each step
     * adds a constant to one, stores the sum modulo 128 in the other, and branches on the sum's
     * parity.
     */
    private var branchState = 0
    private var branchCounter = 1
    /**
     * Source alphabet for decode; when non-null, each char is mapped through a reflected
     * one-argument method before slicing.
     */
    private var chars: CharArray? = CharArray(0)

    init {
        // With branchState at 0, state is 103, so branchCounter becomes 103 and the odd sum skips
        // the throw.
        val state = branchState + 103
        branchCounter = state % 128
        if (state % 2 == 0) throw NullPointerException()
    }

    override fun invoke(): CaptureComponent {
        // After init, branchCounter 103 gives 160, so branchState becomes 32 and the even sum
        // returns resolveComponent directly; an odd sum calls it and then throws.
        val state = branchCounter + 57
        branchState = state % 128
        if (state % 2 != 0) {
            resolveComponent()
            throw NullPointerException()
        }
        return resolveComponent()
    }

    fun resolveComponent(): CaptureComponent {
        val component = ComponentRegistry.find(CaptureComponent::class)
        if (component != null) {
            val state = branchCounter + 109
            val next = state % 128
            branchState = next
            // An odd sum reaches the division by zero, which throws ArithmeticException before the
            // cast.
            if (state % 2 != 0) {
                75 / 0
            }
            val result = component as CaptureComponent
            // branchCounter is advanced only on the success path, after the parity check.
            branchCounter = (next + 51) % 128
            return result
        }
        val simpleName = CaptureComponent::class.simpleName
        val out = arrayOfNulls<Any>(1)
        // decode writes its result into out[0], which is read back as the suffix of the error
        // message.
        decode("", intArrayOf(), true, out)
        val message = (out[0] as String).intern()
        throw NotImplementedError(simpleName + message)
    }

    // Decodes an obfuscated string into out[0]; the char transforms are looked up reflectively and cached by key.
    private fun decode(s: String?, key: IntArray, reverse: Boolean, out: Array<Any?>) {
        // bytes is the per-index mask: a value of 1 selects one transform, anything else the
        // other; a null string skips the mask stage.
        val bytes = s?.toByteArray(Charset.forName(""))
        val obj = Geolocation()
        // key holds offset, length, subtraction flag/amount and rotation count, in that order.
        val a = key[0]
        val i2 = key[1]
        val b2 = key[2]
        val b3 = key[3]
        var source = chars
        if (source != null) {
            val length = source.size
            val cArr = CharArray(length)
            for (i3 in 0 until length) {
                val value: Char
                try {
                    val args = arrayOf<Any?>(source[i3].code)
                    // The cache is checked first so class loading and name building run once per
                    // key.
                    var method = ReflectionCache.methods.get(-741071399)
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val complex = TypedValue.complexToFloat(0)
                        val cls = ReflectionCache.loadClass(
                            1846 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1).toChar(),
                            Color.green(0) + 46
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, seed, seed, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-741071399, method)
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflection wraps thrown exceptions, so the underlying cause is rethrown when
                    // present.
                    throw t.cause ?: t
                }
                cArr[i3] = value
            }
            source = cArr
        }
        var r5 = CharArray(i2)
        // Takes i2 chars of the mapped alphabet starting at index a as the working buffer.
        System.arraycopy(source, a, r5, 0, i2)
        if (bytes != null) {
            val decoded = CharArray(i2)
            obj.index = 0
            // previous carries the last decoded char into the next transform, so each output
            // depends on the one before it; it starts at the zero char.
            var previous = '\u0000'
            while (obj.index < i2) {
                cipherRound = (cipherStep + 77) % 128
                if (bytes[obj.index].toInt() == 1) {
                    cipherStep = (cipherRound + 23) % 128
                    val position = obj.index
                    val current = r5[obj.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(-1630594109)
                        if (method == null) {
                            val tapShift = 654 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                tapShift,
                                (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 58
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, (seed + 2).toByte(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1630594109, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decoded[position] = value
                } else {
                    val position = obj.index
                    val current = r5[obj.index]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method = ReflectionCache.methods.get(637854715)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1929 - Color.alpha(0),
                                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53091).toChar(),
                                KeyEvent.normalizeMetaState(0) + 40
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed, seed, (seed.toInt() or 0x38).toByte(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(637854715, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decoded[position] = value
                }
                // The next step passes obj twice to a reflected two-argument method; the loop's
                // exit test reads obj.index, so progress depends on what that call does to it.
                previous = decoded[obj.index]
                try {
                    val args = arrayOf<Any?>(obj, obj)
                    var method = ReflectionCache.methods.get(-1724945334)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            1968 - TextUtils.indexOf("", '0'),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            36 - Color.alpha(0)
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed, seed, (seed + 3).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1724945334, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            r5 = decoded
        }
        // Rotates left by b3: with i2 = 5 and b3 = 2, copy[0..1] lands in r5[3..4] and copy[2..4]
        // in r5[0..2].
        if (b3 > 0) {
            val copy = CharArray(i2)
            System.arraycopy(r5, 0, copy, 0, i2)
            val split = i2 - b3
            System.arraycopy(copy, 0, r5, split, b3)
            System.arraycopy(copy, b3, r5, 0, split)
        }
        // Reversal runs after rotation, so swapping these two blocks changes the output.
        if (reverse) {
            val reversed = CharArray(i2)
            obj.index = 0
            while (obj.index < i2) {
                reversed[obj.index] = r5[i2 - obj.index - 1]
                obj.index++
            }
            r5 = reversed
        }
        if (b2 > 0) {
            obj.index = 0
            while (obj.index < i2) {
                // Subtracts key[2], the same value tested as b2, from every char.
                r5[obj.index] = r5[obj.index] - key[2]
                obj.index++
            }
        }
        out[0] = String(r5)
    }

    /**
     * Builds a Latin-1 string of b*2+1 bytes and stores it in out[0]; the first byte is b2+66 and
     * each later byte is the previous value minus lookupBytes at the next position, which starts
     * at 4 - b1*2.
     */
    private fun decodeName(b: Byte, b1: Byte, b2: Byte, out: Array<Any?>) {
        val last = b * 2
        var value = b2 + 66
        var position = 3 - b1 * 2
        val source = lookupBytes
        val result = ByteArray(last + 1)
        var count = 0
        // Only when lookupBytes is null, the start value is shifted by minus position, which is 3
        // - b1*2 before the loop.
        if (source == null) {
            value = -position + value
        }
        while (true) {
            position++
            result[count] = value.toByte()
            val next = count + 1
            // When b is 0, last is 0, so one byte is stored and the method returns before indexing
            // source.
            if (count == last) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // The non-null assertion is reached only for b above 0; a null lookupBytes then throws
            // NullPointerException.
            val current = source!![position]
            count = next
            value = -current + value
        }
    }
}
