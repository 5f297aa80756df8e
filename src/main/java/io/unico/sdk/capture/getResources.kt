/*
 * Holds a label and a suffix string and overrides equals, hashCode and toString, each of which
 * reads and advances counters shared by all instances in the companion object. The parity of a
 * counter picks between two branches in each method, so one call can change which branch a later
 * call takes. toString builds its text around a prefix and a separator produced by decryptString,
 * which fills a char array by calling static methods found by reflection through setAspectRatio.
 * Those methods are cached in setAspectRatio.valueOf under fixed integer keys, and the method
 * names passed to getMethod come from decodeString, which reads encodedBytes as set up by
 * initStatics when the companion is first loaded.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Value type whose identity is the pair label and suffix; calling its overridden members also
 * advances the companion's shared counters, so these calls have side effects on later branch
 * choices.
 */
data class getResources (
    private val label: String,
    private val suffix: String
) {
    /**
     * Checks identity first, then type, then label, then suffix; each path steps resultState or
     * errorState by a fixed amount modulo 128, which keeps both counters in 0..127 as long as they
     * start non-negative.
     */
    override fun equals(other: Any?): Boolean {
        var counter = errorState
        // With errorState 0, next is 41 and resultState becomes 41; on the identity path
        // errorState then becomes (41 + 87) % 128 = 0.
        var next = (counter + 41) % 128
        resultState = next
        if (this === other) {
            next += 87
            errorState = next % 128
            return true
        }
        if (other !is getResources) {
            counter += 101
            resultState = counter % 128
            return false
        }
        val resources: getResources = other as getResources
        // A label mismatch returns false without touching the counters a second time.
        if (label != resources.label) {
            return false
        }
        if (suffix != resources.suffix) {
            // With errorState 0, step is 29, which is odd, so resultState becomes 29 and the
            // method returns false.
            val step = errorState + 29
            resultState = step % 128
            // guard driven by the shared counters
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Chooses one of two ways to combine the two hash codes by the parity of errorState + 27, then
     * runs a second parity check on resultState + 65. With errorState 0, step is 27 (odd), so the
     * result is label.hashCode() * 31 + suffix.hashCode(); resultState becomes 27 and check is 92
     * (even), so errorState becomes 92 and the result is returned. On the even branch, a suffix
     * whose hashCode is 0 makes the remainder throw ArithmeticException.
     */
    override fun hashCode(): Int {
        val step = errorState + 27
        resultState = step % 128
        val result = if (step % 2 == 0) {
            label.hashCode() * 125 % suffix.hashCode()
        } else {
            label.hashCode() * 31 + suffix.hashCode()
        }
        val check = resultState + 65
        errorState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        // The key, offset and count for decryptString come from platform calls made on each
        // toString call; the count is 21 minus the sign of elapsedRealtime, so it is 20 whenever
        // uptime is positive.
        val prefixKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 53607).toChar()
        val axis = MotionEvent.axisFromString("")
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val prefix = decryptString(prefixKey, axis + 1, 21 - elapsedRealtime.sign).intern()
        val separatorKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
        val black = Color.rgb(0, 0, 0)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so the offset here is 20; the count
        // is the sign of elapsedRealtimeNanos plus 7, so it is 8 when that value is positive.
        val separator = decryptString(separatorKey, -16777196 - black, elapsedRealtimeNanos.sign + 7).intern()
        val text = prefix + label + separator + suffix + ")"
        // Only errorState is advanced here, derived from resultState, and only after both decoded
        // parts and the final text have been built.
        errorState = (resultState + 85) % 128
        return text
    }

    companion object {
        /**
         * Source bytes for decodeString; they stay null until initStatics runs and are read there
         * through a non-null assertion.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Its low three bits, keySeed and 7, seed the decoding of one reflected method name; with
         * 145 that gives 1.
         */
        private var keySeed: Int = 0

        /**
         * Companion initializers run in textual order, so this block runs after encodedBytes and
         * keySeed take their declared defaults, and the values set by initStatics are the ones
         * kept.
         */
        init {
            initStatics()
        }

        // counters updated on every call to pick between equivalent branches
        private var guardCounter: Int = 0
        private var guardIndex: Int = 1
        /**
         * errorState and resultState are shared by the equals, hashCode and toString calls of
         * every instance, not held per object.
         */
        private var errorState: Int = 0
        private var resultState: Int = 1
        /**
         * Read by decryptString starting from the given offset, for as many entries as the
         * requested length.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the mixing method for every char.
         */
        private var longSeed: Long = -7390456490653672772L

        private fun initStatics() {
            encodedBytes = byteArrayOf()
            keySeed = 145
        }

        // Decodes `length` chars of charTable starting at `offset` through reflectively resolved helpers.
        private fun decryptString(key: Char, offset: Int, length: Int): String {
            // The loop index lives in this object's onSystemClosedCameraTimeoutSession field. No
            // line in this method increments it, so each pass relies on the method invoked with
            // (geolocation, geolocation) to move it forward.
            val geolocation = getGeolocation()
            // Holds one Long per output char; it is filled in the first loop and narrowed to chars
            // in the second.
            val codes = LongArray(length)
            geolocation.onSystemClosedCameraTimeoutSession = 0
            while (geolocation.onSystemClosedCameraTimeoutSession < length) {
                // Parity of guardCounter + 55 picks a branch: the even branch reads charTable at
                // offset shr index and the odd branch at offset + index. The reflected calls are
                // otherwise the same, and only the arguments used to look up the classes differ.
                val step = guardCounter + 55
                guardIndex = step % 128
                if (step % 2 == 0) {
                    val index = geolocation.onSystemClosedCameraTimeoutSession
                    val encoded = charTable[offset shr geolocation.onSystemClosedCameraTimeoutSession]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        // The cache lookup means class lookup and getMethod run only when the key
                        // is absent; both branches share the same three keys, so whichever branch
                        // runs first fills the slot for the other.
                        var method: Any? = setAspectRatio.valueOf.get(-1954120275)
                        if (method == null) {
                            val classId = 412 - TextUtils.getOffsetAfter("", 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            // The value returned by onUserClosedCameraManually is cast to Class;
                            // any other type fails with ClassCastException, which the catch block
                            // rethrows.
                            val target = setAspectRatio.onUserClosedCameraManually(classId,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                44 - Color.red(0)) as Class<*>
                            // With keySeed 145, nameSeed is 1, namePosition is -1 and the size
                            // passed is 0, so decodeString returns a one-char name without reading
                            // encodedBytes.
                            val nameSeed = (keySeed and 7).toByte()
                            val namePosition = (-nameSeed).toByte()
                            method = target.getMethod(
                                decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                                Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(-1954120275, method)
                        }
                        // invoke is given a null receiver, so the target must be static; its boxed
                        // result is cast to Long.
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Any exception that has a cause is replaced by that cause, so an
                        // InvocationTargetException surfaces as the exception the reflected method
                        // threw.
                        throw e.cause ?: e
                    }
                    val position = geolocation.onSystemClosedCameraTimeoutSession.toLong()
                    val seed = longSeed
                    val mixed: Long
                    try {
                        // The arguments are the encoded value, the position, longSeed and the key
                        // code, matching the Long, Long, Long, Int parameter list requested from
                        // getMethod.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = position
                        args[0] = charValue
                        var method: Any? = setAspectRatio.valueOf.get(472202916)
                        if (method == null) {
                            val classId = 186 - Color.blue(0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (setAspectRatio.onUserClosedCameraManually(classId,
                                (1 - elapsedCpuTime.sign).toChar(),
                                Color.rgb(0, 0, 0) + 16777254) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(472202916, method)
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // index was read before the calls, so the value is written to this pass's slot
                    // even though the advancing call comes after it.
                    codes[index] = mixed
                    try {
                        // The return value of this call is ignored; it is invoked only for its
                        // effect on the shared index object.
                        val args = arrayOf<Any?>(geolocation, geolocation)
                        var method: Any? = setAspectRatio.valueOf.get(-1691766329)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val minVolume = AudioTrack.getMinVolume()
                            val target = setAspectRatio.onUserClosedCameraManually(1426 - elapsedRealtime.sign,
                                (41065 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>
                            // nameSeed 0 gives namePosition -1 and size 0, again a one-char name.
                            val nameSeed: Byte = 0
                            val namePosition = (nameSeed - 1).toByte()
                            method = target.getMethod(
                                decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                                Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val index = geolocation.onSystemClosedCameraTimeoutSession
                    // Unlike the even branch, this branch reads entries in order from offset, one
                    // per pass.
                    val encoded = charTable[offset + geolocation.onSystemClosedCameraTimeoutSession]
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method: Any? = setAspectRatio.valueOf.get(-1954120275)
                        if (method == null) {
                            val target = setAspectRatio.onUserClosedCameraManually(TextUtils.indexOf("", '0', 0) + 413,
                                KeyEvent.keyCodeFromString("").toChar(),
                                43 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>
                            val nameSeed = (keySeed and 7).toByte()
                            val namePosition = (-nameSeed).toByte()
                            method = target.getMethod(
                                decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                                Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(-1954120275, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = geolocation.onSystemClosedCameraTimeoutSession.toLong()
                    val seed = longSeed
                    val mixed: Long
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = position
                        args[0] = charValue
                        var method: Any? = setAspectRatio.valueOf.get(472202916)
                        if (method == null) {
                            method = (setAspectRatio.onUserClosedCameraManually(186 - Color.red(0),
                                View.resolveSize(0, 0).toChar(),
                                38 - (Process.myTid() shr 22)) as Class<*>)
                                .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            setAspectRatio.valueOf.put(472202916, method)
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[index] = mixed
                    try {
                        val args = arrayOf<Any?>(geolocation, geolocation)
                        var method: Any? = setAspectRatio.valueOf.get(-1691766329)
                        if (method == null) {
                            val target = setAspectRatio.onUserClosedCameraManually(1425 - TextUtils.indexOf("", "", 0, 0),
                                (41065 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                54 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                            val nameSeed: Byte = 0
                            val namePosition = (nameSeed - 1).toByte()
                            method = target.getMethod(
                                decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                                Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val chars = CharArray(length)
            geolocation.onSystemClosedCameraTimeoutSession = 0
            while (geolocation.onSystemClosedCameraTimeoutSession < length) {
                // Parity of guardIndex + 115 updates guardCounter and selects the path for this
                // pass.
                val step = guardIndex + 115
                guardCounter = step % 128
                if (step % 2 != 0) {
                    chars[geolocation.onSystemClosedCameraTimeoutSession] =
                        codes[geolocation.onSystemClosedCameraTimeoutSession].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(geolocation, geolocation)
                        var method: Any? = setAspectRatio.valueOf.get(-1691766329)
                        if (method == null) {
                            val target = setAspectRatio.onUserClosedCameraManually(TextUtils.indexOf("", "") + 1425,
                                (ExpandableListView.getPackedPositionChild(0L) + 41066).toChar(),
                                MotionEvent.axisFromString("") + 55) as Class<*>
                            val nameSeed: Byte = 0
                            val namePosition = (nameSeed - 1).toByte()
                            method = target.getMethod(
                                decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                                Any::class.java, Any::class.java)
                            setAspectRatio.valueOf.put(-1691766329, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt followed by toChar keeps only the low 16 bits; for example, 65601
                // (0x10041) becomes 0x0041.
                chars[geolocation.onSystemClosedCameraTimeoutSession] =
                    codes[geolocation.onSystemClosedCameraTimeoutSession].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(geolocation, geolocation)
                    var method: Any? = setAspectRatio.valueOf.get(-1691766329)
                    if (method == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 1426
                        val classKey = (-16736151 - Color.rgb(0, 0, 0)).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val target = setAspectRatio.onUserClosedCameraManually(classId, classKey,
                            54 - packedPosition.sign) as Class<*>
                        val nameSeed: Byte = 0
                        val namePosition = (nameSeed - 1).toByte()
                        method = target.getMethod(
                            decodeString(nameSeed.toShort(), namePosition.toInt(), (namePosition + 1).toByte()),
                            Any::class.java, Any::class.java)
                        setAspectRatio.valueOf.put(-1691766329, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns a new String built from the chars; toString then interns the result.
            return String(chars)
        }

        /**
         * Writes 1 - size * 3 bytes. The first byte is 102 - seed * 3, and each later byte adds
         * the next encodedBytes entry to a running Int total. A size of 0 gives one byte and -1
         * gives four; any positive size makes the array length negative and throws
         * NegativeArraySizeException.
         */
        private fun decodeString(seed: Short, position: Int, size: Byte): String {
            var index = position + 4
            // value stays an Int and can leave the byte range; only its low 8 bits are stored in
            // each output byte.
            var value = 102 - seed * 3
            val scaled = size * 3
            val bytes = encodedBytes
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            // A null array survives only when size is 0, because the loop then returns before
            // bytes is dereferenced.
            if (bytes == null) {
                value += last
            }
            while (true) {
                written++
                output[written] = value.toByte()
                if (written == last) {
                    // each byte becomes the char with the same low 8 bits and a zero high byte
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // index is incremented before the read, so the first entry added is
                // encodedBytes[position + 5].
                index++
                value += bytes!![index]
            }
        }
    }
}
