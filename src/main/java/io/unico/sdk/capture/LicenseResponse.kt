/*
 * Holds a license and a list of meta tags that Gson fills from the JSON keys in the SerializedName
 * annotations, and exposes both through read-only properties. equals and hashCode are built from
 * those two fields. toString places the license and the tag list between two strings that decode
 * builds at runtime, and ends with a closing parenthesis. decode looks up helper methods by
 * reflection, caches them in ReflectionCache under fixed integer keys, and builds each character
 * from the companion's encoded arrays and keys. methodName supplies the method names used in those
 * lookups.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import io.unico.liveness.sdk.security.model.License
import java.lang.reflect.Method
import kotlin.math.sign

class LicenseResponse {
    /**
     * No code here assigns this field, so it stays null unless deserialization sets it.
     */
    @SerializedName("license")
    private var license: License? = null

    /**
     * The JSON key differs from the property name, so renaming the property leaves the wire format
     * unchanged.
     */
    @SerializedName("metaTagDorothy")
    private var metaTags: List<MetaTag>? = null

    /**
     * Read-only views, so callers can read the deserialized fields but cannot replace them.
     */
    val currentSession: License? get() = license
    val metaTagList: List<MetaTag>? get() = metaTags

    /**
     * Two responses are equal when their licenses and their tag lists are each equal by their own
     * equals, which includes both being null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseResponse) return false
        return license == other.license &&
                metaTags == other.metaTags
    }

    /**
     * Combines the two field hashes with the multiply-by-31 scheme over the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = license!!.hashCode()
        result = 31 * result + metaTags!!.hashCode()
        return result
    }

    override fun toString(): String {
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsed = SystemClock.elapsedRealtime()
        // A one-element array serves as an out parameter, because decode returns nothing and
        // writes its result into slot 0.
        val prefix = arrayOfNulls<Any>(1)
        decode(
            childPosition.sign + 235441332,
            (-113 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            Color.blue(0) + 1893194225,
            (elapsed.sign + 34).toShort(),
            View.getDefaultSize(0, 0) - 17,
            prefix
        )
        val cpuTime = Process.getElapsedCpuTime()
        val separator = arrayOfNulls<Any>(1)
        decode(
            235441307 - (ViewConfiguration.getTapTimeout() shr 16),
            (-121 - ExpandableListView.getPackedPositionType(0L)).toByte(),
            1893194253 - TextUtils.getOffsetBefore("", 0),
            (-40 - (KeyEvent.getMaxKeyCode() shr 16)).toShort(),
            -16 - cpuTime.sign,
            separator
        )
        // The casts rely on decode always writing a String into out[0], which its last line does.
        // intern returns the pooled instance of each string.
        return (prefix[0] as String).intern() + license +
                (separator[0] as String).intern() + metaTags + ")"
    }

    companion object {
        /**
         * Encoded array elements and the offset and length keys are XORed with this constant
         * before they are used.
         */
        private const val XOR_KEY = 0x4d8aeaa8b91b82eeL

        /**
         * A step table for methodName, in which each byte is added to the running byte value.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Read by decode only when encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        private var offsetKey: Int = 909354209
        private var lengthKey: Int = -1189379330
        private var charKey: Int = 1223487871
        /**
         * When this is non-null, decode reads characters from it instead of from encodedShorts.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Decodes a protected string through reflectively resolved helpers; the result is stored in out[0].
        private fun decode(seed: Int, mask: Byte, offset: Int, shift: Short, lengthSeed: Int, out: Array<Any?>) {
            // The reflectively called helper and this method share the index, current, previous
            // and position values through state.
            val state = DecodeState()
            val builder = StringBuilder()
            // Resolves a static method that takes two ints, caches it, and calls it with
            // lengthSeed and lengthKey to get the number of characters.
            var length: Int = try {
                var method = ReflectionCache.methods.get(-1125839853)
                if (method == null) {
                    val target = ReflectionCache.loadClass(
                        TextUtils.lastIndexOf("", '0', 0) + 779,
                        (-1 - Process.getGidForName("")).toChar(),
                        66 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    methodName(0, 0, 0, name)
                    method = target.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                // exception.
                throw e.cause ?: e
            }

            var flag = 0
            // A count of -1 means the length is read from the encoded data instead. In that case
            // flag adds one to the start index below.
            if (length == -1) {
                flag = 1
                var bytes = encodedBytes
                if (bytes != null) {
                    // Each byte passes through a one-int helper, which is resolved and cached the
                    // same way as the first helper.
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        val encoded = bytes[i]
                        decoded[i] = try {
                            var method = ReflectionCache.methods.get(1596591555)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1929,
                                    (53091 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    40 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                methodName(0, 0, 0x37, name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, encoded.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // The length is taken either from encodedBytes at an index the helper computes, or
                // from encodedShorts at offset plus the decoded offsetKey. Either value is XORed,
                // shifted by the decoded lengthKey and narrowed to a byte or short.
                length = if (bytes != null) {
                    val source = encodedBytes
                    val index: Int = try {
                        var method = ReflectionCache.methods.get(-1125839853)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 778,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 66
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            methodName(0, 0, 0, name)
                            method = target.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips all decoding and produces an empty string.
            if (length > 0) {
                // Reading starts at this index and moves down one element per character, so the
                // arrays hold each string in reverse order.
                state.index = offset + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + flag
                // A four-argument helper receives state, seed, charKey and builder. Its return
                // value is cast to StringBuilder and receives the first character from
                // state.current.
                val appended: Any? = try {
                    var method = ReflectionCache.methods.get(1493736226)
                    if (method == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val fraction = TypedValueHelper.zeroFraction()
                        val target = ReflectionCache.loadClass(
                            1034 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 35043).toChar(),
                            60 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        methodName(0, 0, 0x35, name)
                        method = target.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, state, seed, charKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each later character is previous plus a decoded step, so previous has to be set
                // before the loop begins.
                state.previous = state.current

                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (i in bytes.indices) {
                        decoded[i] = (bytes[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes picks which encoded array the loop reads.
                val useBytes = bytes != null

                // Position starts at 1 because the first character already exists, so the loop
                // adds length - 1 more. Each element is XORed with XOR_KEY, has shift added, is
                // narrowed, is XORed with mask, and the result is added to previous. For example,
                // if previous is 97 and that result is 2, the new character code is 99.
                state.position = 1
                while (state.position < length) {
                    if (useBytes) {
                        val encoded = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // A String is written here on every path that returns normally, even when length is
            // not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved method; the result is stored in out[0].
        private fun methodName(seed: Int, lengthSeed: Int, base: Byte, out: Array<Any?>) {
            // value is the running byte. With base 0 it starts at 120, and each later byte adds
            // the next step from source.
            var value = 120 - base
            var index = seed * 2 + 4
            // Every call in this file passes seed 0 and lengthSeed 0, so count is 1 and index
            // starts at 4.
            val count = lengthSeed * 3 + 1
            val source = nameBytes
            val result = ByteArray(count)
            // A null table moves the start index on by one and raises value by count.
            if (source == null) {
                index++
                value += count
            }
            var position = 0
            // The first byte is written before any step is read. When count is 1 the method
            // returns right after that write, so source is never indexed.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == count) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(count) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                val step = source!![index]
                index++
                value += step
                position = next
            }
        }
    }
}
