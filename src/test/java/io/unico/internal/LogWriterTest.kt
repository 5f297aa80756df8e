package io.unico.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogWriterTest {
    // The log writer names its file, upload and sync threads from tables that the first commit keeps blank:
    // its first use stops while it starts, before any thread or journal entry exists.
    @Test
    fun logWriterStopsAtItsBlankThreadNames() {
        val failure = runCatching { LogWriter.log("capture", "started") }.exceptionOrNull()

        assertEquals(LogWriter::class.java.name, originOf(failure))
        assertEquals(true, failure is ExceptionInInitializerError)
    }
}
