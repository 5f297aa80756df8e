/*
 * Holds the configuration sent as a request payload: an API key, a package name, a language, a
 * feature list and a mobileTech value, serialized by Gson under the names in the annotations. The
 * getters return the stored fields, and equals and hashCode both use all five fields. toString and
 * the mobileTech defaults build their text through decodeText and decodeKeyed in the companion
 * object. Those decoders read tables that the companion's init fills first, and they look up
 * helper methods by reflection through ReflectionCache. The tables and counters in the companion
 * are static, so every instance and every decode call shares them without any synchronization.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

class SdkConfigBody private constructor(
    @SerializedName("apiKey") private val apiKeyField: String,
    @SerializedName("packgeName") private val packageNameField: String,
    @SerializedName("language") private val languageField: String,
    @SerializedName("features") private val featuresField: List<String>,
    @JvmField @SerializedName("mobileTech") var mobileTech: String = arrayOfNulls<Any>(1).let { out ->
        decodeText("", intArrayOf(), false, out)
        (out[0] as String).intern()
    }
) : RequestPayload {

    // Returns apiKeyField. It writes accessParity twice from the same counter, and the second
    // write replaces the first, so a counter of 0 leaves accessParity at 87.
    val apiKey: String
        get() {
            val counter = accessCounter
            accessParity = (counter + 81) % 128
            val obj = apiKeyField
            accessParity = (counter + 87) % 128
            return obj
        }

    // Returns packageNameField. Along the way it stores (counter + 3) % 128 and then (counter +
    // 81) % 128 into accessParity, so the value that remains depends only on the accessCounter
    // read at the start.
    val packageName: String
        get() {
            var counter = accessCounter
            val step = counter + 3
            accessParity = step % 128
            val obj: String
            if (step % 2 == 0) {
                obj = packageNameField
                val trap = 8 / 0
            } else {
                obj = packageNameField
            }
            counter += 81
            accessParity = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return obj
        }

    // Returns languageField. It first stores (accessCounter + 7) % 128 and then (accessCounter +
    // 101) % 128 into accessParity.
    val language: String
        get() {
            var counter = accessCounter
            val step = counter + 7
            accessParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val obj = languageField
            counter += 101
            accessParity = counter % 128
            return obj
        }

    // Returns the stored list reference itself, so callers share it with this object. Before
    // returning, it writes (accessParity + 51) % 128 into accessCounter.
    val features: List<String>
        get() {
            val step = accessParity + 51
            accessCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return featuresField
        }

    // A non-SdkConfigBody argument, including null, fails the `is` check and gives false. The
    // same-reference case goes through its own branch before any field is compared.
    override fun equals(`object`: Any?): Boolean {
        var z = true
        if (this === `object`) {
            var parity = accessParity
            val step = parity + 65
            accessCounter = step % 128
            if (step % 2 != 0) {
                z = false
            }
            parity += 29
            accessCounter = parity % 128
            if (parity % 2 != 0) {
                val trap = 82 / 0
            }
            return z
        }
        if (`object` is SdkConfigBody) {
            val sdkConfig = `object`
            // The fields are checked in declaration order, and the first mismatch returns at once.
            // Comparison uses Kotlin ==, so the feature lists must contain equal elements in the
            // same order.
            if (apiKeyField != sdkConfig.apiKeyField) {
                return false
            }
            if (packageNameField != sdkConfig.packageNameField) {
                accessCounter = (accessParity + 85) % 128
                return false
            }
            if (languageField != sdkConfig.languageField) {
                return false
            }
            if (featuresField != sdkConfig.featuresField) {
                return false
            }
            if (mobileTech != sdkConfig.mobileTech) {
                accessParity = (accessCounter + 23) % 128
                return false
            }
            return true
        }
        return false
    }

    // The hash combines the same five fields that equals compares, in the same order, so two equal
    // bodies hash alike.
    override fun hashCode(): Int {
        accessCounter = (accessParity + 19) % 128
        val hashCode = apiKeyField.hashCode()
        val hashCode2 = packageNameField.hashCode()
        val hashCode3 = languageField.hashCode()
        val hashCode4 = featuresField.hashCode()
        val hashCode5 = mobileTech.hashCode()
        val step = accessCounter + 15
        accessParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The chain uses a multiplier of 31 and wraps silently on Int overflow. For example, field
        // hashes 1, 2, 3, 4 and 5 give 33, then 1026, then 31810, and finally 986115.
        return (((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5
    }

    // The result interleaves five decoded labels with apiKey, packageName, language, features and
    // mobileTech, in that order. Each label comes from its own decode call, with no caching
    // between calls.
    override fun toString(): String {
        val out = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), false, out)
        val valueOf = (out[0] as String).intern()
        val apiKeyField = this.apiKeyField
        val out2 = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), false, out2)
        val valueOf2 = (out2[0] as String).intern()
        val packageNameField = this.packageNameField
        val minVolume = AudioTrack.getMinVolume()
        val out3 = arrayOfNulls<Any>(1)
        // The seed comes from the sign of AudioTrack.getMinVolume(). A positive value gives 2,
        // zero gives 1 and a negative value gives 0, so decodeKeyed always receives a seed in the
        // range 0..2.
        decodeKeyed("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, out3)
        val valueOf3 = (out3[0] as String).intern()
        val languageField = this.languageField
        val out4 = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), true, out4)
        val valueOf4 = (out4[0] as String).intern()
        // The feature list is rendered with List.toString, so its elements appear in their stored
        // order.
        val o = featuresField.toString()
        val out5 = arrayOfNulls<Any>(1)
        decodeText("", intArrayOf(), true, out5)
        val result = valueOf + apiKeyField + valueOf2 + packageNameField + valueOf3 + languageField + valueOf4 + o +
            (out5[0] as String).intern() + mobileTech + ""
        val step = accessParity + 17
        accessCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * methodNameTable is read by decodeMethodName, charTable by decodeText and cipherKey by
         * decodeKeyed. All of them are null or zero until the init block fills them.
         */
        private var methodNameTable: ByteArray? = null
        private var methodNameSeed = 0
        private var cipherKey = 0L
        private var charTable: CharArray? = null
        /**
         * The decode counters and the access counters are shared by every call and every instance.
         * Each write reduces them modulo 128, and the init block starts them at 0 and 1, so they
         * stay within 0..127.
         */
        private var decodeCounter = 0
        private var decodeParity = 0
        private var accessCounter = 0
        private var accessParity = 0

        /**
         * Filled once during class initialization by the same decodeText call that the mobileTech
         * constructor default makes.
         */
        @Deprecated(message = "")
        @JvmField
        var defaultMobileTech: String

        /**
         * The order matters here. Both tables and the key must be set before decodeText runs,
         * because decodeText reads charTable directly and reaches methodNameTable through
         * decodeMethodName. The counters are reset before that first decode.
         */
        init {
            initNameTable()
            decodeCounter = 0
            decodeParity = 1
            accessCounter = 0
            accessParity = 1
            initCharTable()
            val out = arrayOfNulls<Any>(1)
            decodeText("", intArrayOf(), false, out)
            defaultMobileTech = (out[0] as String).intern()
            val step = accessParity + 81
            accessCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initNameTable() {
            methodNameTable = byteArrayOf()
            methodNameSeed = 134
        }

        /**
         * Sets the shared character table and the key. decodeKeyed uses that key in two ways:
         * XORed with a constant to prepare its buffer, and as the raw third argument to each
         * reflected character call.
         */
        @JvmStatic
        internal fun initCharTable() {
            charTable = charArrayOf()
            cipherKey = 7059764988914543542L
        }

        // Decodes a keyed string; the first four characters of the decoded buffer are a header and are skipped.
        private fun decodeKeyed(text: String?, seed: Int, out: Array<Any?>) {
            decodeParity = (decodeCounter + 107) % 128
            val input = text?.toCharArray()
            val cursor = CharCursor()
            // CharCursor.prepare builds the working buffer from the XORed key, the input
            // characters and the seed. The loop then rewrites that buffer in place, starting at
            // index 4.
            val chars = CharCursor.prepare(cipherKey xor -0x61cc640212c1a489L, input, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                decodeCounter = (decodeParity + 123) % 128
                cursor.offset = cursor.index - 4
                val position = cursor.index
                // Each character is XORed with one of the four header characters, chosen by index
                // % 4, so index 9 pairs with chars[1]. The result, the position past the header
                // and the key all go to the reflected method.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offset.toLong()
                val key = cipherKey
                val decoded: Char
                try {
                    // The reflected method is resolved only once and is then stored in
                    // ReflectionCache.cache under a fixed key. The class is found through
                    // ReflectionCache.loadClass using arguments computed from framework calls, and
                    // the method name comes from decodeMethodName.
                    var method: Any? = ReflectionCache.cache[1091062713]
                    if (method == null) {
                        val classId = 3162 - TextUtils.indexOf("", "", 0)
                        val classKey = TextUtils.getTrimmedLength("").toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(classId, classKey,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero, (zero.toInt() or 0x10).toByte(), (-1).toShort(), name)
                        method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.cache[1091062713] = method
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The loop body has no other increment of cursor.index, so the loop ends only
                // because this reflected call, which receives the cursor twice, changes it.
                try {
                    var method: Any? = ReflectionCache.cache[27327316]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(3354 - View.resolveSize(0, 0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 54) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache[27327316] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four header characters are dropped, so the output length is chars.size - 4.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes a string from the shared character table; spec holds start, length, shift and rotation.
        private fun decodeText(text: String?, spec: IntArray, reverse: Boolean, out: Array<Any?>) {
            // The work runs in this order: map the whole table, take a slice, transform it per
            // byte flag, rotate, reverse, then shift.
            val entry = decodeCounter + 83
            decodeParity = entry % 128
            if (entry % 2 == 0) {
                throw NullPointerException()
            }
            // When text is non-null, its bytes act as per-position flags. A byte equal to 1
            // selects one reflected mapping, and any other value selects the other one.
            val bytes = text?.toByteArray(charset(""))
            val cursor = IndexCursor()
            val first = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            // Each table character goes through a single-int reflected method into a fresh array.
            // The shared charTable is left unchanged, so every call maps from the same source.
            var table = charTable
            if (table != null) {
                val step = decodeParity + 71
                decodeCounter = step % 128
                val size: Int
                val mapped: CharArray
                if (step % 2 != 0) {
                    size = table.size
                    mapped = CharArray(size)
                } else {
                    size = table.size
                    mapped = CharArray(size)
                }
                for (i in 0 until size) {
                    val source = table[i]
                    val mappedChar: Char
                    try {
                        var method: Any? = ReflectionCache.cache[-741071399]
                        if (method == null) {
                            val classId = ExpandableListView.getPackedPositionType(0L) + 1847
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = ReflectionCache.loadClass(classId,
                                (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                46 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, (zero.toInt() or 0x38).toByte(), (-1).toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-741071399] = method
                        }
                        mappedChar = (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length characters starting at index first. If first + length is larger than
            // the table size, arraycopy throws.
            System.arraycopy(table, first, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val step = decodeParity + 71
                    decodeCounter = step % 128
                    if (if (step % 2 != 0) bytes[cursor.position].toInt() == 1 else bytes[cursor.position].toInt() == 1) {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val mappedChar: Char
                        try {
                            var method: Any? = ReflectionCache.cache[-1630594109]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 654,
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 58) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, (zero.toInt() or 0x36).toByte(), (-1).toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                                ReflectionCache.cache[-1630594109] = method
                            }
                            mappedChar = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = mappedChar
                    } else {
                        val position = cursor.position
                        val current = chars[cursor.position]
                        val mappedChar: Char
                        try {
                            var method: Any? = ReflectionCache.cache[637854715]
                            if (method == null) {
                                val type = ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1929,
                                    (53091 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 40) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero, (zero - 1).toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                                ReflectionCache.cache[637854715] = method
                            }
                            mappedChar = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = mappedChar
                    }
                    previous = decoded[cursor.position]
                    try {
                        // Both mapping branches end here. As in decodeKeyed, this reflected call,
                        // given the cursor twice, is the only thing in the loop that advances
                        // cursor.position.
                        var method: Any? = ReflectionCache.cache[-1724945334]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ReflectionCache.loadClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1969,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                36 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero, (zero.toInt() or 0x35).toByte(), (-1).toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.cache[-1724945334] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
            // "cdeab": copy[0..1] lands at chars[3..4] and copy[2..4] at chars[0..2]. A rotation
            // larger than length makes split negative, and arraycopy then throws.
            if (rotation > 0) {
                decodeCounter = (decodeParity + 109) % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    cursor.position = next
                    if (cursor.position >= length) {
                        break
                    }
                    val step = decodeCounter + 11
                    decodeParity = step % 128
                    if (step % 2 == 0) {
                        reversed[cursor.position] = chars[(length - cursor.position) / 0]
                        next = cursor.position
                        continue
                    }
                    // Position i takes chars[length - 1 - i], so "abc" becomes "cba".
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    next = cursor.position + 1
                }
                chars = reversed
            }
            // Only a positive shift is applied. Each character code then drops by spec[2], so 'd'
            // with a shift of 3 becomes 'a'.
            if (shift > 0) {
                decodeCounter = (decodeParity + 17) % 128
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = chars[cursor.position] - spec[2]
                    cursor.position++
                    decodeCounter = (decodeParity + 123) % 128
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflected method name from the byte table; each byte maps to one Latin-1 character.
        private fun decodeMethodName(sizeKey: Byte, valueKey: Byte, indexKey: Short, out: Array<Any?>) {
            var index = indexKey + 4
            val table = methodNameTable
            val last = sizeKey * 2
            var value = 122 - valueKey
            val result = ByteArray(1 - last)
            var position: Int
            if (table == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val nextPosition = position + 1
                // The loop stops after writing position -last, which is the final slot of result.
                if (position == 0 - last) {
                    // Masking with 0xff keeps negative bytes as codes 128 to 255 instead of
                    // sign-extending them.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each further character subtracts the next table byte from the running value, so
                // every character depends on all the bytes before it.
                value += -table!![index]
                position = nextPosition
            }
        }
    }
}
