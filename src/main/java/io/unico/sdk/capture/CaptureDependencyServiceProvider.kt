/*
 * Supplies a CaptureService on demand: invoke delegates to createService, which looks up a
 * CaptureDependency in DependencyRegistry and wraps it in DefaultCaptureService. When nothing is
 * registered, it throws NotImplementedError whose message is the dependency's simple name plus a
 * suffix produced by decrypt. decrypt runs a per-character loop that calls two reflectively found
 * methods, cached in ReflectionCache.methods, and decodeName builds one of their names from
 * nameTable. A shared INSTANCE is exposed for callers.
 */
package io.unico.sdk.capture

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

internal class CaptureDependencyServiceProvider internal constructor() : Lambda<CaptureService>(0), Function0<CaptureService> {

    /**
     * Lets the provider serve as a () -> CaptureService; each call resolves the registry afresh.
     */
    override fun invoke(): CaptureService = createService()

    fun createService(): CaptureService {
        // A null result here is the only path to the NotImplementedError below.
        val dependency = DependencyRegistry.resolve(CaptureDependency::class)
        if (dependency != null) {
            return DefaultCaptureService(dependency as CaptureDependency)
        }
        val simpleName = CaptureDependency::class.simpleName
        val out = arrayOfNulls<Any>(1)
        decrypt("", ExpandableListView.getPackedPositionGroup(0L), out)
        // The cast assumes decrypt always fills out[0]; intern returns the pooled instance.
        val suffix = (out[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    companion object {
        /**
         * When this is null, decodeName takes the branch that skips the first table read.
         */
        private val nameTable: ByteArray? = byteArrayOf()

        private const val CIPHER_KEY = -4904460790379939125L

        @JvmField
        val INSTANCE = CaptureDependencyServiceProvider()

        // Decodes an encoded string and writes the result to out[0].
        private fun decrypt(encrypted: String?, offset: Int, out: Array<Any?>) {
            val chars = encrypted?.toCharArray()
            val state = CipherState()
            val result = CipherState.prepare(CIPHER_KEY xor -0x61cc640212c1a489L, chars, offset)
            state.position = 4
            while (state.position < result.size) {
                // Zero-based index into the payload, e.g. position 6 gives 2.
                state.keyPosition = state.position - 4
                val index = state.position
                // Each payload character is xored with header character position % 4, e.g.
                // position 6 uses result[2]; header slots are never overwritten, so they stay
                // stable across iterations.
                val mixed = (result[state.position].code xor result[state.position % 4].code).toLong()
                val keyPosition = state.keyPosition.toLong()
                try {
                    // Reflection runs only on a cache miss; later iterations reuse the stored
                    // Method.
                    var transform = ReflectionCache.methods.get(1091062713)
                    if (transform == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 3162,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 37
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        transform = owner.getMethod(
                            name[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(1091062713, transform)
                    }
                    result[index] = (transform as Method).invoke(null, mixed, keyPosition, CIPHER_KEY) as Char

                    // The loop body never changes state.position itself, so progress depends on
                    // this call.
                    var advance = ReflectionCache.methods.get(27327316)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = (ReflectionCache.loadClass(
                            3354 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 54
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(27327316, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Rethrows the underlying cause so callers see the original exception rather
                    // than the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            out[0] = String(result, 4, result.size - 4)
        }

        // Builds a short name from the byte table and writes it to out[0].
        private fun decodeName(length: Int, start: Short, base: Short, out: Array<Any?>) {
            // With start 0 and base 0, index begins at 4 and value at 106.
            var index = start * 3 + 4
            var value = 106 - base * 2
            val table = nameTable
            // Called with length 0, this yields a one-byte buffer.
            val size = length * 3 + 1
            val bytes = ByteArray(size)
            var written = 0
            var step: Int
            if (table == null) {
                step = size
            } else {
                // The first byte is the starting value unchanged; with size 1 the method returns
                // right after it.
                bytes[written++] = value.toByte()
                if (written == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = table[index].toInt()
            }
            while (true) {
                // Each later byte is the previous value minus the current table entry.
                value -= step
                index++
                bytes[written++] = value.toByte()
                if (written == size) {
                    break
                }
                step = table!![index].toInt()
            }
            // ISO-8859-1 maps each byte to one character, so the string length equals size.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
