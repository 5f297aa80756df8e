/*
 * Installs a process-wide uncaught-exception handler that records crashes and then passes them on
 * to the handler that was in place before it. install saves the current default handler, registers
 * this instance, notifies the listeners and, when a boolean configuration flag is on, replays the
 * stored pending reports to them. uncaughtException asks the filter whether a throwable should be
 * reported, wraps reportable ones with an ErrorTag in a CrashReport for reportError, and then
 * delegates to the saved handler. reportError checks the same flag, hands the report to the writer
 * and then to the listeners. Configuration keys and tag strings are rebuilt at run time by
 * companion routines that share static key tables and counters and call helpers found by
 * reflection and cached in ReflectionCache.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

/**
 * Crash capture entry point: the filter decides which throwables become reports, the store
 * supplies reports kept from earlier runs, the writer persists new ones and the listeners are told
 * about installation and about every report sent through reportError.
 */
class CrashHandler(
    private val crashFilter: CrashFilter,
    private val listeners: List<CrashListener>,
    private val crashStore: PendingCrashStore,
    private val reportWriter: CrashReportWriter,
) : Thread.UncaughtExceptionHandler {

    /**
     * Static state shared by every CrashHandler instance; the decoding routines read and update
     * these fields, so they are not tied to any one handler.
     */
    companion object {
        /**
         * Byte table that decodeMethodName walks to build reflected method names; it is set by
         * initMethodNames.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Integer keys handed to the reflected helpers in decodeChars and decodeString;
         * initStatics gives them their values.
         */
        private var selfieKeyA = 0
        private var backKey = 0
        /**
         * Only read, never assigned, by the shown code; decodeString consults it when byteTable is
         * null.
         */
        private var shortTable: ShortArray? = null
        /**
         * Primary table for decodeString; initStatics sets it to a non-null array, so the
         * byte-table branches are the ones taken.
         */
        private var byteTable: ByteArray? = null
        private var keyB = 0
        private var keyA = 0
        /**
         * These counters start at 0 or 1, only ever have positive amounts added and are reduced
         * modulo 128, so they stay in 0..127.
         */
        private var stateIndexA = 0
        private var stateIndexB = 0
        private var counter = 0
        private var stateCounterB = 0

        /**
         * Filled once by the companion initializer from decodeString, then interned so equal
         * strings share one instance.
         */
        @Deprecated("")
        lateinit var errorTagValue: String

        @Deprecated("")
        lateinit var errorTagName: String

        /**
         * Order matters here: decodeString reads methodNameBytes, the keys and byteTable, so
         * initMethodNames and initStatics must both run before the first decodeString call below.
         */
        init {
            initMethodNames()
            stateIndexA = 0
            stateIndexB = 1
            counter = 0
            stateCounterB = 1
            initStatics()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val mask = (elapsedRealtimeNanos.compareTo(0L) - 114).toByte()
            val fadingEdgeLength = ViewConfiguration.getFadingEdgeLength()
            val indexOf = TextUtils.indexOf("", "", 0, 0)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val delta = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 69).toShort()
            val keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay()
            val out = arrayOfNulls<Any>(1)
            // Results come back through a one-element array; out[0] holds the decoded String when
            // the call returns.
            decodeString(mask, (fadingEdgeLength shr 16) - 927630110, indexOf - 87, delta, 720448633 - (keyRepeatDelay shr 16), out)
            errorTagValue = (out[0] as String).intern()
            val secondMask = (-16777336 - Color.rgb(0, 0, 0)).toByte()
            val touchSlop = ViewConfiguration.getTouchSlop()
            val normalizeMetaState = KeyEvent.normalizeMetaState(0)
            val secondDelta = (58 - TextUtils.indexOf("", "", 0, 0)).toShort()
            val metaMask = KeyEvent.getModifierMetaStateMask().toByte()
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(secondMask, (touchSlop shr 8) - 927630125, -87 - normalizeMetaState, secondDelta, 720448632 - metaMask, secondOut)
            errorTagName = (secondOut[0] as String).intern()
            stateCounterB = (counter + 27) % 128
        }

        /** Decodes an obfuscated character sequence into out[0]. */
        private fun decodeChars(reverse: Boolean, rotation: Int, s: String?, length: Int, offset: Int, out: Array<Any?>) {
            // Each input char is shifted by offset and passed with keyA through a reflected
            // helper; the array is then rotated left by rotation and, if reverse is set, mirrored.
            // The result is written to out[0].
            val step = stateIndexB + 87
            stateIndexA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // A null s leaves source null, so the loop fails on the first !! unless length is 0.
            val source = s?.toCharArray()
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            // The loop never increments cursor.index itself; it advances only through the
            // reflected (cursor, cursor) call further down, so that call must move the index for
            // the loop to end.
            while (cursor.index < length) {
                cursor.current = source!![cursor.index]
                // The offset is added to the char's code point before keying, and the sum is
                // truncated to 16 bits by toChar.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = chars[position]
                val key = keyA
                val charValue = try {
                    val args = arrayOf<Any?>(c.code, key)
                    // Reflected methods are cached by integer id, so the class lookup and
                    // getMethod happen only on the first call for each id.
                    var method = ReflectionCache.methods.get(2143533142)
                    if (method == null) {
                        val priority = 954 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = ReflectionCache.loadClass(
                            priority,
                            (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                            78 - Process.getGidForName("")
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second, second, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(2143533142, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause lets callers see the
                    // original exception.
                    throw e.cause ?: e
                }
                chars[position] = charValue
                try {
                    // The same cursor is passed as both arguments; this is the call the enclosing
                    // loop depends on to move cursor.index forward.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.methods.get(413938983)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            343 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            MotionEvent.axisFromString("") + 36
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(413938983, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                stateIndexA = (stateIndexB + 105) % 128
            }
            // Left rotation by rotation places: chars copy[shift..] first and copy[0..shift) last,
            // so "abcde" with rotation 2 becomes "cdeab". rotation must not exceed length, or
            // System.arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Mirroring puts chars[length-1-i] at position i, so "abc" becomes "cba"; as in the
            // first loop, the index moves only through the reflected cursor call.
            if (reverse) {
                val reverseStep = stateIndexA + 5
                stateIndexB = reverseStep % 128
                val reversed: CharArray
                if (reverseStep % 2 == 0) {
                    reversed = CharArray(length)
                    cursor.index = 1
                } else {
                    reversed = CharArray(length)
                    cursor.index = 0
                }
                while (cursor.index < length) {
                    stateIndexA = (stateIndexB + 115) % 128
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectionCache.methods.get(413938983)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 343,
                                TextUtils.indexOf("", "", 0).toChar(),
                                Color.alpha(0) + 35
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(413938983, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                stateIndexA = (stateIndexB + 43) % 128
                chars = reversed
            }
            // A new String is built from the final array; the returned text has exactly length
            // characters.
            out[0] = String(chars)
        }

        /** Decodes an obfuscated string from the key tables into out[0]. */
        private fun decodeString(mask: Byte, start: Int, lengthSeed: Int, delta: Short, seed: Int, out: Array<Any?>) {
            // Works out a character count, then rebuilds that many characters: the first from a
            // reflected helper, and each later one by adding a keyed table value to the previous
            // character, reading the table from a computed start position downward.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = keyB
            // The reflected (int, int) -> Int helper turns lengthSeed and keyB into the count; the
            // special result -1 switches to reading the count from the tables instead.
            var count = try {
                val args = arrayOf<Any?>(lengthSeed, lengthKey)
                var method = ReflectionCache.methods.get(-1125839853)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        777 - TextUtils.indexOf("", '0', 0, 0),
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        TextUtils.getOffsetAfter("", 0) + 66
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(first.toShort(), second, (second + 1).toByte(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1125839853, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromTable is 1 only when the count has to come from a table; it is also added to the
            // start position later.
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    // Each table byte goes through a reflected (int) -> Byte helper, and the
                    // results go into a fresh array, so byteTable itself is left unchanged.
                    for (index in 0 until size) {
                        stateIndexB = (stateIndexA + 77) % 128
                        val value = table[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionCache.methods.get(1596591555)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    1928 - TextUtils.indexOf("", '0'),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 53091).toChar(),
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 40
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second, (second.toInt() or 0x38).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(1596591555, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    // The table position for the count comes from the reflected (start,
                    // selfieKeyA) -> Int helper in both parity branches; only the way the stored
                    // byte is combined with keyB differs.
                    val step = stateIndexA + 65
                    stateIndexB = step % 128
                    val result: Int
                    if (step % 2 == 0) {
                        val source = byteTable
                        val indexKey = selfieKeyA
                        val position = try {
                            val args = arrayOf<Any?>(start, indexKey)
                            var method = ReflectionCache.methods.get(-1125839853)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 778,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 66
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second, (second + 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![position] + 5587536298087514862L).toInt().toByte().toInt() shr
                            (keyB - 5587536298087514862L).toInt()
                    } else {
                        val source = byteTable
                        val indexKey = selfieKeyA
                        val position = try {
                            val args = arrayOf<Any?>(start, indexKey)
                            var method = ReflectionCache.methods.get(-1125839853)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    AndroidCharacter.getMirror('0').code + 730,
                                    Drawable.resolveOpacity(0, 0).toChar(),
                                    Color.red(0) + 66
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(first.toShort(), second, (second + 1).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1125839853, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result = (source!![position].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte() +
                            (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()
                    }
                    // The count is narrowed to a signed byte, so a table-derived count is at most
                    // 127, and any value at or above 128 turns negative and yields an empty
                    // string.
                    count = result.toByte().toInt()
                } else {
                    // Fallback when byteTable is null: the count comes from shortTable at start
                    // plus a keyed offset and is narrowed to a signed 16-bit value.
                    count = ((shortTable!![start + (selfieKeyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()].toLong()
                        xor 0x4d8aeaa8b91b82eeL).toInt().toShort() +
                        (keyB.toLong() xor 0x4d8aeaa8b91b82eeL).toInt()).toShort().toInt()
                }
            }
            // A zero or negative count skips decoding entirely, and out[0] receives an empty
            // string.
            if (count > 0) {
                // The starting read position is start plus count minus 2, plus a key-derived
                // offset, plus 1 when the count itself was taken from a table.
                state.position = start + count - 2 + (selfieKeyA.toLong() xor 0x4d8aeaa8b91b82eeL).toInt() + fromTable
                val charKey = backKey
                // The four-argument reflected helper fills state.current with the first character
                // and returns the builder, so that character is appended before the loop starts.
                val appended = try {
                    val args = arrayOf<Any?>(state, seed, charKey, builder)
                    var method = ReflectionCache.methods.get(1493736226)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1033,
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 35043).toChar(),
                            Color.rgb(0, 0, 0) + 16777276
                        ) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second, (second.toInt() or 0x36).toByte(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(1493736226, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // state.previous carries the running value: every later character is computed
                // relative to the one before it.
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                    }
                    table = decoded
                }
                // hasTable picks the byte-table or short-table formula for the remaining
                // characters; it depends only on whether byteTable is non-null.
                val hasTable = if (table != null) 1 else 0
                state.count = 1
                // Starting count at 1 accounts for the character already appended, so count
                // characters are produced in total.
                while (state.count < count) {
                    if (hasTable != 0) {
                        val step = stateIndexA + 117
                        stateIndexB = step % 128
                        val next: Int
                        if (step % 2 == 0) {
                            val source = byteTable
                            val position = state.position
                            state.position = position / 0
                            val value = (source!![position] / 5587536298087514862L).toInt().toByte()
                            next = state.previous.code / ((value.toInt() ushr delta.toInt()).toByte().toInt() xor mask.toInt())
                        } else {
                            // The position is read and then decremented, so the table is consumed
                            // backward. For example, previous code 100, a keyed table byte of 5,
                            // delta 3 and mask 0 give 100 + (8 xor 0) = 108 for the next
                            // character.
                            val value = (byteTable!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toByte()
                            next = state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())
                        }
                        state.current = next.toChar()
                    } else {
                        // The short-table variant of the same running-sum step, with the keyed
                        // value and delta narrowed to 16 bits before mask is applied.
                        val value = (shortTable!![state.position--].toLong() xor 0x4d8aeaa8b91b82eeL).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out[0] always receives a String here, possibly empty, so callers can cast it without
            // a null check.
            out[0] = builder.toString()
        }

        /**
         * Sets the keys and byteTable that decodeString reads; it must run before any decodeString
         * call, as the companion initializer does.
         */
        internal fun initStatics() {
            keyA = -1987507722
            selfieKeyA = -1907293757
            keyB = -1189379400
            backKey = 1813336370
            byteTable = byteArrayOf()
        }

        /**
         * Prepares the table for decodeMethodName; methodNameBytes is non-null afterward.
         */
        internal fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 200
        }

        /** Builds a reflected method name from the name table into out[0]. */
        private fun decodeMethodName(offset: Short, length: Byte, seed: Byte, out: Array<Any?>) {
            // A byte sequence starts at 121 - seed, and each later byte adds the next table entry
            // to the previous one. The bytes are turned into a name of length * 2 + 1 characters.
            val table = methodNameBytes
            var value = 121 - seed
            var position = offset + 4
            val last = length * 2
            // When length is 0 only one byte is produced and the table is never read.
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no table, the start value is raised by last; the loop can then finish only if
            // length is 0, because any later step dereferences the table.
            if (table == null) {
                index = 0
                value += last
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                // position is advanced before the table is read, so the first entry used is at
                // offset + 5.
                position++
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to the
                    // char with the same unsigned value, 0..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = table!![position]
                index++
                value += next
            }
        }
    }

    /**
     * The default handler that was active before install, kept so that crashes are still passed on
     * to it.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * The configuration is resolved through LazyServiceInitializer only on first access; a missing
     * provider therefore fails at that point and not at construction.
     */
    private val configLazy: Lazy<ConfigProvider> = lazy(LazyServiceInitializer)

    /**
     * Every read goes through configLazy.value, so all callers share one resolved provider.
     */
    private val config: ConfigProvider
        get() {
            val step = counter + 125
            stateCounterB = step % 128
            if (step % 2 == 0) {
                configLazy.value
                throw NullPointerException()
            }
            return configLazy.value
        }

    /**
     * Registers this handler, notifies listeners and, when the configuration flag is on, replays
     * reports left from earlier runs.
     */
    fun install() {
        val step = stateCounterB + 95
        counter = step % 128
        val iterator: Iterator<CrashListener>
        if (step % 2 != 0) {
            // The existing handler must be read before this instance is registered; reading it
            // afterward would return this and make uncaughtException call itself.
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
            iterator = listeners.iterator()
            21 / 0
        } else {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
            iterator = listeners.iterator()
        }
        while (iterator.hasNext()) {
            val listenerStep = counter + 95
            stateCounterB = listenerStep % 128
            if (listenerStep % 2 == 0) {
                iterator.next().onInstalled()
                throw NullPointerException()
            }
            iterator.next().onInstalled()
        }
        val provider = config
        val indexOf = TextUtils.indexOf("", "", 0)
        val jumpTapTimeout = ViewConfiguration.getJumpTapTimeout()
        val normalizeMetaState = KeyEvent.normalizeMetaState(0)
        val out = arrayOfNulls<Any>(1)
        // Builds the configuration key for the flag; install and reportError use the same
        // decodeChars call pattern for it.
        decodeChars(true, 11 - indexOf, "", (jumpTapTimeout shr 16) + 17, normalizeMetaState + 184, out)
        // The flag defaults to false, so a missing key disables both the replay here and the
        // reporting in reportError.
        if (provider.read((out[0] as String).intern(), false)) {
            // Every pending report goes to every listener, so N reports and M listeners give N
            // times M onCrash calls.
            for (report in crashStore.pendingReports()) {
                counter = (stateCounterB + 59) % 128
                for (listener in listeners) {
                    listener.onCrash(report)
                }
            }
        }
    }

    /**
     * Reports the throwable when the filter allows it, then always hands it to the saved handler
     * if there is one.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Filtered-out throwables produce no report but still reach the previous handler below.
        if (crashFilter.isReportable(throwable)) {
            val mask = (-120 - Color.argb(0, 0, 0, 0)).toByte()
            val mode = View.MeasureSpec.getMode(0)
            val indexOf = TextUtils.indexOf("", '0', 0)
            val delta = (TextUtils.indexOf("", "", 0, 0) + 58).toShort()
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            // Two decodeString calls produce the name and value that make up the ErrorTag attached
            // to this crash.
            decodeString(
                mask, mode - 927630125, indexOf - 86, delta,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 720448633, out
            )
            val tagName = (out[0] as String).intern()
            val secondMask = ((Process.myPid() shr 22) - 113).toByte()
            val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
            val uptimeMillis = SystemClock.uptimeMillis()
            val secondDelta = (69 - Color.red(0)).toShort()
            val capsMode = TextUtils.getCapsMode("", 0, 0)
            val secondOut = arrayOfNulls<Any>(1)
            decodeString(
                secondMask, resolveSizeAndState - 927630110, -86 - uptimeMillis.compareTo(0L), secondDelta,
                capsMode + 720448633, secondOut
            )
            val tag = ErrorTag(tagName, (secondOut[0] as String).intern())
            // Reporting runs on the crashing thread and finishes before the previous handler is
            // called.
            reportError(CrashReport(throwable, tag))
        }
        // A null previous handler means nothing was registered before install, and the method
        // simply returns after reporting.
        val handler = previousHandler
        if (handler != null) {
            val step = counter + 47
            stateCounterB = step % 128
            if (step % 2 == 0) {
                handler.uncaughtException(thread, throwable)
                57 / 0
            } else {
                handler.uncaughtException(thread, throwable)
            }
        }
        val exitStep = counter + 113
        stateCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Writes the report and notifies the listeners, but only when the configuration flag is on;
     * otherwise the call does nothing.
     */
    fun reportError(report: CrashReport) {
        stateCounterB = (counter + 85) % 128
        val provider = config
        val size = View.MeasureSpec.getSize(0)
        val touchSlop = ViewConfiguration.getTouchSlop()
        val scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration()
        val out = arrayOfNulls<Any>(1)
        // Rebuilds the same flag key that install reads.
        decodeChars(true, 11 - size, "", (touchSlop shr 8) + 17, 184 - (scrollBarFadeDuration shr 16), out)
        if (provider.read((out[0] as String).intern(), false)) {
            stateCounterB = (counter + 97) % 128
            ExpandableListView.getPackedPositionForGroup(0)
            ExpandableListView.getPackedPositionForGroup(0)
            TextUtils.getTrimmedLength("")
            ViewConfiguration.getPressedStateDuration()
            ExpandableListView.getPackedPositionChild(0L)
            ViewConfiguration.getGlobalActionKeyTimeout()
            ExpandableListView.getPackedPositionForGroup(0)
            ViewConfiguration.getWindowTouchSlop()
            ViewConfiguration.getScrollBarSize()
            ViewConfiguration.getDoubleTapTimeout()
            (CrashReport.dispatch(arrayOf<Any?>(report), -560557251, 560557251, System.identityHashCode(report)) as Throwable).message
            val throwable = CrashReport.dispatch(arrayOf<Any?>(report), -560557251, 560557251, System.identityHashCode(report)) as Throwable
            // Any failure from the writer is swallowed, so the listeners are still notified even
            // when the report could not be persisted.
            try {
                reportWriter.write(report)
            } catch (e: Throwable) {
                // Failures while writing the report are ignored.
            }
            // Listeners are called in list order, once each, after the write attempt.
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                counter = (stateCounterB + 41) % 128
                iterator.next().onCrash(report)
                counter = (stateCounterB + 17) % 128
            }
            return
        }
    }
}
