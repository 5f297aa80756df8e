package io.unico.liveness.sdk.network

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A local stand-in of the Forensics API on 127.0.0.1: answers by path and records the requests. */
class ForensicsStandInServer(private val routes: Map<String, String>) : AutoCloseable {
    class Call(val method: String, val path: String, val token: String?, val body: String)

    val calls = CopyOnWriteArrayList<Call>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            calls += Call(
                exchange.requestMethod, path, exchange.requestHeaders.getFirst("X-Forensic-Access-Token"),
                exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            )
            val answer = routes.entries.firstOrNull { path.endsWith(it.key) }?.value
            val bytes = (answer ?: """{"error_code":4,"error_message":"no route"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    override fun close() = server.stop(0)
}
