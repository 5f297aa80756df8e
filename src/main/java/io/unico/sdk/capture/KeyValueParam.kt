/*
 * Holds one key and value and turns them into a two-entry map, a string, and equality and hash
 * values; the map keys and the text around key and value come from decode, not from literals.
 * decode maps each source code through a character table, whose entries first pass through a
 * method loaded by reflection, and subtracts an int derived from charKey. The reflected methods
 * are looked up once and kept in ReflectionCache.methodCache by fixed ids. Each public method also
 * steps the shared paramCounter and paramSeed, and decode steps its own decodeCounter and
 * decodeSeed, so these counters belong to the class, not to one instance.
 */
package io.unico.sdk.capture

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import o.MapBuilder
import util.Pairs

/**
 * key and value are set once in init and only read afterwards; value is a non-null Any, so
 * hashCode and toString never meet a null value.
 */
class KeyValueParam(key: String, value: Any) {
    private val key: String
    private val value: Any

    init {
        this.key = key
        this.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun toMap(): Map<String, Any> {
        paramCounter = (paramSeed + 51) % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val firstKey = arrayOfNulls<Any>(1)
        // The offset is elapsedRealtime.sign + 126; time since boot is positive, so sign is 1 and
        // the offset is 127, which the other three decode calls also get when their platform
        // values shift or resolve to 0.
        decode(null, null, elapsedRealtime.sign + 126, "", firstKey)
        // decode leaves its string in firstKey[0]; intern returns the pooled instance, and
        // this.key becomes the pair's second element.
        val keyPair = Pairs.of((firstKey[0] as String).intern(), this.key)
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val secondKey = arrayOfNulls<Any>(1)
        decode(null, null, (jumpTapTimeout shr 16) + 127, "", secondKey)
        // Both pairs go to MapBuilder.of in order, and the result is cast unchecked to Map<String,
        // Any>, which the Suppress annotation covers.
        val map = MapBuilder.of(
            keyPair,
            Pairs.of((secondKey[0] as String).intern(), this.value),
        ) as Map<String, Any>
        paramCounter = (paramSeed + 47) % 128
        return map
    }

    override fun equals(other: Any?): Boolean {
        val next = paramCounter + 67
        var reduced = next % 128
        paramSeed = reduced
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        val same = false
        if (this === other) {
            reduced += 115
            paramCounter = reduced % 128
            return if (reduced % 2 == 0) true else same
        }
        // Any object that is not a KeyValueParam, null included, is unequal.
        if (other !is KeyValueParam) {
            return false
        }
        val otherParams: KeyValueParam = other
        // Keys compare by string content, then values by their own equals through ==, so a
        // matching key with a different value still yields false.
        if (this.key == otherParams.key) {
            if (this.value != otherParams.value) {
                val seed = paramSeed
                paramCounter = (seed + 71) % 128
                paramCounter = (seed + 37) % 128
                return false
            }
            val check = paramSeed + 121
            paramCounter = check % 128
            if (check % 2 != 0) {
                val trap = 63 / 0
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        paramCounter = (paramSeed + 23) % 128
        val keyHash = key.hashCode()
        val valueHash = value.hashCode()
        val next = paramSeed + 45
        paramCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Combines the hashes as 31 * keyHash + valueHash, so params that are equal by key and
        // value hash alike; e.g. key hash 2 and value hash 5 give 67. Int overflow wraps without
        // error.
        return keyHash * 31 + valueHash
    }

    override fun toString(): String {
        val resolveSize = View.resolveSize(0, 0)
        val head = arrayOfNulls<Any>(1)
        decode(null, null, 127 - resolveSize, "", head)
        val first = (head[0] as String).intern()
        val key = this.key
        val offsetBefore = TextUtils.getOffsetBefore("", 0)
        val middle = arrayOfNulls<Any>(1)
        decode(null, null, offsetBefore + 127, "", middle)
        // The text is decoded head, key, decoded middle, then value through its own toString.
        val text = first + key + (middle[0] as String).intern() + this.value + ""
        val next = paramCounter + 103
        paramSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameBase = 0
        private var decodeCounter = 0
        private var decodeSeed = 1
        /**
         * Both start at 0 and 1 and are only assigned (x + positive constant) % 128, so they stay
         * within 0..127 and are shared by every instance.
         */
        private var paramCounter = 0
        private var paramSeed = 1
        /**
         * When non-null, each entry is mapped into a new array per decode call, so the stored
         * table itself is never changed.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Argument of the reflected method whose int result decode subtracts from every table
         * character.
         */
        private var charKey = -765444887
        /**
         * Choose decode's source: useByteSource wins when set, else useCharSource, else the codes
         * array.
         */
        private var useCharSource = true
        private var useByteSource = true

        /**
         * Runs once when the companion is initialized, so nameBytes is set before decodeName can
         * read it.
         */
        init {
            initNameBytes()
        }

        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameBase = 85
        }

        // Decodes an encoded string into result[0]; the character table and the helper
        // methods are resolved reflectively and cached by id.
        private fun decode(codes: IntArray?, text: String?, offset: Int, encoded: String?, result: Array<Any?>) {
            // Only a non-null encoded replaces the byte source, so the byte path needs encoded to
            // be non-null.
            var encodedSource: Any? = encoded
            if (encoded != null) {
                val next = decodeSeed + 59
                decodeCounter = next % 128
                if (next % 2 != 0) {
                    encodedSource = encoded.toByteArray(charset(""))
                    val trap = 79 / 0
                } else {
                    encodedSource = encoded.toByteArray(charset(""))
                }
            }
            val bytes = encodedSource as ByteArray?
            val chars = text?.toCharArray()
            // Holds index and length; the byte and char loops pass this one object to the
            // reflected step method.
            val state = DecodeCursor()
            var table = charTable
            if (table != null) {
                val length = table.size
                val decodedTable = CharArray(length)
                // Each table entry's code goes through a reflected Int-to-Char method; the mapped
                // copy replaces table only for this call.
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // Looked up by fixed id; on a miss the class is loaded, the method found
                        // under a name from decodeName and stored, so later calls skip the
                        // reflective lookup.
                        var method = ReflectionCache.methodCache.get(568246513)
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 2318
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = ReflectionCache.loadClass(
                                classIndex,
                                (elapsedRealtimeNanos.sign - 1).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 45,
                            ) as Class<*>
                            val b: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(b.toShort(), b, b, nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(568246513, method)
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps thrown exceptions, so the cause is rethrown to
                        // surface the original error; without a cause the caught throwable itself
                        // is rethrown.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = charValue
                }
                table = decodedTable
            }
            val keyValue = charKey
            val intValue: Int
            try {
                val args = arrayOf<Any?>(keyValue)
                var method = ReflectionCache.methodCache.get(-851749484)
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        1425 - (Process.myPid() shr 22),
                        (TextUtils.getOffsetAfter("", 0) + 41065).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 55,
                    ) as Class<*>
                    val b: Byte = 0
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(b.toShort(), b, (b + 1).toByte(), nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-851749484, method)
                }
                // intValue is subtracted from every decoded character code.
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteSource) {
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Reads the source back to front: for length 3, index 0 reads bytes[2] and
                    // index 2 reads bytes[0]; the byte plus offset indexes the table.
                    decoded[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                    // The loop never increments state.index itself; the reflected method given the
                    // cursor has to advance it for the loop to end.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            val classIndex = ImageFormat.getBitsPerPixel(0) + 106
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (
                                ReflectionCache.loadClass(
                                    classIndex,
                                    (35617 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 38,
                                ) as Class<*>
                                ).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            if (useCharSource) {
                decodeCounter = (decodeSeed + 7) % 128
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decodeSeed = (decodeCounter + 95) % 128
                    decoded[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Same cache id as the byte path, so whichever path runs first stores the
                        // method and the other reuses it.
                        var method = ReflectionCache.methodCache.get(1434593025)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (
                                ReflectionCache.loadClass(
                                    104 - packedPosition.sign,
                                    (elapsedCpuTime.sign + 35616).toChar(),
                                    37 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ) as Class<*>
                                ).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodeSeed = (decodeCounter + 89) % 128
                }
                result[0] = String(decoded)
                return
            }
            // Fallback when neither flag is set; codes must be non-null, and the cursor advances
            // locally with no reflected call.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decodeSeed = (decodeCounter + 39) % 128
                decoded[state.index] =
                    (table!![codes[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            result[0] = String(decoded)
        }

        // Builds a helper method name from nameBytes into result[0].
        private fun decodeName(s: Short, b: Byte, b1: Byte, result: Array<Any?>) {
            // Produces s * 4 + 1 bytes: the first is 116 - b1 * 4, and each following one
            // subtracts nameBytes[source] from the previous, with source starting at b * 3 + 4.
            val last = s * 4
            var current = 116 - b1 * 4
            var source = b * 3 + 4
            val data = nameBytes
            val out = ByteArray(last + 1)
            var pos: Int
            if (data == null) {
                var next = source
                next++
                pos = 0
                current = -source + current
                source = next
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = current.toByte()
                // When s is 0, as in both calls here, the first byte is written and the loop
                // returns before reading nameBytes.
                if (pos == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with the same low eight bits.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                val delta = data!![source]
                pos++
                source++
                current = -delta + current
            }
        }
    }
}
