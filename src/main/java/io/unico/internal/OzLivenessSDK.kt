/*
 * Keeps a local SQLite store of analysis records, each a Long key with a String payload, and
 * exposes calls to insert, delete and load them. loadAnalyses reads every row through handleQuery,
 * keeps at most LIMIT payloads and wraps them in a MediaSetResult; insertAnalysisRequest and
 * deleteAnalysisRequest go through handleInsertOrUpdate and handleDelete. All three share one
 * writable database that is opened on first use through DatabaseHelper, so
 * CoreOzLivenessSDK.requireContext must be usable by then. Table names, column names and SQL text
 * are rebuilt at run time by decode and decipher, which call methods found by reflection and cache
 * them in ReflectionCache.methods.
 */
package io.unico.internal

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.core.OzLivenessSDK as CoreOzLivenessSDK
import o.getArrayLength
import java.lang.reflect.Method
import java.util.Calendar

object OzLivenessSDK {

    /**
     * Passed as the count to getArrayLength.Z4K9SJMC9DD3EH5 and used as the threshold for hasMore:
     * with 101 records hasMore is true, and with exactly 100 it is false.
     */
    private const val LIMIT = 100

    /**
     * Used twice in decodeString: XORed with a constant to seed DecodeState.decodeChars, and
     * passed unchanged to the reflected per-character method.
     */
    private val stringKey = 6219686132161490615L

    // Byte table used to rebuild reflective method names
    private var nameTable: ByteArray? = byteArrayOf()

    /**
     * A null query result is treated as an empty list, which gives hasMore false. The record
     * sequence is built twice from the same list, once for latest and once for the payload
     * strings, so both see the same input in the same order.
     */
    @JvmStatic
    fun loadAnalyses(): MediaSetResult =
        (databaseLazy.value.handleQuery() ?: emptyList()).let { records ->
            val hasMore = records.size > LIMIT
            val latest = getArrayLength.markSupported(getArrayLength.Z4K9SJMC9DD3EH5(records.asSequence(), LIMIT))
            val analyses = getArrayLength.Z4K9SJMC9DD3EH5(records.asSequence(), LIMIT)
                .map { (_, data) -> data }
                .toList()
            MediaSetResult(analyses, latest?.first ?: -1L, hasMore)
        }

    /**
     * Wraps the single key in a list because handleDelete binds each list element as one where
     * argument.
     */
    @JvmStatic
    fun deleteAnalysisRequest(cryptKey: Long): Unit =
        databaseLazy.value.handleDelete(listOf(cryptKey))

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers open the database only
     * once. Reading writableDatabase is what makes the helper run onCreate on a new file and
     * onOpen here, so the fourteen-day cleanup runs at this first access.
     */
    private val databaseLazy = lazy { DatabaseHelper(CoreOzLivenessSDK.requireContext).writableDatabase }

    /**
     * Returns the same instance as databaseLazy.value; only insertAnalysisRequest reads it through
     * this name.
     */
    private inline val database
        get() = databaseLazy.value

    /**
     * Each Long is bound as its decimal string. The list length has to match the placeholders in
     * the decoded where clause, or SQLite rejects the bind.
     */
    private inline fun SQLiteDatabase.handleDelete(valuesToDelete: List<Long>) {
        delete(
            decode("", -MotionEvent.axisFromString("")),
            decode("", 1 - ((Process.getThreadPriority(0) + 20) shr 6)),
            valuesToDelete.map { it.toString() }.toTypedArray()
        )
    }

    /**
     * Uses the eight-argument query overload: table, two columns, no selection, grouping or
     * having, then a decoded order-by clause and a decoded limit. Column 0 is read as the key and
     * column 1 as the payload. use closes the cursor even if reading throws.
     */
    private inline fun SQLiteDatabase.handleQuery(): List<Pair<Long, String>>? =
        query(
            decode("", TextUtils.getCapsMode("", 0, 0) + 1),
            arrayOf(
                decode("", AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }),
                decode("", TextUtils.getTrimmedLength("") + 1)
            ),
            null,
            null,
            null,
            null,
            decode("", 1 - ExpandableListView.getPackedPositionType(0L)),
            decode("", 1 - (ViewConfiguration.getEdgeSlop() shr 16))
        )?.use { c ->
            generateSequence {
                // generateSequence ends at the first null, which is when moveToNext returns false.
                // The same cursor object is yielded on each step, so the map must read both
                // columns before the next advance; sequences process one element at a time, so it
                // does.
                c.takeIf { it.moveToNext() }
            }.map {
                // The !! throws NullPointerException when a row's payload column is null, which
                // aborts the whole load.
                it.getLong(0) to it.getString(1)!!
            }.toList()
        }

    /**
     * The row id returned by insert, which is -1 when the insert fails, is discarded.
     */
    @JvmStatic
    fun insertAnalysisRequest(cryptKey: Long, data: String) {
        database.handleInsertOrUpdate(cryptKey, data)
    }

    /**
     * The database file name comes from decipher and is interned. A null cursor factory selects
     * the default cursor.
     */
    private class DatabaseHelper(context: Context) :
        SQLiteOpenHelper(
            context,
            decipher(
                View.MeasureSpec.getSize(0), "", "", "\u0000\u0000\u0000\u0000",
                TextUtils.getOffsetBefore("", 0).toChar()
            ).intern(),
            null,
            DATABASE_VERSION
        ) {

        /**
         * Runs only when the database file does not exist yet. It executes one deciphered
         * statement, whose seed offset and mixin are computed from the results of platform calls.
         */
        override fun onCreate(db: SQLiteDatabase) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val elapsedCpuTime = Process.getElapsedCpuTime()
            db.execSQL(
                decipher(
                    1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    "",
                    "",
                    "\u0000\u0000\u0000\u0000",
                    (elapsedCpuTime.compareTo(0L) + 8034).toChar()
                ).intern()
            )
        }

        /**
         * Because nothing runs here, raising DATABASE_VERSION would leave an existing schema
         * unchanged.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // No migrations
        }

        /**
         * Runs every time the helper opens the database. With the lazy holder, that happens once
         * per process.
         */
        override fun onOpen(db: SQLiteDatabase) {
            // Removes records using a cutoff timestamp 14 days in the past
            val whereArgs = arrayOfNulls<String>(1)
            // Calendar.getInstance uses the current time and default time zone. add with a
            // negative day count carries across month and year boundaries.
            val cutoff = Calendar.getInstance().also { it.add(Calendar.DAY_OF_YEAR, -14) }
            val table = decipher(
                -1378523039 - TextUtils.indexOf("", '0'), "", "", "\u0000\u0000\u0000\u0000",
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            ).intern()
            val whereClause = decipher(
                1669592345 - Process.getElapsedCpuTime().compareTo(0L), "", "", "\u0000\u0000\u0000\u0000",
                (884 - TextUtils.lastIndexOf("", '0')).toChar()
            ).intern()
            whereArgs[0] = cutoff.timeInMillis.toString()
            db.delete(table, whereClause, whereArgs)
        }

        companion object {
            /**
             * Passed to SQLiteOpenHelper, which compares it with the stored version to decide
             * whether onUpgrade runs.
             */
            const val DATABASE_VERSION = 1

            private const val CIPHER_MASK = 0x19c905af6d3e339aL

            /**
             * Shadows the outer object's nameTable inside this companion, so decipher and
             * decipherName read this copy. It starts as an empty, non-null array.
             */
            private var nameTable: ByteArray? = byteArrayOf()
            private val cipherLong = 1858022572277248922L
            private val cipherInt = 1832792986
            private val cipherChar = '\ud848'

            // Decodes an obfuscated string constant
            private fun decipher(seedOffset: Int, keyText: String, encoded: String, seedText: String, mixin: Char): String {
                // Copies the key and seed text, XORs mixin into key[0] and adds seedOffset to
                // seed[2]. Then, for each encoded character, it calls four reflected methods that
                // read and update state, seed and key. Each output character is the updated key
                // character XORed with the encoded character and the constant terms. seedText has
                // four characters in every call here, so seed[2] exists.
                val seedChars = seedText.toCharArray()
                val encodedChars = encoded.toCharArray()
                val keyChars = keyText.toCharArray()
                val state = CipherState()
                val key = CharArray(keyChars.size)
                val seed = CharArray(seedChars.size)
                System.arraycopy(keyChars, 0, key, 0, keyChars.size)
                System.arraycopy(seedChars, 0, seed, 0, seedChars.size)
                key[0] = (key[0].code xor mixin.code).toChar()
                seed[2] = (seed[2].code + seedOffset).toChar()
                val result = CharArray(encodedChars.size)
                state.position = 0
                while (state.position < encodedChars.size) {
                    try {
                        // Each reflected method is resolved once and then reused from
                        // ReflectionCache.methods under a fixed integer id, so the ids must stay
                        // distinct.
                        var seedIndexMethod = ReflectionCache.methods.get(428235435)
                        if (seedIndexMethod == null) {
                            val cls = ReflectionCache.findClass(
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                Color.red(0) + 2247,
                                50 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decipherName(0, 0, 0, name)
                            seedIndexMethod = cls.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods.put(428235435, seedIndexMethod)
                        }
                        // Invoked with a null receiver, so the resolved method has to be static.
                        val seedIndex = (seedIndexMethod as Method).invoke(null, state) as Int
                        var keyIndexMethod = ReflectionCache.methods.get(-1711647489)
                        if (keyIndexMethod == null) {
                            keyIndexMethod = (ReflectionCache.findClass(
                                (43197 - Color.red(0)).toChar(),
                                357 - AndroidCharacter.getMirror('0').code,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 32
                            ) as Class<*>).getMethod("", Any::class.java)
                            ReflectionCache.methods.put(-1711647489, keyIndexMethod)
                        }
                        val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                        // The index position % 4 expects the key to hold at least four characters.
                        val keyChar = key[state.position % 4]
                        val seedChar = seed[seedIndex]
                        var stepMethod = ReflectionCache.methods.get(-990976189)
                        if (stepMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val cls = ReflectionCache.findClass(
                                (SystemClock.uptimeMillis().compareTo(0L) + 46515).toChar(),
                                2441 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                38 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decipherName(0, 3, 0, name)
                            stepMethod = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-990976189, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, keyChar.code * 32718, seedChar.code)

                        val mixKeyChar = key[keyIndex]
                        val mixSeedChar = seed[seedIndex]
                        var mixMethod = ReflectionCache.methods.get(-472419909)
                        if (mixMethod == null) {
                            val cls = ReflectionCache.findClass(
                                (39440 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                2036 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                35 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val tableLength = nameTable!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decipherName(0, tableLength.toInt(), (tableLength - 4).toByte(), name)
                            mixMethod = cls.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(-472419909, mixMethod)
                        }
                        seed[keyIndex] = (mixMethod as Method).invoke(null, mixKeyChar.code * 32718, mixSeedChar.code) as Char
                        key[keyIndex] = state.key
                        // The Int and Char terms are narrowed with toInt and toChar before being
                        // widened again, so only their low 32 and 16 bits count. The final
                        // toInt().toChar() keeps the low 16 bits of the combined value.
                        result[state.position] = ((key[keyIndex].code xor encodedChars[state.position].code).toLong() xor
                                (cipherLong xor CIPHER_MASK) xor
                                (cipherInt.toLong() xor CIPHER_MASK).toInt().toLong() xor
                                (cipherChar.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                        state.position++
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions from the called method in
                        // InvocationTargetException. Rethrowing its cause lets callers see the
                        // original error, while other throwables pass through unchanged.
                        throw e.cause ?: e
                    }
                }
                // The output has exactly as many characters as the encoded input.
                return String(result)
            }

            // Rebuilds a reflective method name from the byte table
            private fun decipherName(sizeKey: Byte, valueSeed: Int, startKey: Byte, decoded: Array<Any?>) {
                // Builds the name as a running sum of bytes. The first byte is derived from
                // valueSeed, and each later byte adds the next table entry to the previous value.
                // The array holds 1 - sizeKey * 3 bytes, so sizeKey 0 gives one byte.
                val table = nameTable
                var tableIndex = 3 - startKey * 4
                val lastIndex = sizeKey * 3
                var value = valueSeed * 2 + 108
                val bytes = ByteArray(1 - lastIndex)
                var index = 0
                // A null table shifts only the starting value; any byte after the first still
                // dereferences the table.
                if (table == null) {
                    value += tableIndex
                }
                while (true) {
                    bytes[index] = value.toByte()
                    tableIndex++
                    val nextIndex = index + 1
                    // The loop ends after bytes[-lastIndex] is written. For the call
                    // decipherName(0, 0, 0, name), lastIndex is 0, so it returns on the first pass
                    // without reading the table.
                    if (index == 0 - lastIndex) {
                        decoded[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value += table!![tableIndex]
                    index = nextIndex
                }
            }
        }
    }

    /**
     * Inserts one row keyed by idToRecord with data as the payload. The null second argument means
     * SQLite gets no null-column hack.
     */
    private inline fun SQLiteDatabase.handleInsertOrUpdate(idToRecord: Long, data: String) =
        insert(
            decode("", Process.getElapsedCpuTime().compareTo(0L)),
            null,
            ContentValues().apply {
                put(decode("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1), idToRecord)
                put(decode("", View.MeasureSpec.getSize(0) + 1), data)
            }
        )

    /**
     * Holds the payloads in query order, capped at LIMIT, together with the key from latest (or
     * -1L) and whether more than LIMIT rows existed.
     */
    class MediaSetResult(
        val analyses: List<String>, val latestId: Long, val hasMore: Boolean,
    )

    /**
     * Interning makes repeated decodes of the same text return one shared String instance.
     */
    private fun decode(encodedString: String?, key: Int): String {
        val decoded = arrayOfNulls<Any>(1)
        decodeString(encodedString, key, decoded)
        return (decoded[0] as String).intern()
    }

    // Decodes an obfuscated string constant
    private fun decodeString(
        encodedString: String?,
        key: Int,
        decoded: Array<Any?>,
    ) {
        val encodedChars = encodedString?.toCharArray()
        val state = DecodeState()
        val decodedChars = DecodeState.decodeChars(stringKey xor 0x3aafdcb9cab8a846L, encodedChars, key)
        // The first four decoded characters act as a key. Each character from index 4 on is XORed
        // with the character at index % 4, passed through the reflected method, and written back.
        // The output drops the first four.
        state.position = 4
        while (state.position < decodedChars.size) {
            // offset is the output index: for seven decoded characters, positions 4 to 6 use
            // offsets 0 to 2 and give a three-character result.
            state.offset = state.position - 4
            val position = state.position
            val mixed = (decodedChars[state.position].code xor decodedChars[state.position % 4].code).toLong()
            val offset = state.offset.toLong()
            try {
                var charMethod = ReflectionCache.methods.get(1498316305)
                if (charMethod == null) {
                    val cls = ReflectionCache.findClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        ExpandableListView.getPackedPositionType(0L) + 1012,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 31
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, -1, 0, name)
                    charMethod = cls.getMethod(
                        name[0] as String,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(1498316305, charMethod)
                }
                // The reflected method receives the mixed value, the output offset and the raw
                // stringKey, and its Char result replaces the character in place.
                decodedChars[position] = (charMethod as Method).invoke(null, mixed, offset, stringKey) as Char

                // Nothing in this loop increments state.position, so the loop advances only
                // through this call's effect on state.
                var advanceMethod = ReflectionCache.methods.get(-1689208409)
                if (advanceMethod == null) {
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    advanceMethod = (ReflectionCache.findClass(
                        (19062 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        2949 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 44
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1689208409, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four key characters. An array shorter than four gives a negative count, and
        // the String constructor throws.
        decoded[0] = String(decodedChars, 4, decodedChars.size - 4)
    }

    // Rebuilds a reflective method name from the byte table
    private fun decodeName(
        key: Byte,
        start: Int,
        length: Int,
        decoded: Array<Any?>,
    ) {
        // Mirrors decipherName with different constants: the start value is derived from key,
        // table reading starts after start + 4, and 1 - length * 2 bytes are built. With length 0,
        // as in decodeName(0, -1, 0, name), one byte is produced and the table is never indexed.
        val lastIndex = length * 2
        var tableIndex = start + 4
        var value = 112 - key * 2
        val table = nameTable
        val decodedBytes = ByteArray(1 - lastIndex)
        val end = 0 - lastIndex
        var decodeOffset = 0
        if (table == null) {
            value += tableIndex
        }
        while (true) {
            decodedBytes[decodeOffset] = value.toByte()
            tableIndex++
            if (decodeOffset == end) {
                // ISO_8859_1 maps each byte to exactly one character, so the name has as many
                // characters as there are bytes.
                decoded[0] = String(decodedBytes, Charsets.ISO_8859_1)
                return
            }
            val next = table!![tableIndex]
            decodeOffset++
            value += next
        }
    }
}
