/*
 * Collects log lines and journal events from callers and hands them to background threads that
 * start when the object is first used. `log` writes to logcat and queues lines for a file-writer
 * thread. `log`, `logError` and `logB64Image` build `JournalEntry` records through `logJournal`,
 * which filters by `logLevel` and queues them. A persist thread serializes each entry,
 * Base64-encodes it, passes it through `NativeLibWrapper.encryptLogData`, encodes it again and
 * stores it via `Persist`. A sender thread reverses that encoding on stored batches, shifts their
 * timestamps and uploads them, consuming a batch only after it is sent.
 */
package io.unico.liveness.sdk.logging

import android.util.Base64
import android.util.Log
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.core.OzLivenessSDK
import io.unico.liveness.sdk.core.StatusListener
import io.unico.liveness.sdk.exceptions.OzException
import io.unico.liveness.sdk.system.FileHelper
import io.unico.liveness.sdk.utils.gson
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread

object OzLogger {
    private val format: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    private val fileLoggingQueue = LinkedBlockingQueue<Pair<String, String>>()
    private val persistLoggingQueue = LinkedBlockingQueue<JournalEntry>()
    internal var logging: OzLogging = OzLogging()
    internal var logLevel: LogLevel = LogLevel.INFO
    /**
     * Generated once when the object is initialized and stamped on every entry built by
     * `logJournal`.
     */
    internal var eventsSessionId = UUID.randomUUID().toString()
    internal var scenarioSessionId: String? = null
    internal var actionSessionId: String? = null

    private var fileLoggingThread: Thread? = null

    init {
        startFileLogging()

        thread(name = "OzPersistLoggingQueue") {
            while (true) {
                val event = persistLoggingQueue.take()
                // A throw while encoding or storing drops just this entry, and the loop keeps
                // taking from the queue.
                runCatching {
                    val json = gson.toJson(event)
                    val encoded = json.toByteArray(Charsets.UTF_8)
                    val base64ed = Base64.encode(encoded, Base64.DEFAULT)
                    val encrypted = NativeLibWrapper.encryptLogData(base64ed)
                    val base64Encoded = Base64.encode(encrypted, Base64.DEFAULT)

                    Persist.putJournalEntry(event.timestamp, String(base64Encoded, Charsets.UTF_8))
                }
            }
        }

        thread(name = "OzLogSender") {
            Thread.sleep(2000L)

            while (true) {
                // Reset each round, so `NtpHelper.obtainTimeOffset` runs at most once per round,
                // on the first non-empty batch, and is reused for the rest of the batches in that
                // round.
                var offset: Long? = null
                do {
                    var hasMore = false
                    // The result carries `entries`, `lastRowId` and `hasMore`. A throw gives null,
                    // which is handled like an empty batch: the inner loop ends and the thread
                    // sleeps 30 seconds.
                    val lastRowId = runCatching { Persist.takeJournalEntries() }.getOrNull()

                    if (lastRowId?.entries?.isNotEmpty() == true) {
                        val offsetTime = offset ?: NtpHelper.obtainTimeOffset().also { offset = it }

                        val entries = lastRowId.entries.mapNotNull {
                            try {
                                val decoded = Base64.decode(it, Base64.DEFAULT)
                                val decrypted = NativeLibWrapper.decryptLogData(decoded)
                                val decodedAgain = Base64.decode(decrypted, Base64.DEFAULT)
                                val json = String(decodedAgain, Charsets.UTF_8)

                                val entry = gson.fromJson(json, JournalEntry::class.java)

                                // The offset is added to the stored time, e.g. a stored 1000 with
                                // offset 250 is uploaded as 1250.
                                entry.copy(timestamp = entry.timestamp + offsetTime)
                            } catch (e: Exception) {
                                // Entries that fail to decode are left out of the upload, but they
                                // are still consumed along with the rest of the batch.
                                null
                            }
                        }
                        // If every entry failed to decode, nothing is uploaded and the batch still
                        // counts as sent, so it is consumed and does not block later rows.
                        val uploaded = entries.isEmpty() || executeUploadEvents(entries)
                        if (uploaded) {
                            runCatching { Persist.consumeJournalEntries(lastRowId.lastRowId) }
                        }

                        // Keep sending without waiting while more stored entries remain
                        hasMore = uploaded && lastRowId.hasMore
                    }
                } while (hasMore)

                Thread.sleep(30000L)
            }
        }
    }

    /**
     * Blocks the sender thread until a listener callback puts its result into the one-slot queue,
     * turning the asynchronous upload into a Boolean.
     */
    private fun executeUploadEvents(entries: List<JournalEntry>): Boolean {
        val resultQueue = ArrayBlockingQueue<Boolean>(1)
        OzLivenessSDK.service.uploadEvents(
            entries,
            object : StatusListener<Unit> {
                override fun onSuccess(result: Unit) {
                    complete(true)
                }

                override fun onError(error: OzException) {
                    complete(false)
                }

                private fun complete(success: Boolean) {
                    resultQueue.put(success)
                }
            })
        val success = resultQueue.take()
        return success
    }

    fun log(tag: String, message: String) {
        // The thread's `toString` (name, priority, group) is prefixed so interleaved lines can be
        // told apart.
        val madeMessage = "[${Thread.currentThread()}] $message"

        if (logging.allowDefaultLogging)
            Log.w(tag, madeMessage)

        if (logging.allowFileLogging)
            fileLoggingQueue.put(tag to madeMessage)

        // Messages tagged "server" still reach logcat and the file but are not journaled.
        if (tag != "server") {
            logJournal(JournalEntry.Event.LOG, JournalEntry.Context(logMessage = madeMessage))
        }
    }

    fun logError(errorText: String? = null, error: JournalEntry.Context.ErrorContext? = null) {
        logJournal(
            JournalEntry.Event.ERROR,
            JournalEntry.Context(logMessage = errorText, errorContext = error)
        )
    }

    /**
     * The image is Base64-encoded and zipped as one entry named after the event. The zip is
     * Base64-encoded again and stored as `eventImage`. Any failure leaves `zipped` null, and then
     * nothing is logged.
     */
    fun logB64Image(event: JournalEntry.Event, image: ByteArray) {
        val zipped = runCatching {
            val base64Encoded =  Base64.encode(image, Base64.DEFAULT)
            ByteArrayOutputStream().use { fos ->
                ZipOutputStream(BufferedOutputStream(fos)).use { zipOut ->
                    val fileEntry = ZipEntry(event.name)

                    zipOut.putNextEntry(fileEntry)
                    BufferedInputStream(ByteArrayInputStream(base64Encoded)).use {
                        // The buffer matches the whole input, so one read usually copies
                        // everything; the loop covers short reads.
                        val buffed = ByteArray(base64Encoded.size)
                        while (true) {
                            val read = it.read(buffed)
                            if (read == -1)
                                break
                            zipOut.write(buffed, 0, read)
                        }
                    }
                }
                // Read only after the inner `use` closed `zipOut`, which writes the zip trailer
                // and flushes the buffered stream; earlier bytes would be an incomplete archive.
                fos.toByteArray()
            }
        }.getOrNull()

        if (zipped != null) {
            val base64zipped = Base64.encode(zipped, Base64.DEFAULT)
            logJournal(
                event,
                JournalEntry.Context(eventImage = String(base64zipped, Charsets.UTF_8))
            )
        }
    }

    fun logJournal(type: JournalEntry.Event, context: JournalEntry.Context, timestamp: Long? = null) {
        val entry = JournalEntry(
            id = UUID.randomUUID().toString(),
            timestamp = timestamp ?: System.currentTimeMillis(),
            event = type.value,
            context = context,
            sessionId = eventsSessionId,
            scenarioSessionId = scenarioSessionId,
            actionSessionId = actionSessionId
        )

        // LOG maps to DEBUG and ERROR to ERROR; every other event, including image events, is
        // treated as INFO.
        val level = when (entry.event) {
            JournalEntry.Event.LOG.value -> LogLevel.DEBUG
            JournalEntry.Event.ERROR.value -> LogLevel.ERROR
            else -> LogLevel.INFO
        }

        if (logLevel.shouldLog(level)) {
            // The observer sees only entries that pass the level filter, before they are queued
            // for storage.
            logging.journalObserver?.update(entry.toString())
            persistLoggingQueue.put(entry)
        }
    }

    private fun startFileLogging() {
        fileLoggingThread = thread(name = "OzFileLoggingQueue") {
            // The descriptor is kept next to the writer so `sync()` can push each line to storage
            // after the flush.
            var writer: Pair<BufferedWriter, FileDescriptor>? = null
            try {
                while (true) {
                    val (tag, message) = fileLoggingQueue.take()
                    // The file is opened on the first message, and opening again is tried on each
                    // later message after a failure. The file is opened for appending, so lines
                    // already in it stay.
                    if (writer == null)
                        writer = runCatching {
                            val fos = FileOutputStream(FileHelper.getLogFile(), true)
                            BufferedWriter(OutputStreamWriter(fos)) to fos.fd
                        }.getOrNull()
                    writer?.also {
                        runCatching {
                            it.first.apply {
                                write("${format.format(Date())}  $tag: $message")
                                newLine()
                                flush()
                            }
                            it.second.apply { sync() }
                        }
                    }
                }
            } catch (e: InterruptedException) {
            } finally {
                runCatching { writer?.first?.close() }
            }
        }
    }

    /**
     * Returns an empty string when the file is missing or cannot be read.
     */
    internal fun readLog(): String {
        return runCatching {
            String(FileHelper.getLogFile().readBytes(), Charset.forName("UTF-8"))
        }.getOrDefault("")
    }

    internal fun clearLog() {
        // `join` waits for the old thread to close its writer before the file is deleted. Lines
        // still in `fileLoggingQueue` stay queued and go to the new file through the restarted
        // thread.
        val oldThread = fileLoggingThread
        fileLoggingThread = null
        oldThread?.let {
            it.interrupt()
            it.join()
        }

        runCatching { FileHelper.getLogFile().delete() }

        startFileLogging()
    }
}
