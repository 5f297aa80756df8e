/*
 * ClientInfo carries eleven nullable string fields that Gson maps to the JSON keys named in
 * @SerializedName, and gives them value equality, hashing and a labelled text form. The companion
 * object builds the labels that toString places before each field value: decodeChars maps
 * characters through a char table, and decryptBlocks runs sixteen rounds over pairs of packed ints
 * using round keys. Both helpers call methods found by reflection, stored in ReflectionCache under
 * integer ids and named with buildName's output. The companion counters are shared mutable state;
 * each method rewrites them modulo 128, and several branches depend on their parity.
 */
package io.unico.internal

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import java.nio.charset.Charset

/**
 * Every property is a private val that defaults to null, so a caller can pass any subset of
 * arguments, and the JSON key for each field is fixed by its annotation rather than by the
 * property name.
 */
class ClientInfo(
    @SerializedName("os") private val os: String? = null,
    @SerializedName("osVersion") private val osVersion: String? = null,
    @SerializedName("fingerprint") private val fingerprint: String? = null,
    @SerializedName("hostname") private val hostname: String? = null,
    @SerializedName("userHash") private val userHash: String? = null,
    @SerializedName("productId") private val productId: String? = null,
    @SerializedName("key") private val key: String? = null,
    @SerializedName("accountId") private val accountId: String? = null,
    @SerializedName("releaseVersion") private val releaseVersion: String? = null,
    @SerializedName("releaseChannel") private val releaseChannel: String? = null,
    @SerializedName("releasePlatform") private val releasePlatform: String? = null
) {
    companion object {
        /**
         * buildName reads its subtraction steps from this array, starting at index 4 when offset
         * is 0, so the array must be long enough for the requested count.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 200

        /**
         * These counters live in the companion object, so every ClientInfo instance and every
         * thread shares them, and nothing synchronises the updates; decodeTick and decodeTock
         * serve the two decoders, and memberTick and memberTock serve equals, hashCode and
         * toString.
         */
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1
        private var memberTick: Int = 0
        private var memberTock: Int = 1

        /**
         * decodeChars never edits this table in place; on each call it writes a converted copy to
         * a local array, so repeated calls start from the same entries.
         */
        private val charTable: CharArray = charArrayOf()
        private val charTableSeed: Int = -448221288
        /**
         * decodeChars checks useByteInput first, then useCharInput, and only falls through to the
         * int-data path when both are false.
         */
        private val useCharInput = true

        private val useByteInput = true
        /**
         * decryptBlocks reads entries 0 to 15 as per-round keys and entries 16 and 17 as final XOR
         * keys, so after conversion this array needs at least 18 entries.
         */
        private val cipherKey: IntArray = intArrayOf()

        // Decrypts pairs of packed ints with the round keys and writes the first `size` chars to output[0].
        private fun decryptBlocks(input: IntArray, size: Int, output: Array<Any?>) {
            // result holds two 16-bit chars for every input int; for example, four input ints give
            // eight chars before trimming to size.
            val state = BlockState()
            val buffer = CharArray(4)
            val result = CharArray(input.size * 2)

            // First pass: each key int is passed through the reflected one-int method, stored
            // under id 1923097960, and the converted values replace the local reference; the
            // original cipherKey array is left unchanged.
            var localIntArray = cipherKey
            if (localIntArray != null) {
                val arr = IntArray(localIntArray.size)
                decodeTick = (decodeTock + 103) % 128
                for (index in arr.indices) {
                    val value = localIntArray[index]
                    val decoded = try {
                        // The method is looked up by its integer id. On a miss it is resolved from
                        // a class loaded with three computed arguments and then stored under the
                        // same id, so a later get can return it without reflection.
                        var method: Any? = ReflectionCache.methods.get(1923097960)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(
                                (36527 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                100 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                35 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1923097960, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception; when there is no cause, the caught throwable itself is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    arr[index] = decoded
                }
                localIntArray = arr
            }

            // dataLocal is sized from the first pass but filled from the second pass; both passes
            // convert the same cipherKey, so their lengths match and the arraycopy cannot overrun.
            val dataLocal = IntArray(localIntArray.size)
            var dataArr = cipherKey
            if (dataArr != null) {
                // The second pass reuses id 1923097960, so after the first loop has stored the
                // method, every lookup here is a hit.
                decodeTock = (decodeTick + 63) % 128
                val arr = IntArray(dataArr.size)
                for (index in arr.indices) {
                    val value = dataArr[index]
                    val decoded = try {
                        var method: Any? = ReflectionCache.methods.get(1923097960)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (36526 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                                100 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                33 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1923097960, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    arr[index] = decoded
                }
                dataArr = arr
            }

            System.arraycopy(dataArr, 0, dataLocal, 0, localIntArray.size)

            state.position = 0
            // Each iteration consumes the ints at position and position + 1, so those two indices
            // must exist whenever the loop body runs; the reflected call at the bottom of the loop
            // moves position forward.
            while (state.position < input.size) {
                // Each int is split into its high and low 16-bit halves and then joined again, so
                // left equals input[position]; for example, 0x12345678 gives chars 0x1234 and
                // 0x5678 and recombines to 0x12345678.
                buffer[0] = (input[state.position] shr 16).toChar()
                buffer[1] = input[state.position].toChar()
                buffer[2] = (input[state.position + 1] shr 16).toChar()
                buffer[3] = input[state.position + 1].toChar()

                state.left = (buffer[0].code shl 16) + buffer[1].code
                state.right = (buffer[2].code shl 16) + buffer[3].code

                BlockState.mixKey(dataLocal)

                var offset = 0
                // Each round XORs left with round key offset, feeds the result to roundFunction,
                // and gets the new right half from the reflected four-argument method before
                // swapping the halves.
                while (offset < 16) {
                    val step = decodeTick + 101
                    decodeTock = step % 128
                    // The even branch runs the same round but adds 57 to offset, which pushes
                    // offset past 16 and ends the loop after that round; the odd branch steps
                    // through all sixteen keys one by one.
                    if (step % 2 == 0) {
                        state.left = state.left xor dataLocal[offset]
                        val mixed = BlockState.roundFunction(state.left)
                        val swapped = try {
                            var method: Any? = ReflectionCache.methods.get(1053420058)
                            if (method == null) {
                                val first = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                                val second = TextUtils.lastIndexOf("", '0', 0) + 772
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    second,
                                    52 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                buildName(zero, zero.toInt(), zero, name)
                                // The method name comes from buildName with count 0, so it is a
                                // single character and nameBytes is not read.
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(1053420058, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The old right half becomes the new left half, and the reflected result
                        // becomes the new right half; this swap is what carries each round's
                        // output into the next round.
                        state.left = state.right
                        state.right = swapped
                        offset += 57
                        continue
                    }

                    state.left = state.left xor dataLocal[offset]
                    val mixed = BlockState.roundFunction(state.left)
                    val swapped = try {
                        var method: Any? = ReflectionCache.methods.get(1053420058)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                771 - Color.green(0),
                                52 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildName(zero, zero.toInt(), zero, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1053420058, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = swapped
                    offset++
                }

                // This swap undoes the exchange made by the final round before the two whitening
                // keys, 16 and 17, are XORed in.
                val tmpSwapAnalysis = state.left
                state.left = state.right
                state.right = tmpSwapAnalysis

                state.right = state.right xor dataLocal[16]
                state.left = state.left xor dataLocal[17]

                // ushr takes the top 16 bits without sign extension; toChar then keeps the low 16
                // bits. For example, left 0xABCD1234 becomes the chars 0xABCD and 0x1234.
                buffer[0] = (state.left ushr 16).toChar()
                buffer[1] = state.left.toChar()
                buffer[2] = (state.right ushr 16).toChar()
                buffer[3] = state.right.toChar()

                BlockState.mixKey(dataLocal)

                // The write offset is position * 2 because each input int becomes two output
                // chars.
                result[state.position * 2] = buffer[0]
                result[state.position * 2 + 1] = buffer[1]
                result[state.position * 2 + 2] = buffer[2]
                result[state.position * 2 + 3] = buffer[3]

                // Advances the block position
                try {
                    var method: Any? = ReflectionCache.methods.get(963877930)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (android.os.Process.myPid() shr 22).toChar(),
                            Color.rgb(0, 0, 0) + 16777216,
                            33 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(963877930, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first size chars are kept, so size must not exceed input.size * 2; a larger
            // value makes the String constructor throw StringIndexOutOfBoundsException.
            output[0] = String(result, 0, size)
        }

        // Decodes chars through the char table, reading indices from key bytes, text chars or data ints.
        private fun decodeChars(text: String?, delta: Int, data: IntArray?, key: String?, outWrapper: Array<Any?>) {
            decodeTock = (decodeTick + 37) % 128
            // The key is converted to bytes once here; the byte path below needs it non-null,
            // because the !! at the length read throws NullPointerException when key is null.
            val keyBytes = key?.toByteArray(Charset.forName(""))
            val textChars = if (text != null) {
                decodeTock = (decodeTick + 47) % 128
                text.toCharArray()
            } else {
                null
            }
            val cursor = DecodeCursor()
            var table = charTable

            if (table != null) {
                // Each table char goes through the reflected method stored under id -1903672821,
                // and the converted values go into a fresh array that only this call uses.
                val arr = CharArray(table.size)
                for (index in arr.indices) {
                    val value = table[index]
                    val decoded = try {
                        var method: Any? = ReflectionCache.methods.get(-1903672821)
                        if (method == null) {
                            val first = (View.resolveSize(0, 0) + 5104).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = ReflectionCache.loadClass(
                                first,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 910,
                                -16777180 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            // The seed argument 0x16 gives buildName a first byte of 0x16 * 2 + 65
                            // = 109, and count 0 makes that the whole name.
                            buildName(zero, zero.toInt(), (zero.toInt() or 0x16).toByte(), name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1903672821, method)
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    arr[index] = decoded
                }
                table = arr
            }

            val seed = charTableSeed
            // shift is the output of the reflected method stored under id 821754110, applied to
            // charTableSeed, and every output char in the three paths below is reduced by it.
            val shift = try {
                var method: Any? = ReflectionCache.methods.get(821754110)
                if (method == null) {
                    val first = Color.argb(0, 0, 0, 0).toChar()
                    val second = 229 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionCache.loadClass(
                        first,
                        second,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(821754110, method)
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // In the byte path the output length equals the key's byte count, and each char is
            // looked up in the converted table by an index derived from a key byte and delta.
            if (useByteInput) {
                cursor.length = keyBytes!!.size
                val arr = CharArray(cursor.length)
                cursor.index = 0
                decodeTick = (decodeTock + 23) % 128
                while (cursor.index < cursor.length) {
                    val step = decodeTock + 21
                    decodeTick = step % 128
                    // Which formula runs depends on the parity of decodeTock + 21. The odd formula
                    // reduces a key byte modulo delta and shifts the table char right by shift;
                    // the even formula reads the key from its end, adds delta, and subtracts
                    // shift.
                    if (step % 2 != 0) {
                        arr[cursor.index] =
                            (table[keyBytes[cursor.length * cursor.index] % delta].code ushr shift).toChar()
                        // Advances the cursor
                        try {
                            // The cursor advances only through this reflected method stored under
                            // id -1784288645, which receives the cursor object twice; the loop
                            // does not increment cursor.index itself.
                            var method: Any? = ReflectionCache.methods.get(-1784288645)
                            if (method == null) {
                                val first = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val owner = ReflectionCache.loadClass(
                                    first,
                                    2479 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    35 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                // With seed 0x15, buildName yields the single byte 0x15 * 2 + 65 =
                                // 107 as the method name.
                                buildName(zero, zero.toInt(), (zero.toInt() or 0x15).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1784288645, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        arr[cursor.index] =
                            (table[keyBytes[cursor.length - 1 - cursor.index] + delta].code - shift).toChar()
                        try {
                            var method: Any? = ReflectionCache.methods.get(-1784288645)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    KeyEvent.keyCodeFromString("").toChar(),
                                    (ViewConfiguration.getTouchSlop() shr 8) + 2479,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                buildName(zero, zero.toInt(), (zero.toInt() or 0x15).toByte(), name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1784288645, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                outWrapper[0] = String(arr)
                return
            }

            if (useCharInput) {
                decodeTick = (decodeTock + 105) % 128
                // The char path requires text to be non-null. It reads text from its last char to
                // its first, so for text "ab" the output's first char comes from 'b' and its
                // second from 'a'.
                cursor.length = textChars!!.size
                val arr = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    arr[cursor.index] =
                        (table[textChars[cursor.length - 1 - cursor.index].code - delta].code - shift).toChar()
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1784288645)
                        if (method == null) {
                            val first = View.resolveSizeAndState(0, 0, 0).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val owner = ReflectionCache.loadClass(
                                first,
                                2479 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                KeyEvent.getModifierMetaStateMask().toByte() + 35
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildName(zero, zero.toInt(), (zero.toInt() or 0x15).toByte(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1784288645, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                outWrapper[0] = String(arr)
                return
            }

            // The int-data path also reverses its input, indexes the table with each value minus
            // delta, and advances the cursor directly instead of through reflection; data must be
            // non-null.
            cursor.length = data!!.size
            val arr = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decodeTock = (decodeTick + 21) % 128
                arr[cursor.index] = (table[data[cursor.length - 1 - cursor.index] - delta].code - shift).toChar()
                cursor.index++
                decodeTock = (decodeTick + 89) % 128
            }
            outWrapper[0] = String(arr)
        }

        // Builds a reflective member name from the name bytes.
        private fun buildName(count: Byte, offset: Int, seed: Byte, out: Array<Any?>) {
            // With offset 0, index starts at 3 and is incremented before each read, so the first
            // byte read from nameBytes is at index 4.
            var index = 3 - offset * 3
            // Each unit of count adds three bytes to the name; count 0 gives length 1, so the loop
            // stores only the first value, seed * 2 + 65, and returns before reading nameBytes.
            val length = count * 3 + 1
            var value = seed * 2 + 65
            val bytes = nameBytes
            val built = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value = -index + value
            }
            while (true) {
                val next = position + 1
                // After the first byte, each byte is the previous value minus the next nameBytes
                // entry, and toByte keeps only the low eight bits of that running value.
                built[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length characters.
                    out[0] = String(built, Charsets.ISO_8859_1)
                    return
                }
                val step = bytes[index]
                position = next
                value = -step + value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        val guard = memberTick + 115
        memberTock = guard % 128
        if (guard % 2 == 0) {
            throw NullPointerException()
        }

        // Two references to the same object are equal without any field comparison.
        if (this === other) {
            return true
        }
        if (other !is ClientInfo) {
            return false
        }

        val casted: ClientInfo = other

        // Fields are compared in declaration order with Kotlin's null-aware !=, so two nulls count
        // as equal, and the first mismatch decides the result.
        if (os != casted.os) {
            return false
        }
        // When osVersion differs, control skips this whole block and reaches the false at the end
        // of the method.
        if (osVersion == casted.osVersion) {
            if (fingerprint != casted.fingerprint) {
                val next = memberTick + 101
                memberTock = next % 128
                return next % 2 == 0
            }
            if (hostname != casted.hostname) {
                memberTock = (memberTick + 91) % 128
                return false
            }
            if (userHash != casted.userHash) {
                return false
            }
            if (productId != casted.productId) {
                return false
            }
            if (key != casted.key) {
                return false
            }
            if (accountId != casted.accountId) {
                return false
            }
            if (releaseVersion != casted.releaseVersion) {
                memberTock = (memberTick + 85) % 128
                return false
            }
            if (releaseChannel != casted.releaseChannel) {
                val next = memberTick + 29
                memberTock = next % 128
                return next % 2 == 0
            }
            if (releasePlatform != casted.releasePlatform) {
                memberTick = (memberTock + 93) % 128
                return false
            }
            // All eleven fields match, so the two objects are equal.
            return true
        }
        return false
    }

    /**
     * The hash combines all eleven fields in the same order equals uses, multiplying by 31 at each
     * step; a null field contributes 0 except where the releasePlatform branch sets 1.
     */
    override fun hashCode(): Int {
        var platformHash = 0
        // Each null check also advances one of the shared counters, so hashCode has side effects
        // on state that equals and toString read.
        val osHash = os?.hashCode() ?: 0
        val osVersionHash = if (osVersion == null) {
            memberTock = (memberTick + 37) % 128
            0
        } else {
            osVersion.hashCode()
        }
        val fingerprintHash = if (fingerprint == null) {
            memberTick = (memberTock + 41) % 128
            0
        } else {
            fingerprint.hashCode()
        }
        val hostnameHash = hostname?.hashCode() ?: 0
        val userHashHash = userHash?.hashCode() ?: 0
        val productIdHash = productId?.hashCode() ?: 0
        val keyHash = if (key == null) {
            memberTick = (memberTock + 27) % 128
            0
        } else {
            key.hashCode()
        }
        val accountIdHash = if (accountId == null) {
            memberTick = (memberTock + 5) % 128
            0
        } else {
            accountId.hashCode()
        }
        val releaseVersionHash = releaseVersion?.hashCode() ?: 0
        val releaseChannelHash = if (releaseChannel == null) {
            memberTock = (memberTick + 25) % 128
            0
        } else {
            releaseChannel.hashCode()
        }
        if (releasePlatform == null) {
            val next = memberTick + 3
            memberTock = next % 128
            if (next % 2 == 0) {
                platformHash = 1
            }
        } else {
            platformHash = releasePlatform.hashCode()
        }
        // As an example, if only os is set, its hash h is multiplied by 31 ten times, and the
        // other ten terms add nothing when platformHash is 0.
        return (((((((((osHash * 31 + osVersionHash) * 31 + fingerprintHash) * 31 + hostnameHash) * 31 +
            userHashHash) * 31 + productIdHash) * 31 + keyHash) * 31 + accountIdHash) * 31 +
            releaseVersionHash) * 31 + releaseChannelHash) * 31 + platformHash
    }

    override fun toString(): String {
        val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
        val beforeOsOut = arrayOfNulls<Any>(1)
        // Each label comes from a decoder call whose delta is built from a platform value; here
        // any key-repeat delay below 65536 shifts to 0, which makes delta 127.
        decodeChars(null, (keyRepeatDelay shr 16) + 127, null, "", beforeOsOut)
        // intern returns the pooled canonical instance, so equal labels produced on different
        // calls share one String object.
        val beforeOs = (beforeOsOut[0] as String).intern()
        val os = this.os

        val threadPriority = android.os.Process.getThreadPriority(0)
        val beforeOsVersionOut = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, the shift by 6 gives
        // 0, and delta is 127.
        decodeChars(null, ((threadPriority + 20) shr 6) + 127, null, "", beforeOsVersionOut)
        val beforeOsVersion = (beforeOsVersionOut[0] as String).intern()
        val osVersion = this.osVersion

        val fingerprintBlocks = intArrayOf()
        // indexOf on an empty string returns -1, so the size passed to decryptBlocks is 13 - (-1)
        // = 14.
        val indexOf = TextUtils.indexOf("", '0', 0)
        val beforeFingerprintOut = arrayOfNulls<Any>(1)
        decryptBlocks(fingerprintBlocks, 13 - indexOf, beforeFingerprintOut)
        val beforeFingerprint = (beforeFingerprintOut[0] as String).intern()
        val fingerprint = this.fingerprint

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val beforeHostnameOut = arrayOfNulls<Any>(1)
        decodeChars(
            null,
            128 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            null,
            "",
            beforeHostnameOut
        )
        val beforeHostname = (beforeHostnameOut[0] as String).intern()
        val hostname = this.hostname

        val deadChar = KeyEvent.getDeadChar(0, 0)
        val beforeUserHashOut = arrayOfNulls<Any>(1)
        decodeChars(null, deadChar + 127, null, "", beforeUserHashOut)
        val beforeUserHash = (beforeUserHashOut[0] as String).intern()
        val userHash = this.userHash

        val productIdBlocks = intArrayOf()
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val beforeProductIdOut = arrayOfNulls<Any>(1)
        // For any getMaxKeyCode value below 65536 the shift gives 0, so the size is 12.
        decryptBlocks(productIdBlocks, 12 - (maxKeyCode shr 16), beforeProductIdOut)
        val beforeProductId = (beforeProductIdOut[0] as String).intern()
        val productId = this.productId

        // Packed position 0 holds group 0, so delta is 127.
        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
        val beforeKeyOut = arrayOfNulls<Any>(1)
        decodeChars(null, packedPositionGroup + 127, null, "", beforeKeyOut)
        val beforeKey = (beforeKeyOut[0] as String).intern()
        val key = this.key

        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val beforeAccountIdOut = arrayOfNulls<Any>(1)
        decodeChars(
            null,
            128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
            null,
            "",
            beforeAccountIdOut
        )
        val beforeAccountId = (beforeAccountIdOut[0] as String).intern()
        val accountId = this.accountId

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val beforeReleaseVersionOut = arrayOfNulls<Any>(1)
        decodeChars(
            null,
            128 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
            null,
            "",
            beforeReleaseVersionOut
        )
        val beforeReleaseVersion = (beforeReleaseVersionOut[0] as String).intern()
        val releaseVersion = this.releaseVersion

        val minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity()
        val beforeReleaseChannelOut = arrayOfNulls<Any>(1)
        decodeChars(null, (minimumFlingVelocity shr 16) + 127, null, "", beforeReleaseChannelOut)
        val beforeReleaseChannel = (beforeReleaseChannelOut[0] as String).intern()
        val releaseChannel = this.releaseChannel

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val beforeReleasePlatformOut = arrayOfNulls<Any>(1)
        decodeChars(
            null,
            128 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
            null,
            "",
            beforeReleasePlatformOut
        )
        // Each label sits directly before its field's value, and a null field is written as the
        // text "null" by string concatenation.
        val text = beforeOs + os + beforeOsVersion + osVersion + beforeFingerprint + fingerprint +
            beforeHostname + hostname + beforeUserHash + userHash + beforeProductId + productId +
            beforeKey + key + beforeAccountId + accountId + beforeReleaseVersion + releaseVersion +
            beforeReleaseChannel + releaseChannel + (beforeReleasePlatformOut[0] as String).intern() +
            releasePlatform + ""

        val next = memberTock + 19
        memberTick = next % 128
        if (next % 2 != 0) {
            val trap = 76 / 0
        }
        return text
    }
}
