/*
 * Wraps a Fetcher so that each fetch result is kept and can be read again later through
 * getLastValue without fetching again. fetch suspends on the wrapped fetcher, stores its result in
 * state and returns it. The companion object holds counters and tables that all Button instances
 * share, and both fetch and getLastValue update those counters. The two companion helpers build
 * strings into slot 0 of a caller-supplied array. decryptString resolves static methods by
 * reflection and caches them in ReflectionCache.methods under fixed integer keys, and buildName
 * supplies some of the method names it looks up.
 */
package io.unico.sdk.capture

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class Button(private val capturable: Fetcher) : Capturable {
    /**
     * Holds the most recent fetch result; stays null until a fetch completes and is also null when
     * the fetcher itself returns null.
     */
    private var state: String? = null
    /**
     * Reads only the cached value and never calls the fetcher, so it reflects the last completed
     * fetch.
     */
    override fun getLastValue(): String? {
        stepCounter = (step + 9) % 128
        if ((step + 9) % 2 != 0) {
            val unused = 97 / 0
        }
        return state
    }

    /**
     * If capturable.fetch throws, state is not assigned and keeps the previous result.
     */
    override suspend fun fetch(): String? {
        stepCounter = (step + 5) % 128
        if ((step + 5) % 2 != 0) {
            throw NullPointerException()
        }
        // Both step and stepCounter are reduced mod 128, so each stays in 0..127 once these
        // methods have run.
        step = (stepCounter + 81) % 128
        // state is assigned before the return so that a later getLastValue sees the same value
        // this call returns.
        state = capturable.fetch()
        return state
    }

    /**
     * Every field here is shared by all Button instances, and both helpers read the encoded, key
     * and encodedChars tables from here.
     */
    private companion object {
        private var encoded: ByteArray? = byteArrayOf()
        private var offsetBase = 1602346898
        private var key: ByteArray? = byteArrayOf()
        private var stepCounter = 0
        private var stateA = 0
        private var stateB = 1
        private var salt = 763142936
        private var seed = -1208246290
        private var step = 1
        private const val keyOffset = 19

        /**
         * Stays null until assigned; the short-table branches below dereference it with !!.
         */
        private var encodedChars: ShortArray? = null

        // Decodes an obfuscated string into result[0].
        private fun decryptString(len: Byte, prevIndex: Int, charOffset: Short, cycle: Int, offset: Int,
                                  result: Array<Any?>) {

            // cursor carries the read index, the previous and current characters, and the count of
            // characters produced, from one step of the loop to the next.
            val cursor = StringCursor()
            val sb = StringBuilder()
            val s = salt
            // length comes from a static two-int method found by reflection; once resolved it is
            // cached under 1632335374, so the class loading and lookup only run while the cache
            // has no entry for that key.
            var length = try {
                val args = arrayOf<Any?>(cycle, s)
                var method = ReflectionCache.methods.get(1632335374)
                if (method == null) {
                    val classId = 55 - View.combineMeasuredStates(0, 0)
                    val c = (MotionEvent.axisFromString("") + 54305).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ReflectionCache.loadClass(classId, c,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 43) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(1632335374, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception
                // to the caller.
                throw e.cause ?: e
            }
            val fallback: Int
            // A returned length of -1 selects the fallback path, which recomputes length from the
            // tables; any other value is used as it is.
            if (length == -1) {
                fallback = 1
            } else {
                stateB = (stateA + 83) % 128
                fallback = 0
            }
            if (fallback == 1) {
                val next = stateB + 23
                stateA = next % 128
                var bytes = encoded
                if (next % 2 != 0) {
                    val unused = 22 / 0
                }
                // Each byte of encoded is passed through a one-int reflective method cached under
                // -1931520705, whose name comes from buildName called with all-zero arguments.
                if (bytes != null) {
                    val n = bytes.size
                    val decoded = ByteArray(n)
                    for (i in 0 until n) {
                        stateA = (stateB + 95) % 128
                        val b1 = bytes[i]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b1.toInt())
                            var method = ReflectionCache.methods.get(-1931520705)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val classId = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3198
                                val c = (39818 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val cls = ReflectionCache.loadClass(classId, c,
                                    29 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                val name = arrayOfNulls<Any>(1)
                                buildName(b2.toShort(), b3, b3, name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1931520705, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = byteValue
                    }
                    // The transformed copy only replaces the local bytes; the encoded field itself
                    // is left unchanged.
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = encoded
                    val base = offsetBase
                    // Reuses the method cached under 1632335374, this time with prevIndex and
                    // offsetBase, to get the position to read in encoded.
                    val index = try {
                        val args = arrayOf<Any?>(prevIndex, base)
                        var method = ReflectionCache.methods.get(1632335374)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(55 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54304).toChar(),
                                43 - View.MeasureSpec.makeMeasureSpec(0, 0)) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1632335374, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and salt go through the same long xor and are added, then
                    // narrowed to a byte, so length lands in -128..127.
                    length = ((table!![index].toLong() xor 0x63f7f672d7ca304L).toInt().toByte() +
                            (salt.toLong() xor 0x63f7f672d7ca304L).toInt()).toByte().toInt()
                } else {
                    // Taken only when encoded is null; it reads the short table instead, so length
                    // is narrowed to a short.
                    length = ((encodedChars!![prevIndex + (offsetBase.toLong() xor 0x63f7f672d7ca304L).toInt()].toLong()
                            xor 0x63f7f672d7ca304L).toInt().toShort() +
                            (salt.toLong() xor 0x63f7f672d7ca304L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less appends nothing, and result[0] then receives an empty
            // string.
            if (length > 0) {
                // The start index depends on prevIndex, length, offsetBase and fallback, so a
                // recomputed length also moves where reading begins.
                cursor.index = prevIndex + length - 2 + (offsetBase.toLong() xor 0x63f7f672d7ca304L).toInt() + fallback
                val seedValue = seed
                // The method cached under -1485049094 receives cursor and sb and returns the
                // builder; the first character is taken from cursor.current after this call.
                val appended = try {
                    val args = arrayOf<Any?>(cursor, offset, seedValue, sb)
                    var method = ReflectionCache.methods.get(-1485049094)
                    if (method == null) {
                        val classId = (ViewConfiguration.getWindowTouchSlop() shr 8) + 1804
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.loadClass(classId,
                            ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50722).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 58) as Class<*>
                        val b1 = (keyOffset and 5).toByte()
                        val b2 = (b1 - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        buildName(b1.toShort(), b2, b2, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methods.put(-1485049094, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                // fromBytes records whether a byte table exists; the loop then reads encoded when
                // it does and encodedChars when it does not.
                var table = encoded
                if (table != null) {
                    stateB = (stateA + 39) % 128
                    val n = table.size
                    val decoded = ByteArray(n)
                    for (i in 0 until n) {
                        decoded[i] = (table[i].toLong() xor 0x63f7f672d7ca304L).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes: Int
                if (table != null) {
                    stateB = (stateA + 27) % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                // The first character is already appended, so the loop adds length - 1 more. For
                // length 3, count runs 1 then 2, giving 3 characters in total. Each new character
                // is built from the one before it, so the order of reads matters.
                cursor.count = 1
                while (cursor.count < length) {
                    val next = stateA + 121
                    var counter = next % 128
                    stateB = counter
                    if (next % 2 == 0) {
                        val unused = 18 / 0
                    }
                    if (fromBytes == 0) {
                        // The short-table path always walks backward through the table.
                        val s1 = (encodedChars!![cursor.index--].toLong() xor 0x63f7f672d7ca304L).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((s1 + charOffset).toShort().toInt() xor len.toInt())).toChar()
                    } else {
                        counter += 109
                        stateA = counter % 128
                        val c: Char
                        // In the byte path, the parity of counter decides whether the cursor moves
                        // forward or backward through encoded.
                        if (counter % 2 != 0) {
                            val b1 = (encoded!![cursor.index++].toLong() * 450218568881840900L).toInt().toByte()
                            c = (cursor.previous.code shl ((b1 / charOffset).toByte().toInt() xor len.toInt())).toChar()
                        } else {
                            val b1 = (encoded!![cursor.index--].toLong() xor 0x63f7f672d7ca304L).toInt().toByte()
                            c = (cursor.previous.code + ((b1 + charOffset).toByte().toInt() xor len.toInt())).toChar()
                        }
                        cursor.current = c
                    }
                    sb.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // The caller must pass an array with at least one slot.
            result[0] = sb.toString()
        }

        // Builds a method name from the key table into out[0].
        private fun buildName(start: Short, sizeKey: Byte, offsetKey: Byte, out: Array<Any?>) {
            // size is 1 - 2 * sizeKey, so a sizeKey of 0 gives one byte, as in both calls above
            // where sizeKey is 0. A sizeKey of 1 or more gives a negative size, and ByteArray
            // throws for that.
            val size = 1 - sizeKey * 2
            var value = start * 2 + 109
            var off = 4 - offsetKey * 2
            val source = key
            val buf = ByteArray(size)
            var pos: Int
            // With no key table, value is reset to off + size; a one-byte name is still produced
            // because the loop returns before it reads source.
            if (source == null) {
                val prev = off
                off++
                value = prev + size
                pos = 0
            } else {
                pos = 0
            }

            // Each byte is the start value plus the running sum of key deltas read from off
            // onward, and the loop stops once size bytes are written.
            while (true) {
                val nextPos = pos + 1
                buf[pos] = value.toByte()
                if (nextPos == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                    // characters.
                    out[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![off]
                off++
                value += delta
                pos = nextPos
            }
        }
    }
}
