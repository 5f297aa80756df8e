/*
 * Holds the six collaborators of a capture timeout session (a context, an origin, host info, a
 * smart frame, a listener and an auto-capture setting) and exposes them through accessor methods.
 * Each accessor, equals, hashCode and toString also step two shared companion counters, sequence
 * and pointer, modulo 128, so their values depend on the order of every earlier call across all
 * instances. toString builds its text by interleaving each field's own text with label strings
 * produced by the companion's decode and decodeSegment routines. Those routines resolve helper
 * methods by reflection through the setAspectRatio lookup and keep them in its valueOf cache.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/**
 * All six constructor values are copied into private immutable fields, so a session's
 * collaborators are fixed for its whole lifetime; only the companion counters change.
 */
class setTimeoutSession(contextValue: Context, originValue: setOrigin, hostInfoValue: getHostInfo, smartFrameValue: setSmartFrame, listenerValue: prepareCamera, autoCaptureValue: setAutoCapture) {

    /**
     * Returned by onSystemClosedCameraTimeoutSession and compared first in equals.
     */
    private val contextField: Context = contextValue

    fun onSystemClosedCameraTimeoutSession(): Context {
        // Steps the shared counters: pointer becomes (sequence + 39) % 128, and on exit sequence
        // becomes (pointer + 45) % 128. Example: with sequence 0, pointer ends at 39 and sequence
        // at 84.
        val step = setTimeoutSession.sequence + 39
        var next = step % 128
        setTimeoutSession.pointer = next
        val result: Context
        if (step % 2 == 0) {
            result = contextField
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 90 / 0
        } else {
            result = contextField
        }
        // next still holds the pointer value, so sequence is derived from pointer rather than from
        // its own old value.
        next += 45
        setTimeoutSession.sequence = next % 128
        return result
    }

    /**
     * Returned by AcessoBioListener and compared second in equals.
     */
    private val originField: setOrigin = originValue

    fun AcessoBioListener(): setOrigin {
        // Moves both counters without a branch: sequence becomes (pointer + 95) % 128, then
        // pointer becomes that plus 23, mod 128. Example: with pointer 1, sequence becomes 96 and
        // pointer becomes 119.
        val next = (setTimeoutSession.pointer + 95) % 128
        setTimeoutSession.sequence = next
        val result = originField
        setTimeoutSession.pointer = (next + 23) % 128
        return result
    }

    private val hostInfoField: getHostInfo = hostInfoValue

    fun onSystemChangedTypeCameraTimeoutFaceInference(): getHostInfo {
        // pointer is set to (sequence + 17) % 128 before the parity test on the same step value.
        val step = setTimeoutSession.sequence + 17
        val next = step % 128
        val result = hostInfoField
        setTimeoutSession.pointer = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    private val smartFrameField: setSmartFrame = smartFrameValue

    fun onUserClosedCameraManually(): setSmartFrame {
        // Only pointer is updated here, to (sequence + 49) % 128; sequence is left as it was.
        val step = setTimeoutSession.sequence + 49
        setTimeoutSession.pointer = step % 128
        val result: setSmartFrame
        if (step % 2 == 0) {
            result = smartFrameField
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 97 / 0
        } else {
            result = smartFrameField
        }
        return result
    }

    /**
     * There is no plain accessor for this field; onErrorAcessoBio reaches it through the
     * companion's static method of the same name.
     */
    private val listenerField: prepareCamera = listenerValue

    private val autoCaptureField: setAutoCapture = autoCaptureValue

    fun AskPermissionActivity(): setAutoCapture {
        // Same two-step pattern as AcessoBioListener, with offsets 23 and 27: from pointer 1,
        // sequence becomes 24 and pointer 51.
        val next = (setTimeoutSession.pointer + 23) % 128
        setTimeoutSession.sequence = next
        val result = autoCaptureField
        setTimeoutSession.pointer = (next + 27) % 128
        return result
    }

    fun onErrorAcessoBio(): prepareCamera {
        // Hands this instance to the static dispatcher as args[0]. The static method reads only
        // args[0], so the two numeric tags and the identity hash do not affect which listener
        // comes back.
        return setTimeoutSession.onErrorAcessoBio(arrayOf<Any?>(this), 1543422509, -1543422509, System.identityHashCode(this)) as prepareCamera
    }

    /**
     * Fields are compared in declaration order, and the first mismatch decides the result. Some
     * branches also move the shared counters, so calling equals changes later counter-derived
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = setTimeoutSession.pointer + 61
            setTimeoutSession.sequence = step % 128
            return step % 2 == 0
        }
        // Only another setTimeoutSession can match; any other type, including null, falls through
        // to the final false.
        if (other is setTimeoutSession) {
            if (contextField != other.contextField) {
                setTimeoutSession.pointer = (setTimeoutSession.sequence + 93) % 128
                return false
            }
            // Uses each field type's own equals, so two sessions match only if their collaborators
            // match by those types' rules.
            if (originField != other.originField) {
                return false
            }
            if (hostInfoField != other.hostInfoField) {
                val step = setTimeoutSession.sequence + 81
                setTimeoutSession.pointer = step % 128
                return step % 2 == 0
            }
            if (smartFrameField != other.smartFrameField) {
                setTimeoutSession.pointer = (setTimeoutSession.sequence + 11) % 128
                return false
            }
            // The listener field takes part in equality even though it has no direct accessor.
            if (listenerField != other.listenerField) {
                return false
            }
            if (autoCaptureField != other.autoCaptureField) {
                setTimeoutSession.sequence = (setTimeoutSession.pointer + 47) % 128
                return false
            }
            // Reached only when all six field pairs compare equal.
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // sequence is set from pointer before the field hashes are taken, and pointer is set again
        // from sequence after them.
        setTimeoutSession.sequence = (setTimeoutSession.pointer + 103) % 128

        // Each field's hashCode is called in declaration order; a field type with a costly or
        // side-effecting hashCode runs it here on every call.
        val contextHash = contextField.hashCode()
        val originHash = originField.hashCode()
        val hostInfoHash = hostInfoField.hashCode()
        val smartFrameHash = smartFrameField.hashCode()
        val listenerHash = listenerField.hashCode()
        val autoCaptureHash = autoCaptureField.hashCode()

        val step = setTimeoutSession.sequence + 47
        setTimeoutSession.pointer = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // Standard 31-multiplier fold over the six hashes, in the same order equals compares them,
        // with Int overflow wrapping silently. For example, hashes 1,0,0,0,0,0 give 31^5 =
        // 28629151.
        return ((((contextHash * 31 + originHash) * 31 + hostInfoHash) * 31 + smartFrameHash) * 31 + listenerHash) * 31 + autoCaptureHash
    }

    /**
     * Produces label, field, label, field… for all six fields. Each label is decoded at call time
     * from arguments computed out of platform values, so no label text is stored in this class.
     */
    override fun toString(): String {
        // The timeout is shifted right by 16 and added to 35969 to form decode's options argument;
        // only values of 65536 or more change the result.
        val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
        val first = arrayOfNulls<Any>(1)
        decode("",
                (doubleTapTimeout shr 16) + 35969, first)
        // Interned so that repeated toString calls share one String instance per label.
        val beforeContext = (first[0] as String).intern()
        val contextText = contextField.toString()

        val uptimeMillis = SystemClock.uptimeMillis()
        val second = arrayOfNulls<Any>(1)
        // Maps uptime to its sign (-1, 0 or 1) and subtracts it from 33522. For a running device,
        // uptime is positive, giving 33521.
        decode("",
                33522 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1), second)
        val beforeOrigin = (second[0] as String).intern()
        val originText = originField.toString()

        val minVolume = AudioTrack.getMinVolume()
        // key1 is the sign of the minimum AudioTrack volume minus 17, narrowed to a byte; for a
        // zero minimum volume this is -17.
        val key1 = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 17).toByte()
        val myPid = android.os.Process.myPid()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val scale1 = (ViewConfiguration.getEdgeSlop() shr 16).toShort()
        val indexOf = TextUtils.indexOf("", '0', 0, 0)
        val third = arrayOfNulls<Any>(1)
        // decodeSegment takes start, offset, delta, scale and total in that order. Here offset is
        // 1955894635 plus the pid shifted right by 22, and delta is -32 minus the sign of the
        // fraction.
        decodeSegment(key1, (myPid shr 22) + 1955894635, -32 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), scale1,
                259884959 + indexOf, third)
        val beforeHostInfo = (third[0] as String).intern()
        val hostInfoText = hostInfoField.toString()

        // The maximum fling velocity is shifted right by 16 before it is subtracted, so the byte
        // key stays at -72 unless that velocity is at least 65536.
        val key2 = (-72 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
        val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
        val green = Color.green(0)
        val scale2 = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val fourth = arrayOfNulls<Any>(1)
        // The group position's sign (-1, 0 or 1) is added to 259884958 to form the total argument.
        decodeSegment(key2, (maximumDrawingCacheSize shr 24) + 1955894643, -27 - green, scale2,
                (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 259884958, fourth)
        val beforeSmartFrame = (fourth[0] as String).intern()
        val smartFrameText = smartFrameField.toString()

        // key3 is 112 plus the minimum fling velocity shifted right by 16, narrowed to a byte; any
        // value over 127 wraps negative.
        val key3 = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112).toByte()
        val groupPosition2 = ExpandableListView.getPackedPositionForGroup(0)
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val scale3 = View.resolveSizeAndState(0, 0, 0).toShort()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val fifth = arrayOfNulls<Any>(1)
        // The offset subtracts the sign of a packed group position from 1955894656, and the total
        // adds the sign of a degree conversion to 259884958.
        decodeSegment(key3, 1955894656 - (if (groupPosition2 < 0L) -1 else if (groupPosition2 == 0L) 0 else 1),
                offsetBefore - 32, scale3,
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 259884958, fifth)
        val beforeListener = (fifth[0] as String).intern()
        val listenerText = listenerField.toString()

        // key4 is TextUtils.indexOf on the search result plus 14; a not-found result of -1 gives
        // 13.
        val key4 = (TextUtils.indexOf("", '0', 0, 0) + 14).toByte()
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
        val scale4 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val sixth = arrayOfNulls<Any>(1)
        // The sixth label comes before the auto-capture field, which is appended through string
        // concatenation, so its toString is used implicitly.
        decodeSegment(key4, 1955894664 - (jumpTapTimeout shr 16), -18 - (keyRepeatTimeout shr 16), scale4, 259884958 - deadChar, sixth)
        // Concatenation order fixes the layout: each decoded label comes right before the field it
        // introduces.
        val text = beforeContext + contextText + beforeOrigin + originText + beforeHostInfo + hostInfoText + beforeSmartFrame + smartFrameText +
                beforeListener + listenerText + (sixth[0] as String).intern() + autoCaptureField + ""
        // The counter update runs after the text is built, so an exception in any decode step
        // leaves sequence unchanged.
        setTimeoutSession.sequence = (setTimeoutSession.pointer + 93) % 128
        return text
    }

    /**
     * State shared by every instance: the decode tables, the two pairs of counters and the fixed
     * seeds. None of it is synchronized, so concurrent calls interleave their counter updates.
     */
    companion object {

        /**
         * Read by unpackString; its null or non-null state selects which formula seeds the first
         * output byte.
         */
        private var keyBytes: ByteArray? = null

        /**
         * Set to 90 by initKeyTables.
         */
        private var keyOffset: Int = 0

        /**
         * Read by decodeSegment only when the byte table is absent, both to recompute the count
         * and as the per-character source.
         */
        private var shortData: ShortArray? = null

        /**
         * stateA and stateB form a second counter pair, moved only by decode and decodeSegment,
         * separate from sequence and pointer.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * sequence and pointer are stepped by the instance accessors, equals, hashCode, toString
         * and the static listener dispatcher, always modulo 128.
         */
        private var sequence: Int = 0

        private var pointer: Int = 1

        /**
         * The 64-bit seed is XORed with a second constant in decode before it is applied to each
         * reflected value.
         */
        private val xorSeed: Long = -6104062836368127348L

        private val offsetSeed: Int = 846260347

        private val startSeed: Int = -1189379385

        private val resultSeed: Int = 1234827872

        /**
         * When non-null, decodeSegment reads characters from this table instead of shortData.
         */
        private var byteTable: ByteArray? = null

        /**
         * Runs once when the companion class is initialized, before any instance method can read
         * the tables.
         */
        init {
            initKeyTables()
            initByteTable()
        }

        /**
         * Assigns keyBytes and keyOffset together, so unpackString sees a non-null blob after
         * initialization.
         */
        private fun initKeyTables() {
            keyBytes = byteArrayOf()
            keyOffset = 90
        }

        /**
         * After this, byteTable is non-null, so decodeSegment takes its table-based paths rather
         * than the shortData fallback.
         */
        private fun initByteTable() {
            byteTable = byteArrayOf()
        }

        /**
         * Static entry point used by the instance onErrorAcessoBio. It returns the listener of the
         * session passed in args[0] and fails with a cast error if that element is not a
         * setTimeoutSession.
         */
        @JvmStatic
        fun onErrorAcessoBio(args: Array<Any?>, tag: Int, tagMask: Int, identityHash: Int): Any {
            val session = args[0] as setTimeoutSession
            // Both pointer writes start from the same snapshot of sequence, so only the second,
            // (sequence + 45) % 128, remains visible afterward.
            val current = setTimeoutSession.sequence
            setTimeoutSession.pointer = (current + 81) % 128
            val listener = session.listenerField
            setTimeoutSession.pointer = (current + 45) % 128
            return listener
        }

        // Builds a reflective method name from the key bytes.
        private fun unpackString(off: Byte, len: Byte, fill: Short, arr: Array<Any?>) {
            val blob = setTimeoutSession.keyBytes
            // The output length is 1 - len * 4 bytes. Every caller in this class passes len 0,
            // which gives a one-byte buffer and an end index of 0.
            val len2 = len * 4
            var newMode = off + 4
            val buf = ByteArray(1 - len2)
            val idx = 0 - len2
            var remaining: Int
            var offsetAdjust: Int
            // With a null blob the first byte comes from off + 4 - idx; otherwise it is 120 -
            // fill. Callers pass off -1 and fills of 0, 5, 6, 0x35 or 0x37.
            if (blob == null) {
                remaining = 0
                offsetAdjust = newMode + -idx
            } else {
                remaining = 0
                offsetAdjust = 120 - fill
            }
            // Each round stores the running value, then stops once the write index reaches idx.
            // With idx 0 the loop ends after the first store and never indexes the blob.
            while (true) {
                buf[remaining] = offsetAdjust.toByte()
                if (remaining == idx) {
                    break
                }
                newMode++
                val next = blob!![newMode]
                remaining++
                offsetAdjust += -next
            }
            // ISO-8859-1 maps each byte to exactly one char, so the resulting name has as many
            // characters as the buffer has bytes.
            arr[0] = String(buf, StandardCharsets.ISO_8859_1)
        }

        /**
         * Decodes one label into arr[0]. A reflected call turns delta into a character count, and
         * a second reflected call with total seeds the builder with the first character. The
         * remaining count - 1 characters are read backward from byteTable or shortData, each
         * combined with the previous character, scale and start. A count of zero or less yields an
         * empty string.
         */
        private fun decodeSegment(start: Byte, offset: Int, delta: Int, scale: Short, total: Int, arr: Array<Any?>) {
            // cur is a mutable state object whose fields hold the read index, the loop counter,
            // the current character and the previous character.
            val cur = getLongitude()
            val decoded = StringBuilder()
            val base = setTimeoutSession.startSeed
            // Reflective targets are looked up once and kept in the shared method cache.
            var count = try {
                // The count comes from the method cached under key -1125839853, called with delta
                // and startSeed.
                val args = arrayOf<Any?>(delta, base)
                var method = setAspectRatio.valueOf.get(-1125839853)
                if (method == null) {
                    val first = 778 - View.resolveSize(0, 0)
                    val second = (-1 - MotionEvent.axisFromString("")).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val cls = setAspectRatio.onUserClosedCameraManually(first, second,
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 65) as Class<*>
                    val keyByte: Byte = -1
                    val lenByte = (keyByte + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    unpackString(keyByte, lenByte, lenByte.toShort(), name)
                    // The method is looked up by name with two int parameters and invoked
                    // statically (null receiver).
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    setAspectRatio.valueOf.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the helper's own exception. A failure without a cause is rethrown as
                // is.
                throw e.cause ?: e
            }
            val tableFlag: Int
            // The table path is taken only for a count of -1 and only when stateB + 1 is even. In
            // every case stateA is updated to that step modulo 128.
            if (count == -1) {
                val step = setTimeoutSession.stateB + 1
                setTimeoutSession.stateA = step % 128
                tableFlag = if (step % 2 == 0) 1 else 0
            } else {
                tableFlag = 0
            }
            if (tableFlag != 0) {
                var table = setTimeoutSession.byteTable
                if (table != null) {
                    val length = table.size
                    val buffer = ByteArray(length)
                    // Each table byte passes through the helper cached under key 1596591555 into a
                    // fresh buffer, leaving byteTable itself unchanged.
                    for (i in 0 until length) {
                        val raw = table[i]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = setAspectRatio.valueOf.get(1596591555)
                            if (method == null) {
                                val cls = setAspectRatio.onUserClosedCameraManually(1929
                                        - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                        (MotionEvent.axisFromString("") + 53092).toChar(),
                                        40 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                                val keyByte: Byte = -1
                                val lenByte = (keyByte + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                unpackString(keyByte, lenByte, (lenByte.toInt() or 0x37).toByte().toShort(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                setAspectRatio.valueOf.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        buffer[i] = value
                    }
                    table = buffer
                }
                // On the table path the count is recomputed from the byte at a reflected offset.
                // The byte and startSeed are unmasked with the shared 64-bit constant, then the
                // sum is narrowed to a byte, so the count is in -128..127.
                if (table != null) {
                    val source = setTimeoutSession.byteTable
                    val seed = setTimeoutSession.offsetSeed
                    val tokenOffset = try {
                        val args = arrayOf<Any?>(offset, seed)
                        var method = setAspectRatio.valueOf.get(-1125839853)
                        if (method == null) {
                            val cls = setAspectRatio.onUserClosedCameraManually(-16776438
                                    - Color.rgb(0, 0, 0), TextUtils.indexOf("", "", 0).toChar(),
                                    66 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                            val keyByte: Byte = -1
                            val lenByte = (keyByte + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            unpackString(keyByte, lenByte, lenByte.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(-1125839853, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Indexing uses the stored byteTable, while the transformed copy only decides
                    // that this branch runs.
                    count = ((source!![tokenOffset].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            + (setTimeoutSession.startSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toByte().toInt()
                } else {
                    // Without a table the count comes from shortData at offset plus the unmasked
                    // offsetSeed, and is narrowed to a short.
                    count = ((setTimeoutSession.shortData!![offset
                            + (setTimeoutSession.offsetSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                            + (setTimeoutSession.startSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }
            // With a count of zero or less no characters are produced, and arr[0] receives an
            // empty string.
            if (count > 0) {
                val seedOffset = (setTimeoutSession.offsetSeed.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                val adjust: Int
                if (tableFlag != 0) {
                    setTimeoutSession.stateA = (setTimeoutSession.stateB + 97) % 128
                    adjust = 1
                } else {
                    setTimeoutSession.stateB = (setTimeoutSession.stateA + 25) % 128
                    adjust = 0
                }
                // The read index starts at offset + count - 2 plus the unmasked offsetSeed, plus 1
                // on the table path. Later reads decrement it, so characters are taken from high
                // to low positions.
                cur.onSystemChangedTypeCameraTimeoutFaceInference = offset + count - 2 + seedOffset + adjust
                val result = setTimeoutSession.resultSeed
                // The helper cached under key 1493736226 receives the state object, total,
                // resultSeed and the output builder; it is expected to return a StringBuilder and
                // set the first character in cur.
                val builder = try {
                    val args = arrayOf<Any?>(cur, total, result, decoded)
                    var method = setAspectRatio.valueOf.get(1493736226)
                    if (method == null) {
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 1034
                        val second = (35043 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = setAspectRatio.onUserClosedCameraManually(first, second,
                                60 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)) as Class<*>
                        val keyByte: Byte = -1
                        val lenByte = (keyByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(keyByte, lenByte, (lenByte.toInt() or 0x35).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        setAspectRatio.valueOf.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (builder as StringBuilder).append(cur.onErrorAcessoBio)
                // The previous-character slot is primed with the first character so that the loop
                // can chain from it.
                cur.onSystemClosedCameraTimeoutSession = cur.onErrorAcessoBio
                // This masked copy only controls hasTable below; the loop still reads the stored
                // byteTable.
                var table = setTimeoutSession.byteTable
                if (table != null) {
                    val length = table.size
                    val buffer = ByteArray(length)
                    for (i in 0 until length) {
                        buffer[i] = (table[i].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    table = buffer
                }
                val hasTable = if (table != null) 1 else 0
                // Starts at 1 because the first character was produced by the reflected helper, so
                // the loop adds count - 1 characters.
                cur.onUserClosedCameraManually = 1
                while (cur.onUserClosedCameraManually < count) {
                    // On the table path, each iteration moves stateB to (stateA + 113) % 128 and
                    // uses its parity to choose between the two combining formulas.
                    if (hasTable != 0) {
                        val step = setTimeoutSession.stateA + 113
                        setTimeoutSession.stateB = step % 128
                        val next: Char
                        if (step % 2 == 0) {
                            val source = setTimeoutSession.byteTable
                            val idxAdj = cur.onSystemChangedTypeCameraTimeoutFaceInference
                            cur.onSystemChangedTypeCameraTimeoutFaceInference = idxAdj ushr 1
                            val dec = (source!![idxAdj].toLong() and 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            next = (cur.onSystemClosedCameraTimeoutSession.code shl ((dec % scale).toByte().toInt() xor start.toInt())).toChar()
                        } else {
                            val dec = (setTimeoutSession.byteTable!![cur.onSystemChangedTypeCameraTimeoutFaceInference--].toLong()
                                    xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            next = (cur.onSystemClosedCameraTimeoutSession.code + ((dec + scale).toByte().toInt() xor start.toInt())).toChar()
                        }
                        cur.onErrorAcessoBio = next
                    } else {
                        // The fallback combines the short entry with scale, narrowed to a short
                        // and XORed with start, then adds the previous character's code.
                        val entry = (setTimeoutSession.shortData!![cur.onSystemChangedTypeCameraTimeoutFaceInference--].toLong()
                                xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        cur.onErrorAcessoBio = (cur.onSystemClosedCameraTimeoutSession.code
                                + ((entry + scale).toShort().toInt() xor start.toInt())).toChar()
                        setTimeoutSession.stateA = (setTimeoutSession.stateB + 33) % 128
                    }
                    // Each new character is appended and becomes the previous character, so one
                    // wrong entry changes every character after it.
                    decoded.append(cur.onErrorAcessoBio)
                    cur.onSystemClosedCameraTimeoutSession = cur.onErrorAcessoBio
                    cur.onUserClosedCameraManually++
                }
            }
            // Written unconditionally; callers read arr[0] as a String right after the call.
            arr[0] = decoded.toString()
        }

        /**
         * Two passes over the input characters. The first maps each char code through a reflected
         * helper to a long and unmasks it with the seed XOR. The second narrows each long to a
         * char, and the result is stored in result[0].
         */
        private fun decode(encodedStr: String, decodingOptions: Int, result: Array<Any?>) {

            val dstChars = encodedStr.toCharArray()

            // decodingState carries the options and the loop index; the same object is passed to
            // every reflected call below.
            val decodingState = getDescription()

            // The options value is placed in the state object before any per-character call, so
            // the helpers can use it.
            decodingState.onErrorAcessoBio = decodingOptions

            val length = dstChars.size
            val tmpArray = LongArray(length)

            decodingState.onSystemClosedCameraTimeoutSession = 0
            setTimeoutSession.stateB = (setTimeoutSession.stateA + 51) % 128

            // The loop body never increments the index itself. It advances only if the helper
            // cached under -682507279, which receives decodingState, changes
            // onSystemClosedCameraTimeoutSession.
            while (decodingState.onSystemClosedCameraTimeoutSession < dstChars.size) {
                setTimeoutSession.stateA = (setTimeoutSession.stateB + 67) % 128
                // The index is captured before the helper calls, so the value is stored at the
                // position that was current when the character was read.
                val index = decodingState.onSystemClosedCameraTimeoutSession
                val c = dstChars[decodingState.onSystemClosedCameraTimeoutSession]
                val value = try {
                    val args = arrayOf<Any?>(c.code, decodingState, decodingState)
                    var method = setAspectRatio.valueOf.get(-36932451)
                    if (method == null) {
                        val cls = setAspectRatio.onUserClosedCameraManually(2064 - Color.argb(0, 0, 0, 0),
                                (TextUtils.indexOf("", "", 0, 0) + 12642).toChar(),
                                92 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        val keyByte: Byte = -1
                        val lenByte = (keyByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(keyByte, lenByte, (lenByte + 5).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-36932451, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mask is the 64-bit xorSeed XORed with a second constant, applied in full
                // before the value is narrowed in the second pass.
                tmpArray[index] = value xor (setTimeoutSession.xorSeed xor 0x825E8DB4D170438CuL.toLong())
                try {
                    val args = arrayOf<Any?>(decodingState, decodingState)
                    var method = setAspectRatio.valueOf.get(-682507279)
                    if (method == null) {
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val cls = setAspectRatio.onUserClosedCameraManually((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1032,
                                ((ViewConfiguration.getEdgeSlop() shr 16) + 35043).toChar(),
                                MotionEvent.axisFromString("") + 61) as Class<*>
                        val keyByte: Byte = -1
                        val lenByte = (keyByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(keyByte, lenByte, (lenByte.toInt() or 6).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The output has the same length as the input, and the index is reset so the second
            // pass starts from zero.
            val dstChars2 = CharArray(length)

            decodingState.onSystemClosedCameraTimeoutSession = 0

            while (decodingState.onSystemClosedCameraTimeoutSession < dstChars.size) {
                setTimeoutSession.stateA = (setTimeoutSession.stateB + 69) % 128
                // toInt().toChar() keeps only the low 16 bits of each long, so any higher bits
                // left after unmasking are dropped.
                dstChars2[decodingState.onSystemClosedCameraTimeoutSession] = tmpArray[decodingState.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(decodingState, decodingState)
                    var method = setAspectRatio.valueOf.get(-682507279)
                    if (method == null) {
                        val cls = setAspectRatio.onUserClosedCameraManually((ViewConfiguration.getScrollBarSize() shr 8) + 1033,
                                (35043 - KeyEvent.keyCodeFromString("")).toChar(),
                                59 - TextUtils.indexOf("", '0', 0, 0)) as Class<*>
                        val keyByte: Byte = -1
                        val lenByte = (keyByte + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        unpackString(keyByte, lenByte, (lenByte.toInt() or 6).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-682507279, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Written as a new String built from the decoded chars; toString interns it afterward.
            result[0] = String(dstChars2)
        }
    }

}
