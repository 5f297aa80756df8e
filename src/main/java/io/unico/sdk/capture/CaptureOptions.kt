/*
 * Holds seven nullable Boolean option fields. Its equals and hashCode are computed from all seven,
 * and its toString joins each option's text with label segments built at runtime. The companion
 * keeps shared mutable state: counters that equals, hashCode and toString step modulo 128, plus
 * the character buffer, key and byte table that the two private decoders read. decodeString turns
 * a slice of encodedChars into a String through three methods found by reflection and cached by
 * integer id. decodeName builds the method names used in those lookups from decodeTable, so
 * initTables must run in the companion init before any decoding.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Conjunto de sete opções booleanas opcionais; todas começam como false.
 */
class CaptureOptions private constructor(
    @JvmField var firstOption: Boolean?,
    @JvmField var secondOption: Boolean?,
    @JvmField var thirdOption: Boolean?,
    @JvmField var fourthOption: Boolean?,
    @JvmField var fifthOption: Boolean?,
    @JvmField var sixthOption: Boolean?,
    @JvmField var seventhOption: Boolean?
) {

    /**
     * The primary constructor is private, so this no-argument form is the only way to create an
     * instance from outside. It sets every option to false rather than null, but callers can later
     * set any field to null through the public var fields.
     */
    constructor() : this(false, false, false, false, false, false, false)

    /**
     * Compares the options in declaration order and returns false at the first pair that differs.
     * Kotlin's != on Boolean? treats null as equal only to null, so a null option and a false
     * option count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            callCounter = (callSeed + 17) % 128
            return true
        }
        if (other !is CaptureOptions) {
            return false
        }
        if (firstOption != other.firstOption) {
            val seed = callSeed
            callCounter = (seed + 125) % 128
            callCounter = (seed + 37) % 128
            return false
        }
        if (secondOption != other.secondOption) {
            callCounter = (callSeed + 9) % 128
            return false
        }
        if (thirdOption != other.thirdOption) {
            return false
        }
        if (fourthOption != other.fourthOption) {
            return false
        }
        if (fifthOption != other.fifthOption) {
            callSeed = (callCounter + 113) % 128
            return false
        }
        if (sixthOption != other.sixthOption) {
            return false
        }
        if (seventhOption == other.seventhOption) {
            return true
        }
        return false
    }

    /**
     * Non-null options contribute Boolean.hashCode(), which is 1231 for true and 1237 for false. A
     * null first, second, third, fourth, sixth or seventh option contributes 0.
     */
    override fun hashCode(): Int {
        var counter = callCounter
        callSeed = (counter + 93) % 128
        val first = firstOption
        val none = 0
        val firstHash: Int
        if (first == null) {
            counter += 125
            callSeed = counter % 128
            firstHash = 0
        } else {
            firstHash = first.hashCode()
        }
        val second = secondOption
        // The elvis fallback lets a null field fold in as 0 instead of throwing on the hashCode
        // call.
        val secondHash = second?.hashCode() ?: 0
        val third = thirdOption
        val thirdHash = third?.hashCode() ?: 0
        val fourth = fourthOption
        val fourthHash: Int
        if (fourth == null) {
            callCounter = (callSeed + 13) % 128
            fourthHash = 0
        } else {
            fourthHash = fourth.hashCode()
        }
        val fifth = fifthOption
        val fifthHash: Int
        if (fifth == null) {
            val next = callCounter + 37
            callSeed = next % 128
            fifthHash = if (next % 2 == 0) 1 else 0
        } else {
            fifthHash = fifth.hashCode()
            callCounter = (callSeed + 67) % 128
        }
        val sixth = sixthOption
        val sixthHash = sixth?.hashCode() ?: 0
        val seventh = seventhOption
        // This is the Horner form of the usual 31-multiplier hash, so the first option's hash is
        // scaled by 31^6 and the seventh's is added unscaled. For example, if only the seventh is
        // true and the other terms are 0, the result is 1231; Int arithmetic wraps on overflow.
        return (((((firstHash * 31 + secondHash) * 31 + thirdHash) * 31 + fourthHash) * 31 + fifthHash) * 31 + sixthHash) * 31 +
            (seventh?.hashCode() ?: none)
    }

    /**
     * Builds the text in a fixed order: a decoded segment followed by an option, repeated for the
     * first six options, then a last segment, the seventh option and a closing parenthesis. Each
     * segment comes from decodeString with a key char, an offset and a length computed from
     * platform calls on fixed inputs. Options are rendered through toString, so a null field
     * prints as "null".
     */
    override fun toString(): String {
        val c = Color.green(0).toChar()
        val lastIndexOf = TextUtils.lastIndexOf("", '0', 0)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val out = arrayOfNulls<Any>(1)
        // decodeString writes into a one-element array instead of returning a value, and it fills
        // out[0] before any normal return, so the cast below reads that value. Exceptions from its
        // reflected calls propagate out of toString.
        decodeString(c, lastIndexOf + 1, 19 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1), out)
        // intern returns the pooled canonical instance, so equal segments from repeated calls
        // share one String object.
        val s = (out[0] as String).intern()
        val s1 = firstOption.toString()
        val length = PointF.length(0.0f, 0.0f)
        val c1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val axisFromString = MotionEvent.axisFromString("")
        val out1 = arrayOfNulls<Any>(1)
        decodeString(c1, (doubleTapTimeout shr 16) + 18, 6 - axisFromString, out1)
        val s2 = (out1[0] as String).intern()
        val s3 = secondOption.toString()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val c2 = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val mirror = AndroidCharacter.getMirror('0')
        val out2 = arrayOfNulls<Any>(1)
        decodeString(c2, 25 - (tapTimeout shr 16), 60 - mirror.code, out2)
        val s4 = (out2[0] as String).intern()
        val s5 = thirdOption.toString()
        val c3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val size = View.MeasureSpec.getSize(0)
        val out3 = arrayOfNulls<Any>(1)
        decodeString(
            c3,
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 36,
            size + 11,
            out3
        )
        val s6 = (out3[0] as String).intern()
        val s7 = fourthOption.toString()
        val c4 = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 39969).toChar()
        val resolveSize = View.resolveSize(0, 0)
        val gidForName = Process.getGidForName("")
        val out4 = arrayOfNulls<Any>(1)
        decodeString(c4, 48 - resolveSize, 10 - gidForName, out4)
        val s8 = (out4[0] as String).intern()
        val s9 = fifthOption.toString()
        val c5 = (TextUtils.indexOf("", "", 0, 0) + 55715).toChar()
        val b = KeyEvent.getModifierMetaStateMask().toByte()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val out5 = arrayOfNulls<Any>(1)
        decodeString(c5, 58 - b, offsetBefore + 20, out5)
        val s10 = (out5[0] as String).intern()
        val s11 = sixthOption.toString()
        val c6 = (TextUtils.indexOf("", "") + 63243).toChar()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val myTid = Process.myTid()
        val out6 = arrayOfNulls<Any>(1)
        decodeString(c6, capsMode + 79, (myTid shr 22) + 15, out6)
        // Concatenating seventhOption, a Boolean?, appends its text directly, so null appears as
        // "null" here as well.
        val result = s + s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + (out6[0] as String).intern() +
            seventhOption + ")"
        callCounter = (callSeed + 75) % 128
        return result
    }

    companion object {
        /**
         * decodeName reads this table; initTables sets it to an empty array, and decodeTableSize
         * to 128, before the other companion fields are assigned.
         */
        private var decodeTable: ByteArray? = null
        private var decodeTableSize: Int = 0
        /**
         * decodeString reassigns decryptRound from decryptSeed plus a constant, modulo 128, so it
         * stays within 0..127.
         */
        private var decryptRound: Int
        private var decryptSeed: Int

        // Contadores internos atualizados a cada chamada de equals, hashCode e toString.
        private var callCounter: Int
        /**
         * equals, hashCode and toString step callSeed and callCounter with modulo 128, keeping
         * each write within 0..127. As companion fields, they are shared by every instance.
         */
        private var callSeed: Int
        /**
         * decodeString reads encodedChars at offset plus position, so offset + length must not
         * exceed its size, or the read throws ArrayIndexOutOfBoundsException.
         */
        private var encodedChars: CharArray
        /**
         * decodeKey is passed unchanged as the third argument of the per-character decoder.
         */
        private var decodeKey: Long

        init {
            initTables()
            decryptRound = 0
            decryptSeed = 1
            callCounter = 0
            callSeed = 1
            encodedChars = charArrayOf()
            decodeKey = 3879192796306110693L
        }

        private fun initTables() {
            decodeTable = byteArrayOf()
            decodeTableSize = 128
        }

        /**
         * Decodifica [length] caracteres de [encodedChars] a partir de [offset] e grava a string em out[0].
         */
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Nothing else in either loop writes position, so each loop depends on the reflected
            // call that takes the cursor twice to move it toward length.
            val cursor = DecodeCursor()
            // The first pass stores one Long per character here. The second pass narrows each one
            // to a Char, keeping its low 16 bits.
            val decoded = LongArray(length)
            cursor.position = 0
            var step = decryptSeed + 71
            while (true) {
                decryptRound = step % 128
                if (cursor.position >= length) {
                    break
                }
                val index = cursor.position
                // Source characters are read in order from offset. When length is zero, the loop
                // exits before any read and the result is an empty string.
                val encoded = encodedChars[offset + cursor.position]
                val charValue: Long = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Resolved Method objects are stored in ReflectionCache.methodCache under
                    // fixed integer ids. getMethod runs only when an id is missing; later calls
                    // reuse the cached Method.
                    var method = ReflectionCache.methodCache.get(-1954120275)
                    if (method == null) {
                        val owner = ReflectionCache.findClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 412,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 44
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, (second - 1).toShort(), name)
                        // The method found here takes a single primitive int. It is invoked
                        // statically with a null receiver, and its result is cast to Long.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1954120275, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the original
                    // exception. Failures that carry no cause, such as a failed lookup, are
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                val position = cursor.position.toLong()
                val cipherKey = decodeKey
                val decodedValue: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = cipherKey
                    args[1] = position
                    args[0] = charValue
                    // The arguments are, in order: the first step's result, the character's
                    // position, decodeKey and the caller's key char code. This order matches the
                    // Long, Long, Long, Int signature requested from getMethod.
                    var method = ReflectionCache.methodCache.get(472202916)
                    if (method == null) {
                        method = (ReflectionCache.findClass(
                            ExpandableListView.getPackedPositionChild(0L) + 187,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            38 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(472202916, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The value is stored at the index captured before the cursor call, so it lands at
                // the position it was read from even though position changes afterwards.
                decoded[index] = decodedValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methodCache.get(-1691766329)
                    if (method == null) {
                        val owner = ReflectionCache.findClass(
                            1425 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (TextUtils.indexOf("", "", 0, 0) + 41065).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 54
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // After the first round, step is derived from decryptSeed + 65 instead of + 71.
                step = decryptSeed + 65
            }
            // The second pass restarts at position 0 and again relies on the cursor call to
            // advance. When position reaches length, the collected characters become the result
            // String.
            val chars = CharArray(length)
            cursor.position = 0
            while (true) {
                if (cursor.position >= length) {
                    out[0] = String(chars)
                    return
                }
                decryptRound = (decryptSeed + 33) % 128
                chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // Both loops use the same id, so whichever loop resolves the method first
                    // fills the cache for the other.
                    var method = ReflectionCache.methodCache.get(-1691766329)
                    if (method == null) {
                        val classId = 1425 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.findClass(
                            classId,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 41066).toChar(),
                            View.resolveSize(0, 0) + 54
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second, second.toShort(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Monta um nome a partir de [decodeTable] e grava a string em out[0].
         */
        private fun decodeName(s: Short, b: Byte, s1: Short, out: Array<Any?>) {
            // The start value is 102 - 3*b, the output length is 1 - 4*s1, and table reads begin
            // at 4 - 2*s. For example, with s = 0, b = 1 and s1 = 0, as in the first lookup, size
            // is 0, so the array holds one byte and last is 0. The loop then writes value once and
            // returns without reading the table.
            val table = decodeTable
            var value = 102 - b * 3
            val size = s1 * 4
            var tableIndex = 4 - s * 2
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index: Int
            // When decodeTable is null, the initial table index is added to the start value and
            // reading starts one entry later. Otherwise both stay as computed above.
            if (table == null) {
                var next = tableIndex
                next++
                index = 0
                value = tableIndex + value
                tableIndex = next
            } else {
                index = 0
            }
            while (true) {
                // Each byte is the running sum of the start value and the table entries read so
                // far, truncated to 8 bits.
                bytes[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to
                    // the char of its unsigned value, so no charset is involved.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each round advances both the output index and the table index and adds the next
                // table entry to the running value before the next byte is written.
                val current = table!![tableIndex]
                index++
                tableIndex++
                value = current + value
            }
        }
    }
}
