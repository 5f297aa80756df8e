package io.unico.sdk.capture

import java.net.HttpURLConnection
import java.net.URL

/** Opens the HTTP connection of a request URL for DefaultRequestExecutor; null when it cannot be opened. */
interface ConnectionFactory {
    fun openConnection(url: URL): HttpURLConnection?
}
