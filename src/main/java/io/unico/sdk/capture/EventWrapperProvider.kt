/*
 * Supplies a VirtualStructure by wrapping the AccessibilityEventHandler registered in
 * InstanceRegistry in a ContentCaptureWrapper, and throws NotImplementedError when none is
 * registered. The error text comes from decodeString, which runs each pair of input characters
 * through sixteen rounds of reflective calls mixed with the keyA to keyD fields. decodeBytes
 * builds the names of the methods those calls reflect on. Each looked-up Method is cached in
 * CompatibilityHelper.methodCache under a fixed integer key, so the lookup runs once per key. The
 * state counters are shared mutable fields, updated modulo 128.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal object EventWrapperProvider : () -> VirtualStructure {

    /**
     * stateStart starts at 1 and each update keeps it odd, so next comes out even: for example 1 +
     * 97 = 98, stateThree becomes 98, and stateStart becomes (98 + 115) % 128 = 85.
     */
    override fun invoke(): VirtualStructure {
        val next = stateStart + 97
        stateThree = next % 128
        if (next % 2 != 0) {
            findWrapper()
            throw NullPointerException()
        }
        val structure = findWrapper()
        stateStart = (stateThree + 115) % 128
        return structure
    }

    fun findWrapper(): VirtualStructure {
        // A registered handler is wrapped fresh on every call; no wrapper is kept between calls.
        val handler = InstanceRegistry.find(AccessibilityEventHandler::class)
        if (handler != null) {
            return ContentCaptureWrapper(handler as AccessibilityEventHandler)
        }
        val simpleName = AccessibilityEventHandler::class.simpleName
        val messageHolder = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, -16777216 as an Int, so count works out to 28, the
        // number of decoded characters kept.
        decodeString("", Color.rgb(0, 0, 0) + 16777244, messageHolder)
        throw NotImplementedError(simpleName + (messageHolder[0] as String).intern())
    }
    /**
     * decodeBytes reads this table. Because it is non-null, decodeBytes takes its non-null branch.
     */
    private val scrambledBytes: ByteArray? = byteArrayOf()
    private var offset = 38
    /**
     * keyA and keyC are XORed with a 64-bit constant and cut to their low 16 bits before use,
     * while keyB and keyD are passed as they are.
     */
    private var keyA: Char  = '\ueff8'
    private var keyB: Char  = '\uc792'
    private var keyC: Char  = '\u3ef7'
    private var keyD: Char  = '\ucda1'
    /**
     * These counters change on every call but feed no result; each update is taken modulo 128.
     */
    private var stateOne         = 0
    private var stateTwo        = 1
    private var stateThree      = 0
    private var stateStart    = 1

    init {
        // The counter is computed at class load, giving (1 + 81) % 128 = 82.
        stateThree = (stateStart + 81) % 128
    }

    // Deciphers an obfuscated string, pair by pair, into inputArray[0].
    private fun decodeString(parameters: kotlin.String?, count: kotlin.Int, inputArray: Array<kotlin.Any?>) {
        var state: Int = this.stateTwo
        this.stateOne = (state + 27) % 128
        var inputChars = if (parameters != null) {
            state += 55
            this.stateOne = state % 128
            parameters.toCharArray()
        } else {
            // A null input fails before any decoding starts.
            throw java.lang.NullPointerException()
        }
        val helperInstance = AutoFitTextureView()
        val decodedChars = CharArray(inputChars.size)
        helperInstance.subKey = 0
        val workBuffer = CharArray(2)
        // Two characters are read per pass, so the input length must be even. Nothing shown here
        // changes subKey except the reflective call at the end of each pass, so the loop advances
        // only through that call.
        while (helperInstance.subKey < inputChars.size) {
            workBuffer[0] = inputChars[helperInstance.subKey]
            workBuffer[1] = inputChars[helperInstance.subKey + 1]
            // innerState falls by 40503 each round and goes negative by the third round: 58224,
            // 17721, -22782.
            var innerState  = 58224
            var iterationCounter    = 0
            while (iterationCounter < 16) {
                this.stateOne = (this.stateTwo + 113) % 128
                val char1 = workBuffer[1]
                val char2 = workBuffer[0]
                val b        = (keyC.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                val c    = keyD
                workBuffer[1] = try {
                    // Both halves of a round share cache key 168141071, so whichever half runs
                    // first fills the cache and the other reuses the same Method.
                    var method = CompatibilityHelper.methodCache.get(168141071)
                    if (method == null) {
                        val helperClass = CompatibilityHelper.loadClass(
                            2626 - ExpandableListView.getPackedPositionGroup(0L),
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            44 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero.toShort(), zero, nameHolder)
                        method = helperClass.getMethod(nameHolder[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        CompatibilityHelper.methodCache.put(168141071, method)
                    }
                    (method as Method).invoke(null, char1.code, (b.code + (char2.code shl 4)) xor (char2.code + innerState), char2.code ushr 5, c.code) as Char
                } catch (threwException: kotlin.Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the cause is
                    // rethrown to surface the original exception.
                    throw threwException.cause ?: threwException
                }
                val d = workBuffer[0]
                val updated = workBuffer[1]
                val e         = (keyA.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                val f            = keyB
                workBuffer[0] = try {
                    var method = CompatibilityHelper.methodCache.get(168141071)
                    if (method == null) {
                        // The platform calls here differ from those in the first half, but the
                        // same cache key means this branch performs the same lookup.
                        val classIndex = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2626
                        val minVolume = AudioTrack.getMinVolume()
                        val helperClass = CompatibilityHelper.loadClass(
                            classIndex,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            44 - View.getDefaultSize(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeBytes(zero, zero.toShort(), zero, nameHolder)
                        method = helperClass.getMethod(nameHolder[0] as String, Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        CompatibilityHelper.methodCache.put(168141071, method)
                    }
                    (method as Method).invoke(null, d.code, (e.code + (updated.code shl 4)) xor (updated.code + innerState), updated.code ushr 5, f.code) as Char
                } catch (threwException: kotlin.Throwable) {
                    throw threwException.cause ?: threwException
                }
                innerState -= 40503
                iterationCounter++
            }
            // The pair is written back at the same positions it was read from, so the output has
            // the same length as the input.
            decodedChars[helperInstance.subKey] = workBuffer[0]
            decodedChars[helperInstance.subKey + 1] = workBuffer[1]
            try {
                // The Method is looked up with two Object parameters and cached under its own key,
                // 556649694, separate from the per-round method.
                var method = CompatibilityHelper.methodCache.get(556649694)
                if (method == null) {
                    val classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 545
                    val length = PointF.length(0.0f, 0.0f)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val helperClass = CompatibilityHelper.loadClass(
                        classIndex,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        53 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                    ) as Class<*>
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeBytes(one, zero.toShort(), zero, nameHolder)
                    method = helperClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    CompatibilityHelper.methodCache.put(556649694, method)
                }
                (method as Method).invoke(null, helperInstance, helperInstance)
            } catch (threwException: kotlin.Throwable) {
                throw threwException.cause ?: threwException
            }
        }
        // Only the first count characters are kept, so count must not exceed the input length.
        inputArray[0] = String(decodedChars, 0, count)
    }

    // Builds a reflective method name from the byte table into out[0].
    private fun decodeBytes(v: Byte, len: Short, offsetParam: Byte, out: Array<Any?>) {
        var ptr: Int
        var counter: Int
        var tempByte: Int
        val tempArr = scrambledBytes
        // len picks the starting table index, four minus twice len. With len 0 reading starts at
        // index 4.
        var startIdx = 4 - len * 2
        // With offsetParam 0, as in every call shown, targetSize is 1. Only the first byte, 119 -
        // 2 * v, is written and the table is never read: 119 for v = 0 and 117 for v = 1.
        val targetSize = 1 + (offsetParam * 3)
        val resultBuffer = ByteArray(targetSize)
        var currentDataByte = 119 - v * 2
        if (tempArr == null) { tempByte = targetSize
            counter = 0
        } else {
            resultBuffer[0] = currentDataByte.toByte()
            counter = 1
            if (counter == targetSize)  tempByte = targetSize
            else  tempByte = tempArr[startIdx].toInt()
        }
        while (counter != targetSize) {
            // Each later byte equals the previous one minus the next table byte.
            ptr = (-tempByte)
            startIdx++
            currentDataByte += ptr
            resultBuffer[counter++] = currentDataByte.toByte()
            if (counter == targetSize) {break}
            tempByte = tempArr!![startIdx].toInt()
        }
        // ISO-8859-1 maps each byte to the character of the same value from 0 to 255, one to one.
        out[0] = String(resultBuffer, Charsets.ISO_8859_1)
    }
}
