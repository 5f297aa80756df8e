/*
 * Supplies a CaptureService on demand by resolving a Context and a CaptureDependency from
 * ServiceLocator and passing them, with two strings produced by decode, to the CaptureService
 * constructor. invoke calls create, and create checks each dependency in turn; if one is missing,
 * it throws with a message built by the same decoder. decode reads a slice of encodedChars and
 * passes each char through methods found by reflection, which are cached in
 * ReflectionCache.methodCache under fixed int keys. decodeName builds the lookup name the first
 * time a method is needed. The init block must run initNames and initKeys before any decode call,
 * and the mod-128 counters are object state rewritten as calls proceed.
 */
package io.unico.sdk.capture

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object DispatchHoverEventFactory : () -> CaptureService {

    /**
     * Bytes that decodeName adds, one per extra position, to its running value when building a
     * method name.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    /**
     * Source chars for decode. It is lateinit, so any decode before initKeys would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var encodedChars: CharArray
    /**
     * Passed as the third argument of the per-char reflective transform in decode.
     */
    private var decodeKey = 0L
    private var decodeCounter = 0
    private var loopCounter = 0
    private var invokeSeed = 0
    private var invokeState = 0

    init {
        initNames()
        decodeCounter = 0
        loopCounter = 1
        invokeSeed = 0
        invokeState = 1
        initKeys()
        // invokeSeed was just set to 0, so round is 123 and odd, and the branch is skipped;
        // invokeState becomes 123.
        val round = invokeSeed + 123
        invokeState = round % 128
        if (round % 2 == 0) {
            53 / 0
        }
    }

    override fun invoke(): CaptureService {
        // invokeSeed is never changed after init, so round is 35 and odd; create's result is
        // returned and invokeState is set to 41.
        val round = invokeSeed + 35
        invokeState = round % 128
        if (round % 2 == 0) {
            create()
            throw NullPointerException()
        }
        val service = create()
        invokeState = (invokeSeed + 41) % 128
        return service
    }

    fun create(): CaptureService {
        // Context is checked first. A null result skips to the end of the method, where a
        // NotImplementedError with Context's simple name plus a decoded suffix is thrown.
        val resolvedContext = ServiceLocator.resolve(Context::class)
        if (resolvedContext != null) {
            if (resolvedContext != null) {
                val context = resolvedContext as Context
                val resolvedDependency = ServiceLocator.resolve(CaptureDependency::class)
                if (resolvedDependency != null) {
                    if (resolvedDependency != null) {
                        val dependency = resolvedDependency as CaptureDependency
                        // Each decode call's key, offset and length combine framework calls made
                        // with constant arguments and literal terms. Changing any operand changes
                        // which chars of encodedChars are read and with which key.
                        val firstKey = TextUtils.getOffsetAfter("", 0).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val capsMode = TextUtils.getCapsMode("", 0, 0)
                        val first = arrayOfNulls<Any>(1)
                        decode(firstKey, (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 182,
                                16 - capsMode, first)
                        // intern returns the canonical String instance. The two decoded values
                        // become the third and fourth CaptureService constructor arguments, in
                        // that order.
                        val firstValue = (first[0] as String).intern()
                        val secondKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val green = Color.green(0)
                        val resolvedSize = View.resolveSizeAndState(0, 0, 0)
                        val second = arrayOfNulls<Any>(1)
                        decode(secondKey, 198 - green, resolvedSize + 6, second)
                        val secondValue = (second[0] as String).intern()
                        return CaptureService(context, dependency, firstValue, secondValue)
                    }
                    val key = (ExpandableListView.getPackedPositionChild(0L) + 60942).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val metaState = KeyEvent.normalizeMetaState(0)
                    val message = arrayOfNulls<Any>(1)
                    decode(key, (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 88,
                            94 - metaState, message)
                    throw NullPointerException((message[0] as String).intern())
                }
                // A missing CaptureDependency is reported like a missing Context: a
                // NotImplementedError with the type's simple name followed by a decoded suffix.
                val simpleName = CaptureDependency::class.simpleName
                val key = (33138 - TextUtils.getTrimmedLength("")).toChar()
                val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
                val green = Color.green(0)
                val message = arrayOfNulls<Any>(1)
                decode(key, (pressedStateDuration shr 16) + 60, green + 28, message)
                val suffix = (message[0] as String).intern()
                throw NotImplementedError(simpleName + suffix)
            }
            val minVolume = AudioTrack.getMinVolume()
            val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val otherBitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val message = arrayOfNulls<Any>(1)
            decode(key, -1 - bitsPerPixel, otherBitsPerPixel + 61, message)
            throw NullPointerException((message[0] as String).intern())
        }
        val simpleName = Context::class.simpleName
        val key = (TextUtils.lastIndexOf("", '0', 0) + 33139).toChar()
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
        val message = arrayOfNulls<Any>(1)
        decode(key, (keyRepeatDelay shr 16) + 60, packedPositionType + 28, message)
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes length chars of encodedChars starting at offset into out[0], using reflective helpers.
    private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
        // Nothing in either loop body changes state.index directly. Each loop advances only
        // through the reflective call made with state as both arguments.
        val state = CharDecodeState()
        // Two passes: the first fills values with one decoded long per position, the second turns
        // them into chars.
        val values = LongArray(length)
        state.index = 0
        while (state.index < length) {
            loopCounter = (decodeCounter + 31) % 128
            val index = state.index
            // Reads encodedChars from offset to offset + length - 1, so that range must lie inside
            // the array.
            val encoded = encodedChars[offset + state.index]
            val value: Long
            try {
                val args = arrayOf<Any?>(encoded.code)
                // Each reflective Method is looked up once and stored under a fixed key. Later
                // calls reuse it, so the class and name arguments below matter only on the first
                // miss.
                var method = ReflectionCache.methodCache.get(-1954120275)
                if (method == null) {
                    val classId = 412 - Gravity.getAbsoluteGravity(0, 0)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val type = ReflectionCache.loadClass(classId,
                            (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                            Color.rgb(0, 0, 0) + 16777260) as Class<*>
                    val one: Byte = 1
                    val minusOne = (-one).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(one.toShort(), minusOne, (minusOne + 1).toShort(), name)
                    // The first transform takes the char's int code and returns a Long.
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1954120275, method)
                }
                value = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Rethrowing the cause surfaces the original error, or
                // the Throwable itself when it has no cause.
                throw e.cause ?: e
            }
            val position = state.index.toLong()
            val currentKey = decodeKey
            val decoded: Long
            try {
                // The array is filled from the last slot to the first, but is passed in the order
                // value, position, decodeKey, key code, matching the (long, long, long, int)
                // signature looked up below.
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = currentKey
                args[1] = position
                args[0] = value
                var method = ReflectionCache.methodCache.get(472202916)
                if (method == null) {
                    method = (ReflectionCache.loadClass(186 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            38 - Color.blue(0)) as Class<*>)
                            .getMethod("", Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(472202916, method)
                }
                decoded = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Uses the index captured before the calls, so a later change to state.index cannot
            // misplace the result.
            values[index] = decoded
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methodCache.get(-1691766329)
                if (method == null) {
                    val type = ReflectionCache.loadClass(1425 - (Process.myTid() shr 22),
                            (41065 - View.combineMeasuredStates(0, 0)).toChar(),
                            KeyEvent.normalizeMetaState(0) + 54) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), minusOne, (minusOne + 1).toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1691766329, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        // The cursor is reset and advanced by the same cached method (key -1691766329) as in the
        // first loop.
        state.index = 0
        while (state.index < length) {
            // toInt then toChar keeps only the low 16 bits: a value of 0x10041 becomes 0x0041.
            chars[state.index] = values[state.index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                var method = ReflectionCache.methodCache.get(-1691766329)
                if (method == null) {
                    val type = ReflectionCache.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 1426,
                            (ExpandableListView.getPackedPositionChild(0L) + 41066).toChar(),
                            54 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), minusOne, (minusOne + 1).toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-1691766329, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(chars)
        // The modulo keeps decodeCounter in 0..127 for the next call.
        decodeCounter = (loopCounter + 95) % 128
        out[0] = result
    }

    /**
     * Must run before decode, since decode reads encodedChars and decodeKey.
     */
    internal fun initKeys() {
        encodedChars = charArrayOf()
        decodeKey = -7499947043228223695L
    }

    internal fun initNames() {
        nameBytes = byteArrayOf()
        nameSeed = 80
    }

    // Builds a reflective method name from nameBytes into out[0].
    private fun decodeName(first: Short, shift: Byte, last: Short, out: Array<Any?>) {
        val data = nameBytes
        // With the arguments decode passes, last is 0, so length is 1; the loop stores the
        // starting value as a single byte and returns before reading nameBytes.
        var value = 102 - first * 3
        val length = 1 - last * 4
        var pos = shift + 4
        val result = ByteArray(length)
        var written: Int
        // When nameBytes is null, the start value is shifted by pos.
        if (data == null) {
            value += pos
            written = 0
        } else {
            written = 0
        }
        while (true) {
            pos++
            val next = written + 1
            result[written] = value.toByte()
            if (next == length) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the char
                // with the same low 8 bits.
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Each further char is the previous value plus the next byte of nameBytes, with pos
            // advanced once per round.
            value = data!![pos] + value
            written = next
        }
    }
}
