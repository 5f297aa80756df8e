/*
 * Validates buffer sizes for image planes and byte arrays, then hands the actual copy or sampling
 * to NativeLibWrapper, throwing IllegalArgumentException when a size or buffer kind check fails
 * and RuntimeException when the native call reports false. Each public method first updates the
 * shared evenCounter/oddCounter pair from the other one, modulo 128, and the parity of that sum
 * chooses which branch runs. Exception messages come from two private decoders, decodeString and
 * decodeTableString. Both build text character by character through reflected helper methods that
 * are resolved by ReflectionCache and stored in its methodCache under fixed integer ids.
 * decodeMethodName supplies the names used for those reflective lookups.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.AudioTrack
import android.media.Image
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.core.NativeLibWrapper
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Every field below lives once per loaded class, so each call to any method reads and changes the
 * same counters.
 */
object PlaneBufferUtils {

    // --- codec state ---
    private var keyBytes: ByteArray = byteArrayOf()
    /**
     * Not read by any code in this object.
     */
    private var keySalt: Int = 113
    private var decodeCounter: Int = 0
    /**
     * decodeString advances this before its loops; its parity, plus 31, picks the OR or XOR
     * combine for every character of that call.
     */
    private var decodeSeedCounter: Int = 1

    // Branch selectors: oddCounter always holds an odd value and evenCounter an even one.
    private var evenCounter: Int = 0
    /**
     * Both selectors are only ever assigned values reduced modulo 128, so they stay in 0..127.
     */
    private var oddCounter: Int = 1
    /**
     * Source characters for decodeTableString, read at offset + index for each output position.
     */
    private var charTable: CharArray = charArrayOf()
    /**
     * Passed unchanged to the reflected mixing method in decodeTableString for every character.
     */
    private var tableKey: Long = 5021950865065632466L
    /**
     * Combined with each transformed character value in decodeString, by OR or by XOR depending on
     * the branch.
     */
    private var stringKey: Long = 3347291330001298379L

    /**
     * Copies a cropped, optionally downscaled region of a camera plane into destination, starting
     * at destinationOffset and spacing written samples destinationPixelStride apart.
     */
    @JvmStatic
    fun extractPlaneCropped(
        plane: Image.Plane,
        destination: ByteArray,
        destinationOffset: Int,
        destinationPixelStride: Int,
        scaleShift: Int,
        crop: Rect
    ) {
        // With the initial oddCounter of 1 the sum is 64, which is even, so the copy path runs; an
        // odd sum skips to the end and throws NullPointerException.
        val counter = oddCounter + 63
        evenCounter = counter % 128
        // The native routine receives the plane's ByteBuffer itself, so only a direct buffer
        // passes; any other buffer falls through to the IllegalArgumentException further down.
        if (counter % 2 == 0) {
            if (plane.buffer.isDirect) {
                // The last written index is destinationOffset + (samples - 1) * stride, so the
                // array needs one more than that. For example, a 640x480 crop with scaleShift 1
                // gives 320*240 = 76800 samples; with stride 1 and offset 0, destination must hold
                // at least 76800 bytes.
                if (destination.size < destinationOffset +
                    ((crop.width() shr scaleShift) * (crop.height() shr scaleShift) - 1) * destinationPixelStride + 1
                ) {
                    val rgb = Color.rgb(0, 0, 0)
                    // The message is produced by decodeString, with a key computed from a platform
                    // call result.
                    throw IllegalArgumentException(decodeString("", rgb + 16819667).intern())
                }
                val buffer: ByteBuffer = plane.buffer
                // The native side gets the crop edges as left, top, right and bottom, along with
                // the plane's row and pixel strides, so it can step through padded rows.
                if (!NativeLibWrapper.extractPlaneCropped(
                        buffer, plane.rowStride, plane.pixelStride, crop.left, crop.top, crop.right, crop.bottom,
                        destination, destinationOffset, destinationPixelStride, scaleShift
                    )
                ) {
                    val axis = MotionEvent.axisFromString("")
                    throw RuntimeException(decodeString("", axis + 11412).intern())
                }
                // Continuing the trace, 64 + 79 = 143, which is odd, so the method returns and
                // oddCounter becomes 15; an even sum throws NullPointerException even though the
                // copy has already happened.
                val next = evenCounter + 79
                oddCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
            // The key, length and table offset for the message are computed at call time from
            // platform query results, then passed to decodeTableString.
            val key = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 14071).toChar()
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val lastIndex = TextUtils.lastIndexOf("", '0', 0, 0)
            throw IllegalArgumentException(decodeTableString(key, 24 - offsetBefore, lastIndex + 1).intern())
        }
        // Reached only when the first parity test is odd. The buffer is read and the method then
        // throws.
        plane.buffer.isDirect
        throw NullPointerException()
    }

    /**
     * Writes a width x height block from the source array into the image plane, the opposite
     * direction to extractPlaneCropped, using separate strides for the source and for the plane.
     */
    @JvmStatic
    fun copyPlane(
        source: ByteArray,
        sourceOffset: Int,
        sourceRowStride: Int,
        sourcePixelStride: Int,
        plane: Image.Plane,
        width: Int,
        height: Int
    ) {
        // Starting from oddCounter 1, the sum is 124, which is even, so the standard bound below
        // applies; an odd sum applies a different formula.
        val counter = oddCounter + 123
        evenCounter = counter % 128
        val tooSmall = if (counter % 2 != 0) {
            source.size < (sourceOffset ushr (height % 1 * sourceRowStride)) * (sourcePixelStride shl (width shr 1))
        } else {
            // This is the byte after the last sample read. For example, width 4, height 2,
            // rowStride 4, pixelStride 1 and offset 0 give 1*4 + 0 + 3*1 + 1 = 8 bytes required.
            // Only the source is measured here; the plane's size is passed to the native side.
            source.size < (height - 1) * sourceRowStride + sourceOffset + (width - 1) * sourcePixelStride + 1
        }
        if (tooSmall) {
            val key = (TextUtils.indexOf("", '0') + 32906).toChar()
            val green = Color.green(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // The message length and table offset vary with the sign of the process CPU time,
            // since that sign is added to 23.
            throw IllegalArgumentException(
                decodeTableString(
                    key,
                    25 - green,
                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 23
                ).intern()
            )
        }
        // As in extractPlaneCropped, only a direct plane buffer can be handed to the native
        // routine.
        if (plane.buffer.isDirect) {
            val buffer: ByteBuffer = plane.buffer
            if (!NativeLibWrapper.copyPlane(
                    source, sourceOffset, sourceRowStride, sourcePixelStride,
                    buffer, plane.rowStride, plane.pixelStride, width, height
                )
            ) {
                val fadeDuration = ViewConfiguration.getScrollBarFadeDuration()
                throw RuntimeException(decodeString("", 11411 - (fadeDuration shr 16)).intern())
            }
            // oddCounter is not changed earlier in this method, so with 1 the sum is 92, which is
            // even, and the method returns; an odd sum throws ArithmeticException after the copy
            // has already completed.
            val next = oddCounter + 91
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return
        }
        // Non-direct plane buffers are rejected with an IllegalArgumentException built from the
        // character table.
        val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val index = TextUtils.indexOf("", '0', 0)
        throw IllegalArgumentException(decodeTableString(key, 24 - offsetBefore, 48 - index).intern())
    }

    /**
     * Writes pairCount two-byte pairs from source into buffer at its current position, then moves
     * the position past the bytes written.
     */
    @JvmStatic
    fun putPairsSwapped(buffer: ByteBuffer, source: ByteArray, sourceOffset: Int, pairCount: Int) {
        oddCounter = (evenCounter + 19) % 128
        val length = source.size
        val byteCount = pairCount * 2
        // Three checks run in order: the source holds offset + 2*pairCount bytes, the buffer is
        // direct, and the buffer has room from its position. Each failure throws its own
        // IllegalArgumentException.
        if (length >= sourceOffset + byteCount) {
            if (buffer.isDirect) {
                val position = buffer.position()
                val capacity = buffer.capacity()
                val end = byteCount + position
                // The bound uses capacity, not limit. For example, with pairCount 3 and position
                // 10, end is 16, so capacity must be at least 16.
                if (capacity >= end) {
                    // The native call is given the start position explicitly. On success, position
                    // is set to end through a Buffer cast, which binds to Buffer.position(int)
                    // rather than the covariant ByteBuffer override added in later Java versions.
                    if (!NativeLibWrapper.putPairsSwapped(buffer, position, source, sourceOffset, pairCount)) {
                        val mask = KeyEvent.getModifierMetaStateMask().toByte()
                        throw RuntimeException(decodeString("", mask + 11412).intern())
                    }
                    (buffer as Buffer).position(end)
                    // Whether the method returns normally or throws NullPointerException after the
                    // write depends on the parity of oddCounter + 5.
                    val next = oddCounter + 5
                    evenCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return
                }
                val key = (Color.green(0) + 16369).toChar()
                val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
                val tid = android.os.Process.myTid()
                throw IllegalArgumentException(
                    decodeTableString(key, 26 - (jumpTapTimeout shr 16), 73 - (tid shr 22)).intern()
                )
            }
            // Reached when the source array is long enough but the buffer is not direct.
            val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val edgeSlop = ViewConfiguration.getEdgeSlop()
            val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
            throw IllegalArgumentException(
                decodeTableString(key, 24 - (edgeSlop shr 16), 49 - (minimumFlingVelocity shr 16)).intern()
            )
        }
        // Reached when source is shorter than sourceOffset + 2*pairCount.
        val key = (32904 - TextUtils.lastIndexOf("", '0', 0)).toChar()
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val metaState = KeyEvent.normalizeMetaState(0)
        throw IllegalArgumentException(
            decodeTableString(key, 25 - (jumpTapTimeout shr 16), metaState + 24).intern()
        )
    }

    /**
     * Checks source as a full NV12 frame and destination as a frame downscaled by scaleShift, then
     * lets the native routine fill destination.
     */
    @JvmStatic
    fun sampleNV12(source: ByteArray, destination: ByteArray, width: Int, height: Int, scaleShift: Int) {
        // With the initial evenCounter of 0 the sum is 111, which is odd, so the NV12 size check
        // applies. A full-resolution luma plane plus half-size interleaved chroma gives
        // width*height*3/2, for example 640x480 needs 460800 bytes.
        val counter = evenCounter + 111
        oddCounter = counter % 128
        val tooSmall = if (counter % 2 != 0) {
            source.size < width * height * 3 / 2
        } else {
            source.size < ((width + height + 4) shl 5)
        }
        if (tooSmall) {
            val key = (32905 - Color.blue(0)).toChar()
            val size = View.MeasureSpec.getSize(0)
            val minVolume = AudioTrack.getMinVolume()
            throw IllegalArgumentException(
                decodeTableString(
                    key,
                    size + 25,
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 24
                ).intern()
            )
        }
        // Each dimension is shifted before multiplying. For example, 640x480 with scaleShift 1
        // gives 320*240*3/2 = 115200 bytes.
        if (destination.size < (width shr scaleShift) * (height shr scaleShift) * 3 / 2) {
            val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
            throw IllegalArgumentException(decodeString("", 42451 - (minimumFlingVelocity shr 16)).intern())
        }
        // The native routine takes destination first and source second, the reverse of this
        // method's parameters.
        if (!NativeLibWrapper.sampleNV12(destination, source, width, height, scaleShift)) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            throw RuntimeException(
                decodeString(
                    "",
                    11412 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                ).intern()
            )
        }
        // From evenCounter 0 the sum is 117, which is odd, so the method returns; an even sum
        // throws NullPointerException after sampling.
        val next = evenCounter + 117
        oddCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    // --- codec helpers ---
    private fun decodeString(encoded: String, key: Int): String {
        // Every reflective failure is caught below and rethrown as its cause. An
        // InvocationTargetException therefore reaches the caller as the exception the reflected
        // helper threw.
        try {
            val tick = (decodeSeedCounter + 7) % 128
            decodeCounter = tick
            // From the initial value 1, tick is 8 and decodeSeedCounter becomes 53. It is not
            // changed inside the first loop, so every character of one call takes the same branch:
            // here 53 + 31 = 84, which is even, so the XOR branch.
            decodeSeedCounter = (tick + 45) % 128
            val chars = encoded.toCharArray()
            val state = StringDecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop ends only if the reflected step method moves state.index forward, since
            // nothing else in this method increments it.
            while (state.index < chars.size) {
                val branch = decodeSeedCounter + 31
                decodeCounter = branch % 128
                val position = state.index
                val current = chars[state.index]
                if (branch % 2 != 0) {
                    // The transform method is resolved once and stored under id 199106373; both
                    // branches share that id, so whichever branch runs first fills the cache for
                    // the other.
                    var transform = ReflectionCache.methodCache[199106373]
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            1837 - ExpandableListView.getPackedPositionChild(0L),
                            43 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        transform = owner.getMethod(
                            decodeMethodName(0, 0, 1),
                            Int::class.java, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache.put(199106373, transform)
                    }
                    // The transform receives the character code and the shared state object. Its
                    // Long result is then combined with stringKey.
                    val value = (transform as Method).invoke(null, current.code, state, state) as Long
                    decoded[position] = value or (stringKey or 0x93b319a4c2165b1L)
                    var advance = ReflectionCache.methodCache[-661122706]
                    if (advance == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.resolveClass(
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            1225 - View.resolveSize(0, 0),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 29
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-661122706, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } else {
                    // Same lookup as the odd branch; only the class-resolution arguments differ.
                    var transform = ReflectionCache.methodCache[199106373]
                    if (transform == null) {
                        val owner = ReflectionCache.resolveClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            1838 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 44
                        ) as Class<*>
                        transform = owner.getMethod(
                            decodeMethodName(0, 0, 1),
                            Int::class.java, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache.put(199106373, transform)
                    }
                    val value = (transform as Method).invoke(null, current.code, state, state) as Long
                    // XOR with stringKey xor the constant, so the same per-call mask is applied to
                    // each character.
                    decoded[position] = value xor (stringKey xor 0x93b319a4c2165b1L)
                    var advance = ReflectionCache.methodCache[-661122706]
                    if (advance == null) {
                        val key1 = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.resolveClass(
                            key1,
                            1225 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            28 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-661122706, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }
            }
            // In the second pass each stored Long is cut to its low 16 bits through
            // toInt().toChar().
            val result = CharArray(length)
            state.index = 0
            // Only records a counter value; this second pass does not read it.
            decodeCounter = (decodeSeedCounter + 29) % 128
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                var advance = ReflectionCache.methodCache[-661122706]
                if (advance == null) {
                    val owner = ReflectionCache.resolveClass(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1225,
                        View.resolveSize(0, 0) + 29
                    ) as Class<*>
                    advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-661122706, advance)
                }
                (advance as Method).invoke(null, state, state)
            }
            return String(result)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Builds a length-character string from charTable starting at offset. Each table character is
     * widened, mixed with its index, tableKey and key by reflected helpers, and then truncated to
     * a Char.
     */
    private fun decodeTableString(key: Char, length: Int, offset: Int): String {
        try {
            val state = TableDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                // Updated every iteration but never read inside this method.
                decodeSeedCounter = (decodeCounter + 35) % 128
                val position = state.index
                val tableChar = charTable[offset + state.index]
                var widen = ReflectionCache.methodCache[886793594]
                if (widen == null) {
                    val key1 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    widen = (ReflectionCache.resolveClass(
                        key1,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 33,
                        34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("", Int::class.java)
                    ReflectionCache.methodCache.put(886793594, widen)
                }
                val widened = (widen as Method).invoke(null, tableChar.code) as Long
                val index = state.index.toLong()
                val currentTableKey = tableKey
                var mix = ReflectionCache.methodCache[-83422514]
                if (mix == null) {
                    val owner = ReflectionCache.resolveClass(
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 49408).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 1500,
                        38 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    mix = owner.getMethod(
                        decodeMethodName(0, 0, 2),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                    ReflectionCache.methodCache.put(-83422514, mix)
                }
                // The mix depends on the position within the string, so the same table character
                // can decode differently at different indexes.
                val mixed = (mix as Method).invoke(null, widened, index, currentTableKey, key.code) as Long
                decoded[position] = mixed
                // Stepping here uses id 890162517, separate from decodeString's step method,
                // because it works on a TableDecodeState.
                var advance = ReflectionCache.methodCache[890162517]
                if (advance == null) {
                    val key1 = (22859 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val owner = ReflectionCache.resolveClass(
                        key1,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1682,
                        Color.alpha(0) + 35
                    ) as Class<*>
                    // The value seed is keyBytes.size truncated to a byte, so the resolved name
                    // depends on the key array's length.
                    advance = owner.getMethod(
                        decodeMethodName(0, 0, keyBytes.size.toByte().toInt()),
                        Any::class.java, Any::class.java
                    )
                    ReflectionCache.methodCache.put(890162517, advance)
                }
                (advance as Method).invoke(null, state, state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                decodeCounter = (decodeSeedCounter + 7) % 128
                // As in decodeString, only the low 16 bits of each mixed value become the output
                // character.
                chars[state.index] = decoded[state.index].toInt().toChar()
                var advance = ReflectionCache.methodCache[890162517]
                if (advance == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val key1 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22859).toChar()
                    val classIndex = TextUtils.getOffsetBefore("", 0) + 1682
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val owner = ReflectionCache.resolveClass(
                        key1,
                        classIndex,
                        36 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                    ) as Class<*>
                    advance = owner.getMethod(
                        decodeMethodName(0, 0, keyBytes.size.toByte().toInt()),
                        Any::class.java, Any::class.java
                    )
                    ReflectionCache.methodCache.put(890162517, advance)
                }
                (advance as Method).invoke(null, state, state)
            }
            return String(chars)
        } catch (e: Throwable) {
            // Unwraps reflection wrappers exactly as decodeString does.
            throw e.cause ?: e
        }
    }

    /**
     * Produces a short name for reflective lookups. The first byte is 105 - 2*valueSeed, and each
     * later byte subtracts the next keyBytes entry from the running value, starting at index 4 -
     * 4*startSeed.
     */
    private fun decodeMethodName(startSeed: Int, lengthSeed: Int, valueSeed: Int): String {
        var sourceIndex = 3 - startSeed * 4
        // Every call in this object passes lengthSeed 0, so length is 1 and the loop returns after
        // writing one byte without reading keyBytes. For example, valueSeed 2 yields one character
        // with code 101.
        val length = 1 - lengthSeed * 2
        val source = keyBytes
        var value = 105 - valueSeed * 2
        val bytes = ByteArray(length)
        var written = 0
        if (source == null) {
            value = sourceIndex + -length
        }
        while (true) {
            sourceIndex++
            val next = written + 1
            bytes[written] = value.toByte()
            // The loop has no other exit, so length must be at least 1 or the array write fails.
            if (next == length) {
                // Each byte becomes the char with the same low eight bits.
                return String(bytes, Charsets.ISO_8859_1)
            }
            // Each later byte reads one keyBytes entry, so keyBytes needs at least sourceIndex +
            // length - 1 entries when length is above 1.
            val current = source[sourceIndex]
            written = next
            value += -current
        }
    }
}
