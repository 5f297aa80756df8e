package io.unico.sdk.capture

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CaptureRegistryTest {
    private class Marker(val name: String)

    @Test
    fun registryAndLocatorShareOneLazyStore() {
        var made = 0
        DependencyRegistry.register(Marker::class) { made++; Marker("registry") }
        assertEquals(0, made)
        val found = DependencyRegistry.find(Marker::class)
        assertSame(found, ServiceLocator.resolve(Marker::class))
        assertSame(found, DependencyRegistry.getOrNull(Marker::class))
        assertEquals("registry", found!!.name)
        assertEquals(1, made)
    }

    @Test
    fun runAllInjectsEachModule() {
        DependencyRegistry.runAll(listOf(DependencyModule { ServiceLocator.register(String::class) { "from module" } }))
        assertEquals("from module", DependencyRegistry.resolve(String::class))
        // the dispatch form that obfuscated callers use loads its modules the same way
        var made = 0
        ServiceLocator.loadModules(arrayOf<Any>(DependencyModule { ServiceLocator.factory(Marker::class) { Marker("made " + ++made) } }), 1, -1, 0)
        assertEquals("made 1", ServiceLocator.resolve(Marker::class)!!.name)
        assertEquals("made 2", ComponentRegistry.find(Marker::class)!!.name)
    }

    @Test
    fun resultReadersGiveDataOrError() {
        val success: CaptureResult<String> = CaptureResult.Success("frame")
        val failure: CaptureResult<String> = CaptureResult.Failure(CaptureError.Failure(37))
        assertEquals("frame", success.getOrNull())
        assertNull(failure.getOrNull())
        assertEquals(37, failure.errorOrEmpty().code)
        assertEquals("", success.errorOrEmpty().message)
        var seen: CaptureError? = null
        failure.onFailure { seen = it }.onSuccess { throw AssertionError(it) }
        assertTrue(seen is CaptureError.Failure)
    }

    @Test
    fun expirationTimerRunsOutAfterItsSeconds() {
        val timer = ExpirationTimer()
        timer.setExpiration(600)
        assertTrue(timer.isActive())
        timer.setExpiration(0)
        assertTrue(!timer.isActive())
    }

    @Test
    fun builderValidityFollowsTheBuilderBeingReady() {
        assertTrue(BuilderValidity { true }.isValid)
        assertTrue(!BuilderValidity { false }.isValid)
    }
}
