/*
 * Supplies CaptureLayer instances: calling the object runs invoke, which calls create to look up
 * four collaborators in ServiceLocator and pass them to the CaptureLayer constructor. A null
 * lookup throws NotImplementedError whose message is the missing type's simple name plus a suffix
 * from decoded. decoded runs decodeString, which maps cipherChars through reflectively loaded
 * methods, copies a slice, optionally mixes each char with the previous output char, then rotates,
 * reverses and shifts it. decodeKey rebuilds the reflective method names from keyBytes. The four
 * Int counters are shared mutable state, each kept in 0..127, and init must fill keyBytes and
 * cipherChars before any decoding runs.
 */
package io.unico.sdk.capture

import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Implementing the no-argument function type lets callers treat the object itself as a factory, so
 * LayerProvider() returns a new CaptureLayer.
 */
internal object LayerProvider : (() -> CaptureLayer) {
    /**
     * Source bytes read by decodeKey; if null, decodeKey derives its starting value from positions
     * instead of salt.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset: Int = 0
    /**
     * Char table that decodeString maps and slices; when null the mapping pass is skipped and the
     * slice is copied from null.
     */
    private var cipherChars: CharArray? = null
    /**
     * Counters are updated modulo 128 as decoding and invocation proceed, and decodeString's
     * branches depend on their parity.
     */
    private var decodeParity: Int = 0
    private var decodeSeed: Int = 0
    private var invokeSeed: Int = 0
    private var invokeParity: Int = 0

    /**
     * Keys are set before the counters and cipher chars; afterwards invokeParity is (0 + 97) % 128
     * = 97.
     */
    init {
        initKeys()
        decodeParity = 0
        decodeSeed = 1
        invokeSeed = 0
        invokeParity = 1
        initCipherChars()
        invokeParity = (invokeSeed + 97) % 128
    }

    /**
     * Starting from invokeSeed 0, invokeParity becomes 111 and then invokeSeed becomes (111 + 105)
     * % 128 = 88.
     */
    override fun invoke(): CaptureLayer {
        invokeParity = (invokeSeed + 111) % 128
        val layer = create()
        invokeSeed = (invokeParity + 105) % 128
        return layer
    }

    /**
     * Lookups run in the order receiver, fetcher, sender, requester; the first missing one throws,
     * so later ones are never looked up.
     */
    fun create(): CaptureLayer {
        val receiver = ServiceLocator.find(LayerReceiver::class) ?: throw NotImplementedError(
            LayerReceiver::class.simpleName + decoded("", intArrayOf(), true))
        val fetcher = ServiceLocator.find(IsolatedFetcher::class) ?: throw NotImplementedError(
            IsolatedFetcher::class.simpleName + decoded("", intArrayOf(), true))
        val sender = ServiceLocator.find(BackgroundSender::class) ?: throw NotImplementedError(
            BackgroundSender::class.simpleName + decoded("", intArrayOf(), true))
        val requester = ServiceLocator.find(CallbackDataRequester::class) ?: throw NotImplementedError(
            CallbackDataRequester::class.simpleName + decoded("", intArrayOf(), true))
        // Each cast succeeds only if ServiceLocator returned an instance of the requested class.
        return CaptureLayer(
            receiver as LayerReceiver,
            fetcher as IsolatedFetcher,
            sender as BackgroundSender,
            requester as CallbackDataRequester
        )
    }

    /**
     * decodeString reports through an out-array; intern makes equal results share one canonical
     * String instance.
     */
    private fun decoded(encoded: String, params: IntArray, reverse: Boolean): String {
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, params, reverse, out)
        return (out[0] as String).intern()
    }

    /** Decodes an obfuscated string and stores the result in out[0]. */
    private fun decodeString(encoded: String?, params: IntArray, reverse: Boolean, out: Array<in String>) {
        // With decodeSeed at its initial 1, step is 8, so the even branch continues past the
        // throw.
        val step = decodeSeed + 7
        decodeParity = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // These bytes choose, per position, which mixing method the loop below calls; a null
        // encoded string skips mixing entirely.
        val bytes: ByteArray? = if (encoded != null) (encoded as java.lang.String).getBytes("") else null
        // The Geolocation's position field serves as the loop index shared with the reflective
        // advance call below.
        val cursor = Geolocation()
        // params layout is offset, length, shift, rotation; all four must be present.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        var chars = cipherChars
        if (chars != null) {
            val mapStep = decodeSeed + 73
            decodeParity = mapStep % 128
            val mapped: CharArray
            val count: Int
            if (mapStep % 2 != 0) {
                count = chars.size
                mapped = CharArray(count)
            } else {
                count = chars.size
                mapped = CharArray(count)
            }
            // Each table char is replaced by the result of a static reflective method taking its
            // code.
            for (i in 0 until count) {
                val current = chars[i]
                val value: Char
                try {
                    val args = arrayOf<Any?>(current.code)
                    // Methods are cached under fixed integer keys, so class loading and name
                    // rebuilding happen once per key.
                    var method: Any? = ReflectionCache.methods.get(-741071399)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 1848,
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(zero.toInt(), zero.toInt(), (zero.toInt() or 0x38).toByte(), name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-741071399, method)
                    }
                    // A null receiver means the method is invoked as static.
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in its cause, so rethrowing the cause
                    // surfaces the original exception.
                    throw e.cause ?: e
                }
                mapped[i] = value
            }
            chars = mapped
        }
        // For example offset 2 and length 3 copy chars[2], chars[3] and chars[4].
        var result = CharArray(length)
        System.arraycopy(chars, offset, result, 0, length)
        if (bytes != null) {
            val mixed = CharArray(length)
            cursor.position = 0
            decodeParity = (decodeSeed + 71) % 128
            var previous = '\u0000'
            while (cursor.position < length) {
                // A byte of 1 selects one two-argument method and any other value selects the
                // other; both receive the current and previous chars.
                if (bytes[cursor.position] == 1.toByte()) {
                    decodeSeed = (decodeParity + 75) % 128
                    val position = cursor.position
                    val current = result[cursor.position]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methods.get(-1630594109)
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val cls = ReflectionCache.loadClass(
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 654,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                58 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(zero.toInt(), zero.toInt(), (zero.toInt() or 0x36).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1630594109, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = value
                } else {
                    val position = cursor.position
                    val current = result[cursor.position]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        var method: Any? = ReflectionCache.methods.get(637854715)
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 1929,
                                ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 53092).toChar(),
                                39 - TextUtils.lastIndexOf("", '0')) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeKey(zero.toInt(), zero.toInt(), zero, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(637854715, method)
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mixed[position] = value
                }
                // The just-written output char becomes the previous input for the next position,
                // chaining each char to the one before it.
                previous = mixed[cursor.position]
                try {
                    // The loop has no other increment of cursor.position, so it ends only if this
                    // call advances the position.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methods.get(-1724945334)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(1969 - Gravity.getAbsoluteGravity(0, 0),
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            36 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeKey(zero.toInt(), zero.toInt(), (zero.toInt() or 0x35).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1724945334, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = mixed
        }
        // The even branch rotates left by rotation: length 5 and rotation 2 turn "abcde" into
        // "cdeab".
        if (rotation > 0) {
            val rotateStep = decodeSeed + 123
            decodeParity = rotateStep % 128
            if (rotateStep % 2 != 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 1, length)
                System.arraycopy(copy, 0, result, length ushr rotation, rotation)
                System.arraycopy(copy, rotation, result, 1, length * rotation)
            } else {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // split is the index where the first rotation chars land after the move.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
        }
        // Reverses the whole buffer, so "abc" becomes "cba".
        if (reverse) {
            decodeSeed = (decodeParity + 29) % 128
            val reversed = CharArray(length)
            cursor.position = 0
            decodeParity = (decodeSeed + 23) % 128
            while (cursor.position < length) {
                reversed[cursor.position] = result[length - cursor.position - 1]
                cursor.position++
            }
            result = reversed
        }
        // Subtracts shift from every char code; with shift 3, 'd' becomes 'a'.
        if (shift > 0) {
            cursor.position = 0
            decodeSeed = (decodeParity + 105) % 128
            while (cursor.position < length) {
                result[cursor.position] = (result[cursor.position].code - params[2]).toChar()
                cursor.position++
                decodeSeed = (decodeParity + 37) % 128
            }
        }
        // Writing into out[0] is how decoded receives the result.
        out[0] = String(result)
    }

    private fun initCipherChars() {
        cipherChars = charArrayOf()
    }

    /**
     * keyOffset is assigned here but not read by the shown code.
     */
    private fun initKeys() {
        keyBytes = byteArrayOf()
        keyOffset = 37
    }

    /** Rebuilds a reflection member name from the key bytes and stores it in dest[0]. */
    private fun decodeKey(index: Int, length: Int, salt: Byte, dest: Array<in String>) {
        val source = keyBytes
        // position starts 3 - length * 2 and increments before each read, so the first key byte
        // read is at 4 - length * 2.
        var position = 3 - length * 2
        var next = 122 - salt
        val doubled = index * 2
        // With index 0 the buffer has one byte and last is 0, so the loop stores 122 - salt and
        // returns on its first pass without reading source.
        val buffer = ByteArray(1 - doubled)
        val last = 0 - doubled
        var iter = 0
        if (source == null) {
            next = -position + last
        }
        while (true) {
            buffer[iter] = next.toByte()
            position++
            val following = iter + 1
            if (iter == last) {
                // ISO_8859_1 maps each byte to the char with the same code 0..255.
                dest[0] = String(buffer, Charsets.ISO_8859_1)
                return
            }
            // source is only read here, after the return check, so a single-byte name never
            // touches it.
            val delta = source!![position]
            iter = following
            next = -delta + next
        }
    }
}
