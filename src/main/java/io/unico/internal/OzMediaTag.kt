/*
 * Provides small helpers for a liveness presenter's camera setup: a frame-rate range filter, a
 * descending-key comparator, a lookup from camera id to characteristics, and a selector for entry
 * values, each usable as a function over camera data. The capture-session callback stores the
 * configured session on the presenter, starts its capture request and records when the camera
 * started. If configuration fails, it builds a message around the device id, logs it and shuts the
 * presenter's indicator down. The message text comes from a private companion decoder that remaps
 * a character table through static methods found by reflection and cached by integer key in
 * ReflectionCache. The decoder's counters and tables are companion state shared by every callback
 * instance.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Range
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import io.unico.liveness.sdk.screens.presentation.LivenessPresenter

/**
 * Has no state of its own; the nested types are used on their own.
 */
internal class OzMediaTag {

    /** Accepts frame-rate ranges whose upper bound is at most 30 and lower bound at most 20. */
    private object LowFpsRangeFilter : (Range<Int>) -> Boolean {
        /**
         * Both bounds are checked, so [15, 30] passes, [24, 60] fails on its upper bound, and [30,
         * 30] fails because its lower bound 30 exceeds 20.
         */
        override fun invoke(range: Range<Int>): Boolean =
            range.upper <= 30 && range.lower <= 20
    }

    /** Orders map entries by their integer key, largest first. */
    class KeyDescendingComparator<T> : Comparator<T> {
        /**
         * The arguments are swapped so larger keys sort first: keys 3 and 7 give compareValues(7,
         * 3) > 0, placing 3 after 7. Because compareValues ranks null lowest, entries with null
         * keys sort last. Anything that is not a Map.Entry with an Int key fails the cast with
         * ClassCastException.
         */
        override fun compare(first: T, second: T): Int =
            compareValues(
                (second as Map.Entry<*, *>).key as Int?,
                (first as Map.Entry<*, *>).key as Int?
            )
    }

    private class CameraCharacteristicsLookup(private val owner: LivenessPresenter) :
        (String) -> Pair<String, CameraCharacteristics> {
        /**
         * Keeps the id next to its characteristics so later steps can still tell which camera a
         * result belongs to. CameraManager throws for an id it does not know.
         */
        override fun invoke(cameraId: String): Pair<String, CameraCharacteristics> =
            cameraId to owner.cameraManager.getCameraCharacteristics(cameraId)
    }

    private object EntryValueSelector : (Map.Entry<Int, List<Range<Int>>>) -> List<Range<Int>> {
        /**
         * Returns the entry's own list, not a copy, so it can map or flatten grouped ranges.
         */
        override fun invoke(entry: Map.Entry<Int, List<Range<Int>>>): List<Range<Int>> = entry.value
    }

    /**
     * The device is used only for its id in the failure message; the owner receives the session
     * and is told to shut down on failure.
     */
    class CaptureSessionCallback internal constructor(
        private val device: CameraDevice,
        private val owner: LivenessPresenter
    ) : CameraCaptureSession.StateCallback() {

        /**
         * Builds the message in three parts: decoded head text, the device id, then decoded tail
         * text. It logs the message under a decoded key and hands the same message to the
         * indicator, so the log and the shutdown report carry the same camera id.
         */
        override fun onConfigureFailed(session: CameraCaptureSession) {
            val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
            val headOut = arrayOfNulls<Any>(1)
            // Any pressed-state duration below 65536 shifts to 0, which leaves the offset at 127.
            // The decoded text is only available in headOut[0] after the call returns.
            decode(null, 127 - (pressedStateDuration shr 16), null, "", headOut)
            val headText = (headOut[0] as String).intern()
            val id = device.id
            val pressedStateDuration1 = ViewConfiguration.getPressedStateDuration()
            val tailOut = arrayOfNulls<Any>(1)
            decode(null, 127 - (pressedStateDuration1 shr 16), null, "", tailOut)
            val message = headText + id + (tailOut[0] as String).intern()
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val logKeyOut = arrayOfNulls<Any>(1)
            decode(null, 127 - indexOf, null, "", logKeyOut)
            SdkLogger.log((logKeyOut[0] as String).intern(), message)
            owner.getIndicator().shutDown(5, null, message)
            // branchCounter is shared companion state that onConfigured also writes, and it stays
            // within 0..127.
            val step = branchSeed + 99
            branchCounter = step % 128
            if (step % 2 != 0) {
                val trap = 83 / 0
            }
        }

        override fun onConfigured(session: CameraCaptureSession) {
            // The session is stored before the capture request starts, so the presenter can
            // already use it while that request runs.
            owner.session = session
            // API level 24 and below stop any repeating request on the new session before a fresh
            // one is issued.
            if (Build.VERSION.SDK_INT <= 24) {
                branchCounter = (branchSeed + 75) % 128
                session.stopRepeating()
                branchCounter = (branchSeed + 25) % 128
            }
            owner.startCaptureRequest(session, false)
            // elapsedRealtime is monotonic and counts deep sleep, so subtracting this from a later
            // reading gives the time since the camera started.
            owner.cameraStartedAt = SystemClock.elapsedRealtime()
        }

        /**
         * Every counter below is updated modulo 128, which keeps it within 0..127.
         */
        companion object {
            /**
             * decodeName reads this array; a null value changes how the first output byte is
             * computed.
             */
            private var keyBytes: ByteArray? = byteArrayOf()
            private val nameSeed = 118
            private var counterA = 0
            private var counterB = 1
            private var branchCounter = 0
            private var branchSeed = 1
            private var charTable: CharArray? = charArrayOf()
            /**
             * decode never uses this key directly; it passes it through a reflected static method
             * to get the shift subtracted from each character.
             */
            private var tableKey = -448221199
            /**
             * decode checks decodeBytes first and then decodeChars, so while both are true only
             * the byte path runs.
             */
            private var decodeChars = true
            private var decodeBytes = true

            /** Decodes an obfuscated string and stores it in out[0]. */
            private fun decode(text: String?, offset: Int, codes: IntArray?, encoded: String?, out: Array<Any?>) {
                var bytes: ByteArray? = null
                if (encoded != null) {
                    counterA = (counterB + 71) % 128
                    bytes = (encoded as java.lang.String).getBytes("")
                }
                val chars = text?.toCharArray()
                // The same CipherState goes to the reflected step method as both arguments. The
                // decoding loops never advance state.index themselves, so they end only when that
                // method does.
                val state = CipherState()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val mapped = CharArray(length)
                    var index = 0
                    // Each table character is passed to a cached static (int) -> Char method, and
                    // the results fill a new array of the same length.
                    while (index < length) {
                        val step = counterA + 83
                        counterB = step % 128
                        if (step % 2 == 0) {
                            val source = table[index]
                            val mappedChar = try {
                                // The Method is cached under a fixed integer key, so class loading
                                // and getMethod run only on the first use.
                                var method = ReflectionCache.methods.get(-1903672821)
                                if (method == null) {
                                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val target = ReflectionCache.loadClass(
                                        ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
                                                + 5103).toChar(),
                                        Color.rgb(0, 0, 0) + 16778127, 35 - ImageFormat.getBitsPerPixel(0)
                                    ) as Class<*>
                                    val base: Byte = -1
                                    val shift = (base + 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(base.toInt(), shift.toShort(), shift, nameOut)
                                    method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1903672821, method)
                                }
                                (method as Method).invoke(null, source.code) as Char
                            } catch (e: Throwable) {
                                // Reflection wraps thrown exceptions in InvocationTargetException;
                                // rethrowing the cause makes callers see the original exception.
                                throw e.cause ?: e
                            }
                            mapped[index] = mappedChar
                            continue
                        }
                        val source = table[index]
                        val mappedChar = try {
                            var method = ReflectionCache.methods.get(-1903672821)
                            if (method == null) {
                                val target = ReflectionCache.loadClass(
                                    (TextUtils.indexOf("", '0', 0, 0) + 5105).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 911,
                                    AndroidCharacter.getMirror('0').code - 12
                                ) as Class<*>
                                val base: Byte = -1
                                val shift = (base + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(base.toInt(), shift.toShort(), shift, nameOut)
                                method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1903672821, method)
                            }
                            (method as Method).invoke(null, source.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = mappedChar
                        index++
                    }
                    // Only the local copy is replaced; charTable itself is never rewritten, so
                    // every call starts from the same table.
                    table = mapped
                }
                val key = tableKey
                // Computed once per call and applied to every output character.
                val shiftValue = try {
                    var method = ReflectionCache.methods.get(821754110)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionCache.loadClass(
                            ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                            229 - Gravity.getAbsoluteGravity(0, 0),
                            KeyEvent.getDeadChar(0, 0) + 34
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(821754110, method)
                    }
                    (method as Method).invoke(null, key) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // result[i] uses bytes[length - 1 - i], which reverses the order. With three
                // bytes, position 0 reads bytes[2]. A byte of 5 with offset 10 selects table[15].
                if (decodeBytes) {
                    counterB = (counterA + 67) % 128
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        counterB = (counterA + 63) % 128
                        // Kotlin bytes are signed, so a negative byte lowers the table index
                        // before the offset is added.
                        result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code
                                - shiftValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1784288645)
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val target = ReflectionCache.loadClass(first,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 2478,
                                    34 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>
                                val base: Byte = -1
                                val shift = (-base).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(base.toInt(), shift.toShort(), (shift - 1).toByte(), nameOut)
                                method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1784288645, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Returns at once, so the char and code paths never run after the byte path.
                    out[0] = String(result)
                    return
                }
                // Same reversal as the byte path, except the offset is subtracted from each
                // character code instead of added.
                if (decodeChars) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code
                                - shiftValue).toChar()
                        try {
                            var method = ReflectionCache.methods.get(-1784288645)
                            if (method == null) {
                                val first = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                                val second = 2479 - Color.red(0)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val target = ReflectionCache.loadClass(first, second,
                                    35 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                ) as Class<*>
                                val base: Byte = -1
                                val shift = (-base).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(base.toInt(), shift.toShort(), (shift - 1).toByte(), nameOut)
                                method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1784288645, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                state.length = codes!!.size
                val result = CharArray(state.length)
                var next = 0
                while (true) {
                    state.index = next
                    if (state.index >= state.length) {
                        break
                    }
                    val step = counterA + 107
                    counterB = step % 128
                    if (step % 2 == 0) {
                        result[state.index] = (table!![codes[(state.length % 1) shl state.index] - offset].code
                                - shiftValue).toChar()
                        next = state.index
                        continue
                    }
                    // Reads codes from the end, as in the other paths: with length 4, position 1
                    // uses codes[2] minus offset as the table index.
                    result[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code
                            - shiftValue).toChar()
                    next = state.index + 1
                }
                val decoded = String(result)
                counterB = (counterA + 51) % 128
                // The result is only delivered through out[0]; callers read it from there after
                // the call.
                out[0] = decoded
            }

            /** Builds a reflective member name from the key bytes and stores it in out[0]. */
            private fun decodeName(seed: Int, shift: Short, lengthKey: Byte, out: Array<Any?>) {
                val source = keyBytes
                var position = seed + 4
                val length = 1 - lengthKey * 3
                var value = 109 - shift * 2
                val result = ByteArray(length)
                var written: Int
                if (source == null) {
                    written = 0
                    value = position + value
                } else {
                    written = 0
                }
                while (true) {
                    val nextWritten = written + 1
                    result[written] = value.toByte()
                    position++
                    if (nextWritten == length) {
                        // This String constructor takes each byte as the low half of a char with
                        // high byte 0, so every output char falls in 0..255.
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    val current = source!![position]
                    written = nextWritten
                    // The sum is kept as an Int and cut to a byte only when stored, so overflow
                    // wraps within each stored byte.
                    value = current + value
                }
            }
        }
    }
}
