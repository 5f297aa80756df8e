/*
 * Encrypts strings and decrypts byte payloads with a javax.crypto Cipher, taking key and IV bytes
 * either from the KeyProvider or from a KeyMode. The cipher transformation, key algorithm and
 * charset names are not literals: decodeChars builds them at runtime from a character table held
 * in the companion object. decodeChars looks up its helper methods by reflection and caches them
 * in ReflectionCache.methods. The companion init runs initMethodNames and initTables before its
 * first decode, and every later decode relies on that order. encryptString returns Base64
 * ciphertext, and decrypt routes by mode to decryptWith, which yields null on failure.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.nimbusds.jose.util.Base64
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * [Decryptor] that encrypts strings and decrypts payloads with the key and iv
 * supplied by a [KeyProvider], or with a key from the given [KeyMode].
 */
class DefaultDecryptor(private val keyProvider: KeyProvider) : Decryptor {

    /**
     * decrypt passes defaultIv as the IV argument for KeyMode.FIRST and passes defaultKey as the
     * IV argument for KeyMode.SECOND.
     */
    private val defaultIv = byteArrayOf()
    private val defaultKey = byteArrayOf()

    /**
     * Pairs the key bytes with the IV bytes for one cipher call; it reads no state of the
     * enclosing instance.
     */
    inner class KeySet(val key: ByteArray, val iv: ByteArray)

    /**
     * Fetches a new KeySet from the provider on every call, so a change in the provider takes
     * effect on the next encryption.
     */
    override fun encryptString(plain: String): String {
        val keySet = fetchKeySet()
        // The transformation name is decoded again on each call from a table slice whose key,
        // start and length come from platform calls; the companion's transformation field is not
        // read.
        val transformationKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val cipher = Cipher.getInstance(
            decodeChars(
                transformationKey,
                1 - currentThreadTimeMillis.compareTo(-1L),
                (jumpTapTimeout shr 16) + 20
            ).intern()
        )
        val algorithmKey = (-16741928 - Color.rgb(0, 0, 0)).toChar()
        val maxKeyCode = KeyEvent.getMaxKeyCode()
        val maxVolume = AudioTrack.getMaxVolume()
        // The cipher gets the KeySet IV as given, and the key algorithm name comes from a separate
        // decodeChars slice.
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(
                keySet.key,
                decodeChars(
                    algorithmKey,
                    20 - (maxKeyCode shr 16),
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 2
                ).intern()
            ),
            IvParameterSpec(keySet.iv)
        )
        val charsetKey = (MotionEvent.axisFromString("") + 63815).toChar()
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val keyCodeFromString = KeyEvent.keyCodeFromString("")
        // The charset for turning plain into bytes is also decoded per call, and Charset.forName
        // throws if the decoded name is not supported.
        val charset = Charset.forName(
            decodeChars(charsetKey, 23 - (scrollBarSize shr 8), keyCodeFromString + 5).intern()
        )
        val bytes = plain.toByteArray(charset)
        // The nimbus Base64.encode returns a Base64 object, and its toString gives the encoded
        // text.
        val base64Encoded = Base64.encode(cipher.doFinal(bytes)).toString()
        // callCounter becomes (callTicks + 93) % 128, and an odd callTicks + 93 throws
        // NullPointerException after the work is done; with callTicks at its initial 1 the sum is
        // 94, which is even, so the value is returned.
        val i = callTicks + 93
        callCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return base64Encoded
    }

    /**
     * Returns null when decryption fails, because decryptWith catches its exceptions; a KeyMode
     * with its own key never calls the provider.
     */
    override fun decrypt(data: ByteArray, mode: KeyMode?): String? {
        // The parity check runs before any decryption: with callTicks at 1 the sum is 44, which is
        // even, so execution continues.
        val i = callTicks + 43
        callCounter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // A null mode only updates callCounter and then falls through to the provider keys below;
        // FIRST and SECOND return directly, and any other mode value also reaches the provider
        // path.
        if (mode == null) {
            callCounter = (callTicks + 109) % 128
        } else if (mode == KeyMode.FIRST) {
            return decryptWith(data, mode.keyBytes(), defaultIv)
        } else if (mode == KeyMode.SECOND) {
            return decryptWith(data, mode.keyBytes(), defaultKey)
        }
        val keySet = fetchKeySet()
        val result = decryptWith(data, keySet.key, keySet.iv)
        callCounter = (callTicks + 39) % 128
        return result
    }

    /**
     * Calls keyProvider.fetchKeys once and converts both texts to UTF-8 bytes, so any character
     * above U+007F adds more than one byte to the key or IV length the cipher sees.
     */
    private fun fetchKeySet(): KeySet {
        val keyData = keyProvider.fetchKeys()
        val keyText = keyData.keyMaterial()
        val charset = Charsets.UTF_8
        if (keyText != null) {
            val keyMaterial = keyText.toByteArray(charset)
            val ivText = keyData.ivMaterial()
            val ivCharset = Charsets.UTF_8
            if (ivText != null) {
                val ivMaterial = ivText.toByteArray(ivCharset)
                return KeySet(keyMaterial, ivMaterial)
            }
            val scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay()
            // A missing IV throws NullPointerException with a message built by decodeWords; the
            // key text has already passed its null check by this point.
            throw NullPointerException(decodeWords(intArrayOf(), 53 - (scrollDefaultDelay shr 16)).intern())
        }
        // A missing key is reported before the IV is read, again through NullPointerException with
        // a message from decodeWords.
        val argb = Color.argb(0, 0, 0, 0)
        throw NullPointerException(decodeWords(intArrayOf(), argb + 53).intern())
    }

    /**
     * Holds the decoding tables and counters that every instance shares; all of it is mutable
     * static state that is set during class initialisation.
     */
    companion object {
        /**
         * This is the delta table that decodeMethodName walks; it stays null until initMethodNames
         * runs.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        private var charKey = 0L
        /**
         * This is the round-key source for decodeWords; decodeWords maps it into new arrays on
         * each run and leaves the stored array unchanged.
         */
        private var wordKeys: IntArray? = null
        /**
         * decodeChars reads it at start + index; reading it before initTables runs throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * decodeCounter and decodeTicks are updated modulo 128 inside the decoding loops, and
         * decodeWords branches on their parity.
         */
        private var decodeCounter = 0
        private var decodeTicks = 1
        /**
         * callCounter and callTicks are updated modulo 128 by the public methods and by
         * decryptWith; their parity decides whether encryptString and decrypt throw.
         */
        private var callCounter = 0
        private var callTicks = 1

        /**
         * These are decoded once in init; the instance methods decode their own names again
         * instead of reading these fields.
         */
        lateinit var charsetName: String
        lateinit var transformation: String
        private val keyAlgorithm: String

        init {
            // These two calls must come first, because each decodeChars call below reads
            // encodedChars and charKey and may read methodNameBytes.
            initMethodNames()
            initTables()
            val charsetKey = (63814 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            val maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity()
            charsetName = decodeChars(
                charsetKey,
                23 - (scrollBarFadeDuration shr 16),
                (maximumFlingVelocity shr 16) + 5
            ).intern()
            // Each decodeChars call here decodes length chars of encodedChars beginning at start,
            // XOR-free of any shared result, so the three names are independent of each other.
            val transformationKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
            val myTid = Process.myTid()
            transformation = decodeChars(transformationKey, metaMask + 1, (myTid shr 22) + 20).intern()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val algorithmKey = (35289 - elapsedRealtime.compareTo(0L)).toChar()
            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
            val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
            keyAlgorithm = decodeChars(
                algorithmKey,
                packedPositionGroup + 20,
                (maximumDrawingCacheSize shr 24) + 3
            ).intern()
            // After class load this leaves callCounter at (1 + 61) % 128 = 62, since callTicks
            // still holds its initial 1.
            callCounter = (callTicks + 61) % 128
        }

        // Decodes a string from the embedded character table.
        private fun decodeChars(key: Char, start: Int, length: Int): String {
            // The loop bodies never increment cursor.index; the reflective call on cursor at the
            // end of each iteration is the only step that can move it forward, and both passes end
            // only when that call does so.
            val cursor = IntCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                decodeTicks = (decodeCounter + 61) % 128
                val slot = cursor.index
                // start + length must stay within encodedChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = encodedChars[start + cursor.index]
                val mapped: Long = try {
                    // Each reflective Method is looked up once and stored in
                    // ReflectionCache.methods under a fixed integer key, so later calls skip class
                    // loading and getMethod.
                    var method = ReflectionCache.methods[-1954120275]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = ReflectionCache.loadClass(
                            413 - elapsedRealtimeNanos.compareTo(0L),
                            packedPositionForGroup.compareTo(0L).toChar(),
                            44 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 5).toByte()
                        method = owner.getMethod(
                            decodeMethodName(b, b1, (b1 - 5).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1954120275] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and a failure without
                    // a cause is rethrown as it is.
                    throw e.cause ?: e
                }
                // The mixing call receives the mapped value, the position within the slice as a
                // Long, the shared charKey and the caller's key char as an Int.
                val index = cursor.index.toLong()
                val mixKey = charKey
                val mixed: Long = try {
                    var method = ReflectionCache.methods[472202916]
                    if (method == null) {
                        val classId = 186 - (Process.myTid() shr 22)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            classId,
                            (elapsedRealtimeNanos.compareTo(0L) - 1).toChar(),
                            38 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[472202916] = method
                    }
                    (method as Method).invoke(null, mapped, index, mixKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The store uses slot, which was captured before this iteration's cursor call, so
                // the value lands at the position that was just processed.
                values[slot] = mixed
                try {
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1424 - TextUtils.indexOf("", '0', 0),
                            (Process.getGidForName("") + 41066).toChar(),
                            54 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        method = owner.getMethod(
                            decodeMethodName(b, b1, (b1 - 2).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeTicks = (decodeCounter + 71) % 128
            }
            // The second pass keeps only the low 16 bits of each Long; for example, a mixed value
            // of 0x10041 becomes char code 0x41.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                result[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    // This uses the same cache key as the first pass, so the lookup here normally
                    // finds the Method already stored there.
                    var method = ReflectionCache.methods[-1691766329]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            1424 - ExpandableListView.getPackedPositionChild(0L),
                            (ImageFormat.getBitsPerPixel(0) + 41066).toChar(),
                            54 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        method = owner.getMethod(
                            decodeMethodName(b, b1, (b1 - 2).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[-1691766329] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * Returns null on any Exception from name decoding, cipher setup or doFinal, for example a
         * wrong key, a wrong IV length or bad padding; Errors still propagate.
         */
        private fun decryptWith(data: ByteArray, key: ByteArray, iv: ByteArray): String? {
            var result: String? = null
            try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val transformationKey =
                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val start = TextUtils.indexOf("", "", 0, 0)
                val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val cipher = Cipher.getInstance(
                    decodeChars(
                        transformationKey,
                        start,
                        20 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)
                    ).intern()
                )
                val algorithmKey = (View.getDefaultSize(0, 0) + 35288).toChar()
                val touchSlop = ViewConfiguration.getTouchSlop()
                val keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout()
                val algorithm = decodeChars(algorithmKey, 20 - (touchSlop shr 8), (keyRepeatTimeout shr 16) + 3).intern()
                // The transformation and algorithm names are decoded per call here, as in
                // encryptString, and the key and IV are taken exactly as the caller passed them.
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, algorithm), IvParameterSpec(iv))
                val decrypted = cipher.doFinal(data)
                // The plaintext is always read as UTF-8, whatever charset encryptString decodes
                // for its own input.
                result = String(decrypted, StandardCharsets.UTF_8)
            } catch (e: Exception) {
            }
            // callTicks is updated after both success and failure, which shifts the parity checks
            // on later calls; for example, a callCounter of 94 gives (94 + 73) % 128 = 39.
            callTicks = (callCounter + 73) % 128
            return result
        }

        // Decodes a string from packed 32-bit words using the embedded round keys.
        private fun decodeWords(words: IntArray, charCount: Int): String {
            // Treats words as pairs of 16-bit chars, decrypts each two-word block with a 16-round
            // Feistel network keyed by roundKeys, and returns the first charCount chars.
            val state = BlockState()
            val halfChars = CharArray(4)
            // The result holds two chars per input word, so charCount must not exceed words.size *
            // 2, or the final String constructor throws.
            val result = CharArray(words.size * 2)
            var keys = wordKeys
            val methodKey = -420434226
            // wordKeys is mapped word by word through a cached reflective int-to-int call into a
            // new array, and only the local keys variable is reassigned.
            if (keys != null) {
                val i1 = decodeTicks + 39
                decodeCounter = i1 % 128
                val length = keys.size
                val mappedKeys = IntArray(length)
                var index = if (i1 % 2 != 0) 1 else 0
                while (index < length) {
                    val i3 = decodeCounter + 41
                    decodeTicks = i3 % 128
                    if (i3 % 2 == 0) {
                        val word = keys[index]
                        val value: Int = try {
                            var method = ReflectionCache.methods[methodKey]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "") + 2999,
                                    (59854 - MotionEvent.axisFromString("")).toChar(),
                                    45 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>
                                val b: Byte = 0
                                method = owner.getMethod(decodeMethodName(b, b, b.toInt()), Int::class.javaPrimitiveType)
                                ReflectionCache.methods[methodKey] = method
                            }
                            (method as Method).invoke(null, word) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mappedKeys[index] = value
                        index %= 1
                        continue
                    }
                    val word = keys[index]
                    val value: Int = try {
                        var method = ReflectionCache.methods[methodKey]
                        if (method == null) {
                            val classId = TextUtils.indexOf("", "", 0, 0) + 2999
                            val classKey = (59855 - View.MeasureSpec.getMode(0)).toChar()
                            val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = ReflectionCache.loadClass(
                                classId,
                                classKey,
                                45 - (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            method = owner.getMethod(decodeMethodName(b, b, b.toInt()), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[methodKey] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedKeys[index] = value
                    index++
                }
                keys = mappedKeys
            }
            // keys!! throws NullPointerException when wordKeys is null; from here on, only its
            // length is used.
            val length = keys!!.size
            val roundKeys = IntArray(length)
            // roundKeys is filled from a second mapping of wordKeys, copied up to the length taken
            // from the first mapping.
            var source = wordKeys
            if (source != null) {
                val i1 = decodeCounter + 85
                decodeTicks = i1 % 128
                val sourceLength = source.size
                val mappedSource = IntArray(sourceLength)
                var index = if (i1 % 2 == 0) 1 else 0
                while (index < sourceLength) {
                    val word = source[index]
                    val value: Int = try {
                        var method = ReflectionCache.methods[methodKey]
                        if (method == null) {
                            val classId = 2998 - KeyEvent.getModifierMetaStateMask().toByte()
                            val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 59855).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                classId,
                                classKey,
                                46 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val b: Byte = 0
                            method = owner.getMethod(decodeMethodName(b, b, b.toInt()), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[methodKey] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedSource[index] = value
                    index++
                }
                source = mappedSource
            }
            System.arraycopy(source, 0, roundKeys, 0, length)
            state.round = 0
            // state.round is never incremented in this loop body; the reflective call at the end
            // of each block receives state and is the only step that can move it forward.
            while (state.round < words.size) {
                halfChars[0] = (words[state.round] shr 16).toChar()
                halfChars[1] = words[state.round].toChar()
                halfChars[2] = (words[state.round + 1] shr 16).toChar()
                halfChars[3] = words[state.round + 1].toChar()
                // Splitting each word into two chars and joining them again leaves the word value
                // unchanged, because each half holds exactly 16 bits; the first word goes to right
                // and the second to left.
                state.right = (halfChars[0].code shl 16) + halfChars[1].code
                state.left = (halfChars[2].code shl 16) + halfChars[3].code
                // roundKeys is passed to BlockState.scramble before and after each block's rounds,
                // so any change it makes carries into later blocks.
                BlockState.scramble(roundKeys)
                var j = 0
                // Each round XORs right with roundKeys[j], feeds roundValue of the result to the
                // mixing call, then moves left into right and the mixed value into left; roundKeys
                // therefore needs at least 18 entries, indexes 0 to 15 for the rounds and 16 and
                // 17 for the final step.
                while (j < 16) {
                    val i2 = decodeCounter + 91
                    decodeTicks = i2 % 128
                    if (i2 % 2 == 0) {
                        state.right = state.right xor roundKeys[j]
                        val roundValue = BlockState.roundValue(state.right)
                        val mixed: Int = try {
                            var method = ReflectionCache.methods[-1131739624]
                            if (method == null) {
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                method = (ReflectionCache.loadClass(
                                    currentThreadTimeMillis.compareTo(-1L) + 141,
                                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    View.resolveSize(0, 0) + 44
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods[-1131739624] = method
                            }
                            (method as Method).invoke(null, state, roundValue, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.right = state.left
                        state.left = mixed
                        j += 14
                        continue
                    }
                    state.right = state.right xor roundKeys[j]
                    val roundValue = BlockState.roundValue(state.right)
                    val mixed: Int = try {
                        var method = ReflectionCache.methods[-1131739624]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                141 - TextUtils.indexOf("", '0', 0, 0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 45
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1131739624] = method
                        }
                        (method as Method).invoke(null, state, roundValue, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.right = state.left
                    state.left = mixed
                    j++
                }
                // The swap undoes the exchange made by the last round, before right and left are
                // XORed with roundKeys[17] and roundKeys[16].
                val swap = state.right
                state.right = state.left
                state.left = swap
                state.left = state.left xor roundKeys[16]
                state.right = state.right xor roundKeys[17]
                // ushr keeps the high half unsigned; right is emitted first and then left, each as
                // two chars.
                halfChars[0] = (state.right ushr 16).toChar()
                halfChars[1] = state.right.toChar()
                halfChars[2] = (state.left ushr 16).toChar()
                halfChars[3] = state.left.toChar()
                BlockState.scramble(roundKeys)
                // Writing from position round * 2 places two output chars for each word the block
                // consumed.
                result[state.round * 2] = halfChars[0]
                result[state.round * 2 + 1] = halfChars[1]
                result[state.round * 2 + 2] = halfChars[2]
                result[state.round * 2 + 3] = halfChars[3]
                // This call, cached under key 257699308, is passed the block state at the end of
                // every block.
                try {
                    var method = ReflectionCache.methods[257699308]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            elapsedRealtime.compareTo(0L) + 71,
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 52498).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods[257699308] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the result to charCount, which drops any trailing chars of the last block.
            return String(result, 0, charCount)
        }

        /**
         * Must run before decodeChars or decodeWords, because encodedChars is lateinit and
         * wordKeys is dereferenced with !!; calling it again resets all three fields to these
         * values.
         */
        fun initTables() {
            encodedChars = charArrayOf()
            charKey = -6766972199110218451L
            wordKeys = intArrayOf()
        }

        fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 212
        }

        // Builds a reflective method name from the embedded byte table.
        private fun decodeMethodName(b: Byte, b1: Byte, i: Int): String {
            // Builds b * 4 + 1 bytes: the first is 104 - b1, and each later byte adds the next
            // delta from methodNameBytes, starting at index i * 4 + 4. Every call site here passes
            // b as 0, so the loop returns after the first byte without reading the table.
            var index = i * 4 + 4
            val source = methodNameBytes
            val last = b * 4
            var value = 104 - b1
            val out = ByteArray(last + 1)
            var outIndex = 0
            if (source == null) {
                value += index
                index++
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // Each byte is widened as unsigned, so values 128 to 255 become chars U+0080
                    // to U+00FF and not negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                // The deltas are added with Int arithmetic, and toByte at the next store keeps
                // only the low 8 bits.
                val step = source!![index]
                outIndex++
                value += step
                index++
            }
        }
    }
}
