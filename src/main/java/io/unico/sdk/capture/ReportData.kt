package io.unico.sdk.capture

/** A session's report: the record's events with the session's flags and the device's details. */
data class ReportData(
    val id: String,
    val deviceId: String,
    val sessionId: String,
    val events: List<Any?>,
    val flags: Flags,
    val info: Info
) : Report {
    /** The session's flags; each is null when no session was open. */
    data class Flags(
        val isActive: Boolean?,
        val isClosed: Boolean?,
        val isError: Boolean?,
        val isStarted: Boolean?,
        val isFinished: Boolean?,
        val isInfinite: Boolean?,
        val isTimedOut: Boolean?
    )

    data class Info(val deviceId: String)
}
