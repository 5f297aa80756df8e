package io.unico.internal

import io.unico.liveness.sdk.core.emulator_checker.checkers.EmulatorFilesChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceChecksTest {
    // The runner's static check loads its lists of build names from tables that the first commit holds
    // blank, so the run stops there, before any check reports a detection.
    @Test
    fun runnerStopsAtTheBlankBuildNameTables() {
        val failure = runCatching { DeviceCheckRunner(RuntimeEnvironment.getApplication()).applyHints() }
            .exceptionOrNull()

        val origin = failure!!.cause!!.stackTrace.first { it.className.startsWith("io.unico.internal") }
        assertEquals(BuildPropertiesCheck::class.java.name + "\$Companion", origin.className)
        assertFalse(DetectionHandler.detected)
    }

    // The liveness emulator-file probe finds no emulator file or driver on this machine, and says so.
    @Test
    fun emulatorFilesProbeReportsNoEmulatorWhenNoFileIsFound() {
        val (found, probes) = EmulatorFilesChecker().check(null, null)

        assertEquals(listOf(false), probes.values.distinct())
        assertFalse(found)
    }
}
