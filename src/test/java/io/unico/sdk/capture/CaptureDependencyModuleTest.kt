package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureDependencyModuleTest {
    @Test
    fun moduleStopsAtItsBlankQualifierTable() {
        // the host's module list (UnicoCheckLoader.loadSdkInjections) builds it beside CaptureInjector; its class
        // initialiser decodes the two qualifier names from a blank table before any provider is registered
        val error = assertThrows(ExceptionInInitializerError::class.java) {
            Injector.installModules(listOf(CaptureDependencyModule()))
        }
        val module = CaptureDependencyModule::class.java.name
        val own = error.cause!!.stackTrace.filter { it.className == module || it.className == "$module\$Companion" }
        assertEquals("<clinit>", own.last().methodName)
        assertEquals(module, own.last().className)
    }
}
