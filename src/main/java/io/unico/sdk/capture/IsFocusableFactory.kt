/*
 * Supplies a ContextService built from the Context registered in ServiceLocator. invoke calls
 * create, which returns the service when a Context resolves and otherwise throws a
 * NotImplementedError carrying Context's simple name and a suffix produced by decode. decode
 * treats its input's first four chars as a key block and rewrites each later char through a
 * reflective method cached in ReflectionCache.methodCache. It returns only the chars after the key
 * block. The init block runs initNames and initKeys first, and the counters are shared object
 * state updated on each call.
 */
package io.unico.sdk.capture

import android.content.Context
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object IsFocusableFactory : () -> ContextService {

    /**
     * Bytes added by decodeName to its running value for each char after the first.
     */
    private var nameBytes: ByteArray? = null
    private var nameSeed = 0
    private var decodeKey = 0L
    private var decodeCounter = 0
    private var loopCounter = 0
    private var invokeState = 0
    private var invokeSeed = 0

    init {
        initNames()
        decodeCounter = 0
        loopCounter = 1
        invokeState = 0
        invokeSeed = 1
        initKeys()
        // invokeSeed was just set to 1, so invokeState becomes 36.
        invokeState = (invokeSeed + 35) % 128
    }

    override fun invoke(): ContextService {
        // invokeSeed stays 1, so round is 78 and even, and create's result is returned directly.
        val round = invokeSeed + 77
        invokeState = round % 128
        if (round % 2 != 0) {
            create()
            throw NullPointerException()
        }
        return create()
    }

    fun create(): ContextService {
        // Only a resolved Context leads to a service. A null result falls through to the
        // NotImplementedError at the end.
        val resolvedContext = ServiceLocator.resolve(Context::class)
        if (resolvedContext != null) {
            if (resolvedContext == null) {
                val edgeSlop = ViewConfiguration.getEdgeSlop()
                val message = arrayOfNulls<Any>(1)
                decode("",
                        edgeSlop shr 16, message)
                throw NullPointerException((message[0] as String).intern())
            }
            val context = resolvedContext as Context
            return ContextService(context)
        }
        val simpleName = Context::class.simpleName
        val maxVolume = AudioTrack.getMaxVolume()
        val message = arrayOfNulls<Any>(1)
        decode("",
                1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), message)
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes the encoded string into out[0]; the first four chars serve as the key block.
    private fun decode(encoded: String?, offset: Int, out: Array<Any?>) {
        // On the first call decodeCounter is 0, so round is 125 and odd, and the input is
        // converted in the second branch.
        val round = decodeCounter + 125
        loopCounter = round % 128
        val chars: CharArray?
        if (round % 2 == 0) {
            81 / 0
            chars = encoded?.toCharArray()
        } else {
            chars = encoded?.toCharArray()
        }
        val code = KeyedDecodeState()
        // decoded is the working char array that the loop rewrites in place and from which the
        // result is later cut.
        val decoded = KeyedDecodeState.prepare(decodeKey xor 0x9e339bfded3e5b77uL.toLong(), chars, offset)
        // Positions 0 to 3 are only read as the key block and are never rewritten.
        code.position = 4
        decodeCounter = (loopCounter + 81) % 128
        while (code.position < decoded.size) {
            loopCounter = (decodeCounter + 43) % 128
            code.relativePosition = code.position - 4
            val target = code.position
            // The char at position p is XORed with key char p % 4; position 6, for example, uses
            // decoded[2]. The result goes with relative position p - 4 and decodeKey to the
            // reflective transform, whose Char result replaces decoded[p].
            val mixed = (decoded[code.position].code xor decoded[code.position % 4].code).toLong()
            val step = code.relativePosition.toLong()
            val currentKey = decodeKey
            val charValue: Char
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = currentKey
                args[1] = step
                args[0] = mixed
                var method = ReflectionCache.methodCache.get(1091062713)
                if (method == null) {
                    val classId = 3162 - ((Process.getThreadPriority(0) + 20) shr 6)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val type = ReflectionCache.loadClass(classId,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 37) as Class<*>
                    val zero: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero, zero.toInt(), zero, name)
                    method = type.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(1091062713, method)
                }
                charValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[target] = charValue
            try {
                // The loop body never changes code.position itself. The loop ends only through
                // this call made with code as both arguments.
                val args = arrayOf<Any?>(code, code)
                var method = ReflectionCache.methodCache.get(27327316)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.loadClass((if (scrollFriction > 0.0f) 1
                            else if (scrollFriction == 0.0f) 0 else -1) + 3353,
                            (1 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 54) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(27327316, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // decoded must hold at least four chars. An array of exactly four yields an empty string.
        out[0] = String(decoded, 4, decoded.size - 4)
    }

    internal fun initKeys() {
        decodeKey = -1283676159151670763L
    }

    internal fun initNames() {
        nameBytes = byteArrayOf()
        nameSeed = 161
    }

    // Builds a reflective method name from nameBytes into out[0].
    private fun decodeName(first: Byte, middle: Int, last: Byte, out: Array<Any?>) {
        // With the zero arguments decode passes, pos is 4, value is 106 and length is 1, so one
        // byte is stored and the method returns before reading nameBytes.
        var pos = 4 - first * 4
        var value = 106 - middle * 2
        val data = nameBytes
        val length = last * 2 + 1
        val result = ByteArray(length)
        var written: Int
        if (data == null) {
            // When nameBytes is null, the start value is shifted by pos and pos moves one step
            // forward.
            value = pos + value
            pos++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            result[written] = value.toByte()
            if (next == length) {
                out[0] = java.lang.String(result, 0).toString()
                return
            }
            // Each later char adds the byte at pos to the running value, with pos advancing once
            // per char.
            value += data!![pos]
            pos++
            written = next
        }
    }
}
