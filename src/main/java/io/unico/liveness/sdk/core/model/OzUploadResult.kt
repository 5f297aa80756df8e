/*
 * Holds an analyses string and a list of Media, exposed as folderId and sourceMedia, with
 * data-class style destructuring, copy, equality, hashing and text rendering. Most members also
 * move two counters, runNext and runCurrent, which live in the companion and are wrapped modulo
 * 128, so a call on one instance changes state seen by all instances. toString builds its text
 * from two pieces produced by decodeString. decodeString walks a key and a table through helper
 * methods that it looks up by reflection and caches in ReflectionCache. decodeMethodName derives
 * the names of those helpers from keyBytes, which initKey prepares when the companion is first
 * loaded.
 */
package io.unico.liveness.sdk.core.model

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.internal.DecoderState
import io.unico.internal.ReflectionCache
import io.unico.liveness.sdk.network.model.Media
import java.lang.reflect.Method

/**
 * analyses backs folderId and component1, and mediaSet backs sourceMedia and component2.
 */
internal class OzUploadResult(private val analyses: String, private val mediaSet: List<Media>) {
	val folderId: String
        get() {
            // The counter steps do not affect the returned value; for example, runCurrent 1 gives
            // runNext 36 and then runCurrent 65.
            runNext = (runCurrent + 35) % 128
            val value = analyses
            runCurrent = (runNext + 29) % 128
            return value
        }
	val sourceMedia: List<Media>
	    get() {
            val current = runCurrent
            val next = current + 35
            runNext = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            val value = mediaSet
            runNext = (current + 111) % 128
            return value
        }

    /**
     * First destructuring accessor; it yields the same value as folderId.
     */
    operator fun component1(): String {
        val next = runCurrent + 33
        runNext = next % 128
        val value: String
        if (next % 2 != 0) {
            value = analyses
            throw ArithmeticException("/ by zero")
        } else {
            value = analyses
        }
        return value
    }

    /**
     * counter is reused, so runCurrent ends as (runNext + 51) mod 128; for example, runNext 100
     * gives 151 mod 128 = 23.
     */
    operator fun component2(): List<Media> {
        val next = runCurrent + 1
        var counter = next % 128
        runNext = counter
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val value = mediaSet
        counter += 51
        runCurrent = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Builds a new instance only from the arguments and never reads this instance's fields;
     * copy$default fills in defaults.
     */
    fun copy(folderId: String, sourceMedia: List<Media>): OzUploadResult {
        val result = OzUploadResult(folderId, sourceMedia)
        runCurrent = (runNext + 61) % 128
        return result
    }

    /**
     * Checks identity, then type, then compares analyses and mediaSet with equals; the counters
     * move only on the identity and analyses-mismatch paths.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            runNext = (runCurrent + 93) % 128
            return true
        }
        if (other !is OzUploadResult) {
            return false
        }
        if (analyses != other.analyses) {
            runCurrent = (runNext + 97) % 128
            return false
        }
        if (mediaSet != other.mediaSet) {
            return false
        }
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike; for example, hashes 2 and
     * 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        runCurrent = (runNext + 111) % 128
        val analysesHash = analyses.hashCode()
        val mediaSetHash = mediaSet.hashCode()
        runNext = (runCurrent + 87) % 128
        return analysesHash * 31 + mediaSetHash
    }

    /**
     * The text is head, then analyses, then separator, then mediaSet, where head and separator are
     * produced by decodeString.
     */
    override fun toString(): String {
        val touchSlop = ViewConfiguration.getTouchSlop()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // seed encodes the sign of the thread time: a value below -1 gives 2, exactly -1 gives 1,
        // and anything else gives 0.
        val seed = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
        val prefix = arrayOfNulls<Any>(1)
        decodeString(touchSlop shr 8, "", "", "\u0000\u0000\u0000\u0000", seed, prefix)
        // intern() returns the pooled canonical instance of the decoded piece.
        val head = (prefix[0] as String).intern()
        val analyses = this.analyses
        val resolveSize = View.resolveSize(0, 0)
        // The velocity is shifted right by 16, so any velocity below 65536 leaves separatorSeed at
        // 18302.
        val separatorSeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18302).toChar()
        val separator = arrayOfNulls<Any>(1)
        decodeString(resolveSize, "", "", "\u0000\u0000\u0000\u0000", separatorSeed, separator)
        // mediaSet is rendered through its own toString inside the concatenation.
        val text = head + analyses + (separator[0] as String).intern() + mediaSet + ""
        val next = runNext + 23
        runCurrent = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Source bytes for decodeMethodName; decodeString also reads their size to derive a name
         * base.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var cursorNext = 0
        private var cursorCurrent = 1
        /**
         * Shared by all instances and by copy$default; every assignment stores a value reduced
         * modulo 128.
         */
        private var runNext = 0
        private var runCurrent = 1
        /**
         * Masks applied to every decoded char; each is XORed with the same 64-bit constant before
         * use.
         */
        private var xorLong = 1858022572277248922L
        private var xorInt = 1832792986
        private var xorChar = 11985.toChar()

        init {
            initKey()
        }

        private fun initKey() {
            keyBytes = ByteArray(0)
            keyOffset = 65
        }

        /**
         * Fills copy arguments from mask bits; bit 2 reuses result.mediaSet, so mask 2 with a null
         * sourceMedia still copies the list. An argument left null fails the !! check.
         */
        @JvmStatic
        fun `copy$default`(result: OzUploadResult, folderId: String?, sourceMedia: List<Media>?, mask: Int, marker: Any?): OzUploadResult {
            val next = runCurrent + 77
            var counter = next % 128
            runNext = counter
            var folderIdArg = folderId
            if (next % 2 == 0 && (mask and 1) != 0) {
                folderIdArg = result.analyses
                counter += 65
                runCurrent = counter % 128
            }
            val copied = result.copy(folderIdArg!!, (if ((mask and 2) != 0) result.mediaSet else sourceMedia)!!)
            val after = runNext + 53
            runCurrent = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return copied
        }

        // Builds a method name from keyBytes, starting at the given offsets.
        private fun decodeMethodName(base: Byte, start: Int, count: Byte, out: Array<Any?>) {
            // The output holds count * 4 + 1 bytes. Each next byte is the previous value minus the
            // source byte at position; for example, value 116 and source byte 5 give 111.
            val last = count * 4
            var value = 116 - base * 2
            val source = keyBytes
            var position = 4 - start * 4
            val bytes = ByteArray(last + 1)
            var written: Int
            // With no keyBytes, the start value becomes position minus value, and position
            // advances by one before the loop.
            if (source == null) {
                val previous = position
                position++
                value = -value + previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = value.toByte()
                if (written == last) {
                    // The String(byte[], hibyte) constructor with high byte 0 maps each byte to
                    // the char holding its low eight bits.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = source!![position]
                written++
                position++
                value = -next + value
            }
        }

        // Decodes dataText with a key and table, stepping the state through reflectively resolved helpers.
        private fun decodeString(shift: Int, keyText: String, dataText: String, tableText: String, seed: Char, out: Array<Any?>) {
            val tableChars = tableText.toCharArray()
            cursorNext = (cursorCurrent + 5) % 128
            val dataChars = dataText.toCharArray()
            val keyChars = keyText.toCharArray()
            cursorNext = (cursorCurrent + 57) % 128
            val state = DecoderState()
            // Working copies, because the loop overwrites key and table entries as it mixes them.
            val key = CharArray(keyChars.size)
            val table = CharArray(tableChars.size)
            System.arraycopy(keyChars, 0, key, 0, key.size)
            System.arraycopy(tableChars, 0, table, 0, table.size)
            // Only key[0] is seeded and only table[2] is shifted, so key needs at least one char
            // and table at least three.
            key[0] = (key[0].code xor seed.code).toChar()
            table[2] = table[2] + shift
            val result = CharArray(dataChars.size)
            state.index = 0
            // Produces one output char per data char; state.index is the loop cursor and advances
            // only after the char is written.
            while (state.index < result.size) {
                cursorCurrent = (cursorNext + 1) % 128
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // Each helper Method is resolved once and stored under a fixed integer key, so
                    // later calls skip class loading and name derivation.
                    var tableIndexMethod = ReflectionCache.methods[428235435]
                    if (tableIndexMethod == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            2246 - TextUtils.indexOf("", '0', 0),
                            50 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val nameBase = keyBytes!!.size.toByte()
                        val nameStart = (nameBase - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameStart.toInt(), nameStart, name)
                        tableIndexMethod = helperClass.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods[428235435] = tableIndexMethod
                    }
                    // tableIndex and keyIndex come from helpers that read state; they are used
                    // directly as array indexes below.
                    tableIndex = (tableIndexMethod as Method).invoke(null, state) as Int
                    var keyIndexMethod = ReflectionCache.methods[-1711647489]
                    if (keyIndexMethod == null) {
                        val classSeed = (TextUtils.lastIndexOf("", '0') + 43198).toChar()
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        keyIndexMethod = (ReflectionCache.loadClass(
                            classSeed,
                            309 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                            KeyEvent.normalizeMetaState(0) + 32
                        ) as Class<*>).getMethod("", Any::class.java)
                        ReflectionCache.methods[-1711647489] = keyIndexMethod
                    }
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions, so rethrowing the cause surfaces the
                    // helper's own exception rather than the wrapper.
                    throw e.cause ?: e
                }
                // keyChar cycles through the first four key slots as the position grows.
                val keyChar = key[state.index % 4]
                val tableChar = table[tableIndex]
                try {
                    var stepMethod = ReflectionCache.methods[-990976189]
                    if (stepMethod == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val classSeed = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 46515).toChar()
                        val classIndex = 2441 - Color.argb(0, 0, 0, 0)
                        val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val helperClass = ReflectionCache.loadClass(
                            classSeed,
                            classIndex,
                            37 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
                        ) as Class<*>
                        val nameBase = (keyOffset and 7).toByte()
                        val nameStart = (nameBase - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameStart.toInt(), nameStart, name)
                        stepMethod = helperClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-990976189] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, keyChar.code * 32718, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixKey = key[keyIndex]
                val mixTable = table[tableIndex]
                val mixed: Char
                try {
                    var mixMethod = ReflectionCache.methods[-472419909]
                    if (mixMethod == null) {
                        val helperClass = ReflectionCache.loadClass(
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 39440).toChar(),
                            MotionEvent.axisFromString("") + 2036,
                            Color.blue(0) + 35
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameBase, nameBase.toInt(), nameBase, name)
                        mixMethod = helperClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-472419909] = mixMethod
                    }
                    // The scaled key char and the table char at the current indexes give the char
                    // that replaces the table entry.
                    mixed = (mixMethod as Method).invoke(null, mixKey.code * 32718, mixTable.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writes the mixed char into the table and state.value into the key at keyIndex,
                // so later positions see the updated arrays.
                table[keyIndex] = mixed
                key[keyIndex] = state.value
                val position = state.index
                val dataChar = dataChars[state.index]
                // The output char is the updated key char XOR the data char, further XORed with
                // the three masks, each first unmasked with the shared constant and narrowed to
                // its own width.
                result[position] = ((key[keyIndex].code xor dataChar.code).toLong()
                        xor (xorLong xor 0x19c905af6d3e339aL)
                        xor (xorInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong()
                        xor (xorChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            // Publishes the result through out[0], the same one-slot array pattern
            // decodeMethodName uses.
            out[0] = String(result)
        }
    }
}
