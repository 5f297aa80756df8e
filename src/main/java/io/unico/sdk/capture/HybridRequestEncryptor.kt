/*
 * Encrypts request bodies in two ways. In the first, the body is turned into bytes with a shared
 * charset and passed to PayloadCipher together with the request's cipher parameters. In the
 * second, a fresh random key and IV encrypt the body; they are stored in keyJson, whose JSON text
 * KeyEncryptor encrypts, and then the encrypted body, encrypted key, key and IV are put into
 * envelope, whose text is returned. Every JSON field name and the random alphabet come from the
 * companion's decoders, which share static key tables and counters that the companion init must
 * fill before any decode runs. keyJson and envelope belong to the instance, so each call writes
 * into the same two objects.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.SecureRandom

import o.getAdapterFromObject

import org.json.JSONObject

// Encrypts request bodies; the session variant also wraps a random key and IV with the key encryptor
internal class HybridRequestEncryptor(
    private val payloadCipher: PayloadCipher,
    private val keyEncryptor: KeyEncryptor,
    private val keyJson: JSONObject,
    private val envelope: JSONObject
) : RequestEncryptor {

    // Random string of the given length, each character taken from the decoded alphabet
    private fun randomString(length: Int): String {
        // A new SecureRandom is created on every call, and each iteration picks one character by
        // uniform index.
        val random = SecureRandom()
        val builder = StringBuilder(length)
        var i = 0
        while (i < length) {
            // flowCounterA and flowCounterB change only the control counters shared with the other
            // methods; they do not feed into the returned string.
            flowCounterA = (flowCounterB + 3) % 128
            // convertQuartSecToDecDegrees(0) divides zero, so its sign is 0 and the requested
            // length is 70, the same length the companion init uses for ALPHABET.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                "",
                70 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                out
            )
            // nextInt draws an index in 0 until the decoded length, so the index fits any string
            // at least that long.
            val index = random.nextInt((out[0] as String).intern().length)
            // A fade duration below 65536 ms shifts to 0, which gives a length of 70 again, so the
            // second decode is as long as the one that bounded the index.
            val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
            val out1 = arrayOfNulls<Any>(1)
            decodeChars("", 70 - (scrollBarFadeDuration shr 16), out1)
            builder.append((out1[0] as String).intern()[index])
            i++
            flowCounterA = (flowCounterB + 63) % 128
        }
        // For length 0 the loop does not run and the result is an empty string.
        return builder.toString()
    }

    /**
     * Adds 13 to flowCounterA, stores the sum mod 128 in flowCounterB, and lets the parity of the
     * unreduced sum choose the branch; for example, flowCounterA 0 gives 13, which is odd.
     */
    override fun encrypt(request: EncryptableRequest): String? {
        val step = flowCounterA + 13
        flowCounterB = step % 128
        val cipher: PayloadCipher
        val body: String?
        val charset: Charset
        // Both branches read the same cipher, the same body and the same charset, so the branch
        // does not change what gets encrypted.
        if (step % 2 == 0) {
            cipher = this.payloadCipher
            body = request.body()
            charset = getAdapterFromObject.EZJZ0LZZBOBWNQU
            // Throws ArithmeticException on this branch
            val unused = 78 / 0
        } else {
            cipher = this.payloadCipher
            body = request.body()
            charset = getAdapterFromObject.EZJZ0LZZBOBWNQU
        }
        // A null body is rejected before encoding. Its message length is 53 plus the pressed-state
        // duration shifted right by 16, which is 53 for any duration below 65536 ms.
        if (body == null) {
            val pressedStateDuration = ViewConfiguration.getPressedStateDuration()
            val out = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), (pressedStateDuration shr 16) + 53, out)
            throw NullPointerException((out[0] as String).intern())
        }
        // Encodes with the charset held in getAdapterFromObject, so the cipher receives bytes in
        // that encoding and not in the platform default.
        val bytes = body.toByteArray(charset)
        // PayloadCipher receives the per-request parameters as a named argument and returns the
        // result unchanged.
        val result = cipher.encrypt(
            bytes,
            parameters = request.cipherParameters()
        )
        // This counter update runs after encryption and has no effect on the result.
        flowCounterA = (flowCounterB + 25) % 128
        return result
    }

    /**
     * Each call makes a new 32-character key and a new 12-character IV, so two calls with the same
     * body give different envelopes.
     */
    override fun encryptWithSessionKey(request: EncryptableRequest): String? {
        flowCounterA = (flowCounterB + 67) % 128
        val key = randomString(32)
        val iv = randomString(12)
        // request.body() is passed as it comes, without the null check that encrypt makes.
        val encryptedBody = payloadCipher.encryptWithKey(request.body(), key, iv)
        // Color.alpha(0) is 0, so the length is 1; the arguments match those used for KEY_JSON_KEY
        // in the companion init.
        val alpha = Color.alpha(0)
        val out = arrayOfNulls<Any>(1)
        decodeChars("", 1 - alpha, out)
        // JSONObject.put replaces any value already stored under the same name, so the key from
        // the latest call takes its place in keyJson.
        keyJson.put((out[0] as String).intern(), key)
        // A minimum volume of 0.0 has sign 0, so the length is 1, which matches the arguments used
        // for KEY_JSON_IV.
        val minVolume = AudioTrack.getMinVolume()
        val out1 = arrayOfNulls<Any>(1)
        decodeBlocks(
            intArrayOf(-1037117213, 730485349),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
            out1
        )
        keyJson.put((out1[0] as String).intern(), iv)
        // The JSON text is taken after both puts, so the encrypted key object carries this call's
        // key and IV.
        val keyJsonText = keyJson.toString()
        val encryptedKey = keyEncryptor.encrypt(keyJsonText)
        // Color.rgb(0, 0, 0) is -16777216 because of the opaque alpha byte, so the length is 9,
        // the same as for ENVELOPE_PAYLOAD.
        val rgb = Color.rgb(0, 0, 0)
        val out2 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), rgb + 16777225, out2)
        envelope.put((out2[0] as String).intern(), encryptedBody)
        // Format 0 is unknown to ImageFormat, which returns -1, so the length is 10, the same as
        // for ENVELOPE_ENCRYPTED_KEY.
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        val out3 = arrayOfNulls<Any>(1)
        decodeChars("", 9 - bitsPerPixel, out3)
        envelope.put((out3[0] as String).intern(), encryptedKey)
        // -16777205 minus -16777216 gives 11, the length used for ENVELOPE_KEY.
        val rgb1 = Color.rgb(0, 0, 0)
        val out4 = arrayOfNulls<Any>(1)
        decodeBlocks(intArrayOf(), -16777205 - rgb1, out4)
        // The plain key is written to the envelope beside its encrypted form.
        envelope.put((out4[0] as String).intern(), key)
        // MeasureSpec.getSize(0) is 0, so the length is 10, which matches the arguments used for
        // ENVELOPE_IV.
        val size = View.MeasureSpec.getSize(0)
        val out5 = arrayOfNulls<Any>(1)
        decodeChars("", size + 10, out5)
        envelope.put((out5[0] as String).intern(), iv)
        // The envelope is serialised before the counter step, so the branch that follows cannot
        // change the returned text.
        val result = envelope.toString()
        val step = flowCounterB + 21
        flowCounterA = step % 128
        if (step % 2 != 0) {
            // Throws ArithmeticException on this branch
            val unused = 81 / 0
        }
        return result
    }

    /**
     * Holds the static tables, keys and counters that every decoder reads, together with the
     * decoded constants that init builds.
     */
    companion object {

        // Tables for the method name decoder, filled by initNameTable()
        private var nameBytes: ByteArray? = null
        /**
         * nameSeed is cast to a byte and given to decodeName as its seed at every reflective
         * lookup.
         */
        private var nameSeed = 0

        // Key material for the string decoders, filled by initKeys()
        private var blockKeys: IntArray? = null
        /**
         * These four chars are the round keys for decodeChars. roundKey0 and roundKey2 are mixed
         * with a 64-bit constant before use, while roundKey1 and roundKey3 are used as stored.
         */
        private var roundKey0 = '\u0000'
        private var roundKey1 = '\u0000'
        private var roundKey2 = '\u0000'
        private var roundKey3 = '\u0000'

        // Control-flow counters updated along the decoders and the public methods
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var flowCounterA = 0
        private var flowCounterB = 0

        /**
         * ALPHABET is decoded with length 70, the same arguments randomString uses, but
         * randomString decodes again on each character instead of reading this field.
         */
        @JvmField
        internal val ALPHABET: String

        @JvmField
        internal val ENVELOPE_PAYLOAD: String

        @JvmField
        internal val ENVELOPE_ENCRYPTED_KEY: String

        @JvmField
        internal val ENVELOPE_KEY: String

        @JvmField
        internal val ENVELOPE_IV: String

        @JvmField
        internal val KEY_JSON_IV: String

        @JvmField
        internal val KEY_JSON_KEY: String

        /**
         * The order matters: initNameTable and initKeys must run before the first decode, because
         * every decode reads nameBytes, nameSeed, blockKeys and the round keys.
         */
        init {
            nameSeed = 0
            initNameTable()
            decodeCounterA = 0
            // Setting the B counters to 1 while the A counters are 0 fixes the first parity values
            // that the branches see.
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initKeys()
            val rgb = Color.rgb(0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars("", rgb + 16777286, out)
            ALPHABET = (out[0] as String).intern()
            // TextUtils.indexOf finds nothing in an empty string and returns -1, so the length is
            // 9.
            val indexOf = TextUtils.indexOf("", '0', 0, 0)
            val out1 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), 8 - indexOf, out1)
            ENVELOPE_PAYLOAD = (out1[0] as String).intern()
            // lastIndexOf on an empty string returns -1, so the length is 10.
            val lastIndexOf = TextUtils.lastIndexOf("", '0')
            val out2 = arrayOfNulls<Any>(1)
            decodeChars("", 9 - lastIndexOf, out2)
            ENVELOPE_ENCRYPTED_KEY = (out2[0] as String).intern()
            val rgb1 = Color.rgb(0, 0, 0)
            val out3 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(), -16777205 - rgb1, out3)
            ENVELOPE_KEY = (out3[0] as String).intern()
            // A positive zoom timeout has sign 1, so the length is 11 - 1 = 10.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out4 = arrayOfNulls<Any>(1)
            decodeChars(
                "",
                11 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                out4
            )
            ENVELOPE_IV = (out4[0] as String).intern()
            // The negated -1 from the empty-string search gives length 1 for KEY_JSON_IV, and the
            // next search gives length 1 for KEY_JSON_KEY too.
            val negatedLastIndex = -TextUtils.lastIndexOf("", '0', 0)
            val out5 = arrayOfNulls<Any>(1)
            decodeBlocks(intArrayOf(-1037117213, 730485349), negatedLastIndex, out5)
            KEY_JSON_IV = (out5[0] as String).intern()
            val negatedIndex = -TextUtils.indexOf("", '0')
            val out6 = arrayOfNulls<Any>(1)
            decodeChars("", negatedIndex, out6)
            KEY_JSON_KEY = (out6[0] as String).intern()
            flowCounterB = (flowCounterA + 65) % 128
        }

        // Decodes character pairs with 16 rounds each, the round function being resolved by reflection
        private fun decodeChars(encoded: String?, length: Int, out: Array<Any?>) {
            // Processes the input two chars at a time over 16 rounds. Each round replaces one half
            // with the value a reflected four-int method returns, and between rounds a running sum
            // starts at 58224 and drops by 40503. The caller gets a new string of the first length
            // chars of the result.
            decodeCounterA = (decodeCounterB + 83) % 128
            val source: Any?
            if (encoded != null) {
                source = encoded.toCharArray()
                decodeCounterB = (decodeCounterA + 53) % 128
            } else {
                source = encoded
            }
            // A null input leaves source null, so the cast throws before any decoding starts.
            val chars = source as CharArray
            val state = CharDecodeState()
            val result = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            // The input needs an even length, because each step reads the chars at position and
            // position + 1.
            while (state.position < chars.size) {
                pair[0] = chars[state.position]
                pair[1] = chars[state.position + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeCounterA = (decodeCounterB + 89) % 128
                    val second = pair[1]
                    val first = pair[0]
                    // roundKey0 is xored with the 64-bit constant, and toInt then toChar keep only
                    // the low 16 bits of the result.
                    val key0 = (roundKey0.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                    val key1 = roundKey1
                    val mixed = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key1.code
                        args[2] = first.code ushr 5
                        // The second and third arguments hold the other half shifted right by 5,
                        // and its left shift by 4 plus the key, xored with the half plus sum.
                        args[1] = ((first.code shl 4) + key0.code) xor (first.code + sum)
                        args[0] = second.code
                        // The Method is looked up once and kept in ReflectionRegistry.methods
                        // under this id, and later rounds reuse it.
                        var method = ReflectionRegistry.methods[168141071]
                        if (method == null) {
                            // The empty-string search gives -1, so the class id is 2626. The class
                            // key is -1 + 1 = 0, and the last argument is 44 for any thread time
                            // of zero or more.
                            val classId = 2625 - TextUtils.indexOf("", '0', 0)
                            val classKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val cls = ReflectionRegistry.loadClass(
                                classId, classKey,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 43
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            // The seed byte is passed for all three decodeName arguments, so this
                            // lookup and the one in the second half ask for the same name.
                            decodeName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methods[168141071] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // The cause of an InvocationTargetException is rethrown, so callers see
                        // what the reflected method threw itself.
                        throw e.cause ?: e
                    }
                    pair[1] = mixed
                    val third = pair[0]
                    val key2 = (roundKey2.code.toLong() xor -0x1875d2b20d9dcc24L).toInt().toChar()
                    val key3 = roundKey3
                    val mixed1 = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key3.code
                        // The second half uses the freshly mixed value and the other key pair, so
                        // the two halves depend on each other within one round.
                        args[2] = mixed.code ushr 5
                        args[1] = ((mixed.code shl 4) + key2.code) xor (mixed.code + sum)
                        args[0] = third.code
                        var method = ReflectionRegistry.methods[168141071]
                        if (method == null) {
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // This lookup shares id 168141071 with the first half, and whichever
                            // half runs first fills the cache.
                            val classId = 2626 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                            val classKey = TextUtils.getCapsMode("", 0, 0).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = ReflectionRegistry.loadClass(
                                classId, classKey,
                                45 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), seedCopy.toInt(), seedCopy.toShort(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methods[168141071] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = mixed1
                    sum -= 40503
                    round++
                }
                // The pair is written back at the same offsets it was read from, so the output
                // lines up with the input.
                result[state.position] = pair[0]
                result[state.position + 1] = pair[1]
                try {
                    // The loop ends only when this reflected call moves state.position forward;
                    // the same object is passed as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionRegistry.methods[556649694]
                    if (method == null) {
                        val cls = ReflectionRegistry.loadClass(
                            AndroidCharacter.getMirror('0').code + 497,
                            View.MeasureSpec.getSize(0).toChar(),
                            53 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val seed = nameSeed.toByte()
                        val seedCopy = seed
                        val name = arrayOfNulls<Any>(1)
                        // The third argument is the seed plus 2, so this name is built from a
                        // different starting byte than the round method's name.
                        decodeName(seed.toInt(), seedCopy.toInt(), (seedCopy + 2).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methods[556649694] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The length must not exceed the number of input chars, or the String constructor
            // throws.
            out[0] = String(result, 0, length)
        }

        // Decodes pairs of ints as 64-bit blocks over a 16-round key schedule
        private fun decodeBlocks(encoded: IntArray, length: Int, out: Array<Any?>) {
            // Each pair of ints is split into four 16-bit chars and decoded as two 32-bit halves
            // over 16 rounds. The key schedule comes from blockKeys, with each entry passed
            // through a reflected int-to-int method. The result holds two chars per input int.
            val state = BlockDecodeState()
            val block = CharArray(4)
            val result = CharArray(encoded.size * 2)
            var keys = blockKeys
            val keyMethodId = -420434226
            // When blockKeys is null this step is skipped, and keys!! below throws.
            if (keys != null) {
                val step = decodeCounterA + 17
                decodeCounterB = step % 128
                val count: Int
                val decodedKeys: IntArray
                var index: Int
                // An even step starts at index 1, so decodedKeys[0] keeps its zero default; an odd
                // step converts every entry.
                if (step % 2 == 0) {
                    count = keys.size
                    decodedKeys = IntArray(count)
                    index = 1
                } else {
                    count = keys.size
                    decodedKeys = IntArray(count)
                    index = 0
                }
                while (index < count) {
                    val key = keys[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionRegistry.methods[keyMethodId]
                        if (method == null) {
                            val cls = ReflectionRegistry.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 2999,
                                (ExpandableListView.getPackedPositionChild(0L) + 59856).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 46
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            // OR-ing the seed with 0xf gives the offset for this name; both key
                            // loops below use the same lookup and the same cache id.
                            decodeName(seed.toInt(), seedCopy.toInt(), (seedCopy.toInt() or 0xf).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methods[keyMethodId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = value
                    index++
                }
                decodeCounterB = (decodeCounterA + 27) % 128
                keys = decodedKeys
            }
            // keyCount comes from blockKeys as read at the start, and the copy below takes that
            // many ints from a second conversion of blockKeys.
            val keyCount = keys!!.size
            val schedule = IntArray(keyCount)
            var scheduleSource = blockKeys
            // The second conversion always starts at index 0, so unlike the first one it fills
            // every entry of the schedule.
            if (scheduleSource != null) {
                decodeCounterB = (decodeCounterA + 55) % 128
                val count = scheduleSource.size
                val decodedKeys = IntArray(count)
                for (index in 0 until count) {
                    val key = scheduleSource[index]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionRegistry.methods[keyMethodId]
                        if (method == null) {
                            val cls = ReflectionRegistry.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 2999,
                                (59855 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -16777171 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val seed = nameSeed.toByte()
                            val seedCopy = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeName(seed.toInt(), seedCopy.toInt(), (seedCopy.toInt() or 0xf).toByte().toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionRegistry.methods[keyMethodId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decodedKeys[index] = value
                }
                scheduleSource = decodedKeys
            }
            // The rounds read schedule[0] to schedule[17], so blockKeys must hold at least 18
            // entries for any non-empty input.
            System.arraycopy(scheduleSource, 0, schedule, 0, keyCount)
            state.position = 0
            while (state.position < encoded.size) {
                decodeCounterA = (decodeCounterB + 39) % 128
                // The high and low 16 bits of each int become separate chars and are then put back
                // together into the left and right halves.
                block[0] = (encoded[state.position] shr 16).toChar()
                block[1] = encoded[state.position].toChar()
                block[2] = (encoded[state.position + 1] shr 16).toChar()
                block[3] = encoded[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key order is changed here and again after the block is written, and every
                // block starts from the schedule as it stands at that point.
                BlockDecodeState.swapKeyOrder(schedule)
                // Each round xors the left half with the round key, applies roundFunction, lets
                // the reflected method combine that with the state, and then moves the old right
                // half to the left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val roundValue = BlockDecodeState.roundFunction(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = roundValue
                        args[0] = state
                        var method = ReflectionRegistry.methods[-1131739624]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionRegistry.loadClass(
                                143 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                ((if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) - 1).toChar(),
                                44 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionRegistry.methods[-1131739624] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes the new left half, and the reflected result
                    // becomes the new right half.
                    state.left = state.right
                    state.right = value
                }
                // Swapping the halves back cancels the swap from the last round before the two
                // final keys are applied.
                val left = state.left
                state.left = state.right
                state.right = left
                // The right half is xored with schedule[16] and the left half with schedule[17].
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the high 16 bits without sign extension, so negative halves still
                // split correctly.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.swapKeyOrder(schedule)
                // Block p is written at offsets 2p to 2p+3, which fills result without gaps only
                // if position moves two ints per block.
                result[state.position * 2] = block[0]
                result[state.position * 2 + 1] = block[1]
                result[state.position * 2 + 2] = block[2]
                result[state.position * 2 + 3] = block[3]
                try {
                    // As in decodeChars, the loop moves forward only through this reflected call
                    // on the state.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionRegistry.methods[257699308]
                    if (method == null) {
                        val classId = 72 - ExpandableListView.getPackedPositionType(0L)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = (ReflectionRegistry.loadClass(
                            classId,
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52497).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 33
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionRegistry.methods[257699308] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must fit within encoded.size * 2 chars.
            out[0] = String(result, 0, length)
        }

        /**
         * Sets the four round keys read by decodeChars and replaces blockKeys, which decodeBlocks
         * reads for its schedule.
         */
        private fun initKeys() {
            blockKeys = intArrayOf()
            roundKey2 = '\u598d'
            roundKey3 = '\ua50b'
            roundKey0 = '\ufe57'
            roundKey1 = '\uc092'
        }

        /**
         * A non-null nameBytes makes decodeName start from 119 minus its offset instead of
         * deriving the start from the table index.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 0
        }

        // Builds the name of a reflectively called method from the name table
        private fun decodeName(first: Int, second: Int, offset: Short, out: Array<Any?>) {
            // Builds 1 - 3 * second bytes. With second 0 that is one byte, and the loop returns
            // before it reads the table, so second must be 0 or less for the array size to be
            // valid.
            val scaled = second * 3
            val table = nameBytes
            // The table is read from index 4 - 2 * first onward, and each later byte is the
            // previous one minus the next table entry.
            var tableIndex = 4 - first * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            var value: Int
            if (table == null) {
                index = 0
                value = tableIndex + -last
                tableIndex++
            } else {
                index = 0
                value = 119 - offset
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor uses 0 as the high byte, so each byte becomes a char
                    // from 0 to 255 without any charset.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value += -table!![tableIndex]
                tableIndex++
            }
        }
    }
}
