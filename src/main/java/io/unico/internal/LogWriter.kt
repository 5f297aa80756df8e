/*
 * Collects diagnostic output into two paths. log() queues tag and line pairs for the file-writer
 * thread when file logging is allowed, and it also turns them into LOG journal events; logEvent
 * produces ERROR events. Events pass through dispatch, which picks a route from first + second:
 * enqueue, return the pending queue, or upload. enqueueEvent stamps each event with an id, a time
 * and the current run id, suffix and tag, filters it by logSink and puts it on pendingEvents,
 * which UploadLoopAction drains into Persist. SyncLoopAction later reads the stored events back
 * and uploads them through sendEvents. The init block starts the file-writer, upload and sync
 * threads the first time the object is used.
 */
package io.unico.internal

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.LogLevel
import io.unico.liveness.sdk.logging.OzLogging
import io.unico.liveness.sdk.system.FileHelper
import o.getLong
import java.io.File
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * Shared singleton whose mutable configuration fields have no synchronization; they are read on
 * whichever thread calls log or enqueueEvent.
 */
internal object LogWriter {

    // Tables and keys read by decodeKey, decodeString and decodeWithCipher.
    private val decryptKey: ByteArray? = byteArrayOf()
    private val charTable: CharArray? = charArrayOf()
    private val charOffsetKey = -448221623
    private val decodeFromChars = true
    private val decodeFromBytes = true
    /**
     * These three constants are XORed into every char that decodeWithCipher produces, together
     * forming one fixed mask.
     */
    private val cipherLong = 1858022572277248922L
    private val cipherInt = 1832792986
    private val cipherChar = '\uc30b'

    /**
     * Kept so that resetLogFile can interrupt and join the current writer before it starts a new
     * one.
     */
    private var fileWriterThread: Thread? = null

    /**
     * Also used by LogWriteAction to format each line's timestamp; it is used only on the writer
     * thread.
     */
    val analysisDateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    /**
     * Unbounded queue of tag and line pairs; the producer is log() and the consumer is the
     * LogWriteAction thread.
     */
    val fileLogQueue = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Unbounded queue of accepted events, filled by enqueueEvent and drained by UploadLoopAction
     * through dispatch.
     */
    private val pendingEvents = LinkedBlockingQueue<JournalEntry>()

    private var logging: OzLogging = OzLogging()
    private var logSink: LogLevel = LogLevel.DEFAULT
    private var analysisRunId: String
    private var analysisLogSuffix: String?
    private var analysisTag: String? = null

    /**
     * The same random UUID starts out as both the run id and the log suffix until setRunId or
     * setLogSuffix replaces them.
     */
    init {
        val id = UUID.randomUUID().toString()
        analysisRunId = id
        analysisLogSuffix = id
        // The file writer starts before the upload and sync threads; each of the three is started
        // once here, and only resetLogFile starts the writer again.
        startFileWriter()
        val uploadThreadName = decodeString(null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), null, "").intern()
        thread(name = uploadThreadName, block = UploadLoopAction)
        val syncThreadName = decodeString(null, 175 - AndroidCharacter.getMirror('0').code, null, "").intern()
        thread(name = syncThreadName, block = SyncLoopAction)
    }

    // The selector arguments choose between uploading a list (1), the pending event queue (2)
    // and enqueuing an event with default arguments (anything else).
    fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
        // Worked bit by bit over all eight combinations of bits, the selector equals first +
        // second, and third has no effect. So 698919572 + -698919571 = 1 uploads, -631634129 +
        // 631634131 = 2 returns the queue, and 1361562286 + -1361562286 = 0 enqueues.
        val notSecond = second.inv()
        val notThird = third.inv()
        val selector = first * -830 + second * 832 +
            ((notSecond or notThird).inv() or (first or second or third).inv()) * -831 +
            (notSecond or first or third).inv() * -1662 +
            ((first.inv() or notThird).inv() or (first or third).inv() or (second or third).inv()) * 831
        if (selector != 1) {
            if (selector != 2) {
                val type = args[0] as JournalEntry.Event
                val data = args[1] as JournalEntry.Context
                var time = args[2] as Long?
                val forceArg = args[3] as Boolean
                val mask = (args[4] as Number).toInt()
                // Mask bit 4 drops the given time so that enqueueEvent uses the current clock; the
                // mask 12 used by log and logEvent sets this bit.
                if (mask and 4 != 0) {
                    time = null
                }
                // Mask bit 8 clears force, so the event must pass the logSink filter; mask 12 also
                // sets this bit.
                val force = if (mask and 8 != 0) false else forceArg
                enqueueEvent(type, data, time, force)
                return null
            }
            return pendingEvents
        }
        // For an upload, args[0] is LogWriter itself and args[1] is the event list.
        return uploadFromArgs(args)
    }

    private fun uploadFromArgs(args: Array<Any?>): Any {
        @Suppress("UNCHECKED_CAST")
        val events = args[1] as List<JournalEntry>
        return sendEvents(events)
    }

    fun setLogging(value: OzLogging) {
        logging = value
    }

    fun setLogSink(value: LogLevel) {
        logSink = value
    }

    fun setAnalysisTag(tag: String?) {
        analysisTag = tag
    }

    /**
     * Changes only events enqueued afterward, because enqueueEvent copies the run id into each
     * JournalEntry.
     */
    fun setRunId(id: String) {
        analysisRunId = id
    }

    fun runId(): String = analysisRunId

    fun setLogSuffix(suffix: String?) {
        analysisLogSuffix = suffix
    }

    /**
     * Turns the service's callback upload into a blocking call that returns true on onSuccess and
     * false on onError.
     */
    private fun sendEvents(events: List<JournalEntry>): Boolean {
        // Capacity one, because a single result is expected; take() blocks the caller until one of
        // the callbacks runs.
        val results = ArrayBlockingQueue<Boolean>(1)
        OzLivenessSDK.service.uploadEvents(events, object : StatusListener<Unit> {
            override fun onSuccess(result: Unit) {
                results.put(true)
            }

            override fun onError(error: OzException) {
                results.put(false)
            }
        })
        return results.take()
    }

    /**
     * The journal line is the current thread's description, a decoded separator and the message;
     * the tag is kept separately for the file line.
     */
    fun log(tag: String, message: String) {
        val threadName = Thread.currentThread().toString()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val separator = decodeString(
            null,
            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 127,
            null,
            ""
        ).intern()
        val line = threadName + separator + message
        // read, the value is not used
        logging.allowDefaultLogging
        // File output goes through the queue, so this call never waits on disk I/O.
        if (logging.allowFileLogging) {
            fileLogQueue.put(tag to line)
        }
        // Messages with this decoded tag go only to the file path and never become journal events.
        val skippedTag = decodeString(null, View.MeasureSpec.getMode(0) + 127, null, "").intern()
        if (tag != skippedTag) {
            val data = JournalEntry.Context(logMessage = line)
            // The arguments give selector 0 and mask 12, so the LOG event is stamped with the
            // current time and must pass the logSink filter.
            dispatch(arrayOf(JournalEntry.Event.LOG, data, null, false, 12, null), 1361562286, -1361562286, 12)
        }
    }

    /**
     * A char-by-char XOR stream. For each index, reflected calls on state give a key index and a
     * swap index, update state from two key chars, and combine two more key chars into a
     * replacement. Both working keys are then rewritten at the swap index, and the output char is
     * the input XORed with the rewritten keyA char and the fixed constant mask.
     */
    private fun decodeWithCipher(mask: Char, text: String?, increment: Int, secondKey: String?, firstKey: String?): String {
        val firstChars = firstKey?.toCharArray()
        val secondChars = secondKey?.toCharArray()
        val textChars = text?.toCharArray()
        val state = CipherState()
        // Copies are made so that the per-char rewrites of keyA and keyB never touch the caller's
        // strings; both keys need at least four chars because keyA is read at index % 4 and
        // keyB[2] is adjusted.
        val keyA = firstChars!!.copyOf()
        val keyB = secondChars!!.copyOf()
        keyA[0] = (keyA[0].code xor mask.code).toChar()
        // Before the loop starts, mask alters only the first char of keyA and increment alters
        // only the third char of keyB.
        keyB[2] = keyB[2] + increment.toChar().code
        val length = textChars!!.size
        val out = CharArray(length)
        state.index = 0
        while (state.index < length) {
            val (keyIndex, swapIndex) = try {
                var method = ReflectionCache.methods.get(428235435)
                if (method == null) {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val owner = ReflectionCache.loadClass(
                        (Process.myTid() shr 22).toChar(),
                        (Process.myPid() shr 22) + 2247,
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 49
                    ) as Class<*>
                    method = owner.getMethod(decodeKey(-1, 0, 8), Any::class.java)
                    ReflectionCache.methods.put(428235435, method)
                }
                val first = (method as Method).invoke(null, state) as Int
                var swapMethod = ReflectionCache.methods.get(-1711647489)
                if (swapMethod == null) {
                    swapMethod = (ReflectionCache.loadClass(
                        (43197 - Color.argb(0, 0, 0, 0)).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 309,
                        Color.green(0) + 32
                    ) as Class<*>).getMethod("", Any::class.java)
                    ReflectionCache.methods.put(-1711647489, swapMethod)
                }
                first to ((swapMethod as Method).invoke(null, state) as Int)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val c1 = keyA[state.index % 4]
            val c2 = keyB[keyIndex]
            try {
                var method = ReflectionCache.methods.get(-990976189)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        (46516 - View.MeasureSpec.getMode(0)).toChar(),
                        TextUtils.lastIndexOf("", '0') + 2442,
                        38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    ) as Class<*>
                    method = owner.getMethod(
                        decodeKey(-1, 0, 2),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-990976189, method)
                }
                (method as Method).invoke(null, state, c1.code * 32718, c2.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val c3 = keyA[swapIndex]
            val c4 = keyB[keyIndex]
            val swapped = try {
                var method = ReflectionCache.methods.get(-472419909)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val owner = ReflectionCache.loadClass(
                        (39440 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 2035,
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 34
                    ) as Class<*>
                    method = owner.getMethod(decodeKey(-1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-472419909, method)
                }
                (method as Method).invoke(null, c3.code * 32718, c4.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            keyB[swapIndex] = swapped
            // keyA at the swap index takes the value that the state update left in state.value, so
            // later chars depend on all earlier steps.
            keyA[swapIndex] = state.value
            out[state.index] = (textChars[state.index].code.toLong() xor keyA[swapIndex].code.toLong() xor
                (cipherLong xor 0x19c905af6d3e339aL) xor
                (cipherInt.toLong() xor 0x19c905af6d3e339aL).toInt().toLong() xor
                (cipherChar.code.toLong() xor 0x19c905af6d3e339aL).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
        return String(out)
    }

    fun logEvent(message: String? = null, payload: JournalEntry.Context.ErrorContext? = null) {
        val data = JournalEntry.Context(logMessage = message, errorContext = payload)
        // Uses selector 0 and mask 12, so ERROR events are timestamped now and filtered by logSink
        // like LOG events.
        dispatch(arrayOf(JournalEntry.Event.ERROR, data, null, false, 12, null), 1361562286, -1361562286, 12)
    }

    /**
     * Same scheme as LogWriteAction.decodeString: entries are read from the end, table entries are
     * mapped through reflection, and a reflected offset is subtracted; decodeFromBytes is true, so
     * the byte branch is the one taken.
     */
    private fun decodeString(chars: String?, shift: Int, codes: IntArray?, bytes: String?): String {
        val byteData = bytes?.toByteArray(charset(""))
        val charData = chars?.toCharArray()
        val cursor = DecodeCursor()
        var table = charTable
        if (table != null) {
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                mapped[index] = try {
                    var method = ReflectionCache.methods.get(-1903672821)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (Color.green(0) + 5104).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 911,
                            TextUtils.getOffsetAfter("", 0) + 36
                        ) as Class<*>
                        method = owner.getMethod(decodeKey(-1, 0, 7), Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1903672821, method)
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        val offset = try {
            var method = ReflectionCache.methods.get(821754110)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    277 - AndroidCharacter.getMirror('0').code,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 34
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(821754110, method)
            }
            (method as Method).invoke(null, charOffsetKey) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        if (decodeFromBytes) {
            cursor.length = byteData!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // The signed byte plus shift is the table index, so the shift has to bring every
                // byte into the table's range.
                out[cursor.index] = (table!![byteData[cursor.length - 1 - cursor.index] + shift].code - offset).toChar()
                try {
                    var method = ReflectionCache.methods.get(-1784288645)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            TextUtils.getTrimmedLength("") + 2479,
                            34 - Color.alpha(0)
                        ) as Class<*>
                        method = owner.getMethod(decodeKey(-1, 0, 9), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1784288645, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }
        if (decodeFromChars) {
            cursor.length = charData!!.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                out[cursor.index] = (table!![charData[cursor.length - 1 - cursor.index].code - shift].code - offset).toChar()
                try {
                    var method = ReflectionCache.methods.get(-1784288645)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 2479,
                            34 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeKey(-1, 0, 9), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1784288645, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }
        cursor.length = codes!!.size
        val out = CharArray(cursor.length)
        cursor.index = 0
        while (cursor.index < cursor.length) {
            out[cursor.index] = (table!![codes[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
            cursor.index++
        }
        return String(out)
    }

    @getLong
    private fun enqueueEvent(type: JournalEntry.Event, data: JournalEntry.Context, time: Long?, force: Boolean) {
        val id = UUID.randomUUID().toString()
        // A null time means the event is stamped with the device clock; SyncLoopAction later adds
        // an NTP offset to the stored timestamp.
        val createdAt = time ?: System.currentTimeMillis()
        val event = JournalEntry(id, createdAt, type.value, data, analysisRunId, analysisLogSuffix, analysisTag)
        // LOG events are judged at DEBUG level, ERROR events at ERROR level, and any other event
        // type at DEFAULT.
        val scope = when (event.event) {
            JournalEntry.Event.LOG.value -> LogLevel.DEBUG
            JournalEntry.Event.ERROR.value -> LogLevel.ERROR
            else -> LogLevel.DEFAULT
        }
        // force bypasses the logSink check; an event that is rejected is dropped and is never
        // shown to the observer.
        if (force || logSink.shouldLog(scope)) {
            // The observer receives the event's string form before the event is queued for
            // persistence.
            logging.journalObserver?.update(event.toString())
            pendingEvents.put(event)
        }
    }

    private fun startFileWriter() {
        val threadName = decodeWithCipher(
            (64974 - View.combineMeasuredStates(0, 0)).toChar(),
            "",
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            "\u0000\u0000\u0000\u0000",
            ""
        ).intern()
        // The thread is stored before the method returns, so a later resetLogFile can find and
        // stop it.
        fileWriterThread = thread(name = threadName, block = LogWriteAction)
    }

    fun readLogFile(): String {
        // Any failure, such as a missing file or an unknown charset, yields an empty string
        // instead of an exception.
        return runCatching {
            val bytes = FileHelper.getLogFile().readBytes()
            val charsetName = decodeWithCipher(
                (Color.alpha(0) + 3796).toChar(),
                "",
                1633825057 - (ViewConfiguration.getLongPressTimeout() shr 16),
                "\u0000\u0000\u0000\u0000",
                ""
            ).intern()
            String(bytes, Charset.forName(charsetName))
        }.getOrDefault("")
    }

    fun resetLogFile() {
        val writerThread = fileWriterThread
        fileWriterThread = null
        if (writerThread != null) {
            // The interrupt makes the writer's current or next take() throw, and join waits until
            // it has closed its file so the delete does not race an open writer.
            writerThread.interrupt()
            writerThread.join()
        }
        runCatching {
            // Entries still in fileLogQueue are not cleared; the new writer writes them into the
            // freshly created file.
            FileHelper.getLogFile().delete()
        }
        startFileWriter()
    }

    fun uploadEvents(list: List<*>): Boolean {
        // First + second is 1, which routes to uploadFromArgs; the cast relies on sendEvents
        // returning a Boolean.
        return dispatch(arrayOf(this, list), 698919572, -698919571, System.currentTimeMillis().toInt()) as Boolean
    }

    fun eventQueue(): LinkedBlockingQueue<*> {
        // First + second is 2, which returns pendingEvents itself, so the caller shares the live
        // queue rather than a copy.
        return dispatch(arrayOf(), -631634129, 631634131, System.currentTimeMillis().toInt()) as LinkedBlockingQueue<*>
    }

    /**
     * Produces 1 - 2 * second chars, starting from 116 - third and adding key[first + 5],
     * key[first + 6] and so on. Every call shown passes second = 0, which gives a one-char result,
     * so the key is never read.
     */
    private fun decodeKey(first: Byte, second: Short, third: Byte): String {
        val key = decryptKey
        val length = 1 - second * 2
        var keyIndex = first + 4
        var value = 116 - third
        val out = ByteArray(length)
        var index = 0
        if (key == null) {
            value = length + value
        }
        while (true) {
            keyIndex++
            out[index] = value.toByte()
            if (++index == length) {
                // each byte becomes one char with a zero high byte
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            value += key!![keyIndex]
        }
    }

    fun enqueueEventWithDefaults(type: JournalEntry.Event, data: JournalEntry.Context, time: Long?, force: Boolean, mask: Int, marker: Any?) {
        // The mask goes into both the args and the third selector argument; only its copy in args
        // affects the result.
        dispatch(arrayOf(type, data, time, force, mask, marker), 1361562286, -1361562286, mask)
    }
}
