/*
 * Holds the optional settings of a capture screen and turns them into either a nested key-value
 * map or a readable text. toMap pairs each field with a key string computed at runtime by one of
 * two companion decoders, converting nested settings objects through their own toMap calls and the
 * item list through toMapList. toString builds its labels the same way and joins them with the raw
 * field values. Both decoders resolve helper methods by reflection and keep them in
 * ReflectionCache.methods under fixed integer ids, so later calls reuse the cached Method objects.
 * A failure inside a decoder reaches the caller as the underlying exception rather than as a
 * reflection wrapper.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import o.CollectionUtils2
import o.MapBuilder
import o.PairUtils

data class CaptureScreenSettings(
    @JvmField var firstText: String? = null,
    @JvmField var secondText: String? = null,
    @JvmField var thirdText: String? = null,
    @JvmField var fourthText: String? = null,
    @JvmField var firstValue: Double? = null,
    @JvmField var secondValue: Double? = null,
    @JvmField var frameSettings: FrameSettings? = null,
    @JvmField var buttonSettings: ButtonSettings? = null,
    @JvmField var layoutSettings: LayoutSettings? = null,
    @JvmField var colorSettings: ColorSettings? = null,
    @JvmField var enabled: Boolean? = null,
    @JvmField var textSettings: TextSettings? = null,
    @JvmField var iconSettings: IconSettings? = null,
    @JvmField var fontSettings: FontSettings? = null,
    @JvmField var items: List<ItemSettings>? = null,
    @JvmField var logoSettings: LogoSettings? = null,
) {
    /**
     * Produces one entry per property, sixteen in all. Null nested settings stay in the map as
     * null values rather than being left out, enabled is reduced to a strict Boolean, and items
     * always becomes a list, which is empty when items is null.
     */
    fun toMap(): Map<String, Any?> {
        // This reading is used only in the arithmetic for the first key's offset. Like every other
        // key argument, it is computed from platform calls at the moment toMap runs.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Each key is interned, so equal keys from repeated calls are the same String instance.
        val pairs = arrayOf<Pair<String, Any?>>(
            PairUtils.pairOf(
                decodeIndexed(null, null, 128 - elapsedRealtime.compareTo(0L), "").intern(),
                firstText
            ),
            PairUtils.pairOf(
                decodeChars(
                    Gravity.getAbsoluteGravity(0, 0),
                    Color.rgb(0, 0, 0) + 16777222,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 35153).toChar()
                ).intern(), secondText
            ),
            PairUtils.pairOf(
                decodeIndexed(null, null, TextUtils.getOffsetAfter("", 0) + 127, "").intern(),
                thirdText
            ),
            PairUtils.pairOf(
                decodeChars(
                    6 - View.getDefaultSize(0, 0),
                    View.MeasureSpec.getMode(0) + 4,
                    View.getDefaultSize(0, 0).toChar()
                ).intern(), fourthText
            ),
            PairUtils.pairOf(
                decodeChars(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 10,
                    View.resolveSize(0, 0) + 16,
                    (24273 - Color.blue(0)).toChar()
                ).intern(), firstValue
            ),
            PairUtils.pairOf(
                decodeChars(
                    TextUtils.lastIndexOf("", '0', 0) + 27,
                    14 - TextUtils.getOffsetBefore("", 0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                ).intern(), secondValue
            ),
            PairUtils.pairOf(
                decodeChars(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 40,
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                    (6796 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar()
                ).intern(), frameSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeIndexed(null, null, 126 - TextUtils.lastIndexOf("", '0', 0), "").intern(),
                buttonSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeIndexed(null, null, 127 - ExpandableListView.getPackedPositionType(0L), "").intern(),
                layoutSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeIndexed(null, null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, "").intern(),
                colorSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeChars(
                    Color.argb(0, 0, 0, 0) + 50,
                    19 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                ).intern(), isEnabled()
            ),
            PairUtils.pairOf(
                decodeIndexed(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern(),
                textSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeChars(
                    69 - TextUtils.indexOf("", "", 0, 0),
                    KeyEvent.normalizeMetaState(0) + 11,
                    TextUtils.getCapsMode("", 0, 0).toChar()
                ).intern(), iconSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeChars(
                    Color.blue(0) + 80,
                    8 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                ).intern(), fontSettings?.toMap()
            ),
            PairUtils.pairOf(
                decodeChars(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 89,
                    9 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (21784 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                ).intern(), toMapList(items)
            ),
            PairUtils.pairOf(
                decodeChars(
                    KeyEvent.getModifierMetaStateMask().toByte() + 99,
                    Color.alpha(0) + 8,
                    View.combineMeasuredStates(0, 0).toChar()
                ).intern(), logoSettings?.toMap()
            )
        )
        // The array is spread into MapBuilder.mapOf as varargs, in the declared property order.
        return MapBuilder.mapOf(*pairs)
    }

    /**
     * Null and false both give false, so the map never carries a null for this entry. toString, by
     * contrast, prints the raw enabled value, which may be null.
     */
    private fun isEnabled() = enabled == true

    /**
     * Each label is decoded again on every call and then concatenated in property order with the
     * field values. String concatenation renders a null field as "null" and a nested settings
     * object through its own toString.
     */
    override fun toString(): String {
        // start comes before firstText and so opens the text; each later label comes before the
        // value it precedes in the concatenation below.
        val start = decodeChars(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 106,
            18 - (ViewConfiguration.getEdgeSlop() shr 16),
            (52246 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
        ).intern()
        val secondLabel = decodeIndexed(null, null, Process.getGidForName("") + 128, "").intern()
        val thirdLabel = decodeChars(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 124,
            TextUtils.indexOf("", "", 0, 0) + 15,
            View.combineMeasuredStates(0, 0).toChar()
        ).intern()
        val fourthLabel = decodeChars(
            138 - TextUtils.indexOf("", '0', 0),
            7 - TextUtils.indexOf("", "", 0, 0),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 373).toChar()
        ).intern()
        // The offset moves by signOf of AudioTrack.getMaxVolume(), so it differs from 126 by at
        // most one.
        val firstValueLabel = decodeIndexed(
            null, null, signOf(AudioTrack.getMaxVolume().toDouble()) + 126, ""
        ).intern()
        val secondValueLabel = decodeChars(
            Color.green(0) + 146,
            17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
        ).intern()
        val frameLabel = decodeChars(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 163,
            ImageFormat.getBitsPerPixel(0) + 14,
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
        ).intern()
        val buttonLabel = decodeChars(
            176 - (ViewConfiguration.getEdgeSlop() shr 16),
            8 - Color.red(0),
            (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()
        ).intern()
        val layoutLabel = decodeChars(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 184,
            signOf(PointF.length(0.0F, 0.0F).toDouble()) + 6,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        ).intern()
        val colorLabel = decodeIndexed(null, null, 126 - TextUtils.indexOf("", '0'), "").intern()
        val enabledLabel = decodeChars(
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 190,
            signOf(PointF.length(0.0F, 0.0F).toDouble()) + 22,
            (5760 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
        ).intern()
        val textLabel = decodeChars(
            212 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            9 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            Drawable.resolveOpacity(0, 0).toChar()
        ).intern()
        // iconLabel and fontLabel take the same decodeIndexed path as the other indexed labels and
        // differ only in the offset argument.
        val iconLabel = decodeIndexed(null, null, (ViewConfiguration.getWindowTouchSlop() shr 8) + 127, "").intern()
        val fontLabel = decodeIndexed(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "").intern()
        val itemsLabel = decodeChars(
            AndroidCharacter.getMirror('0').code + 173,
            11 - View.resolveSizeAndState(0, 0, 0),
            (60157 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        ).intern()
        val logoLabel = decodeChars(
            232 - (ViewConfiguration.getEdgeSlop() shr 16),
            11 - Drawable.resolveOpacity(0, 0),
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 60197).toChar()
        ).intern()
        // The trailing empty string adds nothing to the result.
        return start + firstText + secondLabel + secondText + thirdLabel + thirdText + fourthLabel +
            fourthText + firstValueLabel + firstValue + secondValueLabel + secondValue + frameLabel +
            frameSettings + buttonLabel + buttonSettings + layoutLabel + layoutSettings + colorLabel +
            colorSettings + enabledLabel + enabled + textLabel + textSettings + iconLabel + iconSettings +
            fontLabel + fontSettings + itemsLabel + items + logoLabel + logoSettings + ""
    }

    /**
     * Holds the decoding tables and keys shared by every instance, together with the helpers that
     * toMap and toString call.
     */
    companion object {
        /**
         * decodeName walks nameData as a sequence of increments. decodeIndexed uses its size, and
         * decodeChars its fourth element, to derive the arguments for decodeName.
         */
        private val nameData: ByteArray? = byteArrayOf()
        /**
         * decodeIndexed remaps this table character by character through a resolved method before
         * using it as its lookup table. When it is null, the table stays null.
         */
        private val alphabet: CharArray? = charArrayOf()
        /**
         * Passed through a resolved method whose Int result is subtracted from every character
         * looked up in the table.
         */
        private val alphabetKey = -765444964
        /**
         * These flags choose which input decodeIndexed reads; the byte flag is checked first.
         */
        private val useCharInput = true
        private val useByteInput = true
        /**
         * decodeChars reads its encoded characters from here, from start up to start + length − 1.
         */
        private val sourceChars = charArrayOf()
        /**
         * Handed unchanged to the mixing method for every character that decodeChars produces.
         */
        private val charKey = -1256826711768815609L

        /**
         * A null list yields an empty list. Otherwise each item's toMap result is added in list
         * order, and the built list is then passed to CollectionUtils2.toList.
         */
        private fun toMapList(list: List<ItemSettings>?): List<Map<String, Any?>> = buildList<Map<String, Any?>> {
            list?.forEach { add(it.toMap()) }
        }.let { CollectionUtils2.toList(it) }

        // -1, 0 or 1 by the sign of the value; NaN counts as negative
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Decodes a string from sourceChars through reflectively resolved helpers.
        private fun decodeChars(start: Int, length: Int, key: Char): String {
            // Runs two passes over a shared DecodeCursor. The first pass maps each source
            // character to a Long through two resolved methods, and the second narrows each Long
            // to a Char. For example, length 3 and start 10 read sourceChars[10], [11] and [12]
            // into decoded[0..2].
            try {
                val cursor = DecodeCursor()
                val decoded = LongArray(length)
                // Neither loop increments cursor.index itself. The index moves only through the
                // step method invoked with the cursor at the end of each iteration, so each loop
                // ends only if that method moves the index forward.
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    val source = sourceChars[start + cursor.index]
                    // Each reflective lookup checks the cache first. It resolves the class and
                    // Method only when the id is missing, then stores the Method under the same
                    // id, so a cached id skips the class lookup and getMethod entirely.
                    var charMethod = ReflectionCache.methods.get(-1954120275)
                    if (charMethod == null) {
                        val type = ReflectionCache.lookup(
                            411 - MotionEvent.axisFromString(""),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            44 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        // decodeName is called with a zero count here, so it returns a
                        // one-character name built from its start value alone.
                        charMethod = type.getMethod(decodeName(17, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1954120275, charMethod)
                    }
                    // The method is invoked statically, with a null receiver and the character
                    // code as an int. Its result is cast to Long, and a different return type
                    // would raise ClassCastException, which the catch rethrows.
                    val charValue = (charMethod as Method).invoke(null, source.code) as Long
                    var mixMethod = ReflectionCache.methods.get(472202916)
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.lookup(
                            186 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            TextUtils.getTrimmedLength("").toChar(),
                            38 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0))
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(472202916, mixMethod)
                    }
                    // The mixing method receives the character value, the current index, charKey
                    // and the caller's key char. Its Long result fills the slot captured in
                    // position.
                    decoded[position] = (mixMethod as Method).invoke(
                        null, charValue, cursor.index.toLong(), charKey, key.code
                    ) as Long
                    var stepMethod = ReflectionCache.methods.get(-1691766329)
                    if (stepMethod == null) {
                        val type = ReflectionCache.lookup(
                            1425 - Color.alpha(0),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 41065).toChar(),
                            54 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        // The name base is the fourth element of nameData minus one, narrowed to a
                        // byte. The value therefore wraps into the range −128..127 before being
                        // widened back to Int.
                        val nameBase = (nameData!![3] - 1).toByte().toInt()
                        stepMethod = type.getMethod(decodeName(nameBase, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                // This pass resets the shared cursor to zero and looks up the same step-method id
                // as the first pass. Its fallback resolution runs only if that id is absent from
                // the cache.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // toInt followed by toChar keeps the low 16 bits of each decoded value. For
                    // example, 0x10041L becomes the char 0x0041.
                    chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                    var stepMethod = ReflectionCache.methods.get(-1691766329)
                    if (stepMethod == null) {
                        val classId = 1425 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.lookup(
                            classId,
                            (41066 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                            AndroidCharacter.getMirror('0').code + 6
                        ) as Class<*>
                        val nameBase = (nameData!![3] - 1).toByte().toInt()
                        stepMethod = type.getMethod(decodeName(nameBase, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1691766329, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the invoked code in an
                // InvocationTargetException. Rethrowing the cause passes the original error to the
                // caller, and an error without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Decodes a string by looking its characters up in alphabet.
        private fun decodeIndexed(codes: IntArray?, text: String?, offset: Int, encoded: String?): String {
            // Reads its input in reverse. Output slot i takes input element length − 1 − i,
            // adjusts it by offset to index the table, and subtracts the resolved key. For
            // example, bytes b0, b1 and b2 produce out[0] from b2, out[1] from b1 and out[2] from
            // b0.
            try {
                // A null encoded leaves bytes null, so the byte path then throws a
                // NullPointerException at bytes!!, which the catch rethrows unchanged.
                val bytes = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
                val chars = text?.toCharArray()
                val state = DecodeState()
                // The remapped copy replaces only this local reference and alphabet itself is left
                // unchanged, so every call repeats the remapping.
                var table = alphabet
                if (table != null) {
                    val mapped = CharArray(table.size)
                    for (i in table.indices) {
                        var charMethod = ReflectionCache.methods.get(568246513)
                        if (charMethod == null) {
                            val type = ReflectionCache.lookup(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2318,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 45
                            ) as Class<*>
                            charMethod = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(568246513, charMethod)
                        }
                        // Each table character is passed to the resolved method as an int, and the
                        // result is cast back to Char.
                        mapped[i] = (charMethod as Method).invoke(null, table[i].code) as Char
                    }
                    table = mapped
                }
                var keyMethod = ReflectionCache.methods.get(-851749484)
                if (keyMethod == null) {
                    val type = ReflectionCache.lookup(
                        (KeyEvent.getMaxKeyCode() shr 16) + 1425,
                        (-16736151 - Color.rgb(0, 0, 0)).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 55
                    ) as Class<*>
                    // The name arguments are nameData's size truncated to a byte, and four less
                    // than that. decodeName receives them as its base, count and offset. For
                    // example, a size of 10 gives a base of 10 and a count and offset of 6.
                    val nameBase = nameData!!.size.toByte()
                    val nameCount = (nameBase - 4).toByte()
                    keyMethod = type.getMethod(
                        decodeName(nameBase.toInt(), nameCount.toInt(), nameCount.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-851749484, keyMethod)
                }
                // The key is resolved once per call and applied to every output character.
                val key = (keyMethod as Method).invoke(null, alphabetKey) as Int
                if (useByteInput) {
                    state.length = bytes!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Bytes are signed, so adding offset has to bring each one into the
                        // table's index range. For example, a byte of −5 with offset 127 reads
                        // table[122]. As in decodeChars, state.index moves only through the step
                        // method.
                        out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                        var stepMethod = ReflectionCache.methods.get(1434593025)
                        if (stepMethod == null) {
                            stepMethod = (ReflectionCache.lookup(
                                104 - TextUtils.indexOf("", '0'),
                                (35617 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                37 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    return String(out)
                }
                if (useCharInput) {
                    state.length = chars!!.size
                    val out = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // For char input the offset is subtracted instead of added. For example, a
                        // char code of 200 with offset 127 reads table[73].
                        out[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        var stepMethod = ReflectionCache.methods.get(1434593025)
                        if (stepMethod == null) {
                            stepMethod = (ReflectionCache.lookup(
                                105 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (35617 - View.resolveSize(0, 0)).toChar(),
                                37 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    return String(out)
                }
                // On this int-code path the index is advanced directly with state.index++, unlike
                // the two paths above.
                state.length = codes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    out[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                return String(out)
            } catch (e: Throwable) {
                // Unwraps reflection failures in the same way as decodeChars.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the running sums of nameData.
        private fun decodeName(base: Int, count: Int, offset: Int): String {
            // value starts at 116 minus base, and each later output byte adds the next nameData
            // element, so the name is a running sum truncated to bytes. With count 2 the loop
            // emits five bytes and reads four elements, starting at index offset × 4 + 4.
            var value = 116 - base
            var position = offset * 4 + 4
            val data = nameData
            val length = count * 2
            val out = ByteArray(length + 1)
            var index = 0
            // When nameData is null, only the start value and the position are shifted. The loop
            // still dereferences data with !! whenever count is above zero.
            if (data == null) {
                value += position
                position++
            }
            while (true) {
                out[index] = value.toByte()
                if (index == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so byte
                    // 0xE9 becomes U+00E9 and no byte is dropped or replaced.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = data!![position]
                index++
                value = next + value
                position++
            }
        }
    }
}
