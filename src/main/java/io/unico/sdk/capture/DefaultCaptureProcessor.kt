/*
 * Forwards a capture request to a CaptureRepository and reports the outcome to a
 * CaptureContract.Callback, while a companion object holds shared counters and a string decoder.
 * process passes image, forcedFaceFeaturePosition and userClosed unchanged to delegate.submit,
 * then routes a Success value to onSuccess and any other result, cast to Failure, to onFailure.
 * The decoder, decrypt, rebuilds a string one character at a time using helper methods found by
 * reflection, naming some of them through buildName and caching each in ReflectionCache.methods
 * under a fixed integer key. All companion state is shared by every instance.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * Holds only the repository and the callback, so one instance can serve repeated process calls;
 * the counters it touches live in the companion.
 */
class DefaultCaptureProcessor(
    private val delegate: CaptureRepository,
    private val listener: CaptureContract.Callback
) : CaptureContract.Processor {

    /**
     * Companion initializers run in declaration order, so the init block fills nameTable and
     * nameOffset before the counters and keys declared below it are assigned.
     */
    companion object {
        private var nameTable: ByteArray? = null
        private var nameOffset = 0

        init {
            initNameTable()
        }

        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * Mixed into every output character of decrypt, each after an xor with the same 64-bit
         * constant; because the final result is cut to a Char, only the low 16 bits of the
         * combination matter.
         */
        private var longKey = -6129937771644565400L
        private var intKey = 299911272
        private var charKey = '\u5f07'

        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameOffset = 6
        }

        // Decodes an encoded string, using helper methods that are resolved by reflection and cached.
        private fun decrypt(table: String?, offset: Int, data: String?, mask: Char, seed: String?, out: Array<Any?>) {
            // seed, table and data must all be non-null: the !! operators below throw
            // NullPointerException otherwise, and the null branches only delay that throw.
            val seedChars = seed?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                decodeCounterB = (decodeCounterA + 35) % 128
                dataChars = data.toCharArray()
                decodeCounterA = (decodeCounterB + 109) % 128
            } else {
                dataChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                decodeCounterA = (decodeCounterB + 55) % 128
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            val state = CipherState()
            val seedLength = seedChars!!.size
            // Works on copies so the changes below, the first seed char xored with mask and the
            // third table char raised by offset, stay local to this call; the seed needs at least
            // one char and the table at least three.
            val seedCopy = CharArray(seedLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + offset.toChar().code
            val dataLength = dataChars!!.size
            val output = CharArray(dataLength)
            state.index = 0
            // One pass per data character: reflected helpers give a table index and a seed index
            // from state, values are swapped between the two working arrays, and then the output
            // char is produced.
            while (state.index < dataLength) {
                decodeCounterA = (decodeCounterB + 17) % 128
                val tableIndex = try {
                    // Looked up once and cached under this key, so later passes and later calls
                    // reuse the same Method.
                    var method = ReflectionCache.methods[1654971293]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1093,
                            (13107 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 101
                        ) as Class<*>
                        val base = (nameOffset - 5).toByte()
                        val start = nameTable!![0]
                        val name = arrayOfNulls<Any>(1)
                        buildName(base, start.toShort(), start.toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[1654971293] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception; lookup failures have no cause and are rethrown as they are.
                    throw e.cause ?: e
                }
                val seedIndex = try {
                    var method = ReflectionCache.methods[1611408395]
                    if (method == null) {
                        val classSeed = Drawable.resolveOpacity(0, 0) + 105
                        val classKey = (Color.green(0) + 35617).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            classSeed, classKey,
                            38 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods[1611408395] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through 0 to 3, so once data has four or more chars the
                // seed must have at least four or this read goes out of bounds; for example, index
                // 6 reads seedCopy[2].
                val seedChar = seedCopy[state.index % 4]
                val tableChar = tableCopy[tableIndex]
                // The return value is discarded; the seed char is passed scaled by 32718 and the
                // table char as is.
                try {
                    var method = ReflectionCache.methods[-1984982868]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            1572 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            Color.green(0).toChar(),
                            50 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val base = (nameOffset - 4).toByte()
                        val start = nameTable!![0]
                        val name = arrayOfNulls<Any>(1)
                        buildName(base, start.toShort(), start.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1984982868] = method
                    }
                    (method as Method).invoke(null, state, seedChar.code * 32718, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val swapSeedChar = seedCopy[seedIndex]
                val swapTableChar = tableCopy[tableIndex]
                val resolved = try {
                    var method = ReflectionCache.methods[-926706974]
                    if (method == null) {
                        val classSeed = Color.green(0) + 412
                        val classKey = Color.alpha(0).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            classSeed, classKey,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 43
                        ) as Class<*>
                        val base = nameTable!![0]
                        val name = arrayOfNulls<Any>(1)
                        buildName(base, base.toShort(), base.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-926706974] = method
                    }
                    (method as Method).invoke(null, swapSeedChar.code * 32718, swapTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The resolved char is stored in tableCopy at seedIndex, not at tableIndex, and
                // seedCopy[seedIndex] takes state.current, which is read only after the calls
                // above that received state.
                tableCopy[seedIndex] = resolved
                seedCopy[seedIndex] = state.current
                // The xor uses seedCopy[seedIndex] as just updated, that is state.current; the
                // long result is cut to Int and then to Char, keeping its low 16 bits.
                output[state.index] = ((dataChars[state.index].code xor seedCopy[seedIndex].code).toLong()
                        xor (longKey xor 0xaaee161311e04868uL.toLong())
                        xor (intKey.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong()
                        xor (charKey.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The decoded string is handed back through out[0] instead of a return value.
            out[0] = String(output)
        }

        // Builds a method name from the name table, one byte per step.
        private fun buildName(base: Byte, start: Short, lengthSeed: Short, out: Array<Any?>) {
            // lengthSeed must be zero or negative: -2 gives length 5, 0 gives length 1 (one byte
            // and no table reads), and any positive value makes the array size negative and
            // throws.
            val length = 1 - lengthSeed * 2
            var index = start * 4 + 4
            // value accumulates as an Int and each stored byte keeps only its low 8 bits; for base
            // 10 the first byte is 119.
            var value = base + 109
            val table = nameTable
            val bytes = ByteArray(length)
            var position: Int
            // With no table, index and value are each advanced once here, but the loop still
            // dereferences the table for a second byte, so a null table only works when length is
            // 1.
            if (table == null) {
                val previous = index
                index++
                value += previous
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly
                    // length characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte adds the next table byte to the running value, reading from
                // start * 4 + 4 onward; for start 0 that is index 4, then 5, and so on.
                val current = table!![index]
                index++
                value = current + value
                position = next
            }
        }
    }

    /**
     * Suspends while delegate.submit runs, then reports the result through listener; nothing is
     * returned to the caller.
     */
    override
    suspend fun process(
        image: String,
        forcedFaceFeaturePosition: String,
        userClosed: String
    ) {
        // The counters live in the companion, so every instance reads and updates the same values.
        val entry = counterA + 111
        counterB = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val result = delegate.submit(
            image,
            forcedFaceFeaturePosition,
            userClosed
        )
        // Any result that is not Success is cast to Failure, so another result type would throw
        // ClassCastException here instead of reaching the listener; a Success value must likewise
        // be a CaptureResponse.
        if (result is CaptureResult.Success) {
            counterA = (counterB + 95) % 128
            listener.onSuccess(result.value() as CaptureResponse)
        } else {
            listener.onFailure(
                (result as CaptureResult.Failure).error()
            )
            // Runs only after onFailure returns, so an exception from the listener leaves counterB
            // as set at the start of this call.
            counterB = (counterA + 73) % 128
        }
    }
}
