/*
 * Holds a capture configuration that Gson fills from JSON keys such as podium_version,
 * rules_version, stages and capture, and exposes constants, stages and capture through read-only
 * getters. The getters, equals, hashCode and toString also move two shared companion counters,
 * mark and position, and keep each modulo 128. toString joins the field values with separator
 * strings built by decodeString. decodeString rebuilds text one character at a time through
 * methods it finds by reflection and caches in ReflectionCache.methodCache. The companion init
 * sets keyBytes, the counters and seedKey when the class is first loaded.
 */
package io.unico.internal

import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

internal class CaptureConfig {
    @SerializedName("podium_version")
    private var podiumVersion: String? = null

    @SerializedName("rules_version")
    private var rulesVersion: String? = null

    @SerializedName("action")
    private var action: String? = null

    @SerializedName("constants")
    private var constantsField: List<JsonObject>? = null

    @SerializedName("callbacks")
    private var callbacks: List<String>? = null

    @SerializedName("stages")
    private var stagesField: CaptureStages? = null

    @SerializedName("capture")
    private var captureField: List<CaptureStep>? = null
    /**
     * Returns the Gson-filled list, or null when the JSON had no "constants" key; with position 1,
     * i is 104 and mark becomes 104.
     */
    val constants: List<JsonObject>?
        get() {
            val i = position + 103
            mark = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return constantsField
        }
    /**
     * Moves position from mark and then mark from position; with mark 0, position becomes 121 and
     * mark becomes 148 % 128 = 20.
     */
    val stages: CaptureStages?
        get() {
            position = (mark + 121) % 128
            val i = position
            val stagesField1 = stagesField
            mark = (i + 27) % 128
            return stagesField1
        }
    /**
     * Reads captureField between two mark updates, which both start from the same saved position
     * value.
     */
    val capture: List<CaptureStep>?
        get() {
            val start = position
            mark = (start + 79) % 128
            val captureField1 = captureField
            val i = start + 121
            mark = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return captureField1
        }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; some of
     * the false branches also move mark.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is CaptureConfig) {
            mark = (position + 89) % 128
            false
        } else if (podiumVersion != other.podiumVersion) {
            false
        } else if (rulesVersion != other.rulesVersion) {
            mark = (position + 7) % 128
            false
        } else if (action != other.action) {
            false
        } else if (constantsField != other.constantsField) {
            mark = (position + 121) % 128
            false
        } else if (callbacks != other.callbacks) {
            false
        } else if (stagesField != other.stagesField) {
            false
        } else {
            captureField == other.captureField
        }
    }

    override fun hashCode(): Int {
        mark = (position + 7) % 128
        // Each nullable field adds 0 when it is null, so two configs with all fields null hash
        // alike.
        val podiumHash = podiumVersion?.hashCode() ?: 0
        val rulesHash = rulesVersion?.hashCode() ?: 0
        val actionHash = action?.hashCode() ?: 0
        val constantsHash = constantsField?.hashCode() ?: 0
        val callbacksHash = callbacks?.hashCode() ?: 0
        val stagesHash = stagesField?.hashCode() ?: 0
        val captureHash = captureField?.hashCode() ?: 0
        val i = mark + 85
        position = i % 128
        if (i % 2 == 0) {
            16 / 0
        }
        // Uses the usual multiply-by-31 fold; if only podiumVersion is set, with hash h, the
        // result is h * 31^6 in wrapping Int arithmetic.
        var result = podiumHash
        result = result * 31 + rulesHash
        result = result * 31 + actionHash
        result = result * 31 + constantsHash
        result = result * 31 + callbacksHash
        result = result * 31 + stagesHash
        result = result * 31 + captureHash
        return result
    }

    /**
     * Each separator comes from decodeString with a seed taken from a platform call, and intern
     * returns the pooled instance of the decoded text.
     */
    override fun toString(): String {
        val trimmedLength = TextUtils.getTrimmedLength("")
        val out0 = arrayOfNulls<Any>(1)
        decodeString("", trimmedLength, out0)
        val s = (out0[0] as String).intern()
        val podium = podiumVersion
        val length = PointF.length(0.0f, 0.0f)
        val out1 = arrayOfNulls<Any>(1)
        decodeString("", if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, out1)
        val s1 = (out1[0] as String).intern()
        val rules = rulesVersion
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val out2 = arrayOfNulls<Any>(1)
        decodeString("", jumpTapTimeout shr 16, out2)
        val s3 = (out2[0] as String).intern()
        val actionValue = action
        val axisFromString = MotionEvent.axisFromString("")
        val out3 = arrayOfNulls<Any>(1)
        decodeString("", -1 - axisFromString, out3)
        val s4 = (out3[0] as String).intern()
        val s5 = constantsField.toString()
        val absoluteGravity = Gravity.getAbsoluteGravity(0, 0)
        val out4 = arrayOfNulls<Any>(1)
        decodeString("", absoluteGravity, out4)
        val s6 = (out4[0] as String).intern()
        val s7 = callbacks.toString()
        val trimmedLength1 = TextUtils.getTrimmedLength("")
        val out5 = arrayOfNulls<Any>(1)
        decodeString("", trimmedLength1, out5)
        val s8 = (out5[0] as String).intern()
        val s9 = stagesField.toString()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val out6 = arrayOfNulls<Any>(1)
        decodeString("", maximumFlingVelocity shr 16, out6)
        // Each decoded separator comes before the field it belongs to; null fields print as "null"
        // through Kotlin's nullable toString and string concatenation.
        val result = s + podium + s1 + rules + s3 + actionValue + s4 + s5 + s6 + s7 + s8 + s9 +
            (out6[0] as String).intern() + captureField + ""
        position = (mark + 9) % 128
        return result
    }

    companion object {
        /**
         * cursorA is read and cursorB is written inside decodeString; neither is read anywhere
         * else in the shown code.
         */
        private var cursorA: Int = 0
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0

        private var cursorB = 0

        private var mark = 0

        private var position = 0

        /**
         * Set in init, XOR-combined with a fixed constant for CipherState.prepare, and passed raw
         * to each reflective character call.
         */
        private var seedKey: Long = 0

        /**
         * initKey runs first, then the counters and seedKey are set, so decodeString and the
         * getters see these values only once the companion has initialised.
         */
        init {
            initKey()
            cursorA = 0
            cursorB = 1
            mark = 0
            position = 1
            seedKey = 2095351470438642900L
        }

        /**
         * keyBytes becomes an empty array, so buildLookupName reads no key byte unless its loop
         * runs past one output byte.
         */
        private fun initKey() {
            keyBytes = kotlin.ByteArray(
                0
            ).let { cb ->
                cb
            }
            keyOffset = 23
        }

        // Decodes an encoded string literal, running each character through reflectively resolved cipher steps.
        private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
            // A null input stays null and goes to CipherState.prepare as is; only non-null text is
            // turned into a char array.
            var source: Any? = encoded
            if (encoded != null) {
                cursorB = (cursorA + 19) % 128
                source = encoded.toCharArray()
            }
            val input = source as CharArray?
            val state = CipherState()
            val chars = CipherState.prepare(seedKey xor 0x3aafdcb9cab8a846L, input, seed)
            // The first four characters are a repeating mask: the character at cursor is XORed
            // with chars[cursor % 4], so cursor 6 uses chars[2].
            state.cursor = 4
            while (state.cursor < chars.size) {
                cursorB = (cursorA + 91) % 128
                state.offset = state.cursor - 4
                val pos = state.cursor
                val mixed = (chars[state.cursor].code xor chars[state.cursor % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = seedKey
                val charValue: Char = try {
                    // The Method is found once by its integer key and cached, so later characters
                    // and later calls skip loadClass and getMethod.
                    var method = ReflectionCache.methodCache.get(1498316305)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1012,
                            31 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildLookupName(zero.toInt(), zero.toShort(), zero.toShort(), nameOut)
                        method = cipherClass.getMethod(
                            nameOut[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methodCache.put(1498316305, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException, so the cause
                    // is rethrown to surface the real exception.
                    throw e.cause ?: e
                }
                // The decoded character replaces the encoded one in place, and the same array
                // later becomes the result.
                chars[pos] = charValue
                try {
                    // A second cached static method runs after each character and gets the same
                    // CipherState as both of its arguments.
                    var method = ReflectionCache.methodCache.get(-1689208409)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 19062).toChar(),
                            2948 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            43 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1689208409, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask characters, so a 10-character array gives a 6-character string.
            result[0] = String(chars, 4, chars.size - 4)
        }

        private fun buildLookupName(lengthSeed: Int, keySeed: Short, valueSeed: Short, result: Array<Any?>) {
            var decKey = keyBytes
            var key = 3 - keySeed * 4
            var offset = 1 - lengthSeed * 3
            var dec = 112 - valueSeed * 2
            val output = ByteArray(offset)
            var idx = 0
            // A null keyBytes flips the sign of dec and adds the length before the first byte is
            // written.
            if (decKey == null) {
                dec = -dec + offset
            }
            while (true) {
                output[idx] = dec.toByte()
                if (++idx == offset) {
                    result[0] = String(
                        output, Charsets.ISO_8859_1
                    )
                    return
                }
                key++
                dec += -decKey!![key]
            }
        }
    }
}
