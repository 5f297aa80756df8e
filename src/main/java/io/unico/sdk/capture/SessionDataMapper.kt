/*
 * Builds a ReportData from a raw record, the current session's state flags and the stored device
 * id. Both sources are read again on every call, while the ids and events are copied from the
 * record.
 */
package io.unico.sdk.capture

class SessionDataMapper(
    private val sessionSource: SessionSource,
    private val settingsSource: SettingsSource
) {
    fun buildReport(record: RawRecord): Report {
        val session = sessionSource.currentSession()
        val deviceId = settingsSource.deviceId()

        // With no current session every flag is null rather than false.
        val flags = ReportData.Flags(
            isActive = session?.isActive,
            isClosed = session?.isClosed,
            isError = session?.isError,
            isStarted = session?.isStarted,
            isFinished = session?.isFinished,
            isInfinite = session?.isInfinite,
            isTimedOut = session?.isTimedOut
        )

        // A missing stored id becomes an empty string here, but ReportData.deviceId still comes
        // from the record.
        val info = ReportData.Info(
            deviceId = deviceId.orEmpty()
        )

        return ReportData(
            id = record.id,
            deviceId = record.deviceId,
            sessionId = record.sessionId,
            events = record.events,
            flags = flags,
            info = info
        )
    }
}
