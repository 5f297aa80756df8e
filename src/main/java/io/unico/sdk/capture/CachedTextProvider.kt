/*
 * Keeps the most recent text fetched from a TextSource so callers can read it later without
 * fetching again. fetchText suspends on the source, stores the result in cachedText and returns
 * it, while currentText only reads that stored value. The companion holds static counters that
 * both methods advance modulo 128, and that are shared by every instance. It also holds two
 * helpers: one rebuilds a string from a character table using pairwise lookups and methods found
 * by reflection, and the other builds member names from a byte array that the companion init sets
 * up first.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/** Keeps the last text loaded from [source]. */
class CachedTextProvider(private val source: TextSource) :
    TextProvider {
    /**
     * Null until a fetch has finished; every later fetch overwrites it, including with null when
     * the source returns null.
     */
    private var cachedText: String? = null
    /**
     * Never calls the source, so it can be used from non-suspending code; it returns null before
     * the first fetch.
     */
    fun currentText(): String? {
        writeCounter = (readCounter + 39) % 128
        val str = writeCounter
        val obj = cachedText
        readCounter = (str + 93) % 128
        return obj
    }

    /**
     * Each call goes to the source again; the cache is a copy of the last result, not a guard
     * against repeated fetches.
     */
    override suspend fun fetchText(): String? {
        writeCounter = (readCounter + 3) % 128
        val instance = source
        this.cachedText = instance.fetchText() as String?
        return this.cachedText
    }

    /**
     * Everything in the companion is static, so its counters and caches are shared across all
     * instances.
     */
    companion object {
        @JvmStatic
        private var nameBytes: ByteArray? = null

        @JvmStatic
        private var nameSeed = 0

        /**
         * Companion initializers run in declaration order, so this runs after nameBytes and
         * nameSeed are declared and before the counters below are assigned.
         */
        init {
            init()
        }

        private var cipherCounter: Int = 0
        private var cipherSeed: Int = 1
        private var readCounter: Int = 0
        private var writeCounter: Int = 1

        // Table of the two-character cipher, read as rows of cipherWidth characters.
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Its code is passed through the reflected method to get the row width used to index
         * cipherTable.
         */
        private var cipherWidth = '\u68ce'

        @JvmStatic
        private fun init() {
            nameBytes = byteArrayOf()
            nameSeed = 223
        }

        /** Decodes [str] into objArr[0]; the cipher steps are looked up by reflection. */
        @JvmStatic
        private fun decodeText(i: Int, str: String?, s: Byte, objArr: Array<Any?>) {
            // A null str is only dereferenced when at least one character has to be read, so i
            // equal to 0 with a null str still produces an empty string.
            val charArray = str?.toCharArray()
            val state = ResultCamera()
            // Each table character is first mapped through a reflected single-int method, giving
            // the working table that all later lookups index.
            var currentResult = cipherTable
            if (currentResult != null) {
                val mapped = CharArray(currentResult.size)
                var i2 = 0
                while (i2 < currentResult.size) {
                    cipherCounter = (cipherSeed + 91) % 128
                    val c = currentResult[i2]
                    mapped[i2] = try {
                        // The Method is stored in ReflectionCache under this key, so the class
                        // load and name lookup happen once and later calls reuse it.
                        var method = ReflectionCache.members[-852166558]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                1425 - Color.red(0),
                                (41065 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                Color.blue(0) + 54
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.members[-852166558] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the caller sees the invoked method's own exception
                        // instead of the reflection wrapper, or the original error when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    i2++
                }
                currentResult = mapped
            }
            val widthChar = try {
                // Shares its key with the table-mapping lookup, so whichever runs first fills the
                // cache and the other reuses that method.
                var method = ReflectionCache.members[-852166558]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        AndroidCharacter.getMirror('0').code + 1377,
                        (41065 - Drawable.resolveOpacity(0, 0)).toChar(),
                        54 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(b1.toInt(), b2.toInt(), b2.toShort(), nameOut)
                    method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.members[-852166558] = method
                }
                (method as Method).invoke(null, cipherWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table is laid out as rows of this many characters, so a cell is at width * row +
            // column.
            val width = widthChar.code
            val decoded = CharArray(i)
            var i3 = i
            // For an odd length the last character is decoded on its own by subtracting s. For
            // example, with i = 5, position 4 is handled here and the pairs cover positions 0 to
            // 3.
            if (i % 2 != 0) {
                i3--
                decoded[i3] = (charArray!![i3].code - s).toChar()
            }
            // Pair decoding needs at least two remaining characters.
            if (i3 > 1) {
                val seed = cipherSeed + 57
                cipherCounter = seed % 128
                // The starting index depends on the parity of cipherSeed + 57, so pairs are taken
                // from either position 0 or position 1.
                if (seed % 2 != 0) {
                    state.index = 1
                } else {
                    state.index = 0
                }
                while (state.index < i3) {
                    state.charA = charArray!![state.index]
                    state.charB = charArray!![state.index + 1]
                    // Two equal characters skip the table and are each shifted down by s.
                    if (state.charA == state.charB) {
                        decoded[state.index] = (state.charA.code - s).toChar()
                        decoded[state.index + 1] = (state.charB.code - s).toChar()
                    } else {
                        // The reflected method receives state and width and returns a value that
                        // is compared with state.col2 to choose the branch.
                        val matchValue = try {
                            val args = arrayOf<Any?>(
                                state, state, width, state, state, width,
                                state, state, width, state, state, width, state
                            )
                            var method = ReflectionCache.members[-1316062875]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    343 - Gravity.getAbsoluteGravity(0, 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    35 - KeyEvent.normalizeMetaState(0)
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.members[-1316062875] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first character comes from a reflected index lookup and
                        // the second directly from row2 and col2.
                        if (matchValue == state.col2) {
                            cipherSeed = ((cipherCounter + 25) % 128)
                            val cipherIndex = try {
                                val args = arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                                var method = ReflectionCache.members[-1139171801]
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val cls = ReflectionCache.loadClass(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 711,
                                        (64742 - TextUtils.indexOf("", '0')).toChar(),
                                        66 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                    ) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeMethodName(b1.toInt(), b2.toInt(), (b2 + 1).toByte().toShort(), nameOut)
                                    method = cls.getMethod(
                                        nameOut[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.members[-1139171801] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val c = width * state.row2 + state.col2
                            decoded[state.index] = currentResult!![cipherIndex]
                            decoded[state.index + 1] = currentResult!![c]
                            cipherSeed = ((cipherCounter + 15) % 128)
                        } else {
                            // In the same row, both columns move one step left with wraparound.
                            // For example, with width 8, start 0 becomes 7 and col2 3 becomes 2.
                            if (state.row1 == state.row2) {
                                state.start =
                                    (state.start + width - 1) % width
                                state.col2 =
                                    (state.col2 + width - 1) % width
                                val c2 = width * state.row1 + state.start
                                val c3 = width * state.row2 + state.col2
                                decoded[state.index] = currentResult!![c2]
                                decoded[state.index + 1] = currentResult!![c3]
                            } else {
                                // In different rows, the columns are swapped, so each character
                                // takes the other's column within its own row.
                                val c4 = width * state.row1 + state.col2
                                val c5 = width * state.row2 + state.start
                                decoded[state.index] = currentResult!![c4]
                                decoded[state.index + 1] = currentResult!![c5]
                            }
                        }
                    }
                    // Advances by a whole pair, so the loop ends once index reaches i3.
                    state.index += 2
                    cipherSeed = ((cipherCounter + 49) % 128)
                }
            }
            // The XOR with a fixed constant covers all i positions, including the odd tail.
            var i4 = 0
            while (i4 < i) {
                decoded[i4] = (decoded[i4].code xor 13722).toChar()
                i4++
            }
            // The result is returned through objArr[0] because the function itself returns
            // nothing.
            objArr[0] = String(decoded)
        }

        /** Builds a member name from [nameBytes] into out[0]. */
        @JvmStatic
        private fun decodeMethodName(first: Int, second: Int, third: Short, out: Array<Any?>) {
            val source = nameBytes
            // first must be 0 or negative; a positive value makes the array size 1 - 3 * first
            // negative and allocation fails.
            val length = first * 3
            var index = 3 - second * 4
            // This seed becomes the first byte, and each later byte adds one entry from nameBytes
            // to the previous value.
            var value = third * 3 + 98
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var position: Int
            if (source == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            // The loop writes 1 - length bytes. With first = 0 it writes the seed byte and returns
            // before reading nameBytes at all.
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // This String constructor takes a high byte of 0, so each byte becomes one
                    // char holding its low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value += source!![index]
            }
        }
    }
}
