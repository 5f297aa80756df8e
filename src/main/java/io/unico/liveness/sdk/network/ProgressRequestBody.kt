/*
 * Streams a byte array as an OkHttp request body in 8192-byte chunks. Before writing each chunk it
 * reports the cumulative percentage to an optional listener. Each writeTo call starts counting
 * from zero again.
 */
package io.unico.liveness.sdk.network

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.ByteArrayInputStream
import java.io.InputStream

class ProgressRequestBody(private val bytes: ByteArray, private val listener: ((Int) -> Unit)?) :
    RequestBody() {
    /**
     * A null type leaves this body without a media type.
     */
    override fun contentType(): MediaType? {
        return null
    }

    override fun writeTo(sink: BufferedSink) {
        val total: Long = bytes.size.toLong()
        var uploaded = 0L

        val buffer = ByteArray(8192)
        var read: Int
        val instream: InputStream = ByteArrayInputStream(bytes)
        instream.use {
            while (it.read(buffer).also { read = it } != -1) {
                // The percentage counts the chunk about to be written. For 20000 bytes it reports
                // 40, 81 and 100, and an empty array reports nothing.
                uploaded += read.toLong()
                val percentage = uploaded * 100f / total
                listener?.invoke(percentage.toInt())
                sink.write(buffer, 0, read)
            }
        }
    }

    /**
     * The size is known in advance, so OkHttp can send a fixed Content-Length.
     */
    override fun contentLength(): Long {
        return bytes.size.toLong()
    }
}
