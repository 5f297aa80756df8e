/*
 * Holds camera details that Gson fills from snake_case JSON keys, and renders them in toString by
 * joining text segments recovered at runtime with each field's value. Each segment comes from
 * decodeString. It derives round keys from subkeys through a reflected int transform. It then runs
 * every pair of encoded ints through 16 Feistel rounds, and both the round step and the block
 * advance are reflected calls. Each reflected method is looked up once and kept in
 * ReflectionCache.methods under a fixed integer key, so later calls skip the class and method
 * lookup. decodeName supplies the method name for one of those lookups from nameBytes.
 */
package io.unico.internal

import android.os.SystemClock
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * All fields are nullable and private, so toString is the only readout shown. Kotlin's String plus
 * prints "null" for any field that is missing.
 */
internal data class CameraConfig(
        @SerializedName("camera_id")
        private val cameraId: String?,
        @SerializedName("lens_facing")
        private val lensFacing: String?,
        @SerializedName("encoders")
        private val encoders: List<String>?,
        @SerializedName("media_resolution")
        private val mediaResolution: Resolution?,
        @SerializedName("preview_resolution")
        private val previewResolution: Resolution?
) {
    override fun toString(): String {
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // Each length argument is a small platform-derived expression. For example,
        // TextUtils.lastIndexOf on an empty string returns -1, so the first segment asks for 28 -
        // (-1) = 29 chars. The sign test on the key timeout yields -1, 0 or 1, giving a length of
        // 11, 12 or 13.
        return decodeString(intArrayOf(), 28 - TextUtils.lastIndexOf("", '0', 0)).intern() + cameraId +
                decodeString(intArrayOf(),
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 12)
                        .intern() + lensFacing +
                decodeString(intArrayOf(), 11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern() +
                encoders +
                decodeString(intArrayOf(), 18 - View.MeasureSpec.getMode(0)).intern() + mediaResolution +
                decodeString(intArrayOf(), 19 - TextUtils.indexOf("", '0')).intern() + previewResolution + ")"
    }

    companion object {
        /**
         * Source of the round keys. decodeString reads indices 0 to 17 of its transformed copy, so
         * it needs at least 18 entries.
         */
        private val subkeys: IntArray? = intArrayOf()

        /**
         * Byte table read by decodeName, where each byte is subtracted from the running value to
         * give the next output byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decrypts an encoded literal with a 16-round Feistel cipher over 32-bit halves
        private fun decodeString(encoded: IntArray, length: Int): String {
            // state carries the two block halves and the read index. It is passed into the
            // reflected round and advance methods, so they work on the same fields the loop reads.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each encoded int yields two 16-bit chars, so the output needs twice as many chars as
            // there are input ints.
            val output = CharArray(encoded.size * 2)
            // Both key-transform loops use this same cache key, so the second loop reuses the
            // Method stored by the first.
            val cacheKey: Int = 1923097960
            var keys = subkeys
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    val key = keys[i]
                    try {
                        // The class and method lookup runs only on a cache miss. The Method is
                        // then stored, so later keys and later calls skip it.
                        var method = ReflectionCache.methods[cacheKey]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionCache.loadClass(
                                    (TextUtils.getTrimmedLength("") + 36526).toChar(),
                                    100 - Gravity.getAbsoluteGravity(0, 0),
                                    35 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1))
                                    as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[cacheKey] = method
                        }
                        transformed[i] = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, and rethrowing the cause surfaces that
                        // original exception. A throwable with no cause is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // keyCount is taken from the first transformed array, while the copied values come
            // from a second pass over subkeys. Both passes produce arrays of subkeys.size.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = subkeys
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val key = sourceKeys[i]
                    try {
                        var method = ReflectionCache.methods[cacheKey]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                    (36525 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    100 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    34 - Color.argb(0, 0, 0, 0)) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[cacheKey] = method
                        }
                        transformed[i] = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                // Each pair of ints is split into four 16-bit chars. toChar keeps the low 16 bits,
                // and shifting by 16 first keeps the high ones.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Adding high shl 16 to low rebuilds the original int. For example, 0x00010002
                // becomes chars 1 and 2, then 65536 + 2 again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverse is applied to roundKeys once here and once after the output whitening.
                // The rounds read keys 0 to 15 in the order left by this first call.
                BlockCipherState.reverse(roundKeys)
                // Each round XORs left with its key and passes the result through roundFunction.
                // It then takes next from the reflected call, moving right into left and next into
                // right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next: Int
                    try {
                        var method = ReflectionCache.methods[1053420058]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(Color.red(0).toChar(),
                                    771 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 52) as Class<*>
                            method = type.getMethod(decodeName(-1, 0, 0), Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods[1053420058] = method
                        }
                        // The reflected method receives state three times plus the mixed value,
                        // and its int result becomes the new right half.
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the final round's exchange. Keys 16 and 17 are then XORed into
                // right and left, which is why roundKeys must have at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr and toChar split each half back into two chars, in the same high-then-low
                // order used when reading.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverse(roundKeys)
                // The output position is twice the int index, so the block read at ints i and i+1
                // fills chars 2i to 2i+3.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methods[963877930]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(View.MeasureSpec.getMode(0).toChar(),
                                ViewConfiguration.getTapTimeout() shr 16,
                                TextUtils.lastIndexOf("", '0') + 34) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[963877930] = method
                    }
                    // advances to the next block
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, and any trailing chars are dropped. length
            // must not exceed output.size, or the String constructor throws.
            return String(output, 0, length)
        }

        // Builds the name of the reflected method from the name table
        private fun decodeName(start: Int, count: Int, base: Int): String {
            // As called with (-1, 0, 0), source starts at 3, last is 0 and current is 65, so the
            // result array holds a single byte.
            var source = start + 4
            val last = count * 4
            var current = base * 2 + 65
            val bytes = nameBytes
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                // When nameBytes is null, current is lowered by last, which changes nothing when
                // count is 0.
                current += -last
            }
            while (true) {
                source++
                result[index] = current.toByte()
                val nextIndex = index + 1
                // The check comes after the write, so the result holds last + 1 bytes. With count
                // 0, the loop returns after one byte without reading the table.
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // source was pre-incremented above, so the first byte subtracted is at start + 5.
                current += -bytes!![source]
                index = nextIndex
            }
        }
    }
}
