/*
 * Provides an Announcer on each invocation, backed by an AnnouncerSource found through
 * ServiceLocator, and builds the error text used when none is registered. invoke wraps
 * resolveAnnouncer with updates to the sequence counters, which init, invoke and decode advance
 * modulo 128 and whose parity picks a branch in init and decode. decode produces the error text by
 * mapping input characters through a character table and a key, both first passed through static
 * methods that are looked up by reflection and cached in ReflectionCache. decodeName builds the
 * names of two of those methods from encodedBytes. The init block must set the tables and flags
 * before anything else runs.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

internal object SessionProvider : () -> Announcer {

    /**
     * Supplies the increments that decodeName adds to build each byte after the first;
     * initEncodedData sets it.
     */
    private var encodedBytes: ByteArray? = null

    /**
     * Used only when useByteInput is false: true makes decode read keyChars, false makes it read
     * the indices array.
     */
    private var useKeyChars: Boolean = false

    /**
     * Checked before useKeyChars in decode, so while this is true the byte-input branch runs and
     * the other flag has no effect.
     */
    private var useByteInput: Boolean = false

    /**
     * Per-character lookup table; each decode call maps every entry through a reflective method
     * into a fresh copy and indexes that copy with the shifted input values.
     */
    private var charTable: CharArray? = null

    /**
     * Passed through a reflective Int method on each decode call to get the key taken from every
     * looked-up character.
     */
    private var sessionSeed: Int = 0

    /**
     * sequenceCursor and sequenceIndex are rewritten throughout decode; the modulo keeps each in
     * 0..127 and their parity selects the next branch.
     */
    private var sequenceCursor: Int = 0

    private var sequenceIndex: Int = 0

    /**
     * sequenceStart and sequenceOffset play the same role for init and invoke.
     */
    private var sequenceStart: Int = 0

    private var encodedOffset: Int = 0

    private var sequenceOffset: Int = 0

    init {
        initEncodedData()
        sequenceCursor = 0
        sequenceIndex = 1
        sequenceStart = 0
        sequenceOffset = 1
        initDecodeTables()
        // With sequenceOffset set to 1 just above, check is 30, so sequenceStart becomes 30 and
        // the parity test below does not throw.
        val check = sequenceOffset + 29
        sequenceStart = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): Announcer {
        // Starting from sequenceStart 30 after init, the first call sets sequenceOffset to 51 and,
        // after resolving, sequenceStart to 122.
        sequenceOffset = (sequenceStart + 21) % 128
        val viewModel = resolveAnnouncer()
        sequenceStart = (sequenceOffset + 71) % 128
        return viewModel
    }

    fun resolveAnnouncer(): Announcer {
        // A registered source is wrapped in a new DefaultAnnouncer on every call.
        val instance = ServiceLocator.find(AnnouncerSource::class)
        if (instance != null) {
            val source = instance as AnnouncerSource
            return DefaultAnnouncer(source) as Announcer
        }
        // Without a source, the error message is the source type's simple name followed by text
        // that decode writes into message[0], which is then interned.
        val simpleName = AnnouncerSource::class.simpleName
        val lastIndex = TextUtils.lastIndexOf("", '0', 0)
        val message = arrayOfNulls<Any>(1)
        // Passes no indices or key characters, which fits the current flags because the byte-input
        // branch reads only the encoded string.
        decode(null, null, 126 - lastIndex, "", message)
        val suffix = (message[0] as String).intern()
        throw NotImplementedError(simpleName + suffix)
    }

    // Decodes an encoded string into result[0].
    private fun decode(indices: IntArray?, keyChars: String?, offset: Int, encoded: String?, result: Array<Any?>) {
        var bytes: ByteArray? = null
        val entryCheck = sequenceCursor + 21
        sequenceIndex = entryCheck % 128
        if (entryCheck % 2 == 0) {
            val trap = 61 / 0
            if (encoded != null) {
                bytes = encoded.toByteArray(charset("ISO-8859-1"))
            }
        } else if (encoded != null) {
            // ISO-8859-1 yields one byte per character, so positions in bytes match positions in
            // the encoded string.
            bytes = encoded.toByteArray(charset("ISO-8859-1"))
        }
        val chars = keyChars?.toCharArray()
        // Carries length and position for the loops below and is also handed to the reflective
        // two-argument method.
        val state = CipherState()
        // A non-null table is replaced, for this call only, by a copy in which every character
        // went through a reflective Char-from-Int method; charTable itself stays unchanged.
        var table = charTable
        if (table != null) {
            var counter = sequenceIndex
            val tableCheck = counter + 91
            sequenceCursor = tableCheck % 128
            val length: Int
            val decodedTable: CharArray
            if (tableCheck % 2 != 0) {
                length = table.size
                decodedTable = CharArray(length)
            } else {
                length = table.size
                decodedTable = CharArray(length)
            }
            counter += 107
            sequenceCursor = counter % 128
            for (index in 0 until length) {
                val c = table[index]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    // The Method is resolved on first use and stored under this numeric key, so
                    // later calls skip class loading and getMethod.
                    var method = ReflectionCache.methods.get(568246513)
                    if (method == null) {
                        val classId = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2318
                        val minVolume = AudioTrack.getMinVolume()
                        val cls = ReflectionCache.loadClass(
                            classId,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            KeyEvent.keyCodeFromString("") + 45
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toInt(), second.toInt(), second, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(568246513, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // there is one.
                    throw t.cause ?: t
                }
                decodedTable[index] = charValue
            }
            table = decodedTable
        }
        val seed = sessionSeed
        // The key is sessionSeed passed through another cached reflective Int method.
        val key = try {
            val args = arrayOf<Any?>(seed)
            var method = ReflectionCache.methods.get(-851749484)
            if (method == null) {
                val cls = ReflectionCache.loadClass(
                    1424 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (41065 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                    53 - TextUtils.lastIndexOf("", '0', 0, 0)
                ) as Class<*>
                val first: Byte = 0
                val second = (first + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(first.toInt(), second.toInt(), (second - 1).toByte(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-851749484, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // initDecodeTables sets useByteInput, so this branch runs and returns, and the two paths
        // below are reached only if the flags change; bytes must be non-null here.
        if (useByteInput) {
            state.length = bytes!!.size
            val decoded = CharArray(state.length)
            state.position = 0
            // Nothing in this loop body changes state.position directly, so progress depends on
            // the reflective call that receives state.
            while (state.position < state.length) {
                val check = sequenceCursor + 9
                sequenceIndex = check % 128
                if (check % 2 == 0) {
                    decoded[state.position] =
                        (table!![bytes!![(state.length ushr 1) / state.position] / offset].code shr key).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The same key 1434593025 is used at all four call sites, so whichever
                        // branch runs first caches the Method for the others.
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                105 - KeyEvent.normalizeMetaState(0),
                                (35617 - KeyEvent.keyCodeFromString("")).toChar(),
                                37 - (Process.myTid() shr 22)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                } else {
                    // Reads bytes from the end backwards: for length 3, position 0 takes bytes[2],
                    // adds offset, looks that index up in the table and subtracts key.
                    decoded[state.position] =
                        (table!![bytes!![state.length - 1 - state.position] + offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(1434593025)
                        if (method == null) {
                            val classId = (ViewConfiguration.getScrollBarSize() shr 8) + 105
                            val classKey = (TextUtils.indexOf("", "", 0) + 35617).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionCache.loadClass(
                                classId,
                                classKey,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 37
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1434593025, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                // This update ends each iteration, so the next iteration's parity depends on the
                // counter value just computed.
                sequenceCursor = (sequenceIndex + 113) % 128
            }
            result[0] = String(decoded)
            return
        }
        if (!useKeyChars) {
            // This path requires a non-null indices array.
            state.length = indices!!.size
            val decoded = CharArray(state.length)
            var next = 0
            while (true) {
                state.position = next
                if (state.position >= state.length) {
                    break
                }
                val check = sequenceCursor + 89
                sequenceIndex = check % 128
                if (check % 2 == 0) {
                    decoded[state.position] =
                        (table!![indices[(state.length + 1) ushr state.position] + offset].code shr key).toChar()
                    next = state.position
                    continue
                }
                // Same reversed lookup as the byte path, but offset is subtracted from the index;
                // position advances here through next rather than through a reflective call.
                decoded[state.position] =
                    (table!![indices[state.length - 1 - state.position] - offset].code - key).toChar()
                next = state.position + 1
            }
            result[0] = String(decoded)
            return
        }
        // Used when useByteInput is false and useKeyChars is true; keyChars must be non-null, and
        // the string is stored only once position reaches length.
        state.length = chars!!.size
        val decoded = CharArray(state.length)
        state.position = 0
        while (true) {
            if (state.position >= state.length) {
                val text = String(decoded)
                sequenceCursor = (sequenceIndex + 119) % 128
                result[0] = text
                return
            }
            val check = sequenceIndex + 11
            sequenceCursor = check % 128
            if (check % 2 != 0) {
                decoded[state.position] =
                    (table!![chars[state.length ushr state.position].code % offset].code * key).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        val classId = (KeyEvent.getMaxKeyCode() shr 16) + 105
                        val classKey = (35617 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            classId,
                            classKey,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            } else {
                // Reversed read as in the other paths, with offset subtracted from the char code
                // before the table lookup.
                decoded[state.position] =
                    (table!![chars[state.length - 1 - state.position].code - offset].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(1434593025)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            105 - ExpandableListView.getPackedPositionType(0L),
                            (35617 - TextUtils.indexOf("", "", 0)).toChar(),
                            Color.argb(0, 0, 0, 0) + 37
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1434593025, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }
    }

    private fun initDecodeTables() {
        // Both flags are set true here, so decode takes the byte-input branch; the table starts
        // with zero entries.
        charTable = CharArray(0)
        sessionSeed = -765444988
        useKeyChars = true
        useByteInput = true
    }

    private fun initEncodedData() {
        // With no bytes here, decodeName reads no increments, which matches both of its callers
        // asking for a length of 1.
        encodedBytes = ByteArray(0)
        encodedOffset = 59
    }

    // Builds a reflective method name from encodedBytes into result[0].
    private fun decodeName(lengthSeed: Int, valueSeed: Int, indexSeed: Byte, result: Array<Any?>) {
        // Seeds map linearly to the output: lengthSeed 0 gives length 1, and valueSeed 1 lowers
        // the first byte value by 4.
        val length = 1 - lengthSeed * 2
        var value = 116 - valueSeed * 4
        var index = 3 - indexSeed * 2
        val source = encodedBytes
        val decoded = ByteArray(length)
        var position: Int
        // When source is null the first value is raised by length; otherwise it is used as given.
        if (source == null) {
            value = length + value
            position = 0
        } else {
            position = 0
        }
        // Each pass stores the running value as a byte, keeping its low 8 bits, then, unless
        // length is reached, pre-increments index and adds that source byte, so with indexSeed 0
        // the first increment comes from source[4].
        while (true) {
            val next = position + 1
            decoded[position] = value.toByte()
            if (next == length) {
                // ISO-8859-1 maps each byte to one character, so the name has exactly length
                // characters.
                result[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            index++
            value += source!![index]
            position = next
        }
    }

}
