/*
 * Holds a JSON response with three nullable text fields filled by Gson through the SerializedName
 * keys, and gives value-based equals and hashCode over those fields. toString joins the field
 * values with three literal pieces that decrypt builds at runtime. decrypt reaches its helper
 * routines by reflection: each Method is resolved once, stored in ReflectionCache.methodCache
 * under a fixed integer id, and reused on later calls. decodeName supplies the method names for
 * those lookups from the companion's nameBytes and nameKey. Several companion counters (stateA,
 * stateB, decryptStateA, decryptStateB) are shared by all instances and are rewritten as a side
 * effect of most calls.
 */
package io.unico.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class ActivationTokenResponse {
    /**
     * Gson fills this field from the JSON key "activationToken"; it stays null when the key is
     * absent, because the initializer sets null.
     */
    @SerializedName("activationToken")
    private var activationToken: String? = null
    @SerializedName("code")
    private var code: String? = null
    @SerializedName("message")
    private var message: String? = null

    /**
     * Returns the stored token. It also advances the shared counters stateA and stateB modulo 128,
     * so the values left in those counters depend on every earlier call on any instance.
     */
    fun fetchActivationToken(): String? {
        stateA = (stateB + 81) % 128
        val i = stateA
        val activationToken = this.activationToken
        val next = i + 81
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return activationToken
    }

    /**
     * Two objects are equal when token, message and code all match under Kotlin ==, which is
     * null-aware, so two null fields count as equal. The same reference returns true at once, and
     * any non-ActivationTokenResponse returns false. The counter writes along the way don't change
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        stateA = (stateB + 17) % 128
        if (this === other) return true
        if (other !is ActivationTokenResponse) {
            return false
        }
        val other2: ActivationTokenResponse = other as ActivationTokenResponse
        if (this.activationToken != other2.activationToken) {
            return false
        }
        if (this.message != other2.message) {
            stateB = (stateA + 99) % 128
            return false
        }
        if (this.code == other2.code) {
            return true
        }
        stateA = (stateB + 93) % 128
        return false
    }

    override fun hashCode(): Int {
        stateB = (stateA + 11) % 128
        // Uses the usual 31-multiplier scheme: (token*31 + message)*31 + code, with 0 for each
        // null field. For example, all three null gives 0. It reads the same three fields as
        // equals, so equal objects produce equal hashes.
        val hashCode: Int = (((this.activationToken?.hashCode() ?: 0) * 31) + (this.message?.hashCode() ?: 0)) * 31
        val hashCode2: Int = this.code?.hashCode() ?: 0
        stateB = (stateA + 97) % 128
        return hashCode + hashCode2
    }

    override fun toString(): String {
        // A window touch slop below 256 shifted right by 8 gives 0, so the key byte is 0 in that
        // case.
        val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toByte()
        // Packed position 0L is a group position, so getPackedPositionChild returns -1 and the
        // length seed passed below becomes -110 - (-1) = -109.
        val packedPositionChild = ExpandableListView.getPackedPositionChild(0L)
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val size = View.MeasureSpec.getSize(0)
        val shift = TextUtils.getOffsetBefore("", 0).toShort()
        val prefix = arrayOfNulls<Any>(1)
        decrypt(key, -110 - packedPositionChild, 860013781 - makeMeasureSpec, 858397501 - size, shift, prefix)
        // The cast relies on decrypt always storing a String in out[0]. decrypt writes
        // builder.toString() on every path that returns normally, which is an empty string when
        // the decoded length is not positive.
        val prefixText = (prefix[0] as String).intern()
        val activationToken = this.activationToken
        val key2 = Color.blue(0).toByte()
        val red = Color.red(0)
        // getPackedPositionForGroup(0) packs to 0L, so the sign term below is 0 and the offset
        // stays 860013823.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val alpha = Color.alpha(0)
        val shift2 = TextUtils.indexOf("", "").toShort()
        val separator = arrayOfNulls<Any>(1)
        decrypt(
            key2, red - 109,
            860013823 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            858397469 - alpha, shift2, separator
        )
        val separatorText = (separator[0] as String).intern()
        val message = this.message
        val key3 = TextUtils.getCapsMode("", 0, 0).toByte()
        val trimmedLength = TextUtils.getTrimmedLength("")
        val blue = Color.blue(0)
        // A packed child position has the type bit set in the top bit, which makes the Long
        // negative. The sign term is then -1, and the charSeed argument becomes 858397469.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is positive once the device is running, so the sign term is 1 and shift3
        // is 0. Only a zero reading would give 1.
        val shift3 = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toShort()
        val codeSeparator = arrayOfNulls<Any>(1)
        decrypt(
            key3, trimmedLength - 109, 860013833 - blue,
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 858397470,
            shift3, codeSeparator
        )
        // Null fields are printed as the text "null" by string concatenation. code is read
        // directly, without the local copy the other two fields get.
        val text = prefixText + activationToken + separatorText + message +
            (codeSeparator[0] as String).intern() + code + ")"
        stateB = (stateA + 43) % 128
        return text
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameKey: Int = 0
        private var encryptedShorts: ShortArray? = null
        private var decryptStateA = 0
        private var decryptStateB = 1
        private var stateA = 0
        private var stateB = 1
        private var indexKey = 1036670679
        private var lengthKey = -243831408
        private var charKey = 1034062067
        /**
         * Starts as an empty array rather than null, so decrypt takes its byte-table branches and
         * not the encryptedShorts ones.
         */
        private var encryptedBytes: ByteArray? = byteArrayOf()

        /**
         * Applied to a Long and then narrowed with toInt and toByte or toShort, so only the low
         * bits of the mask affect each table entry and key.
         */
        private const val XOR_MASK = -0x1a7cc1810e889204L

        init {
            // Companion initialization runs before any companion member is used, so nameBytes and
            // nameKey are set before the first decodeName call.
            initKeys()
        }

        private fun initKeys() {
            nameBytes = byteArrayOf()
            nameKey = 254
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decrypt(key: Byte, lengthSeed: Int, offset: Int, charSeed: Int, shift: Short, out: Array<Any?>) {
            val state = DecryptState()
            val builder = StringBuilder()
            // The first length comes from a static two-int method that receives lengthSeed and the
            // current lengthKey. That method is resolved by reflection under id -2063850973 and
            // then cached, so later calls skip resolveClass and decodeName.
            val currentLengthKey = lengthKey
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentLengthKey
                args[0] = lengthSeed
                var method = ReflectionCache.methodCache.get(-2063850973)
                if (method == null) {
                    val type = ReflectionCache.resolveClass(
                        (46516 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        2441 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        View.combineMeasuredStates(0, 0) + 38
                    ) as Class<*>
                    // Only the low nibble of nameKey is used. With nameKey 254 this gives 254 and
                    // 15 = 14.
                    val nameKeyByte = (nameKey and 0xf).toByte()
                    val zero = 0.toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameKeyByte, zero.toInt(), zero, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-2063850973, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a failure of the target in InvocationTargetException.
                // Rethrowing the cause passes the target's own exception to the caller; a
                // Throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            val extra: Int
            // A result of -1 selects the table path. extra then becomes 1 and is added to the
            // starting index further down.
            if (length == -1) {
                decryptStateA = (decryptStateB + 13) % 128
                extra = 1
            } else {
                extra = 0
            }
            if (extra != 0) {
                // Each byte is run through a one-int static method cached under id 1677967710. The
                // results go into a new array that replaces only the local bytes, so
                // encryptedBytes itself is left unchanged.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val next = decryptStateB + 1
                        decryptStateA = next % 128
                        if (next % 2 != 0) {
                            val value = bytes[index]
                            val decodedValue = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = ReflectionCache.methodCache.get(1677967710)
                                if (method == null) {
                                    val seed = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 37092).toChar()
                                    val classId = View.resolveSizeAndState(0, 0, 0) + 1717
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val type = ReflectionCache.resolveClass(
                                        seed, classId,
                                        32 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                                    ) as Class<*>
                                    val zero = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(zero, zero.toInt(), zero, name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(1677967710, method)
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = decodedValue
                            index %= 0
                            continue
                        }
                        // Both parity branches look up and cache the same id, so whichever branch
                        // runs first fills the cache for the other.
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methodCache.get(1677967710)
                            if (method == null) {
                                val seed = (37092 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                                val classId = View.getDefaultSize(0, 0) + 1717
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionCache.resolveClass(
                                    seed, classId,
                                    31 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                ) as Class<*>
                                val zero = 0.toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(zero, zero.toInt(), zero, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1677967710, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                        index++
                    }
                    decryptStateA = (decryptStateB + 73) % 128
                    bytes = decoded
                }
                // The length is recomputed from one table entry at the position that the cached
                // two-int method derives from offset and indexKey. Narrowing to Byte keeps it in
                // -128..127, and narrowing to Short in the other branch keeps it in -32768..32767.
                if (bytes != null) {
                    val source = encryptedBytes
                    val currentIndexKey = indexKey
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentIndexKey
                        args[0] = offset
                        var method = ReflectionCache.methodCache.get(-2063850973)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.resolveClass(
                                (46516 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                MotionEvent.axisFromString("") + 2442,
                                TextUtils.indexOf("", '0', 0) + 39
                            ) as Class<*>
                            val nameKeyByte = (nameKey and 0xf).toByte()
                            val zero = 0.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameKeyByte, zero.toInt(), zero, name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2063850973, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((encryptedShorts!![offset + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding entirely, and out[0] receives an empty
            // string.
            if (length > 0) {
                decryptStateA = (decryptStateB + 1) % 128
                // The index starts at the far end of the encoded run. The loop below reads with
                // state.index--, so table entries are consumed from higher positions to lower
                // ones.
                state.index = offset + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + extra
                val currentCharKey = charKey
                val appended = try {
                    // The first character is set in state.current by a four-argument static method
                    // cached under id 2015480015. It receives the shared state, charSeed, charKey
                    // and the builder, and its return value is cast back to StringBuilder.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentCharKey
                    args[1] = charSeed
                    args[0] = state
                    var method = ReflectionCache.methodCache.get(2015480015)
                    if (method == null) {
                        val type = ReflectionCache.resolveClass(
                            (33717 - android.os.Process.getGidForName("")).toChar(),
                            2002 - KeyEvent.getDeadChar(0, 0),
                            33 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>
                        val zero = 0.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(13.toByte(), zero.toInt(), zero, name)
                        method = type.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache.put(2015480015, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encryptedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Only whether the byte table exists decides the source for the loop, which reads
                // encryptedBytes or encryptedShorts directly.
                val useBytes = if (bytes != null) 1 else 0
                state.position = 1
                // Each further character is the previous character's code plus ((entry + shift)
                // narrowed, xor key). For example, a previous char code 65 with a masked entry 3,
                // shift 0 and key 0 gives code 68. The loop stops after length characters in
                // total, the first one included.
                while (state.position < length) {
                    if (useBytes != 0) {
                        val value = (encryptedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // Always stores a String on normal completion, so the callers' casts to String hold.
            out[0] = builder.toString()
        }

        // Decodes a reflective member name and stores it in out[0].
        private fun decodeName(key: Byte, count: Int, offsetKey: Byte, out: Array<Any?>) {
            // The buffer holds count*3 + 1 bytes. With count 0, as in every call shown, the loop
            // stores one byte and returns on the first pass.
            val last = count * 3
            var value = 122 - key * 4
            val bytes = nameBytes
            var index = 3 - offsetKey * 3
            val buffer = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                // When nameBytes is null, the starting value is recomputed from last and index
                // instead of from key.
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                buffer[position] = value.toByte()
                val next = position + 1
                // Ends once position reaches last. Otherwise it subtracts nameBytes[index] from
                // the running value, and index is incremented before each read.
                if (position == last) {
                    // This String constructor takes a high byte. With 0, each byte b becomes the
                    // char (b and 0xff), so the result has exactly last + 1 characters.
                    out[0] = java.lang.String(buffer, 0)
                    return
                }
                value += -bytes!![index]
                position = next
            }
        }
    }
}
