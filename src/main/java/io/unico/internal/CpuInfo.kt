/*
 * Holds a device's core count and list of CPU ABIs, read and written by Gson under the names given
 * in SerializedName, and compares instances by those two values. toString builds its text from two
 * labels produced by decodeString. decodeString runs each character through four steps that it
 * finds by reflection and that share one CipherState. It fetches each Method once and keeps it in
 * ReflectCache.methodCache under a fixed integer key, and decodeName builds the member names for
 * those lookups from nameBytes. The companion counters are mutable state shared by all instances
 * and are updated along the way.
 */
package io.unico.internal

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * Both fields are private and are read only by equals, hashCode and toString.
 */
internal class CpuInfo(
    @SerializedName("cores")
    private val cores: Int,
    @SerializedName("cpu_abi")
    private val cpuAbi: List<String>
) {
    /**
     * Everything here is static state and helpers shared by every CpuInfo instance.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var nameSeed = 241
        private var decodeCount = 0
        private var decodeIndex = 1
        private var callCount = 0
        private var callIndex = 1
        private const val KEY_LONG = 1858022572277248922L
        private const val KEY_INT = 1832792986
        private const val KEY_CHAR = '\u5ea2'

        // Decodes an obfuscated string; the cipher steps are looked up reflectively and cached.
        private fun decodeString(offset: Int, keyText: String, dataText: String, tableText: String, seed: Char): String {
            decodeCount = (decodeIndex + 71) % 128
            val table: CharArray = tableText.toCharArray()
            val data: CharArray = dataText.toCharArray()
            val keyChars: CharArray = keyText.toCharArray()
            // Three of the four reflective steps receive state. Its index drives the loop, and its
            // key is read back after the steps have run.
            val state = CipherState()
            val keyCopy = CharArray(keyChars.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // The first key char is mixed with seed and the third table char is shifted by offset,
            // so keyText needs at least one char and tableText at least three.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val output = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                decodeCount = (decodeIndex + 15) % 128
                val tableIndex: Int = try {
                    // Each step follows the same pattern: look up the Method by its cache key,
                    // load the class and resolve the method only on a miss, then invoke it as a
                    // static method. The framework calls in the arguments give fixed values, such
                    // as Color.red(0) being 0, so every miss requests the same class.
                    var method: Any? = ReflectCache.methodCache.get(428235435)
                    if (method == null) {
                        val cls = ReflectCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            2247 - Color.red(0),
                            50 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(decodeName(zero, zero, zero.toInt()), Any::class.java)
                        ReflectCache.methodCache.put(428235435, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException, so its cause is rethrown to surface the original
                    // failure. Lookup failures have no cause and are rethrown unchanged.
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    var method: Any? = ReflectCache.methodCache.get(-1711647489)
                    if (method == null) {
                        method = (ReflectCache.loadClass(
                            (43197 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 309,
                            MotionEvent.axisFromString("") + 33
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectCache.methodCache.put(-1711647489, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char cycles with state.index % 4, so keyText needs four chars once data
                // has four or more.
                val keyChar = keyCopy[state.index % 4]
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = ReflectCache.methodCache.get(-990976189)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectCache.loadClass(
                            (46517 - elapsedRealtime.sign).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 2441,
                            38 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val three = (zero + 3).toByte()
                        method = cls.getMethod(
                            decodeName(zero, three, (three - 3).toByte().toInt()),
                            Any::class.java, Integer.TYPE, Integer.TYPE
                        )
                        ReflectCache.methodCache.put(-990976189, method)
                    }
                    (method as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // mixKey and mixTable must be read before the two writes below overwrite those
                // slots.
                val mixKey = keyCopy[keyIndex]
                val mixTable = tableCopy[tableIndex]
                val mixed: Char = try {
                    var method: Any? = ReflectCache.methodCache.get(-472419909)
                    if (method == null) {
                        val cls = ReflectCache.loadClass(
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 39440).toChar(),
                            2035 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 35
                        ) as Class<*>
                        val size = nameBytes.size.toByte()
                        method = cls.getMethod(
                            decodeName(0, size, (size - 4).toByte().toInt()),
                            Integer.TYPE, Integer.TYPE
                        )
                        ReflectCache.methodCache.put(-472419909, method)
                    }
                    (method as Method).invoke(null, mixKey.code * 32718, mixTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into tableCopy and keyCopy changes what later iterations read, so
                // each output char depends on all the chars before it.
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = state.key
                val index = state.index
                val dataChar = data[state.index]
                // None of the three constant terms depends on the loop. Each output char is
                // therefore the data char xored with the freshly written key char and one fixed
                // mask, then cut to its low 16 bits by toInt().toChar().
                output[index] = ((keyCopy[keyIndex].code xor dataChar.code).toLong()
                        xor (KEY_LONG xor 0x19c905af6d3e339aL)
                        xor (KEY_INT.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
                decodeCount = (decodeIndex + 25) % 128
            }
            return String(output)
        }

        // Builds a reflective member name from nameBytes; the high byte of every char is zero.
        private fun decodeName(count: Byte, base: Byte, start: Int): String {
            // The output holds count * 4 + 1 bytes. The first byte is base * 2 + 108, and each
            // later byte adds the next nameBytes entry, starting at index 4 - start * 3. For
            // example, count 1, base 0 and start 0 give five bytes: 108, then running sums with
            // nameBytes[4] through nameBytes[7].
            var pos = 4 - start * 3
            val end = count * 4
            val source: ByteArray? = nameBytes
            var current = base * 2 + 108
            val out = ByteArray(end + 1)
            var index = 0
            if (source == null) {
                val first = pos
                pos++
                current = end + first
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps.
                out[index] = current.toByte()
                val next = index + 1
                if (index == end) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![pos]
                pos++
                current += delta
                index = next
            }
        }
    }

    /**
     * The counter updates have no effect on the result. Equality rests only on cores and on List
     * equality of cpuAbi, which compares the elements in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            callCount = (callIndex + 39) % 128
            return true
        } else if (other !is CpuInfo) {
            callCount = (callIndex + 1) % 128
            callIndex = (callCount + 83) % 128
            return false
        } else {
            if (cores != other.cores) return false
            if (cpuAbi != other.cpuAbi) return false
        }
        return true
    }

    override fun hashCode(): Int {
        callIndex = (callCount + 107) % 128
        val cores = this.cores
        val listHash = cpuAbi.hashCode()
        val next = callIndex + 97
        callCount = next % 128
        if (next % 2 != 0) {
            // Never taken: the counters keep callIndex odd.
            val unreachable = 9 / 0
        }
        // This uses the same two fields as equals, so equal objects hash alike. For example, cores
        // 8 gives 248 plus the list hash.
        return cores * 31 + listHash
    }

    override fun toString(): String {
        // The text is the first label, then cores, then the second label, then the list's own
        // toString form of cpuAbi. intern returns the pooled instance of each label.
        return ("${decodeString(
            ViewConfiguration.getTouchSlop() shr 8, "", "", "\u0000\u0000\u0000\u0000",
            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 49583).toChar()
        ).intern()}$cores" + decodeString(
            TextUtils.getOffsetAfter("", 0), "", "", "\u0000\u0000\u0000\u0000",
            ((ViewConfiguration.getTouchSlop() shr 8) + 60190).toChar()
        ).intern() + "$cpuAbi" + "").also { callIndex = (callCount + 103) % 128 }
    }
}
