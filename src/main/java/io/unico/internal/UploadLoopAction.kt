package io.unico.internal

import android.util.Base64
import io.unico.liveness.sdk.core.NativeLibWrapper
import java.util.concurrent.LinkedBlockingQueue

internal object UploadLoopAction : () -> Unit {
    override fun invoke() {
        uploadLoop()
    }

    private fun uploadLoop() {
        while (true) {
            val item = (LogWriter.dispatch(arrayOf(), -631634129, 631634131, System.currentTimeMillis().toInt()) as LinkedBlockingQueue<*>).take() as LogEvent
            runCatching {
                val json = JsonProvider.gson().toJson(item)
                val encoded = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                val encrypted = Base64.encode(NativeLibWrapper.encryptLogData(encoded), Base64.DEFAULT)
                val encryptedText = String(encrypted, Charsets.UTF_8)
                LogStorage.saveLog(item.createdAt, encryptedText)
            }
        }
    }
}
