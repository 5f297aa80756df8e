package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTelemetryTest {

    private class Host(private val exceeded: Boolean) : SessionHost {
        val states = mutableListOf<ShortcutState>()
        override val captureScreen = object : SessionHost.CaptureScreen {
            override fun showTryAgainScreen(onRetry: () -> Unit) = Unit
        }
        override val limitChecker = object : SessionHost.LimitChecker {
            override fun isExceeded(current: Int, maximum: Int) = exceeded
        }
        override suspend fun processShortcut(state: ShortcutState) = object : ProcessingResult {}
        override fun statusListener(value: Boolean) = Unit
        override fun handleState(state: ShortcutState) { states += state }
        override fun restartCapture() = Unit
        override suspend fun finishCapture() = Unit
    }

    @Test
    fun shortcutDumpReportsSuccessErrorsAndAnExceededLimit() {
        val active = ShortcutState.Active(ShortcutState.Limits(3, 3))
        val host = Host(exceeded = true)
        val dump = ShortcutSessionDump(host, active)
        dump.onResponse(CaptureResponse(success = true))
        dump.onError(CaptureError("failed"))
        assertTrue(dump.checkLimit())
        assertEquals(listOf(active, ShortcutState.Error(37), ShortcutState.Error(43)), host.states)
        assertFalse(ShortcutSessionDump(Host(exceeded = true), ShortcutState.Error(1)).checkLimit())
    }

    @Test
    fun reportCarriesTheSessionFlagsOrNullsWithoutASession() {
        val session = object : SessionSource.Session {
            override val isActive = true
            override val isClosed = false
            override val isError = false
            override val isStarted = true
            override val isFinished = false
            override val isInfinite = false
            override val isTimedOut = true
        }
        var current: SessionSource.Session? = session
        val mapper = SessionDataMapper(
            object : SessionSource { override fun currentSession() = current },
            object : SettingsSource { override fun deviceId(): String? = null }
        )
        val record = RawRecord("r1", "d1", "s1", listOf("start"))
        val report = mapper.buildReport(record) as ReportData
        assertEquals(ReportData.Flags(true, false, false, true, false, false, true), report.flags)
        assertEquals(ReportData.Info(""), report.info)
        assertEquals(listOf("start"), report.events)
        current = null
        assertEquals(ReportData.Flags(null, null, null, null, null, null, null), (mapper.buildReport(record) as ReportData).flags)
    }

    @Test
    fun sessionMapperStopsAtItsBlankDecoderTableBeforeReadingAnySession() {
        var asked = 0
        val session = object : SessionService {
            override fun sessionId() = "session-1"
            override fun sessions(): List<SessionRecord> {
                asked++
                return emptyList()
            }
        }
        val stopped = runCatching { SessionMapperImpl(session).mapSessions(null) }.exceptionOrNull()
        assertTrue(stopped is ExceptionInInitializerError)
        assertEquals(0, asked)
    }
}
