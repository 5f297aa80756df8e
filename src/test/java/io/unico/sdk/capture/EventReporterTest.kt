package io.unico.sdk.capture

import io.sentry.SentryOptions
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.ReportEvent

@RunWith(RobolectricTestRunner::class)
class EventReporterTest {
    @Test
    fun reporterStopsAtItsBlankNameTable() {
        val installed = mutableListOf<SentryOptions>()
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            val reporter: ErrorReporting = EventReporter(
                { installed += it }, { SentryOptions() }, { throw AssertionError("no client before the endpoint is set") },
                { ReportEvent(it) }, {}, { DecryptionMode.HOST_KEY }, MapPreferences()
            )
            reporter.start()
        }
        // building it runs the class initialiser, which decodes the reporter's texts from a table that the first
        // commit holds blank: nothing is installed and no report is sent
        assertTrue(error.cause is StringIndexOutOfBoundsException)
        assertTrue(installed.isEmpty())
    }

    private class MapPreferences : PreferencesStore {
        private val values = HashMap<String, String>()
        override fun put(key: String, value: String) {
            values[key] = value
        }

        override fun get(key: String): String? = values[key]
    }
}
