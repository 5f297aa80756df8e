/*
 * Holds one capture instruction as three nullable strings that Gson fills through the "type",
 * "action" and "orientation" keys, and exposes them through read-only getters. Each getter,
 * equals, hashCode and toString also steps the companion counters accessCounter and accessState,
 * which every instance shares. toString builds its text by calling decode three times for the
 * labels placed between the field values. decode resolves its per-character helpers reflectively
 * through RuntimeLookup and caches them, and decodeName supplies a helper's method name built from
 * nameBytes. The companion init sets the counters, nameBytes and charKey before any of this runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class CaptureAction {
    /**
     * Gson writes this private field by reflection, so the var needs no setter and the JSON key
     * must match the annotation.
     */
    @SerializedName("type")
    private var typeValue: String? = null
    val type: String?
        get() {
            // Only the counters change here, and the field is returned as stored. Starting from
            // the init values (counter 0, state 1), one call sets accessState to 75 and
            // accessCounter to (75 + 119) % 128 = 66.
            accessState = (accessCounter + 75) % 128
            val value = typeValue
            accessCounter = (accessState + 119) % 128
            return value
        }


    @SerializedName("action")
    private var actionValue: String? = null
    val action: String?
        get() {
            // Reads accessCounter once, so both updates of accessState below derive from the same
            // starting value.
            val counter = accessCounter
            accessState = (counter + 91) % 128
            val value = actionValue
            val step = counter + 49
            accessState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }


    /**
     * Serialized under the "orientation" key. Its getter follows the same counter pattern as
     * action, with 87 in place of 49.
     */
    @SerializedName("orientation")
    private var orientationValue: String? = null
    val orientation: String?
        get() {
            val counter = accessCounter
            accessState = (counter + 91) % 128
            val value = orientationValue
            val step = counter + 87
            accessState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Compares field by field with plain string equality, so two distinct instances whose three
     * fields are all null are equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            accessCounter = (accessState + 85) % 128
            val step = accessCounter + 25
            accessState = step % 128
            if (step % 2 == 0) {
                // Deliberately fails with ArithmeticException on this path
                val trap = 15 / 0
            }
            return true
        }
        // Rejects null and every other type, since null is not a CaptureAction.
        if (obj !is CaptureAction) {
            return false
        }
        val other = obj
        if (typeValue != other.typeValue) {
            val step = accessCounter + 65
            accessState = step % 128
            return step % 2 == 0
        }
        // Only when action also matches does orientation decide the result.
        if (actionValue == other.actionValue) {
            return orientationValue == other.orientationValue
        }
        // The actions differ, so the instances are unequal; the counter update does not change the
        // result.
        accessState = (accessCounter + 45) % 128
        return false
    }

    /**
     * The branch is chosen by the parity of accessState + 85. With the initial accessState of 1
     * the sum is 86, and the else branch runs.
     */
    override fun hashCode(): Int {
        val step = accessState + 85
        accessCounter = step % 128
        var i: Int
        if (step % 2 != 0) {
            i = ((typeValue?.hashCode() ?: 0) * 83 ushr (actionValue?.hashCode() ?: 0)) % 85 ushr (orientationValue?.hashCode() ?: 0)
        } else {
            // Combines the three hashes with multiplier 31, counting null as 0. For example, type
            // "a" (hash 97) with action and orientation null gives (97 * 31 + 0) * 31 + 0 = 93217.
            i = (((typeValue?.hashCode() ?: 0) * 31) + (actionValue?.hashCode() ?: 0)) * 31
            i += orientationValue?.hashCode() ?: 0
        }
        return i
    }

    /**
     * Builds the text from three decoded labels, each written by decode into a one-element array,
     * interleaved with type, action and orientation in that order.
     */
    override fun toString(): String {
        // The platform calls below are made with zero or empty inputs and only feed decode's
        // numeric arguments. Each result is turned into a sign or shifted before being added to a
        // constant.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val argb = Color.argb(0, 0, 0, 0)
        val first = arrayOfNulls<Any>(1)
        decode(true, 12 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            "",
            resolveOpacity + 28, argb + 128, first)
        // The cast relies on decode storing a String in first[0] whenever it returns. intern
        // returns the pooled instance of that text.
        val prefix = (first[0] as String).intern()
        val type = this.typeValue
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val second = arrayOfNulls<Any>(1)
        decode(false, (scrollBarSize shr 8) + 8, "", (maxKeyCode shr 16) + 9,
            (keyRepeatDelay shr 16) + 114, second)
        val actionLabel = (second[0] as String).intern()
        val action = this.actionValue
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val defaultSize = View.getDefaultSize(0, 0)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val third = arrayOfNulls<Any>(1)
        decode(true, (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 11,
            "", defaultSize + 14,
            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 124, third)
        // Kotlin string concatenation turns a null field into the text "null", so null fields are
        // printed rather than raising an exception.
        val result = prefix + type + actionLabel + action +
            (third[0] as String).intern() + orientationValue + ""
        accessState = (accessCounter + 5) % 128
        return result
    }

    companion object {
        /**
         * Byte source read by decodeName. Each byte after the first output byte is subtracted from
         * the running value.
         */
        private var nameBytes: ByteArray? = null
        private var nameOffset = 0

        // Counters driving the opaque branch conditions
        private var decodeCounter = 0
        private var decodeParity = 0
        /**
         * Shared by all instances. Each update adds a positive constant to a non-negative value
         * and takes % 128, so both counters stay within 0..127.
         */
        private var accessCounter = 0
        private var accessState = 0

        /**
         * Passed as the second int argument to the reflectively resolved character helper in
         * decode.
         */
        private var charKey = 0

        // Builds a short name from nameBytes into out[0]
        private fun decodeName(offsetSeed: Int, valueSeed: Int, lengthSeed: Short,
                               out: Array<Any?>) {
            // The output holds 1 - 2 * lengthSeed bytes, and the loop stops when index reaches
            // last = -2 * lengthSeed, so lengthSeed must be 0 or negative. With lengthSeed 0, as
            // decode passes, only the first byte is written and nameBytes is never read.
            var value = 121 - valueSeed * 2
            var position = 4 - offsetSeed * 2
            val bytes = nameBytes
            val doubled = lengthSeed * 2
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (bytes == null) {
                var next = position
                index = 0
                next++
                value = position + -last
                position = next
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps the low 8 bits of value, and ISO_8859_1 maps each byte to the char
                // with that code, so each output char matches one byte.
                buffer[index] = value.toByte()
                if (index == last) {
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is subtracted from the running value, so every output byte
                // depends on all bytes read before it.
                val b = bytes!![position]
                index++
                position++
                value += -b
            }
        }

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers
        private fun decode(reverse: Boolean, rotation: Int,
                           source: String?, length: Int, key: Int, out: Array<Any?>) {
            // source must be non-null whenever length is positive, and it must hold at least
            // length chars.
            val chars = source?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // Nothing in this method increments state.index inside the loop. It relies on the
            // helper invoked with state to advance it, and the loop ends once the index reaches
            // length.
            while (state.index < length) {
                state.current = chars!![state.index]
                // Each char is first shifted by key, then replaced by the helper's result for that
                // shifted code and charKey.
                result[state.index] = (key + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val decoded: Char = try {
                    // Both helpers are looked up once and stored in RuntimeLookup.methodCache
                    // under a fixed int key, so later calls skip loadClass and getMethod.
                    var method = RuntimeLookup.methodCache.get(2143533142)
                    if (method == null) {
                        val type = RuntimeLookup.loadClass(954
                                - ExpandableListView.getPackedPositionType(0L),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 79 - KeyEvent.keyCodeFromString("")) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seed.toInt(), seed.toShort(), name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeLookup.methodCache.put(2143533142, method)
                    }
                    (method as Method).invoke(null, c.code, charKey) as Char
                } catch (e: Throwable) {
                    // Reflective invocation wraps the helper's own exception, so the cause is
                    // rethrown when present and the throwable itself otherwise.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var method = RuntimeLookup.methodCache.get(413938983)
                    if (method == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 343
                        val second = TextUtils.getCapsMode("", 0, 0).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (RuntimeLookup.loadClass(first, second,
                            36 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        RuntimeLookup.methodCache.put(413938983, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places, which must not exceed length or arraycopy throws.
            // For example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, result, 0, length - state.offset)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                decodeCounter = (decodeParity + 29) % 128
                while (state.index < length) {
                    // decodeParity is assigned only in the companion init, so step is always 1 +
                    // 23 = 24 and the else branch runs on every pass.
                    val step = decodeParity + 23
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        reversed[state.index] = result[length ushr state.index]
                        try {
                            var method = RuntimeLookup.methodCache.get(413938983)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = (RuntimeLookup.loadClass((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 343,
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 35) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                RuntimeLookup.methodCache.put(413938983, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Reads from the far end, so index 0 takes the last char and index length
                        // - 1 takes the first; "abc" becomes "cba".
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            var method = RuntimeLookup.methodCache.get(413938983)
                            if (method == null) {
                                val first = 343 - KeyEvent.keyCodeFromString("")
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                method = (RuntimeLookup.loadClass(first,
                                    (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 35) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                RuntimeLookup.methodCache.put(413938983, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                result = reversed
            }
            // out[0] receives the final text, which every caller in toString casts to String.
            out[0] = String(result)
        }

        /**
         * Called from the companion init before the counters are set. nameBytes starts as an empty
         * array rather than null.
         */
        private fun initEncodedBytes() {
            nameBytes = byteArrayOf()
            nameOffset = 200
        }

        /**
         * Runs once when the class is initialized, before any getter or toString. accessState 1
         * and decodeParity 1 fix the branches traced in hashCode and decode.
         */
        init {
            initEncodedBytes()
            decodeCounter = 0
            decodeParity = 1
            accessCounter = 0
            accessState = 1
            charKey = -1987507781
        }
    }
}
