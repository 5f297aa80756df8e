package io.unico.sdk.capture

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureFlagControllerTest {
    @Test
    fun theFlagWrittenIsTheFlagRead() {
        val controller = CaptureFlagController()
        assertFalse(controller.readFlag())
        controller.writeFlag(true)
        assertTrue(controller.readFlag())
        controller.writeFlag(false)
        assertFalse(controller.readFlag())
    }
}
