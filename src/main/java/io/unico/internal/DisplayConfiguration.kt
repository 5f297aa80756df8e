/*
 * Holds a screen density and a Resolution as a Gson-mapped value, compares them in equals and
 * hashCode, and formats them in toString using text from decodeString. decodeString rebuilds a
 * string from an input read back to front. Each element indexes a character table, which may first
 * be remapped through a reflected method, and a reflected shift is then subtracted. Reflected
 * Methods are cached in ReflectionCache.methodCache under fixed integer keys. The companion's
 * counters are static and are changed by equals, hashCode and toString without synchronization, so
 * all instances and threads share them.
 */
package io.unico.internal

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * SerializedName fixes the JSON keys density and resolution, so renaming the properties does not
 * change the serialized form.
 */
internal class DisplayConfiguration(@SerializedName("density") private val density: Int, @SerializedName("resolution") private val resolution: Resolution) {

    companion object {
        // Key bytes used to decode reflective member names
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keySeed = 110
        /**
         * decodeCounter and decodeCheck feed each other through additions taken modulo 128, so
         * from their non-negative starting values both stay within 0..127; decodeString picks
         * branches by their parity.
         */
        private var decodeCounter = 0
        private var decodeCheck = 1
        /**
         * flowCounter and flowCheck are stepped the same way by equals, hashCode and toString.
         */
        private var flowCounter = 0
        private var flowCheck = 1
        /**
         * This is the character table that decodeString indexes into. When it is non-null, each
         * call remaps it into a local copy, and the code here never overwrites the field itself.
         */
        private var alphabet: CharArray? = charArrayOf()
        /**
         * This is the argument to the reflected method whose Int result becomes the shift
         * subtracted from every decoded character.
         */
        private var shiftSeed = -448221364
        /**
         * These flags select the input decodeString reads: byteSource when useByteInput is set,
         * otherwise charSource when useCharInput is set, otherwise codes.
         */
        private var useCharInput = true
        private var useByteInput = true

        private fun decodeString(charSource: String?, offset: Int, codes: IntArray?, byteSource: String?): String {
            val first = decodeCounter + 115
            decodeCheck = first % 128
            if (first % 2 == 0) {
                throw NullPointerException()
            }
            val bytes = byteSource?.toByteArray(charset(""))
            val chars: CharArray?
            if (charSource != null) {
                val second = decodeCheck + 3
                decodeCounter = second % 128
                if (second % 2 != 0) {
                    charSource.toCharArray()
                    throw NullPointerException()
                }
                chars = charSource.toCharArray()
            } else {
                chars = null
            }
            // CipherState carries the loop length and position, and the per-character reflected
            // call receives it as both of its arguments.
            val state = CipherState()
            var table = alphabet
            if (table != null) {
                decodeCheck = (decodeCounter + 49) % 128
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    decodeCounter = (decodeCheck + 97) % 128
                    val c = table[index]
                    // Each table character goes through a reflected static Int-to-Char method,
                    // which is looked up once and cached. The remap is repeated on every
                    // decodeString call because only the local table is replaced.
                    val mappedChar = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methodCache.get(-1903672821)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                (5104 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                911 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                35 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            method = target.getMethod(keyName(0, 1, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1903672821, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            // The shift is fetched by reflection on every call, even though the Method itself is
            // cached.
            val shift = try {
                val args = arrayOf<Any?>(shiftSeed)
                var method: Any? = ReflectionCache.methodCache.get(821754110)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        Drawable.resolveOpacity(0, 0) + 229,
                        34 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(821754110, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte input is read back to front: for a length of 3, out[0] comes from bytes[2] and
            // out[2] from bytes[0]. Each byte plus offset picks a table entry, and shift is
            // subtracted from it.
            if (useByteInput) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                decodeCounter = (decodeCheck + 99) % 128
                while (state.index < state.length) {
                    out[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    // Nothing else in this loop changes state.index, so the loop ends only once
                    // the reflected call given state moves the index up to state.length.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1784288645)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                (Process.getGidForName("") + 1).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 2479,
                                34 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            method = target.getMethod(keyName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1784288645, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // Char input mirrors the byte path, but it subtracts offset from each char code before
            // indexing the table.
            if (useCharInput) {
                val step = decodeCounter + 29
                decodeCheck = step % 128
                val out: CharArray
                if (step % 2 == 0) {
                    state.length = chars!!.size
                    out = CharArray(state.length)
                    state.index = 1
                } else {
                    state.length = chars!!.size
                    out = CharArray(state.length)
                    state.index = 0
                }
                while (state.index < state.length) {
                    out[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methodCache.get(-1784288645)
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                View.resolveSize(0, 0) + 2479,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 34
                            ) as Class<*>
                            method = target.getMethod(keyName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1784288645, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(out)
            }
            // This last path walks codes and advances state.index directly instead of through
            // reflection.
            state.length = codes!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = decodeCheck + 47
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    out[state.index] = (table!![codes[state.length % 0 - state.index] % offset].code ushr shift).toChar()
                } else {
                    // This is the same reverse walk as the other paths: codes[length-1-index]
                    // minus offset selects the table entry, and shift is then subtracted.
                    out[state.index] = (table!![codes[state.length - 1 - state.index] - offset].code - shift).toChar()
                }
                state.index++
                decodeCounter = (decodeCheck + 67) % 128
            }
            return String(out)
        }

        // Decodes a member name from the key bytes
        private fun keyName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            // With lengthSeed 0 the output is a single byte and pos equals last on the first pass,
            // so the name is returned before keyBytes is read and only valueSeed affects it.
            val key = keyBytes
            var index = 4 - indexSeed * 3
            val scaled = lengthSeed * 4
            var value = valueSeed * 2 + 107
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = -1
            if (key == null) {
                value = -index + last
                index++
            }
            // For longer names, each further byte is the previous value minus keyBytes[index], and
            // index advances after each read.
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = key!![index]
                index++
                value = -b + value
            }
        }
    }

    /**
     * Two objects are equal when the other is a DisplayConfiguration with the same density and a
     * Resolution equal by its own equals. The counter updates on the false paths do not affect the
     * result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DisplayConfiguration) {
            val configuration: DisplayConfiguration = other
            if (density != configuration.density) {
                flowCounter = (flowCheck + 73) % 128
                return false
            }
            if (resolution != configuration.resolution) {
                flowCheck = (flowCounter + 33) % 128
                return false
            }
            return true
        }
        flowCheck = (flowCounter + 117) % 128
        return false
    }

    override fun hashCode(): Int {
        val first = flowCounter + 13
        flowCheck = first % 128
        // When flowCounter plus 13 is odd, the hash is 31 times density plus the resolution hash,
        // the usual way of combining the two fields that equals compares.
        val i = if (first % 2 == 0) {
            density / 32 ushr resolution.hashCode()
        } else {
            density * 31 + resolution.hashCode()
        }
        val second = flowCounter + 63
        flowCheck = second % 128
        if (second % 2 == 0) {
            val divided = 31 / 0
        }
        return i
    }

    override fun toString(): String {
        val deadChar = KeyEvent.getDeadChar(0, 0)
        // Prefix and separator come from decodeString with empty byte input and offsets derived
        // from platform calls, and intern returns the pooled instance of each.
        val prefix = decodeString(null, 127 - deadChar, null, "").intern()
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val separator = decodeString(null, (scrollBarSize shr 8) + 127, null, "").intern()
        // The output is the prefix, the density, the separator, then the Resolution's own
        // toString.
        val s = prefix + density + separator + resolution + ""
        flowCounter = (flowCheck + 7) % 128
        return s
    }
}
