/*
 * Holds the color resource IDs a capture screen uses, grouped as general, popup, capture camera
 * and selfie document colors, each defaulting to a library color resource. Two public accessors
 * expose the two private colors through a small generic helper that applies a lambda to the
 * instance. The companion object keeps mutable counters shared by all instances, which equals,
 * hashCode and toString advance on every call, plus a byte table and seed set by its initializer.
 * toString builds its labels at runtime with two decoding routines that look up methods
 * reflectively and cache them, then interleaves those labels with the sixteen color IDs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.ColorRes

import com.privora.acessobio_android.R

import java.lang.reflect.Method

class CameraColors(
    // Geral
    @ColorRes val colorBackground: Int = R.color.unico_color_background,
    @ColorRes val colorSilhouetteSuccess: Int = R.color.unico_color_silhouette_success,
    @ColorRes val colorSilhouetteError: Int = R.color.unico_color_silhouette_error,
    @ColorRes val colorSilhouetteNeutral: Int = R.color.unico_color_silhouette_neutral,
    @ColorRes val colorBoxMessage: Int = R.color.unico_color_box_message,
    @ColorRes val colorTextMessage: Int = R.color.unico_color_text_message,
    // Popup
    @ColorRes @JvmField var colorBackgroundPopupError: Int = R.color.unico_color_background_popup_error,
    @ColorRes @JvmField var colorTextPopupError: Int = R.color.unico_color_text_popup_error,
    @ColorRes @JvmField var colorBackgroundButtonPopupError: Int = R.color.unico_color_background_button_popup_error,
    @ColorRes @JvmField var colorTextButtonPopupError: Int = R.color.unico_color_text_button_popup_error,
    // Capture Camera
    @ColorRes val colorBackgroundTakePictureButton: Int = R.color.unico_color_background_take_picture_button,
    @ColorRes private val colorIconTakePictureButton: Int = R.color.unico_color_icon_take_picture_button,
    // Selfie Document
    @ColorRes val colorBackgroundBottomDocument: Int = R.color.unico_color_background_bottom_document,
    @ColorRes val colorTextBottomDocument: Int = R.color.unico_color_text_bottom_document,
    @ColorRes private val colorBackgroundTakePictureButtonAlt: Int = R.color.unico_color_background_take_picture_button,
    @ColorRes val colorButtonCancel: Int = R.color.unico_color_button_cancel

) {

    // Public read of the private alternate take-picture background; dispatch runs the lambda on
    // this instance and returns its value unchanged.
    @ColorRes
    fun dispatchedSelfieColor(): Int = dispatch(this) { it.colorBackgroundTakePictureButtonAlt }

    // Public read of the private take-picture icon color, through the same dispatch path as the
    // selfie color.
    @ColorRes
    fun dispatchedIconColor(): Int = dispatch(this) { it.colorIconTakePictureButton }

    // Returns action(properties) with nothing added. Because the helper is a member, the lambda
    // can read private fields of whatever instance is passed, and both callers pass this.
    private fun <T> dispatch(properties: CameraColors, action: (CameraColors) -> T): T =
        action.invoke(properties)


    // Everything in the companion is static, so the counters, keys and byte table are shared by
    // every CameraColors instance and by every call of the methods below.
    companion object {
        // Byte table read by buildDecodedName; it starts null and the initializer replaces it with
        // an empty array before any decode call can run.
        private var encodedBytes: ByteArray? = null
        // Seed masked with 5 to build method-name arguments; with the initial 179, 179 and 5 is 1.
        private var encodedSeed = 0

        // Runs once when the companion is first initialized, so encodedBytes and encodedSeed hold
        // their set values before toString first decodes.
        init {
            initEncodedBytes()
        }

        // Rolling counters updated on each call; their parity guards trap branches.
        private var heightState: Int = 1

        // Each counter is updated as an earlier counter value plus a constant, modulo 128, and all
        // start in range, so they always stay within 0..127.
        private var dispatchState = 0
        private var dispatchIndex = 1
        private var dispatchCounter = 0
        // Not used as is: decodeString passes logoKey XOR a fixed constant to CharCursor.unpack,
        // and passes logoKey itself as the third argument of each per-character decode call.
        private var logoKey: Long = -4030408732008177444L
        // decodeStringAlt XORs this with another fixed constant and masks every first-pass value
        // with the result, so all positions share one mask.
        private var widthKey = 203617887543148645L

        // Restores the byte table to an empty array and the seed to 179; the counters and keys are
        // left as they are. Being internal, other code in the module can call it again.
        internal fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedSeed = 179
        }

        // Decodes an obfuscated literal through reflectively loaded helpers, char by char.
        private fun decodeString(encoded: String?, shift: Int, out: Array<Any?>) {
            val source = encoded?.toCharArray()
            val cursor = CharCursor()
            // unpack gets the masked key, the source characters and shift; its result is decoded
            // in place, and its first four slots serve as a key window for the rest.
            val chars = CharCursor.unpack(logoKey xor 0x9e339bfded3e5b77uL.toLong(), source, shift)
            // Decoding starts at 4 because slots 0..3 are read through index % 4 and are left out
            // of the returned string.
            cursor.index = 4
            // These counter updates do not feed into any decoded character in this method.
            dispatchCounter = (dispatchIndex + 65) % 128
            while (cursor.index < chars.size) {
                dispatchIndex = (dispatchCounter + 103) % 128
                // offsetIndex is the position within the output, e.g. index 6 gives offset 2, and
                // is passed as the second argument of the decode call.
                cursor.offsetIndex = cursor.index - 4
                val position = cursor.index
                // Each character is XORed with the window slot index % 4 before decoding, e.g.
                // index 5 pairs with slot 1 and index 8 with slot 0.
                val mixed = (chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                val offset = cursor.offsetIndex.toLong()
                val key = logoKey
                val decoded: Char = try {
                    // The decoder is resolved once and cached under a fixed key, so later
                    // characters and later calls reuse it. It is invoked with a null receiver,
                    // which requires a static method taking three longs and returning a Char.
                    var method: Any? = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            3162 - TextUtils.getTrimmedLength(""),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            TextUtils.indexOf("", '0', 0) + 38
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // The method name comes from buildDecodedName with offset 9, start 0 and
                        // length 0, so it has a single character and the byte table is not read.
                        buildDecodedName(9.toByte(), zero, zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original error,
                    // while lookup failures with no cause are rethrown as they are.
                    throw e.cause ?: e
                }
                // Only positions from 4 upward are overwritten, so window slots 0..3 keep their
                // values for the whole string.
                chars[position] = decoded
                try {
                    // The shown loop never changes cursor.index itself, so this cached method,
                    // called with the cursor twice, is the step that must advance it for the loop
                    // to end.
                    var method: Any? = ReflectionCache.methods.get(27327316)
                    if (method == null) {
                        val typeId = KeyEvent.keyCodeFromString("") + 3354
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                            typeId,
                            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 53
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four window slots, so the result has chars.size - 4 characters; it is
            // returned through out[0], as with every decode helper here.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Decodes an obfuscated literal in two passes over a long buffer.
        private fun decodeStringAlt(encoded: String?, key: Int, out: Array<Any?>) {
            val source: CharArray?
            if (encoded != null) {
                val step = dispatchIndex + 121
                dispatchCounter = step % 128
                if (step % 2 != 0) {
                    source = encoded.toCharArray()
                    val trap = 56 / 0
                } else {
                    source = encoded.toCharArray()
                }
            } else {
                source = null
            }
            // A null encoded leaves source null, and !! then throws NullPointerException before
            // any decoding.
            val chars = source!!
            val cursor = LongCursor()
            // The key reaches the per-character method only through the cursor, which is passed to
            // it as both object arguments.
            cursor.key = key
            val length = chars.size
            // The first pass turns each character into a masked long; the second pass narrows each
            // long back to a character.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                val position = cursor.index
                val c = chars[cursor.index]
                val value: Long = try {
                    // Static method taking the character code and the cursor twice and returning
                    // Long. Its name is built with all-zero arguments, so it has length 0 and one
                    // character.
                    var method: Any? = ReflectionCache.methods.get(-36932451)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            2064 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (12642 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            92 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildDecodedName(zero, zero, zero.toInt(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-36932451, method)
                    }
                    (method as Method).invoke(null, c.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the same for every position, so applying the same XOR again would
                // give back the value the method returned.
                values[position] = value xor (widthKey xor 0x825e8db4d170438cuL.toLong())
                try {
                    // This advancing method is cached under one key and looked up in three places;
                    // whichever runs first fills the cache, and the other two reuse it.
                    var method: Any? = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code + 985,
                            (35043 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            60 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        // With encodedSeed 179, seed is 1 and seedLess is 0, so the name again has
                        // length 0 and start 0.
                        val seed = (encodedSeed and 5).toByte()
                        val seedLess = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildDecodedName(seed, seedLess, seedLess.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The first pass left cursor.index at the end, so it is reset for the second pass to
            // start from position 0.
            cursor.index = 0
            dispatchCounter = (dispatchIndex + 91) % 128
            while (cursor.index < chars.size) {
                val step = dispatchCounter + 29
                dispatchIndex = step % 128
                if (step % 2 == 0) {
                    result[cursor.index] = values[cursor.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionCache.methods.get(-682507279)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1033,
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 35044).toChar(),
                                60 - (ViewConfiguration.getPressedStateDuration() shr 16)
                            ) as Class<*>
                            val seed = (encodedSeed and 5).toByte()
                            val seedLess = (seed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            buildDecodedName(seed, seedLess, seedLess.toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-682507279, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt keeps the low 32 bits and toChar the low 16, so each output character is
                // the low 16 bits of its masked value.
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methods.get(-682507279)
                    if (method == null) {
                        val typeId = 1032 - KeyEvent.getModifierMetaStateMask().toByte()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectionCache.loadClass(
                            typeId,
                            (35043 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            60 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val seed = (encodedSeed and 5).toByte()
                        val seedLess = (seed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildDecodedName(seed, seedLess, seedLess.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-682507279, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Built from result, which has one character for each input character, so the output
            // length equals the input length.
            val decoded = String(result)
            val finalStep = dispatchIndex + 73
            dispatchCounter = finalStep % 128
            if (finalStep % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = decoded
        }

        // Builds a member name from the running sums of the encoded byte table.
        private fun buildDecodedName(offset: Byte, start: Byte, length: Int, out: Array<Any?>) {
            val source = encodedBytes
            var position = start * 3 + 4
            val last = length * 3
            var current = 115 - offset
            val bytes = ByteArray(last + 1)
            var written: Int
            // With a null table, current becomes the start position plus last and position moves
            // one ahead; with length 0 the loop still returns before indexing the table.
            if (source == null) {
                val previous = position
                position++
                current = previous + last
                written = 0
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = current.toByte()
                val next = written + 1
                if (written == last) {
                    // ISO_8859_1 maps each byte to the character with the same code from 0 to 255,
                    // so the name has exactly one character per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![position]
                position++
                current += delta
                written = next
            }
        }
    }

    // Identity returns true at once. Otherwise, anything that is not a CameraColors returns false,
    // and the sixteen color fields are compared in declaration order, returning false at the first
    // field that differs. Several branches also advance the shared counters as a side effect.
    override fun equals(other: Any?): Boolean {
        val dispatch = dispatchState
        var i = (dispatch + 7) % 128
        heightState = i
        if (this === other) {
            heightState = (dispatch + 117) % 128
            return true
        }
        // The class is not open, so this check only accepts CameraColors instances themselves.
        if (other !is CameraColors) {
            heightState = (dispatch + 75) % 128
            return false
        } else if (colorBackground != other.colorBackground) {
            return false
        } else if (colorSilhouetteSuccess != other.colorSilhouetteSuccess) {
            return false
        } else if (colorSilhouetteError != other.colorSilhouetteError) {
            i += 69
            dispatchState = i % 128
            return i % 2 != 0
        } else if (colorSilhouetteNeutral != other.colorSilhouetteNeutral) {
            i += 15
            dispatchState = i % 128
            if (i % 2 != 0) {
                throw java.lang.NullPointerException()
            }
            return false
        } else if (colorBoxMessage != other.colorBoxMessage) {
            return false
        } else if (colorTextMessage != other.colorTextMessage) {
            return false
        } else if (colorBackgroundPopupError != other.colorBackgroundPopupError) {
            i += 105
            dispatchState = i % 128
            return false
        } else if (colorTextPopupError != other.colorTextPopupError) {
            return false
        } else if (colorBackgroundButtonPopupError != other.colorBackgroundButtonPopupError) {
            heightState = (dispatch + 81) % 128
            if ((dispatch + 81) % 2 == 0) {
                val trap = 85 / 0
            }
            return false
        } else if (colorTextButtonPopupError != other.colorTextButtonPopupError) {
            return false
        } else if (colorBackgroundTakePictureButton != other.colorBackgroundTakePictureButton) {
            heightState = (dispatch + 73) % 128
            return false
        } else if (colorIconTakePictureButton != other.colorIconTakePictureButton) {
            return false
        } else if (colorBackgroundBottomDocument != other.colorBackgroundBottomDocument) {
            heightState = (dispatch + 13) % 128
            return false
        } else if (colorTextBottomDocument != other.colorTextBottomDocument) {
            return false
        } else if (colorBackgroundTakePictureButtonAlt != other.colorBackgroundTakePictureButtonAlt) {
            return false
        } else if (colorButtonCancel != other.colorButtonCancel) {
            i += 55
            dispatchState = i % 128
            return false
        } else {
            return true
        }
    }

    // Folds the fields in the same order equals compares them, multiplying by 31 at each step and
    // letting Int overflow wrap. For example, colorBackground 2 and colorSilhouetteSuccess 5 give
    // 2 * 31 + 5 = 67 before the next field is added.
    override fun hashCode(): Int {
        val i = (dispatchState + 61) % 128
        heightState = i
        val result = ((((((((((((((colorBackground * 31 +
                colorSilhouetteSuccess) * 31 +
                colorSilhouetteError) * 31 +
                colorSilhouetteNeutral) * 31 +
                colorBoxMessage) * 31 +
                colorTextMessage) * 31 +
                colorBackgroundPopupError) * 31 +
                colorTextPopupError) * 31 +
                colorBackgroundButtonPopupError) * 31 +
                colorTextButtonPopupError) * 31 +
                colorBackgroundTakePictureButton) * 31 +
                colorIconTakePictureButton) * 31 +
                colorBackgroundBottomDocument) * 31 +
                colorTextBottomDocument) * 31 +
                colorBackgroundTakePictureButtonAlt) * 31 +
                colorButtonCancel
        val next = i + 109
        dispatchState = next % 128
        if (next % 2 != 0) {
            val trap = 97 / 0
        }
        return result
    }

    // Builds sixteen labels by running the two decoders with shifts or keys computed from platform
    // calls, interns each label, then alternates labels and color IDs, starting with a label.
    override fun toString(): String {
        val firstShift = -TextUtils.lastIndexOf("", '0')
        val out = arrayOfNulls<Any>(1)
        decodeString("", firstShift, out)
        // intern returns the pooled canonical instance, so repeated toString calls reuse the same
        // label objects rather than keeping new copies.
        val charArray: String = (out[0] as String).intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val out1 = arrayOfNulls<Any>(1)
        decodeStringAlt(
            "",
            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 39883,
            out1
        )
        val intern: String = (out1[0] as String).intern()
        val length = PointF.length(0.0f, 0.0f)
        val out2 = arrayOfNulls<Any>(1)
        decodeStringAlt("", 34123 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), out2)
        val intern2: String = (out2[0] as String).intern()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val out3 = arrayOfNulls<Any>(1)
        decodeString("", 1 - resolveOpacity, out3)
        val intern3: String = (out3[0] as String).intern()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val out4 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1,
            out4
        )
        val intern4: String = (out4[0] as String).intern()
        val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
        val out5 = arrayOfNulls<Any>(1)
        decodeStringAlt("", 29191 - makeMeasureSpec, out5)
        val intern5: String = (out5[0] as String).intern()
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val out6 = arrayOfNulls<Any>(1)
        decodeStringAlt("", 9833 - (jumpTapTimeout shr 16), out6)
        val intern6: String = (out6[0] as String).intern()
        val uptimeMillis = SystemClock.uptimeMillis()
        val out7 = arrayOfNulls<Any>(1)
        decodeStringAlt("", (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 54276, out7)
        val intern7: String = (out7[0] as String).intern()
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val out8 = arrayOfNulls<Any>(1)
        decodeString("", packedPositionGroup + 1, out8)
        val intern8: String = (out8[0] as String).intern()
        val packedPositionChild = -ExpandableListView.getPackedPositionChild(0L)
        val out9 = arrayOfNulls<Any>(1)
        decodeString("", packedPositionChild, out9)
        val intern9: String = (out9[0] as String).intern()
        val myTid = android.os.Process.myTid()
        val out10 = arrayOfNulls<Any>(1)
        decodeString("", 1 - (myTid shr 22), out10)
        val intern10: String = (out10[0] as String).intern()
        val argb = Color.argb(0, 0, 0, 0)
        val out11 = arrayOfNulls<Any>(1)
        decodeStringAlt("", argb + 47681, out11)
        val intern11: String = (out11[0] as String).intern()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val out12 = arrayOfNulls<Any>(1)
        decodeString("", 1 - (maximumFlingVelocity shr 16), out12)
        val intern12: String = (out12[0] as String).intern()
        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val out13 = arrayOfNulls<Any>(1)
        decodeString(
            "",
            (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1) + 1,
            out13
        )
        val intern13: String = (out13[0] as String).intern()
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val out14 = arrayOfNulls<Any>(1)
        decodeStringAlt("", 64483 - offsetAfter, out14)
        val intern14: String = (out14[0] as String).intern()
        val defaultSize = View.getDefaultSize(0, 0)
        val out15 = arrayOfNulls<Any>(1)
        decodeString("", 1 - defaultSize, out15)
        val intern15: String = (out15[0] as String).intern()
        // The Int IDs are appended as decimal text, so this shows resource IDs, not resolved
        // colors.
        val result = charArray + colorBackground + intern + colorSilhouetteSuccess + intern2 + colorSilhouetteError + intern3 + colorSilhouetteNeutral + intern4 + colorBoxMessage + intern5 + colorTextMessage + intern6 + colorBackgroundPopupError + intern7 + colorTextPopupError + intern8 + colorBackgroundButtonPopupError + intern9 + colorTextButtonPopupError + intern10 + colorBackgroundTakePictureButton + intern11 + colorIconTakePictureButton + intern12 + colorBackgroundBottomDocument + intern13 + colorTextBottomDocument + intern14 + colorBackgroundTakePictureButtonAlt + intern15 + colorButtonCancel + ""
        // Sets dispatchState from heightState, so the next counter step depends on whatever value
        // equals or hashCode last left there.
        dispatchState = (heightState + 13) % 128
        return result
    }

}
