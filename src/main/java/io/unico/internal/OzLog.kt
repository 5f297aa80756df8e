package io.unico.internal

import io.unico.liveness.sdk.logging.JournalEntry
import io.unico.liveness.sdk.logging.OzLogger

/** The engine screen's journal events and log lines, handed on to the liveness SDK's [OzLogger]. */
internal object OzLog {

    // The obfuscator's call form of logging one event: args hold the type, its data and the time
    // (null for now); the other numbers select the call and are not needed here.
    fun sendEvent(args: Array<Any?>, selector: Int, inverse: Int, salt: Int) {
        val type = args[0] as AnalyticsEvent.Type
        val data = args[1] as AnalyticsEvent.Data
        OzLogger.logJournal(
            type.event,
            JournalEntry.Context(
                actions = data.actions,
                message = data.message,
                lowLightDetected = data.lowLight,
                lowLight = data.brightnessFactor
            ),
            args[2] as Long?
        )
    }

    fun logMessage(tag: String, message: String) = OzLogger.log(tag, message)
}

/** The screen's events: low light seen, and the session's end with its actions and message. */
internal object AnalyticsEvent {
    enum class Type(val event: JournalEntry.Event) {
        LOW_LIGHT(JournalEntry.Event.BRIGHTNESS_CHANGED),
        SESSION_FINISHED(JournalEntry.Event.CHECK_FINISH)
    }

    data class Data(
        val lowLight: Boolean? = null,
        val brightnessFactor: Float? = null,
        val actions: List<String>? = null,
        val message: String? = null
    )
}
