/*
 * Uploads persisted journal entries in a loop. After a 2-second start delay, it takes batches from
 * Persist and decodes each stored entry: Base64, native decryption, Base64 again, then JSON into a
 * JournalEntry whose timestamp is shifted by an NTP offset. The entries are uploaded through
 * LogWriter.dispatch, and a batch is consumed only after it is sent. Batches keep coming while the
 * store reports more, and then the thread sleeps 30 seconds before the next pass.
 */
package io.unico.internal

import android.util.Base64
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.NtpHelper
import io.unico.liveness.sdk.logging.Persist
import io.unico.liveness.sdk.utils.gson

internal object SyncLoopAction : () -> Unit {
    override fun invoke() {
        syncLoop()
    }

    private fun syncLoop() {
        Thread.sleep(2000L)
        while (true) {
            // The offset is fetched at most once per pass and reused for every batch in that pass;
            // it is fetched only when a non-empty batch exists.
            var timeOffset: Long? = null
            var hasMore: Boolean
            do {
                val batch = runCatching {
                    Persist.takeJournalEntries()
                }.getOrNull()
                hasMore = false
                if (batch != null && batch.entries.isNotEmpty()) {
                    val currentTimeStart = timeOffset ?: NtpHelper.obtainTimeOffset()
                    timeOffset = currentTimeStart
                    // Entries that fail any decode step are dropped from the upload, but they are
                    // still consumed with the batch if the upload succeeds.
                    val serverEvents = batch.entries.mapNotNull { encodedLog ->
                        try {
                            val decrypted = NativeLibWrapper.decryptLogData(Base64.decode(encodedLog, Base64.DEFAULT))
                            val decodedLog = Base64.decode(decrypted, Base64.DEFAULT)
                            val log: JournalEntry = gson.fromJson(String(decodedLog, Charsets.UTF_8), JournalEntry::class.java)
                            log.copy(
                                timestamp = log.timestamp + currentTimeStart,
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // An empty list counts as sent, so a batch in which nothing could be decoded
                    // is consumed instead of being retried forever; a non-empty list goes through
                    // dispatch selector 1, which is a blocking upload.
                    val didSend = serverEvents.isEmpty() ||
                        LogWriter.dispatch(arrayOf(LogWriter, serverEvents), 698919572, -698919571, System.currentTimeMillis().toInt()) as Boolean

                    if (didSend) {
                        runCatching {
                            Persist.consumeJournalEntries(batch.lastRowId)
                        }
                    }
                    // A failed upload ends the pass without consuming the batch, so the same rows
                    // are retried after the sleep.
                    if (didSend && batch.hasMore) {
                        hasMore = true
                    }
                }
            } while (hasMore)

            Thread.sleep(30000L)
        }
    }
}
