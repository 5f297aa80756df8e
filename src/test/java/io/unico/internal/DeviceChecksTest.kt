package io.unico.internal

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
}
