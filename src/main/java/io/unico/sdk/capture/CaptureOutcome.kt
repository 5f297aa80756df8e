/*
 * Models the result of a capture as either a success carrying a value of type T or a failure
 * carrying a CaptureError hint, which callers read through value() or displayHint(). Equality and
 * hashing look only at the wrapped payload, so two outcomes of the same subtype with equal
 * payloads are interchangeable as map keys. Each subtype's toString builds a text prefix at
 * runtime. It does so by running a character loop in its companion's decode, which calls helper
 * methods found by reflection through ReflectionCache. Those helper methods are cached under fixed
 * integer keys, and the prefix is followed by the payload. Each companion keeps its own counters,
 * name table and key constants, shared by every instance of that subtype and rewritten on most
 * calls.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * T is the payload type for Success; Failure stores no T, so there the parameter only keeps both
 * branches typed as the same CaptureOutcome<T>.
 */
public sealed class CaptureOutcome<T> {

    /**
     * Encapsulates a Value.
     */
    public class Success<T>(
        private val value: T,
    ) : CaptureOutcome<T>() {

        /**
         * Returns the stored value as is; the counter writes around it never feed into the result.
         */
        public fun value(): T {
            val state = flowState
            flowStep = (state + 95) % 128
            val result = value
            flowStep = (state + 17) % 128
            return result
        }

        /**
         * Because of type erasure the check accepts a Success of any type argument, so
         * Success<Int>(1) and Success<Any>(1) compare equal when their values do.
         */
        override fun equals(other: Any?): Boolean {
            var base = flowState
            var step = (base + 93) % 128
            flowStep = step
            if (this === other) {
                step += 33
                flowState = step % 128
                return true
            }
            if (other !is Success<*>) {
                flowStep = (base + 125) % 128
                base += 97
                flowStep = base % 128
                if (base % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }

            // Kotlin's != is null-safe here, so two successes that both wrap null pass this check.
            if (value != other.value) return false

            val next = flowState + 57
            flowStep = next % 128
            if (next % 2 == 0) {
                val check = 92 / 0
            }
            return true
        }

        /**
         * A null value hashes to 0 and any other value uses its own hashCode, which matches the ==
         * comparison in equals.
         */
        override fun hashCode(): Int {
            var step = (flowState + 95) % 128
            flowStep = step
            val current = value
            val hash: Int
            if (current == null) {
                step++
                flowState = step % 128
                hash = 0
            } else {
                hash = current.hashCode()
            }
            return hash
        }

        /**
         * decode reports through a one-element array rather than a return value. The decoded
         * prefix is interned and then joined with the value's string form, so a null value shows
         * up as the text null.
         */
        override fun toString(): String {
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val out = arrayOfNulls<Any>(1)
            // The shift argument comes from the sign of convertQuartSecToDecDegrees(0): a result
            // of 0.0 gives 1 - 0 = 1, and a positive result would give 0.
            decode(
                "",
                1 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                out
            )
            val text = (out[0] as String).intern() + value + ""
            val step = flowState + 49
            flowStep = step % 128
            if (step % 2 == 0) {
                val check = 81 / 0
            }
            return text
        }

        companion object {
            /**
             * The table that methodName walks, paired with a seed; both are assigned only by
             * initNameData.
             */
            private var nameBytes: ByteArray? = null
            private var nameSeed = 0

            /**
             * Companion initializers run in declaration order, so this block runs after the two
             * fields above get their defaults and before the counters and keyLong below;
             * initNameData touches only those two fields.
             */
            init {
                initNameData()
            }

            private var decodeState = 0
            private var decodeStep = 1
            /**
             * These counters are class-wide rather than per instance and stay within 0..127
             * because every write takes the sum modulo 128.
             */
            private var flowState = 0
            private var flowStep = 1
            /**
             * Used twice in decode: XORed with a fixed mask as input to StringCipher.prepare, and
             * passed unchanged as the third argument of the per-character helper.
             */
            private var keyLong = -7588921309508269916L

            private fun initNameData() {
                nameBytes = byteArrayOf()
                nameSeed = 49
            }

            /**
             * Decodes an obfuscated string into out[0]; the helper methods are resolved by reflection and cached.
             */
            private fun decode(text: String?, shift: Int, out: Array<Any?>) {
                // A null text leaves source null, and it is handed to prepare as such.
                var source: CharArray? = null
                var step = (decodeStep + 5) % 128
                decodeState = step
                if (text != null) {
                    step += 33
                    decodeStep = step % 128
                    if (step % 2 == 0) {
                        source = text.toCharArray()
                        val check = 37 / 0
                    } else {
                        source = text.toCharArray()
                    }
                }
                // The StringCipher object serves as the loop cursor: index walks the prepared
                // chars, and offset is the index measured from the first position after the
                // four-char head.
                val state = StringCipher()
                val chars = StringCipher.prepare(keyLong xor 0x9e339bfded3e5b77uL.toLong(), source, shift)
                state.index = 4
                // The first four prepared chars act as a rolling key. For example, at index 5 the
                // helper receives chars[5] xor chars[1] with offset 1, and its result overwrites
                // chars[5].
                while (state.index < chars.size) {
                    decodeState = (decodeStep + 9) % 128
                    state.offset = state.index - 4
                    val position = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = keyLong
                    val decoded = try {
                        val args = arrayOf<Any?>(mixed, offset, key)
                        // The lookup is keyed by a fixed integer. On a miss, the class is loaded
                        // through ReflectionCache, the method name is built by methodName, and the
                        // method is stored, so later iterations and later calls skip the
                        // reflective search.
                        var method: Any? = ReflectionCache.methods.get(1091062713)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                View.MeasureSpec.getMode(0) + 3162,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                37 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            // All three arguments are zero, so methodName computes a result length
                            // of 1 - 0 = 1 and yields a one-byte name without reading nameBytes.
                            methodName(first.toInt(), second, second.toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1091062713, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap the helper's exception in an
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // helper's own exception.
                        throw e.cause ?: e
                    }
                    chars[position] = decoded
                    try {
                        // The loop body never advances state.index itself, so the loop ends only
                        // because this call, which receives the cursor object twice, changes it.
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(27327316)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                3353 - TextUtils.indexOf("", '0'),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 55
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(27327316, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The four-char head is dropped, so ten prepared chars yield a six-char result.
                val result = String(chars, 4, chars.size - 4)
                val next = decodeState + 9
                decodeStep = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            /**
             * Builds a reflective method name from [nameBytes] into out[0].
             */
            private fun methodName(seed: Int, position: Byte, count: Short, out: Array<Any?>) {
                // The result holds 1 - 2*count bytes and last is its final index. Each later byte
                // is the previous value minus the next table entry, read from position 4 -
                // 4*position onward.
                var source = 4 - position * 4
                val data = nameBytes
                var value = 106 - seed * 4
                val doubled = count * 2
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var index: Int
                // A null table changes the start value and position, but the table is read only
                // when index has not yet reached last, so a one-byte name never touches it.
                if (data == null) {
                    source++
                    value = -value + last
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    result[index] = value.toByte()
                    if (index == last) {
                        // ISO_8859_1 maps each byte to the char with the same code, from 0 to 255,
                        // so the name keeps exactly the computed values.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = data!![source]
                    index++
                    source++
                    value = -delta + value
                }
            }
        }
    }

    /**
     * The stored hint is a non-null CaptureError, so this branch never carries a missing error.
     */
    public class Failure<T>(
        private val displayHint: CaptureError,
    ) : CaptureOutcome<T>() {

        /**
         * Returns the stored hint; the surrounding counter writes do not change what is returned.
         */
        public fun displayHint(): CaptureError {
            val state = (flowStep + 101) % 128
            flowState = state
            val result = displayHint
            val next = state + 61
            flowStep = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * After the identity shortcut, any Failure, whatever its type argument, equals this one
         * when the hints are equal by CaptureError's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                flowStep = (flowState + 13) % 128
                return true
            }
            if (other !is Failure<*>) return false

            if (displayHint != other.displayHint) return false

            flowState = (flowStep + 107) % 128
            return true
        }

        /**
         * The hint is non-null by type, so the hash is just the hint's hash, which keeps it
         * consistent with equals.
         */
        override fun hashCode(): Int {
            flowState = (flowStep + 125) % 128
            val hash = displayHint.hashCode()
            flowStep = (flowState + 31) % 128
            return hash
        }

        override fun toString(): String {
            // Both platform values only choose arguments by their sign: a positive scroll friction
            // gives shift 0, and a complexToFraction result of 0.0f makes seed the char with code
            // 0.
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val seed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decode(
                "\u0000\u0000\u0000\u0000",
                1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                "",
                seed,
                "",
                out
            )
            val text = (out[0] as String).intern() + displayHint + ""
            flowStep = (flowState + 41) % 128
            return text
        }

        companion object {
            private var nameBytes: ByteArray? = null
            private var nameSeed = 0

            init {
                initNameData()
            }

            private var decodeState = 0
            private var decodeStep = 1
            private var flowState = 0
            private var flowStep = 1
            /**
             * keyLong, keyInt and keyChar are each XORed with the same 64-bit mask in decode. The
             * int and char results are cut to their own width before being folded into every
             * output char.
             */
            private var keyLong = -6129937771644565400L
            private var keyInt = 299911272
            private var keyChar = '\u2b39'

            private fun initNameData() {
                nameBytes = byteArrayOf()
                nameSeed = 3
            }

            /**
             * Decodes an obfuscated string into out[0]; the helper methods are resolved by reflection and cached.
             */
            private fun decode(
                keyText: String?,
                shift: Int,
                dataText: String?,
                seed: Char,
                stateText: String?,
                out: Array<Any?>
            ) {
                decodeState = (decodeStep + 109) % 128
                val stateSource = stateText?.toCharArray()
                val data: CharArray?
                if (dataText != null) {
                    decodeState = (decodeStep + 63) % 128
                    data = dataText.toCharArray()
                } else {
                    data = null
                }
                val keySource = keyText?.toCharArray()
                val cipher = ErrorBio()
                // Working copies of the state and key arrays let the loop mutate them freely
                // without touching the arrays built from the caller's strings.
                val length = stateSource!!.size
                val state = CharArray(length)
                val keyLength = keySource!!.size
                val key = CharArray(keyLength)
                System.arraycopy(stateSource, 0, state, 0, length)
                System.arraycopy(keySource, 0, key, 0, keyLength)
                // Only two positions are seeded from the arguments: the first state char is XORed
                // with seed, and the third key char is raised by shift.
                state[0] = (state[0].code xor seed.code).toChar()
                key[2] = key[2] + shift
                val dataLength = data!!.size
                val result = CharArray(dataLength)
                val mask = 0xaaee161311e04868uL.toLong()
                cipher.index = 0
                // For each data position, two helpers derive a key index and a state index from
                // the cipher object. A third helper receives the scaled state char and key char,
                // and a fourth returns a mixed char.
                while (cipher.index < dataLength) {
                    val keyIndex = try {
                        val args = arrayOf<Any?>(cipher)
                        var method: Any? = ReflectionCache.methods.get(1654971293)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.loadClass(
                                1093 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 13108).toChar(),
                                101 - KeyEvent.keyCodeFromString("")
                            ) as Class<*>
                            // With nameSeed set to 3, first is 1 and second is 0, so methodName
                            // gets count 0 and builds a one-byte name.
                            val first = (nameSeed - 2).toByte()
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toShort(), second.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods.put(1654971293, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stateIndex = try {
                        val args = arrayOf<Any?>(cipher)
                        var method: Any? = ReflectionCache.methods.get(1611408395)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                153 - AndroidCharacter.getMirror('0').code,
                                (35665 - AndroidCharacter.getMirror('0').code).toChar(),
                                37 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java)
                            ReflectionCache.methods.put(1611408395, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stateChar = state[cipher.index % 4]
                    val keyChar1 = key[keyIndex]
                    try {
                        val args = arrayOf<Any?>(cipher, stateChar.code * 32718, keyChar1.code)
                        var method: Any? = ReflectionCache.methods.get(-1984982868)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                1572 - (KeyEvent.getMaxKeyCode() shr 16),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                View.getDefaultSize(0, 0) + 50
                            ) as Class<*>
                            // With nameSeed 3 this passes 0 for all three arguments, so the name
                            // again has a single byte.
                            val first = (nameSeed - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, first.toShort(), first.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-1984982868, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val stateChar1 = state[stateIndex]
                    val keyChar2 = key[keyIndex]
                    val mixed = try {
                        val args = arrayOf<Any?>(stateChar1.code * 32718, keyChar2.code)
                        var method: Any? = ReflectionCache.methods.get(-926706974)
                        if (method == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 412,
                                Drawable.resolveOpacity(0, 0).toChar(),
                                43 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>
                            // Here first is 2 and second is 0, so count is 0 and the name is one
                            // byte long.
                            val first = (nameSeed - 1).toByte()
                            val second = (first - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toShort(), second.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-926706974, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed char replaces the key entry at the state index, and the cipher
                    // object's nextKey replaces the state entry there, so every later position
                    // depends on every earlier one.
                    key[stateIndex] = mixed
                    state[stateIndex] = cipher.nextKey.toChar()
                    // Each output char is the data char XOR the updated state char XOR the three
                    // masked key constants, truncated to a char at the end.
                    result[cipher.index] = ((data[cipher.index].code xor state[stateIndex].code).toLong()
                            xor (keyLong xor mask)
                            xor (keyInt.toLong() xor mask).toInt().toLong()
                            xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                    // Unlike the Success decode, this loop advances its own cursor, so it runs
                    // exactly dataLength times.
                    cipher.index++
                    decodeState = (decodeStep + 79) % 128
                }
                val text = String(result)
                val step = decodeStep + 97
                decodeState = step % 128
                if (step % 2 != 0) {
                    val check = 81 / 0
                    out[0] = text
                    return
                }
                out[0] = text
            }

            /**
             * Builds a reflective method name from [nameBytes] into out[0].
             */
            private fun methodName(offset: Byte, position: Short, count: Int, out: Array<Any?>) {
                // The result holds 2*count + 1 bytes. The start value is 111 minus offset, and
                // each further byte adds the next table entry, read from position 4 - 4*position
                // onward because source is bumped before use.
                val last = count * 2
                var source = 3 - position * 4
                val data = nameBytes
                val result = ByteArray(last + 1)
                var value: Int
                var index: Int
                if (data == null) {
                    index = 0
                    value = source + last
                } else {
                    value = 111 - offset
                    index = 0
                }
                while (true) {
                    source++
                    result[index] = value.toByte()
                    val next = index + 1
                    // Every call in this file passes count 0, so last is 0 and the loop returns
                    // after writing the first byte, without reading the table.
                    if (index == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = data!![source]
                    index = next
                    value += delta
                }
            }
        }
    }
}
