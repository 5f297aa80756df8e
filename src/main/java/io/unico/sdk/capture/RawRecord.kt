package io.unico.sdk.capture

/** A session's recorded events as they were taken, before [SessionDataMapper] builds the report. */
data class RawRecord(
    val id: String,
    val deviceId: String,
    val sessionId: String,
    val events: List<Any?>
)
