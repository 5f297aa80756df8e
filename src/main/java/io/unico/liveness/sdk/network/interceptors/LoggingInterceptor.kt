/*
 * Journals each request and its outcome through OzLogger, except URLs ending in
 * /api/event_sessions. The request entry is written first. The call then runs inside runCatching,
 * so a response or a thrown exception can be logged before the result is returned or the exception
 * is rethrown unchanged. The X-Lamb-TraceID header links the entries, and it is null when that
 * header is absent.
 */
package io.unico.liveness.sdk.network.interceptors

import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okio.Buffer

internal class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val traceID: String? = request.header("X-Lamb-TraceID")
        val shouldLog = !url.toString().endsWith("/api/event_sessions")
        val isAuthorize = url.toString().contains("/api/authorize")
        if (shouldLog) {
            OzLogger.logJournal(
                JournalEntry.Event.REQUEST,
                context = JournalEntry.Context(
                    url = url.toString(),
                    method = request.method,
                    data = if (request.body?.contentType() == "application/json".toMediaType() && !isAuthorize) {
                        // The JSON body is copied into a separate Buffer, so the real call can
                        // still send it. Bodies to /api/authorize are never copied, and a failure
                        // while copying only leaves the data null.
                        runCatching {
                            Buffer().use { buffer ->
                                request.body?.writeTo(buffer)
                                buffer.readUtf8().also { buffer.clear() }
                            }
                        }.getOrNull()
                    } else null,
                    traceID = traceID
                )
            )
        }

        val response = runCatching {
            chain.proceed(request)
        }

        response.getOrNull()?.let {
            // peekBody reads at most 2048 bytes without consuming the response, so the caller can
            // still read the whole body. It runs even when logging is off.
            val responseContentString = it.peekBody(2048L).string()
            if (shouldLog) {
                if (it.isSuccessful) {
                    OzLogger.logJournal(
                        JournalEntry.Event.RESPONSE,
                        JournalEntry.Context(
                            traceID = traceID,
                            responseBody = if (isAuthorize) "<<confidential data deleted>>" else responseContentString
                        )
                    )
                } else {
                    // A non-2xx response goes to the error journal with its HTTP code, and also to
                    // the plain "server" log.
                    OzLogger.logError(
                        errorText = responseContentString,
                        error = JournalEntry.Context.ErrorContext(traceID = traceID, code = it.code)
                    )
                    OzLogger.log("server", "request $url returned error: $responseContentString")
                }
            }
        }
        response.exceptionOrNull()?.let {
            if (shouldLog) {
                OzLogger.logError(
                    errorText = it.message,
                    error = JournalEntry.Context.ErrorContext(traceID = traceID)
                )
                OzLogger.log("server", "request $url failed with error: ${it.message}")
            }
        }

        // Returns the response, or rethrows the exception captured from chain.proceed.
        return response.getOrThrow()
    }
}
