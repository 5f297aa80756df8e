package io.unico.internal

import com.google.gson.JsonElement
import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger

/** The journal of the engine's network calls, handed on to the liveness SDK's [OzLogger]. */
internal object EventLogger {

    fun log(type: LogEvent.Type, data: LogEvent.Data) = OzLogger.logJournal(
        type.event,
        JournalEntry.Context(
            url = data.url,
            method = data.method,
            data = data.requestBody,
            traceID = data.requestId,
            responseBody = data.responseBody?.toString()
        )
    )

    fun log(request: JournalEntry.Context.AnalysisRequest) =
        OzLogger.logJournal(JournalEntry.Event.ANALYSIS_REQUEST, JournalEntry.Context(analysisRequest = request))

    fun logError(errorText: String?, info: LogEvent.Data.ErrorInfo) =
        OzLogger.logError(errorText, JournalEntry.Context.ErrorContext(info.requestId, info.responseCode))

    fun logMessage(tag: String, message: String) = OzLogger.log(tag, message)
}

/** One journal entry of a network call: the request before it is sent, the response after it. */
internal object LogEvent {

    @Suppress("EnumEntryName")
    enum class Type(val event: JournalEntry.Event) {
        onStatusChange(JournalEntry.Event.REQUEST),
        onError(JournalEntry.Event.RESPONSE)
    }

    data class Data(
        val requestBody: String? = null,
        val url: String? = null,
        val method: String? = null,
        val requestId: String? = null,
        val responseBody: JsonElement? = null,
        val responseCode: Int? = null
    ) {
        data class ErrorInfo(
            val requestId: String?,
            val errorCode: Int? = null,
            val responseBody: JsonElement? = null,
            val responseCode: Int? = null
        )
    }
}
