/*
 * Holds the fields of a capture result, mapped to JSON keys through @SerializedName, with equality
 * and hashing over all five fields. toString builds its labels at run time by calling
 * decodeString. Each call passes a char key, an offset and a length computed from platform calls,
 * and gets the text back in a one-slot array. decodeString passes each encoded char through two
 * static methods loaded by reflection, and moves a shared DecodeCursor forward through a third.
 * Each Method is cached in ReflectionCache.methodCache under a fixed int key, so it is resolved
 * only once. decodeName supplies the names of the first and third methods.
 */
package io.unico.sdk.capture

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Every property is nullable and defaults to null, so any field may be absent from the JSON; body
 * is private and read only through getBody.
 */
class CaptureResponse constructor (
    @SerializedName("dateTime")
    var dateTime: String? = null,

    @SerializedName("endPointValidate")
    var endPointValidate: String? = null,

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("body")
    private val body: String? = null,

    @SerializedName("extraBody")
    var extraBody: String? = null
) {
    fun getBody() = body

    /**
     * Identity returns true at once; otherwise all five fields are compared with Kotlin's
     * null-aware !=, so two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptureResponse) return false

        if (dateTime != other.dateTime) return false
        if (endPointValidate != other.endPointValidate) return false
        if (success != other.success) return false
        if (body != other.body) return false
        if (extraBody != other.extraBody) return false

        return true
    }

    /**
     * Hashes the same fields in the same order as equals, counting a null as 0, so equal objects
     * hash alike. Example: with only success = true set, result goes 0, 0, 1231, 38161, 1182991.
     */
    override fun hashCode(): Int {
        var result = dateTime?.hashCode() ?: 0
        result = 31 * result + (endPointValidate?.hashCode() ?: 0)
        result = 31 * result + (success?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (extraBody?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins a decoded label before each field value, in declaration order, and ends with a closing
     * parenthesis; null fields print as the text null.
     */
    override fun toString(): String {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // Maps the sign of the packed position to -1, 0 or 1 and uses that as the char key.
        val key = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val out = arrayOfNulls<Any>(1)
        // The offset is edgeSlop shr 16, which is 0 for any value from 0 to 65535. The length is
        // 21 minus the sign of the scroll friction, so a positive friction gives 20 chars.
        decodeString(key, edgeSlop shr 16, 21 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), out)
        // intern returns the pooled instance, so repeated calls share one copy of each label.
        val prefix = (out[0] as String).intern()
        val dateTimeValue = dateTime
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Adds the sign of the elapsed realtime, -1, 0 or 1, to 16146 to form this label's key.
        val key1 = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 16146).toChar()
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val resolveSize = View.resolveSize(0, 0)
        val out1 = arrayOfNulls<Any>(1)
        decodeString(key1, 20 - (doubleTapTimeout shr 16), resolveSize + 19, out1)
        val endPointLabel = (out1[0] as String).intern()
        val endPointValue = endPointValidate
        val key2 = View.resolveSize(0, 0).toChar()
        val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val out2 = arrayOfNulls<Any>(1)
        decodeString(key2, (pressedStateDuration shr 16) + 39, packedPositionGroup + 10, out2)
        val successLabel = (out2[0] as String).intern()
        // Calling toString on a null Boolean? gives the text null rather than throwing.
        val successValue = success.toString()
        val key3 = Gravity.getAbsoluteGravity(0, 0).toChar()
        val indexOf = TextUtils.indexOf("", '0')
        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        val out3 = arrayOfNulls<Any>(1)
        decodeString(key3, 48 - indexOf, 8 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1), out3)
        val bodyLabel = (out3[0] as String).intern()
        val bodyValue = body
        val key4 = (36776 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val out4 = arrayOfNulls<Any>(1)
        decodeString(key4, 56 - (fadingEdgeLength shr 16), resolveOpacity + 12, out4)
        return prefix + dateTimeValue + endPointLabel + endPointValue + successLabel + successValue + bodyLabel +
                bodyValue + (out4[0] as String).intern() + extraBody + ")"
    }

    companion object {
        /**
         * Inputs to the two decoders: nameKey and nameSeed feed name building, encodedChars is
         * read from the given offset, and cipherKey goes to the second reflective stage.
         */
        private val nameKey: ByteArray? = byteArrayOf()
        private val nameSeed = 43
        private val encodedChars = charArrayOf()
        private val cipherKey = 5918652815006768388L

        // Decodes an encoded string through helper methods resolved by reflection.
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Neither loop changes cursor.index itself. Only the reflective call that receives the
            // cursor twice can move it, so that call must advance it for a loop to end.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Reads the char at offset plus the current index, so offset + length must not
                // exceed the size of encodedChars.
                val encoded = encodedChars[offset + cursor.index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Checks the cache first. Only on a miss is the class loaded, the method
                    // looked up by its decoded name and the result stored.
                    var method = ReflectionCache.methodCache.get(-1954120275)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(412 - TextUtils.getOffsetBefore("", 0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 44) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see the exception thrown by the invoked
                    // method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                val index = cursor.index.toLong()
                val result = try {
                    // The second stage takes the first stage's Long, the current position,
                    // cipherKey and the key's char code.
                    val args = arrayOf<Any?>(mixed, index, cipherKey, key.code)
                    var method = ReflectionCache.methodCache.get(472202916)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ReflectionCache.loadClass(186
                                - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 38) as Class<*>)
                            .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(472202916, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the result at the position captured before either call, so each slot
                // matches the char that was read.
                values[position] = result
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-1691766329)
                    if (method == null) {
                        val target = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 1425,
                            (TextUtils.lastIndexOf("", '0') + 41066).toChar(),
                            54 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to an Int and then to a Char, keeping its low 16
            // bits, and advances the cursor the same way as the first pass.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-1691766329)
                    if (method == null) {
                        val target = ReflectionCache.loadClass(1425 - KeyEvent.keyCodeFromString(""),
                            (41065 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            102 - AndroidCharacter.getMirror('0').code) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text goes into the caller's one-slot array rather than being returned.
            out[0] = String(chars)
        }

        // Builds a short method name from the key bytes.
        private fun decodeName(count: Int, seed: Byte, offset: Short, out: Array<Any?>) {
            val bytes = nameKey
            // The result has 1 - count * 3 bytes. Every call passes count 0, which gives one byte,
            // so the loop writes one value and returns.
            val length = 1 - count * 3
            var position = offset * 4 + 4
            val result = ByteArray(length)
            var value: Int
            var written: Int
            // A null nameKey derives the first value from length and position; otherwise it is
            // seed * 3 + 99, which is 99 for seed 0 and 102 for seed 1.
            if (bytes == null) {
                value = length + -position
                position++
                written = 0
            } else {
                value = seed * 3 + 99
                written = 0
            }
            while (true) {
                result[written] = value.toByte()
                if (++written == length) {
                    // The two-argument String constructor with a high byte of 0 turns each byte
                    // into one char.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Runs only when more than one byte is needed, and subtracts the next nameKey
                // entry from the running value.
                value += -bytes!![position]
                position++
            }
        }
    }
}
