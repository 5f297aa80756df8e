/*
 * Supplies a SessionService on demand: invoke forwards to provideSession, which wraps the
 * CaptureApi resolved through ServiceLocator in a DefaultSessionService. Without a registered
 * CaptureApi it decodes a message with decryptString and throws NotImplementedError carrying it
 * after the simple name. decryptString keeps mutable copies of a key stream and a table and, for
 * each character, calls reflected static methods that read and update one shared KeyStreamState.
 * Those methods are cached in ClassCache.methods under fixed integer keys. Init must finish before
 * any decoding, since it sets the lookup table and the three XOR key parts.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object SessionProviderLambda : Function0<SessionService> {

    // Equals 0xaaee161311e04868; masks the stored key parts while decoding.
    private const val STREAM_MASK = -0x5511e9ecee1fb798L

    private var lookupBytes: ByteArray? = null
    private var lookupOffset = 0
    /**
     * The three key parts are each XORed with STREAM_MASK at use. The int part is cut to 32 bits
     * and the char part to 16 bits, and the final conversion to Char keeps only the low 16 bits of
     * the combined value.
     */
    private var xorKeyLong = 0L
    private var xorKeyInt = 0
    private var xorKeyChar = '\u0000'
    private var decryptCounter = 0
    private var decryptTrace = 0
    private var invokeCounter = 0
    private var invokeTrace = 0

    /**
     * invokeCounter is 0, so step is 29; that is odd, so init does not throw and leaves
     * invokeTrace at 29.
     */
    init {
        initLookup()
        decryptCounter = 0
        decryptTrace = 1
        invokeCounter = 0
        invokeTrace = 1
        initXorKeys()
        val step = invokeCounter + 29
        invokeTrace = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    private fun initXorKeys() {
        xorKeyLong = 7743544726007321594L
        xorKeyInt = 299911272
        xorKeyChar = '\u4868'
    }

    @JvmStatic
    private fun initLookup() {
        lookupBytes = ByteArray(0)
        lookupOffset = 181
    }

    // Decodes data with a key stream built from seed and input, writing the text to out[0].
    private fun decryptString(
        input: String,
        key: Int,
        data: String,
        mask: Char,
        seed: String,
        out: Array<Any?>
    ) {
        decryptTrace = (decryptCounter + 63) % 128
        val seedChars = seed.toCharArray()
        val dataChars = data.toCharArray()
        decryptTrace = (decryptCounter + 7) % 128
        val inputChars = input.toCharArray()
        val state = KeyStreamState()
        // Working copies are taken so that the key stream and the table can be changed in place
        // while the loop runs.
        val keyStream = CharArray(seedChars.size)
        val table = CharArray(inputChars.size)
        System.arraycopy(seedChars, 0, keyStream, 0, seedChars.size)
        System.arraycopy(inputChars, 0, table, 0, inputChars.size)
        keyStream[0] = (keyStream[0].code xor mask.code).toChar()
        // Requires input to have at least three characters, since table[2] is shifted by key.
        table[2] = (table[2].code + key).toChar()
        val resultChars = CharArray(dataChars.size)
        state.index = 0
        decryptTrace = (decryptCounter + 3) % 128
        // Per character, the reflected calls derive tableIndex and keyIndex from the state, update
        // the state, and mix a key stream character with a table entry. The resulting key stream
        // character is then XORed into the data character.
        while (state.index < dataChars.size) {
            val tableIndex = try {
                var indexMethod = ClassCache.methods.get(1654971293)
                if (indexMethod == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ClassCache.loadClass(
                        1093 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (Process.getGidForName("") + 13108).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 101
                    ) as Class<*>
                    val start: Byte = 0
                    val next = (start + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // With count 0, decryptName returns a one-character name without reading
                    // lookupBytes.
                    decryptName(start.toShort(), next, (-next).toByte(), name)
                    indexMethod = cls.getMethod(name[0] as String, Any::class.java)
                    ClassCache.methods.put(1654971293, indexMethod)
                }
                (indexMethod as Method).invoke(null, state) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val keyIndex = try {
                var keyMethod = ClassCache.methods.get(1611408395)
                if (keyMethod == null) {
                    keyMethod = (ClassCache.loadClass(
                        105 - Color.blue(0),
                        (TextUtils.lastIndexOf("", '0') + 35618).toChar(),
                        37 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>).getMethod("", Any::class.java)
                    ClassCache.methods.put(1611408395, keyMethod)
                }
                (keyMethod as Method).invoke(null, state) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The index cycles through the first four key stream characters, for example index 6
            // reads keyStream[2], so seed needs at least four characters.
            val streamChar = keyStream[state.index % 4]
            val tableChar = table[tableIndex]
            try {
                var updateMethod = ClassCache.methods.get(-1984982868)
                if (updateMethod == null) {
                    val first = 1572 - View.resolveSize(0, 0)
                    val realtime = SystemClock.elapsedRealtimeNanos()
                    val cpuTime = Process.getElapsedCpuTime()
                    val cls = ClassCache.loadClass(
                        first,
                        ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 1).toChar(),
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 49
                    ) as Class<*>
                    val start: Byte = 0
                    val next: Byte = start
                    val name = arrayOfNulls<Any>(1)
                    decryptName(start.toShort(), next, (next - 1).toByte(), name)
                    updateMethod = cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassCache.methods.put(-1984982868, updateMethod)
                }
                (updateMethod as Method).invoke(null, state, streamChar.code * 32718, tableChar.code)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val swapChar = keyStream[keyIndex]
            val tableValue = table[tableIndex]
            val mixed = try {
                var mixMethod = ClassCache.methods.get(-926706974)
                if (mixMethod == null) {
                    val cls = ClassCache.loadClass(
                        412 - Color.argb(0, 0, 0, 0),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        43 - ExpandableListView.getPackedPositionChild(0L)
                    ) as Class<*>
                    val start: Byte = 0
                    val next = (start + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decryptName(start.toShort(), next, (next - 3).toByte(), name)
                    mixMethod = cls.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassCache.methods.put(-926706974, mixMethod)
                }
                (mixMethod as Method).invoke(null, swapChar.code * 32718, tableValue.code) as Char
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // The mixed value is stored at keyIndex in the table, so both arrays must be longer
            // than any index the reflected methods return.
            table[keyIndex] = mixed
            // state.nextKey, as left by the reflected calls in this pass, replaces the key stream
            // character used for this output character.
            keyStream[keyIndex] = state.nextKey.toChar()
            resultChars[state.index] = (dataChars[state.index].code.toLong()
                    xor keyStream[keyIndex].code.toLong()
                    xor (xorKeyLong xor STREAM_MASK)
                    xor (xorKeyInt.toLong() xor STREAM_MASK).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            // Unlike the other decoders, this loop advances state.index itself, once per output
            // character.
            state.index++
        }
        out[0] = String(resultChars)
    }

    // Builds a short name from the lookup bytes and writes it to out[0].
    private fun decryptName(count: Short, start: Byte, offset: Byte, out: Array<Any?>) {
        val bytes = lookupBytes
        // Builds 2 * count + 1 bytes starting from 111 - start, subtracting lookupBytes entries
        // from offset + 5 onward. For example, count 1 yields three bytes and reads entries offset
        // + 5 and offset + 6.
        var index = offset + 4
        var value = 111 - start
        val size = count * 2 + 1
        val result = ByteArray(size)
        var position = 0
        if (bytes == null) {
            // A missing table makes the first byte offset + 4 minus the previous value.
            value = -value + index
        }
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == size) {
                out[0] = String(CharArray(size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            index++
            value = -bytes!![index] + value
            position = next
        }
    }

    /**
     * Returns a new DefaultSessionService whenever a CaptureApi resolves, and otherwise throws
     * with the decoded message.
     */
    fun provideSession(): SessionService {
        val api = ServiceLocator.resolve(CaptureApi::class) as CaptureApi?
        if (api != null) {
            return DefaultSessionService(api)
        }
        val simpleName = CaptureApi::class.simpleName
        val uptimeMillis = SystemClock.uptimeMillis()
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and mask is 11592.
        val mask = ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 11592).toChar()
        val strArr = arrayOfNulls<Any>(1)
        decryptString(
            "",
            1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
            "",
            mask,
            "",
            strArr
        )
        val message = (strArr[0] as String).intern()
        throw NotImplementedError(simpleName + message)
    }

    override fun invoke(): SessionService {
        // invoke writes invokeCounter but reads invokeTrace, which stays 29 after init, so step is
        // 78, which is even, and each call returns provideSession's result.
        val step = invokeTrace + 49
        invokeCounter = step % 128
        if (step % 2 != 0) {
            provideSession()
            throw NullPointerException()
        }
        return provideSession()
    }
}
