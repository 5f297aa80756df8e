/*
 * Supplies a RootComponentHolder on demand: invoke delegates to createParams, which wraps the
 * RootComponent found through ServiceLocator or, when none is found, throws NotImplementedError
 * with a message built by decipherStr. The companion object holds mutable counters, a decode table
 * and key parts that all calls share. Its init block must set the table and keys before the
 * singleton instance exists, because decipherChunk reads decodeTable and decipherStr reads K1, K2
 * and K3. decipherStr looks up helper methods by reflection, gets their names from decipherChunk,
 * and caches them in ReflectionCache.methodCache under fixed integer keys.
 */
package io.unico.sdk.capture

import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Implements a no-argument function type, so the instance can be passed wherever a factory
 * returning RootComponentHolder is expected.
 */
internal class PictureInPictureParamsProvider : () -> RootComponentHolder {

    override fun invoke(): RootComponentHolder {
        // Steps the shared stateD counter, stores it modulo 128 in stateC, and lets the parity of
        // next pick the branch; both branches take their result from createParams.
        val next = stateD + 87
        stateC = next % 128
        val result: RootComponentHolder
        if (next % 2 != 0) {
            result = createParams()
            // obfuscation trap: throws ArithmeticException
            68 / 0
        } else {
            result = createParams()
        }
        return result
    }

    fun createParams(): RootComponentHolder {
        // The null check below decides the path: a found component is cast and wrapped, and
        // anything else falls through to the error path.
        val rootComponent = ServiceLocator.resolve(RootComponent::class)
        if (rootComponent != null) {
            return RootComponentHolder(rootComponent as RootComponent)
        }
        val simpleName = RootComponent::class.simpleName
        // Shifting the tap timeout right by 16 bits produces the tableShift argument that
        // decipherStr adds to the third table character.
        val tapTimeout = ViewConfiguration.getTapTimeout()
        val mask = (51571 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        // One-slot array used as an output parameter; decipherStr writes its decoded string into
        // out[0].
        val out = arrayOfNulls<Any>(1)
        decipherStr("\u0000\u0000\u0000\u0000", tapTimeout shr 16, "", mask, "", out)
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    companion object {

        /**
         * Each key part is XORed with this constant before it is mixed into every output character
         * of decipherStr.
         */
        private const val K = -0x5511e9ecee1fb798L

        /**
         * Read by decipherChunk; entries are indexed only when the requested chunk is longer than
         * one byte.
         */
        private var decodeTable: ByteArray? = null
        /**
         * Only its low three bits are used, as the base byte of one method name in decipherStr.
         */
        private var decodeSeed = 0
        /**
         * These counters are stepped modulo 128, and their parity picks branches in invoke and
         * decipherStr.
         */
        private var state = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1

        // Key parts, set by initFromKeys
        private var K1 = 0L
        private var K2 = 0
        private var K3 = '\u0000'

        val instance: PictureInPictureParamsProvider

        /**
         * Order matters: the table and seed are set before the keys, and the instance is created
         * last. The final step sets stateC to (1 + 37) % 128 = 38.
         */
        init {
            decodeSeed = 0
            initFromIslands()
            state = 0
            stateB = 1
            stateC = 0
            stateD = 1
            initFromKeys()
            instance = PictureInPictureParamsProvider()
            stateC = (stateD + 37) % 128
        }

        private fun initFromIslands() {
            decodeTable = byteArrayOf()
            // 250 and 7 = 2, so decipherStr later calls decipherChunk with base 2 and start -1.
            decodeSeed = 250
        }

        private fun initFromKeys() {
            K1 = -6129937771644565400L
            K2 = 840912310
            K3 = '\u4868'
        }

        /**
         * Decodes a short byte-encoded string from the decode table into out[0].
         */
        private fun decipherChunk(base: Int, start: Short, lengthCode: Byte, out: Array<Any?>) {
            // The first byte is base + 109, and each later byte adds data[seed] to the previous
            // one, with seed starting at start + 4. For example, with lengthCode 0, size is 1, so
            // the loop writes base + 109 and returns without indexing data.
            var seed = start + 4
            val size = 1 - lengthCode * 3
            val data = decodeTable
            var v = base + 109
            val result = ByteArray(size)
            var idx = 0
            // With no table, the starting seed is folded into the first byte instead.
            if (data == null) {
                v += seed
            }
            while (true) {
                val nextIdx = idx + 1
                result[idx] = v.toByte()
                seed++
                if (nextIdx == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                v = data!![seed] + v
                idx = nextIdx
            }
        }

        /**
         * Decodes [input] with [key] and [table] into out[0]; the index arithmetic
         * runs through reflectively resolved helper methods.
         */
        private fun decipherStr(
            table: String?,
            tableShift: Int,
            input: String?,
            mask: Char,
            key: String?,
            out: Array<Any?>
        ) {
            // Steps stateB into state; the parity of first chooses a branch before any decoding
            // starts.
            val first = stateB + 77
            var second = first % 128
            state = second
            if (first % 2 != 0) {
                // obfuscation trap: throws ArithmeticException
                31 / 0
            }
            val keyChars: CharArray?
            if (key == null) {
                keyChars = null
            } else {
                // Updates stateB from the running value; both branches produce keyChars from key.
                second += 63
                stateB = second % 128
                if (second % 2 == 0) {
                    keyChars = key.toCharArray()
                    34 / 0
                } else {
                    keyChars = key.toCharArray()
                }
            }
            val inputChars = input?.toCharArray()
            val tableChars: CharArray?
            if (table != null) {
                val third = stateB + 31
                state = third % 128
                if (third % 2 != 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            // Holds the loop position (index) and a value (value) shared with the reflective
            // helpers; value is read back after the helper that receives bio is called.
            val bio = ErrorBio()
            // key, table and input must all be non-null. The table needs at least three chars, and
            // the key needs at least four because of the index % 4 lookup.
            val length = keyChars!!.size
            val keyCopy = CharArray(length)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, length)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked and only the third table char is shifted. toChar
            // keeps the low 16 bits of tableShift.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val outputLength = inputChars!!.size
            val output = CharArray(outputLength)
            bio.index = 0
            // Runs once for each input char: it resolves two indices through helpers, updates bio,
            // derives a new table char, and then writes one output char.
            while (bio.index < outputLength) {
                state = (stateB + 15) % 128
                val tableIndex = try {
                    // The Method is resolved and its name decoded only on first use. Later
                    // iterations reuse the cached entry.
                    var method = ReflectionCache.methodCache.get(1654971293)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            AndroidCharacter.getMirror('0').code + 1045,
                            (TextUtils.getOffsetAfter("", 0) + 13107).toChar(),
                            101 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decipherChunk(b.toInt(), b1.toShort(), (b1 + 1).toByte(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1654971293, method)
                    }
                    (method as Method).invoke(null, bio) as Int
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions in InvocationTargetException; rethrowing
                    // the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method = ReflectionCache.methodCache.get(1611408395)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            105 - View.combineMeasuredStates(0, 0),
                            (35617 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            (android.os.Process.myTid() shr 22) + 37
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methodCache.put(1611408395, method)
                    }
                    (method as Method).invoke(null, bio) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is used cyclically over its first four chars; index 5 reads keyCopy[1].
                val keyChar = keyCopy[bio.index % 4]
                val tableChar = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    // The helper receives bio, the key char scaled by 32718, and the table char
                    // code, filled into args by position.
                    args[1] = keyChar.code * 32718
                    args[0] = bio
                    var method = ReflectionCache.methodCache.get(-1984982868)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            1572 - View.resolveSizeAndState(0, 0, 0),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 51
                        ) as Class<*>
                        val b = (decodeSeed and 7).toByte()
                        val b1 = (b - 3).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // With decodeSeed 250, b is 2 and b1 is -1, so lengthCode is 0 and the
                        // name is one char long.
                        decipherChunk(b.toInt(), b1.toShort(), (b1 + 1).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1984982868, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyChar2 = keyCopy[keyIndex]
                val tableChar2 = tableCopy[tableIndex]
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableChar2.code
                    args[0] = keyChar2.code * 32718
                    var method = ReflectionCache.methodCache.get(-926706974)
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            411 - TextUtils.indexOf("", '0'),
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 44
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decipherChunk(b.toInt(), b1.toShort(), (b1 + 1).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-926706974, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both working arrays are updated at keyIndex, so later iterations see the changed
                // values.
                tableCopy[keyIndex] = decoded
                keyCopy[keyIndex] = bio.value
                val position = bio.index
                val inputChar = inputChars[bio.index]
                // The output char is the low 16 bits of the XOR of the updated key char, the input
                // char and the three K-masked key parts. The K2 and K3 terms are cut to Int, and
                // K3 further to Char, before being widened again.
                output[position] = (keyCopy[keyIndex].code.toLong() xor inputChar.code.toLong() xor (K1 xor K)
                        xor (K2.toLong() xor K).toInt().toLong()
                        xor (K3.code.toLong() xor K).toInt().toChar().code.toLong()).toInt().toChar()
                bio.index++
                state = (stateB + 119) % 128
            }
            out[0] = String(output)
        }
    }

}
