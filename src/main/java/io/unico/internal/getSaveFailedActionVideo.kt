/*
 * Builds an encoded string from a video URL and a timestamp, using strings rebuilt at run time by
 * a table-driven decoder. The companion's init fills the tables and seeds, then decodes one string
 * into analysesKey. getAnalyses decodes two more strings the same way and packs the timestamp into
 * the caller's buffer. It hands these to OzUploadResult.setAnalyses, joins the result with
 * ByteGeneratorLambda.INSTANCE.generate(4), and Base64-encodes the joined bytes. decodeString
 * resolves its helper methods by reflection, caching each Method in getPercentage.getString under
 * an integer id, and buildLookupName produces the method names. All state lives in companion
 * fields shared by every call, so the init block must finish before decodeString reads the seeds
 * and tables.
 */
package io.unico.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ByteGeneratorLambda
import o.ByteJoiner
import o.getAdapterFromObject
import java.lang.reflect.Method

class getSaveFailedActionVideo {

    companion object getMediaSet {
        // 0xe5833e7ef1776dfc as a signed long
        private const val XOR_KEY = -1908613102137020932L

        /**
         * Byte table that buildLookupName reads from; initTable sets it to an empty array, so it
         * is non-null once init has run.
         */
        private var tableBytes: ByteArray? = null

        private var tableOffset = 0

        /**
         * Byte table that decodeString reads entries from, each XORed with the low bits of
         * XOR_KEY; while it is null, shortTable is read instead.
         */
        private var folderId: ByteArray? = null

        private var mediaSetSeed = 0

        /**
         * Sixteen-bit table that decodeString reads only when folderId is null.
         */
        private var shortTable: ShortArray? = null

        private var analysesSeed = 0

        private var mediaSetKey = 0

        /**
         * The four counters below are kept in 0..127 by every update's % 128, and the parity of
         * their sums picks branches in decodeString.
         */
        private var decodeCounter = 0

        private var decodeStep = 0

        private var callCounter = 0

        private var runCounter = 0

        /**
         * Assigned once in init from the first decodeString result.
         */
        private val analysesKey: String

        init {
            // initTable and initKeys must run before decodeString, which reads tableBytes,
            // folderId and the seeds they set.
            initTable()
            decodeCounter = 0
            decodeStep = 1
            callCounter = 0
            runCounter = 1
            initKeys()
            // Each decodeString argument mixes a constant with a platform call on an empty or zero
            // input, so the value passed depends on what that call returns on the device.
            val mask = ((ViewConfiguration.getScrollBarSize() shr 8) - 35).toByte()
            val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
            val maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize()
            val indexOf = TextUtils.indexOf("", '0', 0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Maps the sign of elapsedRealtime to -1, 0 or 1 and adds 123; for example, a positive
            // uptime gives 124 before narrowing to Short.
            val sign = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 123).toShort()
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(mask, bitsPerPixel - 68, 355309517 + (maximumDrawingCacheSize shr 24), indexOf - 147593469, sign, keyOut)
            // decodeString always stores a String in slot 0, which is empty when the decoded
            // length is not positive; intern() returns the shared instance of that text.
            analysesKey = (keyOut[0] as String).intern()
            runCounter = (callCounter + 43) % 128
        }

        @JvmStatic
        fun getAnalyses(videoUrl: String, timestamp: Long, output: ByteArray): String {
            runCounter = (callCounter + 113) % 128
            // Writes the low 32 bits of timestamp big-endian, one byte in every fourth slot, so
            // output needs at least 13 entries; for example, 0x01020304 puts 1, 2, 3 and 4 at
            // indexes 0, 4, 8 and 12 and leaves the other slots as the caller set them. Higher
            // bits are dropped.
            output[0] = (timestamp shr 24 and 0xffL).toInt().toByte()
            output[4] = (timestamp shr 16 and 0xffL).toInt().toByte()
            output[8] = (timestamp shr 8 and 0xffL).toInt().toByte()
            output[12] = (timestamp and 0xffL).toInt().toByte()
            val apiKeySuffix = getRecordSettings.setMediaSet
            val firstMask = (KeyEvent.keyCodeFromString("") - 35).toByte()
            val indexOf = TextUtils.indexOf("", '0', 0)
            val offsetBefore = TextUtils.getOffsetBefore("", 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val firstSign = (Gravity.getAbsoluteGravity(0, 0) + 124).toShort()
            val firstOut = arrayOfNulls<Any>(1)
            // Same decoder as init with other arguments; the sign of scrollFriction, as -1, 0 or
            // 1, shifts the fourth argument.
            decodeString(
                firstMask, indexOf - 68, 355309517 + offsetBefore,
                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 147593471, firstSign, firstOut
            )
            val firstKey = (firstOut[0] as String).intern()
            val secondMask = (TextUtils.getCapsMode("", 0, 0) + 102).toByte()
            val offsetAfter = TextUtils.getOffsetAfter("", 0)
            val offsetAfter1 = TextUtils.getOffsetAfter("", 0)
            val gidForName = android.os.Process.getGidForName("")
            val secondSign = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 104).toShort()
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondMask, offsetAfter - 110, 355309560 + offsetAfter1, -147593473 - gidForName, secondSign, secondOut)
            val secondKey = (secondOut[0] as String).intern()
            // The URL is encoded with getAdapterFromObject.CHARSET and then with Base64 flag 2,
            // NO_WRAP, so no line breaks enter the payload.
            val bytes = videoUrl.toByteArray(getAdapterFromObject.CHARSET)
            val encoded = Base64.encode(bytes, 2)
            val payload = OzUploadResult.setAnalyses(apiKeySuffix, firstKey, secondKey, output, encoded)
            // The joined bytes are Base64-encoded again with NO_WRAP, so the returned string is a
            // single line.
            val result = Base64.encodeToString(ByteJoiner.join(ByteGeneratorLambda.INSTANCE.generate(4), payload), 2)
            callCounter = (runCounter + 61) % 128
            return result
        }

        /**
         * Rebuilds a string into outRef[0]. A reflective helper turns xorSeed and analysesSeed
         * into a length, shift. A second reflective call, given indexOffset and mediaSetKey,
         * yields the first value. Each later value comes from reading folderId, or shortTable,
         * backwards from a start derived from reverseFlag: the entry is XORed with XOR_KEY,
         * shifted by sign, XORed with recordId and added to the previous value.
         */
        private fun decodeString(recordId: Byte, xorSeed: Int, reverseFlag: Int, indexOffset: Int, sign: Short, outRef: Array<Any?>) {
            // holder carries the decode state: setMediaSet is the read position, getMediaSet the
            // current value, getAnalyses the previous value and setAnalyses the count of values
            // produced.
            val holder = getFrom()
            val builder = StringBuilder()
            val seed = analysesSeed
            // Reflective targets are resolved once and cached by id
            var shift: Int = try {
                // Checks the cache for id -2063850973 first; on a miss, the owner class and a
                // method taking two ints are resolved and cached, so later calls skip the
                // reflective lookup.
                var method = getPercentage.getString.get(-2063850973)
                if (method == null) {
                    val owner = getPercentage.setMediaSet(
                        (46516 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        2441 - TextUtils.getOffsetBefore("", 0), 38 - Gravity.getAbsoluteGravity(0, 0)
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    buildLookupName(0, 0xe, -1, nameOut)
                    method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    getPercentage.getString.put(-2063850973, method)
                }
                (method as Method).invoke(null, xorSeed, seed) as Int
            } catch (e: Throwable) {
                // Rethrows the invoked method's own exception, which reflection delivers as the
                // cause, or the throwable itself when it has no cause.
                throw e.cause ?: e
            }
            // A shift of -1 means the length must be read from a table instead; usesTable also
            // moves the start position one entry further later.
            val usesTable = if (shift == -1) 1 else 0
            // True only when usesTable is 1.
            if ((usesTable xor 1) == 0) {
                // Passes each folderId byte through a one-argument reflective transform; the copy
                // only decides the branch below, which still indexes folderId itself.
                var decoded = folderId
                if (decoded != null) {
                    val length = decoded.size
                    val copy = ByteArray(length)
                    for (index in 0 until length) {
                        val raw = decoded[index]
                        val value = try {
                            var method = getPercentage.getString.get(1677967710)
                            if (method == null) {
                                val owner = getPercentage.setMediaSet(
                                    (37092 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    Color.blue(0) + 1717,
                                    32 - SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                buildLookupName(0, 0, -1, nameOut)
                                method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                getPercentage.getString.put(1677967710, method)
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = value
                    }
                    decoded = copy
                }
                // Chooses the byte table when folderId is set, otherwise the short table at
                // reverseFlag plus the decoded mediaSetSeed.
                if (decoded != null) {
                    val rawTable = folderId
                    val mediaSeed = mediaSetSeed
                    val tableIndex = try {
                        var method = getPercentage.getString.get(-2063850973)
                        if (method == null) {
                            val owner = getPercentage.setMediaSet(
                                (Color.alpha(0) + 46516).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2441,
                                TextUtils.getOffsetBefore("", 0) + 38
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            buildLookupName(0, 0xe, -1, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            getPercentage.getString.put(-2063850973, method)
                        }
                        (method as Method).invoke(null, reverseFlag, mediaSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table entry XOR XOR_KEY plus analysesSeed XOR XOR_KEY,
                    // narrowed to a byte, so it falls in -128..127.
                    shift = ((rawTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (analysesSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same derivation on the 16-bit table, narrowed to a short.
                    shift = ((shortTable!![reverseFlag + (mediaSetSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (analysesSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    // Only this branch advances decodeCounter before the length check.
                    decodeCounter = (decodeStep + 101) % 128
                }
            }
            // A shift of zero or less appends nothing, so outRef gets an empty string.
            if (shift > 0) {
                val step = decodeCounter + 45
                decodeStep = step % 128
                // The parity of the counter sum chooses between two formulas for the read start
                // position.
                val start = if (step % 2 == 0) {
                    (reverseFlag ushr shift) * 5 shl (mediaSetSeed + 1908613102137020932L).toInt()
                } else {
                    reverseFlag + shift - 2 + (mediaSetSeed.toLong() xor XOR_KEY).toInt()
                }
                holder.setMediaSet = start + (if (usesTable == 0) 0 else 1)
                val key = mediaSetKey
                // The helper receives holder and builder. Its return value is the StringBuilder
                // that gets appended to, and holder.getMediaSet after the call is the first value.
                val target = try {
                    var method = getPercentage.getString.get(2015480015)
                    if (method == null) {
                        val owner = getPercentage.setMediaSet(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 33719).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 2003,
                            32 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildLookupName(0, 0xd, -1, nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        getPercentage.getString.put(2015480015, method)
                    }
                    (method as Method).invoke(null, holder, indexOffset, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.getMediaSet)
                holder.getAnalyses = holder.getMediaSet
                var table = folderId
                if (table != null) {
                    decodeCounter = (decodeStep + 79) % 128
                    val length = table.size
                    val copy = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        val parity = decodeCounter + 113
                        decodeStep = parity % 128
                        if (parity % 2 == 0) {
                            copy[index] = (table[index] / -1908613102137020932L).toInt().toByte()
                            index--
                            continue
                        }
                        copy[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    table = copy
                }
                // useTable follows whether folderId is null and picks which table the loop reads.
                val useTable = if (table != null) 1 else 0
                // Counting starts at 1 because the first value is already appended, so the loop
                // adds shift - 1 more; for example, a shift of 3 yields three values in all.
                holder.setAnalyses = 1
                decodeCounter = (decodeStep + 101) % 128
                while (holder.setAnalyses < shift) {
                    val parity = decodeStep + 85
                    decodeCounter = parity % 128
                    if (parity % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (useTable != 0) {
                        // Reads backwards, post-decrementing the position. The sign addition wraps
                        // in byte range before the recordId XOR, and adding the previous value
                        // makes each result depend on all the values before it.
                        val value = (folderId!![holder.setMediaSet--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.getMediaSet = holder.getAnalyses + ((value + sign).toByte().toInt() xor recordId.toInt())
                    } else {
                        // Same step with 16-bit entries, so the sign addition wraps in short
                        // range.
                        val value = (shortTable!![holder.setMediaSet--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.getMediaSet = holder.getAnalyses + ((value + sign).toShort().toInt() xor recordId.toInt())
                    }
                    builder.append(holder.getMediaSet)
                    holder.getAnalyses = holder.getMediaSet
                    holder.setAnalyses++
                }
            }
            outRef[0] = builder.toString()
        }

        /**
         * Fixed seeds for decodeString. folderId becomes an empty array rather than null, so the
         * byte-table branches are the ones taken.
         */
        private fun initKeys() {
            mediaSetSeed = 463799759
            analysesSeed = -243831411
            mediaSetKey = -105155395
            folderId = byteArrayOf()
        }

        /**
         * The empty, non-null tableBytes means buildLookupName skips its null-table adjustment.
         */
        private fun initTable() {
            tableBytes = byteArrayOf()
            tableOffset = 168
        }

        /**
         * Builds a string of ptr*3 + 1 chars, one per byte. The first byte is 122 - len*4, and
         * each later one adds the next tableBytes entry, starting at index keyLen + 5. For
         * example, ptr 0 gives a single char and never reads the table, while ptr 2 gives seven
         * chars and reads six entries.
         */
        private fun buildLookupName(ptr: Byte, len: Short, keyLen: Int, outRef: Array<Any?>) {
            var index = keyLen + 4
            val table = tableBytes
            val size = ptr * 3 + 1
            var value = 122 - len * 4
            val res = ByteArray(size)
            // Only a null table shifts the first value by keyLen + 4.
            if (table == null) {
                value += index
            }
            var i = 0
            while (true) {
                val next = i + 1
                res[i] = value.toByte()
                // The count is checked after storing, so a size of 1 returns right after the first
                // byte.
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    outRef[0] = String(CharArray(size) { (res[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += table!![index]
                i = next
            }
        }
    }
}
