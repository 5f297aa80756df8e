/*
 * Supplies a PictureInPictureRequest from a PictureInPictureRequestSource resolved through
 * ServiceLocator. When none is registered, it throws NotImplementedError whose message is the
 * source's simple name plus text from decodeString. decodeString passes each character through a
 * reflected helper and advances its StringDecodeState index with another reflected method. It then
 * optionally rotates and reverses the result. The helpers are cached in MethodCache.mapping, and
 * their names come from decodeLookupStringB.
 */
package io.unico.sdk.capture

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object PictureInPictureRequestProvider : () -> PictureInPictureRequest {

    /**
     * After init, sequenceStateC is 90, so counter is 127. That is odd, so the created request is
     * returned, and sequenceStateD becomes 127.
     */
    override fun invoke(): PictureInPictureRequest {
        val counter = sequenceStateC + 37
        sequenceStateD = counter % 128
        if (counter % 2 == 0) {
            createPictureInPictureRequest()
            throw NullPointerException()
        }
        return createPictureInPictureRequest()
    }

    /**
     * Returns the wrapper only when a source is resolved; otherwise it always ends in
     * NotImplementedError.
     */
    fun createPictureInPictureRequest(): PictureInPictureRequest {
        val source = ServiceLocator.resolve(PictureInPictureRequestSource::class)
        if (source != null) {
            return PictureInPictureRequest(source as PictureInPictureRequestSource)
        }
        val simpleName = PictureInPictureRequestSource::class.simpleName
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val out = arrayOfNulls<Any>(1)
        // Each three-way comparison maps a value to -1, 0 or 1. That puts p2 in 2..4, offset in
        // 28..30 and expectedLen in 138..140.
        decodeString(
            false,
            3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            "",
            29 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 139,
            out
        )
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    /**
     * Counters are rewritten modulo 128 by decodeString and invoke.
     */
    private var sequenceIndexC = 0
    private var sequenceIndexD = 0
    private var sequenceStateC = 0
    private var sequenceStateD = 0
    private var xorKeyInt = 0
    private var lookupBytesB: ByteArray? = null
    private var lookupOffsetB = 0

    /**
     * The lookup bytes are set first and xorKey_init runs after the counters; sequenceStateC ends
     * as (1 + 89) % 128 = 90.
     */
    init {
        lookupBytesB_init()
        sequenceIndexC = 0
        sequenceIndexD = 1
        sequenceStateC = 0
        sequenceStateD = 1
        xorKey_init()
        sequenceStateC = (sequenceStateD + 89) % 128
    }

    private fun xorKey_init() {
        xorKeyInt = -1987507818
    }

    private fun lookupBytesB_init() {
        lookupBytesB = ByteArray(0)
        lookupOffsetB = 22
    }

    // Builds a method name from the lookup bytes, one byte per step.
    private fun decodeLookupStringB(
        maxLen: Short,
        charType: Int,
        base: Byte,
        out: Array<Any?>
    ) {
        // The seed is 121 - charType * 3, and reads start at 4 - maxLen * 3. With base 0 the
        // result is one byte, the seed itself, and no table byte is read.
        var current = 121 - charType * 3
        val bytes = lookupBytesB
        var position = 3 - maxLen * 3
        val resultSize = base * 3 + 1
        val result = ByteArray(resultSize)
        var bytePos: Int

        // Without a byte table the seed becomes position + resultSize.
        if (bytes == null) {
            bytePos = 0
            current = position + resultSize
        } else {
            bytePos = 0
        }
        while (true) {
            position++
            val nextPos = bytePos + 1
            result[bytePos] = current.toByte()
            if (nextPos == resultSize) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is added to the running value before the next byte is written.
            val byteVal = bytes!![position]
            bytePos = nextPos
            current = byteVal + current
        }
    }

    @JvmName("decodeString")
    private fun decodeString(
        isUrl: Boolean,
        p2: Int,
        string: String?,
        offset: Int,
        expectedLen: Int,
        out: Array<Any?>
    ) {
        sequenceIndexC = (sequenceIndexD + 107) % 128

        val stringChars = string?.toCharArray()
        // latitude carries index, current char and shift; the reflected advance method mutates it,
        // so the loops depend on that call to end.
        val latitude = StringDecodeState()
        // The output has offset chars, so string must be non-null and at least that long.
        var decoded = CharArray(offset)
        latitude.index = 0
        while (latitude.index < offset) {
            sequenceIndexC = (sequenceIndexD + 7) % 128
            latitude.current = stringChars!![latitude.index]
            // Each char is first raised by expectedLen, then replaced by the helper's result for
            // that char and xorKeyInt.
            decoded[latitude.index] = (expectedLen + latitude.current.code).toChar()
            val decodedIndex = latitude.index
            val c = decoded[decodedIndex]
            val key = xorKeyInt

            val charValue = try {
                var method = MethodCache.mapping.get(2143533142)
                if (method == null) {
                    val classOffset = 954 - KeyEvent.keyCodeFromString("")
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = MethodCache.loadClass(
                        classOffset,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        78 - Process.getGidForName("")
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeLookupStringB(0, 0, 0, names)
                    method = owner.getMethod(names[0] as String, Int::class.java, Int::class.java)
                    MethodCache.mapping.put(2143533142, method)
                }
                (method as Method).invoke(null, c.code, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[decodedIndex] = charValue

            // The looked-up method advances latitude.index.
            try {
                // Uses the same cache key as the reversal loop, so whichever loop runs first fills
                // the entry for both.
                var advance = MethodCache.mapping.get(413938983)
                if (advance == null) {
                    advance = (MethodCache.loadClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 343,
                        View.resolveSize(0, 0).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 35
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    MethodCache.mapping.put(413938983, advance)
                }
                (advance as Method).invoke(null, latitude, latitude)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotate the decoded characters left by p2 positions
        if (p2 > 0) {
            // Rotation example: with offset 5 and p2 2, "abcde" becomes "cdeab"; p2 must not
            // exceed offset.
            latitude.shift = p2

            val temp: CharArray = CharArray(offset)
            System.arraycopy(decoded, 0, temp, 0, offset)
            System.arraycopy(
                temp,
                0,
                decoded,
                offset - latitude.shift,
                latitude.shift
            )
            System.arraycopy(temp, latitude.shift, decoded, 0, offset - latitude.shift)
            sequenceIndexC = (sequenceIndexD + 59) % 128
        }

        // Reverse the decoded characters
        if (isUrl) {
            // reversed[i] takes decoded[offset - 1 - i]; the index only moves through the
            // reflected advance call.
            val reversed = CharArray(offset)
            latitude.index = 0

            while (latitude.index < offset) {
                reversed[latitude.index] = decoded[offset - latitude.index - 1]
                try {
                    var advance = MethodCache.mapping.get(413938983)
                    if (advance == null) {
                        advance = (MethodCache.loadClass(
                            343 - (KeyEvent.getMaxKeyCode() shr 16),
                            View.MeasureSpec.getSize(0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 36
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        MethodCache.mapping.put(413938983, advance)
                    }
                    (advance as Method).invoke(null, latitude, latitude)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = reversed
        }

        // sequenceIndexD stays 1 after init, so counter is 124. That is even, and the string is
        // stored in out[0].
        val stringResult = String(decoded)
        val counter = sequenceIndexD + 123
        sequenceIndexC = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = stringResult
    }

}
