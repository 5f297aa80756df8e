/*
 * Supplies a PictureInPictureMode by resolving a PictureInPictureModeSource from ServiceLocator
 * and wrapping it. When no source is registered, it throws NotImplementedError whose message is
 * the source's simple name followed by text from decryptString. decryptString loops once per nonce
 * character, keeping its state in an ErrorBio and calling static helper methods found by
 * reflection. Those methods are cached in MethodCache.mapping under fixed integer keys, and their
 * names come from decodeLookupString. The init block fills lookupBytes and the xor keys before any
 * decoding runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

internal object PictureInPictureModeProvider : () -> PictureInPictureMode {

    /**
     * With sequenceStateA at 0, where init leaves it, counter is 87. That is odd, so marker is 9
     * and the created mode is returned, and sequenceStateB becomes 87 % 128 = 87.
     */
    override fun invoke(): PictureInPictureMode {
        val counter = sequenceStateA + 87
        sequenceStateB = counter % 128
        val marker = if (counter % 2 != 0) 9 else 2
        val mode = createPictureInPictureMode()
        if (marker != 9) {
            @Suppress("DIVISION_BY_ZERO")
            61 / 0
        }
        return mode
    }

    /**
     * Returns a wrapper only when ServiceLocator yields a source, and the cast assumes the
     * resolved object has that type; otherwise it falls through and never returns normally.
     */
    fun createPictureInPictureMode(): PictureInPictureMode {
        val source = ServiceLocator.resolve(PictureInPictureModeSource::class)
        if (source != null) {
            return PictureInPictureMode(source as PictureInPictureModeSource)
        }
        val simpleName = PictureInPictureModeSource::class.simpleName
        // MeasureSpec.getMode(0) is 0, so decryptString receives a length of 0 and adds nothing to
        // the third field character.
        val mode = View.MeasureSpec.getMode(0)
        val tagOffset = (MotionEvent.axisFromString("") + 61767).toChar()
        val out = arrayOfNulls<Any>(1)
        // decryptString writes its result into out[0], which is read back and interned to finish
        // the exception message.
        decryptString("\u0000\u0000\u0000\u0000", mode, "", tagOffset, "", out)
        throw NotImplementedError(simpleName + (out[0] as String).intern())
    }

    /**
     * Counters that decryptString reads and rewrites on each call, always stored modulo 128.
     */
    private var sequenceIndexA = 0
    private var sequenceIndexB = 0
    private var sequenceStateA = 0
    private var sequenceStateB = 0
    /**
     * Key material is set only by xorKey_init and is mixed into every output character of
     * decryptString.
     */
    private var xorKeyLong: Long = 0L
    private var xorKeyInt: Int = 0
    private var xorKeyChar: Char = ' '
    /**
     * lookupBytes is the byte source read by decodeLookupString; a null array takes a separate
     * seed branch there.
     */
    private var lookupBytes: ByteArray? = null
    private var lookupOffset: Int = 0

    /**
     * lookupBytes_init runs before the counters are reset, and xorKey_init runs after them;
     * sequenceStateB ends as (0 + 77) % 128 = 77.
     */
    init {
        lookupBytes_init()
        sequenceIndexA = 0
        sequenceIndexB = 1
        sequenceStateA = 0
        sequenceStateB = 1
        xorKey_init()
        sequenceStateB = (sequenceStateA + 77) % 128
    }

    @JvmName("xorKey_init")
    private fun xorKey_init() {
        xorKeyLong = -6129937771644565400L
        xorKeyInt = 299911272
        xorKeyChar = '\u4e73'
    }

    @JvmName("lookupBytes_init")
    private fun lookupBytes_init() {
        lookupBytes = ByteArray(0)
        lookupOffset = 174
    }

    // Builds a method name from the lookup bytes, one byte per step.
    private fun decodeLookupString(
        offset: Short,
        length: Byte,
        key: Byte,
        out: Array<Any?>
    ) {
        // position is pre-incremented each pass, so the first byte read is at offset + 5. With
        // offset -1 that is index 4.
        var position = offset + 4
        val bytes = lookupBytes
        var currentKey = key + 109
        // The result holds length * 2 + 1 bytes. With length 0 only one byte is written, key + 109
        // truncated to a byte, and lookupBytes is never indexed.
        val lastIndex = length * 2
        val result = ByteArray(lastIndex + 1)
        var index: Int
        // Without a byte table the seed becomes lastIndex - position instead of key + 109.
        if (bytes == null) {
            index = 0
            currentKey = -position + lastIndex
        } else {
            index = 0
        }
        while (true) {
            position++
            result[index] = currentKey.toByte()
            if (index == lastIndex) {
                // ISO_8859_1 maps each byte to exactly one char.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            // Each later byte is subtracted from the running value, so every output byte depends
            // on all earlier ones.
            val byteVal = bytes!![position]
            index++
            currentKey = -byteVal + currentKey
        }
    }

    /**
     * Produces one output char per nonce char. It copies the aad and field chars, changes the
     * first aad char and the third field char, then for each position mixes them through reflected
     * helpers and key material.
     */
    @JvmName("decryptString")
    private fun decryptString(
        encryptedField: String?,
        length: Int,
        encryptedNonce: String?,
        tagOffset: Char,
        encryptedAad: String?,
        out: Array<Any?>
    ) {
        val aadChars: CharArray?
        if (encryptedAad != null) {
            val counter = sequenceIndexA + 5
            sequenceIndexB = counter % 128
            // An even counter converts the aad and then throws NullPointerException; only an odd
            // counter continues.
            if (counter % 2 == 0) {
                encryptedAad.toCharArray()
                throw NullPointerException()
            }
            aadChars = encryptedAad.toCharArray()
        } else {
            aadChars = null
        }
        val nonceChars: CharArray?
        if (encryptedNonce != null) {
            val counter = sequenceIndexB + 105
            sequenceIndexA = counter % 128
            if (counter % 2 != 0) {
                encryptedNonce.toCharArray()
                throw NullPointerException()
            }
            nonceChars = encryptedNonce.toCharArray()
        } else {
            nonceChars = null
        }
        val fieldChars = encryptedField?.toCharArray()
        val bio = ErrorBio()

        // All three inputs must be non-null here; the writes to indices 0 and 2 below need at
        // least one aad char and three field chars.
        val aadLength = aadChars!!.size
        val fixedAadChars = CharArray(aadLength)
        val fieldLength = fieldChars!!.size
        val fixedFieldChars = CharArray(fieldLength)

        System.arraycopy(aadChars, 0, fixedAadChars, 0, aadLength)
        System.arraycopy(fieldChars, 0, fixedFieldChars, 0, fieldLength)

        fixedAadChars[0] = (fixedAadChars[0].code xor tagOffset.code).toChar()
        fixedFieldChars[2] = (fixedFieldChars[2].code + length).toChar()

        val nonceLength = nonceChars!!.size
        val attrArray = CharArray(nonceLength)
        bio.position = 0

        // An empty nonce skips the loop and yields an empty string.
        while (bio.position < nonceLength) {
            sequenceIndexB = (sequenceIndexA + 111) % 128

            val firstIndex = try {
                // On a cache miss, the owner class comes from MethodCache.loadClass with arguments
                // built from platform constants, and the name comes from decodeLookupString. The
                // method is then stored so later iterations skip reflection.
                var firstMethod = MethodCache.mapping.get(1654971293)
                if (firstMethod == null) {
                    val classOffset = 1093 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val classKey = (13107 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = MethodCache.loadClass(
                        classOffset, classKey,
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 100
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeLookupString(-1, 0, 1, names)
                    firstMethod = owner.getMethod(names[0] as String, Any::class.java)
                    MethodCache.mapping.put(1654971293, firstMethod)
                }
                (firstMethod as Method).invoke(null, bio) as Int
            } catch (e: Throwable) {
                // Rethrows the cause, so callers see the helper's own exception rather than the
                // reflective wrapper.
                throw e.cause ?: e
            }

            val secondIndex = try {
                var secondMethod = MethodCache.mapping.get(1611408395)
                if (secondMethod == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    secondMethod = (MethodCache.loadClass(
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 104,
                        (KeyEvent.normalizeMetaState(0) + 35617).toChar(),
                        37 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>).getMethod("", Any::class.java)
                    // The name here is a literal rather than decoded; the result is cached under
                    // its own key like the others.
                    MethodCache.mapping.put(1611408395, secondMethod)
                }
                (secondMethod as Method).invoke(null, bio) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The aad index cycles through position % 4, so the aad must hold at least four chars.
            val aadChar = fixedAadChars[bio.position % 4]
            val fieldChar = fixedFieldChars[firstIndex]
            try {
                var shuffleMethod = MethodCache.mapping.get(-1984982868)
                if (shuffleMethod == null) {
                    val owner = MethodCache.loadClass(
                        1572 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 50
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeLookupString(-1, 0, 2, names)
                    shuffleMethod = owner.getMethod(
                        names[0] as String, Any::class.java, Int::class.java, Int::class.java
                    )
                    MethodCache.mapping.put(-1984982868, shuffleMethod)
                }
                (shuffleMethod as Method).invoke(null, bio, aadChar.code * 32718, fieldChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val mixAadChar = fixedAadChars[secondIndex]
            val mixFieldChar = fixedFieldChars[firstIndex]
            val charValue = try {
                var mixMethod = MethodCache.mapping.get(-926706974)
                if (mixMethod == null) {
                    val classOffset = Color.rgb(0, 0, 0) + 16777628
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val owner = MethodCache.loadClass(
                        classOffset,
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                        45 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    decodeLookupString(-1, 0, 0, names)
                    mixMethod = owner.getMethod(names[0] as String, Int::class.java, Int::class.java)
                    MethodCache.mapping.put(-926706974, mixMethod)
                }
                (mixMethod as Method).invoke(null, mixAadChar.code * 32718, mixFieldChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Both arrays are rewritten at secondIndex, so later iterations read the mixed values.
            fixedFieldChars[secondIndex] = charValue
            fixedAadChars[secondIndex] = bio.keyChar
            val position = bio.position
            val nonceChar = nonceChars[bio.position]
            // The output char XORs the updated aad char with the nonce char, then with xorKeyLong,
            // xorKeyInt and xorKeyChar, each first XORed with the same 64-bit constant. Only the
            // low 16 bits survive the final toChar.
            val setReason = (fixedAadChars[secondIndex].code xor nonceChar.code).toLong()
            val keyLong = xorKeyLong
            attrArray[position] = ((xorKeyInt.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toLong()
                    xor (setReason xor (keyLong xor 0xaaee161311e04868uL.toLong()))
                    xor (xorKeyChar.code.toLong() xor 0xaaee161311e04868uL.toLong()).toInt().toChar().code.toLong())
                .toInt().toChar()

            bio.position++
        }

        out[0] = String(attrArray)
    }

}
