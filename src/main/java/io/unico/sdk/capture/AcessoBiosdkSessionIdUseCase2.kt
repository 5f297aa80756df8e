/*
 * Holds an optional cache and parent value and gives them value-based equality, hashing and a text
 * form. Each accessor and each of the equality, hash and text methods steps the two class-wide
 * counters callCounter and callAccumulator modulo 128, so every instance shares that state.
 * toString builds its fixed prefix and separator through decode, which finds helper methods by
 * reflection through DynamicLoader, caches them in DynamicLoader.methodCache under integer keys,
 * and rebuilds characters from the companion tables. decodeName supplies the reflective method
 * names and depends on initTables having run in the companion init.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class AcessoBiosdkSessionIdUseCase2(
    private val cache: CacheData? = null,
    private val parent: ParentData? = null,
) {
    /**
     * Steps the shared counters and returns the cache field unchanged; for example, with
     * callAccumulator at 1, callCounter becomes 70 and then 126 (1 + 125), which is even, so the
     * field is returned.
     */
    fun getCache(): CacheData? {
        val step = callAccumulator
        callCounter = (step + 69) % 128
        val cache = this.cache
        val next = step + 125
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return cache
    }

    /**
     * Steps callCounter from callAccumulator and returns parent; with callAccumulator at 1, next
     * is 54, which is even, so parent is returned.
     */
    fun getParent(): ParentData? {
        val next = callAccumulator + 53
        callCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return parent
    }

    /**
     * Checks identity first, then type, then compares both properties with Kotlin ==, which is
     * null-safe, so two instances holding null in the same places count as equal.
     */
    override fun equals(other: Any?): Boolean {
        var step = (callCounter + 79) % 128
        callAccumulator = step
        val result = false
        if (this === other) {
            step += 87
            callCounter = step % 128
            return if (step % 2 == 0) true else result
        }
        // A null other also lands here, because null is never an instance of this class.
        if (other !is AcessoBiosdkSessionIdUseCase2) {
            step += 61
            callCounter = step % 128
            return false
        }
        return cache == other.cache && parent == other.parent
    }

    /**
     * Combines the same two fields that equals compares, so equal instances produce equal hashes.
     */
    override fun hashCode(): Int {
        val step = callAccumulator + 61
        callCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val cache = this.cache
        var parentHash = 0
        val cacheHash: Int
        // A null cache contributes 0, so its hash term drops out of the result.
        if (cache == null) {
            cacheHash = 0
        } else {
            cacheHash = cache.hashCode()
            callAccumulator = (callCounter + 97) % 128
        }
        val parent = this.parent
        if (parent == null) {
            callCounter = (callAccumulator + 43) % 128
        } else {
            parentHash = parent.hashCode()
        }
        // For example, a cache hash of 2 and a null parent give 2 * 31 + 0 = 62.
        return cacheHash * 31 + parentHash
    }

    /**
     * Produces prefix + cache + separator + parent + ")", where prefix and separator come from
     * decode and the argument values are computed from platform calls with fixed inputs.
     */
    override fun toString(): String {
        val mask = (KeyEvent.normalizeMetaState(0) - 120).toByte()
        val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
        val shift = (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort()
        val gidForName = Process.getGidForName("")
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(
            mask,
            (maximumFlingVelocity shr 16) - 1473472596,
            shift,
            -12 - gidForName,
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) - 373319465,
            prefixOut
        )
        // intern returns the canonical pooled instance, so repeated calls share one String for the
        // decoded prefix.
        val prefix = (prefixOut[0] as String).intern()
        // Kotlin's toString on a nullable receiver yields "null" instead of throwing, and the
        // string concatenation below treats a null parent the same way.
        val cacheText = cache.toString()
        val separatorMask = (TextUtils.lastIndexOf("", '0', 0, 0) + 43).toByte()
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val separatorShift =
            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toShort()
        val maximumFlingVelocity1 = ViewConfiguration.getMaximumFlingVelocity()
        val keyRepeatDelay1 = ViewConfiguration.getKeyRepeatDelay()
        val separatorOut = arrayOfNulls<Any>(1)
        decode(
            separatorMask,
            (keyRepeatDelay shr 16) - 1473472571,
            separatorShift,
            -18 - (maximumFlingVelocity1 shr 16),
            -373319497 - (keyRepeatDelay1 shr 16),
            separatorOut
        )
        val text = prefix + cacheText + (separatorOut[0] as String).intern() + parent + ")"
        callCounter = (callAccumulator + 73) % 128
        return text
    }

    companion object {
        /**
         * XORed with table entries and salts throughout decode, and only the low bits survive the
         * following toInt, toByte or toShort narrowing.
         */
        private const val XOR_KEY = 0x63f7f672d7ca304L

        /**
         * Read only by decodeName; initTables sets it during class initialisation.
         */
        private var nameTable: ByteArray? = null
        private var nameSeed = 0
        /**
         * Read by decode in place of byteTable whenever byteTable is null.
         */
        private var shortTable: ShortArray? = null
        /**
         * decodeCounter and decodeAccumulator are stepped only inside decode, separately from the
         * call counters that the instance methods use.
         */
        private var decodeCounter = 0
        private var decodeAccumulator = 1
        private var callCounter = 0
        private var callAccumulator = 1
        /**
         * appendKey, lengthSalt and indexSalt are passed as extra arguments to the reflective
         * helpers or mixed into table offsets.
         */
        private var appendKey = 993838193
        private var lengthSalt = 763142945
        private var indexSalt = 2058341200
        private var byteTable: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion object is first loaded, before any decode call.
         */
        init {
            initTables()
        }

        private fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 163
        }

        // Decodes an obfuscated string from the tables and stores it in out[0].
        private fun decode(mask: Byte, offset: Int, shift: Short, lengthKey: Int, seed: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val salt = lengthSalt
            // The output length comes from a static two-int method that is loaded once and then
            // reused from methodCache under key 1632335374.
            var length = try {
                var method = DynamicLoader.methodCache.get(1632335374)
                if (method == null) {
                    method = (DynamicLoader.loadClass(
                        View.resolveSizeAndState(0, 0, 0) + 55,
                        (TextUtils.lastIndexOf("", '0') + 54305).toChar(),
                        43 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    DynamicLoader.methodCache.put(1632335374, method)
                }
                (method as Method).invoke(null, lengthKey, salt) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause, so the InvocationTargetException wrapper from
                // Method.invoke is removed and callers see the target's own exception.
                throw e.cause ?: e
            }
            val flag: Int
            // flag becomes 1 only when the length is -1 and the stepped accumulator is even;
            // otherwise it stays 0.
            if (length == -1) {
                val step = decodeAccumulator + 29
                decodeCounter = step % 128
                flag = if (step % 2 == 0) 1 else 0
            } else {
                flag = 0
            }
            // Because (flag xor 1) != 1 holds only when flag is 1, the length is recomputed from
            // the tables only in that case.
            if ((flag xor 1) != 1) {
                decodeAccumulator = (decodeCounter + 89) % 128
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each byte is mapped through a one-int reflective method whose name comes
                    // from decodeName with seed 0.
                    for (position in 0 until size) {
                        val raw = table[position]
                        decoded[position] = try {
                            var method = DynamicLoader.methodCache.get(-1931520705)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val classKey =
                                    3200 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val classChar = (Color.alpha(0) + 39818).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val loaded = DynamicLoader.loadClass(
                                    classKey,
                                    classChar,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 28
                                ) as Class<*>
                                val start: Byte = -1
                                val zero = (start + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(start, zero, zero.toShort(), nameOut)
                                method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                DynamicLoader.methodCache.put(-1931520705, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Replaces only the local reference; byteTable itself keeps its original
                    // contents.
                    table = decoded
                }
                // A non-null table means byteTable exists, so the length is read from it.
                // Otherwise shortTable is read at offset plus the unmasked indexSalt.
                if (table != null) {
                    val original = byteTable
                    val indexKey = indexSalt
                    val index = try {
                        var method = DynamicLoader.methodCache.get(1632335374)
                        if (method == null) {
                            val classKey = Color.alpha(0) + 55
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (DynamicLoader.loadClass(
                                classKey,
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 54303).toChar(),
                                42 - TextUtils.indexOf("", '0', 0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(1632335374, method)
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Indexes the original byteTable, not the mapped copy, at the position
                    // returned by the reflective index helper.
                    length = ((original!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthSalt.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexSalt.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort()
                            + (lengthSalt.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    decodeCounter = (decodeAccumulator + 59) % 128
                }
            }
            // When length is 0 or negative, nothing is appended and out[0] receives an empty
            // string.
            if (length > 0) {
                val step = decodeAccumulator + 101
                decodeCounter = step % 128
                val base: Int
                val extra: Int
                // The parity of the stepped accumulator decides which formula sets the starting
                // read index, and a set flag adds 1.
                if (step % 2 != 0) {
                    base = ((offset ushr length) + 3) shr (indexSalt.toLong() and XOR_KEY).toInt()
                    extra = if (flag == 0) 0 else 1
                } else {
                    base = offset + length - 2 + (indexSalt.toLong() xor XOR_KEY).toInt()
                    extra = if (flag == 0) 0 else 1
                }
                state.index = base + extra
                val key = appendKey
                // Passes the state, seed, appendKey and the builder to a four-argument reflective
                // method; its return value is cast to StringBuilder and state.current is appended
                // to it.
                val appended = try {
                    var method = DynamicLoader.methodCache.get(-1485049094)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val classKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1804
                        val classChar = (TextUtils.getCapsMode("", 0, 0) + 50722).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val loaded = DynamicLoader.loadClass(
                            classKey,
                            classChar,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 58
                        ) as Class<*>
                        val start: Byte = -1
                        val zero = (start + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(start, zero, (zero + 1).toByte().toShort(), nameOut)
                        method = loaded.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        DynamicLoader.methodCache.put(-1485049094, method)
                    }
                    (method as Method).invoke(null, state, seed, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each new character is computed relative to previous, so previous must be updated
                // right after every append.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (position in 0 until size) {
                        decodeCounter = (decodeAccumulator + 77) % 128
                        decoded[position] = (table[position].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val fromShorts: Int
                var next: Int
                // Only whether a byte table exists matters here: it selects whether the loop reads
                // byteTable or shortTable.
                if (table != null) {
                    fromShorts = 0
                    next = 1
                } else {
                    next = 1
                    fromShorts = 1
                }
                val useBytes = fromShorts xor 1
                // Runs with count from 1 up to length - 1, reading entries backwards from
                // state.index. Each character is previous plus ((encoded + shift) xor mask); for
                // example, previous 65, (encoded + shift) equal to 3 and mask 0 give 68.
                while (true) {
                    state.count = next
                    if (state.count >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        decodeAccumulator = (decodeCounter + 69) % 128
                        // Post-decrement reads the current entry and then moves the index down one
                        // place for the next iteration.
                        val encoded = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                        decodeAccumulator = (decodeCounter + 49) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.count + 1
                }
            }
            // The result is returned through out[0], and callers cast it to String.
            out[0] = builder.toString()
        }

        // Builds a short reflective member name from the name table and stores it in out[0].
        private fun decodeName(start: Byte, lengthKey: Byte, seed: Short, out: Array<Any?>) {
            // Callers pass start = -1, so position begins at 3.
            var position = start + 4
            // The seed sets the first byte; seed 0 gives 109 and seed 1 gives 111.
            var value = seed * 2 + 109
            val table = nameTable
            val doubled = lengthKey * 2
            // With lengthKey 0, as both callers pass, the array holds one byte and last is 0, so
            // the loop stores one value and returns before it reads the table.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = -1
            // Without a name table, the first value is offset by last, which is 0 for the current
            // callers.
            if (table == null) {
                value = last + value
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // The deprecated String(byte[], hibyte) constructor builds each char as
                    // (hibyte << 8) | (b & 0xff), so hibyte 0 maps every byte to a char from 0 to
                    // 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // For longer names, each later byte is the running sum of the earlier value and
                // the next nameTable entry.
                value += table!![position]
            }
        }
    }
}
