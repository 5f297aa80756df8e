/*
 * Builds LaidOut from the injector's context and the BioDevice found in ServiceRegistry, and
 * raises NotImplementedError when none is registered. invoke steps counters shared in the
 * companion and then delegates to resolve. The error text comes from decryptString. It converts
 * each character through methods found by reflection and kept in ReflectionCache.cache under fixed
 * integer keys. The names of those methods are built by decryptBytes.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.NotImplementedError

internal class LaidOutProvider(private val injector: CaptureInjector) : () -> LaidOut {

    override fun invoke(): LaidOut {
        // With the starting invokeCounter of 0, tick is 71, which is odd, so the second resolve
        // call supplies the result and invokeCounter becomes (71 + 25) % 128 = 96.
        val tick = invokeCounter + 71
        invokeCounterMirror = tick % 128
        // On an even tick resolve runs first, so a missing BioDevice raises NotImplementedError
        // before the NullPointerException.
        if (tick % 2 == 0) {
            resolve()
            throw NullPointerException()
        }
        val laidOut = resolve()
        invokeCounter = (invokeCounterMirror + 25) % 128
        return laidOut
    }

    fun resolve(): LaidOut {
        val context = injector.context
        // The lookup happens on each call, not at construction; a non-null entry that is not a
        // BioDevice makes the cast throw ClassCastException.
        val bioDevice = ServiceRegistry.lookup(BioDevice::class)
        if (bioDevice != null) {
            return LaidOutImpl(context, bioDevice as BioDevice)
        }
        // The message is BioDevice's simple name followed by the interned text that decryptString
        // leaves in data[0].
        val simpleName = BioDevice::class.simpleName
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val data = arrayOfNulls<Any>(1)
        decryptString("", 34421 - offsetAfter, data)
        throw NotImplementedError(simpleName + (data[0] as String).intern())
    }

    companion object {
        private var methodNameTable: ByteArray? = byteArrayOf()
        private var methodNameSeed = 25
        /**
         * Each pair of counters is stepped modulo 128 per call, and the parity of the step picks
         * the branch.
         */
        private var decodeCounter = 0
        private var decodeCounterMirror = 1
        private var invokeCounter = 0
        private var invokeCounterMirror = 1
        private var decodeKey = -1967129115827638952L

        // Decodes an obfuscated string through reflectively resolved helpers and stores it in data[0].
        private fun decryptString(encoded: String, key: Int, data: Array<Any?>) {
            // With decodeCounter at 0, tick is 13, which is odd, so decoding proceeds; an even
            // tick throws before any work.
            val tick = decodeCounter + 13
            decodeCounterMirror = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            val chars = encoded.toCharArray()
            val state = StringDecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val ch = chars[state.index]
                val value = try {
                    // The decode Method is resolved once, using a class from
                    // ReflectionCache.findClass and a name from decryptBytes, then cached under
                    // this key so later characters and later calls reuse it.
                    var decodeMethod = ReflectionCache.cache.get(-36932451)
                    if (decodeMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val decoderClass = ReflectionCache.findClass(
                            java.lang.Long.signum(zoomControlsTimeout) + 2063,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 12642).toChar(),
                            92 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(zero.toInt(), minusOne, (minusOne + 1).toByte().toInt(), name)
                        decodeMethod = decoderClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(-36932451, decodeMethod)
                    }
                    (decodeMethod as Method).invoke(null, ch.code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown when
                    // present, exposing the decoder's own exception.
                    throw e.cause ?: e
                }
                // Every position is XORed with the same mask, decodeKey xor the constant.
                decoded[position] = value xor (decodeKey xor -0x7da1724b2e8fbc74L)
                // Nothing else in this loop changes state.index, so the reflected advance call
                // must move it forward for the loop to end.
                try {
                    var advanceMethod = ReflectionCache.cache.get(-682507279)
                    if (advanceMethod == null) {
                        val stateClass = ReflectionCache.findClass(
                            1033 - ExpandableListView.getPackedPositionType(0L),
                            (ExpandableListView.getPackedPositionGroup(0L) + 35043).toChar(),
                            Color.blue(0) + 60
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(zero.toInt(), minusOne, (-minusOne).toByte().toInt(), name)
                        advanceMethod = stateClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-682507279, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            // The index is reset because the first loop left it at the end of the input.
            state.index = 0
            decodeCounter = (decodeCounterMirror + 61) % 128
            while (state.index < chars.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var advanceMethod = ReflectionCache.cache.get(-682507279)
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val stateClass = ReflectionCache.findClass(
                            java.lang.Long.signum(elapsedRealtime) + 1032,
                            (ExpandableListView.getPackedPositionType(0L) + 35043).toChar(),
                            60 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptBytes(zero.toInt(), minusOne, (-minusOne).toByte().toInt(), name)
                        advanceMethod = stateClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-682507279, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            data[0] = String(result)
        }

        // Rebuilds a reflective method name from the name table and stores it in data[0].
        private fun decryptBytes(length: Int, counter: Byte, offset: Int, data: Array<Any?>) {
            // position starts at counter + 4 and is incremented before each table read.
            var position = counter + 4
            val table = methodNameTable
            // The output has length * 4 + 1 bytes; every call here passes length 0, so one byte,
            // 115 - offset, is written and returned before any table read.
            val last = length * 4
            var current = 115 - offset
            val bytes = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                index = 0
                current = position + -current
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    data[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus the next table entry, truncated to
                // a byte when stored.
                val next = table!![position]
                index++
                current += -next
            }
        }
    }
}
