/*
 * Produces a SHA-256 pin of a certificate's public key and pulls a capture group out of a
 * principal's name, using a regular expression whose text is rebuilt at runtime by decodeString.
 * decodeString gets a length and then characters from masked byte or short tables, calling helper
 * methods it finds by reflection through getPercentage.setMediaSet and caches in
 * getPercentage.getString under integer keys. The names of those helper methods come from
 * buildLiteral, which works from stringBytes. The object keeps four counters (decodeState,
 * decodeStep, folderIdState, folderMetaState), updated modulo 128 on each call, and their parity
 * picks between branches. The init block must run before any decoding because it sets the keys and
 * tables the decoder reads.
 */
package io.unico.internal

import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.security.Principal
import java.security.cert.Certificate
import o.CollectionUtils2
import okio.ByteString

object setApiConnection {
    /**
     * Mask applied, after widening to Long and truncating, to the int keys and to most table
     * entries the decoder reads.
     */
    private const val XOR_MASK = -0x1A7CC1810E889204L

    /**
     * Table that buildLiteral subtracts from, byte by byte, when it builds a helper method name.
     */
    private var stringBytes: ByteArray? = null
    private var stringOffset = 0
    /**
     * Short-valued table read by decodeString instead of analysesBytes when that array is null.
     */
    private var mediaSetChars: ShortArray? = null
    private var decodeState = 0
    private var decodeStep = 0
    private var folderIdState = 0
    private var folderMetaState = 0
    /**
     * The three keys are stored masked, and the decoder XORs them with XOR_MASK before using them
     * as offsets or addends.
     */
    private var analysisRequestKey: Int = 0
    private var mediaSetKey: Int = 0
    private var analysesKey: Int = 0
    private var analysesBytes: ByteArray? = null

    /**
     * Runs once, on the first access to the object, so the tables and keys are in place before
     * either public method runs.
     */
    init {
        initStringTable()
        decodeState = 0
        decodeStep = 1
        folderIdState = 0
        folderMetaState = 1
        analysisRequestKey = -1178606236
        mediaSetKey = -243831410
        analysesKey = 817988569
        analysesBytes = byteArrayOf()
    }

    /**
     * Resets the name table and its offset, and is callable from elsewhere in the module.
     */
    internal fun initStringTable() {
        stringBytes = byteArrayOf()
        stringOffset = 148
    }

    // SHA-256 of the certificate's encoded public key
    @JvmStatic
    fun getPublicKeyPin(certificate: Certificate): ByteString {
        // Both branches compute the same digest, and parity only picks one. With the init values,
        // folderMetaState 1 gives counter 104, which is even, so the else branch runs and
        // folderIdState becomes 104.
        val counter = folderMetaState + 103
        folderIdState = counter % 128
        val string: ByteString
        if (counter % 2 != 0) {
            val encoded = certificate.publicKey.encoded
            // The encoded key bytes are copied into a ByteString and hashed, so the pin is always
            // a 32-byte SHA-256 value whatever the key algorithm.
            string = ByteString.of(*encoded.copyOf(encoded.size)).sha256()
            41 / 0
        } else {
            val encoded = certificate.publicKey.encoded
            string = ByteString.of(*encoded.copyOf(encoded.size)).sha256()
        }
        // Advances the shared counter for the next call. From the trace above, (104 + 85) % 128 =
        // 61.
        folderMetaState = (folderIdState + 85) % 128
        return string
    }

    // Returns the first group of the decoded pattern matched against the principal's name
    @JvmStatic
    fun matchPrincipalName(principal: Principal): String? {
        // The decoder's arguments come from platform calls and the current thread id. Shifting
        // myTid right by 22 lets only its high bits shift the offset.
        val xorKey = TextUtils.indexOf("", "", 0).toByte()
        val offsetAfter = TextUtils.getOffsetAfter("", 0)
        val myTid = android.os.Process.myTid()
        val deadChar = KeyEvent.getDeadChar(0, 0)
        val addKey = (TextUtils.lastIndexOf("", '0') + 106).toShort()
        val out = arrayOfNulls<Any>(1)
        decodeString(xorKey, offsetAfter - 99, -1221101720 + (myTid shr 22), 1044976158 - deadChar, addKey, out)
        // The decoded text is compiled on every call, and intern() returns the canonical pooled
        // instance of that text.
        val regex = Regex((out[0] as String).intern())
        val name = principal.name
        // find looks for the first match anywhere in the name, not a match of the whole name.
        val result = regex.find(name)
        if (result != null) {
            val list = result.groupValues
            folderMetaState = (folderIdState + 91) % 128
            // groupValues[0] is the whole match, so index 1 asks for the first capturing group.
            return CollectionUtils2.getOrNull(list, 1)
        }
        folderIdState = (folderMetaState + 51) % 128
        return null
    }

    // Decoding helpers are resolved reflectively and cached by key in getPercentage.getString
    private fun decodeString(
        xorKey: Byte,
        lengthKey: Int,
        offset: Int,
        seed: Int,
        addKey: Short,
        out: Array<Any?>
    ) {
        // from carries the decoder's working state: read position (setMediaSet), current and
        // previous character (getMediaSet, getAnalyses) and loop counter (setAnalyses).
        val from = getFrom()
        val builder = StringBuilder()
        val mediaKey = mediaSetKey
        // The string length comes from a reflective (int, int) helper given lengthKey and
        // mediaSetKey. The Method is cached under its key, so lookup and name building happen only
        // on the first call.
        var length: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = mediaKey
            args[0] = lengthKey
            var method = getPercentage.getString[-2063850973]
            if (method == null) {
                val keyChar = (46515 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                val cls = getPercentage.setMediaSet(
                    keyChar,
                    2441 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                    37 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                buildLiteral(zero, zero.toInt(), zero.toShort(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                getPercentage.getString.put(-2063850973, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            // rethrow never returns, so this branch fits the Int expression and passes on the
            // helper's own exception.
            rethrow(e)
        }
        val fromBytes: Int
        // A result of -1 means the length must instead be read from the tables below. Any other
        // value is used as the length directly.
        if (length == -1) {
            decodeState = (decodeStep + 91) % 128
            fromBytes = 1
        } else {
            fromBytes = 0
        }
        if (fromBytes != 0) {
            // Builds a transformed local copy of analysesBytes through a reflective (int) -> byte
            // helper and leaves the field unchanged. When step is odd the copy starts at index 1,
            // so byte 0 stays zero.
            var decodedBytes = analysesBytes
            if (decodedBytes != null) {
                val step = decodeStep + 33
                decodeState = step % 128
                val size: Int
                val bytes: ByteArray
                var index: Int
                if (step % 2 != 0) {
                    size = decodedBytes.size
                    bytes = ByteArray(size)
                    index = 1
                } else {
                    size = decodedBytes.size
                    bytes = ByteArray(size)
                    index = 0
                }
                while (index < size) {
                    val current = decodedBytes[index]
                    val byteValue: Byte = try {
                        val args = arrayOf<Any?>(current.toInt())
                        var method = getPercentage.getString[1677967710]
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                (37091 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                1717 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                View.MeasureSpec.getSize(0) + 31
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLiteral(zero, (zero.toInt() or 0xe).toByte().toInt(), zero.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            getPercentage.getString.put(1677967710, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        rethrow(e)
                    }
                    bytes[index] = byteValue
                    index++
                }
                decodedBytes = bytes
            }
            // The copy only decides the path, and the length byte itself is read from
            // analysesBytes at an index produced by the (int, int) helper from offset and
            // analysisRequestKey.
            if (decodedBytes != null) {
                val step = decodeState + 43
                decodeStep = step % 128
                val value: Int
                if (step % 2 == 0) {
                    val sourceBytes = analysesBytes
                    val requestKey = analysisRequestKey
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = requestKey
                        args[0] = offset
                        var method = getPercentage.getString[-2063850973]
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 46516).toChar(),
                                2441 - (ViewConfiguration.getTapTimeout() shr 16),
                                38 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLiteral(zero, zero.toInt(), zero.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            getPercentage.getString.put(-2063850973, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        rethrow(e)
                    }
                    // On even steps the entry is reduced modulo a constant and shifted left by the
                    // unmasked mediaSetKey.
                    value = (sourceBytes!![index] % -1908613102137020932L).toInt().toByte().toInt() shl
                            (mediaSetKey.toLong() xor XOR_MASK).toInt()
                } else {
                    val sourceBytes = analysesBytes
                    val requestKey = analysisRequestKey
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = requestKey
                        args[0] = offset
                        var method = getPercentage.getString[-2063850973]
                        if (method == null) {
                            val cls = getPercentage.setMediaSet(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 46517).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 2442,
                                38 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLiteral(zero, zero.toInt(), zero.toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            getPercentage.getString.put(-2063850973, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        rethrow(e)
                    }
                    // On odd steps the entry is unmasked and the unmasked mediaSetKey is added.
                    value = (sourceBytes!![index].toLong() xor XOR_MASK).toInt().toByte() +
                            (mediaSetKey.toLong() xor XOR_MASK).toInt()
                }
                // Narrowing to a byte keeps the table-derived length within -128..127.
                length = value.toByte().toInt()
            } else {
                // With no byte table, the length is a short from mediaSetChars at offset plus the
                // unmasked request key, with the unmasked media key added.
                length = ((mediaSetChars!![offset + (analysisRequestKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                    .toInt().toShort() + (mediaSetKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding, so out[0] receives an empty string.
        if (length > 0) {
            val requestKey = (analysisRequestKey.toLong() xor XOR_MASK).toInt()
            val extra: Int
            if (fromBytes != 0) {
                extra = 1
            } else {
                decodeStep = (decodeState + 103) % 128
                extra = 0
            }
            // Start index for reading. Later entries are read backwards from here, because each
            // read post-decrements setMediaSet.
            from.setMediaSet = offset + length - 2 + requestKey + extra
            val keyOfAnalyses = analysesKey
            // A reflective four-argument helper receives the state object, seed, analysesKey and
            // the builder. The first character appended is whatever from.getMediaSet holds once it
            // returns.
            val result: Any? = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = keyOfAnalyses
                args[1] = seed
                args[0] = from
                var method = getPercentage.getString[2015480015]
                if (method == null) {
                    val keyChar = (33718 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val cls = getPercentage.setMediaSet(
                        keyChar,
                        2003 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        33 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    buildLiteral(zero, one.toInt(), (one - 1).toByte().toShort(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    getPercentage.getString.put(2015480015, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                rethrow(e)
            }
            (result as StringBuilder).append(from.getMediaSet)
            from.getAnalyses = from.getMediaSet
            // This unmasked copy only decides which table the loop reads, and the loop unmasks
            // analysesBytes again entry by entry.
            var maskedBytes = analysesBytes
            if (maskedBytes != null) {
                val size = maskedBytes.size
                val bytes = ByteArray(size)
                for (index in 0 until size) {
                    bytes[index] = (maskedBytes[index].toLong() xor XOR_MASK).toInt().toByte()
                }
                maskedBytes = bytes
            }
            val useBytes: Int
            if (maskedBytes != null) {
                decodeStep = (decodeState + 65) % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            // The counter starts at 1 because one character is already appended, so the loop adds
            // length - 1 more and the string ends up length characters long.
            from.setAnalyses = 1
            while (from.setAnalyses < length) {
                if (useBytes != 1) {
                    val current = (mediaSetChars!![from.setMediaSet--].toLong() xor XOR_MASK).toInt().toShort()
                    // Each character is the previous one plus ((entry + addKey) narrowed, XOR
                    // xorKey). For example, previous code 97, entry 3, addKey 2 and xorKey 0 give
                    // 97 + 5 = 102.
                    from.getMediaSet =
                        (from.getAnalyses.code + ((current + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                } else {
                    val current = (analysesBytes!![from.setMediaSet--].toLong() xor XOR_MASK).toInt().toByte()
                    from.getMediaSet =
                        (from.getAnalyses.code + ((current + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                }
                builder.append(from.getMediaSet)
                from.getAnalyses = from.getMediaSet
                from.setAnalyses++
            }
        }
        out[0] = builder.toString()
    }

    private fun buildLiteral(
        start: Byte,
        seed: Int,
        count: Short,
        out: Array<Any?>
    ) {
        // Builds count * 4 + 1 bytes. The first is seed * 4 + 66, and each later byte subtracts
        // the next table entry. Every caller in this object passes count 0, so the loop stores one
        // byte and returns before it reads the table.
        val lastIndex = count * 4
        val table = stringBytes
        // index is incremented before each read, so the first entry read is 4 - start * 4.
        var index = 3 - start * 4
        var value = seed * 4 + 66
        val result = ByteArray(lastIndex + 1)
        var position = -1
        // With no table the starting value is lowered by lastIndex.
        if (table == null) {
            value += -lastIndex
        }
        while (true) {
            position++
            index++
            result[position] = value.toByte()
            if (position == lastIndex) {
                // ISO-8859-1 maps each byte to exactly one character, so the name has lastIndex +
                // 1 characters.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value += -table!![index]
        }
    }

    // Rethrows the cause of a reflective failure, or the failure itself
    private fun rethrow(error: Throwable): Nothing {
        // Reflective invoke wraps a helper's exception in InvocationTargetException, so the cause
        // is preferred and callers see the helper's original exception.
        val cause = error.cause
        if (cause != null) {
            throw cause
        }
        throw error
    }
}
