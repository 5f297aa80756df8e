/*
 * Supplies an ErrorService on demand as a zero-argument function: invoke forwards to provideError,
 * which wraps the CaptureApi resolved through ServiceLocator in a DefaultErrorService. When no
 * CaptureApi is registered, provideError builds a message with decryptStringReversed and throws
 * NotImplementedError carrying it after the class's simple name. The init block must run first,
 * because it sets cipherKey and lookupBytes, which the decoding methods read. Each reflected
 * static method used while decoding is cached in ClassCache.methods under a fixed integer key, so
 * it is resolved once and reused on later calls.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object ErrorProviderLambda : Function0<ErrorService> {

    /**
     * Byte table that decryptName reads at increasing positions after its start index; initLookup
     * assigns it during init.
     */
    private var lookupBytes: ByteArray? = null
    private var lookupOffset = 0
    /**
     * Passed as the second argument to the reflected mix method for every decoded character;
     * initKey sets it once during init.
     */
    private var cipherKey = 0
    /**
     * Bookkeeping counters kept with modulo-128 arithmetic; only invokeCounter's parity takes part
     * in choosing a branch.
     */
    private var decryptCounter = 0
    private var decryptTrace = 0
    private var invokeCounter = 0
    private var invokeTrace = 0

    /**
     * invokeCounter stays 0 because only init assigns it, so step is 49, which is odd, and invoke
     * returns provideError's result.
     */
    override fun invoke(): ErrorService {
        val step = invokeCounter + 49
        invokeTrace = step % 128
        if (step % 2 == 0) {
            provideError()
            throw NullPointerException()
        }
        return provideError()
    }

    /**
     * initLookup runs before initKey, and both run before any decoding can read the table or the
     * key; the last line leaves invokeTrace at 49.
     */
    init {
        initLookup()
        decryptCounter = 0
        decryptTrace = 1
        invokeCounter = 0
        invokeTrace = 1
        initKey()
        invokeTrace = (invokeCounter + 49) % 128
    }

    @JvmStatic
    private fun initKey() {
        cipherKey = -1987507923
    }

    @JvmStatic
    private fun initLookup() {
        lookupBytes = ByteArray(0)
        lookupOffset = 199
    }

    // Decodes data into out[0], then optionally rotates by shift and reverses the result.
    private fun decryptStringReversed(
        reverse: Boolean,
        shift: Int,
        data: String,
        length: Int,
        base: Int,
        out: Array<Any?>
    ) {
        decryptTrace = (decryptCounter + 31) % 128
        // Each output character starts as base plus the code of the matching data character, for
        // example base 229 and code 10 give 239, and is then replaced by the mix method's result
        // for that value and cipherKey.
        val dataChars = data.toCharArray()
        val state = ShiftState()
        var resultChars = CharArray(length)
        state.index = 0
        // The loop body never increments state.index itself, so moving to the next character
        // depends on the reflected advance call at the end of each pass.
        while (state.index < length) {
            state.current = dataChars[state.index]
            resultChars[state.index] = (base + state.current.code).toChar()
            val position = state.index
            val value = resultChars[position]
            val key = cipherKey
            val mixed = try {
                // On a cache miss, the owning class comes from ClassCache.loadClass with arguments
                // computed from platform calls, and the method name comes from decryptName. The
                // method found must be a public static one taking two ints, and it is stored under
                // the same key for later passes.
                var mixMethod = ClassCache.methods.get(2143533142)
                if (mixMethod == null) {
                    val first = 954 - KeyEvent.keyCodeFromString("")
                    val second = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    val cls = ClassCache.loadClass(
                        first,
                        second,
                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 79
                    ) as Class<*>
                    val start: Byte = 0
                    val next = (start - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Here offset works out to 0, so decryptName builds a one-byte name.
                    decryptName(start.toShort(), next.toInt(), (next + 1).toByte().toInt(), name)
                    mixMethod = cls.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassCache.methods.put(2143533142, mixMethod)
                }
                (mixMethod as Method).invoke(null, value.code, key) as Char
            } catch (th: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
                // expose the original error; a throwable without a cause is rethrown unchanged.
                throw th.cause ?: th
            }
            resultChars[position] = mixed
            try {
                var advanceMethod = ClassCache.methods.get(413938983)
                if (advanceMethod == null) {
                    advanceMethod = (ClassCache.loadClass(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 343,
                        (Process.myTid() shr 22).toChar(),
                        KeyEvent.keyCodeFromString("") + 35
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ClassCache.methods.put(413938983, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        // Rotates left by shift positions through a temporary copy, for example length 5 and shift
        // 2 turn abcde into cdeab; shift must not exceed length.
        if (shift > 0) {
            decryptCounter = (decryptTrace + 25) % 128
            state.shift = shift
            val copy = CharArray(length)
            System.arraycopy(resultChars, 0, copy, 0, length)
            System.arraycopy(copy, 0, resultChars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, resultChars, 0, length - state.shift)
        }
        // Writes the characters in reverse order into a new array, for example cdeab becomes
        // baedc, and replaces resultChars only once that array is full.
        if (reverse) {
            decryptTrace = (decryptCounter + 49) % 128
            val reversed = CharArray(length)
            state.index = 0
            decryptTrace = (decryptCounter + 51) % 128
            // The reflected call advances state.index.
            while (state.index < length) {
                reversed[state.index] = resultChars[length - state.index - 1]
                try {
                    var advanceMethod = ClassCache.methods.get(413938983)
                    if (advanceMethod == null) {
                        advanceMethod = (ClassCache.loadClass(
                            342 - ImageFormat.getBitsPerPixel(0),
                            Color.green(0).toChar(),
                            35 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassCache.methods.put(413938983, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            resultChars = reversed
        }
        // The result is returned through out[0] rather than as a return value.
        out[0] = String(resultChars)
    }

    // Builds a short name from the lookup bytes and writes it to out[0].
    private fun decryptName(count: Short, start: Int, offset: Int, out: Array<Any?>) {
        // The result holds 1 - 4 * offset bytes. The first byte is 121 - 2 * count, and each
        // following byte subtracts the next lookupBytes entry from the previous value. With offset
        // 0 the loop returns on its first pass without reading the table.
        var value = 121 - count * 2
        var index = start + 4
        val scaled = offset * 4
        val bytes = lookupBytes
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        if (bytes == null) {
            // A missing table raises the starting value by 4 * offset.
            value += -last
        }
        while (true) {
            index++
            result[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                // Masking with 0xff maps each byte to a character from 0 to 255 instead of
                // sign-extending negative bytes.
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                return
            }
            value += -bytes!![index]
            position = next
        }
    }

    /**
     * Returns a new DefaultErrorService whenever ServiceLocator yields a CaptureApi, and otherwise
     * throws, so callers never receive null.
     */
    fun provideError(): ErrorService {
        val api = ServiceLocator.resolve(CaptureApi::class) as CaptureApi?
        if (api != null) {
            return DefaultErrorService(api)
        }
        val simpleName = CaptureApi::class.simpleName
        val trimmedLength = TextUtils.getTrimmedLength("")
        val edgeSlop = ViewConfiguration.getEdgeSlop()
        val defaultSize = View.getDefaultSize(0, 0)
        val strArr = arrayOfNulls<Any>(1)
        // With no trimmable text the shift is 2, and View.getDefaultSize(0, 0) gives 0, so the
        // base is 229.
        decryptStringReversed(
            true,
            trimmedLength + 2,
            "",
            28 - (edgeSlop shr 16),
            defaultSize + 229,
            strArr
        )
        val message = (strArr[0] as String).intern()
        // Kotlin string concatenation renders a null simpleName as the text null instead of
        // failing.
        throw NotImplementedError(simpleName + message)
    }
}
