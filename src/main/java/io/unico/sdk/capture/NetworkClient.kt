package io.unico.sdk.capture

import com.google.gson.Gson
import java.io.IOException
import java.net.URL

/** Posts a [NetworkRequest]'s payload as JSON and returns the response body; a failed status throws. */
class NetworkClient {
    fun execute(request: NetworkRequest): String {
        val connection = URL(request.url).openHttpConnection()
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(Gson().toJson(request.payload).toByteArray()) }
            val status = connection.responseCode
            if (status !in 200..299) throw IOException("HTTP $status")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
