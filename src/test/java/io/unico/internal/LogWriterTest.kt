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

        val origin = generateSequence(failure) { it.cause }.last().stackTrace.first { it.className.startsWith("io.unico.internal") }
        assertEquals(LogWriter::class.java.name, origin.className)
        assertEquals(true, failure is ExceptionInInitializerError)
    }
}
