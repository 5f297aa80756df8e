package io.unico.internal

import android.util.Base64
import io.unico.liveness.sdk.core.NativeLibWrapper

internal object SyncLoopAction : () -> Unit {
    override fun invoke() {
        syncLoop()
    }

    private fun syncLoop() {
        Thread.sleep(2000L)
        while (true) {
            var timeOffset: Long? = null
            var hasMore: Boolean
            do {
                val batch = runCatching {
                    LogStorage.loadLogBatch()
                }.getOrNull()
                hasMore = false
                if (batch != null && batch.logs.isNotEmpty()) {
                    val currentTimeStart = timeOffset ?: ClockOffset.millis()
                    timeOffset = currentTimeStart
                    val serverEvents = batch.logs.mapNotNull { encodedLog ->
                        try {
                            val decrypted = NativeLibWrapper.decryptLogData(Base64.decode(encodedLog, Base64.DEFAULT))
                            val decodedLog = Base64.decode(decrypted, Base64.DEFAULT)
                            val log: LogEvent = JsonProvider.gson().fromJson(String(decodedLog, Charsets.UTF_8), LogEvent::class.java)
                            log.copy(
                                createdAt = log.createdAt + currentTimeStart,
                            )
                        } catch (e: Exception) {
                            null
                        }
                    }

                    val didSend = serverEvents.isEmpty() ||
                        LogWriter.dispatch(arrayOf(LogWriter, serverEvents), 698919572, -698919571, System.currentTimeMillis().toInt()) as Boolean

                    if (didSend) {
                        runCatching {
                            LogStorage.deleteLogBatch(batch.ids)
                        }
                    }
                    if (didSend && batch.hasMore) {
                        hasMore = true
                    }
                }
            } while (hasMore)

            Thread.sleep(30000L)
        }
    }
}
