/*
 * CaptureInfo holds an optional integer id and two optional strings, and exposes them as a
 * three-entry map, as a text form, and through value equality and hashing. Map keys and toString
 * pieces are not literals: each is produced at run time by decodeString, which writes into a
 * one-element out array, and is then interned. decodeString turns a slice of cipherChars into
 * characters through three methods looked up by reflection and cached in ReflectionCache under
 * integer ids, with decodeBytes supplying two of the method names. The companion counters are
 * shared mutable state that every public method advances modulo 128, and the companion init must
 * run before any decodeString call.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MapBuilder
import o.PairFactory

/**
 * All three fields are nullable and are compared, hashed and printed in the same order: primaryId,
 * label, detail.
 */
class CaptureInfo(
    private val primaryId: Int?,
    private val label: String?,
    private val detail: String?
) {
    /**
     * Builds one pair per field, each keyed by a separately decoded string, and hands the three
     * pairs to MapBuilder; null field values go into the map as they are.
     */
    fun asMap(): Map<String, Any?> {
        // Advances the shared counters before decoding and again after building the map; the
        // returned map does not depend on them.
        stepA = (stepB + 95) % 128
        // The fling velocity is far below 65536, so the shift gives 0 and the key char comes out
        // as 44802.
        val c = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 44802).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        val resolveSize = View.resolveSize(0, 0)
        val os = arrayOfNulls<Any>(1)
        // With a positive uptime, compareTo returns 1, so the offset is 0; resolveSize(0, 0)
        // returns 0, so the length is 4.
        decodeString(c, uptimeMillis.compareTo(0L) - 1, 4 - resolveSize, os)
        // The decoded text is interned, so repeated calls reuse one String instance for the key.
        val pair = PairFactory.create((os[0] as String).intern(), primaryId)
        val c1 = (181 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val os1 = arrayOfNulls<Any>(1)
        // The maximum volume is positive and converting 0 gives 0.0, so the offset is 5 - 1 = 4
        // and the length is 0 + 5 = 5.
        decodeString(
            c1,
            5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 5,
            os1
        )
        val pair2 = PairFactory.create((os1[0] as String).intern(), label)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive timeout makes compareTo return 1, so the key char is 0.
        val c2 = (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val indexOf = TextUtils.indexOf("", "", 0)
        val os2 = arrayOfNulls<Any>(1)
        // With typical timeouts the offset is 9; the empty-string search returns 0, so the length
        // is 7.
        decodeString(c2, 9 - (keyRepeatTimeout shr 16), indexOf + 7, os2)
        // The third pair is created inline, so the map gets its entries in id, label, detail
        // order.
        val map = MapBuilder.build(pair, pair2, PairFactory.create((os2[0] as String).intern(), detail))
        stepB = (stepA + 95) % 128
        return map
    }

    /**
     * Compares the fields in declaration order and returns false on the first mismatch, so later
     * fields are skipped once one differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The type test also rejects null, which is never an instance of CaptureInfo.
        if (other !is CaptureInfo) {
            return false
        }
        val info = other
        // Uses Kotlin's != on Int?, which compares by value and treats two nulls as equal.
        if (primaryId != info.primaryId) {
            stepB = (stepA + 93) % 128
            val round = stepB + 13
            stepA = round % 128
            if (round % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        // String comparison is by content; the counter update does not change the result.
        if (label != info.label) {
            stepB = (stepA + 107) % 128
            return false
        }
        if (detail != info.detail) {
            return false
        }
        return true
    }

    /**
     * Combines the three field hashes with the usual multiplier of 31, so objects that are equal
     * under equals get the same hash.
     */
    override fun hashCode(): Int {
        var round = (stepB + 97) % 128
        stepA = round
        val primaryId = this.primaryId
        val fallback = 0
        val hashCode: Int
        // A null id contributes 0; the counter steps here only touch shared state.
        if (primaryId == null) {
            round += 25
            stepB = round % 128
            hashCode = 0
        } else {
            hashCode = primaryId.hashCode()
        }
        val label = this.label
        val labelHash: Int
        // A null label also contributes 0, matching the fallback used for detail.
        if (label == null) {
            stepA = (stepB + 69) % 128
            labelHash = 0
        } else {
            labelHash = label.hashCode()
        }
        val detail = this.detail
        // Example: id 1 with null label and detail gives (1 * 31 + 0) * 31 + 0 = 961.
        return (hashCode * 31 + labelHash) * 31 + (detail?.hashCode() ?: fallback)
    }

    /**
     * Joins a decoded head, the id, a decoded separator, the label, a second decoded separator,
     * the detail and a closing parenthesis.
     */
    override fun toString(): String {
        val c = (TextUtils.indexOf("", "", 0, 0) + 10742).toChar()
        val myTid = Process.myTid()
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        val os = arrayOfNulls<Any>(1)
        // The empty needle makes indexOf return its start, 0, so the key char is 10742; a small
        // thread id shifted by 22 is 0, giving offset 16.
        decodeString(c, 16 - (myTid shr 22), 14 - keyCodeFromString, os)
        val head = (os[0] as String).intern()
        // Kotlin's toString on a nullable Int prints "null" for a missing id, and string
        // concatenation does the same for label and detail.
        val num = this.primaryId.toString()
        // Color.rgb(0, 0, 0) is -16777216, so adding 16777216 gives key char 0.
        val c1 = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val resolveOpacity = Drawable.resolveOpacity(0, 0)
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val os1 = arrayOfNulls<Any>(1)
        // resolveOpacity(0, 0) returns 0 and the char search in an empty string returns -1, giving
        // offset 30 and length 8.
        decodeString(c1, 30 - resolveOpacity, 7 - indexOf, os1)
        val labelSeparator = (os1[0] as String).intern()
        val str = this.label
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive timeout makes this 51461.
        val c2 = (51462 - globalActionKeyTimeout.compareTo(0L)).toChar()
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val lastIndexOf = TextUtils.lastIndexOf("", '0')
        val os2 = arrayOfNulls<Any>(1)
        // Edge slop shifted by 16 is 0 and lastIndexOf on an empty string is -1, giving offset 38
        // and length 10.
        decodeString(c2, 38 - (edgeSlop shr 16), lastIndexOf + 11, os2)
        val result = head + num + labelSeparator + str + (os2[0] as String).intern() + detail + ")"
        val round = stepB + 17
        stepA = round % 128
        if (round % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Source bytes for decodeBytes; set by initTables to an empty array.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * decodeCounter is recomputed from decodeIncrement inside decodeString; decodeIncrement is
         * only ever set to 1 in init.
         */
        private var decodeCounter = 0
        private var decodeIncrement = 0
        /**
         * Running counters kept in 0..127 by the modulo steps in asMap, equals, hashCode and
         * toString.
         */
        private var stepA = 0
        private var stepB = 0
        /**
         * Encoded characters that decodeString reads from; every decode call indexes into this
         * array.
         */
        private var cipherChars = CharArray(0)
        /**
         * Passed unchanged to the second reflected method for every character.
         */
        private var cipherKey = 0L

        /**
         * initTables runs first, then the decoding fields are assigned, so all of them are set
         * before any instance can call decodeString.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeIncrement = 1
            stepA = 0
            stepB = 1
            cipherChars = charArrayOf()
            cipherKey = -5890694719093744556L
        }

        /**
         * Exposed as a static method so the table values can be reset outside the companion.
         */
        @JvmStatic
        internal fun initTables() {
            nameBytes = byteArrayOf()
            nameSeed = 232
        }

        /**
         * Decodes [length] characters of [cipherChars] starting at [offset] through reflectively
         * loaded helpers and stores the resulting string in out[0].
         */
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // DecodeState carries the loop index; the reflected method called with it twice is
            // what moves the index forward, since this function never increments it.
            val state = DecodeState()
            val codes = LongArray(length)
            state.index = 0
            // Holds whichever Throwable stops a loop; it is only read after a break.
            lateinit var error: Throwable
            while (true) {
                // First phase: once every slot in codes is filled, the second phase turns each
                // long into a char.
                if (state.index >= length) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        if (state.index >= length) {
                            out[0] = String(chars)
                            return
                        }
                        // With decodeIncrement at 1 the sum is 30, which is even, so the
                        // per-character step at the end of this loop runs.
                        val round = decodeIncrement + 29
                        decodeCounter = round % 128
                        if (round % 2 != 0) {
                            chars[state.index] = codes[state.index].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methods.get(-1691766329)
                                if (method == null) {
                                    val classId = (ViewConfiguration.getTouchSlop() shr 8) + 1425
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val owner = ReflectionCache.loadClass(
                                        classId,
                                        (41066 - elapsedCpuTime.compareTo(0L)).toChar(),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 54
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val same: Byte = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeBytes(zero.toInt(), same.toShort(), same, nameOut)
                                    method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1691766329, method)
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                error = e1
                                break
                            }
                            (null as Any?)!!.hashCode()
                            throw NullPointerException()
                        }
                        // Narrows the long to an Int and then to a char, keeping its low 16 bits.
                        chars[state.index] = codes[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method = ReflectionCache.methods.get(-1691766329)
                            if (method == null) {
                                // Every lookup site in this function builds the same loader
                                // arguments: Color.blue(0) and getTrimmedLength("") are 0 and the
                                // minimum volume is 0.0, giving 1425, 41065 and 54.
                                val classId = Color.blue(0) + 1425
                                val marker = (41065 - TextUtils.getTrimmedLength("")).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(
                                    classId,
                                    marker,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 54
                                ) as Class<*>
                                val zero: Byte = 0
                                val same: Byte = zero
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeBytes(zero.toInt(), same.toShort(), same, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1691766329, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            error = e1
                            break
                        }
                    }
                    break
                }
                // With decodeIncrement at 1 this is 52, which is even, so the else branch reads
                // cipherChars at offset plus index.
                val round = decodeIncrement + 51
                decodeCounter = round % 128
                if (round % 2 != 0) {
                    val slot = state.index
                    val encoded = cipherChars[offset shr state.index]
                    val charCode: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(
                                413 - elapsedRealtime.compareTo(0L),
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                -16777172 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), one.toShort(), (one - 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Integer.TYPE)
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        charCode = (method as Method).invoke(null, *args) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break
                    }
                    val position = state.index.toLong()
                    val keyValue = cipherKey
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = position
                        args[0] = charCode
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                Color.rgb(0, 0, 0) + 16777402,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                38 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(
                                "",
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                            ReflectionCache.methods.put(472202916, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break
                    }
                    codes[slot] = decoded
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                1425 - (KeyEvent.getMaxKeyCode() shr 16),
                                (41065 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                                54 - Drawable.resolveOpacity(0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val same: Byte = zero
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), same.toShort(), same, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e1: Throwable) {
                        error = e1
                    }
                } else {
                    // The slot is captured before the reflected calls, because the last call moves
                    // state.index on.
                    val slot = state.index
                    // Reads the character at offset + index, so the call needs offset + length to
                    // be within cipherChars.
                    val encoded = cipherChars[offset + state.index]
                    val charCode: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = ReflectionCache.methods.get(-1954120275)
                        if (method == null) {
                            // combineMeasuredStates(0, 0) is 0 and the rgb expression is 0, so the
                            // loader gets 412, char 0 and 44 for a small thread id.
                            val owner = ReflectionCache.loadClass(
                                412 - View.combineMeasuredStates(0, 0),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                44 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), one.toShort(), (one - 1).toByte(), nameOut)
                            method = owner.getMethod(nameOut[0] as String, Integer.TYPE)
                            ReflectionCache.methods.put(-1954120275, method)
                        }
                        charCode = (method as Method).invoke(null, *args) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break
                    }
                    // Each character is transformed with its position, the shared key and the
                    // caller's key char, so the same encoded char decodes differently at different
                    // indexes.
                    val position = state.index.toLong()
                    val keyValue = cipherKey
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = position
                        args[0] = charCode
                        var method = ReflectionCache.methods.get(472202916)
                        if (method == null) {
                            // The packed group of 0L and the caps mode of an empty string are both
                            // 0, giving 186, char 0 and 38.
                            method = (ReflectionCache.loadClass(
                                186 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.indexOf("", "", 0).toChar(),
                                38 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>).getMethod(
                                "",
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                java.lang.Long.TYPE,
                                Integer.TYPE
                            )
                            ReflectionCache.methods.put(472202916, method)
                        }
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e1: Throwable) {
                        error = e1
                        break
                    }
                    // Stores the long result; it is narrowed to a char only in the second phase.
                    codes[slot] = decoded
                    // After a successful advance, continue starts the next character; any failure
                    // falls through to the break below.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1691766329)
                        if (method == null) {
                            // getOffsetAfter("", 0) is 0 and the char search returns -1, so this
                            // again gives 1425, 41065 and 54.
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1425,
                                (TextUtils.getOffsetAfter("", 0) + 41065).toChar(),
                                TextUtils.indexOf("", '0') + 55
                            ) as Class<*>
                            val zero: Byte = 0
                            val same: Byte = zero
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeBytes(zero.toInt(), same.toShort(), same, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                        continue
                    } catch (e1: Throwable) {
                        error = e1
                    }
                }
                break
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when present and the caught Throwable otherwise.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /** Builds a short string from [nameBytes] and stores it in out[0]. */
        private fun decodeBytes(offset: Int, seed: Short, start: Byte, out: Array<Any?>) {
            val bytes = nameBytes
            // Each call here passes offset 0, so the length is 1 and only the starting value is
            // written.
            val length = 1 - offset * 3
            var index = start * 3 + 4
            // The seed shifts the single output value, so seed 0 and seed 1 produce two different
            // one-character names.
            var value = 102 - seed * 3
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                value += index
                index++
                position = 0
            } else {
                position = 0
            }
            // Writes the current value and then adds the next table byte; with length 1 it returns
            // after the first write, before nameBytes is indexed.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // This String constructor uses 0 as the high byte, turning each byte into one
                    // char without a charset.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value += bytes!![index]
                index++
                position = next
            }
        }
    }
}
