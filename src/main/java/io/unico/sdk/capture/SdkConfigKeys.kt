/*
 * Holds ten optional string settings plus an optional ConfigOption and exposes them as a
 * name-to-value map and as a text dump. The map keys and dump labels are produced at run time by
 * the decoding routines in the companion object. buildMap and toString each call decodeString or
 * decodeChars once per field, intern the resulting String and pair it with the field value. The
 * decoders resolve helper methods through reflection and cache them in MethodCache.methods under
 * fixed integer keys, so only the first decode of each kind pays the lookup cost. Equality and
 * hashing use the fields directly and never touch the decoders.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * All ten values are nullable and read-only; listener is the only non-string field, and it is
 * turned into a key only when buildMap runs.
 */
class SdkConfigKeys(
        private val faceInferenceKey: String?,
        private val cameraKey: String?,
        private val bioListenerKey: String?,
        private val listener: ConfigOption?,
        private val sessionKey: String?,
        private val permissionKey: String?,
        private val baseKey: String?,
        private val defaultKey: String?,
        private val startKey: String?,
        private val resultKey: String?) {

    /**
     * Builds a new map on every call and decodes every key again, so repeated calls repeat the
     * reflective work. Each decoder writes into a one-element array whose slot is cast to String
     * and interned, so equal names share one instance.
     */
    fun buildMap(): Map<String, Any?> {
        // These platform calls only compute the character key, table offset and length that are
        // handed to decodeChars.
        val metaState = KeyEvent.normalizeMetaState(0).toChar()
        val keyCode = KeyEvent.keyCodeFromString("")
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val faceInferenceEntry = arrayOfNulls<Any>(1)
        // The length argument maps the sign of the zoom timeout to a count: a negative timeout
        // gives 3 - (-1) = 4, zero gives 3 and a positive timeout gives 2.
        decodeChars(
            metaState,
            keyCode,
            3 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            faceInferenceEntry
        )
        // Both decoders assign out[0] before returning normally, so this cast sees a String unless
        // the decoder threw.
        val faceInferenceName = (faceInferenceEntry[0] as String).intern()

        val cameraEntry = arrayOfNulls<Any>(1)
        decodeChars(
            (MotionEvent.axisFromString("") + 33467).toChar(),
            Color.green(0) + 2,
            5 - TextUtils.indexOf("", "", 0),
            cameraEntry
        )
        val cameraName = (cameraEntry[0] as String).intern()

        val bioListenerEntry = arrayOfNulls<Any>(1)
        decodeChars(
            KeyEvent.keyCodeFromString("").toChar(),
            TextUtils.getOffsetAfter("", 0) + 7,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
            bioListenerEntry
        )
        val bioListenerName = (bioListenerEntry[0] as String).intern()

        val listenerFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val listenerEntry = arrayOfNulls<Any>(1)
        // The fraction is compared with zero, so the length is 1 - 1 = 0 for a positive fraction,
        // 1 for zero and 2 for a negative one.
        decodeString(
            "",
            1 - (if (listenerFraction > 0.0f) 1 else if (listenerFraction == 0.0f) 0 else -1),
            listenerEntry
        )
        val listenerName = (listenerEntry[0] as String).intern()
        // A null listener gives a null value rather than a missing entry, so the listener name is
        // still present in the map.
        val listenerKey = listener?.buildKey()

        val sessionEntry = arrayOfNulls<Any>(1)
        decodeString("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1, sessionEntry)
        val sessionName = (sessionEntry[0] as String).intern()

        val permissionEntry = arrayOfNulls<Any>(1)
        decodeString("", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, permissionEntry)
        val permissionName = (permissionEntry[0] as String).intern()

        val baseEntry = arrayOfNulls<Any>(1)
        decodeString("", -ExpandableListView.getPackedPositionChild(0L), baseEntry)
        val baseName = (baseEntry[0] as String).intern()

        val defaultEntry = arrayOfNulls<Any>(1)
        decodeString("", Gravity.getAbsoluteGravity(0, 0) + 1, defaultEntry)
        val defaultName = (defaultEntry[0] as String).intern()

        val startEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - TextUtils.getTrimmedLength(""), startEntry)
        val startName = (startEntry[0] as String).intern()

        // Adding the high bits of the key-repeat timeout to a base value and converting with
        // toChar keeps only the low 16 bits of the sum.
        val resultChar = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65133).toChar()
        val resultFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val resultEntry = arrayOfNulls<Any>(1)
        decodeChars(
            resultChar,
            13 - (if (resultFraction > 0.0f) 1 else if (resultFraction == 0.0f) 0 else -1),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 13,
            resultEntry
        )
        val resultName = (resultEntry[0] as String).intern()

        // mapOf keeps insertion order; if two decoded names were equal, the later pair would
        // replace the earlier value in the earlier position.
        return mapOf(
            faceInferenceName to faceInferenceKey,
            cameraName to cameraKey,
            bioListenerName to bioListenerKey,
            listenerName to listenerKey,
            sessionName to sessionKey,
            permissionName to permissionKey,
            baseName to baseKey,
            defaultName to defaultKey,
            startName to startKey,
            resultName to resultKey
        )
    }

    /**
     * Compares every string field by value but compares the listener by reference, so two
     * instances that hold distinct but equal ConfigOption objects are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkConfigKeys) return false

        if (faceInferenceKey != other.faceInferenceKey) return false
        if (cameraKey != other.cameraKey) return false
        if (bioListenerKey != other.bioListenerKey) return false
        if (listener !== other.listener) return false
        if (sessionKey != other.sessionKey) return false
        if (permissionKey != other.permissionKey) return false
        if (baseKey != other.baseKey) return false
        if (defaultKey != other.defaultKey) return false
        if (startKey != other.startKey) return false
        if (resultKey != other.resultKey) return false

        return true
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme and counts
     * null as 0. Because equal instances share the same listener object, they also get the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = faceInferenceKey?.hashCode() ?: 0
        result = 31 * result + (cameraKey?.hashCode() ?: 0)
        result = 31 * result + (bioListenerKey?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (sessionKey?.hashCode() ?: 0)
        result = 31 * result + (permissionKey?.hashCode() ?: 0)
        result = 31 * result + (baseKey?.hashCode() ?: 0)
        result = 31 * result + (defaultKey?.hashCode() ?: 0)
        result = 31 * result + (startKey?.hashCode() ?: 0)
        result = 31 * result + (resultKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Interleaves ten decoded labels with the field values in declaration order. Kotlin string
     * templates render null fields as the text null and render the listener through its own
     * toString.
     */
    override fun toString(): String {
        val faceInferenceEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - (ViewConfiguration.getPressedStateDuration() shr 16), faceInferenceEntry)
        val faceInferenceLabel = (faceInferenceEntry[0] as String).intern()

        val cameraEntry = arrayOfNulls<Any>(1)
        decodeString("", Drawable.resolveOpacity(0, 0) + 1, cameraEntry)
        val cameraLabel = (cameraEntry[0] as String).intern()

        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val bioListenerEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), bioListenerEntry)
        val bioListenerLabel = (bioListenerEntry[0] as String).intern()

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val listenerEntry = arrayOfNulls<Any>(1)
        // The length is the sign of the elapsed-realtime reading, -1, 0 or 1, so it depends on the
        // clock value when the call is made.
        decodeString("", if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1, listenerEntry)
        val listenerLabel = (listenerEntry[0] as String).intern()

        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val sessionEntry = arrayOfNulls<Any>(1)
        decodeString(
            "",
            if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1,
            sessionEntry
        )
        val sessionLabel = (sessionEntry[0] as String).intern()

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val permissionEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), permissionEntry)
        val permissionLabel = (permissionEntry[0] as String).intern()

        val baseChar = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19372).toChar()
        val touchSlop = ViewConfiguration.getTouchSlop()
        val argb = Color.argb(0, 0, 0, 0)
        val baseEntry = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) packs to 0, so the length here is 14, while the offset drops by
        // the touch slop shifted right by 8.
        decodeChars(baseChar, 26 - (touchSlop shr 8), 14 - argb, baseEntry)
        val baseLabel = (baseEntry[0] as String).intern()

        val defaultChar = TextUtils.getOffsetBefore("", 0).toChar()
        val measuredStates = View.combineMeasuredStates(0, 0)
        val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
        val defaultEntry = arrayOfNulls<Any>(1)
        decodeChars(defaultChar, measuredStates + 40, lastIndex + 17, defaultEntry)
        val defaultLabel = (defaultEntry[0] as String).intern()

        val startEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - TextUtils.indexOf("", ""), startEntry)
        val startLabel = (startEntry[0] as String).intern()

        val resultEntry = arrayOfNulls<Any>(1)
        decodeString("", 1 - Color.alpha(0), resultEntry)
        val resultLabel = (resultEntry[0] as String).intern()

        return "$faceInferenceLabel$faceInferenceKey$cameraLabel$cameraKey$bioListenerLabel$bioListenerKey" +
                "$listenerLabel$listener$sessionLabel$sessionKey$permissionLabel$permissionKey" +
                "$baseLabel$baseKey$defaultLabel$defaultKey$startLabel$startKey$resultLabel$resultKey"
    }


    /**
     * This state is shared by every instance. Only the decoders read keyA, keyB, keyTable and
     * encodedData, and no code in this class assigns them after initialization.
     */
    companion object {

        /**
         * Read only by decodeMethodName, and only when its count argument is above zero.
         */
        private var keyTable: ByteArray? = ByteArray(0)
        /**
         * Seed passed to the per-character mixing helper in decodeChars.
         */
        private var keyB: Long = 6128814586013595458L
        /**
         * Seed for both stages of decodeString: it is XORed with a constant for decodeBlock and
         * passed unchanged to the per-character helper.
         */
        private var keyA: Long = 2649801079015241388L
        /**
         * Character table that decodeChars reads from, starting at its offset argument.
         */
        private var encodedData: CharArray = CharArray(0)

        /**
         * Decodes a protected string literal; the result is written to out[0].
         */
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            // A null input stays null and is passed to decodeBlock as it is.
            val block: CharArray? = encoded?.toCharArray()
            val state = DecodeState()
            // The first four decoded characters act as a prefix: they feed the XOR below and are
            // left out of the returned string.
            val decoded = DecodeState.decodeBlock(keyA xor 0x9e339bfded3e5b77UL.toLong(), block, length)
            state.index = 4
            // The loop body never increments state.index directly. The reflective advance call at
            // the end of each pass must move it forward, or the loop does not finish.
            while (state.index < decoded.size) {
                // position is the index within the output, so it starts at 0 for the first
                // character after the prefix.
                state.position = state.index - 4
                val target = state.index
                // Each character is XORed with the prefix character at the same index modulo 4;
                // for example, index 5 pairs with prefix slot 1 and index 8 pairs with prefix slot
                // 0.
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val seed = keyA
                try {
                    // A resolved Method is stored in MethodCache.methods under a fixed integer
                    // key, so the reflective lookup runs only when the slot is still empty.
                    var method = MethodCache.methods[1091062713]
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            (android.os.Process.myTid() shr 22) + 3162,
                            View.getDefaultSize(0, 0).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 37
                        ) as Class<*>
                        val zero = 0.toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(7, zero, zero, methodName)
                        method = owner.getMethod(
                            methodName[0] as String,
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                        )
                        MethodCache.methods[1091062713] = method
                    }
                    // Writes start at index 4, so the prefix slots that the XOR reads are never
                    // overwritten.
                    decoded[target] = (method as Method).invoke(null, mixed, position, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                    // cause surfaces the helper's own exception, and the wrapper itself is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }
                // Advances the decoding position
                try {
                    // The advance helper receives the same state object for both of its
                    // parameters.
                    var method = MethodCache.methods[27327316]
                    if (method == null) {
                        method = (MethodCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3354,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.methods[27327316] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Skips the four prefix characters; decoded.size - 4 is the number of output
            // characters.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Decodes a protected string from the shared character table; the result is written to out[0].
         */
        private fun decodeChars(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Works in two passes over length positions: the first fills values with mixed Long
            // results, and the second narrows those results to characters.
            val cursor = DecodeCursor()
            // A length of 0 skips both passes and produces an empty string.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val target = cursor.index
                // Reads length consecutive characters of encodedData starting at offset, so offset
                // + length must not exceed the table size.
                val encoded = encodedData[offset + cursor.index]
                val unpacked: Long
                try {
                    // The first helper turns the character code into a Long. The mixing helper
                    // then combines that Long with the position, keyB and the character key.
                    var method = MethodCache.methods[-1954120275]
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            412 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            Color.blue(0) + 44
                        ) as Class<*>
                        val zero = 0.toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // With shift and count both 0, decodeMethodName produces a one-character
                        // name.
                        decodeMethodName(zero.toInt(), zero, zero, methodName)
                        method = owner.getMethod(methodName[0] as String, Integer.TYPE)
                        MethodCache.methods[-1954120275] = method
                    }
                    unpacked = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val position = cursor.index.toLong()
                val seed = keyB
                val mixed: Long
                try {
                    var method = MethodCache.methods[472202916]
                    if (method == null) {
                        val classId = 186 - TextUtils.indexOf("", "")
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (MethodCache.loadClass(
                            classId,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                            View.resolveSize(0, 0) + 38
                        ) as Class<*>).getMethod(
                            "",
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE
                        )
                        MethodCache.methods[472202916] = method
                    }
                    // key.code passes the key character's 16-bit value as an Int.
                    mixed = (method as Method).invoke(null, unpacked, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[target] = mixed

                // Advances the cursor
                try {
                    // This cache slot is shared with the second pass, so once any first-pass
                    // iteration has run, the second pass finds the Method already stored.
                    var method = MethodCache.methods[-1691766329]
                    if (method == null) {
                        val owner = MethodCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1425,
                            (AndroidCharacter.getMirror('0').code + 41017).toChar(),
                            53 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>
                        val seedByte = 3.toByte()
                        // seedByte - 3 is 0, so decodeMethodName again produces a one-character
                        // name.
                        val zero = (seedByte - 3).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(seedByte.toInt(), zero, zero, methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass resets the cursor and relies on the same advance helper to move it
            // forward.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method = MethodCache.methods[-1691766329]
                    if (method == null) {
                        val classId = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1425
                        val marker = (TextUtils.getOffsetAfter("", 0) + 41065).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = MethodCache.loadClass(
                            classId,
                            marker,
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 53
                        ) as Class<*>
                        val seedByte = 3.toByte()
                        val zero = (seedByte - 3).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(seedByte.toInt(), zero, zero, methodName)
                        method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Builds a reflective method name from the key table; the result is written to out[0].
         */
        private fun decodeMethodName(
            seed: Int,
            shift: Byte,
            count: Byte,
            out: Array<Any?>
        ) {
            // Each output byte is a running sum that starts at seed + 99, adds one table entry per
            // step and is truncated to a byte. With count c, the method emits 3c + 1 bytes and
            // reads 3c table entries, starting at index 4 - 4 * shift.
            var value = seed + 99
            var index = 3 - shift * 4
            val last = count * 3
            val table = keyTable
            val result = ByteArray(last + 1)
            var position = 0
            // A null table only shifts the starting value by the initial index. The table is read
            // only when count is above zero, so building a one-byte name never touches it.
            if (table == null) {
                value += index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // The hibyte constructor sets each character's high byte to 0 and its low byte
                    // to the stored byte, so every character falls in 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // The read comes after the write and the end check, so the final byte never
                // triggers an extra table read.
                val next = table!![index]
                position++
                value += next
            }
        }
    }
}
