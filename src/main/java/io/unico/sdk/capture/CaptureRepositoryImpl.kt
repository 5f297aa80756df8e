/*
 * Sends capture requests through a RequestSender and turns successful payloads into
 * CaptureResponse values, passing failures on with their error unchanged. The companion decodes
 * strings at runtime. buildKey expands bytes from decodeKey into an ISO-8859-1 string.
 * decryptString turns packed int pairs into chars, using a key array built from encodedInts and
 * round steps reached through reflection. It stores each Method it finds in ReflectionCache.cache
 * under an int key, so the lookup happens once per key. The step counters are companion state
 * shared by load and decryptString.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method

/**
 * delegate performs the actual send, and titleColor is the CaptureResponseMapper applied to each
 * successful payload.
 */
class CaptureRepositoryImpl(private val delegate: RequestSender, private val titleColor: CaptureResponseMapper) : CaptureRepository {
    companion object {
        /**
         * Source bytes for buildKey's running sums, assigned by initKeys.
         */
        private var decodeKey: ByteArray? = null
        private var decodeSalt: Int = 0

        /**
         * Companion initializers run in textual order, so this block runs after decodeKey and
         * decodeSalt get their defaults and its assignments are kept; the counters declared below
         * are set only afterwards.
         */
        init {
            initKeys()
        }

        // Step counters; they never change a result.
        private var prevStep: Int = 0
        private var nextStep: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Key material that decryptString maps element by element into the key array x.
         */
        private var encodedInts: IntArray? = intArrayOf()

        /**
         * Throws the given throwable itself, without wrapping it; the generic return type lets
         * callers write throw rethrow(th) as an expression, although the outer throw is never
         * reached.
         */
        private fun <T : Throwable> rethrow(thrown: Throwable): T {
            @Suppress("UNCHECKED_CAST")
            throw thrown as T
        }

        // Decodes pairs of packed ints into chars with a 16-round Feistel scheme whose steps are reached by reflection.
        private fun decryptString(These: IntArray, salt: Int, resultHolder: Array<Any?>) {
            try {
                // Holds left, right and index, and the same object is passed to both reflected
                // calls in the block loop.
                val state = CipherState()
                val chars = CharArray(4)
                val output = CharArray(These.size * 2)
                var initialized = encodedInts
                // Cache key for the method that maps each key int; both passes below share it, so
                // whichever pass runs first does the lookup.
                val hash = -420434226
                // This first pass only fixes the length used below; its mapped values are not read
                // again.
                if (initialized != null) {
                    val decodedArray = IntArray(initialized.size)
                    for (i in initialized.indices) {
                        val value = initialized[i]
                        decodedArray[i] = try {
                            var method = ReflectionCache.cache[hash]
                            if (method == null) {
                                val clazz = ReflectionCache.findClass(
                                    2999 - TextUtils.indexOf("", "", 0),
                                    (59855 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    45 - Color.blue(0)
                                ) as Class<*>
                                val methodName = arrayOfNulls<Any>(1)
                                buildKey(0, 0, 0, methodName)
                                method = clazz.getMethod(methodName[0] as String, java.lang.Integer.TYPE)
                                ReflectionCache.cache[hash] = method
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (th: Throwable) {
                            // Reflection wraps exceptions thrown by the invoked method, and
                            // rethrowing the cause brings the original exception back to the
                            // caller.
                            throw th.cause ?: th
                        }
                        nextStep = (prevStep + 29) % 128
                    }
                    initialized = decodedArray
                }
                // x gets the second pass's values; the rounds read x[0] to x[15] and the final
                // step reads x[16] and x[17], so the key must hold at least 18 entries.
                val length = initialized!!.size
                val x = IntArray(length)
                var source = encodedInts
                if (source != null) {
                    val decoded = IntArray(source.size)
                    nextStep = (prevStep + 33) % 128
                    for (i in source.indices) {
                        prevStep = (nextStep + 105) % 128
                        val value = source[i]
                        decoded[i] = try {
                            var method = ReflectionCache.cache[hash]
                            if (method == null) {
                                val classIndex = 2999 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val clazz = ReflectionCache.findClass(
                                    classIndex,
                                    ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 59855).toChar(),
                                    45 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildKey(0, 0, 0, name)
                                method = clazz.getMethod(name[0] as String, java.lang.Integer.TYPE)
                                ReflectionCache.cache[hash] = method
                            }
                            (method as Method).invoke(null, value) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                    }
                    source = decoded
                }
                System.arraycopy(source, 0, x, 0, length)
                state.index = 0

                // Each pass reads These[index] and These[index + 1] and writes four chars from
                // output[index * 2], so index + 1 must stay inside These.
                while (state.index < These.size) {
                    nextStep = (prevStep + 85) % 128
                    // Each int splits into a high and a low 16-bit char, and the next lines join
                    // them back; for 0x00410042 the chars are 0x41 and 0x42, and left = (0x41 shl
                    // 16) + 0x42 = 0x00410042.
                    chars[0] = (These[state.index] shr 16).toChar()
                    chars[1] = These[state.index].toChar()
                    chars[2] = (These[state.index + 1] shr 16).toChar()
                    chars[3] = These[state.index + 1].toChar()
                    state.left = (chars[0].code shl 16) + chars[1].code
                    state.right = (chars[2].code shl 16) + chars[3].code
                    KeyState.reverse(x)

                    // Each of the 16 rounds mixes x[i] into left, looks up a table value from it,
                    // and gets b from the reflected round call; left then takes the old right and
                    // right takes b.
                    for (i in 0 until 16) {
                        state.left = state.left xor x[i]
                        val j = KeyState.tableLookup(state.left)
                        val b = try {
                            var method = ReflectionCache.cache[-1131739624]
                            if (method == null) {
                                val classIndex = 142 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val classKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val clazz = ReflectionCache.findClass(
                                    classIndex,
                                    classKey,
                                    45 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                ) as Class<*>
                                method = clazz.getMethod("", java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Object::class.java)
                                ReflectionCache.cache[-1131739624] = method
                            }
                            (method as Method).invoke(null, state, j, state, state) as Int
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }

                        state.left = state.right
                        state.right = b
                        nextStep = (prevStep + 101) % 128
                    }

                    // After the last round the halves are swapped back and mixed with x[16] on the
                    // right and x[17] on the left, then split into four chars again.
                    val temp = state.left
                    state.left = state.right
                    state.right = temp
                    state.right = state.right xor x[16]
                    state.left = state.left xor x[17]

                    chars[0] = (state.left ushr 16).toChar()
                    chars[1] = state.left.toChar()
                    chars[2] = (state.right ushr 16).toChar()
                    chars[3] = state.right.toChar()
                    KeyState.reverse(x)

                    output[state.index * 2] = chars[0]
                    output[state.index*2+1] = chars[1]
                    output[state.index*2+2] = chars[2]
                    output[state.index*2+3] = chars[3]

                    // The reflected call receives state after each block's chars are written, and
                    // it is looked up once and cached under its own key.
                    try {
                        var method = ReflectionCache.cache[257699308]
                        if (method == null) {
                            val classIndex = TextUtils.getOffsetBefore("", 0) + 72
                            val classKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 52498).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val clazz = ReflectionCache.findClass(
                                classIndex,
                                classKey,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 32
                            ) as Class<*>
                            method = clazz.getMethod("", java.lang.Object::class.java, java.lang.Object::class.java)
                            ReflectionCache.cache[257699308] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                // salt sets how many decoded chars are kept, and any trailing chars are dropped;
                // with These of size 4 the output holds 8 chars, and salt 5 keeps the first five.
                resultHolder[0] = String(output, 0, salt)
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        private fun initKeys() {
            decodeKey = ByteArray(0)
            decodeSalt = 66
        }

        /**
         * Builds a string of count * 4 + 1 bytes. The first byte is the starting salt, and each
         * later byte adds the next decodeKey byte to a running sum cut to a byte. With count 2
         * there are 9 bytes, and 8 key bytes are read starting at 4 - offset * 2.
         */
        private fun buildKey(base: Byte, count: Int, offset: Short, resultHolder: Array<Any?>) {
            var currentSalt = base * 3 + 104
            val resultLength = count * 4 + 1
            var keyIndex = 4 - offset * 2
            val decodeKey1 = decodeKey
            val decodedBytes = ByteArray(resultLength)
            var index: Int

            // When there is no key, the start index moves up by one and the salt restarts at the
            // old index plus resultLength.
            if (decodeKey1 == null) {
                val previousIndex = keyIndex
                keyIndex++
                currentSalt = previousIndex + resultLength
                index = 0
            } else {
                index = 0
            }

            while (true) {
                val nextIndex = index + 1
                decodedBytes[index] = currentSalt.toByte()
                if (nextIndex == resultLength) {
                    // ISO-8859-1 maps each byte to the char with the same value from 0 to 255, so
                    // the string length equals resultLength.
                    resultHolder[0] = String(decodedBytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = decodeKey1!![keyIndex]
                keyIndex++
                currentSalt += delta
                index = nextIndex
            }
        }
    }

    /**
     * Sends through delegate, then maps a Success payload through titleColor; a Failure is rebuilt
     * with the same error and is not mapped.
     */
    override suspend fun load(method: String, data: CaptureData, headers: List<String>
    ): ApiResult<CaptureResponse> {
        // counterA and counterB live in the companion, so every instance and every call updates
        // the same values.
        counterA = (counterB + 31) % 128
        val result = delegate.send(method, data, headers)
        val mapped: ApiResult<CaptureResponse> = when (result) {
            is ApiResult.Success -> ApiResult.Success(titleColor.map(result.data))
            is ApiResult.Failure -> ApiResult.Failure(result.error)
        }
        // counterB stays odd, because an odd counterB plus 31 gives an even counterA and so an odd
        // step; from the start value 1, the first call gives counterA 32 and step 59.
        val step = counterA + 27
        counterB = step % 128
        // Never taken: the counter arithmetic always yields an odd step.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return mapped
    }
}
