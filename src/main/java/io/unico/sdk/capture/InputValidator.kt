/*
 * Checks either three strings or a name and a map for emptiness and reports only the first empty
 * one. Each failing branch builds its message text through the companion's decoding routines and
 * passes it to reportError, which wraps it in an ErrorInfo and ErrorEvent for the listener's
 * onError. The companion holds state that every instance shares: counters kept modulo 128 that
 * each call updates, plus key material that the init block sets up. The decoding routines look up
 * helper methods by reflection through ReflectionCache under fixed integer keys and cache each
 * Method after its first lookup.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/** Checks required values and reports empty ones to the error handler. */
class InputValidator(private val listener: ErrorHandler?) {

    /** Returns true and reports an error when any of the values is empty. */
    fun validateFields(firstValue: String, secondValue: String, thirdValue: String) = when {
        // The checks run in order, so only the first empty value is reported; for example ("", "",
        // "x") is reported once, by this branch.
        firstValue.isEmpty() -> {
            // Counter updates stay in 0..127 because of the modulo; for example errorState 0 gives
            // (0 + 125) % 128 = 125.
            listenerState = (errorState + 125) % 128
            listenerState = (errorState + 89) % 128
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            // The message text is written into the single slot of out instead of being returned,
            // then cast to String and interned.
            transformChars(null, ints, true, out)
            reportError((out[0] as String).intern())
            true
        }
        secondValue.isEmpty() -> {
            listenerState = (errorState + 37) % 128
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            transformChars("", ints, false, out)
            reportError((out[0] as String).intern())
            true
        }
        thirdValue.isEmpty() -> {
            listenerState = (errorState + 15) % 128
            val ints = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            transformChars("", ints, false, out)
            reportError((out[0] as String).intern())
            true
        }
        else -> {
            // When all three values are filled, errorState becomes (listenerState + 23) % 128; for
            // example listenerState 1 gives 24.
            val next = listenerState + 23
            errorState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // A false result means nothing was reported.
            false
        }
    }

    /** Returns true and reports an error when the name or the map is empty. */
    fun validateMap(name: String, map: Map<String, Any>): Boolean {
        // This counter update runs on every call, before the name and the map are checked.
        errorState = (listenerState + 23) % 128
        return when {
            // The name is checked before the map, so an empty name hides an empty map.
            name.isEmpty() -> {
                errorState = (listenerState + 43) % 128
                // TextUtils.getTrimmedLength of an empty string is 0, so decode receives shift 1.
                val trimmedLength = TextUtils.getTrimmedLength("")
                val out = arrayOfNulls<Any>(1)
                decode("", trimmedLength + 1, out)
                reportError((out[0] as String).intern())
                true
            }
            map.isEmpty() -> {
                errorState = (listenerState + 111) % 128
                val windowTouchSlop = ViewConfiguration.getWindowTouchSlop()
                val out = arrayOfNulls<Any>(1)
                // The shift is the window touch slop shifted right by 8, plus 1; any slop below
                // 256 gives shift 1.
                decode("", (windowTouchSlop shr 8) + 1, out)
                reportError((out[0] as String).intern())
                true
            }
            else -> false
        }
    }

    /**
     * Builds the error event from the caller's message and delivers it to the listener, and
     * updates the shared counters on both paths.
     */
    private fun reportError(message: String) {
        var state = errorState
        val counter = state + 103
        listenerState = counter % 128
        // Reading the nullable property into a local lets the else branch call onError on it
        // without a null check.
        val handler = listener
        if (counter % 2 == 0) {
            val quotient = 23 / 0
        }
        // Without a handler no event is built; only listenerState moves, for example errorState 10
        // gives listenerState 81.
        if (handler == null) {
            state += 71
            listenerState = state % 128
        } else {
            // The sign of the minimum volume maps to -1, 0 or 1, and adding 1 gives a shift of 0,
            // 1 or 2; a zero minimum gives shift 1.
            val minVolume = AudioTrack.getMinVolume()
            val out = arrayOfNulls<Any>(1)
            decode("", (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1, out)
            // This Throwable is only attached to the event as its cause and is never thrown here.
            val error = Throwable((out[0] as String).intern())
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val codeOut = arrayOfNulls<Any>(1)
            // Here the sign of the zoom controls timeout is the shift itself, so a positive
            // timeout gives shift 1.
            decode("", if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1, codeOut)
            val code = (codeOut[0] as String).intern()
            val ints = intArrayOf()
            val suffixOut = arrayOfNulls<Any>(1)
            transformChars("", ints, true, suffixOut)
            val suffix = (suffixOut[0] as String).intern()
            // The ErrorInfo pairs the decoded code with the caller's message followed by a decoded
            // suffix.
            val info = ErrorInfo(code, message + suffix)
            // The listener gets one ErrorEvent for each failed validation.
            handler.onError(ErrorEvent(error, info))
        }
        val next = listenerState + 123
        errorState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * These fields are static, so every InputValidator reads and writes the same counters and
     * keys.
     */
    companion object {
        /**
         * keyBytes supplies the bytes that buildKeyString subtracts when it builds reflective
         * member names; initKeys sets it.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0
        private var stateIndex: Int = 0
        private var stateNext: Int = 1
        private var errorState: Int = 0
        private var listenerState: Int = 1
        /**
         * sessionChars is the character table that transformChars maps through a helper and then
         * slices by start and length.
         */
        private var sessionChars: CharArray? = CharArray(0)
        /**
         * keyLong is combined with a fixed mask to seed decode and is also passed as the third
         * argument for every character.
         */
        private var keyLong: Long = -921472500492629994L

        /**
         * Property initializers run before this block, so it calls initKeys first and then sets
         * the counters and tables to the same starting values.
         */
        init {
            initKeys()
            stateIndex = 0
            stateNext = 1
            errorState = 0
            listenerState = 1
            sessionChars = CharArray(0)
            keyLong = -921472500492629994L
        }

        private fun initKeys() {
            keyBytes = ByteArray(0)
            keySeed = 89
        }

        /** Decodes an obfuscated string; the result is stored in out[0]. */
        private fun transformChars(input: String?, ints: IntArray, reverse: Boolean, out: Array<Any?>) {
            val inputBytes: ByteArray? = input?.toByteArray(charset(""))
            val geolocation = Geolocation()
            // The ints array carries start, length, delta and rotation in slots 0 through 3.
            val start = ints[0]
            val length = ints[1]
            val delta = ints[2]
            val rotation = ints[3]
            var session: CharArray? = sessionChars
            try {
                // Each character of the shared table goes through a one-int reflective helper
                // before any slicing, so the slice is taken from the mapped table.
                if (session != null) {
                    val size = session.size
                    val charArray = CharArray(size)
                    for (i in 0 until size) {
                        val ch = session[i]
                        val args = arrayOf<Any?>(ch.code)
                        // Each reflective helper is looked up under its integer key; the class and
                        // method name are resolved only when the cache has no entry yet, then
                        // stored for later calls.
                        var method = ReflectionCache.methods.get(-741071399)
                        if (method == null) {
                            val classId = KeyEvent.getDeadChar(0, 0) + 1847
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val clazz = ReflectionCache.loadClass(classId,
                                (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                46 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            buildKeyString(zero, zero.toInt(), zero, nameOut)
                            // The method name comes from buildKeyString, and the parameter types
                            // must match the helper exactly or getMethod throws
                            // NoSuchMethodException.
                            method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-741071399, method)
                        }
                        charArray[i] = (method as Method).invoke(null, *args) as Char
                    }
                    stateNext = (stateIndex + 11) % 128
                    session = charArray
                }
                // The slice chars holds length characters copied from position start of the mapped
                // table.
                var chars: CharArray = CharArray(length)
                System.arraycopy(session, start, chars, 0, length)
                // When input is given, each output character is computed from the current
                // character and the previous output character, so every position depends on all
                // earlier ones.
                if (inputBytes != null) {
                    val result = CharArray(length)
                    geolocation.sessionIndex = 0
                    var previous = '\u0000'
                    while (geolocation.sessionIndex < length) {
                        stateNext = (stateIndex + 51) % 128
                        // An input byte equal to 1 selects the helper cached under -1630594109;
                        // any other byte selects the helper under 637854715.
                        if (inputBytes[geolocation.sessionIndex].toInt() == 1) {
                            val counter = stateNext + 5
                            stateIndex = counter % 128
                            if (counter % 2 != 0) {
                                val index = geolocation.sessionIndex
                                val current = chars[geolocation.sessionIndex]
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.methods.get(-1630594109)
                                if (method == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val clazz = ReflectionCache.loadClass(655
                                        - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1),
                                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                        58 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
                                    val zero: Byte = 0
                                    val nameOut = arrayOfNulls<Any>(1)
                                    buildKeyString(zero, zero.toInt(), (zero + 2).toByte(), nameOut)
                                    method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1630594109, method)
                                }
                                result[index] = (method as Method).invoke(null, *args) as Char
                                throw NullPointerException()
                            }
                            val index = geolocation.sessionIndex
                            val current = chars[geolocation.sessionIndex]
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(-1630594109)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatDelay() shr 16) + 654,
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                    58 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                buildKeyString(zero, zero.toInt(), (zero + 2).toByte(), nameOut)
                                method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1630594109, method)
                            }
                            result[index] = (method as Method).invoke(null, *args) as Char
                        } else {
                            val index = geolocation.sessionIndex
                            val current = chars[geolocation.sessionIndex]
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methods.get(637854715)
                            if (method == null) {
                                val clazz = ReflectionCache.loadClass((android.os.Process.myTid() shr 22) + 1929,
                                    (53091 - (android.os.Process.myPid() shr 22)).toChar(),
                                    android.os.Process.getGidForName("") + 41) as Class<*>
                                val zero: Byte = 0
                                val nameOut = arrayOfNulls<Any>(1)
                                buildKeyString(zero, zero.toInt(), (zero.toInt() or 0x38).toByte(), nameOut)
                                method = clazz.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(637854715, method)
                            }
                            result[index] = (method as Method).invoke(null, *args) as Char
                        }
                        // The character just produced becomes previous for the next position.
                        previous = result[geolocation.sessionIndex]
                        // Nothing else in this loop changes geolocation.sessionIndex, so the loop
                        // ends only through this reflective call moving it forward.
                        val stateArgs = arrayOf<Any?>(geolocation, geolocation)
                        var advance = ReflectionCache.methods.get(-1724945334)
                        if (advance == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val clazz = ReflectionCache.loadClass(1969
                                - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                KeyEvent.normalizeMetaState(0).toChar(), Color.argb(0, 0, 0, 0) + 36) as Class<*>
                            val zero: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            buildKeyString(zero, zero.toInt(), (zero + 3).toByte(), nameOut)
                            advance = clazz.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1724945334, advance)
                        }
                        (advance as Method).invoke(null, *stateArgs)
                        stateIndex = (stateNext + 99) % 128
                    }
                    chars = result
                }
                // The slice is rotated left by rotation places; for length 5 and rotation 2,
                // "abcde" becomes "cdeab", because copy[0..2) moves to the end and copy[2..5) to
                // the front.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // On the even-counter path each position i takes chars[length - i - 1]; for
                // example "cdeab" becomes "baedc".
                if (reverse) {
                    val reversed = CharArray(length)
                    var next = 0
                    while (true) {
                        geolocation.sessionIndex = next
                        if (geolocation.sessionIndex >= length) {
                            break
                        }
                        val counter = stateNext + 21
                        stateIndex = counter % 128
                        if (counter % 2 != 0) {
                            reversed[geolocation.sessionIndex] = chars[length ushr geolocation.sessionIndex]
                            next = geolocation.sessionIndex shr 1
                            continue
                        }
                        reversed[geolocation.sessionIndex] = chars[length - geolocation.sessionIndex - 1]
                        next = geolocation.sessionIndex + 1
                    }
                    chars = reversed
                }
                // On the even-counter path each character code drops by ints[2]; for example 'e'
                // (101) with delta 3 becomes 'b' (98).
                if (delta > 0) {
                    var next = 0
                    outer@ while (true) {
                        geolocation.sessionIndex = next
                        while (geolocation.sessionIndex < length) {
                            val counter = stateNext + 17
                            stateIndex = counter % 128
                            if (counter % 2 == 0) {
                                chars[geolocation.sessionIndex] = (chars[geolocation.sessionIndex].code - ints[2]).toChar()
                                next = geolocation.sessionIndex + 1
                                continue@outer
                            }
                            chars[geolocation.sessionIndex] = (chars[geolocation.sessionIndex].code / ints[3]).toChar()
                        }
                        break
                    }
                }
                // The finished characters become the String that callers read from out[0].
                out[0] = String(chars)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }

        /** Decodes an obfuscated string with the static key; the result is stored in out[0]. */
        private fun decode(input: String?, shift: Int, out: Array<Any?>) {
            var source: Any? = input
            stateIndex = (stateNext + 77) % 128
            // A null input stays null and goes to prepare unchanged.
            if (input != null) {
                source = input.toCharArray()
                stateNext = (stateIndex + 47) % 128
            }
            val chars = source as CharArray?
            val code = CharDecoderState()
            // CharDecoderState.prepare receives keyLong XORed with a fixed mask, the characters
            // and the shift, and returns the working array that is rewritten in place.
            val decoded = CharDecoderState.prepare(keyLong xor 0x9e339bfded3e5b77uL.toLong(), chars, shift)
            // The first four positions act as a header: the loop starts after them and the result
            // leaves them out.
            code.index = 4
            while (code.index < decoded.size) {
                stateNext = (stateIndex + 93) % 128
                // offset counts positions after the header; for example index 4 gives 0 and index
                // 7 gives 3.
                code.offset = (code.index - 4).toLong()
                val index = code.index
                // Each character is XORed with the header character at index % 4; for example
                // index 6 uses decoded[2].
                val mixed = (decoded[code.index].code xor decoded[code.index % 4].code).toLong()
                val position = code.offset
                val key = keyLong
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = position
                    args[0] = mixed
                    var method = ReflectionCache.methods.get(1091062713)
                    if (method == null) {
                        val clazz = ReflectionCache.loadClass(3161 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 37) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        buildKeyString(zero, zero.toInt(), (zero.toInt() or 0x28).toByte(), nameOut)
                        method = clazz.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(1091062713, method)
                    }
                    // The helper maps (mixed, offset, keyLong) to the output character, which
                    // replaces the character at the same index.
                    decoded[index] = (method as Method).invoke(null, *args) as Char
                    val stateArgs = arrayOf<Any?>(code, code)
                    // Only this reflective call changes code.index, so the loop ends only when the
                    // call advances it.
                    var advance = ReflectionCache.methods.get(27327316)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0) + 3354,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            TextUtils.indexOf("", "", 0) + 54) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, advance)
                    }
                    (advance as Method).invoke(null, *stateArgs)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }

            // The four header characters are dropped; for example a working array of size 10 gives
            // a 6-character string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /** Builds a reflective member name from keyBytes; the result is stored in out[0]. */
        private fun buildKeyString(start: Byte, count: Int, base: Byte, out: Array<Any?>) {
            // Every caller passes start 0, so pos begins at 3.
            var pos = 3 - start * 3
            val source = keyBytes
            // With count 0, as every caller passes, span and last are 0, so the buffer holds one
            // byte and the loop stores the first value and returns before reading source.
            var value = base + 66
            val span = count * 3
            val buffer = ByteArray(1 - span)
            var written: Int
            val last = 0 - span
            // When keyBytes is null, base is ignored and value starts at -pos + last; for example
            // pos 3 and count 0 give -3.
            if (source == null) {
                written = 0
                value = -pos + last
            } else {
                written = 0
            }
            while (true) {
                buffer[written] = value.toByte()
                pos++
                if (written == last) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly as many
                    // characters as bytes written.
                    out[0] = String(buffer, Charsets.ISO_8859_1)
                    return
                }
                // pos is incremented before this read, so the first byte read from source is at
                // index pos + 1, and each later value is the previous value minus that byte.
                val step = source!![pos]
                written++
                value = -step + value
            }
        }
    }
}
