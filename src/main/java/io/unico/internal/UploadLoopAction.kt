/*
 * Moves accepted journal events into storage. It blocks on LogWriter's pending queue, obtained
 * through dispatch selector 2, and encodes each event as JSON, Base64, native encryption and
 * Base64 again. The result is stored in Persist under the event's timestamp, the reverse of the
 * decoding that SyncLoopAction does.
 */
package io.unico.internal

import android.util.Base64
import io.unico.liveness.sdk.core.NativeLibWrapper
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.Persist
import io.unico.liveness.sdk.utils.gson
import java.util.concurrent.LinkedBlockingQueue

internal object UploadLoopAction : () -> Unit {
    override fun invoke() {
        uploadLoop()
    }

    private fun uploadLoop() {
        while (true) {
            // The queue is fetched again on every pass, and take() blocks this thread until an
            // event is queued.
            val item = (LogWriter.dispatch(arrayOf(), -631634129, 631634131, System.currentTimeMillis().toInt()) as LinkedBlockingQueue<*>).take() as JournalEntry
            // A failure at any encoding or storage step drops only that event; the loop goes on to
            // the next one.
            runCatching {
                val json = gson.toJson(item)
                val encoded = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                val encrypted = Base64.encode(NativeLibWrapper.encryptLogData(encoded), Base64.DEFAULT)
                val encryptedText = String(encrypted, Charsets.UTF_8)
                Persist.putJournalEntry(item.timestamp, encryptedText)
            }
        }
    }
}
