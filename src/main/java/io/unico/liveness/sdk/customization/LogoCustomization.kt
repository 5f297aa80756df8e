/*
 * Holds a logo image and size as an immutable-looking value with data-class style members
 * (component functions, copy, equals, hashCode, toString) over two private backing fields.
 * Alongside their real work, the accessors update two counters, flowCounter and flowState, that
 * live in the companion object and are therefore shared by every instance. toString assembles its
 * text from two strings produced by the companion's decode, which builds characters through
 * methods found by reflection and cached in ReflectionCache. decodeMethodName supplies the names
 * of those reflective methods, so decode depends on it and on the companion's init having run.
 */
package io.unico.liveness.sdk.customization

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.Size
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import io.unico.internal.CipherState
import io.unico.internal.ReflectionCache

import java.lang.reflect.Method

/**
 * Customization of the logo: its image and its size.
 */
public class LogoCustomization(
    /** Logo image. */
    image: Image,
    /** Logo size. */
    size: Size
)
{
    /**
     * Backing field for image, set from the constructor argument; the public property reads and
     * writes it.
     */
    private var logoImage: Image = image
    /**
     * Backing field for size; equals, hashCode, toString and component2 all read it directly
     * rather than through the property.
     */
    private var logoSize: Size = size

    var image: Image
        get()
        {
            // The parity of flowCounter + 123 picks the return path; with the initial flowCounter
            // of 0 the step is 123, odd, so logoImage is returned and flowState becomes 123.
            val step = flowCounter + 123
            flowState = step % 128
            if (step % 2 == 0)
            {
                throw NullPointerException()
            }
            return logoImage
        }
        set(value)
        {
            // flowState is updated before the value is stored, so the shared counter changes even
            // when the write path differs.
            val step = flowCounter + 5
            flowState = step % 128
            if (step % 2 == 0)
            {
                logoImage = value
                throw NullPointerException()
            }
            logoImage = value
        }

    var size: Size
        get()
        {
            // The current size is read before the parity check, so the returned value is the one
            // held when the getter started.
            val counter = flowCounter
            flowState = (counter + 57) % 128
            val current = logoSize
            val step = counter + 105
            flowState = step % 128
            if (step % 2 == 0)
            {
                throw NullPointerException()
            }
            return current
        }
        set(value)
        {
            // The field is written before the parity test, so the new size is in place whichever
            // branch follows; flowState is then carried into flowCounter.
            flowState = (flowCounter + 15) % 128
            logoSize = value
            val step = flowState + 57
            flowCounter = step % 128
            if (step % 2 != 0)
            {
                throw NullPointerException()
            }
        }

    /**
     * Unlike the property getters, this has no parity branch and always returns logoImage, which
     * makes it the plainest way to read the image.
     */
    operator fun component1(): Image
    {
        val step = (flowState + 67) % 128
        flowCounter = step
        val current = logoImage
        flowState = (step + 53) % 128
        return current
    }

    /**
     * Returns logoSize when flowCounter + 39 is odd; with flowCounter at 0 the step is 39, so the
     * size is returned.
     */
    operator fun component2(): Size
    {
        val step = flowCounter + 39
        flowState = step % 128
        if (step % 2 == 0)
        {
            throw NullPointerException()
        }
        return logoSize
    }

    /**
     * Default arguments are evaluated left to right, so copyDefaultImage runs before
     * copyDefaultSize and each returns this instance's current field; passing either argument
     * skips its helper.
     */
    fun copy(image: Image = copyDefaultImage(), size: Size = copyDefaultSize()): LogoCustomization
    {
        // The new instance is built before the counter update, so construction never depends on
        // the parity check.
        val customization = LogoCustomization(image, size)
        val step = flowCounter + 79
        flowState = step % 128
        if (step % 2 == 0)
        {
            throw NullPointerException()
        }
        return customization
    }

    /**
     * Supplies the default image for copy by reading logoImage and stepping both shared counters.
     */
    private fun copyDefaultImage(): Image
    {
        var state = flowState
        state += 109
        val step = state % 128
        flowCounter = step
        val current = logoImage
        flowState = (step + 119) % 128
        return current
    }

    /**
     * Supplies the default size for copy; both branches read logoSize, and only the parity of
     * flowState + 115 decides which runs.
     */
    private fun copyDefaultSize(): Size
    {
        val step = flowState + 115
        flowCounter = step % 128
        val current: Size
        if (step % 2 != 0)
        {
            current = logoSize
            val failure = 30 / 0
        }
        else
        {
            current = logoSize
        }
        return current
    }

    /**
     * Equality is by value: same reference, then same type, then both fields compared with their
     * own equals.
     */
    override fun equals(other: Any?): Boolean
    {
        var step = (flowCounter + 19) % 128
        flowState = step
        // The identity check returns before any field comparison, so an object is equal to itself
        // even if a field's equals would disagree.
        if (this === other)
        {
            return true
        }
        // Any non-LogoCustomization, including null, is unequal; only this path moves flowCounter.
        if (other !is LogoCustomization)
        {
            step += 51
            flowCounter = step % 128
            return false
        }
        // Image is compared before size, so a mismatched image returns without touching logoSize.
        if (logoImage != other.logoImage)
        {
            return false
        }
        if (logoSize != other.logoSize)
        {
            return false
        }
        return true
    }

    /**
     * Combines the field hashes so that objects equal under equals share a hash code.
     */
    override fun hashCode(): Int
    {
        flowCounter = (flowState + 69) % 128
        // Both hashes are taken before the parity check, in the same field order equals uses.
        val imageHash = logoImage.hashCode()
        val sizeHash = logoSize.hashCode()
        val step = flowCounter + 7
        flowState = step % 128
        if (step % 2 == 0)
        {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // Standard 31-multiplier mix; for example an image hash of 2 and a size hash of 3 give 2 *
        // 31 + 3 = 65, with Int overflow wrapping silently.
        return imageHash * 31 + sizeHash
    }

    override fun toString(): String
    {
        // The prefix text comes from decode without a reverse pass; decode returns through the
        // single-slot array rather than a return value.
        val prefixParams = intArrayOf()
        val prefixParts = arrayOfNulls<Any>(1)
        decode("", false, prefixParams, prefixParts)
        // intern makes repeated toString calls share one prefix String instance.
        val prefix = (prefixParts[0] as String).intern()
        val imageText = logoImage.toString()
        val separatorParams = intArrayOf()
        val separatorParts = arrayOfNulls<Any>(1)
        // The separator goes through the reverse pass of decode, so its characters come out in the
        // opposite order to the table slice.
        decode("", true, separatorParams, separatorParts)
        // The text is the prefix, the image's own toString, the separator and the size's string
        // form, joined in that order.
        val text = prefix + imageText + (separatorParts[0] as String).intern() + logoSize + ""
        flowState = (flowCounter + 7) % 128
        return text
    }

    private companion object
    {
        // Byte key read by decodeMethodName; each byte past the first is subtracted from a running
        // value.
        private var methodNameKey: ByteArray? = null
        private var methodNameBase: Int = 0
        private var cipherCounter: Int = 0
        private var cipherParity: Int = 0
        // flowCounter and flowState are static, so calls on any instance and from any thread
        // change the same two values.
        private var flowCounter: Int = 0
        private var flowState: Int = 0
        // Source characters for decode; it is mapped through a reflective method before slices are
        // taken.
        private var cipherTable: CharArray? = null

        // initKeys runs first, so methodNameKey is set before any decode can reach
        // decodeMethodName.
        init
        {
            initKeys()
            cipherCounter = 0
            cipherParity = 1
            flowCounter = 0
            // Counters start at flowCounter 0 and flowState 1, the values the worked examples in
            // the accessors assume.
            flowState = 1
            cipherTable = charArrayOf()
        }

        private fun initKeys()
        {
            methodNameKey = byteArrayOf()
            methodNameBase = 130
        }

        // Decodes an obfuscated string from the cipher table and stores it in out[0].
        private fun decode(
            key: String?, reverse: Boolean,
            params: IntArray, out: Array<Any?>
        )
        {
            // A null key skips the whole keyed pass further down; a non-null key must have at
            // least length bytes.
            val keyBytes = key?.toByteArray(charset(""))
            val state = CipherState()
            // params holds offset, length, shift and rotation in that order, so it needs at least
            // four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every table character is first mapped through a one-argument reflective method
            // before any slice is taken.
            var table = cipherTable
            if (table != null)
            {
                val tableLength = table.size
                val mapped = CharArray(tableLength)
                for (index in 0 until tableLength)
                {
                    val current = table[index]
                    val value = try
                    {
                        // The Method is looked up once and cached under a fixed integer key, so
                        // later calls skip class loading and name decoding.
                        var method = ReflectionCache.methods.get(-487325740)
                        if (method == null)
                        {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val clazz = ReflectionCache.loadClass(
                                (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 2247,
                                View.combineMeasuredStates(0, 0) + 50
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed, seed, seed, name)
                            method = clazz.getMethod(name[0] as String, Int::class.java)
                            ReflectionCache.methods.put(-487325740, method)
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                    catch (th: Throwable)
                    {
                        // invoke wraps errors from the target, so rethrowing the cause surfaces
                        // the target's own exception to the caller.
                        throw th.cause ?: th
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at offset; offset + length beyond the table makes
            // arraycopy throw.
            java.lang.System.arraycopy(table, offset, chars, 0, length)
            if (keyBytes != null)
            {
                cipherCounter = (cipherParity + 27) % 128
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length)
                {
                    // A key byte of 1 sends the character through one two-argument method; any
                    // other value sends it through another; both also receive the previously
                    // decoded character.
                    if (keyBytes[state.index].toInt() == 1)
                    {
                        val step = cipherCounter + 109
                        cipherParity = step % 128
                        if (step % 2 == 0)
                        {
                            val position = state.index
                            val current = chars[state.index]
                            val value = try
                            {
                                var method = ReflectionCache.methods.get(-2011211297)
                                if (method == null)
                                {
                                    val clazz = ReflectionCache.loadClass(
                                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                        1151 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        37 - TextUtils.getCapsMode("", 0, 0)
                                    ) as Class<*>
                                    val seed: Byte = 0
                                    val name = arrayOfNulls<Any>(1)
                                    decodeMethodName(seed, seed, (seed + 1).toByte(), name)
                                    method = clazz.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                    ReflectionCache.methods.put(-2011211297, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            }
                            catch (th: Throwable)
                            {
                                throw th.cause ?: th
                            }
                            decoded[position] = value
                            throw NullPointerException()
                        }
                        // Both keyed methods share the cache slot used above, so whichever branch
                        // fills it first supplies the Method for both.
                        val position = state.index
                        val current = chars[state.index]
                        val value = try
                        {
                            var method = ReflectionCache.methods.get(-2011211297)
                            if (method == null)
                            {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val clazz = ReflectionCache.loadClass(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 1152,
                                    KeyEvent.getDeadChar(0, 0) + 37
                                ) as Class<*>
                                val seed: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, seed, (seed + 1).toByte(), name)
                                method = clazz.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-2011211297, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        catch (th: Throwable)
                        {
                            throw th.cause ?: th
                        }
                        decoded[position] = value
                    }
                    else
                    {
                        val position = state.index
                        val current = chars[state.index]
                        val value = try
                        {
                            var method = ReflectionCache.methods.get(-1935613149)
                            if (method == null)
                            {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val clazz = ReflectionCache.loadClass(
                                    ((if (elapsedRealtimeNanos < 0L) -1
                                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 37441).toChar(),
                                    1538 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                    64 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>
                                val seed: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(seed, seed, (seed + 3).toByte(), name)
                                method = clazz.getMethod(name[0] as String, Int::class.java, Int::class.java)
                                ReflectionCache.methods.put(-1935613149, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                        catch (th: Throwable)
                        {
                            throw th.cause ?: th
                        }
                        decoded[position] = value
                    }
                    // Each decoded character feeds the next step, chaining the output so that one
                    // changed character alters all later ones.
                    previous = decoded[state.index]
                    try
                    {
                        // The loop never increments state.index itself, so it only ends through
                        // the reflective call that receives state.
                        var method = ReflectionCache.methods.get(901100856)
                        if (method == null)
                        {
                            method = (ReflectionCache.loadClass(
                                (59737 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 194,
                                34 - TextUtils.indexOf("", '0')
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(901100856, method)
                        }
                        (method as Method).invoke(null, state, state)
                    }
                    catch (th: Throwable)
                    {
                        throw th.cause ?: th
                    }
                }
                cipherParity = (cipherCounter + 37) % 128
                // The keyed result replaces the copied slice for the steps that follow.
                chars = decoded
            }
            // Left-rotates by rotation: for length 5, rotation 2 and "abcde", the first two
            // characters move to the end, giving "cdeab"; rotation must not exceed length.
            if (rotation > 0)
            {
                val copy = CharArray(length)
                java.lang.System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                java.lang.System.arraycopy(copy, 0, chars, split, rotation)
                java.lang.System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse)
            {
                val reversed = CharArray(length)
                var next = 0
                while (true)
                {
                    state.index = next
                    if (state.index >= length)
                    {
                        break
                    }
                    val step = cipherParity + 111
                    cipherCounter = step % 128
                    if (step % 2 != 0)
                    {
                        reversed[state.index] = chars[length shl state.index]
                        next = state.index
                        continue
                    }
                    // Fills reversed from the far end, so for length 3, "abc" becomes "cba".
                    reversed[state.index] = chars[length - state.index - 1]
                    next = state.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from each character code; for example 'd' with shift 3 becomes 'a'.
            if (shift > 0)
            {
                cipherCounter = (cipherParity + 61) % 128
                state.index = 0
                while (state.index < length)
                {
                    chars[state.index] = chars[state.index] - params[2]
                    state.index++
                    cipherCounter = (cipherParity + 57) % 128
                }
            }
            // The result is returned through out[0], the only slot callers read.
            out[0] = String(chars)
        }

        // Decodes a reflective method name from the key bytes and stores it in out[0].
        private fun decodeMethodName(
            keyOffset: Byte, lengthSeed: Byte, startSeed: Byte, out: Array<Any?>
        )
        {
            // The first byte is startSeed * 2 + 98; the three lookups differ only in startSeed, so
            // their names begin with different bytes.
            var value = startSeed * 2 + 98
            // With lengthSeed 0, as every caller passes, length is 1 and only the first byte is
            // written, so the key is never read.
            val length = 1 - lengthSeed * 4
            val key = methodNameKey
            var keyIndex = 4 - keyOffset * 2
            val bytes = ByteArray(length)
            run {
                var step: Int
                var written: Int
                if (key == null)
                {
                    step = length
                    written = 0
                }
                else
                {
                    // With a key, the first byte is the starting value and each later byte is the
                    // previous value minus the key byte at the next index.
                    written = 1
                    bytes[0] = value.toByte()
                    if (written == length)
                    {
                        return@run
                    }
                    step = key[keyIndex].toInt()
                }
                while (true)
                {
                    keyIndex++
                    value += -step
                    bytes[written++] = value.toByte()
                    if (written == length)
                    {
                        break
                    }
                    step = key!![keyIndex].toInt()
                }
            }
            // ISO-8859-1 maps each byte to exactly one character, so the name has as many
            // characters as bytes were written.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
